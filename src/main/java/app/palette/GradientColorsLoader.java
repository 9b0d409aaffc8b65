/*
 * Coroutine body that runs GradientColorsFragment.loadGradientColors. invoke makes a fresh copy
 * through create and calls invokeSuspend directly, so nothing suspends.
 */
package app.palette;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.ResultKt;

/** Loads the gradient colors of {@link GradientColorsFragment} inside a coroutine. */
public final class GradientColorsLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GradientColorsFragment fragment;

    public GradientColorsLoader(GradientColorsFragment fragment, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The scope argument is unused; the copy shares only the fragment.
        GradientColorsLoader loader = (GradientColorsLoader) create(scope, (Continuation) completion);
        Unit done = Unit.INSTANCE;
        // The whole load therefore runs on the thread that invokes this lambda.
        loader.invokeSuspend(done);
        return done;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new GradientColorsLoader(fragment, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows when handed a failed Result; the Unit passed by invoke never is one.
        ResultKt.throwOnFailure(result);
        fragment.loadGradientColors();
        return Unit.INSTANCE;
    }
}
