/*
 * Writes a report's assignments list, read from ReportData, as one field named "assignments" by
 * passing it to method g of the supplied context.
 */
package app.report;

import java.io.IOException;
import java.util.List;

public final class AssignmentsEncoder implements Q2.d_2 {
    public static final Q2.c_2 ASSIGNMENTS;
    public static final AssignmentsEncoder INSTANCE = new AssignmentsEncoder();

    @Override
    public final void a(Object value, Object context) throws IOException {
        Report report = (Report) value;
        Q2.e_2 encoderContext = (Q2.e_2) context;
        List assignments = ((ReportData) report).assignments;
        encoderContext.g(ASSIGNMENTS, assignments);
    }

    static {
        Q2.c_2 assignmentsField = Q2.c_2.a("assignments");

        ASSIGNMENTS = assignmentsField;
    }
}
