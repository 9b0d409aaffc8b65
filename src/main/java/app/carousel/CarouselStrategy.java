/*
 * Pairs a CarouselLayoutManager with a mode and derives key from the mode; getOffset returns the
 * manager's n only in a non-zero mode when D0() is true, and 0 otherwise.
 */
package app.carousel;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselStrategy {
    public final int key;
    public CarouselLayoutManager layoutManager;
    public int mode;

    // key is 0 when mode is 1, and 1 otherwise
    public CarouselStrategy(CarouselLayoutManager carouselLayoutManager, int strategy) {
        this(strategy == 1 ? 0 : 1);
        this.mode = strategy;
        this.layoutManager = carouselLayoutManager;
    }

    /**
     * Leaves mode at 0 and layoutManager null, which getOffset tolerates because mode 0 returns
     * before reading layoutManager.
     */
    public CarouselStrategy(int key) {
        this.key = key;
    }

    public final int getOffset() {
        switch (this.mode) {
            case 0:
                return 0;
            default:
                CarouselLayoutManager carouselLayoutManager = this.layoutManager;
                if (carouselLayoutManager.D0()) {
                    return carouselLayoutManager.n;
                }
                return 0;
        }
    }
}
