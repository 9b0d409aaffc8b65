/*
 * Connects outside events to SwatchesFragment. onFinished starts the fragment's permission
 * request, and updateEmptyView reveals the empty-state view when the adapter holds no items. Both
 * work through the fragment's public fields, so updateEmptyView needs adapter and emptyView set
 * before it runs.
 */
package app.palette;

import kotlin.jvm.internal.Intrinsics;
import android.os.Build;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import app.palette.ui.PaletteAdapter;
import app.saving.ExtractionListener;
import app.saving.FinishedCallback;

public final class SwatchesFragmentCallback implements ExtractionListener, FinishedCallback {
    public final SwatchesFragment fragment;

    public SwatchesFragmentCallback(SwatchesFragment swatchesFragment) {
        this.fragment = swatchesFragment;
    }

    @Override
    public void onFinished() {
        ActivityResultLauncher launcher = this.fragment.permissionLauncher;
        String[] permissions;
        // API 33 (TIRAMISU) and newer request media-image read access, and older releases request
        // storage-write. SwatchPermissionHandler receives the result.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{"android.permission.READ_MEDIA_IMAGES"};
        } else {
            permissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
        }
        launcher.launch(permissions);
    }

    @Override
    public void updateEmptyView() {
        SwatchesFragment swatchesFragment = this.fragment;
        PaletteAdapter adapter = swatchesFragment.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // Only reveals the empty view; it is never hidden here when items are present.
        if (adapter.items.size() == 0) {
            View view = swatchesFragment.emptyView;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("noColors");
                throw null;
            }
            view.setVisibility(View.VISIBLE);
        }
    }
}
