package app.palette;

/**
 * Coroutine body that only runs SwatchesFragment.loadSwatches. k makes a fresh instance per start,
 * bound to the same fragment and the given continuation.
 */
public final class SwatchesLoadContinuation extends H3.h_2 implements N3.p_2 {
    public final SwatchesFragment fragment;

    public SwatchesLoadContinuation(SwatchesFragment swatchesFragment, F3.d_2 continuation) {
        super(2, continuation);
        this.fragment = swatchesFragment;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        return ((SwatchesLoadContinuation) k((F3.d_2) obj2, (W3.u_2) obj)).n(C3.i.a);
    }

    @Override
    public final F3.d_2 k(F3.d_2 continuation, Object obj) {
        return new SwatchesLoadContinuation(this.fragment, continuation);
    }

    @Override
    public final Object n(Object obj) {
        a.a_2.P(obj);
        this.fragment.loadSwatches();
        return C3.i.a;
    }
}
