/*
 * Robolectric tests for the four tabs of ExtractColors: swatches, automatic palette, manual pixel
 * picking and custom colours. Each image tab gets a PNG through its own click, permission launcher
 * and chooser result, so the real launch path is exercised. Picasso decodes on background threads,
 * so the tests poll until the tab's list or bitmap fills before asserting on toasts, adapters,
 * visibility and stored or copied values. Native graphics mode lets bitmaps really be encoded,
 * decoded and read pixel by pixel.
 */
package com.blogspot.calvotro.colorpalette;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.extract.AutoImageFragment;
import app.extract.AutoImageListFragment;
import app.extract.CustomColorsFragment;
import app.extract.ImageColorFragment;
import app.donate.PaletteShareSheet;
import app.palette.models.ColorCode;
import app.palette.models.ColorSwatch;
import app.palette.ui.ListColorAdapter;
import app.palette.ui.TitleViewHolder;

import com.blogspot.calvotro.colorpalette.activities.ExtractColors;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;

/** The four tabs of ExtractColors, each fed a small PNG through the fragments' own launchers. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExtractColorsTest {
    // Values that Palette's 5-bit quantizer gives back unchanged
    private static final int LEFT = Color.rgb(192, 32, 32);
    /**
     * LEFT is #C02020 and RIGHT #2080C0, so any colour found can be matched exactly to one half.
     */
    private static final int RIGHT = Color.rgb(32, 128, 192);

    private ExtractColors activity;

    @Before
    public void setUp() {
        // Camera and media permissions are granted so the launchers move straight on to the
        // chooser.
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.READ_EXTERNAL_STORAGE);
        // What a new app process has and Robolectric does not give: picasso's context provider, created, and
        // FileProvider's static cache of roots empty (it would still hold the previous test's files dir).
        Robolectric.setupContentProvider(PicassoProvider.class, "com.blogspot.calvotro.colorpalette.com.squareup.picasso");
        ReflectionHelpers.<HashMap<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        activity = Robolectric.buildActivity(ExtractColors.class).setup().get();
        // Lets the ViewPager create and attach the tab fragments before tests look them up.
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    private <T extends Fragment> T page(Class<T> type) {
        // Returns the first fragment of the wanted class; a missing one fails the test with its
        // class name.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return (T) fragment;
            }
        }
        throw new AssertionError(type + " is not shown");
    }

    /** A 40x20 PNG: its left half LEFT, its right half RIGHT. */
    private Uri png(String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 40; x++) {
            for (int y = 0; y < 20; y++) {
                // Columns 0 to 19 get LEFT and 20 to 39 get RIGHT, so both colours cover the same
                // 400 pixels.
                bitmap.setPixel(x, y, x < 20 ? LEFT : RIGHT);
            }
        }
        // Written in the cache directory and handed over as a file: Uri, which the tabs load like
        // a picked image.
        File file = new File(activity.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** Taps the tab's image, lets the permission launcher pass and answers the chooser with the image. */
    private void pickImage(View image, Uri uri) {
        image.performClick();
        idle();
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("the chooser is opened", chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        // Sends RESULT_OK with the image's Uri back to the chooser request, which reaches the
        // fragment's own result launcher.
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(uri));
        idle();
    }

    /** Picasso decodes on its own threads, batches its results for 200 ms and answers on the main looper. */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Gives up after 10 seconds of wall time; waitFor itself does not fail, so the assertions
        // that follow report a timeout.
        long end = System.nanoTime() + 10_000_000_000L;
        while (!done.getAsBoolean() && System.nanoTime() < end) {
            // Moves the fake clock forward 50 ms so Picasso's 200 ms batching can fire, then
            // sleeps 20 ms so its real threads can finish decoding.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(20);
        }
        idle();
    }

    private static String latestToast() {
        CharSequence text = ShadowToast.getTextOfLatestToast();
        // Null when no toast has been shown yet, which lets waitFor poll for the first one.
        return text == null ? null : text.toString();
    }

    @Test
    public void swatchesTabListsTheImagesNamedSwatches() throws Exception {
        AutoImageListFragment tab = page(AutoImageListFragment.class);
        pickImage(tab.autoImage, png("swatch.png"));
        waitFor(() -> !tab.colorList.isEmpty());

        int found = tab.colorList.size();
        assertTrue(found > 0);
        // The toast text must give the same count as the list, with its two spaces kept.
        assertEquals("Found " + found + "  colors.", latestToast());
        assertEquals(found, tab.rv.getAdapter().getItemCount());
        for (ColorSwatch swatch : tab.colorList) {
            int color = swatch.primaryColor.color;
            // Each named swatch's primary colour must be one of the two drawn colours, since the
            // quantizer keeps them exact.
            assertTrue(swatch.name + " " + swatch.primaryColor.name, color == LEFT || color == RIGHT);
        }
        assertEquals(View.GONE, tab.infoText.getVisibility());
        assertEquals(View.VISIBLE, tab.sheetBtn.getVisibility());
    }

    @Test
    public void swatchesTabRefusesAnUndecodableImage() throws Exception {
        AutoImageListFragment tab = page(AutoImageListFragment.class);
        File file = new File(activity.getCacheDir(), "broken.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Plain text bytes under a .png name, so decoding fails and the tab takes its error
            // path.
            out.write("not an image".getBytes());
        }
        pickImage(tab.autoImage, Uri.fromFile(file));
        waitFor(() -> latestToast() != null);

        assertEquals("Invalid image!", latestToast());
        assertTrue(tab.colorList.isEmpty());
        // A failed decode must put the placeholder drawable back on the image, not leave the
        // picked one.
        assertEquals(R.drawable.swatch_image_placeholder, shadowOf(tab.autoImage.getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, tab.infoText.getVisibility());
    }

    @Test
    public void automaticTabListsEveryPaletteColor() throws Exception {
        AutoImageFragment tab = page(AutoImageFragment.class);
        pickImage(tab.autoImage, png("auto.png"));
        waitFor(() -> !tab.colorList.isEmpty());

        // Two colours drawn give exactly two palette entries, each compared through ColorCode's
        // equality.
        assertEquals(2, tab.colorList.size());
        assertTrue(tab.colorList.contains(new ColorCode(LEFT)));
        assertTrue(tab.colorList.contains(new ColorCode(RIGHT)));
        assertEquals("Found 2 Colors.", latestToast());
        assertTrue(tab.rv.getAdapter() instanceof ListColorAdapter);
        assertEquals(View.VISIBLE, tab.sheetBtn.getVisibility());
    }

    @Test
    public void manualTabAddsTheTouchedPixel() throws Exception {
        ImageColorFragment tab = page(ImageColorFragment.class);
        pickImage(tab.image, png("manual.png"));
        // The manual tab waits for its decoded bitmap, not a list, and then opens the pick dialog.
        waitFor(() -> tab.bitmap != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Advancing 100 ms runs the dialog's posted layout work, so the big image has a real size
        // before the touch.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));

        ImageView big = dialog.findViewById(R.id.pick_image);
        long now = SystemClock.uptimeMillis();
        // Three quarters of the width falls in the right half of the image, so the touched pixel
        // is RIGHT, #2080C0.
        float x = big.getWidth() * 3 / 4f;
        float y = big.getHeight() / 2f;
        // Down and up at the same point make a single touch for the image's pixel lookup.
        big.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        big.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        TextView hex = dialog.findViewById(R.id.pick_hex);
        assertEquals("#2080C0", hex.getText().toString());
        assertEquals("32,128,192", ((TextView) dialog.findViewById(R.id.pick_rgb)).getText().toString());

        dialog.findViewById(R.id.pick_action).performClick();
        assertEquals("Color #2080C0 added to palette.", latestToast());
        dialog.findViewById(R.id.pick_action).performClick();
        // The same colour a second time is refused and the list keeps one entry.
        assertEquals("Color already added!", latestToast());
        assertEquals(1, tab.list.size());
        assertEquals(View.VISIBLE, tab.exportSheetBtn.getVisibility());
    }

    @Test
    public void customTabKeepsBarsAndCodesInStepAndAddsOnce() {
        CustomColorsFragment tab = page(CustomColorsFragment.class);
        tab.noCustomColorsLayout.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText hex = dialog.findViewById(R.id.custom_hex);
        EditText rgb = dialog.findViewById(R.id.custom_rgb);
        SeekBar red = dialog.findViewById(R.id.custom_red);
        SeekBar green = dialog.findViewById(R.id.custom_green);

        red.setProgress(255);
        green.setProgress(128);
        // Red 255, green 128 and blue 0 give #FF8000 in the hex box and 255,128,0 in the RGB box.
        assertEquals("#FF8000", hex.getText().toString());
        assertEquals("255,128,0", rgb.getText().toString());

        hex.setText("#1E88E5");
        // Typing hex updates the RGB box and the bars: 0x1E=30, 0x88=136, 0xE5=229.
        assertEquals("30,136,229", rgb.getText().toString());
        assertEquals(30, red.getProgress());

        dialog.findViewById(R.id.custom_add).performClick();
        assertEquals("#1E88E5 added to palette.", latestToast());
        dialog.findViewById(R.id.custom_add).performClick();
        assertEquals("Color already added!", latestToast());
        assertEquals(1, tab.list.size());
        assertEquals(View.GONE, tab.noCustomColorsLayout.getVisibility());
        assertEquals(View.VISIBLE, tab.sheetButton.getVisibility());

        // The row's remove card empties the list and brings the hint back
        dialog.dismiss();
        // Measuring and laying out is needed so the RecyclerView binds row 0 and its view holder
        // can be found.
        tab.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        tab.recyclerView.layout(0, 0, 480, 800);
        View remove = ((TitleViewHolder) tab.recyclerView.findViewHolderForAdapterPosition(0)).accentCard;
        // The test taps the remove card twice before it expects the list to be empty.
        remove.performClick();
        remove.performClick();
        assertTrue(tab.list.isEmpty());
        assertEquals(View.VISIBLE, tab.noCustomColorsLayout.getVisibility());
        assertEquals(View.GONE, tab.sheetButton.getVisibility());
    }

    @Test
    public void listRowsCopySaveAndRemove() throws Exception {
        AutoImageFragment tab = page(AutoImageFragment.class);
        pickImage(tab.autoImage, png("rows.png"));
        waitFor(() -> !tab.colorList.isEmpty());
        RecyclerView rv = tab.rv;
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        ColorCode first = tab.colorList.get(0);

        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txtSwatchData).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is the colour's name and hex joined by " - ".
        assertEquals(first.name + " - " + first.hex, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.color_swatch).performLongClick();
        // Confirming the save dialog as it is, without typing a name, saves the colour under its
        // own name.
        ShadowDialog.getLatestDialog().findViewById(R.id.alert_btn_yes).performClick();
        assertEquals("Color " + first.name + " saved.", latestToast());

        // Each pass removes whatever sits at position 0; the relayout rebinds the next colour
        // there before the loop reads row 0 again.
        while (!tab.colorList.isEmpty()) {
            View remove = rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.color_container);
            remove.performClick();
            remove.performClick();
            rv.layout(0, 0, 480, 800);
        }
        assertEquals(View.VISIBLE, tab.infoText.getVisibility());
        assertEquals(View.GONE, tab.sheetBtn.getVisibility());
    }

    @Test
    public void exportButtonsOpenTheSheetOnlyWithAnImage() throws Exception {
        AutoImageFragment tab = page(AutoImageFragment.class);
        tab.sheetBtn.performClick();
        // With no image chosen yet the button refuses with a toast and opens nothing.
        assertEquals("Invalid palette!", latestToast());

        pickImage(tab.autoImage, png("sheet.png"));
        waitFor(() -> !tab.colorList.isEmpty());
        tab.sheetBtn.performClick();
        idle();
        boolean shown = false;
        for (Fragment fragment : tab.getParentFragmentManager().getFragments()) {
            // The sheet counts as shown if any fragment in the parent manager is a
            // PaletteShareSheet.
            shown |= fragment instanceof PaletteShareSheet;
        }
        assertTrue(shown);
        // Opening the sheet must leave the extracted colours in place.
        assertFalse(tab.colorList.isEmpty());
    }
}
