/*
 * Gives several screens one callback object whose kind picks the action. The actions are launching
 * the storage permission request from one of two fragments, showing an empty-state view once a
 * list runs out, or posting the share sheet's close to the main thread. Each method ignores kinds
 * it has no case for, so a call with another owner's kind does nothing.
 */
package app.callbacks;

import android.os.Handler;
import android.os.Looper;

import app.palette.ColorPaletteFragment;
import app.palette.ColorPickerFragment;
import app.saving.PaletteUtilsKt;

/**
 * One callback for several owners, told apart by kind: 12 HomeScreen and 13 SplashScreen (remote config updates,
 * read by FirebaseConfigHandler), 16 CustomColorsFragment, 20 the preset gradients, 21 the preset quadrants,
 * 27 the harmony card's share sheet.
 */
public final class ColorSelectionListener {
    public final int kind;
    public final Object target;

    public ColorSelectionListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** Asks for the storage permission through the owner's launcher. */
    public final void requestPermission() {
        // Only 20 and 21 launch. The permissions array is fetched from
        // PaletteUtilsKt.getStoragePermissions on every call.
        switch (kind) {
            case 20:
                ((ColorPickerFragment) target).launcher.launch(PaletteUtilsKt.getStoragePermissions());
                break;
            case 21:
                ((ColorPaletteFragment) target).permissionLauncher.launch(PaletteUtilsKt.getStoragePermissions());
                break;
        }
    }

    /** A saved list changed: 18 the custom palettes, 19 the palettes tab shows its empty view once the list is empty. */
    public final void updateEmptyView() {
        switch (kind) {
            case 18: {
                app.palette.CustomPalettesFragment fragment = (app.palette.CustomPalettesFragment) target;
                // This only ever shows the view; nothing here hides it again when items return.
                if (fragment.adapter.list.isEmpty()) fragment.container.setVisibility(android.view.View.VISIBLE);
                break;
            }
            case 19: {
                app.palette.PalettesFragment fragment = (app.palette.PalettesFragment) target;
                if (fragment.adapter.list.isEmpty()) fragment.container.setVisibility(android.view.View.VISIBLE);
                break;
            }
            case 16: {
                // The custom colours tab: with no colour left its hint comes back and the sheet button goes.
                app.extract.CustomColorsFragment fragment = (app.extract.CustomColorsFragment) target;
                if (fragment.list.isEmpty()) {
                    fragment.noCustomColorsLayout.setVisibility(android.view.View.VISIBLE);
                    fragment.sheetButton.setVisibility(android.view.View.GONE);
                }
                break;
            }
        }
    }

    /** The image is shared: the sheet closes and its share button comes back, on the main thread. */
    public final void onFinished() {
        if (kind == 27) {
            // A new main-looper Handler is made per call. DispatchRunnable kind 4 with the same
            // target then runs on the UI thread, whichever thread called onFinished.
            new Handler(Looper.getMainLooper()).post(new DispatchRunnable(4, target));
        }
    }
}
