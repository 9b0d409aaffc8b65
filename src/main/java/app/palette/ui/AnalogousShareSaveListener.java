/*
 * Handles the share and save taps on an analogous row. Both paths hide six of the row's cards,
 * capture the item view and then show the cards again, all within one main-thread click. Sharing
 * combines the snapshot with a scaled launcher icon and hands the new bitmap to a background
 * coroutine. Saving first shows an ad, then checks storage permission before any capture.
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

import app.saving.PaletteUtilsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler for a primary card row. The constructor used fixes the action, because both
 * constructors take the same two objects in opposite order.
 */
public final class AnalogousShareSaveListener implements View.OnClickListener {
    /**
     * Set once by the constructor chosen. onClick branches on 0 and treats every other value as
     * save.
     */
    public final int mode;
    /**
     * Supplies the cards to hide and the item view to capture.
     */
    public final AnalogousViewHolder holder;
    /**
     * Supplies the context for resources, ads and saving, and rightCallback for the permission
     * branch.
     */
    public final PaletteAdapter host;

    /**
     * The order (holder, adapter) selects mode 0. It captures the row, overlays the scaled image
     * and passes the result to a background coroutine.
     */
    public AnalogousShareSaveListener(AnalogousViewHolder analogousViewHolder, PaletteAdapter paletteAdapter) {
        this.mode = 0;
        this.holder = analogousViewHolder;
        this.host = paletteAdapter;
    }

    /**
     * The order (adapter, holder) selects mode 1. The default branch handles it, so any mode other
     * than 0 behaves the same way.
     */
    public AnalogousShareSaveListener(PaletteAdapter paletteAdapter, AnalogousViewHolder analogousViewHolder) {
        this.mode = 1;
        this.host = paletteAdapter;
        this.holder = analogousViewHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // Hide these cards while the item view is drawn into a bitmap
                AnalogousViewHolder analogousViewHolder = this.holder;
                // INVISIBLE keeps each card's space, so the item view keeps its size and layout
                // for the capture.
                analogousViewHolder.cardFirst.setVisibility(View.INVISIBLE);
                View topCard = analogousViewHolder.cardTop;
                topCard.setVisibility(View.INVISIBLE);
                View middleCard = analogousViewHolder.cardMiddle;
                middleCard.setVisibility(View.INVISIBLE);
                View secondCard = analogousViewHolder.cardSecond;
                secondCard.setVisibility(View.INVISIBLE);
                View thirdCard = analogousViewHolder.cardThird;
                thirdCard.setVisibility(View.INVISIBLE);
                View fourthCard = analogousViewHolder.cardFourth;
                fourthCard.setVisibility(View.INVISIBLE);
                // The row is captured at its current width and measured height, so the bitmap
                // matches the row as laid out.
                View root = analogousViewHolder.itemView;
                // A zero width or height makes createBitmap throw IllegalArgumentException. The
                // cards are restored within this same main-thread call, so the hidden state is
                // never shown.
                Bitmap snapshot = Bitmap.createBitmap(root.getWidth(), root.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                // draw renders the views' current visibility straight into the bitmap without
                // waiting for a frame, which is why the restore can follow at once.
                root.draw(new Canvas(snapshot));
                // Cards are shown again in the order they were hidden. A card left out here would
                // stay invisible on screen.
                analogousViewHolder.cardFirst.setVisibility(View.VISIBLE);
                topCard.setVisibility(View.VISIBLE);
                middleCard.setVisibility(View.VISIBLE);
                secondCard.setVisibility(View.VISIBLE);
                thirdCard.setVisibility(View.VISIBLE);
                fourthCard.setVisibility(View.VISIBLE);
                PaletteAdapter paletteAdapter = this.host;
                // The round launcher mipmap is decoded fresh on every share tap.
                Bitmap decodeResource = BitmapFactory.decodeResource(paletteAdapter.context.getResources(), R.mipmap.ic_launcher_round);
                // Each side is divided by 1.5 and truncated, so 301x150 becomes 200x100. A side
                // under 2 pixels scales to 0 and throws.
                Bitmap scaled = Bitmap.createScaledBitmap(decodeResource, (int) (decodeResource.getWidth() / 1.5d), (int) (decodeResource.getHeight() / 1.5d), false);
                // The scaled image is drawn just above the bottom edge of the bottom card
                float height = (analogousViewHolder.cardBottom.getHeight() - scaled.getHeight()) - 8;
                // With a 240 px card and a 100 px image, y = 132. The y comes from cardBottom's
                // height, not its position in the item view. A negative y clips the image's top.
                Bitmap createBitmap = Bitmap.createBitmap(snapshot.getWidth(), snapshot.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(createBitmap);
                // The snapshot fills the new bitmap from its origin, so both are the same size and
                // the icon is layered on top.
                canvas.drawBitmap(snapshot, 0.0f, 0.0f, null);
                // x is 0, so the icon sits at the left edge of the composite.
                canvas.drawBitmap(scaled, 0.0f, height, null);
                // The composite belongs to the coroutine from here on. The click returns before
                // the IO dispatcher runs it.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShareBitmapSuspendLambda(paletteAdapter, createBitmap, null));
                return;
            default:
                PaletteAdapter adapter = this.host;
                Context context = adapter.context;
                // This call comes before the permission check, so both outcomes go through it.
                PaletteUtilsKt.showInterstitialAd(context);
                // With permission held, only the adapter's callback runs and no capture happens.
                if (PaletteUtilsKt.hasStoragePermission(context)) {
                    adapter.rightCallback.onFinished();
                    return;
                }
                AnalogousViewHolder cardHolder = this.holder;
                View firstView = cardHolder.cardFirst;
                View fourthView = cardHolder.cardFourth;
                View thirdView = cardHolder.cardThird;
                View secondView = cardHolder.cardSecond;
                View middleView = cardHolder.cardMiddle;
                View topView = cardHolder.cardTop;
                // This uses the same hide, capture, restore order as mode 0. cardBottom stays
                // visible and is passed with the item view.
                firstView.setVisibility(View.INVISIBLE);
                topView.setVisibility(View.INVISIBLE);
                middleView.setVisibility(View.INVISIBLE);
                secondView.setVisibility(View.INVISIBLE);
                thirdView.setVisibility(View.INVISIBLE);
                fourthView.setVisibility(View.INVISIBLE);
                View itemView = cardHolder.itemView;
                // itemView is set by RecyclerView.ViewHolder's constructor, which refuses null, so
                // this check passes for any built holder.
                Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
                // The cards are shown again only after this call returns, so they stay hidden for
                // all the work it does on this thread.
                PaletteUtilsKt.saveViewAsImage(context, itemView, cardHolder.cardBottom);
                firstView.setVisibility(View.VISIBLE);
                topView.setVisibility(View.VISIBLE);
                middleView.setVisibility(View.VISIBLE);
                secondView.setVisibility(View.VISIBLE);
                thirdView.setVisibility(View.VISIBLE);
                fourthView.setVisibility(View.VISIBLE);
                return;
        }
    }
}
