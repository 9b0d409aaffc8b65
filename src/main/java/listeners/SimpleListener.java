/*
 * One class serves both interfaces, and each instance does both jobs alike, whichever kind it was
 * given.
 */
package listeners;

import android.util.Log;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;

/**
 * Kinds 1-6, 8 and 9 pad an activity's root view by the system bars (CreateColors, ExtractColors, Harmonizer,
 * HomeScreen, PrivacyPolicy, SavedColors, Settings, SplashScreen). Kind 7 is Settings' consume listener.
 */
public final class SimpleListener implements OnApplyWindowInsetsListener, ConsumeResponseListener {
    public final int kind;

    public SimpleListener(int kind) {
        this.kind = kind;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        // Setting all four sides replaces any padding the layout gave the root view.
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        // The insets are returned unchanged, so child views still receive them.
        return insets;
    }

    @Override
    public void onConsumeResponse(BillingResult result, String purchaseToken) {
        // Success and failure are both logged at info level, told apart only by the billing
        // response code.
        Log.i("Billing", "consumed " + purchaseToken + ": " + result.getResponseCode());
    }
}
