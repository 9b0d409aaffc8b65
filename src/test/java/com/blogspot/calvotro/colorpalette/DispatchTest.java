/*
 * Checks that a palette holding one custom colour goes straight to a saved image instead of a
 * share flow. The test adds #7B1FA2 through the Custom tab's dialog, opens the share sheet and
 * taps its download button. It then expects a toast, exactly one file in the public Pictures
 * folder under "Color Palette", and the sheet's progress bar hidden again with its icon back.
 */
package com.blogspot.calvotro.colorpalette;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.blogspot.calvotro.colorpalette.activities.ExtractColors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.extract.CustomColorsFragment;
import app.donate.PaletteShareSheet;

/** The merged dispatchers: TaskDispatcher kind 13 gives a palette of fewer than two colours the direct download. */
@RunWith(RobolectricTestRunner.class)
public class DispatchTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void downloadOfAOneColourPaletteWritesIt() {
        // Storage permissions are granted up front so the download does not stop at a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ExtractColors activity = Robolectric.buildActivity(ExtractColors.class).setup().get();
        idle();
        CustomColorsFragment tab = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // tab stays null if the Custom tab is not among the fragments, and the next click then
            // throws NullPointerException.
            if (fragment instanceof CustomColorsFragment) tab = (CustomColorsFragment) fragment;
        }
        // The empty-list hint is what opens the add dialog while the palette has no colours.
        tab.noCustomColorsLayout.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.custom_hex)).setText("#7B1FA2");
        dialog.findViewById(R.id.custom_add).performClick();
        // The dialog is closed so the later clicks reach the fragment's views, not the dialog.
        dialog.dismiss();
        // Measuring and laying out the list lets RecyclerView bind its row for the added colour
        // before the sheet reads the palette.
        tab.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        tab.recyclerView.layout(0, 0, 480, 800);

        tab.sheetButton.performClick();
        idle();
        PaletteShareSheet sheet = null;
        // The sheet is added to the tab's parent fragment manager, so it is looked for there,
        // after the idle that commits it.
        for (Fragment fragment : tab.getParentFragmentManager().getFragments()) {
            if (fragment instanceof PaletteShareSheet) sheet = (PaletteShareSheet) fragment;
        }
        sheet.downloadPalBtn.performClick();
        idle();

        assertEquals("Palette downloaded", ShadowToast.getTextOfLatestToast());
        File[] files = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "Color Palette").listFiles();
        // Exactly one file is expected, so the folder must hold nothing else when the test starts.
        assertEquals(1, files.length);
        assertEquals(View.VISIBLE, sheet.downloadPalIcon.getVisibility());
        assertEquals(View.GONE, sheet.downloadPalPb.getVisibility());
    }
}
