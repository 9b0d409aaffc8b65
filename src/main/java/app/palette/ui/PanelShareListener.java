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

import app.palette.GradientEmptyCallback;
import app.saving.PaletteUtilsKt;
import com.blogspot.calvotro.colorpalette.R;

/**
 * Click handler for a color panel. The order of the constructor arguments fixes the mode.
 */
public final class PanelShareListener implements View.OnClickListener {
    // 0: render the panel with the app icon and hand it to SaveBitmapCoroutine, otherwise save the panel as an image
    public final int mode;
    public final ColorViewHolder holder;
    public final ColorAdapter adapter;

    /**
     * Holder first gives mode 0. The overload below, with the adapter first, gives mode 1.
     */
    public PanelShareListener(ColorViewHolder colorViewHolder, ColorAdapter colorAdapter) {
        this.mode = 0;
        this.holder = colorViewHolder;
        this.adapter = colorAdapter;
    }

    public PanelShareListener(ColorAdapter colorAdapter, ColorViewHolder colorViewHolder) {
        this.mode = 1;
        this.adapter = colorAdapter;
        this.holder = colorViewHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ColorViewHolder colorViewHolder = this.holder;
                ColorAdapter colorAdapter = this.adapter;
                View cardView = colorViewHolder.cardFirst;
                View cardView2 = colorViewHolder.cardSeventh;
                cardView.setVisibility(4);
                View cardView3 = colorViewHolder.cardSecond;
                cardView3.setVisibility(4);
                View cardView4 = colorViewHolder.cardSixth;
                cardView4.setVisibility(4);
                // hideLabels is read once into z so that hiding and restoring cardSeventh agree.
                // When it is false, cardSeventh stays in the image.
                boolean z = colorAdapter.hideLabels;
                if (z) {
                    cardView2.setVisibility(4);
                }
                // Needs a laid-out item, because createBitmap rejects a zero width or height. 4 is
                // INVISIBLE, which keeps the layout size unchanged during the draw.
                int width = colorViewHolder.itemView.getWidth();
                int measuredHeight = colorViewHolder.itemView.getMeasuredHeight();
                Bitmap.Config config = Bitmap.Config.ARGB_8888;
                Bitmap createBitmap = Bitmap.createBitmap(width, measuredHeight, config);
                colorViewHolder.itemView.draw(new Canvas(createBitmap));
                cardView.setVisibility(0);
                cardView3.setVisibility(0);
                cardView4.setVisibility(0);
                if (z) {
                    cardView2.setVisibility(0);
                }
                Bitmap decodeResource = BitmapFactory.decodeResource(colorAdapter.context.getResources(), R.mipmap.ic_launcher_round);
                // Two thirds, truncated. For example, 144x144 becomes 96x96.
                Bitmap createScaledBitmap = Bitmap.createScaledBitmap(decodeResource, (int) (((double) decodeResource.getWidth()) / 1.5d), (int) (((double) decodeResource.getHeight()) / 1.5d), false);
                // The icon top is cardThird height minus icon height minus 8. For example, 400 -
                // 96 - 8 = 296, drawn at x = 0.
                float height = (float) ((colorViewHolder.cardThird.getHeight() - createScaledBitmap.getHeight()) - 8);
                Bitmap createBitmap2 = Bitmap.createBitmap(createBitmap.getWidth(), createBitmap.getHeight(), config);
                Canvas canvas = new Canvas(createBitmap2);
                canvas.drawBitmap(createBitmap, 0.0f, 0.0f, (Paint) null);
                canvas.drawBitmap(createScaledBitmap, 0.0f, height, (Paint) null);
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveBitmapCoroutine(colorAdapter, createBitmap2, null));
                return;
            default:
                ColorAdapter colorAdapter2 = this.adapter;
                ColorViewHolder colorViewHolder2 = this.holder;
                Context context = colorAdapter2.context;
                // Read once, before the ad call. The hide step and the restore step both use this
                // same value.
                boolean z2 = colorAdapter2.hideLabels;
                PaletteUtilsKt.showInterstitialAd(context);
                // On true, only permissionListener's onFinished runs. No card is hidden or saved.
                if (PaletteUtilsKt.hasStoragePermission(context)) {
                    ((GradientEmptyCallback) colorAdapter2.permissionListener).onFinished();
                    return;
                }
                View cardView5 = colorViewHolder2.cardFirst;
                View cardView6 = colorViewHolder2.cardSeventh;
                View cardView7 = colorViewHolder2.cardSixth;
                View cardView8 = colorViewHolder2.cardSecond;
                cardView5.setVisibility(4);
                cardView8.setVisibility(4);
                cardView7.setVisibility(4);
                if (z2) {
                    cardView6.setVisibility(4);
                }
                View view2 = colorViewHolder2.itemView;
                PaletteUtilsKt.saveViewAsImage(context, view2, colorViewHolder2.cardThird);
                cardView5.setVisibility(0);
                cardView8.setVisibility(0);
                cardView7.setVisibility(0);
                if (z2) {
                    cardView6.setVisibility(0);
                    return;
                }
                return;
        }
    }
}
