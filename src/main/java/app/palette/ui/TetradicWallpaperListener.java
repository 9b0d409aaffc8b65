/*
 * Click handler that sends the user to the Wallpaper activity with a single colour. Each instance
 * keeps the adapter, the colour string and a type fixed at construction. On click it reads the
 * adapter's context, shows an interstitial ad through PaletteUtilsKt and starts the activity with
 * that colour in both extras. Every case runs the same steps and returns, so the switch never
 * falls through.
 */
package app.palette.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.saving.PaletteUtilsKt;

import com.blogspot.calvotro.colorpalette.activities.Wallpaper;

/**
 * Opens the Wallpaper screen for one color after showing an interstitial ad.
 */
public final class TetradicWallpaperListener implements View.OnClickListener {
    public final int type;
    public final PaletteAdapter adapter;
    /**
     * colorName holds whatever the constructor received as color, and it is passed on as is, with
     * no format check.
     */
    public final String colorName;

    /**
     * Arguments are stored without checks. The context is not cached: each click reads it from the
     * adapter.
     */
    public TetradicWallpaperListener(PaletteAdapter adapter, String color, int type) {
        this.type = type;
        this.adapter = adapter;
        this.colorName = color;
    }

    @Override
    public final void onClick(View view) {
        // The type does not change behaviour. Every branch, including default for any other int,
        // shows the ad and starts the same activity.
        switch (this.type) {
            case 0:
                PaletteAdapter adapter = this.adapter;
                // On every branch the ad call comes before the activity is started.
                Context context = adapter.context;
                PaletteUtilsKt.showInterstitialAd(context);
                // startActivity from a context that is not an Activity throws unless
                // FLAG_ACTIVITY_NEW_TASK is set, so the adapter's context must be an Activity.
                Intent intent = new Intent(context, Wallpaper.class);
                String color = this.colorName;
                // The same name goes into both left_color and right_color, so both sides get one
                // color. A null colorName passes null for both.
                context.startActivity(intent.putExtra("left_color", color).putExtra("right_color", color));
                return;
            // Cases 1 and 2 repeat case 0 line for line, so a change to the intent must be made in
            // all four branches.
            case 1:
                PaletteAdapter paletteAdapter2 = this.adapter;
                Context context2 = paletteAdapter2.context;
                PaletteUtilsKt.showInterstitialAd(context2);
                Intent intent2 = new Intent(context2, Wallpaper.class);
                String str2 = this.colorName;
                context2.startActivity(intent2.putExtra("left_color", str2).putExtra("right_color", str2));
                return;
            case 2:
                PaletteAdapter paletteAdapter3 = this.adapter;
                Context context3 = paletteAdapter3.context;
                PaletteUtilsKt.showInterstitialAd(context3);
                Intent intent3 = new Intent(context3, Wallpaper.class);
                String str3 = this.colorName;
                context3.startActivity(intent3.putExtra("left_color", str3).putExtra("right_color", str3));
                return;
            // default covers every other int, negatives included.
            default:
                PaletteAdapter paletteAdapter4 = this.adapter;
                Context context4 = paletteAdapter4.context;
                PaletteUtilsKt.showInterstitialAd(context4);
                Intent intent4 = new Intent(context4, Wallpaper.class);
                String str4 = this.colorName;
                context4.startActivity(intent4.putExtra("left_color", str4).putExtra("right_color", str4));
                return;
        }
    }
}
