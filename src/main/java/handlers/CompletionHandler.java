/*
 * Logs the end of a Firebase task that carries no result: an info line when it succeeded, or a
 * warning with the task's exception when it failed.
 */
package handlers;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/** Kind 10: logs how the start-up subscription to the messaging topic ended (SplashInitCoroutine). */
public final class CompletionHandler implements OnCompleteListener<Void> {
    public final int kind;

    public CompletionHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            Log.i("FirebaseMessaging", "subscribed to topic");
        } else {
            Log.w("FirebaseMessaging", "topic subscription failed", task.getException());
        }
    }
}
