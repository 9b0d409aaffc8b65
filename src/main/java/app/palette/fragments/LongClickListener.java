package app.palette.fragments;

import app.saving.PaletteUtilsKt;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * kind 0 reads mainHex and 1 reads secondaryHex1. Any other value reads secondaryHex2.
 */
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
                // A null hex gives colour 0. A non-null string that Color.parseColor cannot read
                // throws IllegalArgumentException.
                PaletteUtilsKt.showFileNameDialog(context, hex != null ? Color.parseColor(hex) : 0);
                break;
            }
            case 1: {
                PaletteFragment paletteFragment2 = fragment;
                Context context2 = paletteFragment2.context;
                if (context2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                String hex = paletteFragment2.secondaryHex1;
                PaletteUtilsKt.showFileNameDialog(context2, hex != null ? Color.parseColor(hex) : 0);
                break;
            }
            default: {
                PaletteFragment paletteFragment3 = fragment;
                Context context3 = paletteFragment3.context;
                if (context3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                String hex = paletteFragment3.secondaryHex2;
                PaletteUtilsKt.showFileNameDialog(context3, hex != null ? Color.parseColor(hex) : 0);
                break;
            }
        }
        // Returning true consumes the long press, so no click follows it.
        return true;
    }
}
