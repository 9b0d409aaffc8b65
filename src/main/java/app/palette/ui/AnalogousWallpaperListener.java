/*
 * Opens the Wallpaper screen for a single colour after showing an interstitial ad, using the
 * adapter's context.
 */
package app.palette.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.saving.PaletteUtilsKt;
import com.blogspot.calvotro.colorpalette.activities.Wallpaper;

/**
 * Every index runs the same steps: it shows an ad, then opens Wallpaper with hex as both the left
 * and right extra. Both sides therefore get one colour.
 */
public final class AnalogousWallpaperListener implements View.OnClickListener {
	public final String hex;
	public final PaletteAdapter host;
	/**
	 * Only picks a switch branch. All three branches run identical code, so any int gives the same
	 * result.
	 */
	public final int index;

	public AnalogousWallpaperListener(PaletteAdapter host, String hex, int index) {
		this.index = index;
		this.host = host;
		this.hex = hex;
	}

	public final void onClick(View v) {
		// Java's definite-assignment rule is met because every branch, including default, sets
		// this before use.
		Context context;

		switch (index) {
			case 0:
				context = host.context;
				// The ad call comes before startActivity, so it fires on every click, including
				// unknown indexes.
				PaletteUtilsKt.showInterstitialAd(context);
				// The hex string goes into the extras exactly as stored, and nothing is parsed
				// here.
				context.startActivity(
						new Intent(context, Wallpaper.class)
								.putExtra("left_color", hex)
								.putExtra("right_color", hex)
				);
				break;

			case 1:
				context = host.context;
				PaletteUtilsKt.showInterstitialAd(context);
				context.startActivity(
						new Intent(context, Wallpaper.class)
								.putExtra("left_color", hex)
								.putExtra("right_color", hex)
				);
				break;

			default:
				context = host.context;
				PaletteUtilsKt.showInterstitialAd(context);
				context.startActivity(
						new Intent(context, Wallpaper.class)
								.putExtra("left_color", hex)
								.putExtra("right_color", hex)
				);
				break;

		}

	}
}
