package app.palette;

import core.VoidResult;
import coroutines.Continuation2;
import functions.Callable2;
import result.Results;
import suspending.SuspendBlock;

/** Loads the custom palettes of {@link CustomPalettesFragment} inside a coroutine. */
public final class ComplementColorsLoader extends SuspendBlock implements Callable2 {
    public final CustomPalettesFragment fragment;

    public ComplementColorsLoader(CustomPalettesFragment fragment, Continuation2 completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    /**
     * Builds a fresh loader for the given completion and runs its body at once. The whole
     * preference read finishes on the calling thread before this returns.
     */
    @Override
    public final Object invoke(Object scope, Object completion) {
        ComplementColorsLoader loader = (ComplementColorsLoader) create((Continuation2) completion, scope);
        VoidResult done = VoidResult.INSTANCE;
        loader.invokeSuspend(done);
        return done;
    }

    @Override
    public final Continuation2 create(Continuation2 completion, Object value) {
        // The value argument is ignored. Only the fragment and the completion carry over.
        return new ComplementColorsLoader(fragment, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Results.throwOnFailure(result);
        fragment.loadCustomPalettes();
        return VoidResult.INSTANCE;
    }
}
