/*
 * Answers two callbacks for one SolidColorsFragment by reading its fields directly.
 * updateEmptyView checks how many items the fragment's adapter holds and reveals noColorsLayout at
 * zero. onFinished builds a one-element permission array chosen by SDK level and hands it to the
 * fragment's permissionLauncher.
 */
package app.palette;

import android.os.Build;
import android.view.View;

import app.saving.ExtractionListener;
import app.saving.FinishedCallback;
import app.palette.ui.PaletteAdapter;

/**
 * Acts on a SolidColorsFragment that must be passed in non-null, because both methods dereference
 * it without checking.
 */
public final class SolidColorsFragmentCallback implements ExtractionListener, FinishedCallback {

    public final SolidColorsFragment fragment;

    public SolidColorsFragmentCallback(SolidColorsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void updateEmptyView() {
        // With one or more items the layout's visibility is left untouched, so a placeholder shown
        // earlier stays visible.
        PaletteAdapter paletteAdapter = fragment.adapter;
        
        // Show the placeholder when no colors are left
        if (paletteAdapter.items.size() == 0) {
            View noColors = fragment.noColorsLayout;
            noColors.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFinished() {
        String[] permissions;
        
        // Android 13 and later ask for media access instead of storage
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{"android.permission.READ_MEDIA_IMAGES"};
        } else {
            permissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
        }
        
        // Each request asks for exactly one permission, picked by SDK level.
        fragment.permissionLauncher.launch(permissions);
    }
}
