/*
 * Seeds the app's SharedPreferences with one saved item, opens the SavedColors tab that lists that
 * kind of item, and clicks the row's views. Each click is then checked through clipboard text,
 * started intents, toasts, dialogs, permission requests and what is left in storage. The helpers
 * depend on each other: store writes a one-entry string set, openTab idles the main looper so the
 * page fragment is attached, and waitFor keeps idling and polling until background work has posted
 * its result back. Every test builds its own activity, so the only state that outlives a test is
 * static, which is why the FileProvider cache is cleared before each test.
 */
package com.blogspot.calvotro.colorpalette;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.blogspot.calvotro.colorpalette.activities.SavedColors;
import com.blogspot.calvotro.colorpalette.activities.Wallpaper;
import com.google.gson.Gson;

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

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;

import app.palette.AnalogousFragment;
import app.palette.ColorPickerFragment;
import app.palette.CustomPalettesFragment;
import app.palette.GradientColorsFragment;
import app.palette.SwatchesFragment;
import app.palette.models.AnalogousColor;
import app.palette.models.ColorCode;
import app.palette.models.ColorItem;
import app.palette.models.ColorSwatch;
import app.palette.models.CustomPalette;
import app.palette.models.Swatch;
import app.palette.ui.CardViewHolder;
import app.palette.ui.ColorViewHolder;
import app.palette.ui.GradientItemHolder;
import app.palette.ui.ImagePaletteViewHolder;
import app.palette.ui.ColorsAndPalettesAdapter;
import app.palette.ui.AnalogousViewHolder;

