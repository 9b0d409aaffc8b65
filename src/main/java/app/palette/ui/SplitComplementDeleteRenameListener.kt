/*
 * Deletes or renames one split complement row in a PaletteAdapter. Delete removes the row from
 * adapter.items at the holder's current position and notifies the adapter. It then launches
 * SplitComplementColorRemover on the IO dispatcher, vibrates, and asks the adapter's leftCallback
 * to update its empty view. Rename opens an input dialog that starts with the group's name and
 * passes the typed name to adapter.rename.
 */
package app.palette.ui

import android.content.Context
import android.os.Build
import android.os.Vibrator
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.palette.SplitComplementFragmentCallback
import app.palette.models.ColorGroup
import app.saving.SplitComplementColorRemover
import app.saving.showInputDialog
import app.util.VibrationUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Mode 0 deletes the split complement, mode 1 renames it
class SplitComplementDeleteRenameListener : View.OnClickListener {
    val mode: Int
    val holder: SplitComplementViewHolder
    val adapter: PaletteAdapter
    /**
     * Captured at construction, so the remover and the dialog use this object, not whatever the
     * row shows when clicked.
     */
    val splitComplement: ColorGroup

    /**
     * Holder first selects delete (mode 0). Adapter first selects rename (mode 1).
     */
    constructor(holder: SplitComplementViewHolder, adapter: PaletteAdapter, splitComplement: ColorGroup) {
        mode = 0
        this.holder = holder
        this.adapter = adapter
        this.splitComplement = splitComplement
    }

    constructor(adapter: PaletteAdapter, splitComplement: ColorGroup, holder: SplitComplementViewHolder) {
        mode = 1
        this.adapter = adapter
        this.splitComplement = splitComplement
        this.holder = holder
    }

    override fun onClick(v: View) {
        when (mode) {
            // holder.adapterPosition is evaluated when the dialog returns a name, not when the
            // button is clicked.
            1 -> { showInputDialog(adapter.context,
                "Rename Split Complement",
                "Enter the name you'd like to give this split complement.",
                splitComplement.name
            ) { newName -> adapter.rename(holder.adapterPosition, newName) } }
            else -> { holder.adapterPosition.let {
                // NO_POSITION ends onClick before anything is removed, deleted from storage or
                // vibrated.
                if (it == RecyclerView.NO_POSITION) return
                // apply makes adapter.items the receiver, so removeAt and size below refer to it.
                adapter.items.apply {
                    // The in-memory list changes first so the row vanishes immediately.
                    removeAt(it)
                    adapter.notifyItemRemoved(it)
                    // Rebinds every row from the removed position on, because their indexes
                    // shifted down by one.
                    adapter.notifyItemRangeChanged(it, size)
                    // The same adapter context serves both the remover and the vibrator service.
                    val context = adapter.context
                    // The stored entry is deleted on an IO coroutine, separately from the UI
                    // update.
                    CoroutineScope(Dispatchers.IO).launch(block = SplitComplementColorRemover(context, splitComplement, null) as suspend CoroutineScope.() -> Unit)
                    // VibrationEffect needs API 26. Earlier versions fall back to a fixed 50 ms
                    // vibration.
                    val vibrator =
                        context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibrator.vibrate(VibrationUtil.createEffect())
                    } else {
                        vibrator.vibrate(50)
                    }
                    (adapter.leftCallback as SplitComplementFragmentCallback).updateEmptyView()
                }
            } }
        }
    }
}
