/*
 * Smooth scroller whose constructor fixes one of two behaviours: variant 0 answers 0 from b and c
 * and null from computeScrollVectorForPosition, while variant 1 defers those to
 * LinearSmoothScroller and changes only the scroll speed.
 */
package app.carousel;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.LinearSmoothScroller;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselSmoothScroller extends LinearSmoothScroller {
    // 0 when built for a CarouselLayoutManager, 1 when built from a context alone
    public final int variant;

    public CarouselSmoothScroller(CarouselLayoutManager carouselLayoutManager, Context context) {
        super(context);
        this.variant = 0;
    }

    public CarouselSmoothScroller(Context context) {
        super(context);
        this.variant = 1;
    }

    @Override
    public int b(View view, int i) {
        switch (this.variant) {
            case 0:
                return 0;
            default:
                return super.b(view, i);
        }
    }

    @Override
    public int c(View view, int i) {
        switch (this.variant) {
            case 0:
                return 0;
            default:
                return super.c(view, i);
        }
    }

    @Override
    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        switch (this.variant) {
            case 1:
                // Time per pixel in milliseconds falls as density rises: at 400 dpi it is 100 /
                // 400 = 0.25 ms, so 1000 pixels take about 250 ms.
                return 100.0f / displayMetrics.densityDpi;
            default:
                return super.calculateSpeedPerPixel(displayMetrics);
        }
    }

    @Override
    public PointF computeScrollVectorForPosition(int i) {
        switch (this.variant) {
            case 0:
                // Variant 0 supplies no direction vector for any target position i.
                return null;
            default:
                return super.computeScrollVectorForPosition(i);
        }
    }
}
