/*
 * Marks the target sink as completed and then passes it the result. The switch has only a default
 * branch, so every kind takes this path and target must be a ResultSink. The flag is already set
 * before deliver runs.
 */
package app.saving;

// Holds the library branches of the merged TaskResultHandler, kept verbatim out of the build (README, "Out of the build").

import app.sink.ResultSink;

public final class TaskResultHandlerLibraryBranches {

    public final void complete(SuccessResult result) {
        switch (kind){
            default:
                ResultSink sink = (ResultSink) target;
                // completed is set under the sink's lock, and deliver runs after the lock is
                // released.
                synchronized (sink) {
                    sink.completed = true;
                }

                ((ResultSink) target).deliver(result);
        }
    }
}
