/*
 * One Function1 serves three callbacks, chosen by kind, and casts target to a different type in
 * each. Kind 0 and the default kind copy three remote-config values into the static AppState
 * fields, then start or tear down ads depending on enable_ad. Kind 1 is a predicate that tests a
 * ProductDetails against a product id string. The values are stored before the ad branch runs, so
 * any ad code it reaches sees the updated flags.
 */
package app.callbacks;

import kotlin.Unit;
import android.util.Log;
import android.view.View;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.blogspot.calvotro.colorpalette.activities.HomeScreen;
import com.blogspot.calvotro.colorpalette.activities.SplashScreen;

import com.android.billingclient.api.ProductDetails;


import kotlin.jvm.functions.Function1;


import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import kotlin.jvm.internal.Intrinsics;

import state.AppState;

public final class FirebaseConfigHandler implements Function1 {
    /**
     * Selects the branch in invoke: 0 for the splash screen, 1 for the product-id match, and any
     * other value for the ColorSelectionListener path.
     */
    public final int kind;
    /**
     * Its type depends on kind: SplashScreen, a String product id, or ColorSelectionListener. A
     * mismatch throws ClassCastException at the cast.
     */
    public final Object target;

    public FirebaseConfigHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object target = this.target;
        switch (kind) {
            case 0:
                SplashScreen splashScreen = (SplashScreen) target;
                AppState.adsEnabled = FirebaseRemoteConfig.getInstance().getBoolean("enable_ad");
                // Casting the double truncates toward zero, so an ad_interval of 2.9 stores 2. The
                // ask_review cast likewise turns 3.7 into 3 and NaN into 0.
                AppState.adIntervalMinutes = (long) FirebaseRemoteConfig.getInstance().getDouble("ad_interval");
                AppState.reviewEvery = (int) FirebaseRemoteConfig.getInstance().getDouble("ask_review");
                Log.i("FirebaseConfig", "[enable_ad: " + AppState.adsEnabled + "] [ad_interval: " + AppState.adIntervalMinutes + "] [ask_review: " + AppState.reviewEvery + "]");
                if (AppState.adsEnabled) {
                    SplashScreen.preloadAd(splashScreen);
                } else {
                    // With ads off, the shared interstitial is destroyed and the field cleared, so
                    // later code finds null instead of a destroyed ad.
                    MaxInterstitialAd maxInterstitialAd = AppState.interstitialAd;
                    if (maxInterstitialAd != null) {
                        maxInterstitialAd.destroy();
                    }
                    AppState.interstitialAd = null;
                }
                return unit;
            case 1:
                String productId = (String) target;
                // Used as a filter: the argument is the element under test and the result is a
                // Boolean, not Unit. A null element throws at the check.
                ProductDetails details = (ProductDetails) obj;
                Intrinsics.checkNotNullParameter(details, "d");
                return Boolean.valueOf(Intrinsics.areEqual(details.getProductId(), productId));
            default:
                ColorSelectionListener colorSelectionListener = (ColorSelectionListener) target;
                AppState.adsEnabled = FirebaseRemoteConfig.getInstance().getBoolean("enable_ad");
                AppState.adIntervalMinutes = (long) FirebaseRemoteConfig.getInstance().getDouble("ad_interval");
                AppState.reviewEvery = (int) FirebaseRemoteConfig.getInstance().getDouble("ask_review");
                Log.i("FirebaseConfig:", "[enable_ad: " + AppState.adsEnabled + "] [ad_interval: " + AppState.adIntervalMinutes + "] [ask_review: " + AppState.reviewEvery + "]");
                if (AppState.adsEnabled) {
                    // Listener kind 12 means its target is a HomeScreen; every other listener kind
                    // is treated as a SplashScreen target.
                    switch (colorSelectionListener.kind) {
                        case 12:
                            HomeScreen home = (HomeScreen) colorSelectionListener.target;
                            home.refreshAd();
                            break;
                        default:
                            SplashScreen.preloadAd((SplashScreen) colorSelectionListener.target);
                            break;
                    }
                } else {
                    switch (colorSelectionListener.kind) {
                        case 12:
                            HomeScreen homeScreen = (HomeScreen) colorSelectionListener.target;
                            MaxAdView maxAdView = homeScreen.adView;
                            if (maxAdView != null) {
                                maxAdView.stopAutoRefresh();
                            }
                            View view = homeScreen.adCard;
                            if (view != null) {
                                // INVISIBLE, not GONE, so the card keeps its layout space.
                                view.setVisibility(View.INVISIBLE);
                                break;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("adCard");
                                throw null;
                            }
                        default:
                            MaxInterstitialAd maxInterstitialAd2 = AppState.interstitialAd;
                            if (maxInterstitialAd2 != null) {
                                maxInterstitialAd2.destroy();
                            }
                            AppState.interstitialAd = null;
                            break;
                    }
                }
                return unit;
        }
    }
}
