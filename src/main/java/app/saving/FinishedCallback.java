/*
 * Single-method callback interface invoked through onFinished with no arguments.
 */
package app.saving;

public interface FinishedCallback {
    void onFinished();
}
