/*
 * Long presses on PaletteFragment's swatches call PaletteUtilsKt.showFileNameDialog with the
 * fragment's Context and the swatch color. Kind 0 takes the main hex, 1 takes the first secondary
 * hex, and any other kind takes the second. The hex is read at press time and parsed to a color
 * int.
 */
package app.palette.fragments;

import app.saving.PaletteUtilsKt;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class LongClickListener implements View.OnLongClickListener {
    public final PaletteFragment fragment;
    public final int kind;

    public LongClickListener(PaletteFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (kind) {
            case 0: {
                PaletteFragment paletteFragment = fragment;
                Context context = paletteFragment.context;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                String hex = paletteFragment.mainHex;
                // A null hex sends 0, and a string that Color.parseColor can't read throws
                // IllegalArgumentException. The default "#FFFFFF" parses to 0xFFFFFFFF, which is
                // passed as -1.
                PaletteUtilsKt.showFileNameDialog(context, hex != null ? Color.parseColor(hex) : 0);
                break;
            }
            case 1: {
                PaletteFragment paletteFragment = fragment;
                Context context = paletteFragment.context;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                String hex = paletteFragment.secondaryHex1;
                PaletteUtilsKt.showFileNameDialog(context, hex != null ? Color.parseColor(hex) : 0);
                break;
            }
            default: {
                PaletteFragment paletteFragment = fragment;
                Context context = paletteFragment.context;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                String hex = paletteFragment.secondaryHex2;
                PaletteUtilsKt.showFileNameDialog(context, hex != null ? Color.parseColor(hex) : 0);
                break;
            }
        }
        // Returning true consumes the long press, so the view does not also report a click for it.
        return true;
    }
}
