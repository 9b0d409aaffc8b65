/*
 * An abstract base over a_2 that keeps an i value b and a transient reference c, returns b from
 * e() and resets c in o(). The one-argument constructor takes the i value from completion.e(), or
 * null when completion is null.
 */
package H3;

import F3.i;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class c_2 extends a_2 {

    public final i b;
    public transient F3.d_2 c;

    public c_2(F3.d_2 completion) {
        this(completion, (completion != null)? completion.e() : null);
    }

    public c_2(F3.d_2 completion, i coroutineContext) {
        super(completion);
        this.b = coroutineContext;
    }

    @Override
    public i e() {
        i coroutineContext = this.b;
        O3.h_2.b(coroutineContext);
        return coroutineContext;
    }

    @Override
    public void o() {
        F3.d_2 completion = this.c;
        if (completion != null && completion != this) {

            F3.g_2 coroutineContextElement = e().o(F3.e_2.a);
            O3.h_2.b(coroutineContextElement);
            F3.f interceptor = (F3.f) coroutineContextElement;

            // This line is reached only when c is neither null nor this. c must then be a b4.h_2,
            // or this cast throws ClassCastException.
            b4.h_2 dispatched = (b4.h_2) completion;
            AtomicReferenceFieldUpdater updater = b4.h_2.h;
            // busy-wait while the state still holds the claimed marker
            while (updater.get(dispatched) == b4.a_2.d) {}
            Object state = updater.get(dispatched);
            W3.f cancellable;
            if (state instanceof W3.f) {
                cancellable = (W3.f) state;
            } else {
                cancellable = null;
            }
            if (cancellable != null) {
                cancellable.q();
            }
        }

        // This runs on every call, so c ends as b_2.a even when it was null or this.
        this.c = b_2.a;
    }
}
