/*
 * Coroutine body that calls ComplementColorsFragment.loadComplementColors once. invoke builds a
 * fresh instance bound to the same fragment through create, then runs it, and create ignores its
 * value argument. invokeSuspend has no suspension point, so the load completes in one step on
 * whatever dispatcher started it.
 */
package app.palette;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.ResultKt;
public final class ComplementaryLoadContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ComplementColorsFragment fragment;

    public ComplementaryLoadContinuation(ComplementColorsFragment complementColorsFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = complementColorsFragment;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ComplementaryLoadContinuation) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ComplementaryLoadContinuation(this.fragment, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure the coroutine was resumed with, so the load never runs after one.
        ResultKt.throwOnFailure(result);
        this.fragment.loadComplementColors();
        return Unit.INSTANCE;
    }
}
