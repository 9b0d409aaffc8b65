/*
 * Passes primary, the " - " separator and secondary, with the adapter's context, to
 * DialogUtils.copyColorCode on every click. The mode stored at construction picks a switch branch,
 * but the call made is the same whichever branch runs.
 */
package app.palette.ui;

import android.view.View;

import app.util.DialogUtils;

public final class ComplementCopyListener implements View.OnClickListener {

    /**
     * Set from the constructor's last argument. Only onClick reads it.
     */
    public final int mode;
    public final PaletteAdapter adapter;
    public final String primary;
    public final String secondary;

    public ComplementCopyListener(PaletteAdapter adapter, String primary, String secondary, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final void onClick(View view) {
        // Modes 0 and 1 only record which text view built the listener. Both hand copyColorCode the
        // same name, the " - " separator and the hex.
        switch (this.mode) {
            case 0:
                // adapter.context is read when the click happens, not when the listener is built.
                DialogUtils.copyColorCode(this.primary, " - ", this.secondary, this.adapter.context);
                return;
            default:
                DialogUtils.copyColorCode(this.primary, " - ", this.secondary, this.adapter.context);
                return;
        }
    }
}
