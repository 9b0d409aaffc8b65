/*
 * Adds a fixed arity d to c_2. toString is built from the class's first generic interface when a_4
 * is null, and comes from the superclass otherwise.
 */
package H3;

import O3.o_2;

public abstract class h_2 extends c_2 implements O3.f {
    public final int d;

    public h_2(int arity, F3.d_2 completion) {
        super(completion);
        this.d = arity;
    }

    @Override
    public final int d() {
        return this.d;
    }

    @Override
    public final String toString() {
        if (a_4 == null) {
            o_2.a.getClass();
            String renderLambdaToString = getClass().getGenericInterfaces()[0].toString();
            // substring(21) drops exactly that prefix, so "kotlin.jvm.functions.Function2<...>"
            // becomes "Function2<...>".
            if (renderLambdaToString.startsWith("kotlin.jvm.functions.")) {
                renderLambdaToString = renderLambdaToString.substring(21);
            }
            O3.h_2.d(renderLambdaToString, "renderLambdaToString(...)");
            return renderLambdaToString;
        }
        return super.toString();
    }
}
