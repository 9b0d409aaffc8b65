package app.palette;

/**
 * Coroutine body that only runs TetradicFragment.loadTetradic. k makes a fresh instance per start,
 * bound to the same fragment and the given continuation.
 */
public final class TetradicLoadContinuation extends H3.h_2 implements N3.p_2 {
    public final TetradicFragment fragment;

    public TetradicLoadContinuation(TetradicFragment tetradicFragment, F3.d_2 continuation) {
        super(2, continuation);
        this.fragment = tetradicFragment;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        return ((TetradicLoadContinuation) k((F3.d_2) obj2, (W3.u_2) obj)).n(C3.i.a);
    }

    @Override
    public final F3.d_2 k(F3.d_2 continuation, Object obj) {
        return new TetradicLoadContinuation(this.fragment, continuation);
    }

    @Override
    public final Object n(Object obj) {
        a.a_2.P(obj);
        this.fragment.loadTetradic();
        return C3.i.a;
    }
}
