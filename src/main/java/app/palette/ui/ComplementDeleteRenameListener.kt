/*
 * Handles clicks on one complement row, either renaming the complement through an input dialog or
 * deleting it. Which of the two it does is fixed by the constructor that built it, and the two
 * constructors differ only in argument order. Delete changes the adapter's items and notifies
 * RecyclerView first. It then starts removal from storage without waiting for it, vibrates, and
 * asks the left callback to refresh its empty view. Rename opens the dialog with the current name
 * and hands the confirmed text to adapter.rename.
 */
package app.palette.ui

import android.content.Context
import android.os.Build
import android.os.Vibrator
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.palette.ComplementaryFragmentCallback
import app.palette.models.ComplementColor
import app.saving.ComplementColorRemover
import app.saving.showInputDialog
import app.util.VibrationUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Mode 0 deletes the complement, mode 1 renames it
class ComplementDeleteRenameListener : View.OnClickListener {
    val mode: Int
    val adapter: PaletteAdapter
    val complement: ComplementColor
    val holder: ComplementViewHolder

    /**
     * Adapter first builds a rename listener (mode 1). Holder first builds a delete listener (mode
     * 0).
     */
    constructor(adapter: PaletteAdapter, complement: ComplementColor, holder: ComplementViewHolder) {
        mode = 1
        this.adapter = adapter
        this.complement = complement
        this.holder = holder
    }

    constructor(holder: ComplementViewHolder, adapter: PaletteAdapter, complement: ComplementColor) {
        mode = 0
        this.holder = holder
        this.adapter = adapter
        this.complement = complement
    }

    override fun onClick(v: View) {
        when (mode) {
            // The rename targets the holder's position at the moment the new name is confirmed.
            1 -> { showInputDialog(adapter.context,
                "Rename Complement",
                "Enter the name you'd like to give this complement.",
                complement.name
            ) { newName -> adapter.rename(holder.adapterPosition, newName) } }
            else -> { holder.adapterPosition.let {
                // NO_POSITION means the holder has no current adapter position, for example while
                // a removal is still pending. A repeated tap then returns here and does not remove
                // a second item.
                if (it == RecyclerView.NO_POSITION) return
                // Inside apply, removeAt and size refer to adapter.items. Example: with 5 items
                // and a tap at position 2, item 2 is removed, then notifyItemRemoved(2), then
                // notifyItemRangeChanged(2, 4).
                adapter.items.apply {
                    // Removal from the adapter's list comes before the notifications that describe
                    // it.
                    removeAt(it)
                    adapter.notifyItemRemoved(it)
                    // The following rows are rebound so their positions match the shortened list.
                    // size is the count after removal.
                    adapter.notifyItemRangeChanged(it, size)
                    val context = adapter.context
                        // Storage removal runs on an IO coroutine and is not awaited.
                    CoroutineScope(Dispatchers.IO).launch(block = ComplementColorRemover(context, complement, null) as suspend CoroutineScope.() -> Unit)
                    val vibrator =
                        context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                    // The vibrate overload that takes an effect object exists only from API 26
                    // (O). Older devices use the millisecond overload, here 50 ms.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibrator.vibrate(VibrationUtil.createEffect())
                    } else {
                        vibrator.vibrate(50)
                    }
                    (adapter.leftCallback as ComplementaryFragmentCallback).updateEmptyView()
                }
            } }
        }
    }
}
