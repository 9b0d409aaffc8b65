/*
 * Holds the billing-connection and review-request callbacks for a Settings screen. When the
 * billing client connects with response code 0, five one-time products are queried, and their
 * details go to a TaskDispatcher bound to the same Settings. onCompleted instead requests an
 * in-app review flow through a ReviewManager kept in AppState. The billing path depends on
 * Settings state: billingClient must be assigned before the connection is started.
 */
package app.callbacks;

import android.content.Context;
import android.util.Log;

import com.blogspot.calvotro.colorpalette.activities.Settings;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryProductDetailsParams.Product;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.gms.tasks.Task;

import app.saving.CompletedCallback;
import app.ui.TaskDispatcher;

import kotlin.jvm.internal.Intrinsics;

import state.AppState;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

public final class ReviewFlow implements CompletedCallback, BillingClientStateListener {
    public final Settings settings;

    public ReviewFlow(Settings settings) {
        this.settings = settings;
    }

    /**
     * Only logs; no reconnect is attempted, so after a lost connection the product query runs
     * again only if a new connection is started.
     */
    @Override
    public void onBillingServiceDisconnected() {
        Log.e("InAppPurchase", "onBillingServiceDisconnected: connection lost");
    }

    @Override
    public void onBillingSetupFinished(BillingResult result) {
        Intrinsics.checkNotNullParameter(result, "result");
        // Zero is the billing library's OK code; for any other code the method returns without
        // querying or logging.
        if (result.getResponseCode() == 0) {
            // Each product is built the same way, with a distinct id and type "inapp", and all
            // five go into one query.
            Product.Builder cookieBuilder = Product.newBuilder();
            cookieBuilder.setProductId("buy_me_cookie");
            cookieBuilder.setProductType("inapp");
            Product cookie = cookieBuilder.build();
            Product.Builder pepsiBuilder = Product.newBuilder();
            pepsiBuilder.setProductId("buy_me_pepsi");
            pepsiBuilder.setProductType("inapp");
            Product pepsi = pepsiBuilder.build();
            Product.Builder coffeeBuilder = Product.newBuilder();
            coffeeBuilder.setProductId("buy_me_coffee");
            coffeeBuilder.setProductType("inapp");
            Product coffee = coffeeBuilder.build();
            Product.Builder mealBuilder = Product.newBuilder();
            mealBuilder.setProductId("buy_me_meal");
            mealBuilder.setProductType("inapp");
            Product meal = mealBuilder.build();
            Product.Builder shirtBuilder = Product.newBuilder();
            shirtBuilder.setProductId("buy_me_shirt");
            shirtBuilder.setProductType("inapp");
            List<Product> productList = List.of(cookie, pepsi, coffee, meal, shirtBuilder.build());
            // build() throws for an empty list or for products of mixed types; the five here are
            // all "inapp".
            QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder().setProductList(productList).build();
            Settings settings = this.settings;
            // settings.billingClient is assigned before startConnection runs. A null here throws an
            // uninitialized-property error for "billingClient".
            BillingClient client = settings.billingClient;
            if (client != null) {
                // The details result is delivered to a TaskDispatcher of kind 4 holding this same
                // Settings.
                client.queryProductDetailsAsync(params, new TaskDispatcher(4, settings));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                throw null;
            }
        }
    }

    @Override
    public void onCompleted() {
        Settings settings = this.settings;
        Context context = settings.activity;
        // A separate ReviewFlow on the same Settings is bound to the task listener created below.
        ReviewFlow reviewFlow = new ReviewFlow(settings);
        Intrinsics.checkNotNullParameter(context, "<this>");
        // The manager is created once and reused by every later call. It is built from the
        // application context when one exists, otherwise from the activity context itself.
        if (AppState.reviewManager == null) {
            Context applicationContext = context.getApplicationContext();
            if (applicationContext != null) {
                context = applicationContext;
            }
            AppState.reviewManager = ReviewManagerFactory.create(context);
        }
        // Without the Play Store the request fails, and its Task holds the error.
        Task<ReviewInfo> task = AppState.reviewManager.requestReviewFlow();
        // This listener, bound to a fresh ReviewFlow, gets both success and failure.
        task.addOnCompleteListener(new TaskDispatcher(15, reviewFlow));
    }
}
