/*
 * Handles a click on a color item in one of three ways chosen by mode. Mode 0 shows an
 * interstitial ad, then starts the Wallpaper activity with both color names as the "left_color"
 * and "right_color" extras. Any other mode passes the left color (mode 1) or the right color
 * (other values) to DialogUtils.copyColorCode as name, " - " and hex, using the adapter's context.
 */
package app.palette.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.blogspot.calvotro.colorpalette.activities.Wallpaper;

import app.palette.models.ColorCode;
import app.palette.models.ColorItem;
import app.util.DialogUtils;
import app.saving.PaletteUtilsKt;

public final class ColorClickListener implements View.OnClickListener {
    // 0: open the wallpaper screen, 1: left color, otherwise right color
    public final int mode;
    public final ColorAdapter adapter;
    public final ColorItem colorItem;

    /**
     * The int i becomes mode, and any value other than 0 or 1 falls to the default branch, so 2 or
     * -1 both copy the right color.
     */
    public ColorClickListener(ColorAdapter colorAdapter, ColorItem colorItem, int i) {
        this.mode = i;
        this.adapter = colorAdapter;
        this.colorItem = colorItem;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                Context context = this.adapter.context;
                PaletteUtilsKt.showInterstitialAd(context);
                Intent intent = new Intent(context, Wallpaper.class);
                ColorItem item = this.colorItem;
                // Only the names go into the extras, not the hex values.
                Intent putExtra = intent.putExtra("left_color", item.leftColor.name).putExtra("right_color", item.rightColor.name);
                context.startActivity(putExtra);
                return;
            case 1:
                Context context2 = this.adapter.context;
                ColorCode left = this.colorItem.leftColor;
                // Passes the left color's code, a " - " separator and its name to copyColorCode.
                DialogUtils.copyColorCode(left.name, " - ", left.hex, context2);
                return;
            default:
                Context context3 = this.adapter.context;
                ColorCode right = this.colorItem.rightColor;
                DialogUtils.copyColorCode(right.name, " - ", right.hex, context3);
                return;
        }
    }
}
