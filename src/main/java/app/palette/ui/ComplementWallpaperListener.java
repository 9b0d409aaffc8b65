/*
 * Starts the Wallpaper activity for one color when a row's button is tapped. Each instance keeps
 * the adapter, whose context both calls showInterstitialAd and launches the intent, along with the
 * color string and a mode that the click switch reads.
 */
package app.palette.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.saving.PaletteUtilsKt;

import com.blogspot.calvotro.colorpalette.activities.Wallpaper;

public final class ComplementWallpaperListener implements View.OnClickListener {

    /**
     * Any value other than 0 takes the default branch, which has the same effect as case 0.
     */
    public final int mode;
    public final PaletteAdapter adapter;
    public final String color;

    public ComplementWallpaperListener(PaletteAdapter adapter, String color, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.color = color;
    }

    @Override
    public final void onClick(View view) {
        // Modes 0 and 1 mark the base or complement slot, and both run identical code. The single
        // color name goes into both left_color and right_color. showInterstitialAd is called
        // before the activity starts.
        switch (this.mode) {
            case 0:
                // adapter.context is read on each click, so the context in use is the one the
                // adapter holds at that moment, not at construction.
                Context context = this.adapter.context;
                PaletteUtilsKt.showInterstitialAd(context);
                context.startActivity(new Intent(context, Wallpaper.class).putExtra("left_color", this.color).putExtra("right_color", this.color));
                return;
            default:
                Context context2 = this.adapter.context;
                PaletteUtilsKt.showInterstitialAd(context2);
                context2.startActivity(new Intent(context2, Wallpaper.class).putExtra("left_color", this.color).putExtra("right_color", this.color));
                return;
        }
    }
}
