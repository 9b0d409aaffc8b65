/*
 * Callbacks for GradientColorsFragment: one requests a storage or image permission, the other
 * reveals the empty-state view.
 */
package app.palette;

import android.os.Build;
import android.view.View;

import app.palette.ui.ColorAdapter;
import app.saving.ExtractionListener;
import app.saving.FinishedCallback;

public final class GradientEmptyCallback implements ExtractionListener, FinishedCallback {
    public final GradientColorsFragment fragment;

    public GradientEmptyCallback(GradientColorsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFinished() {
        // From API level TIRAMISU on it asks for READ_MEDIA_IMAGES; below that, for
        // WRITE_EXTERNAL_STORAGE.
        fragment.permissionLauncher.launch(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? new String[]{"android.permission.READ_MEDIA_IMAGES"}
                : new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"});
    }

    @Override
    public void updateEmptyView() {
        ColorAdapter adapter = fragment.adapter;
        // Only shows the container; nothing here hides it again, and a null adapter fails.
        if (adapter.items.size() == 0) {
            fragment.container.setVisibility(View.VISIBLE);
        }
    }
}
