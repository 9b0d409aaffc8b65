/*
 * Callback fired when a save or share attempt has ended.
 */
package app.saving;

public interface CompletedCallback {
    void onCompleted();
}
