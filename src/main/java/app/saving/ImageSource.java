/*
 * Three image origins: camera, media, or URL.
 */
package app.saving;

public enum ImageSource {
    CAMERA,
    MEDIA,
    URL;


    ImageSource() {
    }
}
