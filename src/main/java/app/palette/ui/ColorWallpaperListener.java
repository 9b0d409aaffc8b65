/*
 * Handles a click on one palette color in one of two ways, chosen by index. An index of 0 copies
 * the color's name and hex code through DialogUtils.copyColorCode. Any other value shows an
 * interstitial ad and then opens the Wallpaper activity with left_color and right_color extras.
 */
package app.palette.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.palette.models.ColorCode;
import app.saving.PaletteUtilsKt;
import com.blogspot.calvotro.colorpalette.activities.Wallpaper;
import app.util.DialogUtils;

public final class ColorWallpaperListener implements View.OnClickListener {
	public final int index;
	public final PaletteAdapter host;
	public final ColorCode color;

	public ColorWallpaperListener(PaletteAdapter host, ColorCode color, int index) {
		this.index = index;
		this.host = host;
		this.color = color;
	}

	public final void onClick(View v) {
		Context context;

		switch (index) {
			// Only exactly 0 copies; negative indexes also open the wallpaper.
			case 0:
				context = host.context;
				DialogUtils.copyColorCode(color.name, " - ", color.hex, context);
				break;

			default:
				context = host.context;
				PaletteUtilsKt.showInterstitialAd(context);
				context.startActivity(
						new Intent(context, Wallpaper.class)
								.putExtra("left_color", color.name)
								.putExtra("right_color", color.name)
				);
				break;
		}

	}
}
