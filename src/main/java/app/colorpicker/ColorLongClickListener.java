/*
 * On every long press, passes the fragment's application context and its current argb value to
 * showFileNameDialog, so the colour saved is whatever argb holds at that moment.
 */
package app.colorpicker;

import android.view.View;

import app.saving.PaletteUtilsKt;

/**
 * Long press on the picker's preview: opens the name dialog that saves the current colour as a
 * solid colour. Returning true consumes the long press.
 */
public final class ColorLongClickListener implements View.OnLongClickListener {
    public final int kind;
    public final ColorPickerFragment fragment;

    public ColorLongClickListener(int kind, ColorPickerFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final boolean onLongClick(View view) {
        PaletteUtilsKt.showFileNameDialog(this.fragment.appContext, this.fragment.argb);
        return true;
    }
}
