package app.report;

import java.io.IOException;

public final class DeviceInfoEncoder implements Q2.d_2 {
    public static final Q2.c_2 PLATFORM;
    public static final Q2.c_2 VERSION;
    public static final Q2.c_2 BUILD_VERSION;
    public static final Q2.c_2 JAILBROKEN;
    public static final DeviceInfoEncoder INSTANCE = new DeviceInfoEncoder();

    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        DeviceInfo deviceInfo = (DeviceInfo) obj;
        Q2.e_2 encoderContext = (Q2.e_2) obj2;
        // platform and jailbroken go through c and a, while both version fields go through g.
        encoderContext.c(PLATFORM, ((DeviceInfoData) deviceInfo).platform);
        encoderContext.g(VERSION, ((DeviceInfoData) deviceInfo).version);
        encoderContext.g(BUILD_VERSION, ((DeviceInfoData) deviceInfo).buildVersion);
        encoderContext.a(JAILBROKEN, ((DeviceInfoData) deviceInfo).jailbroken);
    }

    static {
        Q2.c_2 a = Q2.c_2.a("platform");

        PLATFORM = a;
        Q2.c_2 a2 = Q2.c_2.a("version");

        VERSION = a2;
        Q2.c_2 a3 = Q2.c_2.a("buildVersion");
        BUILD_VERSION = a3;
        Q2.c_2 a4 = Q2.c_2.a("jailbroken");

        JAILBROKEN = a4;
    }
}
