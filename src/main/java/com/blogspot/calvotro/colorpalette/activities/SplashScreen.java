/*
 * Shows the launch screen. onCreate starts a SplashInitCoroutine on the IO dispatcher, animates
 * the logo, posts a DispatchRunnable to the main looper after one second, and applies the saved
 * night-mode setting. preloadAd is a static helper taking the activity: it creates an interstitial
 * ad, publishes it through AppState.interstitialAd, starts loading it and seeds the last-ad
 * timestamp on first use.
 */
package com.blogspot.calvotro.colorpalette.activities;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import listeners.SimpleListener;

import app.callbacks.DispatchRunnable;
import app.callbacks.SplashInitCoroutine;

import app.saving.PaletteUtilsKt;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.view.ViewCompat;


import ads.AdListener;

import state.AppState;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.applovin.mediation.ads.MaxInterstitialAd;

import com.blogspot.calvotro.colorpalette.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import java.util.concurrent.TimeUnit;

/**
 * SplashScreen
 * <p>
 * It also pre-loads the Ad into cache
 */
@SuppressWarnings("all")
public final class SplashScreen extends AppCompatActivity {


    public final SplashScreen activity = this;

    /**
     * Used to preload ad
     *
     * @param self current activity
     */
    public static final void preloadAd(final SplashScreen self) {
        // The new ad object replaces whatever AppState held, so the readiness check below tests
        // this fresh instance.
        MaxInterstitialAd interstitialAd = new MaxInterstitialAd(self.getString(R.string.interstitial_ad_unit_id), self);
        AppState.interstitialAd = interstitialAd;
        interstitialAd.setListener(new AdListener(4));

        MaxInterstitialAd currentAd = AppState.interstitialAd;
        if (currentAd != null && !currentAd.isReady()) {
            MaxInterstitialAd adToLoad = AppState.interstitialAd;
            Intrinsics.checkNotNull(adToLoad);
            adToLoad.loadAd();
        }

        SharedPreferences preferences = self.getSharedPreferences(self.getPackageName(), Context.MODE_PRIVATE);
        // A stored 0 means no timestamp yet. It is seeded one full interval in the past, e.g. now
        // minus 120000 ms when adIntervalMinutes is 2, so the interval already counts as elapsed.
        if (preferences.getLong("example.colorpalette.last.ad.showed.at", 0L) == 0L) {
            PaletteUtilsKt.saveLastAdTime(System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(AppState.adIntervalMinutes), self);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash_screen);

        View root = findViewById(R.id.splash_screen_root);
        ViewCompat.setOnApplyWindowInsetsListener(root, new SimpleListener(9)); //pass callback

        // launch the initialisation in a coroutine scope
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SplashInitCoroutine(this, null));

        ImageView imageView = findViewById(R.id.logo_splash);
        Context context = activity;
        imageView
                .startAnimation(AnimationUtils.loadAnimation(context, R.anim.splash_logo_anim));
        // The one-second delay is counted from here and does not wait for the coroutine launched
        // above.
        new Handler(Looper.getMainLooper())
                .postDelayed(new DispatchRunnable(1, this), 1000L);

        final Context prefsContext = activity;
        Intrinsics.checkNotNullParameter(prefsContext, "<this>");
        SharedPreferences prefs = prefsContext.getSharedPreferences(prefsContext.getPackageName(),
                Context.MODE_PRIVATE);
        // Stored codes go straight to AppCompatDelegate, where 1 is MODE_NIGHT_NO and 2 is
        // MODE_NIGHT_YES. These match the light and dark buttons in Settings, and 0 is remapped to
        // MODE_NIGHT_FOLLOW_SYSTEM (-1).
        int theme = prefs.getInt("com.example.colorpalette.theme", 0);

        // 0 means follow the system setting
        AppCompatDelegate.setDefaultNightMode(theme == 0 ? AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM : theme);


    }

    public static final int defaultValue = 0;

}
