/*
 * Picks one of three actions from the mode fixed at construction, reading and writing the
 * fragment's fields at click time. Mode 0 hands cropLauncher two permissions: camera plus image
 * read access, named by SDK level. Mode 1 builds a new title-less dialog, keeps it in the
 * fragment's urlDialog, fills in its texts and passes the input field to a SharedClickListener on
 * its button. Other modes build a PaletteShareSheet from the fragment's bitmap, rv and colorList,
 * or vibrate and toast when no bitmap is loaded.
 */
package app.extract

import app.util.VibrationUtil
import com.blogspot.calvotro.colorpalette.R
import android.Manifest
import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Vibrator
import android.text.InputFilter
import android.view.View
import android.view.Window
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import app.callbacks.SharedClickListener
import app.donate.PaletteShareSheet
import app.util.DialogUtils

/**
 * Shared click handler for the fragment. Mode 0 requests permissions, mode 1 opens the image URL
 * dialog, and any other value shares the current palette.
 */
class AutoImageClickListener(
    private val fragment: AutoImageFragment,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            // Both arrays hold two permissions. From API 33 (TIRAMISU) READ_MEDIA_IMAGES takes the
            // place of READ_EXTERNAL_STORAGE, and CAMERA is asked for on every version.
            0 -> fragment.cropLauncher.launch(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    arrayOf(
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.CAMERA
                    )
                } else {
                    arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                    )
                }
            )

            1 -> {
                val context = fragment.context
                // context!! throws NullPointerException when the fragment has no context. Each
                // click makes a new Dialog and overwrites urlDialog, so the field holds the most
                // recent one.
                fragment.urlDialog = Dialog(context!!)
                DialogUtils.windowAttributes(fragment.urlDialog).windowAnimations =
                    R.style.DialogAnimation
                fragment.urlDialog.window!!.setBackgroundDrawableResource(
                    R.drawable.dialog_bg
                )
                // requestWindowFeature must run before setContentView, or the framework throws.
                fragment.urlDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                fragment.urlDialog.setContentView(R.layout.file_dialog)
                fragment.urlDialog.show()

                // The views are looked up only after setContentView has inflated file_dialog;
                // before that the dialog would not contain these ids.
                val buttonDialog =
                    fragment.urlDialog.findViewById<TextView>(R.id.dialog_button)
                val textTitle =
                    fragment.urlDialog.findViewById<TextView>(R.id.dialog_title)
                val textInput =
                    fragment.urlDialog.findViewById<EditText>(R.id.dialog_input)
                val textDesc =
                    fragment.urlDialog.findViewById<TextView>(R.id.dialog_description)

                textTitle.text = "Image Url"
                textDesc.text = "Enter the image url to extract palette."

                textInput.hint = "https://..."
                // setting filters replaces any length filter from the layout. A limit of
                // Int.MAX_VALUE leaves URL length effectively uncapped.
                textInput.filters =
                    arrayOf<InputFilter>(InputFilter.LengthFilter(Int.MAX_VALUE))

                // The listener gets the EditText itself rather than its text, so it can read
                // whatever has been typed when the button is pressed.
                buttonDialog.setOnClickListener(
                    SharedClickListener(textInput, 9, fragment)
                )
            }

            else -> {
                // The bitmap is read once into a local, so the null check and the sheet use the
                // same bitmap even if the field changes in between.
                val bitmap = fragment.bitmap
                // Sharing needs a loaded bitmap. Without one, the user only gets a vibration and a
                // toast.
                if (bitmap != null) {
                    val sheet = PaletteShareSheet(
                        fragment.context,
                        fragment.rv,
                        bitmap,
                        fragment.colorList as ArrayList<Any>,
                        null,
                        null
                    )
                    sheet.show(fragment.parentFragmentManager, null)
                } else {
                    val ctx = fragment.context
                    val vibrator =
                        ctx.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                    // VibrationEffect exists only from API 26, so older devices fall back to a
                    // fixed 50 ms pulse.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibrator.vibrate(
                            VibrationUtil.createEffect()
                        )
                    } else {
                        vibrator.vibrate(50L)
                    }
                    Toast.makeText(ctx, "Invalid palette!", Toast.LENGTH_SHORT)
                        .show()
                }
            }
        }
    }
}
