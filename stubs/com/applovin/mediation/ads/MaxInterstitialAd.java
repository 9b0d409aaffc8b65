// Stand-in for the AppLovin MAX interstitial ad, which is not served here: it shows no ads. Every
// load is reported to the listener as failed (no fill) and the ad never becomes ready.
package com.applovin.mediation.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

public final class MaxInterstitialAd {

    /** The error code AppLovin uses for "no fill". */
    private static final int NO_FILL = 204;

    private final String adUnitId;
    private MaxAdListener listener;

    public MaxInterstitialAd(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    /** Reports onAdLoadFailed (no fill) on the main looper. */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // The listener is read when the post runs, so one cleared by destroy before then
                // gets no callback.
                MaxAdListener current = listener;
                if (current != null) {
                    current.onAdLoadFailed(adUnitId, new MaxError() {
                        @Override
                        public int getCode() {
                            return NO_FILL;
                        }

                        @Override
                        public String getMessage() {
                            return "No fill";
                        }
                    });
                }
            }
        });
    }

    public boolean isReady() {
        return false;
    }

    /** Does nothing: the ad is never ready. */
    public void showAd() {
    }

    public void destroy() {
        listener = null;
    }
}
