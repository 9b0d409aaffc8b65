/*
 * Runnable that PaletteCallback posts onto the sheet's share button to call the sheet's static
 * resetDownloadState; mode 0 and every other mode do the same.
 */
package app.donate;

public final class PaletteRefreshRunnable implements Runnable {
    public final int mode;
    public final PaletteShareSheet host;

    public PaletteRefreshRunnable(PaletteShareSheet host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (mode) {
            case 0:
                PaletteShareSheet.resetDownloadState(host);
                return;
            default:
                PaletteShareSheet.resetDownloadState(host);
                return;
        }
    }
}
