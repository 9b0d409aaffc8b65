/*
 * Drives PaletteShareSheet under Robolectric. Each test builds a host activity, a RecyclerView of
 * coloured rows and a sheet over that list, then clicks the sheet's buttons and checks the toasts,
 * stored preferences, written files and started intents. The helpers must run in a fixed order:
 * list sets the activity's content, the looper is idled so the rows are bound, and only then is
 * the sheet built and shown through the support fragment manager. Some of the sheet's work
 * finishes in the background, so tests wait for it with await, which keeps idling the main looper
 * where results are posted. One test instead opens the sheet from a Harmonizer page and finds it
 * through the fragment manager.
 */
package com.blogspot.calvotro.colorpalette;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.blogspot.calvotro.colorpalette.activities.Harmonizer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Set;

import app.donate.PaletteShareSheet;
import app.palette.fragments.TetradicFragment;
import app.palette.models.ColorCode;

/** Issue 8: the share sheets of an extracted palette (variant 0) and of a harmony card (variant 1). */
@RunWith(RobolectricTestRunner.class)
public class ShareSheetTest {

    /** The list the sheet renders: one coloured row a colour, as an Extract colors tab shows them. */
    private static RecyclerView list(AppCompatActivity activity, ArrayList<ColorCode> colors) {
        RecyclerView rv = new RecyclerView(activity);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View row = new View(parent.getContext());
                // A fixed 40-pixel height gives each row a definite size once laid out, so three
                // colours make a list 120 pixels tall.
                row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 40));
                return new RecyclerView.ViewHolder(row) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // ColorCode.color is used as a packed ARGB int, the same form as Color.RED.
                holder.itemView.setBackgroundColor(colors.get(position).color);
            }

            @Override
            public int getItemCount() {
                return colors.size();
            }
        });
        // The list becomes the activity's whole content. When a test calls paletteSheet a second
        // time, this replaces the first list.
        activity.setContentView(rv);
        return rv;
    }

    private static ArrayList<ColorCode> colors() {
        // Three colours is one more than the two-colour minimum the sheet enforces.
        ArrayList<ColorCode> colors = new ArrayList<>();
        colors.add(new ColorCode(Color.RED));
        colors.add(new ColorCode(Color.GREEN));
        colors.add(new ColorCode(Color.BLUE));
        return colors;
    }

    /** An activity showing a palette list and its share sheet (variant 0, PALETTE). */
    private static PaletteShareSheet paletteSheet(AppCompatActivity activity) {
        return paletteSheet(activity, colors());
    }

    private static PaletteShareSheet paletteSheet(AppCompatActivity activity, ArrayList<ColorCode> colors) {
        RecyclerView rv = list(activity, colors);
        // Idles so the RecyclerView lays out and binds its rows before the sheet is built from it.
        idle();
        // A blank 60 by 40 ARGB bitmap is passed as the palette's image. The save test expects one
        // file in cp_images after saving.
        Bitmap image = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        PaletteShareSheet sheet = new PaletteShareSheet(activity, rv, image, colors, null, null);
        // The sheet is shown with a null tag. Tests that need it later find it by type, not by
        // tag.
        sheet.show(activity.getSupportFragmentManager(), null);
        // Idles so the fragment transaction commits and the sheet's buttons exist before a test
        // clicks them.
        idle();
        return sheet;
    }

    private static AppCompatActivity host() {
        // setup() runs create, start, resume and visible, so the activity can host fragments and
        // dialogs straight away.
        return Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    private static void idle() {
        // Runs the tasks already due on the main looper. Posted work does not run until a test
        // idles the looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (IO coroutines post back to it). */
    private static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Runs at most 100 rounds of 50 ms, about 5 seconds. If the condition never holds, the
        // loop simply ends and the test's own assertions then fail.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            idle();
            Thread.sleep(50);
        }
        // A last idle delivers work posted during the final sleep.
        idle();
    }

    /** Job 1: save opens the name dialog; the palette and its image are stored; a duplicate is refused. */
    @Test
    public void saveStoresPaletteAndRefusesDuplicate() throws Exception {
        AppCompatActivity activity = host();
        PaletteShareSheet sheet = paletteSheet(activity);
        // Save opens a name dialog rather than saving at once, and the latest dialog is taken to
        // be that one.
        sheet.savePalBtn.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText name = dialog.findViewById(R.id.etPaletteTitle);
        assertTrue(name.getText().toString().startsWith("Palette_"));
        name.setText("Sunset");
        dialog.findViewById(R.id.tvSave).performClick();
        // The toast is checked with no idle, so it is shown on the click itself.
        assertEquals("Palette saved.", ShadowToast.getTextOfLatestToast());
        idle();
        // After idling, the sheet is no longer added, so a successful save also dismisses it.
        assertFalse(sheet.isAdded());

        android.content.SharedPreferences prefs = activity.getSharedPreferences(activity.getPackageName(), 0);
        // The count is written in the background. The set and the image folder are read only after
        // the count reaches 1.
        await(() -> prefs.getInt("com.example.colorpalette.palettes_count", 0) == 1);
        Set<String> saved = prefs.getStringSet("com.example.colorpalette.palettes", null);
        File images = activity.getDir("cp_images", 0);
        assertEquals(1, saved.size());
        // Names are stored in quotes inside each set entry, so the check looks for the quoted
        // name.
        assertTrue(saved.iterator().next().contains("\"Sunset\""));
        assertEquals(1, images.list().length);

        // A second sheet over the same colours in the same activity. It is saved under its
        // suggested name, which differs from Sunset, and is still refused.
        PaletteShareSheet again = paletteSheet(activity);
        again.savePalBtn.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSave).performClick();
        assertEquals("Palette already saved!", ShadowToast.getTextOfLatestToast());
    }

    /** Job 2: share renders the list to filesDir/images and sends it; the share button comes back. */
    @Test
    public void shareSendsRenderedPalette() throws Exception {
        AppCompatActivity activity = host();
        PaletteShareSheet sheet = paletteSheet(activity);
        // Sharing finishes in the background, so the test waits until an activity start has been
        // recorded.
        sheet.sharePalBtn.performClick();
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);

        // getNextStartedActivity consumes the intent that was only peeked at in the wait.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals("image/png", intent.getType());
        Uri uri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
        assertNotNull(uri);
        // The image goes out as a content Uri whose authority is the package name followed by
        // .provider.
        assertEquals(activity.getPackageName() + ".provider", uri.getAuthority());
        File[] files = new File(activity.getFilesDir(), "images").listFiles();
        assertEquals(1, files.length);
        // Exactly one PNG file, named color_palette_ followed by digits.
        assertTrue(files[0].getName().matches("color_palette_\\d+\\.png"));
        // After sharing, the icon is visible again and the progress bar is gone, so the button can
        // be used again.
        assertEquals(View.VISIBLE, sheet.sharePalIcon.getVisibility());
        assertEquals(View.GONE, sheet.sharePalPb.getVisibility());
    }

    /** Jobs 1 and 2: a palette of one colour is refused, and the save and share buttons come back. */
    @Test
    public void oneColourIsRefusedAndItsButtonsComeBack() {
        // Copies one element out of the three, since subList alone would only be a view of the
        // larger list.
        ArrayList<ColorCode> one = new ArrayList<>(colors().subList(0, 1));
        PaletteShareSheet sheet = paletteSheet(host(), one);
        // Nothing is awaited or idled here, so the refusal toast and the restored button are both
        // checked right after the click.
        sheet.sharePalBtn.performClick();
        assertEquals("Minimum 2 colors required to save, share or download", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, sheet.sharePalIcon.getVisibility());
        assertEquals(View.GONE, sheet.sharePalPb.getVisibility());
        // Save is refused the same way. Its toast is not checked again, only its icon and progress
        // bar.
        sheet.savePalBtn.performClick();
        assertEquals(View.VISIBLE, sheet.savePalIcon.getVisibility());
        assertEquals(View.GONE, sheet.savePalPb.getVisibility());
    }

    /** Job 3: with the permission, download writes the palette in the stored export format. */
    @Test
    public void downloadWritesStoredFormat() throws Exception {
        AppCompatActivity activity = host();
        // Grants both the media-images permission and the legacy storage permission, whichever of
        // them the sheet checks.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // commit writes at once, so the JPEG format is stored before the sheet is built.
        activity.getSharedPreferences(activity.getPackageName(), 0).edit()
                .putString("com.example.colorpalette.exportformat", "JPEG").commit();
        PaletteShareSheet sheet = paletteSheet(activity);
        sheet.downloadPalBtn.performClick();
        // Waits on the toast text, since the file is written in the background.
        await(() -> "Palette downloaded".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("Palette downloaded", ShadowToast.getTextOfLatestToast());
        File[] files = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "Color Palette").listFiles();
        assertEquals(1, files.length);
        // The stored JPEG format gives a .jpeg extension and a name of 8 digits, an underscore,
        // then 6 digits.
        assertTrue(files[0].getName().matches("color_palette_\\d{8}_\\d{6}\\.jpeg"));
        // Downloading also dismisses the sheet.
        assertFalse(sheet.isAdded());
    }

    /** Job 4: the harmony card's sheet saves the colours, named, where the Saved colors tab reads. */
    @Test
    public void harmonyCardSaveStoresColours() {
        Harmonizer activity = Robolectric.buildActivity(Harmonizer.class).setup().get();
        idle();
        // Switching to page 4 without a smooth scroll lets the next idle create the
        // TetradicFragment for that page.
        activity.<ViewPager2>findViewById(R.id.vpPalette).setCurrentItem(4, false);
        idle();
        TetradicFragment page = null;
        // Keeps the last TetradicFragment found. If none was created, page stays null and the
        // click throws.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TetradicFragment) page = (TetradicFragment) fragment;
        }
        page.saveButton.performClick();
        idle();
        PaletteShareSheet sheet = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PaletteShareSheet) sheet = (PaletteShareSheet) fragment;
        }
        // In this variant the click opens the harmony save dialog, not a download.
        sheet.downloadPalBtn.performClick();  // variant 1 keeps save_pal_btn here
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText name = dialog.findViewById(R.id.harmony_dialog_name);
        assertTrue(name.getText().toString().startsWith("Tetradic_"));
        // Both the suggested name and the dialog title carry the harmony type, Tetradic.
        assertEquals("Save Tetradic", ((TextView) dialog.findViewById(R.id.harmony_dialog_title)).getText().toString());
        name.setText("Quad");
        dialog.findViewById(R.id.harmony_dialog_save).performClick();
        idle();

        assertEquals("Tetradic saved.", ShadowToast.getTextOfLatestToast());
        // Each harmony type has its own key, and tetradic colours go under tetradiccolors.
        Set<String> saved = activity.getSharedPreferences(activity.getPackageName(), 0)
                .getStringSet("com.example.colorpalette.tetradiccolors", null);
        assertEquals(1, saved.size());
        assertTrue(saved.iterator().next().contains("\"Quad\""));
        // Saving closes the dialog.
        assertFalse(dialog.isShowing());
    }

    /** Job 5: close dismisses the sheet. */
    @Test
    public void closeDismissesSheet() {
        PaletteShareSheet sheet = paletteSheet(host());
        // The idle lets the dismissal transaction run before isAdded is checked.
        sheet.closeSheet.performClick();
        idle();
        assertFalse(sheet.isAdded());
    }
}
