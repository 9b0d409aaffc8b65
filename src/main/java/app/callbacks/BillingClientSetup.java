package app.callbacks;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.ResultKt;
import android.content.Context;

import billing.AlternativeBillingClient;
import billing.BillingClient;
import billing.BillingClientBuilder;
import billing.PurchaseListener;

import com.blogspot.calvotro.colorpalette.activities.Settings;





import purchases.PendingPurchasesOptions;


import kotlin.jvm.internal.Intrinsics;


/**
 * A coroutine that builds the billing client for Settings and starts its connection. invoke runs
 * the body at once through create(...).invokeSuspend(Unit) and always returns Unit.
 */
public final class BillingClientSetup extends SuspendLambda implements Function2 {
    public final Settings settings;

    public BillingClientSetup(Settings settings, Continuation continuation2) {
        super(2, continuation2);
        this.settings = settings;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        BillingClientSetup setup = (BillingClientSetup) create(scope, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        setup.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new BillingClientSetup(this.settings, continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the resumed value is a failure, it is rethrown before any client is built.
        ResultKt.throwOnFailure(obj);
        Settings settings = this.settings;
        Context context = settings.activity;
        BillingClientBuilder builder = new BillingClientBuilder(settings.activity);
        builder.listener = settings;
        // The pending-purchases options must be non-null, or the checks below throw.
        builder.pendingPurchases = new PendingPurchasesOptions(2);
        // The checks run in order: context, then listener, then pending-purchases options. The
        // first one missing throws IllegalArgumentException, and no client is created.
        if (context == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        } else if (((PurchaseListener) builder.listener) == null) {
            throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
        } else if (((PendingPurchasesOptions) builder.pendingPurchases) != null) {
            ((PendingPurchasesOptions) builder.pendingPurchases).getClass();
            // The listener was already checked non-null, so a constructor taking the listener is
            // always chosen. useAlternativeClient() only decides which client class is built.
            BillingClient client = (PurchaseListener) builder.listener != null ? builder.useAlternativeClient() ? new AlternativeBillingClient((PendingPurchasesOptions) builder.pendingPurchases, settings.activity, (PurchaseListener) builder.listener, builder) : new BillingClient((PendingPurchasesOptions) builder.pendingPurchases, settings.activity, (PurchaseListener) builder.listener, builder) : builder.useAlternativeClient() ? new AlternativeBillingClient((PendingPurchasesOptions) builder.pendingPurchases, settings.activity, builder) : new BillingClient((PendingPurchasesOptions) builder.pendingPurchases, settings.activity, builder);
            // The client is stored on Settings before the connection starts, because queryProducts
            // reads settings.client from the connection callback.
            settings.client = client;
            if (client != null) {
                client.startConnection(new ReviewFlow(settings));
                return Unit.INSTANCE;
            }
            Intrinsics.throwUninitializedPropertyAccessException("client");
            throw null;
        } else {
            throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
        }
    }
}
