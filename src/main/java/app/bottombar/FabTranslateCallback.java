/*
 * A u0_2 callback that, when s receives the button, moves it sideways to bar.E(buttonIndex) and
 * then calls k on it with a new FabHideCallback and true, in that order.
 */
package app.bottombar;

import com.google.android.gms.internal.play_billing.u0_2;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FabTranslateCallback extends u0_2 {
    public final BottomAppBar bar;
    public final int buttonIndex;

    public FabTranslateCallback(BottomAppBar bottomAppBar, int index) {
        this.bar = bottomAppBar;
        this.buttonIndex = index;
    }

    @Override
    public final void s(FloatingActionButton fab) {
        int ignored = BottomAppBar.u0;
        fab.setTranslationX(bar.E(buttonIndex));
        fab.k(new FabHideCallback(), true);
    }
}
