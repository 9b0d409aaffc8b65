/*
 * Connects outside events to AnalogousFragment. onFinished starts the fragment's image-permission
 * request, and updateEmptyView reveals the empty-state view when the adapter holds no items. Both
 * read the fragment's public fields, so updateEmptyView needs adapter and emptyView to be set
 * first.
 */
package app.palette;

import kotlin.jvm.internal.Intrinsics;
import android.os.Build;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import app.palette.ui.PaletteAdapter;
import app.saving.ExtractionListener;
import app.saving.FinishedCallback;

public final class AnalogousFragmentCallback implements ExtractionListener, FinishedCallback {
    public final AnalogousFragment fragment;

    public AnalogousFragmentCallback(AnalogousFragment analogousLoader) {
        this.fragment = analogousLoader;
    }

    @Override
    public void onFinished() {
        ActivityResultLauncher launcher = this.fragment.permissionLauncher;
        String[] permissions;
        // From API 33 (TIRAMISU) the media-image read permission is requested, and older releases
        // get storage-write. The outcome reaches AnalogousPermissionHandler through the launcher.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{"android.permission.READ_MEDIA_IMAGES"};
        } else {
            permissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
        }
        launcher.launch(permissions);
    }

    @Override
    public void updateEmptyView() {
        AnalogousFragment analogousFragment = this.fragment;
        PaletteAdapter adapter = analogousFragment.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // This only shows the empty view. Nothing here hides it again once items exist.
        if (adapter.items.size() == 0) {
            View view = analogousFragment.emptyView;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("noColors");
                throw null;
            }
            view.setVisibility(View.VISIBLE);
        }
    }
}
