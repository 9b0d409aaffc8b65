/*
 * Robolectric tests of SavedColors' pager tabs. Data is written straight into shared preferences
 * in the same form as the app's writers: Gson JSON with timestamps, in a string set, plus a count.
 * The tests then open the activity and read the tabs from the pager adapter's fragmentItems. Tabs
 * 0 to 9 load on a background thread and post their results back, so awaitLoads polls in real time
 * before any row is read. Tabs 10 and 11 hold fixed presets. Because the tab classes differ,
 * fields such as adapter, recyclerView, progressBar and row names are reached by public-field
 * reflection.
 */
package com.blogspot.calvotro.colorpalette;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import org.robolectric.RuntimeEnvironment;
import androidx.viewpager2.widget.ViewPager2;

import com.blogspot.calvotro.colorpalette.activities.SavedColors;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.palette.AnalogousFragment;
import app.palette.ColorPaletteFragment;
import app.palette.ColorPickerFragment;
import app.palette.ComplementColorsFragment;
import app.palette.CustomPalettesFragment;
import app.palette.GradientColorsFragment;
import app.palette.PalettesFragment;
import app.palette.SolidColorsFragment;
import app.palette.SplitComplementFragment;
import app.palette.SolidColorsFragmentCallback;
import app.palette.SwatchesFragment;
import app.palette.TetradicFragment;
import app.palette.TriadicFragment;
import app.palette.models.AnalogousColor;
import app.palette.models.ColorCode;
import app.palette.models.ColorEntry;
import app.palette.models.ColorGroup;
import app.palette.models.ColorItem;
import app.palette.models.ColorSwatch;
import app.palette.models.ComplementColor;
import app.palette.models.CustomPalette;
import app.palette.models.Palette;
import app.palette.models.Swatch;
import app.palette.models.TetradicPalette;
import app.palette.models.TriadicPalette;
import app.palette.ui.PagerAdapter;

/** Issue 7, the tabs: SavedColors loads each stored set newest first, shows empty views, refreshes, lists the presets. */
@RunWith(RobolectricTestRunner.class)
public class SavedColorsTest {
    /**
     * This is the same application context the activity uses, so both read the same preferences
     * file.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    private SharedPreferences prefs() {
        return context.getSharedPreferences(context.getPackageName(), 0);
    }

    /** Stores the models as the app's writers do: the Gson JSON of each in a string set, and the set's size. */
    private void store(String key, Object... items) {
        // Items get createdAt and updatedAt values of 1000, 2000 and so on, in argument order, so
        // later arguments are newer. The HashSet has no order, so these timestamps are the only
        // source of the newest-first order. Two identical JSON strings would collapse into one,
        // and the count is taken from the set, not from the arguments.
        Set<String> set = new HashSet<>();
        long time = 1_000L;
        for (Object item : items) {
            JsonObject json = new Gson().toJsonTree(item).getAsJsonObject();
            json.addProperty("createdAt", time);
            json.addProperty("updatedAt", time);
            time += 1_000L;
            set.add(json.toString());
        }
        // apply() writes to disk later, but the values are visible in memory at once to the
        // activity opened next.
        prefs().edit().putStringSet(key, set).putInt(key + "_count", set.size()).apply();
    }

    private static ArrayList<ColorCode> codes(int... colors) {
        ArrayList<ColorCode> list = new ArrayList<>();
        for (int color : colors) list.add(new ColorCode(color));
        return list;
    }

