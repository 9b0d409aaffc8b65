/*
 * An accessibility command that passes the stored mode to the behavior's w method whenever it is
 * performed, and always reports the action as handled.
 */
package app.sidesheet;

import accessibility.ViewCommand;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SheetCloseListener implements ViewCommand {
    public final SideSheetBehavior behavior;
    public final int mode;

    public SheetCloseListener(SideSheetBehavior sideSheetBehavior, int state) {
        this.behavior = sideSheetBehavior;
        this.mode = state;
    }


    @Override // accessibility.ViewCommand
    public final boolean perform(View view) {
        this.behavior.w(this.mode);
        return true;
    }


}
