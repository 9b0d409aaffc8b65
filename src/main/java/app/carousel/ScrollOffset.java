/*
 * Mutable holder for a horizontal and a vertical float offset.
 */
package app.carousel;

public final class ScrollOffset {
    public float offsetX;
    public float offsetY;
}