    private SavedColors open() {
        // setup() runs create, start and resume. The idle then delivers the first posted work.
        SavedColors activity = Robolectric.buildActivity(SavedColors.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static List<?> tabs(SavedColors activity) {
        ViewPager2 pager = activity.findViewById(R.id.view_pager_saved_colors);
        // The list's order is the tab order: index 0 is solids, indices 10 and 11 are the preset
        // tabs.
        return ((PagerAdapter) pager.getAdapter()).fragmentItems;
    }

    /** The list tabs' loads run on IO and post back; waits until every list tab has its adapter. */
    private static void awaitLoads(List<?> tabs) throws Exception {
        // The loads run on another thread, so idling alone cannot wait for them. Up to 200 passes
        // with 20 ms sleeps give about four seconds. Each pass idles first so that posted results
        // reach the main thread.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean done = true;
            for (int tab = 0; tab < 10; tab++) {
                // A tab is loaded once its RecyclerView has an adapter. &= keeps done true only if
                // all ten list tabs have one. The preset tabs are not checked.
                done &= ((RecyclerView) field(tabs.get(tab), "recyclerView")).getAdapter() != null;
            }
            if (done) return;
            Thread.sleep(20);
        }
        throw new AssertionError("the saved lists were not posted");
    }

    private static Object field(Object owner, String name) throws Exception {
        // getField finds only public fields, inherited ones included. It throws
        // NoSuchFieldException when there is none, which rows relies on.
        return owner.getClass().getField(name).get(owner);
    }

    private static String name(Object item) throws Exception {
        try {
            // A model with a getName method is read through it. Models without one fall back to a
            // public name field.
            return (String) item.getClass().getMethod("getName").invoke(item);
        } catch (NoSuchMethodException e) {
            return (String) field(item, "name");
        }
    }

    /** The adapter's rows: PaletteAdapter and ColorAdapter hold items, ColorsAndPalettesAdapter holds list. */
    private static List<?> rows(Object fragment) throws Exception {
        Object adapter = field(fragment, "adapter");
        try {
            return (List<?>) field(adapter, "items");
        } catch (NoSuchFieldException e) {
            // The adapters keep their rows under one of two field names, so "items" is tried first
            // and "list" second.
            return (List<?>) field(adapter, "list");
        }
    }

    /** Job 1: each of the ten list tabs reads its stored set and shows it newest first, with the progress bar gone. */
    @Test
    public void eachTabLoadsItsStoredSetNewestFirst() throws Exception {
        // Every list tab gets one "old" item followed by one "new" item.
        storeOldAndNewInEachTab();
        List<?> tabs = tabs(open());
        // This checks the tab order that the index-based lookups below depend on.
        assertTrue(tabs.get(0) instanceof SolidColorsFragment);
        awaitLoads(tabs);
        for (int tab = 0; tab < 10; tab++) {
            Object fragment = tabs.get(tab);
            List<?> rows = rows(fragment);
            String label = fragment.getClass().getSimpleName();
            // The tab's class name is the assertion message, so a failure names the tab.
            assertEquals(label, 2, rows.size());
            assertEquals(label, "new", name(rows.get(0)));
            assertEquals(label, "old", name(rows.get(1)));
            assertEquals(label, View.GONE, ((View) field(fragment, "progressBar")).getVisibility());
        }
    }

    /** Job 1: a second tap on a row's delete control, while that row is being removed, removes nothing more. */
    @Test
    public void aDoubleTapOnDeleteRemovesOneRow() throws Exception {
        storeOldAndNewInEachTab();
        SavedColors activity = open();
        List<?> tabs = tabs(activity);
        awaitLoads(tabs);
        // The delete control's field name on each tab's view holder, by tab index: the tabs at
        // indices 6 and 7 name it cardThird and cardFirst.
        String[] deleteCards = {"deleteCard", "deleteCard", "deleteCard", "deleteCard", "deleteCard", "deleteCard", "cardThird",
                "cardFirst", "deleteCard", "deleteCard"};
        ViewPager2 pager = activity.findViewById(R.id.view_pager_saved_colors);
        for (int tab = 0; tab < 10; tab++) {
            // The tab is made current so its list is laid out and position 0 has a view holder.
            pager.setCurrentItem(tab, false);
            shadowOf(Looper.getMainLooper()).idle();
            Object fragment = tabs.get(tab);
            Object row = ((RecyclerView) field(fragment, "recyclerView")).findViewHolderForAdapterPosition(0);
            View delete = (View) field(row, deleteCards[tab]);
            delete.performClick();
            // The second click comes with no idle after the first, yet the count must still drop
            // only from 2 to 1.
            delete.performClick();
            assertEquals(fragment.getClass().getSimpleName(), 1, rows(fragment).size());
        }
    }

    private void storeOldAndNewInEachTab() {
        int red = Color.RED, green = Color.GREEN, blue = Color.BLUE, white = Color.WHITE;
        store("com.example.colorpalette.solidcolors", new ColorEntry("old", red), new ColorEntry("new", green));
        store("com.example.colorpalette.gradientcolors", new ColorItem("old", red, green), new ColorItem("new", blue, white));
        Swatch oldSwatch = new Swatch("old", new ArrayList<>(Arrays.asList(new ColorSwatch("a", red, white))));
        Swatch newSwatch = new Swatch("new", new ArrayList<>(Arrays.asList(new ColorSwatch("b", blue, white))));
        for (Swatch swatch : Arrays.asList(oldSwatch, newSwatch)) {
            // The swatches get the same picture place as the palettes below, pointing at a file
            // that is not there.
            swatch.setPath(context.getCacheDir().getPath());
            swatch.setIdentifier("missing.png");
        }
        store("com.example.colorpalette.swatches", oldSwatch, newSwatch);
        Palette oldPalette = new Palette("old", codes(red, green, blue));
        Palette newPalette = new Palette("new", codes(white, red, green));
        // The image savers always give a saved palette or swatch its picture's place (a missing file loads as none).
        for (Palette palette : Arrays.asList(oldPalette, newPalette)) {
            palette.setPath(context.getCacheDir().getPath());
            palette.setIdentifier("missing.png");
        }
        store("com.example.colorpalette.palettes", oldPalette, newPalette);
        store("com.example.colorpalette.custom.palettes", new CustomPalette("old", codes(red, green, blue)),
                new CustomPalette("new", codes(blue, green, red)));
        store("com.example.colorpalette.complementcolors", new ComplementColor("old", red, green), new ComplementColor("new", blue, white));
        store("com.example.colorpalette.splitcomplementcolors", new ColorGroup("old", red, green, blue), new ColorGroup("new", blue, green, red));
        store("com.example.colorpalette.analogouscolors", new AnalogousColor("old", red, green, blue), new AnalogousColor("new", blue, green, red));
        store("com.example.colorpalette.triadiccolors", new TriadicPalette("old", red, green, blue), new TriadicPalette("new", blue, green, red));
        store("com.example.colorpalette.tetradiccolors", new TetradicPalette("old", red, green, blue, white),
                new TetradicPalette("new", white, blue, green, red));
    }

    /** Job 1: a tab whose set is empty shows its empty view. */
    @Test
    public void emptySetsShowTheEmptyViews() throws Exception {
        // Nothing is stored in this test, so every list tab's set is absent.
        List<?> tabs = tabs(open());
        awaitLoads(tabs);
        // Each tab names its empty view differently. The array's order must match the tab indices.
        View[] emptyViews = {
                ((SolidColorsFragment) tabs.get(0)).noColorsLayout, ((GradientColorsFragment) tabs.get(1)).container,
                ((SwatchesFragment) tabs.get(2)).emptyView, ((PalettesFragment) tabs.get(3)).container,
                ((CustomPalettesFragment) tabs.get(4)).container, ((ComplementColorsFragment) tabs.get(5)).container,
                ((SplitComplementFragment) tabs.get(6)).noColorsLayout, ((AnalogousFragment) tabs.get(7)).emptyView,
                ((TriadicFragment) tabs.get(8)).emptyView, ((TetradicFragment) tabs.get(9)).emptyView};
        for (int tab = 0; tab < 10; tab++) {
            assertEquals(tabs.get(tab).getClass().getSimpleName(), View.VISIBLE, emptyViews[tab].getVisibility());
        }
    }

    /** Job 1: pulling to refresh reloads the stored set (a permission handler for solids, TaskDispatcher 9 for custom palettes). */
    @Test
    public void refreshReloadsTheStoredSet() throws Exception {
        List<?> tabs = tabs(open());
        awaitLoads(tabs);
        SolidColorsFragment solids = (SolidColorsFragment) tabs.get(0);
        CustomPalettesFragment customs = (CustomPalettesFragment) tabs.get(4);
        assertEquals(0, solids.adapter.items.size());

        // These are stored after the first load, so only a refresh can bring them in.
        store("com.example.colorpalette.solidcolors", new ColorEntry("fresh", Color.CYAN));
        store("com.example.colorpalette.custom.palettes", new CustomPalette("fresh", codes(Color.RED, Color.GREEN, Color.BLUE)));
        // mListener is SwipeRefreshLayout's private listener. Calling its onRefresh directly
        // starts a refresh without a swipe gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(solids.refreshLayout)).onRefresh();
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(customs.refreshLayout)).onRefresh();
        shadowOf(Looper.getMainLooper()).idle();

        // The conditional gives null unless there is exactly one row, so a wrong count also fails
        // with a readable message.
        assertEquals("fresh", solids.adapter.items.size() == 1 ? ((ColorEntry) solids.adapter.items.get(0)).name : null);
        assertEquals(View.GONE, solids.noColorsLayout.getVisibility());
        assertEquals(View.GONE, solids.progressBar.getVisibility());
        assertEquals(1, customs.adapter.list.size());
        // container is the custom palettes tab's empty view. It must be hidden once a row exists.
        assertEquals(View.GONE, customs.container.getVisibility());
    }

