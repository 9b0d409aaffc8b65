/*
 * Palette kinds: palette, swatch, custom, or none at all.
 */
package app.saving;

public enum PaletteType {
    PALETTE,
    SWATCH,
    CUSTOM,
    NONE;


    PaletteType() {
    }
}
