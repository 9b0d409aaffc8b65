/*
 * Reacts to a finished load by hiding a progress bar and showing its image: onCompleted builds a
 * ShowImageRunnable from the stored image and progress bar and posts it through the card, so the
 * view changes run on the card's UI thread rather than on the calling thread.
 */
package app.palette.ui;

import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;

import app.saving.CompletedCallback;

public final class ImageLoaderCallback implements CompletedCallback {
    public final int type;
    public final CardView card;
    public final ImageView image;
    public final ProgressBar progress;

    public ImageLoaderCallback(CardView card, ImageView image, ProgressBar progress, int type) {
        this.type = type;
        this.card = card;
        this.image = image;
        this.progress = progress;
    }

    @Override
    public final void onCompleted() {
        // Types 0 and 1 pass through unchanged and any other value becomes 2, so type 5 posts a
        // runnable with type 2.
        switch (type) {
            case 0:
                {
                    ShowImageRunnable runnable = new ShowImageRunnable(this.image, this.progress, 0);
                    this.card.post(runnable);
                    return;
                }
            case 1:
                {
                    ShowImageRunnable runnable = new ShowImageRunnable(this.image, this.progress, 1);
                    this.card.post(runnable);
                    return;
                }
            default:
                {
                    ShowImageRunnable runnable = new ShowImageRunnable(this.image, this.progress, 2);
                    this.card.post(runnable);
                    return;
                }
        }
    }
}
