/*
 * Handles clicks on a tetradic palette row's delete and rename controls. On delete, it takes the
 * row out of the adapter's list and notifies the RecyclerView. It then clears the saved palette on
 * a background coroutine, vibrates, and always refreshes the empty view through leftCallback. On
 * rename, it opens a prefilled name dialog handled by RenameCallback.
 */
package app.palette.ui

import android.content.Context
import android.os.Build
import android.os.Vibrator
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.palette.models.TetradicPalette
import app.util.VibrationUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.palette.TetradicFragmentCallback
import app.palette.callbacks.RenameCallback
import app.saving.RemoveTetradicColors
import app.saving.showInputDialog

// mode 0 deletes the tetradic, mode 1 opens the rename dialog
class TetradicDeleteRenameListener : View.OnClickListener {
    /**
     * Fixed at construction; 0 deletes and 1 renames.
     */
    val mode: Int
    val adapter: PaletteAdapter
    val item: TetradicPalette
    val holder: TetradicViewHolder

    /**
     * Adapter-first argument order gives a rename listener; holder-first gives a delete listener.
     */
    constructor(adapter: PaletteAdapter, item: TetradicPalette, holder: TetradicViewHolder) {
        mode = 1
        this.adapter = adapter
        this.item = item
        this.holder = holder
    }

    constructor(holder: TetradicViewHolder, adapter: PaletteAdapter, item: TetradicPalette) {
        mode = 0
        this.holder = holder
        this.adapter = adapter
        this.item = item
    }

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                val position = holder.adapterPosition
                // This guards clicks that arrive after the holder lost its row, before any index
                // is used.
                if (position == RecyclerView.NO_POSITION) return
                adapter.items.removeAt(position)
                adapter.notifyItemRemoved(position)
                // Every item from the removed position onward now sits one index lower and needs
                // rebinding.
                adapter.notifyItemRangeChanged(position, adapter.items.size)
                adapter.context.run {
                    CoroutineScope(Dispatchers.IO).launch(block = RemoveTetradicColors(this, item, null) as suspend CoroutineScope.() -> Unit)
                    val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                    // API 26 and later take a VibrationEffect; earlier releases fall back to a
                    // fixed 50 ms pulse.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibrator.vibrate(VibrationUtil.createEffect())
                    } else {
                        vibrator.vibrate(50)
                    }
                }
                (adapter.leftCallback as TetradicFragmentCallback).updateEmptyView()
            }
            else -> {
                // The current name prefills the field, and RenameCallback receives this holder and
                // adapter to apply the entered text.
                showInputDialog(
                    adapter.context,
                    "Rename Tetradic",
                    "Enter the name you'd like to give this tetradic.",
                    item.name,
                    RenameCallback(holder, 9, adapter)
                )
            }
        }
    }
}
