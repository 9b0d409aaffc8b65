package app.palette;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.ResultKt;
/**
 * Coroutine body that only runs SwatchesFragment.loadSwatches. k makes a fresh instance per start,
 * bound to the same fragment and the given continuation.
 */
public final class SwatchesLoadContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SwatchesFragment fragment;

    public SwatchesLoadContinuation(SwatchesFragment swatchesFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = swatchesFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SwatchesLoadContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SwatchesLoadContinuation(this.fragment, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        this.fragment.loadSwatches();
        return Unit.INSTANCE;
    }
}
