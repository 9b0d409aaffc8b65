/*
 * Handles a long press on one of the two complementary swatches by opening the save-name dialog
 * from PaletteUtilsKt with that swatch's color. It reads the fragment's hex field when the press
 * happens, not when the listener is built, so the dialog gets the color currently held.
 */
package app.palette.fragments;

import kotlin.jvm.internal.Intrinsics;
import app.saving.PaletteUtilsKt;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public final class ComplementaryLongClickListener implements View.OnLongClickListener {
    // Selects which color of the fragment this listener handles: 0 = main, otherwise complement
    public final int action;
    public final ComplementaryFragment fragment;

    public ComplementaryLongClickListener(ComplementaryFragment complementaryFragment, int action) {
        this.action = action;
        this.fragment = complementaryFragment;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        // Any action other than 0 takes the complement branch, so 1 and any unexpected value
        // behave the same.
        switch (this.action) {
            case 0:
                ComplementaryFragment complementaryFragment = this.fragment;
                Context context = complementaryFragment.context;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                String mainHex = complementaryFragment.mainHex;
                // A null hex sends 0 instead of a parsed color. A string that Color.parseColor
                // cannot read throws IllegalArgumentException. For example, #FFFFFF parses to -1.
                PaletteUtilsKt.showFileNameDialog(context, mainHex != null ? Color.parseColor(mainHex) : 0);
                break;
            default:
                ComplementaryFragment complementaryFragment2 = this.fragment;
                Context context2 = complementaryFragment2.context;
                if (context2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                String complementHex = complementaryFragment2.complementHex;
                PaletteUtilsKt.showFileNameDialog(context2, complementHex != null ? Color.parseColor(complementHex) : 0);
                break;
        }
        // Returning true marks the long press as consumed, so the view does not also report a
        // click for it.
        return true;
    }
}
