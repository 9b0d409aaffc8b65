/*
 * Reloads the shared interstitial held in AppState each time a shown ad is hidden, so another is
 * ready for the next show, and logs load failures. The other MAX callbacks do nothing, and no
 * method here reads kind.
 */
package ads;

import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import state.AppState;

/** Kind 4: the shared interstitial's listener (SplashScreen.preloadAd). Once an ad is closed, the next one loads. */
public final class AdListener implements MaxAdListener {
    public final int kind;

    public AdListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        // With no shared ad in AppState, the hidden event triggers no reload.
        if (AppState.interstitialAd != null) {
            AppState.interstitialAd.loadAd();
        }
    }

    @Override
    public void onAdClicked(MaxAd ad) {
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        Log.w("AdListener", "interstitial " + adUnitId + " not loaded: " + error.getCode() + " " + error.getMessage());
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
    }
}
