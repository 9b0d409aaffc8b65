/*
 * Handles a long press on one of the three split-complementary swatches by opening the save-name
 * dialog from PaletteUtilsKt with that swatch's color. The hex field is read from the fragment at
 * the moment of the press, so the dialog gets whichever color the fragment holds then. Every
 * branch needs the fragment's context, and throws UninitializedPropertyAccessException if onAttach
 * has not yet stored it.
 */
package app.palette.fragments;

import kotlin.jvm.internal.Intrinsics;
import app.saving.PaletteUtilsKt;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public final class SplitComplementLongClickListener implements View.OnLongClickListener {
    // Selects which color of the fragment this listener handles: 0 = main, 1 = first, otherwise second secondary
    public final int action;
    public final SplitComplementFragment fragment;

    public SplitComplementLongClickListener(SplitComplementFragment splitComplementFragment, int action) {
        this.action = action;
        this.fragment = splitComplementFragment;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        // Action 0 reads mainHex and action 1 reads secondaryHex1. Every other value, including
        // the 2 that SplitComplementFragment passes, reads secondaryHex2.
        switch (this.action) {
            case 0:
                SplitComplementFragment splitComplementFragment = this.fragment;
                Context context = splitComplementFragment.context;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                String mainHex = splitComplementFragment.mainHex;
                // A null hex sends 0 instead of a parsed color. A string that Color.parseColor
                // cannot read throws IllegalArgumentException. For example, #FFFFFF becomes -1.
                PaletteUtilsKt.showFileNameDialog(context, mainHex != null ? Color.parseColor(mainHex) : 0);
                break;
            case 1:
                SplitComplementFragment splitComplementFragment2 = this.fragment;
                Context context2 = splitComplementFragment2.context;
                if (context2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                String secondaryHex1 = splitComplementFragment2.secondaryHex1;
                // Same conversion as for mainHex, applied to the first secondary swatch.
                PaletteUtilsKt.showFileNameDialog(context2, secondaryHex1 != null ? Color.parseColor(secondaryHex1) : 0);
                break;
            default:
                SplitComplementFragment splitComplementFragment3 = this.fragment;
                Context context3 = splitComplementFragment3.context;
                if (context3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                String secondaryHex2 = splitComplementFragment3.secondaryHex2;
                // Same conversion, applied to the second secondary swatch.
                PaletteUtilsKt.showFileNameDialog(context3, secondaryHex2 != null ? Color.parseColor(secondaryHex2) : 0);
                break;
        }
        // Returning true marks the long press as consumed, so the view does not also report a
        // click.
        return true;
    }
}
