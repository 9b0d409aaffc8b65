/*
 * Draws debug lines over a RecyclerView laid out by a CarouselLayoutManager, one line per element
 * of items. For each element, b computes a paint colour, then reads the manager's CarouselStrategy
 * through field q and lets its mode choose the line's start and end, drawing along x = 0 when C0()
 * is true and along y = 0 otherwise.
 */
package app.carousel;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CarouselDebugDecoration extends RecyclerView.ItemDecoration {
    /**
     * Reused across draws; b overwrites the constructor's width and colour.
     */
    public final Paint paint = new Paint();
    public final List items = Collections.unmodifiableList(new ArrayList<>());

    public CarouselDebugDecoration() {
        this.paint.setStrokeWidth(5.0f);
        this.paint.setColor(-65281);
    }

    @Override
    public final void b(Canvas canvas, RecyclerView recyclerView) {
        // Resolved from a dimension resource on each call, replacing the constructor's width of 5.
        float dimension = recyclerView.getResources().getDimension(2131165432);
        Paint paint = this.paint;
        paint.setStrokeWidth(dimension);
        for (Object item : items) {
            // Blend magenta towards blue at a fixed ratio of zero
            float ratio = 0.0f;
            // Worked case: ratio 0 gives inverseRatio 1, so each channel below is exactly the
            // second colour's channel, e.g. red = red(first) * 0 + red(second) * 1.
            float inverseRatio = 1.0f - ratio;
            float alpha = Color.alpha(-16776961) * ratio + Color.alpha(-65281) * inverseRatio;
            float red = Color.red(-16776961) * ratio + Color.red(-65281) * inverseRatio;
            float green = Color.green(-16776961) * ratio + Color.green(-65281) * inverseRatio;
            float blue = Color.blue(-16776961) * ratio + Color.blue(-65281) * inverseRatio;
            // The int casts truncate, so a blended channel of 127.5 would become 127.
            paint.setColor(Color.argb((int) alpha, (int) red, (int) green, (int) blue));
            int start = 0;
            if (((CarouselLayoutManager) recyclerView.getLayoutManager()).C0()) {
                CarouselStrategy carouselStrategy = ((CarouselLayoutManager) recyclerView.getLayoutManager()).q;
                // Here mode 0 keeps start at 0 and any other mode starts at G().
                switch (carouselStrategy.mode) {
                    case 0:
                        break;
                    default:
                        start = carouselStrategy.layoutManager.G();
                        break;
                }
                CarouselStrategy carouselStrategy2 = ((CarouselLayoutManager) recyclerView.getLayoutManager()).q;
                int end;
                switch (carouselStrategy2.mode) {
                    case 0:
                        end = carouselStrategy2.layoutManager.o;
                        break;
                    default:
                        // In modes other than 0 the end is pulled back from o by D().
                        end = carouselStrategy2.layoutManager.o - carouselStrategy2.layoutManager.D();
                        break;
                }
                canvas.drawLine(0.0f, start, 0.0f, end, paint);
            } else {
                CarouselStrategy carouselStrategy3 = ((CarouselLayoutManager) recyclerView.getLayoutManager()).q;
                // The modes swap roles from the branch above: mode 0 starts at E() while others
                // keep 0, and mode 0 also pulls end back by F().
                switch (carouselStrategy3.mode) {
                    case 0:
                        start = carouselStrategy3.layoutManager.E();
                        break;
                    default:
                        break;
                }
                CarouselStrategy carouselStrategy4 = ((CarouselLayoutManager) recyclerView.getLayoutManager()).q;
                int end;
                switch (carouselStrategy4.mode) {
                    case 0:
                        end = carouselStrategy4.layoutManager.n - carouselStrategy4.layoutManager.F();
                        break;
                    default:
                        end = carouselStrategy4.layoutManager.n;
                        break;
                }
                canvas.drawLine(start, 0.0f, end, 0.0f, paint);
            }
        }
    }
}
