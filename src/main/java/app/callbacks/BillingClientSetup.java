package app.callbacks;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.ResultKt;
import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.PendingPurchasesParams;

import com.blogspot.calvotro.colorpalette.activities.Settings;







import kotlin.jvm.internal.Intrinsics;


/**
 * A coroutine that builds the billing client for Settings and starts its connection. invoke runs
 * the body at once through create(...).invokeSuspend(Unit) and always returns Unit.
 */
public final class BillingClientSetup extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Settings settings;

    public BillingClientSetup(Settings settings, Continuation continuation) {
        super(2, continuation);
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
    public final Continuation create(Object obj, Continuation continuation) {
        return new BillingClientSetup(this.settings, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the resumed value is a failure, it is rethrown before any client is built.
        ResultKt.throwOnFailure(obj);
        Settings settings = this.settings;
        Context context = settings.activity;
        // build() checks, in order, the context, the listener and the pending-purchases options; the
        // first one missing throws IllegalArgumentException, and no client is created.
        BillingClient client = BillingClient.newBuilder(context).setListener(settings)
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()).build();
        // The client is stored on Settings before the connection starts, because
        // onBillingSetupFinished reads settings.billingClient from the connection callback.
        settings.billingClient = client;
        client.startConnection(new ReviewFlow(settings));
        return Unit.INSTANCE;
    }
}
