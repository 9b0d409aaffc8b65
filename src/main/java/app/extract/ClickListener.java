/*
 * Turns a click into one of two actions on a CustomColorsFragment, chosen by a mode fixed when the
 * listener is built: show the fragment's color dialog, or open a PaletteShareSheet over the
 * fragment's colors. The fragment's fields are read at click time, not at construction, so values
 * the fragment sets after the listener exists are still used.
 */
package app.extract;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.donate.PaletteShareSheet;
import kotlin.jvm.internal.Intrinsics;

public final class ClickListener implements View.OnClickListener {
    /**
     * Fixed per instance; only onClick reads it, and any value other than 0 or 1 selects the share
     * sheet.
     */
    public final int mode;
    public final CustomColorsFragment fragment;

    public ClickListener(CustomColorsFragment customColorsFragment, int mode) {
        this.mode = mode;
        this.fragment = customColorsFragment;
    }

    @Override
    public final void onClick(View view) {
        // Modes 0 and 1 both open the color dialog; any other mode opens the share sheet with the
        // fragment's color list.
        switch (this.mode) {
            case 0:
                this.fragment.showColorDialog();
                return;
            case 1:
                this.fragment.showColorDialog();
                return;
            default: {
                CustomColorsFragment customColorsFragment = this.fragment;
                Context context = customColorsFragment.context;
                // Context, recycler view and color list must all be set; a null one calls Intrinsics.throwUninitializedPropertyAccessException
                // with its name, then throws NullPointerException.
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                RecyclerView recyclerView = customColorsFragment.recyclerView;
                if (recyclerView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rv");
                    throw null;
                }
                ArrayList arrayList = customColorsFragment.list;
                if (arrayList != null) {
                    // The three nulls are passed straight to the PaletteShareSheet constructor,
                    // and the sheet is shown on the fragment's parent fragment manager with a null
                    // tag.
                    new PaletteShareSheet(context, recyclerView, null, null, null, arrayList).show(customColorsFragment.getParentFragmentManager(), null);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("list");
                    throw null;
                }
            }
        }
    }
}
