/*
 * Handles a long press on one of the four tetradic swatches by opening the save-name dialog from
 * PaletteUtilsKt with that swatch's color. Action 0 takes mainHex, and actions 1 to 3 take
 * secondary1Hex to secondary3Hex. The field is read from the fragment at the moment of the press,
 * not when the listener is built. Every branch needs the fragment's context and throws
 * UninitializedPropertyAccessException while it is unset.
 */
package app.palette.fragments;

import kotlin.jvm.internal.Intrinsics;
import app.saving.PaletteUtilsKt;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public final class TetradicLongClickListener implements View.OnLongClickListener {
    // Selects which color of the fragment this listener handles: 0 = main, 1-3 = secondary colors
    public final int action;
    public final TetradicFragment fragment;

    public TetradicLongClickListener(TetradicFragment tetradicFragment, int action) {
        this.action = action;
        this.fragment = tetradicFragment;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        // Cases 0 to 2 are matched exactly, and every other value, including 3, reads
        // secondary3Hex.
        switch (this.action) {
            case 0:
                TetradicFragment tetradicFragment = this.fragment;
                Context context = tetradicFragment.context;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                String mainHex = tetradicFragment.mainHex;
                // A null hex sends 0 instead of a parsed color. A string that Color.parseColor
                // cannot read throws IllegalArgumentException. For example, #FFFFFF becomes -1.
                PaletteUtilsKt.showFileNameDialog(context, mainHex != null ? Color.parseColor(mainHex) : 0);
                break;
            case 1:
                TetradicFragment tetradicFragment2 = this.fragment;
                Context context2 = tetradicFragment2.context;
                if (context2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                String secondary1Hex = tetradicFragment2.secondary1Hex;
                // Same conversion, applied to the first secondary swatch.
                PaletteUtilsKt.showFileNameDialog(context2, secondary1Hex != null ? Color.parseColor(secondary1Hex) : 0);
                break;
            case 2:
                TetradicFragment tetradicFragment3 = this.fragment;
                Context context3 = tetradicFragment3.context;
                if (context3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                String secondary2Hex = tetradicFragment3.secondary2Hex;
                // Same conversion, applied to the second secondary swatch.
                PaletteUtilsKt.showFileNameDialog(context3, secondary2Hex != null ? Color.parseColor(secondary2Hex) : 0);
                break;
            default:
                TetradicFragment tetradicFragment4 = this.fragment;
                Context context4 = tetradicFragment4.context;
                if (context4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                // Same conversion, applied to the third secondary swatch, which is also the
                // fallback for any unexpected action.
                String secondary3Hex = tetradicFragment4.secondary3Hex;
                PaletteUtilsKt.showFileNameDialog(context4, secondary3Hex != null ? Color.parseColor(secondary3Hex) : 0);
                break;
        }
        // Returning true marks the long press as consumed, so the view does not also report a
        // click.
        return true;
    }
}
