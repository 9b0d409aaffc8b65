/*
 * Finishes a menu move on the bar after an animation completes. onAnimationEnd calls bar.K with
 * the stored menu view, offset, animate and false, unless the animation was cancelled first.
 */
package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class MenuAnimationListener extends AnimatorListenerAdapter {
    public final ActionMenuView menuView;
    public final int offset;
    public final boolean animate;
    public boolean cancelled;
    public final BottomAppBar bar;

    public MenuAnimationListener(BottomAppBar bar, ActionMenuView menuView, int offset, boolean animate) {
        this.bar = bar;
        this.menuView = menuView;
        this.offset = offset;
        this.animate = animate;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        // Animator.cancel() reports the cancel before the end, so this flag stops K from running.
        // It is never reset, which makes each instance single-use.
        this.cancelled = true;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        if (!this.cancelled) {
            bar.K(this.menuView, this.offset, this.animate, false);
        }
    }
}
