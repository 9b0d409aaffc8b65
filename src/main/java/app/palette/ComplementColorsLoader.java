/*
 * Coroutine body that calls CustomPalettesFragment.loadCustomPalettes. invoke builds a fresh copy
 * via create and runs invokeSuspend at once, with no suspension point.
 */
package app.palette;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.ResultKt;

/** Loads the custom palettes of {@link CustomPalettesFragment} inside a coroutine. */
public final class ComplementColorsLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CustomPalettesFragment fragment;

    public ComplementColorsLoader(CustomPalettesFragment fragment, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // create copies only the fragment; the scope argument is ignored.
        ComplementColorsLoader loader = (ComplementColorsLoader) create(scope, (Continuation) completion);
        Unit done = Unit.INSTANCE;
        loader.invokeSuspend(done);
        return done;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ComplementColorsLoader(fragment, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed value is a failed Result. invoke always passes Unit, so the
        // check passes on that path.
        ResultKt.throwOnFailure(result);
        fragment.loadCustomPalettes();
        return Unit.INSTANCE;
    }
}
