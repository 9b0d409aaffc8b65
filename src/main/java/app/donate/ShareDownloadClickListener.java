/*
 * Click handler for the share sheet's buttons, selected by the int mode: 0 dismisses the sheet, 1
 * starts a share after checking the palette size, and any other value shows an interstitial ad and
 * requests storage permissions through the sheet's launcher. It reads views from the host's fields
 * and throws UninitializedPropertyAccessException when one is still null.
 */
package app.donate;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import app.saving.PaletteUtilsKt;


import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class ShareDownloadClickListener implements View.OnClickListener {
    public final int mode;
    public final PaletteShareSheet host;

    public ShareDownloadClickListener(PaletteShareSheet host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                host.dismiss();
                return;
            case 1: {
                PaletteShareSheet host = this.host;
                ImageView sharePalIcon = host.sharePalIcon;
                // host.source is cast before the null checks, so a source that is not a
                // RecyclerView throws ClassCastException before any icon changes.
                RecyclerView rv = (RecyclerView) host.source;
                if (sharePalIcon == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharePalIcon");
                    throw null;
                }
                // Hide the icon and show the progress indicator, so the
                // press shows before the background work starts.
                sharePalIcon.setVisibility(View.GONE);
                View sharePalPb = host.sharePalPb;
                if (sharePalPb == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharePalPb");
                    throw null;
                }
                sharePalPb.setVisibility(View.VISIBLE);
                // A palette can only be shared once it holds at least two colors
                if (rv.getAdapter() != null) {
                    RecyclerView.Adapter<?> adapter = rv.getAdapter();
                    Intrinsics.checkNotNull(adapter);
                    // Example: a null adapter, or an adapter with one item, falls through to
                    // showMinColorsWarning. With two or more items, PaletteShareCoroutine is
                    // launched on a new IO scope and the handler returns at once.
                    if (adapter.getItemCount() >= 2) {
                        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PaletteShareCoroutine(host, null));
                        return;
                    }
                }
                host.showMinColorsWarning();
                return;
            }
            default: {
                PaletteShareSheet host = this.host;
                // The ad call comes before any view check, so it is made even when a view field is
                // unset and the branch then throws.
                PaletteUtilsKt.showInterstitialAd(host.context);
                ImageView downloadPalIcon = host.downloadPalIcon;
                if (downloadPalIcon == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("downloadPalIcon");
                    throw null;
                }
                downloadPalIcon.setVisibility(View.GONE);
                View downloadPalPb = host.downloadPalPb;
                if (downloadPalPb == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("downloadPalPb");
                    throw null;
                }
                downloadPalPb.setVisibility(View.VISIBLE);
                // The permission result goes to whatever callback the sheet registered with
                // launcher. This handler does not restore the icon or hide the progress indicator
                // itself.
                host.launcher.launch(PaletteUtilsKt.getStoragePermissions());
                return;
            }
        }
    }
}
