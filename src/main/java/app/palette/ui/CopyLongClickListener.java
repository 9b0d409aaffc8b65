/*
 * Long-press handler that passes the stored color and the owning ListColorAdapter's context to
 * PaletteUtilsKt.showFileNameDialog.
 */
package app.palette.ui;

import android.content.Context;
import android.view.View;

import app.saving.PaletteUtilsKt;

public final class CopyLongClickListener implements View.OnLongClickListener {

    public final ListColorAdapter owner;

    public final int color;

    public CopyLongClickListener(ListColorAdapter adapter, int color) {
        this.owner = adapter;
        this.color = color;
    }

    @Override
    public final boolean onLongClick(View view) {
        int iColor = this.color;
        Context context = this.owner.context;
        PaletteUtilsKt.showFileNameDialog(context, iColor);
        // Returning true marks the long press as consumed, so the view takes no further action for
        // it.
        return true;
    }
}
