/*
 * Coroutine body that runs PalettesFragment.loadPalettes. invoke creates a fresh copy and calls
 * invokeSuspend right away, without any suspension.
 */
package app.palette;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.ResultKt;

/** Loads the palettes of {@link PalettesFragment} inside a coroutine. */
public final class PalettesLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PalettesFragment fragment;

    public PalettesLoader(PalettesFragment fragment, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // create ignores the scope argument and carries over only the fragment.
        PalettesLoader loader = (PalettesLoader) create(scope, (Continuation) completion);
        Unit done = Unit.INSTANCE;
        // So the load runs entirely on the thread invoking this lambda.
        loader.invokeSuspend(done);
        return done;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new PalettesLoader(fragment, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Throws if the result is a failure; the Unit from invoke passes.
        ResultKt.throwOnFailure(result);
        fragment.loadPalettes();
        return Unit.INSTANCE;
    }
}
