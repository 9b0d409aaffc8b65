/*
 * Sets the menu view's horizontal translation to the value bar.D returns for the stored view, x
 * and animate flag. D is evaluated when run executes, not when the runnable is built, so the
 * result follows the bar's state at that moment.
 */
package app.bottombar;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class MenuTranslateRunnable implements Runnable {
    public final BottomAppBar bar;
    public final ActionMenuView menuView;
    public final int translationX;
    public final boolean animate;

    public MenuTranslateRunnable(BottomAppBar bottomAppBar, ActionMenuView menuView, int x, boolean animate) {
        this.bar = bottomAppBar;
        this.menuView = menuView;
        this.translationX = x;
        this.animate = animate;
    }

    @Override
    public final void run() {
        ActionMenuView actionMenuView = this.menuView;
        BottomAppBar bottomAppBar = this.bar;
        actionMenuView.setTranslationX(bottomAppBar.D(actionMenuView, this.translationX, this.animate));
    }
}
