/*
 * Handles clicks on a gradient row's delete and rename controls. A deleting listener removes the
 * row from the adapter's list and refreshes the RecyclerView. It then starts a background removal
 * of the stored gradient, vibrates, and may refresh the empty view. A renaming listener opens a
 * text dialog whose result goes to RenameCallback.
 */
package app.palette.ui

import android.content.Context
import android.os.Build
import android.os.Vibrator
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.palette.models.ColorItem
import app.util.VibrationUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.palette.GradientEmptyCallback
import app.saving.GradientColorRemover
import app.saving.showInputDialog
import app.palette.callbacks.RenameCallback

// mode 0 deletes the gradient, mode 1 opens the rename dialog
class GradientDeleteRenameListener :
    View.OnClickListener {
    /**
     * Set once by whichever constructor ran; onClick branches on it.
     */
    val mode: Int
    val holder: ColorViewHolder
    val adapter: ColorAdapter
    val item: ColorItem

    /**
     * Passing the holder first selects delete; the adapter-first overload below selects rename.
     */
    constructor(holder: ColorViewHolder, adapter: ColorAdapter, item: ColorItem) {
        mode = 0
        this.holder = holder
        this.adapter = adapter
        this.item = item
    }

    constructor(adapter: ColorAdapter, item: ColorItem, holder: ColorViewHolder) {
        mode = 1
        this.adapter = adapter
        this.item = item
        this.holder = holder
    }

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                val position = holder.adapterPosition
                // A holder that is unbound or awaiting layout reports NO_POSITION, and
                // removeAt(-1) would throw.
                if (position == RecyclerView.NO_POSITION) return
                adapter.items.removeAt(position)
                adapter.notifyItemRemoved(position)
                // Rows after the removed index shift up by one, so they must rebind with their new
                // positions.
                adapter.notifyItemRangeChanged(position, adapter.items.size)
                adapter.context.run {
                    // Stored data is removed on the IO dispatcher, after the visible list has
                    // already changed.
                    CoroutineScope(Dispatchers.IO).launch(block = GradientColorRemover(this, item, null) as suspend CoroutineScope.() -> Unit)
                    val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibrator.vibrate(VibrationUtil.createEffect())
                    } else {
                        vibrator.vibrate(50)
                    }
                }
                // The empty view is refreshed only when hideLabels is set, and is skipped if
                // selectionListener is null.
                if (adapter.hideLabels)
                    (adapter.selectionListener as GradientEmptyCallback?)?.updateEmptyView()
            }
            else -> {
                showInputDialog(
                    adapter.context,
                    "Rename Gradient",
                    "Enter the name you'd like to give this gradient.",
                    item.name,
                    RenameCallback(holder, 5, adapter)
                )
            }
        }
    }
}
