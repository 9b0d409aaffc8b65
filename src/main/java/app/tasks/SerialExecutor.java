/*
 * Runs work on the wrapped ExecutorService, either in strict sequence through enqueue or unordered
 * through execute.
 */
package app.tasks;

import app.ui.TaskDispatcher;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class SerialExecutor implements Executor {

    public final Object lock = new Object();


    /**
     * Starts as an already finished task, so the first enqueued runnable starts without waiting.
     */
    public Task lastTask = Tasks.forResult(null);

    public final ExecutorService delegate;

    public SerialExecutor(ExecutorService exService) {
        this.delegate = exService;
    }

    public final Task enqueue(Runnable runnable) {
        synchronized (lock) {
            // The lock makes reading and replacing lastTask one step, so two callers cannot chain
            // onto the same predecessor; continueWithTask fires once the previous task completes,
            // whether it succeeded or failed.
            return lastTask = lastTask.continueWithTask(delegate, new TaskDispatcher(8, runnable));
        }
    }

    @Override
    public final void execute(Runnable runnable){
        delegate.execute(runnable);
    }
}
