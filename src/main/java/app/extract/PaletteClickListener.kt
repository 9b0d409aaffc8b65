/*
 * Handles taps on the image color picker screen, choosing the behaviour from the action code given
 * at construction. Code 0 appends the fragment's current color to its list unless an entry with
 * the same color value is already there. Code 1 asks for image and camera permissions through the
 * fragment's crop launcher, code 2 opens a url input dialog, code 3 defers to the fragment's image
 * dialog, and any other code opens the share sheet. All state read or changed lives on the
 * fragment; the listener keeps only the fragment and the code.
 */
package app.extract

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
import app.util.VibrationUtil
import com.blogspot.calvotro.colorpalette.R

internal class PaletteClickListener(private val fragment: ImageColorFragment,
                                    private val action: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when(action) {
            0 -> {
                // Linear scan over the whole list: if the current color's value equals any
                // entry's, for example the second of two entries, the toast shows and the method
                // returns before anything is added.
                for(c in fragment.list) {
                    if(c.color == fragment.color.color) {
                        Toast.makeText(fragment.context, "Color already added!", Toast.LENGTH_SHORT).show()
                        return
                    }
                }
                // Any exception thrown from here to the end of the block, not only from the add,
                // ends in the invalid color code toast, and steps already done before the throw
                // stay done.
                try {
                    fragment.list.add(fragment.color)
                    // The new entry sits at the last index, so a list of 3 becomes 4 and index 3
                    // is reported to the adapter.
                    fragment.adapter.notifyItemInserted(fragment.list.size - 1)
                    // Swaps the info text for the export button; after the add above, the list
                    // holds at least one entry.
                    if(fragment.list.isNotEmpty()) {
                        fragment.infoText.visibility = View.GONE
                        fragment.exportSheetBtn.visibility = View.VISIBLE
                    }
                    val vibrator = fragment.context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                    // API 26 and later take a VibrationEffect from VibrationUtil, while earlier
                    // versions use the deprecated call with a 50 millisecond duration.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibrator.vibrate(VibrationUtil.createEffect())
                    } else {
                        @Suppress("DEPRECATION")
                        vibrator.vibrate(50)
                    }
                    Toast.makeText(fragment.context, "Color ${fragment.color.name} added to palette.", Toast.LENGTH_SHORT).show()
                } catch(ignore: Exception) {
                    Toast.makeText(fragment.context, "Invalid color code!", Toast.LENGTH_SHORT).show()
                }
            }

            1 -> {
                // From Android 13 (API 33) image reads need READ_MEDIA_IMAGES, and older versions
                // ask for READ_EXTERNAL_STORAGE; CAMERA is requested in both cases.
                fragment.cropLauncher.launch(if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    arrayOf(
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.CAMERA
                    ) else arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
                ))
            }

            2 -> {
                val dialog = Dialog(fragment.context)
                // A reference to the new dialog is kept on the fragment, replacing any earlier
                // one, before the dialog is shown.
                fragment.urlDialog = dialog
                DialogUtils.windowAttributes(dialog).windowAnimations = R.style.DialogAnimation_Top
                dialog.window!!.setBackgroundDrawableResource(R.drawable.dialog_bg)

                // This must run before setContentView below, because Android rejects window
                // features requested after content is added.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

                dialog.setContentView(R.layout.dialog_interact)
                dialog.show()
                // These lookups work only after setContentView and return views from the
                // dialog_interact layout.
                val submit = dialog.findViewById<TextView>(R.id.submit_btn)
                val title = dialog.findViewById<TextView>(R.id.d_title_txt)
                val value = dialog.findViewById<EditText>(R.id.input_edt)
                val message = dialog.findViewById<TextView>(R.id.d_msg_txt)

                title.text = StringBuilder("Image Url")
                message.text = StringBuilder("Enter the image url to pick color.")
                value.hint = "https://..."
                // Setting filters replaces any the layout set, including a maxLength, so a url of
                // any length can be typed.
                value.filters = arrayOf(InputFilter.LengthFilter(Int.MAX_VALUE))

                // The submit button hands the input field, the code 8 and the fragment to
                // SharedClickListener.
                submit.setOnClickListener(SharedClickListener(value, 8,fragment))
            }

            3 -> {
                fragment.showImageDialog()
            }

            else -> {
                // The share sheet opens only when the fragment has a bitmap; the palette list goes
                // in the fourth argument, where SwatchClickListener passes null and puts its list
                // fifth.
                fragment.bitmap?.let {
                    val sheet = PaletteShareSheet(
                        fragment.context,
                        fragment.rv,
                        it,
                        fragment.list as ArrayList<Any>,
                        null,
                        null
                    )

                    sheet.show(fragment.parentFragmentManager, null)
                } ?: run {
                    // Without a bitmap, the tap gets the same short vibration as a successful add,
                    // followed by an invalid palette toast.
                    val vibrator = fragment.context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibrator.vibrate(VibrationUtil.createEffect())
                    } else {
                        @Suppress("DEPRECATION")
                        vibrator.vibrate(50)
                    }
                    Toast.makeText(fragment.context, "Invalid palette!", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

}
