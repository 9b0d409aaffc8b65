package app.report;

import java.io.IOException;

public final class IdentifierEncoder implements Q2.d_2 {
    public static final Q2.c_2 IDENTIFIER;
    public static final IdentifierEncoder INSTANCE = new IdentifierEncoder();

    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        Identity identity = (Identity) obj;
        Q2.e_2 encoderContext = (Q2.e_2) obj2;
        String str = ((IdentityData) identity).identifier;
        encoderContext.g(IDENTIFIER, str);
    }

    static {
        Q2.c_2 build = Q2.c_2.a("identifier");

        IDENTIFIER = build;
    }
}
