/*
 * Drives the settings screen. onCreate binds views to public fields and starts a
 * BillingClientSetup coroutine on the IO dispatcher. It gives the toolbar navigation and nine
 * views each a SettingsClickListener that differs only in its integer code. It then restores the
 * theme, export format and extract count from the package-named SharedPreferences before attaching
 * the change listeners. onPurchasesUpdated is the billing callback and reads the billingClient
 * field, which must be assigned by then. onDestroy advances a review counter kept in preferences
 * and starts a ReviewFlow whenever the counter reaches AppState.reviewEvery.
 */
package com.blogspot.calvotro.colorpalette.activities;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.PurchasesUpdatedListener;

import listeners.SimpleListener;

import app.callbacks.BillingClientSetup;
import app.callbacks.ReviewFlow;
import app.callbacks.SeekBarChangeListener;
import app.callbacks.SettingsClickListener;
import app.callbacks.SettingsRadioListener;

import app.saving.ImageFormat;
import app.saving.PaletteUtilsKt;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.view.ViewCompat;


import state.AppState;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.billingclient.api.Purchase;

import com.blogspot.calvotro.colorpalette.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Settings
 * <p>
 * Used to change application configurations
 */
@SuppressWarnings("unused")
public final class Settings extends AppCompatActivity
        implements PurchasesUpdatedListener {


    /**
     * These fields are null until onCreate binds them, so nothing may touch them earlier.
     */
    public TextView countText, versionText;
    public ConstraintLayout rateAppLayout, termsConditionsLayout,
            privacyPolicyLayout, moreAppsLayout, shareAppLayout,
            reportBugLayout, howToUseLayout;
    public CardView supportCard;
    public RadioGroup themeGroup, formatGroup;
    public Toolbar toolbar;
    public ImageView requestFeatureView;
    public SeekBar countSeekBar;
    /**
     * If this is still null when a successful purchase arrives, onPurchasesUpdated throws
     * UninitializedPropertyAccessException.
     */
    public BillingClient billingClient;

    public final Settings activity = this;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_settings);

        View root = findViewById(R.id.settings_activity_root);
        ViewCompat.setOnApplyWindowInsetsListener(root, new SimpleListener(8)); //pass callback

        termsConditionsLayout = findViewById(R.id.terms_and_conditions_layout);
        privacyPolicyLayout = findViewById(R.id.privacy_policy_layout);
        requestFeatureView = findViewById(R.id.request_feature_view);
        toolbar = findViewById(R.id.toolbar_settings);
        formatGroup = findViewById(R.id.radio_group_format);
        reportBugLayout = findViewById(R.id.report_bug_layout);
        countSeekBar = findViewById(R.id.slider_image_count);
        countText = findViewById(R.id.preview_count_tv);
        howToUseLayout = findViewById(R.id.how_to_use_layout);
        moreAppsLayout = findViewById(R.id.more_apps_layout);
        shareAppLayout = findViewById(R.id.share_app_layout);
        themeGroup = findViewById(R.id.theme_slider);
        rateAppLayout = findViewById(R.id.rate_app);
        supportCard = findViewById(R.id.support_developer);

        // launch the billing setup in a coroutine scope
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BillingClientSetup(this, null));

        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        toolbar.setNavigationOnClickListener(new SettingsClickListener(this, 4));
        rateAppLayout.setOnClickListener(new SettingsClickListener(this, 5));
        moreAppsLayout.setOnClickListener(new SettingsClickListener(this, 6));
        shareAppLayout.setOnClickListener(new SettingsClickListener(this, 7));
        termsConditionsLayout.setOnClickListener(new SettingsClickListener(this, 8));
        requestFeatureView.setOnClickListener(new SettingsClickListener(this, 9));
        reportBugLayout.setOnClickListener(new SettingsClickListener(this, 0));
        howToUseLayout.setOnClickListener(new SettingsClickListener(this, 1));
        privacyPolicyLayout.setOnClickListener(new SettingsClickListener(this, 2));
        supportCard.setOnClickListener(new SettingsClickListener(this, 3));

        countSeekBar.setOnSeekBarChangeListener(new SeekBarChangeListener(0, this));

        // This must run after countSeekBar and countText are bound, because it writes to both. The
        // seek-bar listener is already attached, so the setProgress inside reaches it with
        // fromUser false whenever the value changes.
        updateExtractCount();

        final int themeCode = getSharedPreferences(getPackageName(),
                Context.MODE_PRIVATE).getInt("com.example.colorpalette.theme", 0);
        // A stored 1 checks light and a stored 2 checks dark. A 0, which is also the default when
        // the key is missing, or any other value checks the system option.
        switch (themeCode) {
            case 1 -> themeGroup.check(R.id.light_mode);
            case 2 -> themeGroup.check(R.id.dark_mode);
            default -> themeGroup.check(R.id.system_mode);
        }

        // The listener is attached only after the saved choice is checked, so restoring the choice
        // does not fire it.
        themeGroup.setOnCheckedChangeListener(new SettingsRadioListener(this, 0));

        final Context context = activity;
        Intrinsics.checkNotNullParameter(context, "<this>");
        String format = context.getSharedPreferences(context.getPackageName(),
                Context.MODE_PRIVATE).getString("com.example.colorpalette.exportformat", null);


        // A missing format falls back to "PNG". A stored string that names no ImageFormat constant
        // makes valueOf throw. The cases follow the enum's declaration order (ordinals 0 to 3 mean
        // PNG, JPEG, WEBP, PDF), so reordering the constants would check the wrong button.
        switch (ImageFormat.valueOf(format == null ? "PNG" : format).ordinal()) {
            case 1 -> formatGroup.check(R.id.jpeg_export);
            case 0 -> formatGroup.check(R.id.png_export);
            case 3 -> formatGroup.check(R.id.svg_export);
            case 2 -> formatGroup.check(R.id.webp_export);
            default -> throw new kotlin.NoWhenBranchMatchedException();
        }
        // Same order as the theme group: check first, then listen.
        formatGroup.setOnCheckedChangeListener(new SettingsRadioListener(this, 1));

        versionText = findViewById(R.id.app_version);

        // The placeholder "version" is kept when the package lookup fails or versionName is null.
        String version = "version";
        try {
            PackageManager manager = getPackageManager();
            PackageInfo info = manager.getPackageInfo(getPackageName(), 0);
            version = info.versionName;
            if (version == null)
                version = "version";
        } catch (PackageManager.NameNotFoundException e) {
            // On failure the lookup of the app's own package is only logged, and the placeholder
            // is shown.
            Log.e("setApplicationVersion", "setApplicationVersion: ", e);
        }

        versionText.setText(version);


    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The counter cycles. With reviewEvery at 3, the first three destroys store 1, 2 and 3,
        // and the fourth finds 3, stores 0 and starts the review flow.
        final int checkForMaxTimes = AppState.reviewEvery;

        ReviewFlow reviewFlow = new ReviewFlow(this);

        Context context = activity;
        Intrinsics.checkNotNullParameter(context, "<this>");

        int count = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                .getInt("com.example.colorpalette.check.review.for.every", 0);
        if (count != checkForMaxTimes) {
            PaletteUtilsKt.saveReviewCheckCount(context, (count + 1));
        } else {
            // reset count
            PaletteUtilsKt.saveReviewCheckCount(context, 0);
            // ask for rating for app
            reviewFlow.onCompleted();
        }
    }

    @Override
    public final void onPurchasesUpdated(final BillingResult result,
                                         final List purchases) {
        Intrinsics.checkNotNullParameter(result, "result");

        // In the Billing library, 0 is BillingResponseCode.OK and 1 is USER_CANCELED; any other
        // code is ignored silently.
        int responseCode = result.getResponseCode();
        // An OK result with a null purchase list shows nothing and consumes nothing.
        if (responseCode == 0 && purchases != null) {
            Toast.makeText(this, "Thanks a lot for supporting developer \u2764\ufe0f",
                    Toast.LENGTH_SHORT).show();

            // Each purchase is consumed by its token, which lets the same in-app product be bought
            // again. The thank-you toast appears once per callback, not once per purchase.
            for (Purchase purchase : (List<Purchase>) purchases) {
                String purchaseToken = purchase.getPurchaseToken();

                ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build();
                BillingClient billingClient = this.billingClient;
                if (billingClient == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                    throw null;
                }
                // consumeAsync returns at once; its outcome is delivered to the SimpleListener.
                billingClient.consumeAsync(consumeParams, new SimpleListener(7));
            }

        } else if (responseCode == 1) {
            Toast.makeText(this, "You cancelled the donation :(",
                    Toast.LENGTH_SHORT).show();
        }

    }


    /**
     * Used to show the saved extract count on the slider and in its TextView
     */
    public final void updateExtractCount() {
        int count;
        // A stored 0 and a missing key both read as 0 and become 16. Any other stored value, e.g.
        // 24, is used as is for both the slider and the label.
        if (getSharedPreferences(getPackageName(),
                Context.MODE_PRIVATE).getInt("com.example.colorpalette.extractcount", 0) == 0) {
            count = 16;
        } else {
            count = getSharedPreferences(getPackageName(),
                    Context.MODE_PRIVATE).getInt("com.example.colorpalette.extractcount", 0);
        }

        countSeekBar.setProgress(count);
        // The count string is used as the format pattern. Digits alone contain no specifier, so
        // the text comes out unchanged, e.g. 16 gives "16".
        countText.setText(String.format(Locale.US, String.valueOf(count)));
    }


    public static final int defaultValue = 0;

}
