// Stand-in for the AppLovin SDK, which is not served here: it initializes at once and shows no ads.
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class AppLovinSdk {

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    private static AppLovinSdk instance;

    private AppLovinSdk() {
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        return instance;
    }

    /** Reports the SDK as initialized on the main looper. */
    public void initialize(AppLovinSdkInitializationConfiguration configuration,
                           final SdkInitializationListener listener) {
        // The configuration is ignored; with no listener nothing happens, and otherwise an empty
        // configuration is reported on a later main-looper turn.
        if (listener == null) {
            return;
        }
        final AppLovinSdkConfiguration sdkConfiguration = new AppLovinSdkConfiguration() {
        };
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onSdkInitialized(sdkConfiguration);
            }
        });
    }
}
