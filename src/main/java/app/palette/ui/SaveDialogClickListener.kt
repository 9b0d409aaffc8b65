/*
 * Routes a click from a palette or swatch screen to one of four actions, and casts each
 * constructor argument to the type that the chosen mode expects. The two share modes check the
 * RecyclerView's item count. On success they hide the icon, show the progress bar and start a
 * bitmap-loading coroutine on the IO dispatcher; otherwise they vibrate and show a toast. The two
 * save modes hide the keyboard and require a trimmed non-empty name, then dismiss the dialog and
 * look for a matching entry in the stored JSON set. If none matches, they start an image-saving
 * coroutine and report success through the callback.
 */
package app.palette.ui

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Vibrator
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.donate.PaletteCallback
import app.palette.models.ColorCode
import app.palette.models.ColorSwatch
import app.palette.models.Palette
import app.palette.models.Swatch
import app.saving.getStringSetPref
import app.saving.hideKeyboard
import app.saving.PaletteImageSaver
import app.saving.SwatchImageSaver
import app.saving.showToast
import app.saving.vibrate
import app.util.VibrationUtil
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Mode 0 shares a palette, 1 shares a swatch, 2 saves a swatch, any other saves a palette
class SaveDialogClickListener(
    val source: Any,
    val view: View,
    val widget: KeyEvent.Callback,
    val data: Any,
    val item: Any,
    val image: Any,
    val mode: Int
) : View.OnClickListener {

    /**
     * Arguments of the wrong type for the mode throw ClassCastException at the first cast, since
     * no mode checks its inputs beforehand.
     */
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                val recyclerView = source as RecyclerView
                val icon = view as ImageView
                val progressBar = widget as ProgressBar
                val adapter = data as ColorsAndPalettesAdapter
                val context = adapter.context
                val palette = item as Palette
                val card = image as CardView
                if (recyclerView.adapter != null) {
                    // At least 3 items are needed, so a list of 2 falls through to the
                    // vibrate-and-toast path below.
                    if (recyclerView.adapter!!.itemCount > 2) {
                        icon.visibility = View.GONE
                        progressBar.visibility = View.VISIBLE
                        // launch returns at once, so the return below runs while the bitmap work
                        // continues on an IO thread.
                        CoroutineScope(Dispatchers.IO).launch {
                            LoadBitmapCoroutine(adapter, recyclerView, palette, card, icon, progressBar, null).invoke(this, null)
                        }
                        // Returning here leaves the failure feedback below for a null adapter or
                        // too short a list only.
                        return
                    }
                }
                val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(VibrationUtil.createEffect())
                } else {
                    vibrator.vibrate(50)
                }
                Toast.makeText(context, "Minimum 3 colors required to share palette!", Toast.LENGTH_SHORT).show()
            }
            1 -> {
                val recyclerView = source as RecyclerView
                val icon = view as ImageView
                val progressBar = widget as ProgressBar
                val adapter = data as PaletteAdapter
                val context = adapter.context
                val swatch = item as Swatch
                val card = image as CardView
                if (recyclerView.adapter != null) {
                    // A swatch needs only one item, so only a null or empty adapter reaches the
                    // failure feedback.
                    if (recyclerView.adapter!!.itemCount > 0) {
                        icon.visibility = View.GONE
                        progressBar.visibility = View.VISIBLE
                        CoroutineScope(Dispatchers.IO).launch {
                            LoadPreviewContinuation(adapter, recyclerView, swatch, card, icon, progressBar, null).invoke(this, null)
                        }
                        return
                    }
                }
                val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(VibrationUtil.createEffect())
                } else {
                    vibrator.vibrate(50)
                }
                Toast.makeText(context, "Minimum 1 color required to share swatch!", Toast.LENGTH_SHORT).show()
            }
            2 -> {
                val context = source as Context
                val nameInput = view as EditText
                val dialog = widget as Dialog
                @Suppress("UNCHECKED_CAST")
                val colors = data as ArrayList<ColorSwatch>
                val callback = item as PaletteCallback
                val bitmap = image as Bitmap
                hideKeyboard(context)
                // Trimming with it <= ' ' strips spaces and control characters, so a name made
                // only of whitespace counts as empty.
                val name = nameInput.text.toString().trim { it <= ' ' }
                if (name.isNotEmpty()) {
                    // The dialog closes before the duplicate check, so a duplicate is reported
                    // only through the callback.
                    dialog.dismiss()
                    val swatch = Swatch(name, colors)
                    // The same set instance that is scanned here is later handed to the saver.
                    @Suppress("UNCHECKED_CAST")
                    val savedSwatches =
                        getStringSetPref(context, "com.example.colorpalette.swatches") as HashSet<String>
                    // Duplicates are found by swatchesHashCode after parsing each stored JSON string
                    // with Gson. A match reports and returns without saving.
                    for (json in savedSwatches) {
                        // A new Gson is built for each entry, and an entry that cannot be parsed
                        // throws out of onClick before anything is saved.
                        if (Gson().fromJson(json, Swatch::class.java).swatchesHashCode() == swatch.swatchesHashCode()) {
                            callback.onResult("Swatch already saved!")
                            return
                        }
                    }
                    CoroutineScope(Dispatchers.IO).launch {
                        SwatchImageSaver(bitmap, context, swatch, savedSwatches, null).invoke(this, null)
                    }
                    // The success message is sent as soon as launch returns, without waiting for
                    // the saver to finish.
                    callback.onResult("Swatch saved.")
                    return
                }
                // Unlike the palette branch, this path shows the toast without vibrating.
                showToast(context, "Swatch name cannot be empty!")
            }
            else -> {
                val context = source as Context
                val nameInput = view as EditText
                val dialog = widget as Dialog
                @Suppress("UNCHECKED_CAST")
                val colors = data as ArrayList<ColorCode>
                val callback = item as PaletteCallback
                val bitmap = image as Bitmap
                hideKeyboard(context)
                val name = nameInput.text.toString().trim { it <= ' ' }
                if (name.isNotEmpty()) {
                    dialog.dismiss()
                    // Palette is built from ColorCode values, whereas the swatch branch builds
                    // from ColorSwatch.
                    val palette = Palette(name, colors)
                    @Suppress("UNCHECKED_CAST")
                    val savedPalettes =
                        getStringSetPref(context, "com.example.colorpalette.palettes") as HashSet<String>
                    // Each stored palette is parsed and compared by colorsHashCode. The first match
                    // stops the save.
                    for (json in savedPalettes) {
                        if (Gson().fromJson(json, Palette::class.java).colorsHashCode() == palette.colorsHashCode()) {
                            callback.onResult("Palette already saved!")
                            return
                        }
                    }
                    // As in the swatch branch, saving runs on a detached IO scope, and the
                    // callback below fires without waiting for it.
                    CoroutineScope(Dispatchers.IO).launch {
                        PaletteImageSaver(bitmap, context, palette, savedPalettes, null).invoke(this, null)
                    }
                    callback.onResult("Palette saved.")
                    return
                }
                vibrate(context)
                showToast(context, "Palette name cannot be empty!")
            }
        }
    }
}
