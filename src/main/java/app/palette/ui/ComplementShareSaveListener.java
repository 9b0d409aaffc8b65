/*
 * Handles the save and share buttons of a detailed palette row. Both paths hide the row's five
 * action cards, capture the item view and then show the cards again, all during the click. Save
 * calls showInterstitialAd and, unless hasStoragePermission is true, passes the item view and
 * colorsCard to saveViewAsImage. Share draws the item view into a bitmap, scales a bundled
 * drawable to two thirds and stamps it at x=32 near the bottom of colorsCard's area. It then
 * launches ComplementShareJob on an IO coroutine to share the composed bitmap.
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
 * Handles one detailed palette card action. Type 0 shares a snapshot of the whole item with an
 * overlay, and any other value saves the item view.
 */
public final class ComplementShareSaveListener implements View.OnClickListener {
    // Selects which action onClick performs
    public final int type;
    /**
     * Supplies the context, the callbacks and the drawable resources.
     */
    public final PaletteAdapter adapter;
    public final ComplementViewHolder holder;

    /**
     * This constructor always sets type 1, the save action.
     */
    public ComplementShareSaveListener(PaletteAdapter adapter2, ComplementViewHolder complementViewHolder) {
        this.type = 1;
        this.adapter = adapter2;
        this.holder = complementViewHolder;
    }

    @Override
    public final void onClick(View view) {
        // Any type other than 0 takes the save path, so only the share constructor reaches the
        // else branch.
        if (this.type != 0) {
            PaletteAdapter adapter2 = this.adapter;
            Context context = adapter2.context;
            // Called on every save click, before the permission check decides anything.
            PaletteUtilsKt.showInterstitialAd(context);
            // When hasStoragePermission returns true, nothing is saved. Instead rightCallback is
            // told it finished.
            if (PaletteUtilsKt.hasStoragePermission(context)) {
                adapter2.rightCallback.onFinished();
                return;
            }
            ComplementViewHolder complementViewHolder = this.holder;
            CardView cardView = complementViewHolder.deleteCard;
            CardView cardView2 = complementViewHolder.complementWallpaperCard;
            CardView cardView3 = complementViewHolder.colorWallpaperCard;
            CardView cardView4 = complementViewHolder.saveCard;
            CardView cardView5 = complementViewHolder.shareCard;
            // Every card but colorsCard is hidden so the saved image keeps
            // colorsCard. They are shown again once saveViewAsImage returns.
            cardView.setVisibility(4);
            cardView5.setVisibility(4);
            cardView4.setVisibility(4);
            cardView3.setVisibility(4);
            cardView2.setVisibility(4);
            View itemView = complementViewHolder.itemView;
            PaletteUtilsKt.saveViewAsImage(context, itemView, complementViewHolder.colorsCard);
            // The cards are made visible (0) only after saveViewAsImage returns, so an exception
            // thrown from it leaves them hidden.
            complementViewHolder.deleteCard.setVisibility(0);
            cardView5.setVisibility(0);
            cardView4.setVisibility(0);
            cardView3.setVisibility(0);
            cardView2.setVisibility(0);
        } else {
            ComplementViewHolder complementViewHolder = this.holder;
            CardView cardView6 = complementViewHolder.deleteCard;
            CardView cardView7 = complementViewHolder.complementWallpaperCard;
            CardView cardView8 = complementViewHolder.colorWallpaperCard;
            CardView cardView9 = complementViewHolder.saveCard;
            CardView cardView10 = complementViewHolder.shareCard;
            // Visibility 4 is INVISIBLE, not GONE, so the hidden cards keep their space and the
            // captured layout does not shift.
            cardView6.setVisibility(4);
            cardView10.setVisibility(4);
            cardView9.setVisibility(4);
            cardView8.setVisibility(4);
            cardView7.setVisibility(4);
            View itemView2 = complementViewHolder.itemView;
            // The snapshot spans the whole item view, which needs a nonzero laid-out width and
            // height.
            Bitmap createBitmap = Bitmap.createBitmap(itemView2.getWidth(), itemView2.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(createBitmap);
            // Draws the view tree, with the cards already invisible, into createBitmap. The width
            // comes from getWidth and the height from getMeasuredHeight.
            itemView2.draw(canvas);
            // The cards are restored as soon as the snapshot exists, before the overlay is
            // composed and shared.
            complementViewHolder.deleteCard.setVisibility(0);
            cardView10.setVisibility(0);
            cardView9.setVisibility(0);
            cardView8.setVisibility(0);
            cardView7.setVisibility(0);
            PaletteAdapter adapter3 = this.adapter;
            // Decodes a bundled drawable by resource id. Dividing by 1.5 and truncating scales
            // each side to two thirds, so 300 x 90 becomes 200 x 60.
            Bitmap decodeResource = BitmapFactory.decodeResource(adapter3.context.getResources(), 2131755011);
            Bitmap createScaledBitmap = Bitmap.createScaledBitmap(decodeResource, (int) (decodeResource.getWidth() / 1.5d), (int) (decodeResource.getHeight() / 1.5d), false);
            // The overlay position comes from colorsCard's height, not the item view's. With a 500
            // px swatch and a 60 px overlay, it is drawn at y=424 of the item snapshot.
            float height = (complementViewHolder.colorsCard.getHeight() - createScaledBitmap.getHeight()) - 16;
            // A second bitmap of the same size receives the snapshot at the origin and then the
            // overlay at x=32 and the computed y, so the overlay sits on top.
            Bitmap createBitmap2 = Bitmap.createBitmap(createBitmap.getWidth(), createBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas2 = new Canvas(createBitmap2);
            canvas2.drawBitmap(createBitmap, 0.0f, 0.0f, null);
            canvas2.drawBitmap(createScaledBitmap, 32.0f, height, null);
            // The composed bitmap is passed to ComplementShareJob, whose body shares it.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ComplementShareJob(adapter3, createBitmap2, null));
        }
    }

    /**
     * This constructor always sets type 0, the share action.
     */
    public ComplementShareSaveListener(ComplementViewHolder complementViewHolder, PaletteAdapter paletteAdapter) {
        this.type = 0;
        this.holder = complementViewHolder;
        this.adapter = paletteAdapter;
    }
}
