/*
 * Reacts to remote config updates. For kind 0, onUpdate activates the fetched configuration and,
 * once activation succeeds, passes the result to the ColorSelectionListener in target through a
 * FirebaseConfigHandler wrapped in a TaskDispatcher.
 */
package app.saving;

import app.callbacks.FirebaseConfigHandler;
import app.callbacks.ColorSelectionListener;
import com.google.firebase.remoteconfig.ConfigUpdate;
import com.google.firebase.remoteconfig.ConfigUpdateListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;
import app.ui.TaskDispatcher;

import com.google.android.gms.tasks.Task;

public final class TaskResultHandler implements ConfigUpdateListener {


    /**
     * Kind 0 is a remote config update listener with a ColorSelectionListener target.
     */
    public final int kind;
    public final Object target;

    public TaskResultHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Every kind returns without acting, so a failed config update leads to no callback.
     */
    public final void onError(FirebaseRemoteConfigException error) {
        switch (kind){
            case 0:
                return;
            default:
                return;
        }
    }

    public final void onUpdate(ConfigUpdate configUpdate) {
        switch (this.kind) {
            case 0:
                // Activates the fetched values, then hands the result to the listener.
                FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
                Task combined = remoteConfig.activate();
                // For kind 0, target must be a ColorSelectionListener, or this cast throws
                // ClassCastException.
                ColorSelectionListener listener = (ColorSelectionListener) target;
                FirebaseConfigHandler callback = new FirebaseConfigHandler(2, listener);
                // Only a successful combined task reaches the callback.
                combined.addOnSuccessListener(new TaskDispatcher(16, callback));
                return;
            // Any kind other than 0 ignores the update, and no activation happens.
            default:
                return;
        }
    }

}
