/*
 * Plain static fields with no locking, shared by every screen. They hold null, false and zero
 * until the remote config writes them, so readers must cope with those defaults.
 */
package state;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.play.core.review.ReviewManager;

/** The app-wide ad and review state: the remote config sets it, the screens read it. */
public final class AppState {
    public static MaxInterstitialAd interstitialAd;
    public static boolean adsEnabled;
    public static boolean adsReady;
    public static long adIntervalMinutes;
    public static int reviewEvery;
    public static ReviewManager reviewManager;

    private AppState() {
    }
}
