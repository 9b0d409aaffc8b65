/*
 * Handles a click on a palette card in one of two modes, fixed by which constructor built the
 * listener. Sharing draws the item into a bitmap with three overlay cards hidden, stamps a reduced
 * launcher icon onto a copy and launches a CardShareJob with it. Saving shows an interstitial ad,
 * then either calls requestPermission on the host's listener or saves the item through
 * saveViewAsImage, depending on PaletteUtilsKt.hasStoragePermission.
 */
package app.palette.ui;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.EmptyCoroutineContext;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.View;

import app.saving.PaletteUtilsKt;
import com.blogspot.calvotro.colorpalette.R;
import app.callbacks.ColorSelectionListener;

public final class CardShareListener implements View.OnClickListener {
	// 0 shares the card as an image, any other value saves it
	public final int mode;
	public final CardViewHolder holder;
	public final ColorsAndPalettesAdapter host;

	/**
	 * Holder-first arguments select share mode 0; host-first arguments select save mode 1.
	 */
	public CardShareListener(CardViewHolder holder, ColorsAndPalettesAdapter host) {
		this.mode = 0;
		this.holder = holder;
		this.host = host;
	}

	public CardShareListener(ColorsAndPalettesAdapter host, CardViewHolder holder) {
		this.mode = 1;
		this.host = host;
		this.holder = holder;
	}

	public final void onClick(View v) {
		switch (mode) {
			case 0: {
				// View.INVISIBLE keeps each card's layout space. The snapshot
				// therefore has the item's full size without these overlays. The cards must be
				// restored right after drawing or they stay hidden.
				holder.shareCard.setVisibility(View.INVISIBLE);
				holder.nameCard.setVisibility(View.INVISIBLE);
				holder.saveCard.setVisibility(View.INVISIBLE);

				// Width comes from getWidth but height from getMeasuredHeight, and
				// Bitmap.createBitmap throws IllegalArgumentException if either is 0, as happens
				// before the item is laid out.
				Bitmap imageOutline = Bitmap.createBitmap(
						holder.itemView.getWidth(),
						holder.itemView.getMeasuredHeight(),
						Bitmap.Config.ARGB_8888);
				Canvas canvas = new Canvas(imageOutline);
				holder.itemView.draw(canvas);

				holder.shareCard.setVisibility(View.VISIBLE);
				holder.nameCard.setVisibility(View.VISIBLE);
				holder.saveCard.setVisibility(View.VISIBLE);

				Bitmap appImage = BitmapFactory.decodeResource(host.context.getResources(), R.mipmap.ic_launcher);
				// Scales the icon to two thirds, truncating and without filtering, so 100x100
				// becomes 66x66.
				Bitmap scaledBitmap = Bitmap.createScaledBitmap(appImage,
						(int) (appImage.getWidth() / 1.5),
						(int) (appImage.getHeight() / 1.5), false);
				// Places the icon's bottom 8 px above y = wallpaperCard height, counted from the
				// item's top, at x = 0: 300 - 66 - 8 = 226. A card shorter than the icon plus 8
				// gives a negative offset, which clips the icon's top.
				int topPadding = holder.wallpaperCard.getHeight() - scaledBitmap.getHeight() - 8;

				Bitmap bitmapMerge = Bitmap.createBitmap
						(imageOutline.getWidth(),
								imageOutline.getHeight(), Bitmap.Config.ARGB_8888);
				Canvas c = new Canvas(bitmapMerge);
				c.drawBitmap(imageOutline, 0f, 0f, null);
				c.drawBitmap(scaledBitmap, 0f, topPadding, null);

				// A new scope whose only element is Dispatchers.IO runs the share off the main
				// thread.
				CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
				BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CardShareJob(host, bitmapMerge, null));
				return;
			}

			default: {
				Context context = host.context;
				PaletteUtilsKt.showInterstitialAd(context);
				if (PaletteUtilsKt.hasStoragePermission(context)) {
					((ColorSelectionListener) host.listener).requestPermission();
				} else {
					holder.shareCard.setVisibility(View.INVISIBLE);
					holder.nameCard.setVisibility(View.INVISIBLE);
					holder.saveCard.setVisibility(View.INVISIBLE);
					PaletteUtilsKt.saveViewAsImage(context, holder.itemView, holder.wallpaperCard);
					holder.shareCard.setVisibility(View.VISIBLE);
					holder.nameCard.setVisibility(View.VISIBLE);
					holder.saveCard.setVisibility(View.VISIBLE);
				}
				return;
			}
		}
	}
}
