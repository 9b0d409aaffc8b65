/*
 * Shares or saves a split complement row as an image, with six of its cards hidden. Sharing
 * captures itemView into a bitmap, restores the cards, and draws a scaled round launcher icon over
 * the capture near the bottom of cardTop. It then launches SplitComplementShareJob with the result
 * on the IO dispatcher. Saving calls showInterstitialAd first. If storage permission is held it
 * calls the host's rightCallback; otherwise it hides the same cards and passes the row and cardTop
 * to saveViewAsImage.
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
 * Click handler for a secondary card row. The constructor used fixes the action, because both
 * constructors take the same two objects in opposite order.
 */
public final class SplitComplementShareSaveListener implements View.OnClickListener {
    /**
     * Final, so an instance keeps the action it was built with for every click.
     */
    public final int mode;
    /**
     * Its card fields and itemView are read at click time, so the capture shows the row as it is
     * bound at that moment.
     */
    public final SplitComplementViewHolder holder;
    /**
     * Supplies the context for resources, showInterstitialAd and the permission check, and
     * rightCallback for the save path.
     */
    public final PaletteAdapter host;

    /**
     * The order (holder, adapter) selects mode 0. It captures the row, overlays the scaled image
     * and passes the result to a background coroutine.
     */
    public SplitComplementShareSaveListener(SplitComplementViewHolder splitComplementViewHolder, PaletteAdapter paletteAdapter) {
        this.mode = 0;
        this.holder = splitComplementViewHolder;
        this.host = paletteAdapter;
    }

    /**
     * The order (adapter, holder) selects mode 1. The default branch handles it, so any mode other
     * than 0 behaves the same way.
     */
    public SplitComplementShareSaveListener(PaletteAdapter paletteAdapter, SplitComplementViewHolder splitComplementViewHolder) {
        this.mode = 1;
        this.host = paletteAdapter;
        this.holder = splitComplementViewHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // Hide these cards while the item view is drawn into a bitmap
                SplitComplementViewHolder splitComplementViewHolder = this.holder;
                // The order of hiding does not matter, because nothing is drawn until all six
                // cards are invisible.
                splitComplementViewHolder.cardThird.setVisibility(View.INVISIBLE);
                View firstCard = splitComplementViewHolder.cardFirst;
                firstCard.setVisibility(View.INVISIBLE);
                View secondCard = splitComplementViewHolder.cardSecond;
                secondCard.setVisibility(View.INVISIBLE);
                View fourthCard = splitComplementViewHolder.cardFourth;
                fourthCard.setVisibility(View.INVISIBLE);
                View fifthCard = splitComplementViewHolder.cardFifth;
                fifthCard.setVisibility(View.INVISIBLE);
                View sixthCard = splitComplementViewHolder.cardSixth;
                sixthCard.setVisibility(View.INVISIBLE);
                // The item view is the root of the capture, so the bitmap covers the whole row,
                // cardTop included.
                View root = splitComplementViewHolder.itemView;
                // The view must already be laid out, because a zero width or height makes
                // createBitmap throw IllegalArgumentException. Hiding, drawing and restoring all
                // run in this one main-thread call, so the hidden cards never reach the screen.
                Bitmap snapshot = Bitmap.createBitmap(root.getWidth(), root.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                // INVISIBLE cards are skipped when drawing but keep their layout space, so the
                // capture shows gaps where they sit instead of a shifted layout.
                root.draw(new Canvas(snapshot));
                // Restoring sets VISIBLE outright instead of the earlier value, so all six cards
                // are visible after every share.
                splitComplementViewHolder.cardThird.setVisibility(View.VISIBLE);
                firstCard.setVisibility(View.VISIBLE);
                secondCard.setVisibility(View.VISIBLE);
                fourthCard.setVisibility(View.VISIBLE);
                fifthCard.setVisibility(View.VISIBLE);
                sixthCard.setVisibility(View.VISIBLE);
                PaletteAdapter paletteAdapter = this.host;
                // decodeResource scales the icon for the device's density, so its pixel size, and
                // with it the scaled size below, varies between devices.
                Bitmap decodeResource = BitmapFactory.decodeResource(paletteAdapter.context.getResources(), R.mipmap.ic_launcher_round);
                // Each side is divided by 1.5 and truncated, so a 301x150 image becomes 200x100. A
                // side under 2 pixels scales to 0 and throws.
                Bitmap scaled = Bitmap.createScaledBitmap(decodeResource, (int) (decodeResource.getWidth() / 1.5d), (int) (decodeResource.getHeight() / 1.5d), false);
                // The scaled image is drawn just above the bottom edge of the top card
                float height = (splitComplementViewHolder.cardTop.getHeight() - scaled.getHeight()) - 8;
                // The composite has the snapshot's size, and drawing the image second puts it over
                // the captured row. With a 240 px card and a 100 px image, y = 240 - 100 - 8 =
                // 132. The card's height is used, not its top, so the image lines up only while
                // cardTop starts at the top of the item view. A negative y clips the image's top.
                Bitmap createBitmap = Bitmap.createBitmap(snapshot.getWidth(), snapshot.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(createBitmap);
                canvas.drawBitmap(snapshot, 0.0f, 0.0f, null);
                // x is 0, so the icon sits flush with the left edge of the row.
                canvas.drawBitmap(scaled, 0.0f, height, null);
                // The composite belongs to the coroutine from here on. The click returns before
                // the IO dispatcher runs it.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SplitComplementShareJob(paletteAdapter, createBitmap, null));
                return;
            default:
                // The save path builds no bitmap of its own. All capture work goes through
                // saveViewAsImage.
                PaletteAdapter adapter = this.host;
                Context context = adapter.context;
                // This call comes before the permission check, so both outcomes go through it.
                PaletteUtilsKt.showInterstitialAd(context);
                // With permission held, only the adapter's callback runs and no capture happens
                // here.
                if (PaletteUtilsKt.hasStoragePermission(context)) {
                    // This return skips the hide and restore steps, so the cards are left as they
                    // were.
                    adapter.rightCallback.onFinished();
                    return;
                }
                // The six cards are held in locals, so the same references are used to hide them
                // and to restore them.
                SplitComplementViewHolder cardHolder = this.holder;
                View thirdView = cardHolder.cardThird;
                View sixthView = cardHolder.cardSixth;
                View fifthView = cardHolder.cardFifth;
                View fourthView = cardHolder.cardFourth;
                View secondView = cardHolder.cardSecond;
                View firstView = cardHolder.cardFirst;
                // This uses the same hide, capture, restore order as mode 0. cardTop is the one
                // card left visible, and it is passed along with the item view.
                thirdView.setVisibility(View.INVISIBLE);
                firstView.setVisibility(View.INVISIBLE);
                secondView.setVisibility(View.INVISIBLE);
                fourthView.setVisibility(View.INVISIBLE);
                fifthView.setVisibility(View.INVISIBLE);
                sixthView.setVisibility(View.INVISIBLE);
                View itemView = cardHolder.itemView;
                // This Kotlin null check guards the non-null itemView parameter of
                // saveViewAsImage, and a null value throws before the call.
                Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
                PaletteUtilsKt.saveViewAsImage(context, itemView, cardHolder.cardTop);
                // The cards are restored only after saveViewAsImage returns, in the same order
                // they were hidden.
                thirdView.setVisibility(View.VISIBLE);
                firstView.setVisibility(View.VISIBLE);
                secondView.setVisibility(View.VISIBLE);
                fourthView.setVisibility(View.VISIBLE);
                fifthView.setVisibility(View.VISIBLE);
                sixthView.setVisibility(View.VISIBLE);
                return;
        }
    }
}