    /** Job 2: the preset tabs list their fixed gradients and quadrants. */
    @Test
    public void presetTabsListTheirItems() {
        List<?> tabs = tabs(open());
        // The preset tabs are read without awaitLoads. Their counts are checked right after
        // opening.
        RecyclerView gradients = ((ColorPickerFragment) tabs.get(10)).recyclerView;
        RecyclerView quadrants = ((ColorPaletteFragment) tabs.get(11)).recyclerView;
        assertNotNull(gradients);
        assertEquals(109, gradients.getAdapter().getItemCount());
        assertEquals(51, quadrants.getAdapter().getItemCount());
    }

    /** Job 4: a refused storage permission gives the tab's refusal toast; a granted one the go-ahead. */
    @Test
    public void permissionResultsShowTheirToasts() throws Exception {
        SavedColors activity = open();
        List<?> tabs = tabs(activity);
        awaitLoads(tabs);
        SolidColorsFragment solids = (SolidColorsFragment) tabs.get(0);
        // Finishing the callback leads to a permission request. The shadow records it so the test
        // can answer it.
        new SolidColorsFragmentCallback(solids).onFinished();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The result array holds a single denial, matching one requested permission.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Permission required to download solid image!", ShadowToast.getTextOfLatestToast());

        // Granting the permission to the application first makes the launcher's request come back
        // as granted.
        shadowOf((Application) context).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        ((ColorPickerFragment) tabs.get(10)).launcher.launch(new String[]{Manifest.permission.READ_MEDIA_IMAGES});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("You can download the gradient image now.", ShadowToast.getTextOfLatestToast());
    }
}
