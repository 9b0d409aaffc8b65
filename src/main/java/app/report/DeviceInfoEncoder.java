/*
 * Writes a device's platform, version, build version and jailbroken flag, read from
 * DeviceInfoData, as four named fields through the context object passed to a. The field
 * descriptors are built once in the static initializer and shared by the singleton INSTANCE.
 */
package app.report;

import java.io.IOException;

public final class DeviceInfoEncoder implements Q2.d_2 {
    public static final Q2.c_2 PLATFORM;
    public static final Q2.c_2 VERSION;
    public static final Q2.c_2 BUILD_VERSION;
    public static final Q2.c_2 JAILBROKEN;
    public static final DeviceInfoEncoder INSTANCE = new DeviceInfoEncoder();

    @Override
    public final void a(Object value, Object context) throws IOException {
        DeviceInfo deviceInfo = (DeviceInfo) value;
        Q2.e_2 encoderContext = (Q2.e_2) context;
        // Platform goes through method c and jailbroken through method a, while both version
        // strings use g.
        encoderContext.c(PLATFORM, ((DeviceInfoData) deviceInfo).platform);
        encoderContext.g(VERSION, ((DeviceInfoData) deviceInfo).version);
        encoderContext.g(BUILD_VERSION, ((DeviceInfoData) deviceInfo).buildVersion);
        encoderContext.a(JAILBROKEN, ((DeviceInfoData) deviceInfo).jailbroken);
    }

    static {
        Q2.c_2 platform = Q2.c_2.a("platform");

        PLATFORM = platform;
        Q2.c_2 version = Q2.c_2.a("version");

        VERSION = version;
        Q2.c_2 buildVersion = Q2.c_2.a("buildVersion");
        BUILD_VERSION = buildVersion;
        Q2.c_2 jailbroken = Q2.c_2.a("jailbroken");

        JAILBROKEN = jailbroken;
    }
}
