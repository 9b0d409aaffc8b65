/*
 * Forwards a checked-state change to the listener stored in chip field i of the Chip held in
 * target, passing the same button and state through unchanged. Only the default branch exists, so
 * every kind takes this path.
 */
package app.palette.fragments;

// Holds the library branches of the merged ToggleChangeListener, kept verbatim out of the build (README, "Out of the build").

import com.google.android.material.chip.Chip;

public final class ToggleChangeListenerLibraryBranches implements CompoundButton.OnCheckedChangeListener {

    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (kind) {
            default: {
                // The chip's own listener field i gets the same button and state. When i is null
                // the change is dropped without error.
                Chip chip = (Chip) target;
                CompoundButton.OnCheckedChangeListener onCheckedChangeListener = chip.i;
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(compoundButton, isChecked);
                }
                return;
            }
        }
    }
}
