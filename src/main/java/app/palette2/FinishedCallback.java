package app.palette2;

/**
 * Single-method callback with no data, signalled when work finishes.
 */
public interface FinishedCallback {
    void onFinished();
}
