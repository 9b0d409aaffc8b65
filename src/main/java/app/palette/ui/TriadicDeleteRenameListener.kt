/*
 * Handles clicks on a triadic palette row's delete and rename controls. A delete click removes the
 * row at the holder's current position and updates the adapter. It then erases the saved palette
 * off the main thread, vibrates, and tells leftCallback to refresh its empty view. A rename click
 * shows an input dialog seeded with the palette's name.
 */
package app.palette.ui

import android.content.Context
import android.os.Build
import android.os.Vibrator
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.palette.models.TriadicPalette
import app.util.VibrationUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.palette.TriadicFragmentCallback
import app.saving.RemoveTriadicColors
import app.saving.showInputDialog
import app.palette.callbacks.RenameCallback

// mode 0 deletes the triadic, mode 1 opens the rename dialog
class TriadicDeleteRenameListener : View.OnClickListener {
    /**
     * Chosen by the constructor overload and read only in onClick.
     */
    val mode: Int
    val adapter: PaletteAdapter
    val item: TriadicPalette
    val holder: TriadicViewHolder

    constructor(adapter: PaletteAdapter, item: TriadicPalette, holder: TriadicViewHolder) {
        mode = 1
        this.adapter = adapter
        this.item = item
        this.holder = holder
    }

    /**
     * Holder-first order marks this listener as a deleter.
     */
    constructor(holder: TriadicViewHolder, adapter: PaletteAdapter, item: TriadicPalette) {
        mode = 0
        this.holder = holder
        this.adapter = adapter
        this.item = item
    }

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                val position = holder.adapterPosition
                // Ignores stale clicks from holders whose row has been removed or not yet laid
                // out.
                if (position == RecyclerView.NO_POSITION) return
                adapter.items.removeAt(position)
                adapter.notifyItemRemoved(position)
                // Notifying from the removed index on keeps the following rows' bound positions
                // correct.
                adapter.notifyItemRangeChanged(position, adapter.items.size)
                adapter.context.run {
                    // Removal from storage runs on Dispatchers.IO, so the UI thread is not blocked
                    // by it.
                    CoroutineScope(Dispatchers.IO).launch(block = RemoveTriadicColors(this, item, null) as suspend CoroutineScope.() -> Unit)
                    val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibrator.vibrate(VibrationUtil.createEffect())
                    } else {
                        vibrator.vibrate(50)
                    }
                }
                (adapter.leftCallback as TriadicFragmentCallback).updateEmptyView()
            }
            else -> {
                // The entered text goes to RenameCallback, together with this holder and adapter.
                showInputDialog(
                    adapter.context,
                    "Rename Triadic",
                    "Enter the name you'd like to give this triadic.",
                    item.name,
                    RenameCallback(holder, 8, adapter)
                )
            }
        }
    }
}
