package app.extract;

import android.view.View;

public final class FocusListener implements View.OnFocusChangeListener {
    public final int rv;
    public final CustomColorsFragment recyclerView;

    public FocusListener(CustomColorsFragment customColorsFragment, int i) {
        this.rv = i;
        this.recyclerView = customColorsFragment;
    }

    @Override
    public final void onFocusChange(View view, boolean z2) {
        // Mode 0 sets initialized to the focus state and any other mode to its inverse, so focus
        // decides which ColorTextWatcher mode acts.
        switch (this.rv) {
            case 0:
                this.recyclerView.initialized = z2;
                return;
            default:
                this.recyclerView.initialized = !z2;
                return;
        }
    }
}
