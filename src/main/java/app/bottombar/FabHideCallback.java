/*
 * A u0_2 subclass whose t() override only reads BottomAppBar.u0 and does nothing more.
 */
package app.bottombar;

import com.google.android.gms.internal.play_billing.u0_2;
import com.google.android.material.bottomappbar.BottomAppBar;

public final class FabHideCallback extends u0_2 {

    @Override
    public final void t() {
        int ignored = BottomAppBar.u0;
    }
}
