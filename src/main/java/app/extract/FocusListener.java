package app.extract;

import android.view.View;

public final class FocusListener implements View.OnFocusChangeListener {
    public final int mode;
    public final CustomColorsFragment fragment;

    public FocusListener(CustomColorsFragment customColorsFragment, int mode) {
        this.mode = mode;
        this.fragment = customColorsFragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Mode 0 sets initialized to the focus state and any other mode to its inverse, so focus
        // decides which ColorTextWatcher mode acts.
        switch (this.mode) {
            case 0:
                this.fragment.initialized = hasFocus;
                return;
            default:
                this.fragment.initialized = !hasFocus;
                return;
        }
    }
}
