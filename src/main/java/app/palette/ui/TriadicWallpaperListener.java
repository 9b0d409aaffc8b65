/*
 * Click handler that opens the wallpaper screen for one stored color. It holds the adapter rather
 * than a Context, so the context is read from the adapter at click time. Every click first calls
 * the interstitial-ad helper and then starts the activity with the color as both extras.
 */
package app.palette.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.saving.PaletteUtilsKt;
import com.blogspot.calvotro.colorpalette.activities.Wallpaper;

/**
 * On click, opens the Wallpaper screen for one color after asking for an interstitial ad.
 */
public final class TriadicWallpaperListener implements View.OnClickListener {
    /**
     * Chooses a branch in onClick; values other than 0 and 1 fall to the default branch.
     */
    public final int type;
    public final PaletteAdapter adapter;
    public final String color;

    public TriadicWallpaperListener(PaletteAdapter adapter, String color, int type) {
        this.type = type;
        this.adapter = adapter;
        this.color = color;
    }

    @Override
    public final void onClick(View view) {
        // All types run the same code.
        switch (type) {
            case 0:
                {
                    // Read on each click, so whatever context the adapter holds at that moment is
                    // the one used to start the screen.
                    Context ctx = this.adapter.context;
                    // Called before startActivity within the same click, with the same context.
                    PaletteUtilsKt.showInterstitialAd(ctx);
                    Intent intent = new Intent(ctx, Wallpaper.class);
                    // The same color goes into both left_color and right_color, so both sides get
                    // one color. No new-task flag is added, so ctx should be an Activity context.
                    ctx.startActivity(intent.putExtra("left_color", this.color).putExtra("right_color", this.color));
                    return;
                }
            case 1:
                {
                    Context ctx = this.adapter.context;
                    PaletteUtilsKt.showInterstitialAd(ctx);
                    Intent intent = new Intent(ctx, Wallpaper.class);
                    ctx.startActivity(intent.putExtra("left_color", this.color).putExtra("right_color", this.color));
                    return;
                }
            default:
                {
                    Context ctx = this.adapter.context;
                    PaletteUtilsKt.showInterstitialAd(ctx);
                    Intent intent = new Intent(ctx, Wallpaper.class);
                    ctx.startActivity(intent.putExtra("left_color", this.color).putExtra("right_color", this.color));
                    return;
                }
        }
    }
}
