// Stand-in for the Firebase Remote Config listener registration, which is not served here.
package com.google.firebase.remoteconfig;

public interface ConfigUpdateListenerRegistration {
    void remove();
}
