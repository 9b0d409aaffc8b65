package app.callbacks;

import android.content.Context;
import android.util.Log;

import com.blogspot.calvotro.colorpalette.activities.Settings;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.measurement.K1_2;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import app.palette2.CompletedCallback;
import app.ui.ProductBuilder;
import app.ui.TaskDispatcher;

import billing.BillingClient;
import billing.BillingResult;
import billing.LogHelper;
import billing.Product;
import billing.ProductDetailsQuery;

import collections.ArrayUtils;

import errors.StatusException;

import review.ReviewManagerImpl;
import review.ReviewRequestCallback;

import reviewbinding.ConnectRunnable;
import reviewbinding.ServiceConnector;

import reviewcodes.ReviewErrors;

import kotlin.jvm.internal.Intrinsics;

import state.AppState;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

/**
 * Connection callbacks for the billing client that Settings creates. A setup result with code 0
 * queries product details, and the completion callback starts the in-app review request.
 */
public final class ReviewFlow implements CompletedCallback {
    public final Settings settings;

    public ReviewFlow(Settings settings) {
        this.settings = settings;
    }

    /**
     * This only logs the disconnect; it does not try to reconnect.
     */
    public void onBillingDisconnected() {
        Log.e("InAppPurchase", "onBillingServiceDisconnected: connection lost");
    }

    /**
     * Queries the five fixed one-time products only when the response code is 0. Any other code is
     * dropped without a log.
     */
    public void queryProducts(BillingResult result) {
        Intrinsics.checkNotNullParameter(result, "result");
        if (result.responseCode == 0) {
            ProductDetailsQuery query = new ProductDetailsQuery();
            ProductBuilder cookieBuilder = new ProductBuilder();
            cookieBuilder.productId = "buy_me_cookie";
            cookieBuilder.productType = "inapp";
            Product cookie = cookieBuilder.build();
            ProductBuilder pepsiBuilder = new ProductBuilder();
            pepsiBuilder.productId = "buy_me_pepsi";
            pepsiBuilder.productType = "inapp";
            Product pepsi = pepsiBuilder.build();
            ProductBuilder coffeeBuilder = new ProductBuilder();
            coffeeBuilder.productId = "buy_me_coffee";
            coffeeBuilder.productType = "inapp";
            Product coffee = coffeeBuilder.build();
            ProductBuilder mealBuilder = new ProductBuilder();
            mealBuilder.productId = "buy_me_meal";
            mealBuilder.productType = "inapp";
            Product meal = mealBuilder.build();
            ProductBuilder shirtBuilder = new ProductBuilder();
            shirtBuilder.productId = "buy_me_shirt";
            shirtBuilder.productType = "inapp";
            List<Product> productList = Collections.unmodifiableList(ArrayUtils.asList(new Product[]{cookie, pepsi, coffee, meal, shirtBuilder.build()}));
            // A query needs a non-empty list. With the five entries built above, this check never
            // throws.
            if (productList == null || productList.isEmpty()) {
                throw new IllegalArgumentException("Product list cannot be empty.");
            }
            // All product types must match, but play_pass_subs is left out of the comparison. All
            // five here are "inapp", so the set holds one entry.
            HashSet productTypes = new HashSet();
            for (Product product : productList) {
                if (!"play_pass_subs".equals(product.productType)) {
                    productTypes.add(product.productType);
                }
            }
            if (productTypes.size() > 1) {
                throw new IllegalArgumentException("All products should be of the same product type.");
            } else if ((query.productList = com.google.android.gms.internal.play_billing.r_2.q((List) productList)) != null) {
                ProductDetailsQuery params = new ProductDetailsQuery();
                params.productList = query.productList;
                Settings settings = this.settings;
                // settings.client is assigned before startConnection runs. A null here throws an
                // uninitialized-property error for "client".
                BillingClient client = settings.client;
                if (client != null) {
                    // Results go to TaskDispatcher kind 4, which is bound to Settings.
                    client.queryProductDetails(params, new TaskDispatcher(4, settings));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("client");
                    throw null;
                }
            } else {
                throw new IllegalArgumentException("Product list must be set to a non empty list.");
            }
        }
    }

    @Override
    public void onCompleted() {
        Settings settings = this.settings;
        Context context = settings.activity;
        ReviewFlow reviewFlow = new ReviewFlow(settings);
        Intrinsics.checkNotNullParameter(context, "<this>");
        if (AppState.reviewManager == null) {
            Context applicationContext = context.getApplicationContext();
            // If getApplicationContext returns null, the given context is used instead.
            if (applicationContext != null) {
                context = applicationContext;
            }
            ReviewManagerImpl manager = new ReviewManagerImpl(context);
            AppState.reviewManager = new K1_2(manager);
        }
        Object[] logArgs = new Object[1];
        K1_2 holder = AppState.reviewManager;
        Intrinsics.checkNotNull(holder);
        ReviewManagerImpl reviewManager = (ReviewManagerImpl) holder.b;
        logArgs[0] = reviewManager.packageName;
        LogHelper logger = ReviewManagerImpl.logger;
        logger.debug("requestInAppReview (%s)", logArgs);
        ServiceConnector connector = reviewManager.connector;
        Task task = null;
        // With no service connector, the request fails at once with a Task holding status -1. The
        // message "Review Error(-1): ..." takes its text from ReviewErrors, and the text is empty
        // when no message is registered for -1.
        if (connector == null) {
            Object[] noArgs = new Object[0];
            if (Log.isLoggable("PlayCore", 6)) {
                Log.e("PlayCore", LogHelper.formatMessage(logger.tag, "Play Store app is either not installed or not the official version", noArgs));
            }
            Locale locale = Locale.getDefault();
            Integer errorCode = -1;
            HashMap messages = ReviewErrors.messages;
            Integer errorKey = -1;
            String format = String.format(locale, "Review Error(%d): %s", errorCode,
                    !messages.containsKey(errorKey) ? ""
                    : (String) messages.get(errorKey)
                    + " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#"
                    + (String) ReviewErrors.names.get(errorKey) + ")");
            Status status = new Status(-1, format, null, null);
            task = Tasks.forException(new StatusException(status));
        } else {
            // Otherwise the request is posted to the connector's handler, and its Task completes
            // through the completion source.
            TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
            ReviewRequestCallback callback = new ReviewRequestCallback(reviewManager, taskCompletionSource, taskCompletionSource);
            connector.getHandler().post(new ConnectRunnable(connector, taskCompletionSource, taskCompletionSource, callback));
            task = taskCompletionSource.getTask();
        }
        // Both paths end in one Task, so this listener, bound to a fresh ReviewFlow, gets both
        // success and failure.
        task.addOnCompleteListener(new TaskDispatcher(15, reviewFlow));
    }
}
