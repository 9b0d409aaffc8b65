/*
 * Coroutine body run from the splash screen. It subscribes the device to a messaging topic and
 * starts the AppLovin SDK with the MAX mediation provider. It never suspends, so invokeSuspend
 * runs to the end on the first resume and returns Unit. Both services report back through their
 * own completion listeners.
 */
package app.callbacks;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.ResultKt;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;
import com.blogspot.calvotro.colorpalette.R;
import com.blogspot.calvotro.colorpalette.activities.SplashScreen;
import com.google.firebase.messaging.FirebaseMessaging;

import app.ui.TaskDispatcher;





import handlers.CompletionHandler;



import kotlin.jvm.internal.Intrinsics;



public final class SplashInitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SplashScreen screen;

    public SplashInitCoroutine(SplashScreen splashScreen, Continuation continuation) {
        super(2, continuation);
        this.screen = splashScreen;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        // create() makes a new instance bound to the given continuation, so each invocation runs
        // on its own copy holding the same screen.
        SplashInitCoroutine coroutine = (SplashInitCoroutine) create(scope, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SplashInitCoroutine(this.screen, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        FirebaseMessaging instance;
        synchronized (FirebaseMessaging.class) {
            instance = FirebaseMessaging.getInstance();
        }
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance()");
        // The topic name and SDK key come from string resources. The subscription and the SDK
        // start are both asynchronous, with no order between them.
        instance.subscribeToTopic(this.screen.getString(R.string.messaging_topic)).addOnCompleteListener(new CompletionHandler(10));
        AppLovinSdk.getInstance(this.screen.activity).initialize(AppLovinSdkInitializationConfiguration.builder(this.screen.getString(R.string.applovin_sdk_key), this.screen.activity).setMediationProvider("max").build(), new TaskDispatcher(5, this.screen));
        return Unit.INSTANCE;
    }
}
