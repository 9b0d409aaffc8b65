/*
 * Two-argument suspend lambda whose only work is one call to the held fragment's
 * loadSplitComplementColors. invoke casts its arguments and asks create for a new instance bound
 * to the completion continuation. It then drives that instance through invokeSuspend. create
 * copies only the fragment reference. The body never returns the suspension marker, so a single
 * invokeSuspend runs it to the end.
 */
package app.palette;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.ResultKt;

/**
 * Coroutine body that runs loadSplitComplementColors on the dispatcher it was launched with, which
 * is IO in SplitComplementFragment.onCreateView.
 */
public final class SplitComplementLoadContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SplitComplementFragment fragment;

    public SplitComplementLoadContinuation(SplitComplementFragment splitComplementFragment, Continuation continuation) {
        // 2 is the arity handed to SuspendLambda, matching Function2.
        super(2, continuation);
        this.fragment = splitComplementFragment;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        // Each invoke builds a fresh instance bound to the given continuation, runs it at once and
        // returns Unit.
        SplitComplementLoadContinuation loadColorsContinuation = (SplitComplementLoadContinuation) create(coroutineScope, (Continuation) continuation);
        Unit unit2 = Unit.INSTANCE;
        loadColorsContinuation.invokeSuspend(unit2);
        return unit2;
    }


    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The obj argument, the scope, is not stored; every new instance points at the same
        // fragment.
        return new SplitComplementLoadContinuation(this.fragment, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume result is rethrown before the fragment is touched.
        ResultKt.throwOnFailure(obj);
        // The call is direct, so the thread running invokeSuspend also runs
        // loadSplitComplementColors, and any exception it throws propagates out of invokeSuspend.
        fragment.loadSplitComplementColors();
        return Unit.INSTANCE;
    }
}
