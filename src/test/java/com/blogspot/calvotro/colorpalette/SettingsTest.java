/*
 * Checks the Settings screen, PrivacyPolicy, the donation sheet and the review prompt. start
 * builds a fresh Settings and idles the looper so posted work runs. Calling it again in the same
 * test therefore shows what a new screen reads back from SharedPreferences. The billing test
 * purchase and the default night mode are static, so tearDown restores both after each test.
 */
package com.blogspot.calvotro.colorpalette;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.blogspot.calvotro.colorpalette.activities.PrivacyPolicy;
import com.blogspot.calvotro.colorpalette.activities.Settings;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import app.donate.DonateBottomSheet;
import state.AppState;

/** Issue 9: Settings, the privacy policy, the donation sheet and the review prompt. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @After
    public void tearDown() {
        // Without this reset, a purchase set in the donation test would turn later buys into
        // successes, and the light theme would persist into later tests.
        BillingClient.setTestPurchase(null);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    private static Settings start() {
        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
        idle();
        return settings;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static SharedPreferences prefs(Settings settings) {
        // Mode 0 is MODE_PRIVATE; this is the package-named file that the keys below are read
        // from.
        return settings.getSharedPreferences(settings.getPackageName(), 0);
    }

    /** Job 1: the theme choice is stored and applied, and checked again on the next start. */
    @Test
    public void themeIsStoredAppliedAndRestored() {
        Settings settings = start();
        // Light, as the device already is, so that applying it needs no recreation of the screen.
        settings.findViewById(R.id.light_mode).performClick();
        // Light is stored as 1 and applied as MODE_NIGHT_NO; the default of 0 keeps a missing
        // write from passing.
        assertEquals(1, prefs(settings).getInt("com.example.colorpalette.theme", 0));
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        RadioGroup group = start().findViewById(R.id.theme_slider);
        assertEquals(R.id.light_mode, group.getCheckedRadioButtonId());
    }

    /** Job 2: the PDF button stores "PDF" under the key the download reads; Settings checks it again. */
    @Test
    public void exportFormatIsStoredAndRestored() {
        Settings settings = start();
        RadioGroup group = settings.findViewById(R.id.radio_group_format);
        // PNG is checked before any click; svg_export then stores "PDF", which is what the
        // download reads.
        assertEquals(R.id.png_export, group.getCheckedRadioButtonId());
        settings.findViewById(R.id.svg_export).performClick();
        assertEquals("PDF", app.saving.PaletteUtilsKt.getExportFormat(settings));
        RadioGroup again = start().findViewById(R.id.radio_group_format);
        assertEquals(R.id.svg_export, again.getCheckedRadioButtonId());
    }

    /** Job 3: the slider stores the extract count and shows it; nothing stored shows 16. */
    @Test
    public void extractCountIsStoredAndShown() {
        Settings settings = start();
        TextView count = settings.findViewById(R.id.preview_count_tv);
        // Nothing is stored yet, so the count shows 16.
        assertEquals("16", count.getText().toString());
        ((SeekBar) settings.findViewById(R.id.slider_image_count)).setProgress(10);
        // setProgress alone, with no touch, stores 10 and updates the text right away.
        assertEquals(10, prefs(settings).getInt("com.example.colorpalette.extractcount", 0));
        assertEquals("10", count.getText().toString());
    }

    /** Job 4: report bug mails the developer with its subject; privacy policy opens its screen. */
    @Test
    public void rowsStartTheirIntents() {
        Settings settings = start();
        settings.findViewById(R.id.report_bug_layout).performClick();
        Intent mail = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, mail.getAction());
        // The data is "mailto:" followed by the dev_mail string, with the subject set as an extra.
        assertEquals("mailto:" + settings.getString(R.string.dev_mail), mail.getDataString());
        assertEquals("Color Palette : Report Bug", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        settings.findViewById(R.id.privacy_policy_layout).performClick();
        assertEquals(PrivacyPolicy.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    /** Job 5: the privacy policy page loads the policy address from its string. */
    @Test
    public void privacyPolicyLoadsPolicyAddress() {
        PrivacyPolicy policy = Robolectric.buildActivity(PrivacyPolicy.class).setup().get();
        WebView webView = policy.findViewById(R.id.web_view_pp);
        // The page is expected to load exactly the privacy_policy_link string.
        assertEquals(policy.getString(R.string.privacy_policy_link), shadowOf(webView).getLastLoadedUrl());
    }

    /** Job 6: the support card opens the donation sheet; a buy is cancelled unless a purchase is set. */
    @Test
    public void donationIsCancelledUnlessPaid() throws Exception {
        Settings settings = start();
        // Billing starts on IO; the stand-in then answers on the main looper.
        for (int i = 0; i < 50 && settings.billingClient == null; i++) {
            Thread.sleep(20);
            idle();
        }
        Thread.sleep(100);
        idle();
        idle();
        settings.supportCard.performClick();
        idle();
        DonateBottomSheet sheet = null;
        for (Fragment fragment : settings.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DonateBottomSheet) sheet = (DonateBottomSheet) fragment;
        }
        assertNotNull(sheet);
        // No test purchase is set, so the buy must end in the cancellation toast.
        sheet.buyCoffee.performClick();
        idle();
        assertEquals("You cancelled the donation :(", ShadowToast.getTextOfLatestToast());

        // A purchase for buy_me_coffee with token t1 and an empty signature makes the same button
        // end in the thanks toast.
        BillingClient.setTestPurchase(new Purchase("{\"productId\":\"buy_me_coffee\",\"purchaseToken\":\"t1\"}", ""));
        sheet.buyCoffee.performClick();
        idle();
        assertEquals("Thanks a lot for supporting developer \u2764\ufe0f", ShadowToast.getTextOfLatestToast());
    }

    /** Job 7: the destroy that reaches reviewEvery resets the counter and asks Play Review, whose failure is logged. */
    @Test
    public void reviewPromptAfterCountedDestroys() {
        AppState.reviewEvery = 2;
        ActivityController<Settings> controller = Robolectric.buildActivity(Settings.class).setup();
        Settings settings = controller.get();
        // The stored counter equals reviewEvery, so this destroy reaches the threshold. The read
        // below defaults to -1, which tells a reset to 0 apart from a missing key.
        prefs(settings).edit().putInt("com.example.colorpalette.check.review.for.every", 2).commit();
        controller.pause().stop().destroy();
        idle();
        assertEquals(0, prefs(settings).getInt("com.example.colorpalette.check.review.for.every", -1));
        boolean logged = false;
        // Any ERROR entry under the "Settings.kt" tag counts as the logged review failure.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Settings.kt")) {
            logged |= item.type == android.util.Log.ERROR;
        }
        assertTrue(logged);
    }

    /** Job 8: the version text shows the package's versionName. */
    @Test
    public void versionShowsVersionName() throws Exception {
        Settings settings = start();
        // The expected text is read from the package info rather than written into the test.
        String versionName = settings.getPackageManager().getPackageInfo(settings.getPackageName(), 0).versionName;
        assertEquals(versionName, ((TextView) settings.findViewById(R.id.app_version)).getText().toString());
    }
}
