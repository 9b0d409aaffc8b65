/*
 * One animator listener whose behaviour is picked by the animType given at construction, acting on
 * the BottomAppBar it holds. Type 0 acts only at start, types 1 and 2 act only at end, and any
 * other value passes the start to bar.s0 and places the button. Types 1 and 2 clear bar.W and
 * bar.a0, which are the same fields BottomAppBarInsetsListener cancels when they are non-null.
 */
package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class BottomAppBarAnimListener extends AnimatorListenerAdapter {
    public final int animType;
    public final BottomAppBar bar;

    public BottomAppBarAnimListener(BottomAppBar bottomAppBar, int animType) {
        this.animType = animType;
        this.bar = bottomAppBar;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        FloatingActionButton fab;
        switch (this.animType) {
            case 0:
                // Type 0 calls bar.G(b0, n0) only while m0 is false. At end, type 0 drops into the
                // default branch.
                if (!bar.m0)
                    bar.G(bar.b0, bar.n0);
                break;
            case 1: {
                int ignored = BottomAppBar.u0;
                break;
            }
            case 2: {
                int ignored = BottomAppBar.u0;
                break;
            }
            default:
                // Any value other than 0, 1 or 2 lands here. A null from C() leaves the button
                // alone, and a non-null result must be a FloatingActionButton or the cast throws.
                bar.s0.onAnimationStart(animation);
                View fabView = bar.C();
                fab = fabView != null ? (FloatingActionButton) fabView : null;
                if (fab != null) {
                    fab.setTranslationX(BottomAppBar.x(bar));
                }
                break;
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        switch (this.animType) {
            case 1: {
                int ignored = BottomAppBar.u0;
                // Once W is null, the insets listener skips cancelling it.
                bar.W = null;
                break;
            }
            case 2: {
                int ignored = BottomAppBar.u0;
                bar.m0 = false;
                bar.a0 = null;
                break;
            }
            default:
                super.onAnimationEnd(animation);
                break;
        }
    }
}
