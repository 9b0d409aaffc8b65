package app.palette;

import core.VoidResult;
import coroutines.Continuation2;
import functions.Callable2;
import result.Results;
import suspending.SuspendBlock;

/** Loads the palettes of {@link PalettesFragment} inside a coroutine. */
public final class PalettesLoader extends SuspendBlock implements Callable2 {
    public final PalettesFragment fragment;

    public PalettesLoader(PalettesFragment fragment, Continuation2 completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Creates a fresh loader with this completion and runs its body at once. The palette read
        // finishes before this method returns.
        PalettesLoader loader = (PalettesLoader) create((Continuation2) completion, scope);
        VoidResult done = VoidResult.INSTANCE;
        loader.invokeSuspend(done);
        return done;
    }

    @Override
    public final Continuation2 create(Continuation2 completion, Object value) {
        // The value argument is not used. Only the fragment and the completion are kept.
        return new PalettesLoader(fragment, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Results.throwOnFailure(result);
        fragment.loadPalettes();
        return VoidResult.INSTANCE;
    }
}
