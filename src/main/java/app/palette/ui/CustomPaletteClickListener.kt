/*
 * Handles three clicks for custom palettes, chosen by the mode passed with five untyped arguments.
 * Mode 0 checks that the palette on screen has at least three colors and launches
 * PaletteImageLoader on the IO dispatcher, or else vibrates and shows a toast. Mode 1 checks the
 * entered name, rejects a palette whose colors are already stored, and launches SaveCustomPalette
 * with the stored set and the new palette. The rename branch returns a changed name through a
 * StringCallback and closes the dialog.
 */
package app.palette.ui

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Vibrator
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.palette.models.CustomPalette
import app.donate.PaletteCallback
import app.palette.models.ColorCode
import app.util.VibrationUtil
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.saving.SaveCustomPalette
import app.saving.StringCallback
import app.saving.hideKeyboard
import app.saving.getStringSetPref
import app.saving.showToast
import app.saving.vibrate
import java.util.HashSet

// mode 0 shares a custom palette, mode 1 saves a new custom palette,
// any other mode confirms the rename dialog
class CustomPaletteClickListener(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val mode: Int
) :
    View.OnClickListener {

    /**
     * The five Any? fields are cast per mode, and their order differs: mode 1 starts with Context,
     * the rename branch with EditText. A mismatched type throws ClassCastException.
     */
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                // Mode 0 expects, in order, the recycler, the image to hide, the spinner, the
                // adapter that supplies the context, and the card.
                val recycler = first as RecyclerView
                val imageView = second as ImageView
                val progressBar = third as ProgressBar
                val adapter = fourth as ColorsAndPalettesAdapter
                val context = adapter.context
                val cardView = fifth as CardView
                // A null recycler adapter fails the check below in the same way as too few colors,
                // so it also falls through to the warning.
                val recyclerAdapter = recycler.adapter
                // Sharing needs at least 3 colors (itemCount > 2); the spinner replaces the image
                // while the loader runs in the background.
                if (recyclerAdapter != null && recyclerAdapter.itemCount > 2) {
                    imageView.visibility = View.GONE
                    progressBar.visibility = View.VISIBLE
                    @Suppress("UNCHECKED_CAST")
                    CoroutineScope(Dispatchers.IO).launch(
                        block = PaletteImageLoader(adapter, recycler, cardView, imageView, progressBar, null) as suspend CoroutineScope.() -> Unit
                    )
                    // Returning here skips the vibration and toast below, so they run only when
                    // sharing is refused.
                    return
                }
                // VibrationEffect exists from API 26. Older devices use the overload that takes a
                // 50 ms duration.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val vibrator =
                        context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                    vibrator.vibrate(VibrationUtil.createEffect())
                } else {
                    val vibrator =
                        context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                    vibrator.vibrate(50)
                }
                Toast.makeText(
                    context,
                    "Minimum 3 colors required to share custom palette!",
                    Toast.LENGTH_SHORT
                ).show()
            }
            1 -> {
                val context = first as Context
                val editText = second as EditText
                val dialog = third as Dialog
                @Suppress("UNCHECKED_CAST")
                val colors = fourth as ArrayList<ColorCode>
                val callback = fifth as PaletteCallback
                // The keyboard is hidden before the name is checked, so it closes on both the
                // empty-name path and the save path.
                hideKeyboard(context)
                // Strips leading and trailing characters up to space, control characters included,
                // so a whitespace-only name counts as empty.
                val name = editText.text.toString().trim { it <= ' ' }
                if (name.isNotEmpty()) {
                    // The dialog closes before the duplicate check, so a duplicate also closes it,
                    // leaving only the message.
                    dialog.dismiss()
                    val palette = CustomPalette(name, colors)
                    // Each stored palette is a JSON string in this set. The cast requires a
                    // HashSet, and this same set object is later passed to SaveCustomPalette.
                    val saved = getStringSetPref(
                        context,
                        "com.example.colorpalette.custom.palettes"
                    ) as HashSet<*>
                    // Duplicates are matched by colorsHashCode only, so the same colors under a new
                    // name are still rejected.
                    for (json in saved) {
                        // Each entry is parsed back into a CustomPalette, so colorsHashCode is
                        // computed the same way for stored palettes and for the new one.
                        val existing = Gson().fromJson(json as String, CustomPalette::class.java)
                        if (existing.colorsHashCode() == palette.colorsHashCode()) {
                            // The first match reports through the callback and returns, so
                            // SaveCustomPalette is never launched for a duplicate.
                            callback.onResult("Custom palette already saved!")
                            return
                        }
                    }
                    @Suppress("UNCHECKED_CAST")
                    CoroutineScope(Dispatchers.IO).launch(
                        block = SaveCustomPalette(saved, palette, context, null) as suspend CoroutineScope.() -> Unit
                    )
                    // Shown as soon as the save is launched, not after it finishes.
                    callback.onResult("Custom palette saved.")
                    return
                }
                // Reached only when the trimmed name is empty. The dialog is not dismissed, so the
                // user can type a name and try again.
                vibrate(context)
                showToast(context, "Custom palette name cannot be empty!")
            }
            else -> {
                // The rename branch expects, in order, the EditText, the context, the current
                // name, the callback and the dialog.
                val editText = first as EditText
                val context = second as Context
                val oldName = third as String?
                val callback = fourth as StringCallback
                val dialog = fifth as Dialog
                // Unlike the save branch, this name is not trimmed, so spaces alone pass the empty
                // check.
                val name = editText.text.toString()
                // On an empty name the dialog stays open and the callback is not called.
                if (name.isEmpty()) {
                    val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibrator.vibrate(VibrationUtil.createEffect())
                    } else {
                        vibrator.vibrate(50)
                    }
                    Toast.makeText(context, "Name cannot be empty!", Toast.LENGTH_SHORT).show()
                } else {
                    // An unchanged name closes the dialog without calling back; a null oldName
                    // always differs.
                    if (name != oldName) {
                        callback.onResult(name)
                    }
                    dialog.dismiss()
                }
            }
        }
    }
}
