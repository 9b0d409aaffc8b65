/*
 * Single no-argument callback, called after a removal without knowing the owner's type.
 */
package app.saving;

/**
 * Told when a row was removed from a colour list, so the owner can show its empty state.
 */
public interface ExtractionListener {
    void updateEmptyView();
}
