/*
 * Dialog cancel handler that reports a null result to its callback, cast to PaletteCallback.
 */
package app.saving;

import android.content.DialogInterface;

import app.donate.PaletteCallback;

public final class CancelListener implements DialogInterface.OnCancelListener {
    public final int mode;
    public final StringCallback callback;

    public CancelListener(StringCallback callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        // Every mode value, including ones other than 0 and 1, ends in the same onResult(null)
        // call, so mode does not change the outcome.
        switch (mode) {
            case 0:
                ((PaletteCallback) callback).onResult(null);
                break;
            case 1:
                ((PaletteCallback) callback).onResult(null);
                break;
            default:
                ((PaletteCallback) callback).onResult(null);
                break;
        }
    }
}
