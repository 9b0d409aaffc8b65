/*
 * Deletes or renames one custom palette row in a ColorsAndPalettesAdapter. Delete removes the row
 * at the holder's current position and notifies the adapter. It then starts CustomPaletteRemover
 * on the IO dispatcher, vibrates, and asks the adapter's listener to update its empty view. Rename
 * opens an input dialog that starts with the palette's name and passes the result to a
 * RenameCallback built from the same holder and adapter.
 */
package app.palette.ui

import android.content.Context
import android.os.Build
import android.os.Vibrator
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.palette.models.CustomPalette
import app.util.VibrationUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.callbacks.ColorSelectionListener
import app.palette.callbacks.RenameCallback
import app.saving.CustomPaletteRemover
import app.saving.showInputDialog

// mode 0 deletes the custom palette, mode 1 opens the rename dialog
class CustomPaletteDeleteRenameListener :
    View.OnClickListener {
    val mode: Int
    val adapter: ColorsAndPalettesAdapter
    val item: CustomPalette
    /**
     * The holder is kept instead of an index, so each branch works out the row's position only
     * when it runs.
     */
    val holder: GradientItemHolder

    /**
     * Adapter first selects rename (1); the holder-first constructor below selects delete (0).
     */
    constructor(adapter: ColorsAndPalettesAdapter, item: CustomPalette, holder: GradientItemHolder) {
        mode = 1
        this.adapter = adapter
        this.item = item
        this.holder = holder
    }

    constructor(holder: GradientItemHolder, adapter: ColorsAndPalettesAdapter, item: CustomPalette) {
        mode = 0
        this.holder = holder
        this.adapter = adapter
        this.item = item
    }

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                // Taken when clicked, not when bound, so it still matches after earlier rows were
                // deleted.
                val position = holder.adapterPosition
                // A holder that is no longer bound reports NO_POSITION, so a repeated tap on a row
                // that is already gone returns before the list is touched.
                if (position == RecyclerView.NO_POSITION) return
                adapter.list.removeAt(position)
                adapter.notifyItemRemoved(position)
                // Every row after the removed one shifts up by one and is rebound to show its new
                // position.
                adapter.notifyItemRangeChanged(position, adapter.list.size)
                // run makes the context the receiver, so this inside the block is the context
                // passed to CustomPaletteRemover and used by getSystemService.
                adapter.context.run {
                    // The list shrinks first and the stored palette is removed in the background.
                    CoroutineScope(Dispatchers.IO).launch(block = CustomPaletteRemover(this, item, null) as suspend CoroutineScope.() -> Unit)
                    val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                    // VibrationEffect needs API 26; earlier versions fall back to a 50 ms
                    // vibration.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibrator.vibrate(VibrationUtil.createEffect())
                    } else {
                        vibrator.vibrate(50)
                    }
                }
                (adapter.listener as ColorSelectionListener).updateEmptyView()
            }
            else -> {
                // The dialog's field starts with item.name. RenameCallback receives the holder and
                // adapter rather than a fixed position.
                showInputDialog(
                    adapter.context,
                    "Rename Palette",
                    "Enter the name you'd like to give this custom palette.",
                    item.name,
                    RenameCallback(holder, 6, adapter)
                )
            }
        }
    }
}
