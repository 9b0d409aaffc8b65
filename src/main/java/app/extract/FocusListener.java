package app.extract;

import android.view.View;

public final class FocusListener implements View.OnFocusChangeListener {
    public final int mode;
    public final CustomColorsFragment fragment;

    public FocusListener(CustomColorsFragment customColorsFragment, int i) {
        this.mode = i;
        this.fragment = customColorsFragment;
    }

    @Override
    public final void onFocusChange(View view, boolean z2) {
        // Mode 0 sets editingHex to the focus state and any other mode to its inverse, so focus
        // decides which ColorTextWatcher mode acts.
        switch (this.mode) {
            case 0:
                this.fragment.editingHex = z2;
                return;
            default:
                this.fragment.editingHex = !z2;
                return;
        }
    }
}
