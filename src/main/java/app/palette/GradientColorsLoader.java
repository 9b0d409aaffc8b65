package app.palette;

import core.VoidResult;
import coroutines.Continuation2;
import functions.Callable2;
import result.Results;
import suspending.SuspendBlock;

/** Loads the gradient colors of {@link GradientColorsFragment} inside a coroutine. */
public final class GradientColorsLoader extends SuspendBlock implements Callable2 {
    public final GradientColorsFragment fragment;

    public GradientColorsLoader(GradientColorsFragment fragment, Continuation2 completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Creates a new loader for this completion and runs its body directly. The gradient read
        // completes on the calling thread before returning.
        GradientColorsLoader loader = (GradientColorsLoader) create((Continuation2) completion, scope);
        VoidResult done = VoidResult.INSTANCE;
        loader.invokeSuspend(done);
        return done;
    }

    @Override
    public final Continuation2 create(Continuation2 completion, Object value) {
        // The value argument is dropped. The fragment and the completion are all that carry over.
        return new GradientColorsLoader(fragment, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Results.throwOnFailure(result);
        fragment.loadGradientColors();
        return VoidResult.INSTANCE;
    }
}
