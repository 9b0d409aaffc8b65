/*
 * Animates a sheet sibling's margin on each frame. It passes startMargin, the animator's current
 * fraction and 0 to AnimationMath.lerp, writes the result through the behavior's edge callback,
 * and then requests a layout of sheetView.
 */
package app.sidesheet;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.sidesheet.SideSheetBehavior;

import animation.AnimationMath;

import sheet.ComparisonUtil;

public final class MarginUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final SideSheetBehavior behavior;
    public final ViewGroup.MarginLayoutParams params;
    public final int startMargin;
    public final View sheetView;

    public MarginUpdateListener(SideSheetBehavior behavior, ViewGroup.MarginLayoutParams params, int startMargin, View sheetView) {
        this.behavior = behavior;
        this.params = params;
        this.startMargin = startMargin;
        this.sheetView = sheetView;
    }
    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The callback is read again on every frame rather than cached, so a change to the
        // behavior's a during the animation takes effect on the next frame.
        ComparisonUtil callback = this.behavior.a;
        float animatedFraction = valueAnimator.getAnimatedFraction();
        int margin = AnimationMath.lerp(this.startMargin,animatedFraction,0);
        callback.setSiblingMargin(this.params,margin);
        // Assigning MarginLayoutParams fields does not trigger a layout pass by itself, so without
        // this call the new margin would not be applied.
        this.sheetView.requestLayout();
    }
}
