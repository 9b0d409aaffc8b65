package app.palette;

import a.a_2;

/**
 * Reloads the solid colors of the given fragment each time it runs.
 */
public final class LoadPaletteContinuation extends H3.h_2 implements N3.p_2 {

    public final SolidColorsFragment fragment;

    public LoadPaletteContinuation(SolidColorsFragment fragment, F3.d_2 continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object f(Object scope, Object completion) {
        W3.u_2 coroutineScope = (W3.u_2) scope;
        // Each call builds a fresh instance through k and runs it at once, so no state carries
        // over between runs.
        LoadPaletteContinuation created = (LoadPaletteContinuation) k((F3.d_2) completion, coroutineScope);
        C3.i unit = C3.i.a;
        created.n(unit);
        return unit;
    }

    @Override
    public final F3.d_2 k(F3.d_2 completion, Object value) {
        return new LoadPaletteContinuation(fragment, completion);
    }

    @Override
    public final Object n(Object result) {
        a_2.P(result);
        // Runs after a_2.P has received the result.
        fragment.loadSolidColors();
        return C3.i.a;
    }
}
