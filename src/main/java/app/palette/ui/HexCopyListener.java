/*
 * On click, formats the stored int color as "#" plus eight uppercase hex digits and hands it with
 * the adapter's context to PaletteUtilsKt.copyToClipboard.
 */
package app.palette.ui;

import android.view.View;

import app.saving.PaletteUtilsKt;

import java.util.Arrays;
import java.util.Locale;

public final class HexCopyListener implements View.OnClickListener {
    public final ColorAdapter adapter;
    public final int color;

    public HexCopyListener(ColorAdapter adapter, int color) {
        this.adapter = adapter;
        this.color = color;
    }

    @Override
    public final void onClick(View view) {
        // Negative ARGB ints print as unsigned: 0xFFFF0000 gives "#FFFF0000".
        PaletteUtilsKt.copyToClipboard(adapter.context, String.format(Locale.US, "#%08X", Arrays.copyOf(new Object[]{color}, 1)));
    }
}
