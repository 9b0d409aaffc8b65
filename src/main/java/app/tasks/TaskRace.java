package app.tasks;

import com.applovin.impl.N;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class TaskRace {


    public static final N directExecutor = new N(1);

    /**
     * Both inputs get the same continuation instance, so its flag and token source are shared by
     * both and they report into one returned task.
     */
    public static Task race(Task left, Task right) {

        CancellationTokenSource s = new CancellationTokenSource();

        // The completion source is tied to s's token, so cancelling s also cancels the returned
        // task.
        TaskCompletionSource tcs = new TaskCompletionSource(s.getToken());

        AtomicBoolean g = new AtomicBoolean(false);

        TaskContinuation c = new TaskContinuation(tcs, g, s, 0);

        left.continueWithTask(directExecutor, c);
        right.continueWithTask(directExecutor, c);

        Task t = tcs.getTask();

        return t;
    }
}
