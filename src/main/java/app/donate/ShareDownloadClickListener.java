package app.donate;

import app.palette2.AppUtils;

import W3.C_2;
import W3.v_2;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One handler serves several buttons. Mode 0 dismisses the sheet, 1 shares the palette, and any
 * other value starts a download.
 */
public final class ShareDownloadClickListener implements View.OnClickListener {
    public final int mode;
    public final PaletteShareSheet host;

    public ShareDownloadClickListener(PaletteShareSheet host, int i) {
        this.mode = i;
        this.host = host;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                host.dismissSheet();
                return;
            case 1: {
                PaletteShareSheet host = this.host;
                ImageView sharePalIcon = host.shareOrDownloadIcon;
                RecyclerView rv = (RecyclerView) host.source;
                if (sharePalIcon == null) {
                    O3.h_2.i("sharePalIcon");
                    throw null;
                }
                // Hide the icon (8 is GONE) and show the progress indicator (0 is VISIBLE), so the
                // press shows before the background work starts.
                sharePalIcon.setVisibility(8);
                View sharePalPb = host.sharePalPb;
                if (sharePalPb == null) {
                    O3.h_2.i("sharePalPb");
                    throw null;
                }
                sharePalPb.setVisibility(0);
                // A palette can only be shared once it holds at least two colors
                if (rv.getAdapter() != null) {
                    RecyclerView.Adapter<?> adapter = rv.getAdapter();
                    O3.h_2.b(adapter);
                    if (adapter.getItemCount() >= 2) {
                        // Sharing runs in a coroutine, so the click returns at once. The return
                        // also skips the too-few-colors path.
                        v_2.i(v_2.a(C_2.b), new PaletteShareCoroutine(host, null));
                        return;
                    }
                }
                // Reached both when the list has no adapter and when it holds fewer than two
                // items.
                host.onTooFewColors();
                return;
            }
            default: {
                PaletteShareSheet host = this.host;
                AppUtils.prepareDownload(host.context);
                ImageView downloadPalIcon = host.downloadPalIcon;
                if (downloadPalIcon == null) {
                    O3.h_2.i("downloadPalIcon");
                    throw null;
                }
                downloadPalIcon.setVisibility(8);
                View downloadPalPb = host.downloadPb;
                if (downloadPalPb == null) {
                    O3.h_2.i("downloadPalPb");
                    throw null;
                }
                downloadPalPb.setVisibility(0);
                // Download work continues only through the launcher's result. This handler itself
                // requests permissions and nothing more.
                host.downloadLauncher.a(AppUtils.downloadPermissions());
                return;
            }
        }
    }
}
