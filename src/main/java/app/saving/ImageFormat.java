/*
 * Export formats; BackgroundTask's switch depends on this declaration order.
 */
package app.saving;

public enum ImageFormat {
    PNG,
    JPEG,
    WEBP,
    PDF;


    ImageFormat() {
    }
}
