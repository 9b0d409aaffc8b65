/*
 * Supplies the side-dependent geometry a SideSheetBehavior uses while dragging and settling its
 * sheet. Every method switches on edge: 0 takes the left branch, and any other value takes the
 * right branch, which measures from the behavior's m instead of from 0. Each call reads the shared
 * behavior fields l, m, n and o fresh, so results follow any change to them. getExpandedOffset and
 * getHiddenOffset feed calculateSlideOffset, isCloserToHidden and getMinPosition.
 */
package app.sidesheet;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.sidesheet.SideSheetBehavior;

import sheet.ComparisonUtil;

public final class EdgeSheetDragCallback extends ComparisonUtil {

    public final SideSheetBehavior behavior;
    public final int edge;


    /**
     * Writes the side that getSiblingMargin and getInnerMargin read back, so a value set here is
     * what they return.
     */
    @Override
    public final void setSiblingMargin(ViewGroup.MarginLayoutParams marginLayoutParams, int margin) {

        switch (edge){

            case 0:
                marginLayoutParams.leftMargin = margin;
                return;

            default:
                marginLayoutParams.rightMargin = margin;
                return;

        }

    }



    /**
     * The parameter l is unrelated to the behavior field l. On the left, horizontalMargin is
     * copied only while l is at most m. On the right, rightMargin becomes m minus l, so m = 1080
     * and l = 900 give 180. When l exceeds m, neither branch touches the params.
     */
    @Override
    public final void updateSiblingMargin(ViewGroup.MarginLayoutParams marginLayoutParams, int l, int horizontalMargin) {

        switch (edge){

            case 0:
                if (l <= this.behavior.m) {
                    marginLayoutParams.leftMargin = horizontalMargin;
                    return;
                }
                return;

            default:
                int i = this.behavior.m;
                if (l <= i)
                    marginLayoutParams.rightMargin = i - l;

                return;

        }

    }



    @Override
    public final int getInnerMargin(ViewGroup.MarginLayoutParams marginLayoutParams) {
        switch (edge){

            case 0:
                return marginLayoutParams.leftMargin;

            default:
                return marginLayoutParams.rightMargin;

        }

    }



    /**
     * Maps the position onto 0 at the hidden offset and 1 at the expanded offset. Left: hidden -300,
     * expanded 0, position = -150 gives 0.5. Right: m = 1080, expanded 780, position = 930 gives 0.5.
     */
    @Override
    public final float calculateSlideOffset(int position) {

        switch (edge){

            case 0:
                float hiddenOffset = getHiddenOffset();
                return (position - hiddenOffset) / (getExpandedOffset() - hiddenOffset);

            default:
                float f = this.behavior.m;
                return (f - position) / (f - getExpandedOffset());
        }

    }



    /**
     * Zero velocity returns false on both sides; only positive velocity on the left, or negative
     * velocity on the right, counts.
     */
    @Override
    public final boolean isFlingAwayFromEdge(float velocityX) {

        switch (edge){

            case 0:
                return velocityX > 0.0f;

            default:
                return velocityX < 0.0f;

        }

    }



    /**
     * The thresholds use integer division. Left: expanded 0 and hidden -300 give 150, so a right
     * edge of 100 counts as closer to hidden. Right: expanded 780 and m 1080 give 930, so a left
     * edge of 1000 counts as closer to hidden.
     */
    @Override
    public final boolean isCloserToHidden(View view) {

        switch (edge){

            case 0:
                return view.getRight() < (getExpandedOffset() - getHiddenOffset()) / 2;

            default:
                return view.getLeft() > (getExpandedOffset() + this.behavior.m) / 2;

        }

    }



    /**
     * Both branches are identical: the fling must be mostly horizontal and faster than 500, so
     * (600, 200) passes while (400, 100) and (600, 700) fail.
     */
    @Override
    public final boolean isHorizontalFling(float velocityX, float velocityY) {

        switch (edge){

            case 0:
                return Math.abs(velocityX) > Math.abs(velocityY) && Math.abs(velocityX) > 500;
            default:
                return Math.abs(velocityX) > Math.abs(velocityY) && Math.abs(velocityX) > 500;
        }

    }




    /**
     * Projects the sheet edge by velocityX scaled by the behavior's k. For example, left -100,
     * velocityX -200 and k 0.1 give -120, whose magnitude exceeds 0.5, so the result is true; only
     * a projection within 0.5 of zero returns false.
     */
    @Override
    public final boolean shouldHide(View view, float velocityX) {
        switch (edge){

            case 0:
                float left = (float) view.getLeft();
                SideSheetBehavior behavior = this.behavior;
                float abs = Math.abs((velocityX * behavior.k) + left);
                behavior.getClass();
                return abs > 0.5f;

            default:
                float right = (float) view.getRight();
                SideSheetBehavior behavior2 = this.behavior;
                float abs2 = Math.abs((velocityX * behavior2.k) + right);
                behavior2.getClass();
                return abs2 > 0.5f;

        }
    }




    @Override
    public final int getSiblingMargin(ViewGroup.MarginLayoutParams marginLayoutParams) {

        switch (edge){

            case 0:
                return marginLayoutParams.leftMargin;

            default:
                return marginLayoutParams.rightMargin;
        }

    }


    /**
     * Clamped at 0 on both sides. Right: m 1080, l 300 and o 0 give 780; if l plus o exceeds m,
     * the result is 0 rather than negative.
     */
    @Override
    public final int getExpandedOffset() {

        switch (edge){

            case 0:
                SideSheetBehavior sideSheetBehavior = this.behavior;
                return Math.max(0, sideSheetBehavior.n + sideSheetBehavior.o);

            default:
                SideSheetBehavior sideSheetBehavior2 = this.behavior;
                return Math.max(0, (sideSheetBehavior2.m - sideSheetBehavior2.l) - sideSheetBehavior2.o);

        }

    }



    /**
     * Left: l 300 and o 10 give -310. Right: the hidden offset is m itself.
     */
    @Override
    public final int getHiddenOffset() {
        switch (edge){

            case 0:
                SideSheetBehavior sideSheetBehavior = this.behavior;
                return (-sideSheetBehavior.l) - sideSheetBehavior.o;
            default:
                return this.behavior.m;

        }


    }



    /**
     * Together with getMinPosition this bounds the position: from -l to o on the left, and from
     * the expanded offset to m on the right.
     */
    @Override
    public final int getMaxPosition() {
        switch (edge){

            case 0:
                return this.behavior.o;

            default:
                return this.behavior.m;

        }
    }




    @Override
    public final int getMinPosition() {
        switch (edge){

            case 0:
                return -this.behavior.l;

            default:
                return getExpandedOffset();

        }
    }




    /**
     * Pushes the view's far edge outward by o: right plus o on the left side, left minus o on the
     * right side.
     */
    @Override
    public final int getOuterEdge(View view) {
        switch (edge){

            case 0:
                return view.getRight() + this.behavior.o;

            default:
                return view.getLeft() - this.behavior.o;
        }
    }




    @Override
    public final int getParentEdge(CoordinatorLayout coordinatorLayout) {
        switch (edge){

            case 0:
                return coordinatorLayout.getLeft();
            default:
                return coordinatorLayout.getRight();


        }

    }




    /**
     * Inverts the edge choice: 1 for edge 0, and 0 for every other value.
     */
    @Override
    public final int getSheetEdge() {
        switch (edge){

            case 0:
                return 1;
            default:
                return 0;

        }

    }


    public EdgeSheetDragCallback(SideSheetBehavior behavior, int edge) {
        super();
        this.edge = edge;
        this.behavior = behavior;
    }


}
