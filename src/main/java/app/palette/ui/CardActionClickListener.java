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
import androidx.recyclerview.widget.RecyclerView;

import app.saving.ExtractionListener;
import app.saving.PaletteUtilsKt;

/**
 * Handles one palette card action. The type field picks the action: 0 shares a snapshot with an
 * overlay image, 1 saves the card, and any other value removes the item.
 */
public final class CardActionClickListener implements View.OnClickListener {
    // Selects which action onClick performs
    public final int type;
    public final ColorAdapter adapter;
    public final PaletteViewHolder holder;

    /**
     * This constructor always sets type 1, the save action.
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
                // The swatch and shade cards are hidden before drawing, so the snapshot shows the
                // preview card without them.
                holder.swatchCard.setVisibility(4);
                View view2 = holder.shadeThreeCard;
                view2.setVisibility(4);
                View view3 = holder.shadeTwoCard;
                view3.setVisibility(4);
                View view4 = holder.shadeOneCard;
                view4.setVisibility(4);
                CardView cardView = holder.previewCard;
                // Bitmap.createBitmap throws if the width or height is zero, so the preview card
                // must already be laid out. Height comes from getMeasuredHeight while width comes
                // from getWidth.
                Bitmap createBitmap = Bitmap.createBitmap(cardView.getWidth(), cardView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(createBitmap);
                cardView.draw(canvas);
                ColorAdapter colorAdapter = this.adapter;
                // The swatch card comes back only when labels are not hidden. This keeps the
                // hidden-labels state across the snapshot.
                if (!colorAdapter.hideLabels) {
                    holder.swatchCard.setVisibility(0);
                }
                view2.setVisibility(0);
                view3.setVisibility(0);
                view4.setVisibility(0);
                Bitmap decodeResource = BitmapFactory.decodeResource(colorAdapter.context.getResources(), 2131755011);
                // The overlay is scaled to two thirds and the int cast truncates. For example,
                // 301x90 becomes 200x60.
                Bitmap createScaledBitmap = Bitmap.createScaledBitmap(decodeResource, (int) (decodeResource.getWidth() / 1.5d), (int) (decodeResource.getHeight() / 1.5d), false);
                // The overlay sits 16 px above the card's bottom edge and 32 px from the left.
                // With a 400 px card and a 60 px overlay, its top is at y=324.
                float height = (cardView.getHeight() - createScaledBitmap.getHeight()) - 16.0f;
                Bitmap createBitmap2 = Bitmap.createBitmap(createBitmap.getWidth(), createBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas2 = new Canvas(createBitmap2);
                canvas2.drawBitmap(createBitmap, 0.0f, 0.0f, null);
                canvas2.drawBitmap(createScaledBitmap, 32.0f, height, null);
                // The composed bitmap is passed to ColorSwatchShareJob, whose body shares it.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ColorSwatchShareJob(colorAdapter, createBitmap2, null));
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
                    PaletteViewHolder holder2 = this.holder;
                    View view5 = holder2.swatchCard;
                    View view6 = holder2.shadeOneCard;
                    View view7 = holder2.shadeTwoCard;
                    View view8 = holder2.shadeThreeCard;
                    // These cards stay hidden only until saveViewAsImage returns. They are then
                    // restored in the same order as in the share path.
                    view5.setVisibility(4);
                    view8.setVisibility(4);
                    view7.setVisibility(4);
                    view6.setVisibility(4);
                    CardView cardView2 = holder2.previewCard;
                    PaletteUtilsKt.saveViewAsImage(context, cardView2, cardView2);
                    if (!colorAdapter2.hideLabels) {
                        holder2.swatchCard.setVisibility(0);
                    }
                    view8.setVisibility(0);
                    view7.setVisibility(0);
                    view6.setVisibility(0);
                }
                return;
            default:
                // The holder must still be bound. A position of -1 (RecyclerView.NO_POSITION)
                // would make remove throw.
                int adapterPosition = this.holder.getAdapterPosition();
                if (adapterPosition == RecyclerView.NO_POSITION) return;
                ColorAdapter colorAdapter3 = this.adapter;
                colorAdapter3.items.remove(adapterPosition);
                colorAdapter3.notifyItemRemoved(adapterPosition);
                // Rows from the removed position onward are rebound so they pick up their shifted
                // positions.
                colorAdapter3.notifyItemRangeChanged(adapterPosition, colorAdapter3.items.size());
                ExtractionListener extractionListener = colorAdapter3.selectionListener;
                // selectionListener may be null. In that case the item is still removed, just
                // without a callback.
                if (extractionListener != null) {
                    extractionListener.updateEmptyView();
                    return;
                }
                return;
        }
    }

    /**
     * Takes any type: 0 shares, 1 saves, and anything else removes.
     */
    public CardActionClickListener(PaletteViewHolder paletteViewHolder, ColorAdapter colorAdapter, int i) {
        this.type = i;
        this.holder = paletteViewHolder;
        this.adapter = colorAdapter;
    }
}
