/*
 * A Runnable that does one of two things to the view it holds, chosen by actionType. With 0 it
 * requests a new layout pass. With any other value it asks the InputMethodManager to show the soft
 * keyboard for that view, using flag 1 (SHOW_IMPLICIT).
 */
package app.bottombar;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class DelayedAction implements Runnable {
    public final int actionType;
    public final View view;

    public DelayedAction(int type, View view) {
        this.actionType = type;
        this.view = view;
    }

    @Override
    public final void run() {
        int type = this.actionType;
        View view = this.view;

        switch (type) {
            case 0: {
                int ignored = BottomAppBar.u0;
                view.requestLayout();
                break;
            }
            default:
                Object serviceSystem = view.getContext().getSystemService(InputMethodManager.class);
                ((InputMethodManager) serviceSystem).showSoftInput(view, 1);
                break;
        }
    }
}
