/*
 * Connects the billing setup to the settings screen. When the billing client reports a successful
 * setup, it asks for details of five one-time products. When those details arrive, it rewires the
 * support card so that a tap opens a SupportDialog built from the returned list. It reads the
 * screen's billingClient, supportCard and context fields, so the screen must create billingClient
 * before handing this listener to startConnection.
 */
package com.blogspot.calvotro.colorpalette.activities;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.QueryProductDetailsParams;

import java.util.Arrays;
import java.util.Collections;

import billing.BillingStateListener;

import dialogs.SupportDialog;

class BillingSetupListener implements BillingStateListener {
    /**
     * Screen whose billing client, support card and context every callback here reads.
     */
    final SettingsScreen screen;

    BillingSetupListener(SettingsScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
        // Any other response code skips the query, so the support card keeps the toast handler
        // that onCreate set.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            querySkuDetails();
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        // The connection is not retried here, so products are queried only after a later
        // successful setup.
        Log.i("InAppPurchase", "onBillingServiceDisconnected: connection lost");
    }

    /**
     * Builds a single query that covers all five in-app product ids.
     */
    private void querySkuDetails() {
        QueryProductDetailsParams.Builder skuDetailsParamsBuilder = QueryProductDetailsParams.newBuilder()
                .setProductList(Collections.unmodifiableList(Arrays.asList(
                        QueryProductDetailsParams.Product
                                .newBuilder()
                                .setProductId("buy_me_cookie")
                                .setProductType("inapp")
                                .build(),
                        QueryProductDetailsParams.Product
                                .newBuilder()
                                .setProductId("buy_me_pepsi")
                                .setProductType("inapp")
                                .build(),
                        QueryProductDetailsParams.Product
                                .newBuilder()
                                .setProductId("buy_me_coffee")
                                .setProductType("inapp")
                                .build(),
                        QueryProductDetailsParams.Product
                                .newBuilder()
                                .setProductId("buy_me_meal")
                                .setProductType("inapp")
                                .build(),
                        QueryProductDetailsParams.Product
                                .newBuilder()
                                .setProductId("buy_me_shirt")
                                .setProductType("inapp")
                                .build()

                )));
        // The support card's click listener is replaced only when this callback runs, so taps made
        // before then still show the toast from onSupportClicked.
        screen.billingClient.queryProductDetailsAsync(
                skuDetailsParamsBuilder.build(), (billingResult, skuDetailsList) -> {
                    screen.supportCard.setOnClickListener(v -> {
                        SupportDialog supportDialog = new SupportDialog(screen.context, screen.billingClient, skuDetailsList);
                        // The cast holds because SettingsScreen sets context to itself, and as an
                        // AppCompatActivity it supplies a support fragment manager.
                        supportDialog.show(((FragmentActivity) screen.context).getSupportFragmentManager(), null);
                    });
                }
        );
    }
}
