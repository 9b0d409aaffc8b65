/*
 * Deletes or renames one palette row in a ColorsAndPalettesAdapter. Delete reads the holder's
 * current position and removes the row from adapter.list with remove and range notifications. It
 * then launches PaletteRemover on the IO dispatcher, vibrates, and tells the adapter's
 * ColorSelectionListener to update its empty view. Rename shows an input dialog that starts with
 * the palette's name, then passes the entered name and the holder's position to adapter.rename.
 */
package app.palette.ui

import android.content.Context
import android.os.Build
import android.os.Vibrator
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.ColorSelectionListener
import app.palette.models.Palette
import app.saving.PaletteRemover
import app.saving.showInputDialog
import app.util.VibrationUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Mode 0 deletes the palette, mode 1 renames it
class ImagePaletteDeleteRenameListener : View.OnClickListener {
    val mode: Int
    /**
     * The holder is stored instead of an index, so both branches work out the row position only
     * when they act.
     */
    val holder: ImagePaletteViewHolder
    /**
     * adapter.list belongs to the adapter, and the delete branch changes it directly before
     * sending the notifications.
     */
    val adapter: ColorsAndPalettesAdapter
    val palette: Palette

    /**
     * Argument order picks the mode: holder first builds a delete listener (mode 0).
     */
    constructor(holder: ImagePaletteViewHolder, adapter: ColorsAndPalettesAdapter, palette: Palette) {
        mode = 0
        this.holder = holder
        this.adapter = adapter
        this.palette = palette
    }

    /**
     * Adapter first builds a rename listener (mode 1).
     */
    constructor(adapter: ColorsAndPalettesAdapter, palette: Palette, holder: ImagePaletteViewHolder) {
        mode = 1
        this.adapter = adapter
        this.palette = palette
        this.holder = holder
    }

    override fun onClick(v: View) {
        when (mode) {
            // The position is read when the new name is confirmed, not at click time.
            1 -> { showInputDialog(adapter.context,
                "Rename Palette",
                "Enter the name you'd like to give this palette.",
                palette.name
            ) { newName -> adapter.rename(holder.adapterPosition, newName) } }
            else -> { holder.adapterPosition.let {
                // A holder that is no longer bound reports NO_POSITION, and this return leaves
                // onClick before the list, the stored copy or the vibrator is touched.
                if (it == RecyclerView.NO_POSITION) return
                adapter.list.apply {
                    // The list and notifications are updated first so the row disappears at once.
                    removeAt(it)
                    adapter.notifyItemRemoved(it)
                    // Rebinds the rows after the removed one so their positions refresh. size is
                    // already the reduced count.
                    adapter.notifyItemRangeChanged(it, size)
                    val context = adapter.context
                    // The stored copy is removed on an IO coroutine without waiting for it.
                    CoroutineScope(Dispatchers.IO).launch(block = PaletteRemover(context, palette, null) as suspend CoroutineScope.() -> Unit)
                    // VibrationEffect needs API 26, so older versions use the call that takes a 50
                    // ms duration.
                    val vibrator =
                        context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibrator.vibrate(VibrationUtil.createEffect())
                    } else {
                        vibrator.vibrate(50)
                    }
                    (adapter.listener as ColorSelectionListener).updateEmptyView()
                }
            } }
        }
    }
}
