/*
 * Robolectric tests of HomeScreen that start it with an optional intent and idle the main looper.
 * They then act through clicks, menu items, back presses and the Finger helper on rows of the
 * palette RecyclerView. The results are read from the clipboard, toasts, dialogs, started intents,
 * shared preferences and the static AppState flags. Because the ad test writes static AppState
 * fields and remote config values, an @After hook puts them back after every test. This keeps any
 * order of tests independent.
 */
package com.blogspot.calvotro.colorpalette;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxAdView;
import com.blogspot.calvotro.colorpalette.activities.CreateColors;
import com.blogspot.calvotro.colorpalette.activities.ExtractColors;
import com.blogspot.calvotro.colorpalette.activities.Harmonizer;
import com.blogspot.calvotro.colorpalette.activities.HomeScreen;
import com.blogspot.calvotro.colorpalette.activities.SavedColors;
import com.blogspot.calvotro.colorpalette.activities.Settings;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Properties;
import java.util.Set;

import app.palette.models.Announcement;
import state.AppState;

/** Issue 3: the jobs of HomeScreen. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    /**
     * AppState's fields are static and outlive a single test. Resetting them, and clearing the
     * config server values, keeps the banner test's settings out of the others.
     */
    @After
    public void resetState() {
        AppState.adsEnabled = false;
        AppState.adsReady = false;
        FirebaseRemoteConfig.setServerValues(null);
    }

    /**
     * A null intent gives a plain launch. The idle lets posted work, such as binding the list or
     * showing a dialog, finish before assertions.
     */
    private static HomeScreen start(Intent intent) {
        HomeScreen home = Robolectric.buildActivity(HomeScreen.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    private static View row(HomeScreen home, int position, int id) {
        RecyclerView rv = home.findViewById(R.id.rvPalette);
        // Only positions that have been laid out have a view holder. Any other position gives null
        // here and throws.
        return rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void fabOpensTheChooserAndACardShowsThatPalette() {
        HomeScreen home = start(null);
        assertNull(ShadowDialog.getLatestDialog()); // no announcement extra, no dialog

        home.findViewById(R.id.fab).performClick();
        Dialog chooser = ShadowDialog.getLatestDialog();
        assertTrue(chooser.isShowing());
        // Choosing an entry in the chooser replaces the list. The checks below are its toast, 14
        // rows, and the first row's code.
        chooser.findViewById(R.id.amber).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("AMBER", ShadowToast.getTextOfLatestToast());
        assertEquals(14, ((RecyclerView) home.findViewById(R.id.rvPalette)).getAdapter().getItemCount());
        assertEquals("#FFF8E1", ((TextView) row(home, 0, R.id.txtPScheme)).getText().toString());
        assertFalse(chooser.isShowing());
    }

    @Test
    public void tappingAShadeCopiesItsCode() {
        HomeScreen home = start(null);
        // A 50 ms hold at the centre of the first row's image counts as a tap, which copies that
        // shade as "r,g,b".
        Finger.press(row(home, 0, R.id.imgPalette), 0.5f, 0.5f, 50);

        ClipboardManager clipboard = (ClipboardManager) home.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("255,235,238", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("255,235,238 copied", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void longPressSavesTheShadeForTheSolidsTab() {
        HomeScreen home = start(null);
        // Held on the card beside its copy image
        Finger.press(row(home, 2, R.id.ff_cardview_palette), 0.3f, 0.5f, 1200);
        Dialog nameDialog = ShadowDialog.getLatestDialog();
        ((EditText) nameDialog.findViewById(R.id.alert_input_editText)).setText("  Blush ");
        nameDialog.findViewById(R.id.alert_btn_yes).performClick();

        Set<String> solids = home.getSharedPreferences(home.getPackageName(), Context.MODE_PRIVATE)
                .getStringSet("com.example.colorpalette.solidcolors", null);
        assertEquals(1, solids.size());
        String saved = solids.iterator().next();
        // The saved string is the assertion message, so a failure shows what was stored.
        assertTrue(saved, saved.contains("\"name\":\"Blush\"") && saved.contains("#EF9A9A"));
        assertEquals("Color #EF9A9A saved.", ShadowToast.getTextOfLatestToast());
        assertFalse(nameDialog.isShowing());
    }

    @Test
    public void anEmptyNameIsRefusedAndTheDialogStays() {
        HomeScreen home = start(null);
        row(home, 1, R.id.ff_cardview_palette).performLongClick();
        Dialog nameDialog = ShadowDialog.getLatestDialog();
        ((EditText) nameDialog.findViewById(R.id.alert_input_editText)).setText("   ");
        nameDialog.findViewById(R.id.alert_btn_yes).performClick();

        assertEquals("Color name cannot be empty!", ShadowToast.getTextOfLatestToast());
        assertTrue(nameDialog.isShowing());
        assertNull(home.getSharedPreferences(home.getPackageName(), Context.MODE_PRIVATE)
                .getStringSet("com.example.colorpalette.solidcolors", null));
    }

    @Test
    public void menusOpenTheOtherScreens() {
        HomeScreen home = start(null);
        // The two arrays are parallel: items[i] must open screens[i], so their orders and lengths
        // have to match.
        int[] items = {R.id.extract, R.id.createColors, R.id.harmonize, R.id.savedColors};
        Class<?>[] screens = {ExtractColors.class, CreateColors.class, Harmonizer.class, SavedColors.class};
        for (int i = 0; i < items.length; i++) {
            // clickMenuItem returns whether the item was handled. getNextStartedActivity removes
            // and returns the intents in the order they were started.
            assertTrue(shadowOf(home).clickMenuItem(items[i]));
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
        Toolbar toolbar = home.findViewById(R.id.toolbar_home);
        // The settings item belongs to the toolbar's menu, not the options menu, so it is run
        // through the toolbar.
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.menu_home_to_settings, 0));
        assertEquals(Settings.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anAnnouncementShowsItsDialogUntilTheTitleIsTapped() {
        // The constructor takes the title, version and body, in the order the dialog's three text
        // views are checked.
        Intent intent = new Intent().putExtra("announcement", new Announcement("New palettes", "2.0", "Twenty new swatches."));
        start(intent);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("New palettes", ((TextView) dialog.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("2.0", ((TextView) dialog.findViewById(R.id.tvVersionAnn)).getText().toString());
        assertEquals("Twenty new swatches.", ((TextView) dialog.findViewById(R.id.tvBody)).getText().toString());

        dialog.findViewById(R.id.tvTitle).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void backLeavesOnlyOnASecondPressWithinTheDelay() {
        HomeScreen home = start(null);
        // The first press only warns and does not finish the activity.
        home.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(home.isFinishing());
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());

        // After the delay, the next press counts as a first press again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // the reset has run
        home.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(home.isFinishing());

        // A second press with no idle in between falls inside the delay, so the activity finishes.
        home.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void bannerFollowsAppStateAndALiveConfigUpdateHidesIt() {
        // Both flags are set before start because the banner is decided while the activity is set
        // up.
        AppState.adsEnabled = true;
        AppState.adsReady = true;
        HomeScreen home = start(null);
        CardView adCard = home.findViewById(R.id.adCard);
        assertEquals(View.VISIBLE, adCard.getVisibility());
        assertTrue(adCard.getChildAt(0) instanceof MaxAdView);
        // A further idle lets layout run, so the ad view has a width.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(adCard.getChildAt(0).getWidth() > 0);

        Properties off = new Properties();
        off.setProperty("enable_ad", "false");
        // Remote values are strings. "5" is expected to arrive as adIntervalMinutes 5.
        off.setProperty("ad_interval", "5");
        off.setProperty("ask_review", "2");
        FirebaseRemoteConfig.setServerValues(off);
        // Publishing an update delivers the new values to the running activity's listener, once
        // the looper idles.
        FirebaseRemoteConfig.publishUpdate();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(AppState.adsEnabled);
        assertEquals(5, AppState.adIntervalMinutes);
        // The ad card is expected to turn INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, adCard.getVisibility());
    }
}
