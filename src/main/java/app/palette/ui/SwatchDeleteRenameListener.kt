/*
 * Click handler for a swatch row that renames or deletes the swatch, chosen by which constructor
 * built it. Rename opens an input dialog prefilled with the current name and passes the result to
 * the adapter at the holder's position at that time. Delete drops the row from adapter.items,
 * notifies the RecyclerView, removes the stored swatch on an IO coroutine, vibrates briefly and
 * asks the left callback to refresh its empty view. Both paths share the adapter's context.
 */
package app.palette.ui

import android.content.Context
import android.os.Build
import android.os.Vibrator
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.palette.SwatchesFragmentCallback
import app.palette.models.Swatch
import app.saving.RemoveSwatch
import app.saving.showInputDialog
import app.util.VibrationUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Mode 0 deletes the swatch, mode 1 renames it
class SwatchDeleteRenameListener : View.OnClickListener {
    val mode: Int
    val adapter: PaletteAdapter
    val swatch: Swatch
    val holder: ImagePaletteViewHolder

    /**
     * Adapter first builds a rename listener (mode 1). Holder first builds a delete listener (mode
     * 0).
     */
    constructor(adapter: PaletteAdapter, swatch: Swatch, holder: ImagePaletteViewHolder) {
        mode = 1
        this.adapter = adapter
        this.swatch = swatch
        this.holder = holder
    }

    /**
     * Only the argument order separates this constructor from the one above. Swapping holder and
     * adapter at a call site silently turns delete into rename.
     */
    constructor(holder: ImagePaletteViewHolder, adapter: PaletteAdapter, swatch: Swatch) {
        mode = 0
        this.holder = holder
        this.adapter = adapter
        this.swatch = swatch
    }

    override fun onClick(v: View) {
        when (mode) {
            // The position is looked up when the new name comes back from the dialog.
            1 -> { showInputDialog(adapter.context,
                "Rename Swatch",
                "Enter the name you'd like to give this swatch.",
                swatch.name
            ) { newName -> adapter.rename(holder.adapterPosition, newName) } }
            else -> { holder.adapterPosition.let {
                // NO_POSITION means the holder is not bound to a row just now, so the tap returns
                // without touching the list or the saved swatch.
                if (it == RecyclerView.NO_POSITION) return
                // Inside apply, removeAt and size refer to adapter.items. size is read after
                // removeAt, so it is the new, shorter count.
                adapter.items.apply {
                    // The list is shortened before notifying so the adapter and its data agree.
                    removeAt(it)
                    adapter.notifyItemRemoved(it)
                    // Rows from the removed index onward are rebound to refresh their positions.
                    adapter.notifyItemRangeChanged(it, size)
                    val context = adapter.context
                        // The saved swatch is removed on an IO coroutine while the UI carries on.
                    CoroutineScope(Dispatchers.IO).launch(block = RemoveSwatch(context, swatch, null) as suspend CoroutineScope.() -> Unit)
                    val vibrator =
                        context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                    // The VibrationEffect overload of vibrate exists only from API 26 (O). Older
                    // devices use the millisecond overload, here 50 ms.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibrator.vibrate(VibrationUtil.createEffect())
                    } else {
                        vibrator.vibrate(50)
                    }
                    (adapter.leftCallback as SwatchesFragmentCallback).updateEmptyView()
                }
            } }
        }
    }
}
