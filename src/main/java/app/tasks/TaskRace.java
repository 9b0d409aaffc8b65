/*
 * Builds a task tied to two input tasks. A single TaskContinuation, which holds the completion
 * source, a shared flag that starts false and the cancellation source, is attached to both inputs.
 * The returned task completes only through that continuation or through cancellation.
 */
package app.tasks;

import com.applovin.impl.N;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class TaskRace {


    public static final N directExecutor = new N(1);

    public static Task race(Task left, Task right) {

        CancellationTokenSource cancellation = new CancellationTokenSource();

        // The completion source is tied to cancellation's token, so cancelling cancellation also cancels the returned
        // task.
        TaskCompletionSource tcs = new TaskCompletionSource(cancellation.getToken());

        AtomicBoolean settled = new AtomicBoolean(false);

        TaskContinuation continuation = new TaskContinuation(tcs, settled, cancellation, 0);

        // Both attachments run their continuation on the static directExecutor field.
        left.continueWithTask(directExecutor, continuation);
        right.continueWithTask(directExecutor, continuation);

        Task task = tcs.getTask();

        return task;
    }
}
