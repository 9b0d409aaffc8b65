/*
 * Routes results of the sheet's background save, share and download work back to the sheet held in
 * host, with the int mode fixed at construction choosing the reaction. onCompleted either calls
 * the sheet's static onDownloaded or posts a PaletteRefreshRunnable onto sharePalBtn, and onResult
 * forwards the message to onSaveFinished with true in every mode. PalettePostCoroutine builds it
 * with modes 0 and 1, and PaletteShareCoroutine with modes 5 and 6.
 */
package app.donate;

import kotlin.jvm.internal.Intrinsics;
import app.saving.CompletedCallback;
import app.saving.StringCallback;

import android.view.View;

public final class PaletteCallback implements CompletedCallback, StringCallback {
    public final int mode;
    public final PaletteShareSheet host;

    public PaletteCallback(PaletteShareSheet host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override // app.saving.CompletedCallback
    public final void onCompleted() {
        // Modes 0 and 1 both end in onDownloaded. Mode 5 and every other value, 6 included, post a
        // refresh onto the share button instead; they differ only in the runnable's mode (0 versus
        // 1), which PaletteRefreshRunnable treats alike.
        switch (mode) {
            case 0:
                PaletteShareSheet.onDownloaded(host);
                return;
            case 1:
                PaletteShareSheet.onDownloaded(host);
                return;
            case 5:
                PaletteShareSheet host = this.host;
                View view = host.sharePalBtn;
                if (view != null) {
                    view.post(new PaletteRefreshRunnable(host,0));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("sharePalBtn");
                    throw null;
                }
            default:
                PaletteShareSheet host2 = this.host;
                View view2 = host2.sharePalBtn;
                if (view2 != null) {
                    view2.post(new PaletteRefreshRunnable(host2, 1));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("sharePalBtn");
                    throw null;
                }
        }
    }

    @Override // app.saving.StringCallback
    public void onResult(String message) {
        switch (mode) {
            case 2:
                host.onSaveFinished(message, true);
                return;
            case 3:
                host.onSaveFinished(message, true);
                return;
            default:
                host.onSaveFinished(message, true);
                return;
        }
    }
}
