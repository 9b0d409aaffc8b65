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
import android.graphics.Paint;
import android.view.View;

import androidx.cardview.widget.CardView;

import app.palette.TriadicFragmentCallback;
import app.saving.PaletteUtilsKt;
import com.blogspot.calvotro.colorpalette.R;

/**
 * Click handler for a palette card. Which constructor is called fixes the mode, so one holder and
 * adapter pair can drive two buttons.
 */
public final class TriadicShareSaveListener implements View.OnClickListener {
    // 0: render the card with the app icon and hand it to BitmapSaver, otherwise save the card as an image
    public final int mode;
    public final PaletteAdapter adapter;
    public final TriadicViewHolder holder;

    /**
     * Putting the holder first selects mode 0. The overload below takes the same two types in the
     * other order and selects mode 1.
     */
    public TriadicShareSaveListener(TriadicViewHolder paletteViewHolder2, PaletteAdapter paletteAdapter) {
        this.mode = 0;
        this.holder = paletteViewHolder2;
        this.adapter = paletteAdapter;
    }

    public TriadicShareSaveListener(PaletteAdapter paletteAdapter, TriadicViewHolder paletteViewHolder2) {
        this.mode = 1;
        this.adapter = paletteAdapter;
        this.holder = paletteViewHolder2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                TriadicViewHolder paletteViewHolder2 = this.holder;
                PaletteAdapter paletteAdapter = this.adapter;
                // hide the swatch overlays while the card is drawn into the bitmap
                paletteViewHolder2.swatch3.setVisibility(4);
                CardView cardView = paletteViewHolder2.swatch1;
                cardView.setVisibility(4);
                CardView cardView2 = paletteViewHolder2.swatch2;
                cardView2.setVisibility(4);
                CardView cardView3 = paletteViewHolder2.swatch4;
                cardView3.setVisibility(4);
                CardView cardView4 = paletteViewHolder2.swatch5;
                cardView4.setVisibility(4);
                CardView cardView5 = paletteViewHolder2.swatch6;
                cardView5.setVisibility(4);
                // The item must already be laid out, because createBitmap rejects a zero width or
                // height. The swatches use 4 (INVISIBLE) rather than GONE, so they keep their
                // space and the card does not reflow before the draw.
                int width = paletteViewHolder2.itemView.getWidth();
                int measuredHeight = paletteViewHolder2.itemView.getMeasuredHeight();
                Bitmap.Config config = Bitmap.Config.ARGB_8888;
                Bitmap createBitmap = Bitmap.createBitmap(width, measuredHeight, config);
                paletteViewHolder2.itemView.draw(new Canvas(createBitmap));
                // 0 is VISIBLE. All six swatches come back right after the draw, before the icon
                // work starts.
                paletteViewHolder2.swatch3.setVisibility(0);
                cardView.setVisibility(0);
                cardView2.setVisibility(0);
                cardView3.setVisibility(0);
                cardView4.setVisibility(0);
                cardView5.setVisibility(0);
                Bitmap decodeResource = BitmapFactory.decodeResource(paletteAdapter.context.getResources(), R.mipmap.ic_launcher_round);
                // Scales the icon to two thirds and truncates. For example, 192x192 becomes
                // 128x128 and a 100 px side becomes 66.
                Bitmap createScaledBitmap = Bitmap.createScaledBitmap(decodeResource, (int) (((double) decodeResource.getWidth()) / 1.5d), (int) (((double) decodeResource.getHeight()) / 1.5d), false);
                // This is the icon's top edge: card height minus icon height minus 8 px. For
                // example, 600 - 128 - 8 = 464. With x = 0 the icon sits at the card's lower left.
                float height = (float) ((paletteViewHolder2.card.getHeight() - createScaledBitmap.getHeight()) - 8);
                // This second ARGB_8888 bitmap uses 4 bytes per pixel and matches the first in
                // size. The card is drawn first so the icon lands on top of it.
                Bitmap createBitmap2 = Bitmap.createBitmap(createBitmap.getWidth(), createBitmap.getHeight(), config);
                Canvas canvas = new Canvas(createBitmap2);
                canvas.drawBitmap(createBitmap, 0.0f, 0.0f, (Paint) null);
                canvas.drawBitmap(createScaledBitmap, 0.0f, height, (Paint) null);
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BitmapSaver(paletteAdapter, createBitmap2, null));
                return;
            default:
                PaletteAdapter paletteAdapter2 = this.adapter;
                TriadicViewHolder paletteViewHolder22 = this.holder;
                Context context = paletteAdapter2.context;
                PaletteUtilsKt.showInterstitialAd(context);
                // When this returns true, only the callback runs. Nothing is hidden or saved on
                // this path.
                if (PaletteUtilsKt.hasStoragePermission(context)) {
                    ((TriadicFragmentCallback) paletteAdapter2.rightCallback).onFinished();
                    return;
                }
                CardView cardView6 = paletteViewHolder22.swatch3;
                CardView cardView7 = paletteViewHolder22.swatch6;
                CardView cardView8 = paletteViewHolder22.swatch5;
                CardView cardView9 = paletteViewHolder22.swatch4;
                CardView cardView10 = paletteViewHolder22.swatch2;
                CardView cardView11 = paletteViewHolder22.swatch1;
                cardView6.setVisibility(4);
                cardView11.setVisibility(4);
                cardView10.setVisibility(4);
                cardView9.setVisibility(4);
                cardView8.setVisibility(4);
                cardView7.setVisibility(4);
                View view2 = paletteViewHolder22.itemView;
                CardView cardView12 = paletteViewHolder22.card;
                // Keeps the same hide, render and restore order as mode 0. saveViewAsImage gets
                // both the item view and the card.
                PaletteUtilsKt.saveViewAsImage(context, view2, cardView12);
                paletteViewHolder22.swatch3.setVisibility(0);
                cardView11.setVisibility(0);
                cardView10.setVisibility(0);
                cardView9.setVisibility(0);
                cardView8.setVisibility(0);
                cardView7.setVisibility(0);
                return;
        }
    }
}
