/*
 * Coroutine body that calls TriadicFragment.loadTriadic once; onCreateView launches it on
 * Dispatchers.IO. invoke builds a new instance through create and runs it. The body never
 * suspends, so the load finishes in one step on the launching thread.
 */
package app.palette;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.ResultKt;
public final class TriadicLoadContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TriadicFragment fragment;

    public TriadicLoadContinuation(TriadicFragment triadicFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = triadicFragment;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((TriadicLoadContinuation) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new TriadicLoadContinuation(this.fragment, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // If the coroutine resumed with a failure, it is rethrown and the load is skipped.
        ResultKt.throwOnFailure(result);
        this.fragment.loadTriadic();
        return Unit.INSTANCE;
    }
}
