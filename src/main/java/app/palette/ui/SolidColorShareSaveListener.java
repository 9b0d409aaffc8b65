/*
 * Shares or saves a grid item as an image, with its four action cards hidden. Sharing draws
 * itemView into a bitmap, restores the cards, and draws a scaled launcher icon over the snapshot.
 * It then launches GridShareJob on the IO dispatcher with the merged bitmap. Saving calls
 * showInterstitialAd first. If storage permission is held it calls the host's rightCallback;
 * otherwise it hides the same cards and passes the item to saveViewAsImage. Both branches restore
 * the cards in the same call that hid them.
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

/**
 * Click handler for a grid item. The constructor's argument order sets the mode: holder first
 * shares, host first saves.
 */
public final class SolidColorShareSaveListener implements View.OnClickListener {
	// 0 shares the grid item as an image, any other value saves it
	public final int mode;
	public final GridViewHolder holder;
	public final PaletteAdapter host;

	public SolidColorShareSaveListener(GridViewHolder holder, PaletteAdapter host) {
		this.mode = 0;
		this.holder = holder;
		this.host = host;
	}

	public SolidColorShareSaveListener(PaletteAdapter host, GridViewHolder holder) {
		this.mode = 1;
		this.host = host;
		this.holder = holder;
	}

	public final void onClick(View v) {
		switch (mode) {
			case 0: {
				// Hides the four action cards; colorCard stays visible. 4 is View.INVISIBLE, which keeps
				// layout space, so the snapshot keeps the item's size. They must be restored after
				// drawing.
				holder.deleteCard.setVisibility(4);
				holder.shareCard.setVisibility(4);
				holder.saveCard.setVisibility(4);
				holder.wallpaperCard.setVisibility(4);

				// Both the width and the measured height must be positive, so the item has to be
				// laid out before it can be clicked. A zero size makes createBitmap throw.
				Bitmap imageOutline = Bitmap.createBitmap(
						holder.itemView.getWidth(),
						holder.itemView.getMeasuredHeight(),
						Bitmap.Config.ARGB_8888);
				Canvas canvas = new Canvas(imageOutline);
				holder.itemView.draw(canvas);

				// 0 is View.VISIBLE. The cards return before the method ends, so the hidden state
				// is never drawn to the screen.
				holder.deleteCard.setVisibility(0);
				holder.shareCard.setVisibility(0);
				holder.saveCard.setVisibility(0);
				holder.wallpaperCard.setVisibility(0);

				Bitmap appImage = BitmapFactory.decodeResource(host.context.getResources(), R.mipmap.ic_launcher);
				// Scales the launcher icon to two thirds, e.g. 144x144 becomes 96x96.
				Bitmap scaledBitmap = Bitmap.createScaledBitmap(appImage,
						(int) (appImage.getWidth() / 1.5),
						(int) (appImage.getHeight() / 1.5), false);
				// Sets the icon's y offset from colorCard's height. 250 minus 96 minus 8 gives 146. A
				// negative result clips the icon's top.
				int topPadding = holder.colorCard.getHeight() - scaledBitmap.getHeight() - 8;

				// The merged bitmap has the snapshot's size, so any part of the icon past the
				// bottom or right edge is clipped.
				Bitmap bitmapMerge = Bitmap.createBitmap
						(imageOutline.getWidth(),
								imageOutline.getHeight(), Bitmap.Config.ARGB_8888);

				Canvas c = new Canvas(bitmapMerge);
				c.drawBitmap(imageOutline, 0f, 0f, null);
				// Unlike the card and list items, the icon here is inset 20 px from the left edge.
				c.drawBitmap(scaledBitmap, 20f, topPadding, null);
				CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
				// The merged bitmap is handed to the job, and the click returns without waiting
				// for it to run.
				BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GridShareJob(host, bitmapMerge, null));
				return;
			}

			default: {
				Context context = host.context;
				// Runs before the permission check, so the ad shows even when only permission is
				// requested.
				PaletteUtilsKt.showInterstitialAd(context);
				if (PaletteUtilsKt.hasStoragePermission(context)) {
					host.rightCallback.onFinished();
				} else {
					holder.deleteCard.setVisibility(4);
					holder.shareCard.setVisibility(4);
					holder.saveCard.setVisibility(4);
					holder.wallpaperCard.setVisibility(4);
					// saveViewAsImage is called while the four cards are invisible and before they
					// are restored, and it receives colorCard along with the item view.
					PaletteUtilsKt.saveViewAsImage(context, holder.itemView, holder.colorCard);
					holder.deleteCard.setVisibility(0);
					holder.shareCard.setVisibility(0);
					holder.saveCard.setVisibility(0);
					holder.wallpaperCard.setVisibility(0);
				}
				return;
			}
		}
	}
}
