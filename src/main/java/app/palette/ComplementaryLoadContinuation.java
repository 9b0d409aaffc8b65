package app.palette;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.ResultKt;
/**
 * Coroutine body that only runs ComplementColorsFragment.loadComplementColors. k makes a fresh
 * instance per start, bound to the same fragment and the given continuation.
 */
public final class ComplementaryLoadContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ComplementColorsFragment fragment;

    public ComplementaryLoadContinuation(ComplementColorsFragment complementColorsFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = complementColorsFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ComplementaryLoadContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ComplementaryLoadContinuation(this.fragment, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        this.fragment.loadComplementColors();
        return Unit.INSTANCE;
    }
}
