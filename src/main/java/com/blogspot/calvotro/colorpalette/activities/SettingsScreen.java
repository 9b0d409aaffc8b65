/*
 * Hosts the app's settings screen. It binds the views, wires each row to an intent, a dialog or a
 * preference write, and restores the saved colour count, night mode and export format from
 * SharedPreferences. Each setting is written to its own preferences file as soon as its control
 * changes. Billing runs alongside: onCreate starts a thread that builds the BillingClient, with
 * this activity as the purchase listener, and connects it through a BillingSetupListener. That
 * listener later swaps the support card's click handler. Completed purchases are thanked and then
 * consumed.
 */
package com.blogspot.calvotro.colorpalette.activities;

import util.Exporter;
import util.Utils;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Layout;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.blogspot.calvotro.colorpalette.R;

import java.util.List;

import billing.ConsumeRequest;
import billing.PurchaseUpdateListener;

/**
 * Lint's WrongConstant check is silenced for every member of this activity.
 */
@SuppressLint("WrongConstant")
public class SettingsScreen extends AppCompatActivity implements PurchaseUpdateListener {

    RadioGroup formatGroup;
    ImageView requestFeatureIcon;
    Toolbar settingsToolbar;
    SeekBar countSeekBar;
    ConstraintLayout reportBugLayout, termsLayout, howToUseLayout, shareAppLayout, moreAppsLayout, privacyPolicyLayout, rateAppLayout;
    /**
     * Its click handler starts as a toast and is replaced with the dialog opener by
     * BillingSetupListener.
     */
    CardView supportCard;
    SwitchCompat nightModeSwitch;
    TextView appVersionText, countText;
    /**
     * Set to this activity in bindViews; BillingSetupListener casts it to FragmentActivity, so it
     * must stay an activity.
     */
    Context context;
    /**
     * Shared by onFormatChecked and onNightModeChanged, each of which reassigns it to an editor of
     * a different preferences file before writing.
     */
    SharedPreferences.Editor prefsEditor;
    SharedPreferences nightModePreferences;
    /**
     * Assigned on the thread started by startBillingThread, so it stays null until that thread
     * runs; onPurchasesUpdated and BillingSetupListener read it afterwards.
     */
    BillingClient billingClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView, the point at which a theme change still
        // affects how the layout inflates.
        Utils.applyTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_screen);
        // bindViews also sets context, which the billing thread on the next line reads, so this
        // call must come first.
        bindViews();
        // Builds and connects the billing client off the main thread; until product details
        // arrive, the support card only shows a toast.
        startBillingThread();
        setSupportActionBar(settingsToolbar);
        settingsToolbar.setNavigationIcon(R.drawable.ic_back);
        settingsToolbar.setNavigationOnClickListener(this::closeScreen);
        rateAppLayout.setOnClickListener(this::onRateClicked);
        moreAppsLayout.setOnClickListener(this::onMoreAppsClicked);
        shareAppLayout.setOnClickListener(this::onShareClicked);
        termsLayout.setOnClickListener(this::onTermsClicked);
        requestFeatureIcon.setOnClickListener(this::onRequestFeatureClicked);
        reportBugLayout.setOnClickListener(this::onReportBugClicked);
        howToUseLayout.setOnClickListener(this::onHowToUseClicked);
        privacyPolicyLayout.setOnClickListener(this::onPrivacyPolicyClicked);
        // Placeholder handler; BillingSetupListener replaces it once product details come back.
        supportCard.setOnClickListener(this::onSupportClicked);

        // EXTRACTION COUNT
        countSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Every change is saved at once under COLOR_COUNT, whether or not it came from the
                // user (fromUser is not checked), and it uses the same file and key that
                // loadColorCount reads.
                getSharedPreferences("com.blogspot.calvotro.colorpalette.extractcount", Context.MODE_PRIVATE).
                        edit().putInt("COLOR_COUNT", progress).apply();
                // Re-reading refreshes the count label; the setProgress it calls passes the value
                // just stored.
                loadColorCount();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }

        });
        // The listener is already attached, so a progress change made here, for example from 0 to
        // the default 16, is also written back.
        loadColorCount();

        // DARK_MODE
        initNightMode();

        // file format selection
        initFormatGroup();
        // show app version on this screen
        showAppVersion();

        Utils.onScreenCreated(context);
    }

    private void closeScreen(View v) {
        finish();
    }

    private void onRateClicked(View v) {
        rateApp();
    }

    private void onMoreAppsClicked(View v) {
        openDeveloperPage();
    }

    private void onShareClicked(View v) {
        shareApp();
    }

    private void onTermsClicked(View v) {
        showTermsDialog();
    }

    private void onRequestFeatureClicked(View v) {
        requestFeature();
    }

    private void onReportBugClicked(View v) {
        reportBug();
    }

    private void onHowToUseClicked(View v) {
        Utils.showHowToUse(context);
    }

    private void onPrivacyPolicyClicked(View v) {
        Intent i = new Intent(context, PrivacyPolicy.class);
        startActivity(i);
    }

    private void onSupportClicked(View v) {
        // pop-up dialog will be called after querying product details (once the data is retrieved)
        // this code will be used to display a msg when the user clicks the button even before querying
        Toast.makeText(context, "Hold on...", Toast.LENGTH_SHORT).show();
    }

    private void openDeveloperPage() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        // The target comes from the dev_google_play string resource; ACTION_VIEW with the
        // browsable category lets a browser or store app open it.
        intent.setData(Uri.parse(getString(R.string.dev_google_play)));
        startActivity(intent);
    }

    private void bindViews() {
        // Must be assigned first, because later methods and BillingSetupListener use context
        // rather than this.
        context = this;
        termsLayout = findViewById(R.id.terms_conditions);
        privacyPolicyLayout = findViewById(R.id.privacy_policy);
        requestFeatureIcon = findViewById(R.id.request_feature);
        settingsToolbar = findViewById(R.id.toolbar_settings);
        formatGroup = findViewById(R.id.format_group);
        reportBugLayout = findViewById(R.id.report_bug);
        countSeekBar = findViewById(R.id.count_seek);
        countText = findViewById(R.id.count_text);
        howToUseLayout = findViewById(R.id.how_to_use);
        moreAppsLayout = findViewById(R.id.more_apps);
        shareAppLayout = findViewById(R.id.share_app);
        nightModeSwitch = findViewById(R.id.dm_switch);
        rateAppLayout = findViewById(R.id.rate_app);
        supportCard = findViewById(R.id.support_development);


    }

    private void shareApp() {
        String appPackageName = context.getPackageName();
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        // The shared text is a store listing link built from the running package name, so it
        // follows whatever package id is installed.
        shareIntent.putExtra(Intent.EXTRA_TEXT,
                "https://play.google.com/store/apps/details?id=" + appPackageName);
        shareIntent.setType("text/plain");
        // createChooser shows the app picker every time instead of going straight to a default
        // share target.
        startActivity(Intent.createChooser(shareIntent, "Share using"));
    }

    private void rateApp() { // opens the app in google play in browser if not found
        Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
        Intent rateIntent = new Intent(Intent.ACTION_VIEW, uri);
        // NO_HISTORY drops the store page from the back stack once the user leaves it;
        // MULTIPLE_TASK together with NEW_DOCUMENT opens it as its own task.
        rateIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        try {
            startActivity(rateIntent);
        } catch (ActivityNotFoundException ex) {
            // Reached when no installed app handles market: links; the web listing for the same
            // package is opened instead.
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName())));
        }
    }

    private void showTermsDialog() {
        Dialog dialog = new Dialog(context);
        // The window animation and background are set before show, so the first appearance already
        // uses them.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_bg);
        // Android requires requestWindowFeature to be called before setContentView, or it throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.terms_dialog);
        dialog.show();

        // Views are looked up after setContentView; the agree button only dismisses the dialog and
        // records nothing.
        TextView ok = dialog.findViewById(R.id.agree);
        ok.setOnClickListener(v -> dialog.dismiss());
        TextView termsText = dialog.findViewById(R.id.terms_text);
        // Text justification exists only from API 26 (O); older devices keep the default
        // alignment.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            termsText.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
        }

    }

    private void loadColorCount() {
        int count = getSharedPreferences("com.blogspot.calvotro.colorpalette.extractcount",
                Context.MODE_PRIVATE).getInt("COLOR_COUNT", 16);
        countSeekBar.setProgress(count);
        countText.setText(String.valueOf(count));
    }

    private void requestFeature() {
        try {
            // A mailto: URI with ACTION_VIEW targets mail apps; the address comes from the
            // dev_email resource and the subject marks this as a feature request.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mailto:" + getString(R.string.dev_email)));
            intent.putExtra(Intent.EXTRA_SUBJECT, "Color Palette : Request Feature");
            intent.putExtra(Intent.EXTRA_TEXT, "");
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // With no mail app, the exception message is shown as a toast; this path also calls
            // Utils.endActionFeedback first, which reportBug does not.
            Utils.endActionFeedback(context);
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    private void reportBug() {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mailto:" + getString(R.string.dev_email)));
            intent.putExtra(Intent.EXTRA_SUBJECT, "Color Palette : Report Bug");
            intent.putExtra(Intent.EXTRA_TEXT, "");
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    private void showAppVersion() {
        appVersionText = findViewById(R.id.app_version);
        PackageManager manager = context.getApplicationContext().getPackageManager();
        String name = context.getApplicationContext().getPackageName();
        // Placeholder label that stays in place if the package lookup throws
        // NameNotFoundException.
        String versionName = "version";
        try {
            // Flags of 0 request only the basic PackageInfo, which is enough to read versionName.
            PackageInfo info = manager.getPackageInfo(name, 0);
            versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        appVersionText.setText(versionName);
    }

    private void initFormatGroup() {
        // Checks the radio button for the saved export format; a format outside these four cases
        // leaves the group unchecked.
        switch (Utils.getExportFormat(context)) {
            case PNG:
                formatGroup.check(R.id.png_btn);
                break;
            case JPEG:
                formatGroup.check(R.id.jpeg_btn);
                break;
            case WEBP:
                formatGroup.check(R.id.webp_btn);
                break;
            case PDF:
                formatGroup.check(R.id.pdf_btn);
                break;
        }
        // Attached after the initial check, so restoring the saved choice does not write it back
        // to preferences.
        formatGroup.setOnCheckedChangeListener(this::onFormatChecked);
    }

    private void onFormatChecked(RadioGroup group, int id) {
        prefsEditor = getSharedPreferences("com.blogspot.calvotro.colorpalette.exportformat",
                Context.MODE_PRIVATE).edit();
        // The chosen enum's toString is stored under STATE; an id that matches none of the four
        // buttons still reaches apply with nothing changed.
        if (id == R.id.png_btn)
            prefsEditor.putString("STATE", Exporter.Format.PNG.toString());
        else if (id == R.id.jpeg_btn)
            prefsEditor.putString("STATE", Exporter.Format.JPEG.toString());
        else if (id == R.id.webp_btn)
            prefsEditor.putString("STATE", Exporter.Format.WEBP.toString());
        else if (id == R.id.pdf_btn)
            prefsEditor.putString("STATE", Exporter.Format.PDF.toString());
        prefsEditor.apply();
    }

    /**
     * APPLIES TO NIGHT MODE SWITCH
     */
    private void initNightMode() {
        // Night mode is kept in its own NIGHT_MODE file under STATE, and defaults to off.
        nightModePreferences = getSharedPreferences("NIGHT_MODE", Context.MODE_PRIVATE);
        boolean state = nightModePreferences.getBoolean("STATE", false);
        // The saved state is restored before the listener is attached, so restoring it does not
        // call setDefaultNightMode again.
        nightModeSwitch.setChecked(state);
        nightModeSwitch.setOnCheckedChangeListener(this::onNightModeChanged);
        // A night mode change recreates the screen, so the tint is applied on each start too.
        applyThemeSwitchTint();
    }

    private void onNightModeChanged(CompoundButton buttonView, boolean isChecked) {
        prefsEditor = getSharedPreferences("NIGHT_MODE", MODE_PRIVATE).edit();
        if (isChecked) {
            prefsEditor.putBoolean("STATE", true);
            // The preference is written so the choice survives restarts, because
            // setDefaultNightMode lasts only for the running process.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            prefsEditor.putBoolean("STATE", false);
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        applyThemeSwitchTint();
        // apply updates the in-memory preferences at once, so initNightMode on the recreated
        // screen reads the new STATE.
        prefsEditor.apply();
    }

    private void applyThemeSwitchTint() {
        // Rows are matched top to bottom and the first match wins, so disabled beats checked and
        // the empty row is the fallback. For example, an enabled, checked switch skips row one and
        // gets white; an enabled, unchecked one falls through to silver.
        int[][] states = new int[][]{
                new int[]{-android.R.attr.state_enabled}, // disabled
                new int[]{android.R.attr.state_checked}, // checked
                new int[]{} // default
        };
        int[] colors = new int[]{
                Color.parseColor("#000000"),  // disabled
                Color.parseColor("#FFFFFF"),  // checked
                Color.parseColor("#C0C0C0") // default color
        };
        ColorStateList myColorStateList = new ColorStateList(states, colors);
        // From API 23 the tint lists are set on the switch itself; below that, the thumb and track
        // drawables are tinted directly.
        if (Build.VERSION.SDK_INT >= 23) {
            nightModeSwitch.setThumbTintList(myColorStateList);
            nightModeSwitch.setTrackTintList(myColorStateList);
        } else {
            nightModeSwitch.getThumbDrawable().setTintList(myColorStateList);
            nightModeSwitch.getTrackDrawable().setTintList(myColorStateList);
        }
    }

    /**
     * APPLIES TO PRODUCT BILLING
     */

    private void startBillingThread() {
        new Thread(this::queryBillingProducts).start();
    }

    private void queryBillingProducts() {
        // setListener(this) sends every purchase result to onPurchasesUpdated; the builder needs
        // enablePendingPurchases before build.
        billingClient = BillingClient.newBuilder(context)
                .setListener(this)
                .enablePendingPurchases()
                .build();
        billingClient.startConnection(new BillingSetupListener(this));
    }

    @Override // called when the user has made a purchase
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        // An OK result with a null list matches neither branch, and other error codes show
        // nothing.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
            Toast.makeText(context, "Thanks a lot for supporting developer ❤️", Toast.LENGTH_SHORT).show();
            // Each returned purchase is consumed, which lets the same one-time product be bought
            // again.
            for (Purchase purchase : list) {
                ConsumeRequest consumeParams =
                        ConsumeRequest.newBuilder()
                                .setPurchaseToken(purchase.getPurchaseToken())
                                .build();
                billingClient.consumeAsync(
                        consumeParams, (billingResult2, purchaseToken) -> onConsumeResponse(billingResult2, purchaseToken));
            }
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            Toast.makeText(context, "You cancelled the donation :(", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Logs the same line whatever the result code, and the token is not used.
     */
    private static void onConsumeResponse(BillingResult billingResult2, String tkn) {
        Log.i("InAppPurchase", "onPurchasesUpdated: Purchase consumed.");
    }

}
