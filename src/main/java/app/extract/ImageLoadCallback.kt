/*
 * Reacts to the outcome of loading an image into the fragment's image view and to changes in the
 * colour list, working directly on the fragment's shared list, adapter, info text and export
 * button. Both load outcomes discard earlier colours and show the info text; success also keeps
 * the bitmap and opens the image dialog.
 */
package app.extract

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Vibrator
import android.view.View
import android.widget.Toast
import app.saving.ExtractionListener
import com.squareup.picasso.Callback as ImageLoadListener
import app.util.VibrationUtil
import com.blogspot.calvotro.colorpalette.R

internal class ImageLoadCallback(private val fragment: ImageColorFragment) : ImageLoadListener, ExtractionListener {

    override fun onSuccess() {
        fragment.run {
            urlDialog?.dismiss()
            // The callback receives no image, so the bitmap is read back from the view; the cast
            // throws if the drawable is not a BitmapDrawable.
            bitmap = (image.drawable as BitmapDrawable).bitmap
            showImageDialog()
            // The size is taken before clearing so the adapter learns how many rows went, e.g. 5
            // colours give notifyItemRangeRemoved(0, 5).
            val removedCount = list.size
            list.clear()
            adapter.notifyItemRangeRemoved(0, removedCount)
            infoText.visibility = View.VISIBLE
            exportSheetBtn.visibility = View.GONE
        }
    }

    override fun onError(e: Exception) {
        fragment.run {
            val removedCount = list.size
            list.clear()
            adapter.notifyItemRangeRemoved(0, removedCount)
            image.setImageResource(R.drawable.placeholder_photo)
            infoText.visibility = View.VISIBLE
            exportSheetBtn.visibility = View.GONE
            val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            // VibrationEffect exists only from API 26; older devices fall back to the deprecated
            // overload with a 50 ms duration.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationUtil.createEffect())
            } else {
                @Suppress("DEPRECATION")
                vibrator.vibrate(50)
            }
            Toast.makeText(context, "Invalid image!", Toast.LENGTH_SHORT).show()
        }
    }

    override fun updateEmptyView() {
        fragment.run {
            // Acts only when the list has become empty; a non-empty list leaves both views as they
            // are.
            if(list.isEmpty()) {
                infoText.visibility = View.VISIBLE
                exportSheetBtn.visibility = View.GONE
            }
        }
    }

}
