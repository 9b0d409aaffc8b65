/*
 * Click handler for a triadic row's share and save buttons. Share hides six action cards, draws
 * the row into a bitmap, shows the cards again, stamps the scaled round launcher icon near
 * colorsCard's bottom and launches TriadicShareJob on an IO scope. Save shows an interstitial ad
 * and checks storage permission through PaletteUtilsKt; on the other outcome it wraps
 * saveViewAsImage in the same hide and restore steps. Both paths read the adapter's context at
 * click time and, on a normal return, leave every card visible.
 */
package app.palette.ui;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.View;

import androidx.cardview.widget.CardView;

import app.saving.PaletteUtilsKt;
import com.blogspot.calvotro.colorpalette.R;

/**
 * Click handler for a palette card. Which constructor is called fixes the mode, so one holder and
 * adapter pair can drive two buttons.
 */
public final class TriadicShareSaveListener implements View.OnClickListener {
    // 0: render the card with the app icon and hand it to TriadicShareJob, otherwise save the card as an image
    public final int mode;
    /**
     * adapter supplies the context and rightCallback. holder supplies itemView, colorsCard and the
     * six cards toggled around each capture.
     */
    public final PaletteAdapter adapter;
    public final TriadicViewHolder holder;

    /**
     * Putting the holder first selects mode 0. The overload below takes the same two types in the
     * other order and selects mode 1.
     */
    public TriadicShareSaveListener(TriadicViewHolder triadicViewHolder, PaletteAdapter paletteAdapter) {
        this.mode = 0;
        this.holder = triadicViewHolder;
        this.adapter = paletteAdapter;
    }

    public TriadicShareSaveListener(PaletteAdapter paletteAdapter, TriadicViewHolder triadicViewHolder) {
        this.mode = 1;
        this.adapter = paletteAdapter;
        this.holder = triadicViewHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // Share path: no ad is shown and permission is not checked before drawing.
                TriadicViewHolder triadicViewHolder = this.holder;
                PaletteAdapter paletteAdapter = this.adapter;
                // hide the swatch overlays while the card is drawn into the bitmap
                triadicViewHolder.deleteCard.setVisibility(4);
                CardView cardView = triadicViewHolder.shareCard;
                cardView.setVisibility(4);
                CardView cardView2 = triadicViewHolder.saveCard;
                cardView2.setVisibility(4);
                CardView cardView3 = triadicViewHolder.baseWallpaperCard;
                cardView3.setVisibility(4);
                CardView cardView4 = triadicViewHolder.firstWallpaperCard;
                cardView4.setVisibility(4);
                CardView cardView5 = triadicViewHolder.secondWallpaperCard;
                cardView5.setVisibility(4);
                // The item must already be laid out, because createBitmap rejects a zero width or
                // height. The swatches use 4 (INVISIBLE) rather than GONE, so they keep their
                // space and the card does not reflow before the draw.
                int width = triadicViewHolder.itemView.getWidth();
                int measuredHeight = triadicViewHolder.itemView.getMeasuredHeight();
                Bitmap.Config config = Bitmap.Config.ARGB_8888;
                // At 4 bytes per pixel, a 1080 x 600 row needs about 2.6 MB.
                Bitmap createBitmap = Bitmap.createBitmap(width, measuredHeight, config);
                // draw paints the row on this thread before returning, so the cards stay hidden
                // only for the length of this call.
                triadicViewHolder.itemView.draw(new Canvas(createBitmap));
                // 0 is VISIBLE. All six swatches come back right after the draw, before the icon
                // work starts.
                triadicViewHolder.deleteCard.setVisibility(0);
                cardView.setVisibility(0);
                cardView2.setVisibility(0);
                cardView3.setVisibility(0);
                cardView4.setVisibility(0);
                cardView5.setVisibility(0);
                // The icon is decoded from the adapter's resources on every click, as a new bitmap
                // each time.
                Bitmap decodeResource = BitmapFactory.decodeResource(paletteAdapter.context.getResources(), R.mipmap.ic_launcher_round);
                // Scales the icon to two thirds and truncates. For example, 192x192 becomes
                // 128x128 and a 100 px side becomes 66.
                Bitmap createScaledBitmap = Bitmap.createScaledBitmap(decodeResource, (int) (decodeResource.getWidth() / 1.5d), (int) (decodeResource.getHeight() / 1.5d), false);
                // This is the icon's top edge: card height minus icon height minus 8 px. For
                // example, 600 - 128 - 8 = 464. With x = 0 the icon sits at the card's lower left.
                float height = (triadicViewHolder.colorsCard.getHeight() - createScaledBitmap.getHeight()) - 8;
                // This second ARGB_8888 bitmap uses 4 bytes per pixel and matches the first in
                // size. The card is drawn first so the icon lands on top of it.
                Bitmap createBitmap2 = Bitmap.createBitmap(createBitmap.getWidth(), createBitmap.getHeight(), config);
                // This canvas writes only into createBitmap2, so the first snapshot is left
                // unchanged.
                Canvas canvas = new Canvas(createBitmap2);
                canvas.drawBitmap(createBitmap, 0.0f, 0.0f, null);
                canvas.drawBitmap(createScaledBitmap, 0.0f, height, null);
                // launch returns at once, so onClick ends before sharing runs. The scope is
                // created here and nothing else holds it.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TriadicShareJob(paletteAdapter, createBitmap2, null));
                return;
            default:
                // Any mode other than 0, which only the adapter-first constructor sets, takes the
                // save path.
                PaletteAdapter rowAdapter = this.adapter;
                TriadicViewHolder rowHolder = this.holder;
                Context context = rowAdapter.context;
                // The ad comes before the permission check, so it is shown whether or not saving
                // follows.
                PaletteUtilsKt.showInterstitialAd(context);
                // When this returns true, only the callback runs. Nothing is hidden or saved on
                // this path.
                if (PaletteUtilsKt.hasStoragePermission(context)) {
                    rowAdapter.rightCallback.onFinished();
                    return;
                }
                // The locals let the restore below reset the same six views. colorsCard is never
                // hidden.
                CardView cardView6 = rowHolder.deleteCard;
                CardView cardView7 = rowHolder.secondWallpaperCard;
                CardView cardView8 = rowHolder.firstWallpaperCard;
                CardView cardView9 = rowHolder.baseWallpaperCard;
                CardView cardView10 = rowHolder.saveCard;
                CardView cardView11 = rowHolder.shareCard;
                cardView6.setVisibility(4);
                cardView11.setVisibility(4);
                cardView10.setVisibility(4);
                cardView9.setVisibility(4);
                cardView8.setVisibility(4);
                cardView7.setVisibility(4);
                View view2 = rowHolder.itemView;
                CardView cardView12 = rowHolder.colorsCard;
                // Keeps the same hide, render and restore order as mode 0. saveViewAsImage gets
                // both the item view and the card.
                PaletteUtilsKt.saveViewAsImage(context, view2, cardView12);
                // deleteCard is read from the holder again here. The field is final, so it is the
                // same view as cardView6.
                rowHolder.deleteCard.setVisibility(0);
                cardView11.setVisibility(0);
                cardView10.setVisibility(0);
                cardView9.setVisibility(0);
                cardView8.setVisibility(0);
                cardView7.setVisibility(0);
                return;
        }
    }
}
