/*
 * Copies window insets into fields of the BottomAppBar, each side only when its flag is set:
 * bottom into p0 under j0, left into r0 under k0, and right into q0 under l0. Only a change in the
 * left or right value cancels the a0 and W animators and then calls I() and H(). A bottom change
 * alone is stored without that step. The holder is returned as given.
 */
package app.bottombar;

import android.animation.Animator;
import android.view.View;

import app.insets.OnApplyWindowInsetsListener;
import app.insets.RelativePadding;
import app.views.TetradicViewHolder;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class BottomAppBarInsetsListener implements OnApplyWindowInsetsListener {
    public final BottomAppBar bar;

    public BottomAppBarInsetsListener(BottomAppBar bar) {
        this.bar = bar;
    }

    @Override
    public TetradicViewHolder onApplyWindowInsets(View view, TetradicViewHolder holder, RelativePadding padding) {
        BottomAppBar bar = this.bar;
        boolean changed = false;

        if (bar.j0) {
            bar.p0 = holder.getBottomInset();
        }

        if (bar.k0) {
            // Example: with k0 set, r0 at 0 and a left inset of 24, changed becomes true and the
            // cancel-and-relayout block runs.
            changed = (bar.r0 != holder.getLeftInset());
            bar.r0 = holder.getLeftInset();
        }

        boolean paddingChanged = false;
        if (bar.l0) {
            paddingChanged = (bar.q0 != holder.getRightInset());
            bar.q0 = holder.getRightInset();
        }

        if (changed || paddingChanged) {
            Animator endAnimator = bar.a0;
            if (endAnimator != null) endAnimator.cancel();
            Animator alphaAnimator = bar.W;

            if (alphaAnimator != null) alphaAnimator.cancel();
            bar.I();
            bar.H();
        }

        return holder;
    }
}
