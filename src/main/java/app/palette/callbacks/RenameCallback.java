/*
 * Applies a name that comes back from the rename dialog to the row bound to the holder. The
 * adapter is held as Object and cast by kind on each result, so a kind that does not match the
 * adapter's type fails there with ClassCastException. Kind 5 renames the ColorItem in place,
 * redraws the row and launches a GradientColorUpdater on an IO scope. Kind 6 and every other value
 * hand the position and name to the adapter's own rename.
 */
package app.palette.callbacks;

import androidx.recyclerview.widget.RecyclerView;

import app.palette.models.ColorItem;
import app.palette.ui.ColorAdapter;
import app.palette.ui.PaletteAdapter;
import app.palette.ui.ColorsAndPalettesAdapter;
import app.saving.GradientColorUpdater;
import app.saving.StringCallback;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * The rename dialog's answer for one row, by kind: 5 a saved gradient (ColorAdapter), 6 a custom palette
 * (ColorsAndPalettesAdapter), 8 a triadic and 9 a tetradic (PaletteAdapter). The row's position is read when the name comes back.
 */
public final class RenameCallback implements StringCallback {
    public final RecyclerView.ViewHolder holder;
    public final int kind;
    public final Object adapter;

    public RenameCallback(RecyclerView.ViewHolder holder, int kind, Object adapter) {
        this.holder = holder;
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public void onResult(String name) {
        // For a holder that is no longer bound, getAdapterPosition returns
        // RecyclerView.NO_POSITION, which is -1.
        int position = holder.getAdapterPosition();
        switch (kind) {
            case 5: {
                ColorAdapter colorAdapter = (ColorAdapter) adapter;
                ColorItem item = (ColorItem) colorAdapter.items.get(position);
                // The name is set before notifyItemChanged so the redrawn row shows it, and before
                // the launch so the coroutine sees the new name.
                item.name = name;
                colorAdapter.notifyItemChanged(position);
                // A new scope is created for each rename and not kept. EmptyCoroutineContext and
                // CoroutineStart.DEFAULT are launch's defaults, written out because Java has no
                // default arguments.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE,
                        CoroutineStart.DEFAULT, new GradientColorUpdater(colorAdapter.context, item, null));
                break;
            }
            case 6:
                ((ColorsAndPalettesAdapter) adapter).rename(position, name);
                break;
            default:
                ((PaletteAdapter) adapter).rename(position, name);
                break;
        }
    }
}
