/*
 * Implements a two-argument suspend lambda on the SuspendLambda base. invoke takes a
 * CoroutineScope and a completion continuation, gets a new instance from create and drives it
 * through invokeSuspend. invokeSuspend checks the resume result and calls the fragment's
 * loadSolidColors. It never returns the suspension marker, so one pass always ends with Unit.
 */
package app.palette;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.ResultKt;

/**
 * Reloads the solid colors of the given fragment each time it runs.
 */
public final class SolidColorsLoadContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public final SolidColorsFragment fragment;

    public SolidColorsLoadContinuation(SolidColorsFragment fragment, Continuation continuation) {
        // The 2 given to super is the lambda's arity, matching the Function2 it implements.
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        // Each call builds a fresh instance through create and runs it at once, so no state carries
        // over between runs.
        SolidColorsLoadContinuation created = (SolidColorsLoadContinuation) create(coroutineScope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // The value invokeSuspend returns is dropped. The body never suspends, so returning Unit
        // here gives the same result.
        created.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Only the fragment is carried into the new instance; the scope passed as value is not
        // kept.
        return new SolidColorsLoadContinuation(fragment, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // When result holds a failure, throwOnFailure rethrows its exception and loadSolidColors
        // is never called.
        ResultKt.throwOnFailure(result);
        // Runs after ResultKt.throwOnFailure has received the result.
        fragment.loadSolidColors();
        return Unit.INSTANCE;
    }
}
