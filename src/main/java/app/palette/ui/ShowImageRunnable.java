/*
 * Posted by ImageLoaderCallback through View.post, so it runs on the UI thread once loading
 * completes and swaps the progress bar for the image.
 */
package app.palette.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

/**
 * Shows the loaded image and hides its progress bar. Every
 * type does the same.
 */
public final class ShowImageRunnable implements Runnable {
    public final int type;
    public final ImageView image;
    public final ProgressBar progress;

    public ShowImageRunnable(ImageView image, ProgressBar progress, int type) {
        this.type = type;
        this.image = image;
        this.progress = progress;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                this.image.setVisibility(View.VISIBLE);
                // GONE, unlike INVISIBLE, also drops the progress bar from layout, so it takes no
                // space once the image shows.
                this.progress.setVisibility(View.GONE);
                return;
            case 1:
                this.image.setVisibility(View.VISIBLE);
                this.progress.setVisibility(View.GONE);
                return;
            default:
                this.image.setVisibility(View.VISIBLE);
                this.progress.setVisibility(View.GONE);
                return;
        }
    }
}
