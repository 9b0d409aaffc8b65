/*
 * Builds one shared encoder when the class loads: it registers this class and ReportModel with the
 * same EncoderSettings instance, then wraps the builder in a DataStore.
 */
package app.crash;

import app.encoding.ProtoEncoderBuilder;
import app.runtime.DataStore;

public abstract class CrashEncoderConfig {
    public static final DataStore encoder;

    static {
        ProtoEncoderBuilder protoEncoderBuilder = new ProtoEncoderBuilder();
        EncoderSettings settings = EncoderSettings.INSTANCE;
        protoEncoderBuilder.register(CrashEncoderConfig.class, settings);
        protoEncoderBuilder.register(ReportModel.class, settings);
        encoder = new DataStore(1, protoEncoderBuilder);
    }
}
