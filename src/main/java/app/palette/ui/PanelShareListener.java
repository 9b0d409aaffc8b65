/*
 * Handles the share and save buttons of a palette row, and the constructor's argument order fixes
 * the mode. Mode 0 hides the share, save and wallpaper cards, and the delete card when hideLabels
 * is true. It draws the row into a bitmap, shows the cards again, overlays a scaled launcher icon
 * and launches GradientShareJob on the IO dispatcher. Mode 1 shows an interstitial ad. If
 * hasStoragePermission returns true, only permissionListener.onFinished runs. Otherwise it hides
 * the same cards, passes the row to saveViewAsImage and shows them again.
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

import app.saving.PaletteUtilsKt;
import com.blogspot.calvotro.colorpalette.R;

public final class PanelShareListener implements View.OnClickListener {
    // 0: render the panel with the app icon and hand it to GradientShareJob, otherwise save the panel as an image
    public final int mode;
    public final ColorViewHolder holder;
    public final ColorAdapter adapter;

    /**
     * Holder-then-adapter order gives mode 0, the share path.
     */
    public PanelShareListener(ColorViewHolder colorViewHolder, ColorAdapter colorAdapter) {
        this.mode = 0;
        this.holder = colorViewHolder;
        this.adapter = colorAdapter;
    }

    /**
     * Adapter-then-holder order gives mode 1, which reaches the save path.
     */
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
                View cardView = colorViewHolder.shareCard;
                View cardView2 = colorViewHolder.deleteCard;
                // The cards are hidden only for the single draw below, and each one is made
                // visible again right after it.
                cardView.setVisibility(View.INVISIBLE);
                View cardView3 = colorViewHolder.saveCard;
                cardView3.setVisibility(View.INVISIBLE);
                View cardView4 = colorViewHolder.wallpaperCard;
                cardView4.setVisibility(View.INVISIBLE);
                // hideLabels is read once so that hiding and restoring deleteCard agree.
                // When it is false, deleteCard stays in the image.
                boolean hideLabels = colorAdapter.hideLabels;
                if (hideLabels) {
                    cardView2.setVisibility(View.INVISIBLE);
                }
                // Needs a laid-out item, because createBitmap rejects a zero width or height.
                // INVISIBLE keeps the layout size unchanged during the draw.
                int width = colorViewHolder.itemView.getWidth();
                int measuredHeight = colorViewHolder.itemView.getMeasuredHeight();
                Bitmap.Config config = Bitmap.Config.ARGB_8888;
                Bitmap snapshot = Bitmap.createBitmap(width, measuredHeight, config);
                colorViewHolder.itemView.draw(new Canvas(snapshot));
                cardView.setVisibility(View.VISIBLE);
                cardView3.setVisibility(View.VISIBLE);
                cardView4.setVisibility(View.VISIBLE);
                if (hideLabels) {
                    cardView2.setVisibility(View.VISIBLE);
                }
                Bitmap appIcon = BitmapFactory.decodeResource(colorAdapter.context.getResources(), R.mipmap.ic_launcher_round);
                // Each side is divided by 1.5 and truncated, so a 144 by 144 icon becomes 96 by
                // 96. Passing false turns off filtering.
                Bitmap scaledIcon = Bitmap.createScaledBitmap(appIcon, (int) (appIcon.getWidth() / 1.5d), (int) (appIcon.getHeight() / 1.5d), false);
                // The icon top is colorsCard height minus icon height minus 8. For example, 400 -
                // 96 - 8 = 296, drawn at x = 0.
                float iconTop = (colorViewHolder.colorsCard.getHeight() - scaledIcon.getHeight()) - 8;
                // A second bitmap the same size as the snapshot holds the result: first the
                // snapshot at the origin, then the icon drawn over it.
                Bitmap sharedImage = Bitmap.createBitmap(snapshot.getWidth(), snapshot.getHeight(), config);
                Canvas canvas = new Canvas(sharedImage);
                canvas.drawBitmap(snapshot, 0.0f, 0.0f, null);
                canvas.drawBitmap(scaledIcon, 0.0f, iconTop, null);
                // The job runs in a new scope on the IO dispatcher, so onClick returns before the
                // sharing work runs.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GradientShareJob(colorAdapter, sharedImage, null));
                return;
            default:
                ColorAdapter rowAdapter = this.adapter;
                ColorViewHolder rowHolder = this.holder;
                Context context = rowAdapter.context;
                boolean hideLabelsOnSave = rowAdapter.hideLabels;
                PaletteUtilsKt.showInterstitialAd(context);
                // When the check returns true, nothing is hidden or saved here, and only the
                // listener's onFinished is called.
                if (PaletteUtilsKt.hasStoragePermission(context)) {
                    rowAdapter.permissionListener.onFinished();
                    return;
                }
                View cardView5 = rowHolder.shareCard;
                View cardView6 = rowHolder.deleteCard;
                View cardView7 = rowHolder.wallpaperCard;
                View cardView8 = rowHolder.saveCard;
                cardView5.setVisibility(View.INVISIBLE);
                cardView8.setVisibility(View.INVISIBLE);
                cardView7.setVisibility(View.INVISIBLE);
                if (hideLabelsOnSave) {
                    cardView6.setVisibility(View.INVISIBLE);
                }
                View itemView = rowHolder.itemView;
                // Both the whole item view and the colors card are passed while the cards are
                // hidden. The cards are shown again as soon as this call returns.
                PaletteUtilsKt.saveViewAsImage(context, itemView, rowHolder.colorsCard);
                cardView5.setVisibility(View.VISIBLE);
                cardView8.setVisibility(View.VISIBLE);
                cardView7.setVisibility(View.VISIBLE);
                if (hideLabelsOnSave) {
                    cardView6.setVisibility(View.VISIBLE);
                    return;
                }
                return;
        }
    }
}
