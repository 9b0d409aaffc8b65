/*
 * Reads the adapter, noColorsLayout and permissionLauncher fields of one SplitComplementFragment
 * directly. onFinished picks a single permission by SDK level and launches it. updateEmptyView
 * looks at the adapter's item count. updateEmptyView checks its two fields through Intrinsics, so
 * it throws UninitializedPropertyAccessException while either is still null; onFinished reads
 * permissionLauncher with no such check.
 */
package app.palette;

import android.os.Build;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.palette.ui.PaletteAdapter;
import app.saving.ExtractionListener;
import app.saving.FinishedCallback;
import kotlin.jvm.internal.Intrinsics;

/**
 * Callbacks for SplitComplementFragment. They ask for storage access through its launcher and show
 * its empty-state layout when the adapter holds no items.
 */
public final class SplitComplementFragmentCallback implements ExtractionListener, FinishedCallback {
    public final SplitComplementFragment fragment;

    public SplitComplementFragmentCallback(SplitComplementFragment splitComplementFragment) {
        this.fragment = splitComplementFragment;
    }

    @Override
    public void onFinished() {
        String[] strArr;
        // From API 33 image access is requested as READ_MEDIA_IMAGES. Older versions ask for
        // WRITE_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            strArr = new String[]{"android.permission.READ_MEDIA_IMAGES"};
        } else {
            strArr = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
        }
        this.fragment.permissionLauncher.launch(strArr);
    }

    @Override
    public void updateEmptyView() {
        SplitComplementFragment splitComplementFragment = this.fragment;
        PaletteAdapter paletteAdapter = splitComplementFragment.adapter;
        if (paletteAdapter == null) {
            // The Intrinsics call always throws, so the throw null after it is never reached; it
            // only tells Java that this branch ends.
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // This only ever makes the layout visible; it never hides it.
        if (paletteAdapter.items.size() == 0) {
            ConstraintLayout noColorsLayout = splitComplementFragment.noColorsLayout;
            if (noColorsLayout == null) {
                // The message names the property "noColors", not the Java field noColorsLayout, so
                // that is the name a stack trace shows.
                Intrinsics.throwUninitializedPropertyAccessException("noColors");
                throw null;
            }
            noColorsLayout.setVisibility(View.VISIBLE);
        }
    }
}
