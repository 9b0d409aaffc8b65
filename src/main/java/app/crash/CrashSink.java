/*
 * Declares one crash-report write that takes integer flags and may throw IOException.
 */
package app.crash;

import java.io.IOException;

public interface CrashSink {
   void write(CrashReport report, int flags) throws IOException;
}
