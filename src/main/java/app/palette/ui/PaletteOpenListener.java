/*
 * Opens a palette's colors in the adapter's dialog when a view is clicked: onClick turns the
 * palette's color array into a mutable list and hands it to
 * ColorsAndPalettesAdapter.showPaletteDialog.
 */
package app.palette.ui;

import android.view.View;

import java.util.List;

import app.palette.models.ColorCode;
import app.palette.models.CustomPalette;

public final class PaletteOpenListener implements View.OnClickListener {
    public final int type;
    public final ColorsAndPalettesAdapter adapter;
    public final CustomPalette palette;

    public PaletteOpenListener(ColorsAndPalettesAdapter paletteAdapter, CustomPalette palette, int type) {
        this.type = type;
        this.adapter = paletteAdapter;
        this.palette = palette;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                {
                    // Both branches do the same, so type 0 and any other type open the same
                    // dialog; Kotlin's toMutableList builds a new list apart from the palette's
                    // array.
                    List<ColorCode> colorCodes = kotlin.collections.ArraysKt.toMutableList(this.palette.getColors());
                    this.adapter.showPaletteDialog(colorCodes);
                    return;
                }
            default:
                {
                    List<ColorCode> colorCodes = kotlin.collections.ArraysKt.toMutableList(this.palette.getColors());
                    this.adapter.showPaletteDialog(colorCodes);
                    return;
                }
        }
    }
}
