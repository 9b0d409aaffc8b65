/*
 * Click handler for the share and save buttons of a tetradic row; the constructor's argument order
 * fixes the type. Both actions hide seven cards, capture the row and restore the cards, all within
 * one onClick call. Share draws the row into a bitmap, stamps a scaled resource image on it and
 * launches TetradicShareJob on an IO scope. Save shows an ad and hands the views to
 * saveViewAsImage. Holder and adapter are the row's own objects, referenced rather than copied.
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

/**
 * Handles one tetradic row action. Type 0 shares a snapshot of the item with an overlay near
 * colorsCard's bottom, and any other value saves the item.
 */
public final class TetradicShareSaveListener implements View.OnClickListener {
    // Selects which action onClick performs
    public final int type;
    /**
     * adapter supplies the context and rightCallback, and holder supplies the views to hide and
     * capture.
     */
    public final PaletteAdapter adapter;
    public final TetradicViewHolder holder;

    /**
     * This constructor always sets type 1, the save action.
     */
    public TetradicShareSaveListener(PaletteAdapter paletteAdapter, TetradicViewHolder tetradicViewHolder) {
        this.type = 1;
        this.adapter = paletteAdapter;
        this.holder = tetradicViewHolder;
    }

    @Override
    public final void onClick(View view) {
        // Any type other than 0 takes the save path, so only the holder-first constructor reaches
        // the share branch.
        if (this.type != 0) {
            PaletteAdapter paletteAdapter = this.adapter;
            Context context = paletteAdapter.context;
            // The ad is shown before the permission check, so it appears on both the callback path
            // and the save path.
            PaletteUtilsKt.showInterstitialAd(context);
            // When hasStoragePermission returns true, nothing is saved. Instead rightCallback is
            // told it finished.
            if (PaletteUtilsKt.hasStoragePermission(context)) {
                paletteAdapter.rightCallback.onFinished();
                return;
            }
            // The locals let the restore step below reset exactly the views it hid. colorsCard is
            // never among them.
            TetradicViewHolder tetradicViewHolder = this.holder;
            CardView cardView = tetradicViewHolder.deleteCard;
            CardView cardView2 = tetradicViewHolder.thirdWallpaperCard;
            CardView cardView3 = tetradicViewHolder.secondWallpaperCard;
            CardView cardView4 = tetradicViewHolder.firstWallpaperCard;
            CardView cardView5 = tetradicViewHolder.baseWallpaperCard;
            CardView cardView6 = tetradicViewHolder.saveCard;
            CardView cardView7 = tetradicViewHolder.shareCard;
            // Every card except colorsCard is hidden so the saved image keeps colorsCard. The cards are
            // shown again once saveViewAsImage returns.
            cardView.setVisibility(4);
            cardView7.setVisibility(4);
            cardView6.setVisibility(4);
            cardView5.setVisibility(4);
            cardView4.setVisibility(4);
            cardView3.setVisibility(4);
            cardView2.setVisibility(4);
            View itemView = tetradicViewHolder.itemView;
            PaletteUtilsKt.saveViewAsImage(context, itemView, tetradicViewHolder.colorsCard);
            // Restore mirrors the hiding. Because the field is final, re-reading deleteCard gives
            // the same view as cardView.
            tetradicViewHolder.deleteCard.setVisibility(0);
            cardView7.setVisibility(0);
            cardView6.setVisibility(0);
            cardView5.setVisibility(0);
            cardView4.setVisibility(0);
            cardView3.setVisibility(0);
            cardView2.setVisibility(0);
        } else {
            // Share path: unlike the save path, it shows no ad and never checks storage
            // permission.
            TetradicViewHolder tetradicViewHolder = this.holder;
            // The same cards are hidden for the snapshot. They are restored right after drawing,
            // before the overlay is composed.
            tetradicViewHolder.deleteCard.setVisibility(4);
            CardView cardView8 = tetradicViewHolder.shareCard;
            cardView8.setVisibility(4);
            CardView cardView9 = tetradicViewHolder.saveCard;
            cardView9.setVisibility(4);
            CardView cardView10 = tetradicViewHolder.baseWallpaperCard;
            cardView10.setVisibility(4);
            CardView cardView11 = tetradicViewHolder.firstWallpaperCard;
            cardView11.setVisibility(4);
            CardView cardView12 = tetradicViewHolder.secondWallpaperCard;
            cardView12.setVisibility(4);
            CardView cardView13 = tetradicViewHolder.thirdWallpaperCard;
            cardView13.setVisibility(4);
            View itemView2 = tetradicViewHolder.itemView;
            // Bitmap.createBitmap throws on a zero width or height, so the item view must already
            // be laid out.
            Bitmap createBitmap = Bitmap.createBitmap(itemView2.getWidth(), itemView2.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(createBitmap);
            // draw paints the row as currently laid out. Invisible cards keep their space, so the
            // snapshot shows blank areas where they sit.
            itemView2.draw(canvas);
            tetradicViewHolder.deleteCard.setVisibility(0);
            cardView8.setVisibility(0);
            cardView9.setVisibility(0);
            cardView10.setVisibility(0);
            cardView11.setVisibility(0);
            cardView12.setVisibility(0);
            cardView13.setVisibility(0);
            PaletteAdapter paletteAdapter = this.adapter;
            // The resource is decoded again on every click, giving a fresh Bitmap each time.
            Bitmap decodeResource = BitmapFactory.decodeResource(paletteAdapter.context.getResources(), 2131755011);
            // Scaling divides by 1.5 and truncates. For example, 301 px wide becomes 200 px.
            Bitmap createScaledBitmap = Bitmap.createScaledBitmap(decodeResource, (int) (decodeResource.getWidth() / 1.5d), (int) (decodeResource.getHeight() / 1.5d), false);
            // The overlay sits 8 px above colorsCard's bottom at x=0, unlike the 16 px and 32 px used
            // in the other listeners. With a 300 px colorsCard and a 60 px overlay, it is drawn at
            // y=232.
            float height = (tetradicViewHolder.colorsCard.getHeight() - createScaledBitmap.getHeight()) - 8;
            // The output bitmap matches the snapshot's size. The snapshot is copied at the origin
            // first, so the overlay drawn next lands on top of it.
            Bitmap createBitmap2 = Bitmap.createBitmap(createBitmap.getWidth(), createBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas2 = new Canvas(createBitmap2);
            canvas2.drawBitmap(createBitmap, 0.0f, 0.0f, null);
            // If the overlay is taller than colorsCard minus 8 px, y is negative and the top is
            // clipped. For example, a 50 px card and a 60 px overlay give y = -18.
            canvas2.drawBitmap(createScaledBitmap, 0.0f, height, null);
            // The composed bitmap is passed to TetradicShareJob.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TetradicShareJob(paletteAdapter, createBitmap2, null));
        }
    }

    /**
     * This constructor always sets type 0, the share action.
     */
    public TetradicShareSaveListener(TetradicViewHolder tetradicViewHolder, PaletteAdapter paletteAdapter) {
        this.type = 0;
        this.holder = tetradicViewHolder;
        this.adapter = paletteAdapter;
    }
}
