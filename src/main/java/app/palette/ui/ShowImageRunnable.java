package app.palette.ui;

import android.widget.ImageView;
import android.widget.ProgressBar;

/**
 * Shows the loaded image and hides its progress bar (0 is View.VISIBLE, 8 is View.GONE). Every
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
                this.image.setVisibility(0);
                this.progress.setVisibility(8);
                return;
            case 1:
                this.image.setVisibility(0);
                this.progress.setVisibility(8);
                return;
            default:
                this.image.setVisibility(0);
                this.progress.setVisibility(8);
                return;
        }
    }
}
