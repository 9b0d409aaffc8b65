/*
 * Handles taps on the swatch screen by the mode code given at construction: it asks for image and
 * camera permissions, opens a url dialog, or shares the extracted swatches. It follows the same
 * steps as PaletteClickListener but works on an AutoImageListFragment, its picker launcher and its
 * colorList. The url dialog is stored on the fragment and then read back from it for each later
 * step.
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
import app.util.DialogUtils
import app.donate.PaletteShareSheet
import app.util.VibrationUtil
import com.blogspot.calvotro.colorpalette.R

/**
 * Both properties are public and fixed at construction, so each button behaviour needs its own
 * listener instance.
 */
public class SwatchClickListener(
    public val fragment: AutoImageListFragment,
    public val mode: Int
) : View.OnClickListener {

    // mode 0: request image permissions, 1: image url dialog, otherwise: open the share sheet
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                // From Android 13 (API 33) image access is READ_MEDIA_IMAGES, and before that it
                // is READ_EXTERNAL_STORAGE; CAMERA is asked for either way.
                val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    arrayOf(
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.CAMERA
                    )
                else
                    arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                    )

                fragment.pickerLauncher.launch(permissions)
            }

            1 -> {
                val context = fragment.context

                // Each tap in mode 1 builds a new Dialog and overwrites the fragment's reference
                // to the previous one.
                fragment.urlDialog = Dialog(context)

                DialogUtils.windowAttributes(fragment.urlDialog!!).windowAnimations = R.style.DialogAnimation

                fragment.urlDialog!!.apply {
                    window!!.setBackgroundDrawableResource(R.drawable.dialog_background)

                    // requestWindowFeature comes before setContentView, as Android requires;
                    // swapping them makes the request fail at run time.
                    requestWindowFeature(Window.FEATURE_NO_TITLE)
                    setContentView(R.layout.dialog_color_code)
                    show()
                }

                // The lookups come after setContentView, so they find the views of
                // dialog_color_code.
                val textView = fragment.urlDialog!!.findViewById<TextView>(R.id.positive)
                val promptText = fragment.urlDialog!!.findViewById<TextView>(R.id.custom_title)
                val clip = fragment.urlDialog!!.findViewById<EditText>(R.id.inputBox)
                val description = fragment.urlDialog!!.findViewById<TextView>(R.id.custom_description)

                promptText.text = "Image Url"
                description.text = "Enter the image url to extract swatches."
                clip.hint = "https://..."
                // Assigning filters drops any set by the layout, such as a maxLength, leaving the
                // input length effectively unbounded.
                clip.filters = arrayOf(InputFilter.LengthFilter(Integer.MAX_VALUE))
                // The positive button passes the input field, code 10 and this fragment to
                // SharedClickListener.
                textView.setOnClickListener(
                    SharedClickListener(
                        clip, 10, fragment
                    )
                )
            }

            else -> {
                val bmp = fragment.bitmap

                if (bmp != null) {
                    // Swatches are passed as the fifth argument and the fourth is null, the
                    // reverse of PaletteClickListener.
                    val sheet = PaletteShareSheet(
                        fragment.context,
                        fragment.rv,
                        bmp,
                        null,
                        fragment.colorList as ArrayList<Any>,
                        null
                    )

                    sheet.show(fragment.parentFragmentManager, null)
                } else {
                    // With no bitmap, the tap gets a short vibration (50 ms before API 26),
                    // followed by an invalid swatch toast.
                    val context = fragment.context
                    val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibrator.vibrate(VibrationUtil.createEffect());
                    } else {
                        vibrator.vibrate(50);
                    }
                    Toast.makeText(context, "Invalid swatch!", Toast.LENGTH_SHORT).show()
                }
            }
        }

    }
}
