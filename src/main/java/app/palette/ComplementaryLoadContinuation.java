package app.palette;

/**
 * Coroutine body that only runs ComplementColorsFragment.loadComplementColors. k makes a fresh
 * instance per start, bound to the same fragment and the given continuation.
 */
public final class ComplementaryLoadContinuation extends H3.h_2 implements N3.p_2 {
    public final ComplementColorsFragment fragment;

    public ComplementaryLoadContinuation(ComplementColorsFragment complementColorsFragment, F3.d_2 continuation) {
        super(2, continuation);
        this.fragment = complementColorsFragment;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        return ((ComplementaryLoadContinuation) k((F3.d_2) obj2, (W3.u_2) obj)).n(C3.i.a);
    }

    @Override
    public final F3.d_2 k(F3.d_2 continuation, Object obj) {
        return new ComplementaryLoadContinuation(this.fragment, continuation);
    }

    @Override
    public final Object n(Object obj) {
        a.a_2.P(obj);
        this.fragment.loadComplementColors();
        return C3.i.a;
    }
}
