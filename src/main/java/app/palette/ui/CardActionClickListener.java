/*
 * Handles clicks on the action cards of a swatch row, and type picks one of three paths. Type 0
 * hides the delete and action cards, draws the preview card into a bitmap, restores the cards,
 * stamps a scaled launcher icon in the lower-left corner and hands the image to a share coroutine
 * on the IO dispatcher. Type 1 shows an interstitial ad and then either calls the adapter's
 * permission listener or saves the preview card, using the same hide-and-restore steps. Any other
 * type removes the holder's item from the adapter's list and refreshes the empty view.
 */
package app.palette.ui;

import com.blogspot.calvotro.colorpalette.R;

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
import androidx.recyclerview.widget.RecyclerView;

import app.saving.ExtractionListener;
import app.saving.PaletteUtilsKt;

public final class CardActionClickListener implements View.OnClickListener {
    // Selects which action onClick performs
    public final int type;
    /**
     * Supplies the context, the hideLabels flag, the item list and both listeners that onClick
     * reads.
     */
    public final ColorAdapter adapter;
    /**
     * Row whose cards are hidden, drawn or removed; its adapter position is read only when a click
     * happens.
     */
    public final PaletteViewHolder holder;

    /**
     * Fixes type to 1, so a listener built this way always takes the save path.
     */
    public CardActionClickListener(ColorAdapter colorAdapter, PaletteViewHolder holder) {
        this.type = 1;
        this.adapter = colorAdapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                PaletteViewHolder holder = this.holder;
                // The delete and action cards are hidden before drawing, so the snapshot shows the
                // preview card without them.
                holder.deleteCard.setVisibility(View.INVISIBLE);
                View wallpaperCard = holder.wallpaperCard;
                wallpaperCard.setVisibility(View.INVISIBLE);
                View shareCard = holder.shareCard;
                shareCard.setVisibility(View.INVISIBLE);
                View saveCard = holder.saveCard;
                saveCard.setVisibility(View.INVISIBLE);
                CardView previewCard = holder.previewCard;
                // The bitmap is sized from the card's current width and measured height;
                // Bitmap.createBitmap throws if either is zero, as for a card not yet laid out.
                Bitmap snapshot = Bitmap.createBitmap(previewCard.getWidth(), previewCard.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(snapshot);
                previewCard.draw(canvas);
                ColorAdapter colorAdapter = this.adapter;
                // The delete card comes back only when labels are not hidden. This keeps the
                // hidden-labels state across the snapshot.
                if (!colorAdapter.hideLabels) {
                    holder.deleteCard.setVisibility(View.VISIBLE);
                }
                wallpaperCard.setVisibility(View.VISIBLE);
                shareCard.setVisibility(View.VISIBLE);
                saveCard.setVisibility(View.VISIBLE);
                Bitmap appIcon = BitmapFactory.decodeResource(colorAdapter.context.getResources(), R.mipmap.ic_launcher_round);
                // Scales the icon to two thirds by dividing each side by 1.5 and truncating, e.g.
                // 144 x 144 becomes 96 x 96.
                Bitmap scaledIcon = Bitmap.createScaledBitmap(appIcon, (int) (appIcon.getWidth() / 1.5d), (int) (appIcon.getHeight() / 1.5d), false);
                // Puts the icon's top edge 16 pixels above the card's bottom; with a 400-pixel
                // card and a 96-pixel icon, iconTop = 400 - 96 - 16 = 288.
                float iconTop = (previewCard.getHeight() - scaledIcon.getHeight()) - 16.0f;
                // A second bitmap of the snapshot's size receives the snapshot first and then the
                // icon on top, 32 pixels from the left edge.
                Bitmap sharedImage = Bitmap.createBitmap(snapshot.getWidth(), snapshot.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas sharedCanvas = new Canvas(sharedImage);
                sharedCanvas.drawBitmap(snapshot, 0.0f, 0.0f, null);
                sharedCanvas.drawBitmap(scaledIcon, 32.0f, iconTop, null);
                // The composed bitmap is passed to ColorSwatchShareJob, whose body shares it.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ColorSwatchShareJob(colorAdapter, sharedImage, null));
                return;
            case 1:
                ColorAdapter colorAdapter2 = this.adapter;
                Context context = colorAdapter2.context;
                PaletteUtilsKt.showInterstitialAd(context);
                // The card is saved only when hasStoragePermission returns false. Otherwise only
                // permissionListener.onFinished() is called (it asks for the permission).
                if (PaletteUtilsKt.hasStoragePermission(context)) {
                    colorAdapter2.permissionListener.onFinished();
                } else {
                    PaletteViewHolder savedHolder = this.holder;
                    View hiddenDelete = savedHolder.deleteCard;
                    View hiddenSave = savedHolder.saveCard;
                    View hiddenShare = savedHolder.shareCard;
                    View hiddenWallpaper = savedHolder.wallpaperCard;
                    hiddenDelete.setVisibility(View.INVISIBLE);
                    hiddenWallpaper.setVisibility(View.INVISIBLE);
                    hiddenShare.setVisibility(View.INVISIBLE);
                    hiddenSave.setVisibility(View.INVISIBLE);
                    CardView savedCard = savedHolder.previewCard;
                    // Called between the hide and restore steps, so the cards stay invisible for
                    // the whole save call.
                    PaletteUtilsKt.saveViewAsImage(context, savedCard, savedCard);
                    if (!colorAdapter2.hideLabels) {
                        savedHolder.deleteCard.setVisibility(View.VISIBLE);
                    }
                    hiddenWallpaper.setVisibility(View.VISIBLE);
                    hiddenShare.setVisibility(View.VISIBLE);
                    hiddenSave.setVisibility(View.VISIBLE);
                }
                return;
            default:
                // NO_POSITION means the holder has no current adapter position, and the early
                // return keeps remove from being called with -1.
                int adapterPosition = this.holder.getAdapterPosition();
                if (adapterPosition == RecyclerView.NO_POSITION) return;
                ColorAdapter colorAdapter3 = this.adapter;
                // The list is changed before the notify calls so the adapter already reports the
                // new size; the range change then rebinds rows from the removed position onward.
                colorAdapter3.items.remove(adapterPosition);
                colorAdapter3.notifyItemRemoved(adapterPosition);
                colorAdapter3.notifyItemRangeChanged(adapterPosition, colorAdapter3.items.size());
                // The selection listener is optional; when it is null the row is still removed,
                // but no empty view is updated.
                ExtractionListener selectionListener = colorAdapter3.selectionListener;
                if (selectionListener != null) {
                    selectionListener.updateEmptyView();
                    return;
                }
                return;
        }
    }

    /**
     * Type 0 shares, type 1 saves and any other value deletes.
     */
    public CardActionClickListener(PaletteViewHolder holder, ColorAdapter colorAdapter, int type) {
        this.type = type;
        this.holder = holder;
        this.adapter = colorAdapter;
    }
}
