/*
 * Writes the identifier string of an IdentityData as one field named "identifier" through the
 * context's g method, using a descriptor built once in the static initializer.
 */
package app.report;

import java.io.IOException;

public final class IdentifierEncoder implements Q2.d_2 {
    public static final Q2.c_2 IDENTIFIER;
    public static final IdentifierEncoder INSTANCE = new IdentifierEncoder();

    @Override
    public final void a(Object value, Object context) throws IOException {
        Identity identity = (Identity) value;
        Q2.e_2 encoderContext = (Q2.e_2) context;
        String identifier = ((IdentityData) identity).identifier;
        encoderContext.g(IDENTIFIER, identifier);
    }

    static {
        Q2.c_2 identifierField = Q2.c_2.a("identifier");

        IDENTIFIER = identifierField;
    }
}
