package app.palette2;

import app.callbacks.ConfigCallback;
import app.palette.listeners.ColorSelectionListener;
import app.result.FailureResult;
import app.result.SuccessResult;
import app.result.TaskScope;
import app.sink.ResultSink;
import app.tasks.TaskContinuation;
import app.ui.TaskDispatcher;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class TaskResultHandler {


    /**
     * Kind 0 serves observeTasks with a ColorSelectionListener target; any other kind serves
     * complete with a ResultSink target.
     */
    public final int kind;
    public final Object target;

    public TaskResultHandler(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    private void onSuccessHandler(SuccessResult result){

    }

    private void onErrorHandler(FailureResult failure){

    }

    public final void complete(SuccessResult result) {
        switch (kind){
            case 0:
                return;
            default:
                ResultSink sink = (ResultSink) target;
                // completed is set under the sink's lock, and deliver runs after the lock is
                // released.
                synchronized (sink) {
                    sink.completed = true;
                }

                ((ResultSink) target).deliver(result);
                return;
        }
    }

    public final void observeTasks(FailureResult failure) {
        switch (this.kind) {
            case 0:
                // Waits for both pending tasks, then hands the combined result to the listener.
                Task[] tasks = new Task[2];
                TaskScope scope = android.support.v4.media.session.a_2.n();

                Task primaryTask = tasks[0] = scope.primary.start();
                Task secondaryTask = tasks[1] = scope.secondary.start();

                // whenAllComplete finishes once both tasks finish, failed or not; the continuation
                // then runs on the scope's executor.
                Task combined = Tasks.whenAllComplete(tasks)
                        .continueWithTask(scope.executor, new TaskContinuation(scope, primaryTask, secondaryTask, 8));
                ColorSelectionListener listener = (ColorSelectionListener) target;
                ConfigCallback callback = new ConfigCallback(2, listener);
                // Only a successful combined task reaches the callback.
                combined.addOnSuccessListener(new TaskDispatcher(16, callback));
                return;
            default:
                return;
        }
    }

}
