/*
 * Handles the delete and rename taps on an analogous row. Deleting removes the row from the
 * adapter's list and notifies RecyclerView on the main thread. It then starts the stored removal
 * in the background, vibrates, and has the fragment callback, which must be an
 * AnalogousFragmentCallback, refresh its empty view. Renaming opens an input dialog filled with
 * the current name and passes the confirmed text to the adapter's rename.
 */
package app.palette.ui

import android.content.Context
import android.os.Build
import android.os.Vibrator
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.palette.AnalogousFragmentCallback
import app.palette.models.AnalogousColor
import app.saving.AnalogousColorRemover
import app.saving.showInputDialog
import app.util.VibrationUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Mode 0 deletes the analogous, mode 1 renames it
class AnalogousDeleteRenameListener : View.OnClickListener {
    /**
     * Fixed by whichever constructor runs. Any value other than 1 takes the delete branch.
     */
    val mode: Int
    val holder: AnalogousViewHolder
    val adapter: PaletteAdapter
    val analogous: AnalogousColor

    /**
     * Holder first builds a delete listener (mode 0).
     */
    constructor(holder: AnalogousViewHolder, adapter: PaletteAdapter, analogous: AnalogousColor) {
        mode = 0
        this.holder = holder
        this.adapter = adapter
        this.analogous = analogous
    }

    /**
     * Adapter first builds a rename listener (mode 1).
     */
    constructor(adapter: PaletteAdapter, analogous: AnalogousColor, holder: AnalogousViewHolder) {
        mode = 1
        this.adapter = adapter
        this.analogous = analogous
        this.holder = holder
    }

    override fun onClick(v: View) {
        when (mode) {
            // The position is read inside the callback, when the new name is confirmed.
            1 -> { showInputDialog(adapter.context,
                "Rename Analogous",
                "Enter the name you'd like to give this analogous.",
                analogous.name
            ) { newName -> adapter.rename(holder.adapterPosition, newName) } }
            else -> { holder.adapterPosition.let {
                // A holder with no adapter position, such as one already removed, makes the tap do
                // nothing, so a quick second tap cannot remove another row.
                if (it == RecyclerView.NO_POSITION) return
                adapter.items.apply {
                    // The row is removed from the adapter's list before any notification, so the
                    // adapter already reflects the new size.
                    removeAt(it)
                    adapter.notifyItemRemoved(it)
                    // Rows after the gap are rebound to pick up their new positions. size is
                    // counted after removal.
                    adapter.notifyItemRangeChanged(it, size)
                    // The context is read once and reused for both the remover and the vibrator
                    // service.
                    val context = adapter.context
                    // Persistent removal runs on an IO coroutine. The UI does not wait for it.
                    CoroutineScope(Dispatchers.IO).launch(block = AnalogousColorRemover(context, analogous, null) as suspend CoroutineScope.() -> Unit)
                    val vibrator =
                        context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                    // From API 26 a VibrationEffect from VibrationUtil is used. Older devices use
                    // the 50 ms duration overload.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibrator.vibrate(VibrationUtil.createEffect())
                    } else {
                        vibrator.vibrate(50)
                    }
                    (adapter.leftCallback as AnalogousFragmentCallback).updateEmptyView()
                }
            } }
        }
    }
}
