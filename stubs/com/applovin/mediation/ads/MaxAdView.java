// Stand-in for the AppLovin MAX banner view, which is not served here: an empty view that shows
// no ads.
package com.applovin.mediation.ads;

import android.content.Context;
import android.widget.FrameLayout;

public final class MaxAdView extends FrameLayout {

    /**
     * The ad unit id is ignored, and the view stays empty.
     */
    public MaxAdView(String adUnitId, Context context) {
        super(context);
    }

    /** Loads nothing. */
    public void loadAd() {
    }

    public void startAutoRefresh() {
    }

    public void stopAutoRefresh() {
    }

    public void destroy() {
    }
}
