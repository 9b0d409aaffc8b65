package app.report;

import java.io.IOException;
import java.util.List;

public final class AssignmentsEncoder implements Q2.d_2 {
    public static final Q2.c_2 ASSIGNMENTS;
    public static final AssignmentsEncoder INSTANCE = new AssignmentsEncoder();

    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        Report report = (Report) obj;
        Q2.e_2 encoderContext = (Q2.e_2) obj2;
        List list = ((ReportData) report).assignments;
        encoderContext.g(ASSIGNMENTS, list);
    }

    static {
        Q2.c_2 build = Q2.c_2.a("assignments");

        ASSIGNMENTS = build;
    }
}