/** Issue 7, jobs 3 and 4: the row actions of the saved-colours tabs and the storage-permission answers. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SavedRowsTest {
    /**
     * Keys under which the tabs find their saved entries as string sets; each test writes exactly
     * one entry under one of them.
     */
    private static final String ANALOGOUS = "com.example.colorpalette.analogouscolors";
    private static final String GRADIENTS = "com.example.colorpalette.gradientcolors";
    private static final String CUSTOM = "com.example.colorpalette.custom.palettes";
    private static final String SWATCHES = "com.example.colorpalette.swatches";

    /** FileProvider caches each authority's paths statically, but every test has a new files folder. */
    @Before
    public void forgetFileProviderPaths() throws ReflectiveOperationException {
        // The cache is a static field reached by reflection. Clearing it makes the next share
        // resolve its paths against this test's folders rather than against folders kept from an
        // earlier test.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /**
     * Stores and reads go through the preferences file named after the package, so seeding only
     * reaches a screen that uses that same file.
     */
    private static SharedPreferences prefs() {
        Context context = RuntimeEnvironment.getApplication();
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    private static void store(String key, Object item) {
        // Replaces any set under the key with a set holding just one JSON string. commit writes
        // synchronously, so an activity built on the next line already sees the entry.
        prefs().edit().putStringSet(key, new HashSet<>(Collections.singleton(new Gson().toJson(item)))).commit();
    }

    private static Set<String> stored(String key) {
        // An absent key reads as a new empty set, so the delete checks can poll isEmpty whether
        // the screen removed the key or emptied it.
        return prefs().getStringSet(key, new HashSet<>());
    }

    /** Idles the main looper until the condition holds; IO coroutines post back to it. */
    private static void waitFor(BooleanSupplier condition) {
        // Ten-second deadline. Each round idles the looper, tests the condition, then sleeps 20 ms
        // so work on other threads can finish and post back.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            // This fails only after the deadline has passed. Because the condition is tested after
            // idling, a result posted at the last moment still counts.
            assertTrue("timed out", System.currentTimeMillis() < end);
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
    }

    /**
     * Turning off the smooth scroll and then idling lets ViewPager2 create and attach the page.
     * The fragment manager is searched by class because the tab index does not give the instance,
     * and the helper throws if no fragment of that class is attached.
     */
    private static <T extends Fragment> T openTab(SavedColors activity, Class<T> type, int tab) {
        ((ViewPager2) activity.findViewById(R.id.view_pager_saved_colors)).setCurrentItem(tab, false);
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError(type + " not shown");
    }

    /**
     * getNextStartedActivity hands out each recorded intent only once. Storing it inside the
     * lambda lets the poll both test for the intent and keep it, for starts that come only after
     * background work.
     */
    private static Intent nextStarted(SavedColors activity) {
        ShadowActivity shadow = shadowOf(activity);
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadow.getNextStartedActivity()) != null);
        return started[0];
    }

    /**
     * Fills the latest dialog's text field, clicks its yes button, and idles to run what the click
     * posted. When called twice in a row, the second call answers whatever dialog is latest after
     * the first answer.
     */
    private static void answerDialog(String name) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.alert_input_editText)).setText(name);
        dialog.findViewById(R.id.alert_btn_yes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Stores one custom palette of these colours and shows it on the Custom palettes tab. */
    private static CustomPalettesFragment customTab(int... colors) {
        // Each int becomes one ColorCode, in order. The palette is stored before the activity is
        // built so that it is already there when the screen starts.
        ArrayList<ColorCode> codes = new ArrayList<>();
        for (int color : colors) codes.add(new ColorCode(color));
        store(CUSTOM, new CustomPalette("Spring", codes));
        SavedColors activity = Robolectric.buildActivity(SavedColors.class).setup().get();
        // Index 4 is the Custom palettes page. Waiting for row 0 covers the list being filled
        // asynchronously.
        CustomPalettesFragment tab = openTab(activity, CustomPalettesFragment.class, 4);
        waitFor(() -> tab.recyclerView.findViewHolderForAdapterPosition(0) != null);
        return tab;
    }

    @Test
    public void analogousRowCopiesOpensSharesRenamesAndDeletes() {
        // The base colour 0xFFFF0000 is expected on the clipboard as "#FF0000 - 255,0,0": the hex
        // without alpha, then the decimal red, green and blue.
        store(ANALOGOUS, new AnalogousColor("Mine", 0xFFFF0000, 0xFFFF8000, 0xFFFFFF00));
        SavedColors activity = Robolectric.buildActivity(SavedColors.class).setup().get();
        AnalogousFragment tab = openTab(activity, AnalogousFragment.class, 7);
        waitFor(() -> tab.recyclerView.findViewHolderForAdapterPosition(0) != null);
        AnalogousViewHolder row = (AnalogousViewHolder) tab.recyclerView.findViewHolderForAdapterPosition(0);

        row.baseText.performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("#FF0000 - 255,0,0", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The second colour, 0xFFFF8000, must reach Wallpaper as "#FF8000" in left_color. This
        // start happens within the click, so no polling is needed.
        row.cardThird.performClick();
        Intent wallpaper = shadowOf(activity).getNextStartedActivity();
        assertEquals(Wallpaper.class.getName(), wallpaper.getComponent().getClassName());
        assertEquals("#FF8000", wallpaper.getStringExtra("left_color"));

        // Sharing has to render an image first, so this intent is polled for with nextStarted. It
        // must carry a PNG type and a non-null stream extra.
        row.cardTop.performClick();
        Intent share = nextStarted(activity);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/png", share.getType());
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));

        // An empty name must be refused with a toast while a dialog stays open to answer again. A
        // real name is then written in the background and the row is rebound.
        row.nameText.performClick();
        answerDialog("");
        assertEquals("Name cannot be empty!", ShadowToast.getTextOfLatestToast());
        answerDialog("Sunrise");
        waitFor(() -> stored(ANALOGOUS).stream().anyMatch(entry -> entry.contains("Sunrise")));
        // The holder is looked up again because rebinding may put a different holder at position
        // 0.
        assertEquals("Sunrise", ((AnalogousViewHolder) tab.recyclerView.findViewHolderForAdapterPosition(0)).nameText.getText().toString());

        ((AnalogousViewHolder) tab.recyclerView.findViewHolderForAdapterPosition(0)).cardFirst.performClick();
        // cardFirst deletes the only entry. Once storage is empty, the adapter must hold no items
        // and the empty view must be visible.
        waitFor(() -> stored(ANALOGOUS).isEmpty());
        assertEquals(0, tab.adapter.getItemCount());
        assertEquals(View.VISIBLE, tab.emptyView.getVisibility());
    }

    @Test
    public void saveAsksForThePermissionAndSavesOnceGranted() {
        // The colours differ from the first test but play no part in the checks; this test is
        // about the permission answer.
        store(ANALOGOUS, new AnalogousColor("Mine", 0xFF2196F3, 0xFF3F51B5, 0xFF673AB7));
        SavedColors activity = Robolectric.buildActivity(SavedColors.class).setup().get();
        AnalogousFragment tab = openTab(activity, AnalogousFragment.class, 7);
        waitFor(() -> tab.recyclerView.findViewHolderForAdapterPosition(0) != null);
        AnalogousViewHolder row = (AnalogousViewHolder) tab.recyclerView.findViewHolderForAdapterPosition(0);

        // The first click, without the permission, must request READ_MEDIA_IMAGES. Robolectric
        // records the request without answering it, so the test feeds a denial into
        // onRequestPermissionsResult itself.
        row.cardMiddle.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES, request.requestedPermissions[0]);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Permission required to download analogous image!", ShadowToast.getTextOfLatestToast());

        // Once the permission is granted, the second click saves without a new request. The toast
        // is checked without waiting, so the save must finish within the click.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        row.cardMiddle.performClick();
        assertEquals("Image Saved.", ShadowToast.getTextOfLatestToast());
        // Exactly one file in "Color Palette" under the public Pictures folder shows that the
        // denied attempt wrote nothing.
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Color Palette");
        assertEquals(1, folder.listFiles().length);
    }

    @Test
    public void swatchRowOpensItsSheetSharesAndDeletes() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The swatch points at a real PNG in the private cp_images folder. The path is the folder
        // and the identifier is the file name, so the row and the sheet have an image to load.
        File images = context.getDir("cp_images", Context.MODE_PRIVATE);
        Bitmap image = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        image.eraseColor(0xFF009688);
        try (FileOutputStream out = new FileOutputStream(new File(images, "1.png"))) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<ColorSwatch> swatches = new ArrayList<>();
        swatches.add(new ColorSwatch("Vibrant", 0xFF009688, 0xFFFFFFFF));
        Swatch swatch = new Swatch("Sea", swatches);
        swatch.setPath(images.getAbsolutePath());
        swatch.setIdentifier("1.png");
        store(SWATCHES, swatch);
        SavedColors activity = Robolectric.buildActivity(SavedColors.class).setup().get();
        SwatchesFragment tab = openTab(activity, SwatchesFragment.class, 2);
        waitFor(() -> tab.recyclerView.findViewHolderForAdapterPosition(0) != null);
        ImagePaletteViewHolder row = (ImagePaletteViewHolder) tab.recyclerView.findViewHolderForAdapterPosition(0);
        // One ColorSwatch gives "1 colors"; the text is not made singular.
        assertEquals("1 colors", row.countText.getText().toString());

        row.openCard.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // A hidden pb view means the sheet has finished loading before saveCard is pressed.
        assertEquals(View.GONE, sheet.findViewById(R.id.pb).getVisibility());
        // saveCard is pressed through Finger.press instead of performClick. The result expected
        // here is a share intent.
        Finger.press(sheet.findViewById(R.id.saveCard), 0.5f, 0.5f, 50);
        assertEquals(Intent.ACTION_SEND, nextStarted(activity).getAction());
        sheet.dismiss();

        // Deleting the only swatch must empty storage and show the tab's empty view.
        row.deleteCard.performClick();
        waitFor(() -> stored(SWATCHES).isEmpty());
        assertEquals(View.VISIBLE, tab.emptyView.getVisibility());
    }

    @Test
    public void gradientRowOpensCopiesAndRenames() {
        // Red on the left and blue on the right, expected as left_color "#FF0000" and right_color
        // "#0000FF".
        store(GRADIENTS, new ColorItem("Dusk", 0xFFFF0000, 0xFF0000FF));
        SavedColors activity = Robolectric.buildActivity(SavedColors.class).setup().get();
        GradientColorsFragment tab = openTab(activity, GradientColorsFragment.class, 1);
        waitFor(() -> tab.recyclerView.findViewHolderForAdapterPosition(0) != null);
        ColorViewHolder row = (ColorViewHolder) tab.recyclerView.findViewHolderForAdapterPosition(0);

        row.wallpaperCard.performClick();
        Intent wallpaper = shadowOf(activity).getNextStartedActivity();
        assertEquals("#FF0000", wallpaper.getStringExtra("left_color"));
        assertEquals("#0000FF", wallpaper.getStringExtra("right_color"));

        // On this tab the copy is checked through the toast, which adds " copied" after the same
        // "hex - r,g,b" text.
        row.rightText.performClick();
        assertEquals("#0000FF - 0,0,255 copied", ShadowToast.getTextOfLatestToast());

        row.nameText.performClick();
        answerDialog("Night");
        waitFor(() -> stored(GRADIENTS).stream().anyMatch(entry -> entry.contains("Night")));
    }

    @Test
    public void presetGradientRowOpensAndShares() {
        // Nothing is seeded: the tab at index 10 has its own list. The expected colours of row 0
        // are therefore read from the adapter's list instead of being written into the test.
        SavedColors activity = Robolectric.buildActivity(SavedColors.class).setup().get();
        ColorPickerFragment tab = openTab(activity, ColorPickerFragment.class, 10);
        waitFor(() -> tab.recyclerView.findViewHolderForAdapterPosition(0) != null);
        CardViewHolder row = (CardViewHolder) tab.recyclerView.findViewHolderForAdapterPosition(0);
        ColorItem first = (ColorItem) ((ColorsAndPalettesAdapter) tab.recyclerView.getAdapter()).list.get(0);

        row.wallpaperCard.performClick();
        Intent wallpaper = shadowOf(activity).getNextStartedActivity();
        assertEquals(first.leftColor.name, wallpaper.getStringExtra("left_color"));
        assertEquals(first.rightColor.name, wallpaper.getStringExtra("right_color"));

        row.shareCard.performClick();
        assertEquals("image/png", nextStarted(activity).getType());

        // With the permission granted through the callback, the app does not save yet. It only
        // tells the user to tap again.
        row.saveCard.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("You can download the gradient image now.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void customPaletteRowRenamesAndDeletes() {
        // Three colours give "3\ncolors", with a line break between the number and the word.
        CustomPalettesFragment tab = customTab(0xFF4CAF50, 0xFFFFEB3B, 0xFFFF9800);
        SavedColors activity = (SavedColors) tab.requireActivity();
        GradientItemHolder row = (GradientItemHolder) tab.recyclerView.findViewHolderForAdapterPosition(0);
        assertEquals("3\ncolors", row.countText.getText().toString());

        // gradientCard opens a dialog, and its share button must start a send intent that carries
        // a stream.
        row.gradientCard.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.custom_palette_share).performClick();
        Intent share = nextStarted(activity);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
        // The share dialog is dismissed before renaming, so answerDialog finds the rename dialog
        // as the latest.
        ShadowDialog.getLatestDialog().dismiss();

        row.nameText.performClick();
        answerDialog("Summer");
        waitFor(() -> stored(CUSTOM).stream().anyMatch(entry -> entry.contains("Summer")));

        ((GradientItemHolder) tab.recyclerView.findViewHolderForAdapterPosition(0)).deleteCard.performClick();
        waitFor(() -> stored(CUSTOM).isEmpty());
        // After the delete, this tab shows its empty state through container, not through an
        // emptyView field.
        assertEquals(View.VISIBLE, tab.container.getVisibility());
    }

    @Test
    public void customPaletteRowReboundWithoutColoursLosesTheGradient() {
        // Two colours are enough for a GradientDrawable background. The item is then swapped in
        // the adapter's list and rebound by hand, with no storage or notify, to check that binding
        // an empty palette drops the gradient and shows "0\ncolors".
        CustomPalettesFragment tab = customTab(0xFF4CAF50, 0xFFFF9800);
        GradientItemHolder row = (GradientItemHolder) tab.recyclerView.findViewHolderForAdapterPosition(0);
        assertTrue(row.gradientCard.getBackground() instanceof GradientDrawable);

        tab.adapter.list.set(0, new CustomPalette("Empty", new ArrayList<>()));
        tab.adapter.onBindViewHolder(row, 0);
        assertFalse(row.gradientCard.getBackground() instanceof GradientDrawable);
        assertEquals("0\ncolors", row.countText.getText().toString());
    }
}
