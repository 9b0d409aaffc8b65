/*
 * Saves the wallpaper gradient as an image once a permission request returns, and offsets a view
 * from the system bars. Both callbacks act on the held Wallpaper activity. onActivityResult reads
 * the result as a map of grants. Any false value restores the preview and warns the user.
 * Otherwise it draws the activity's gradient drawable into a bitmap the size of the background
 * layout, writes that bitmap as a PNG under the public Pictures directory and asks the media
 * scanner to index it. onApplyWindowInsets turns the bar insets into margins on the view and
 * consumes them.
 */
package app.callbacks

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.os.Vibrator
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import app.util.VibrationUtil
import com.blogspot.calvotro.colorpalette.activities.Wallpaper
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Locale

class WallpaperSaver(val wallpaper: Wallpaper) : ActivityResultCallback<Any>, OnApplyWindowInsetsListener {

    override fun onActivityResult(result: Any) {
        // A result that is not a Map throws ClassCastException here. A single false value, for
        // example {write=true, read=false}, takes the denial branch, while an empty map takes the
        // save branch.
        if ((result as Map<*, *>).containsValue(false)) {
            wallpaper.progressBar.visibility = View.GONE
            wallpaper.previewImage.visibility = View.VISIBLE
            val vibrator = wallpaper.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            // VibrationEffect exists only from API 26 (O), so older devices fall back to the plain
            // 50 ms duration overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationUtil.createEffect())
            } else {
                vibrator.vibrate(50)
            }
            Toast.makeText(wallpaper, "Permission required to download image!", Toast.LENGTH_SHORT).show()
        } else {
            // The bitmap takes the background layout's current pixel size, and createBitmap
            // rejects a width or height of 0, so the layout must already be measured.
            val bitmap = Bitmap.createBitmap(
                wallpaper.backgroundLayout.width,
                wallpaper.backgroundLayout.height,
                Bitmap.Config.ARGB_8888
            )
            // Bounds must be set before draw; otherwise the drawable paints into whatever bounds
            // it last had instead of filling the bitmap.
            wallpaper.gradientDrawable.setBounds(
                0,
                0,
                wallpaper.backgroundLayout.width,
                wallpaper.backgroundLayout.height
            )
            wallpaper.gradientDrawable.draw(Canvas(bitmap))
            // The name only resolves to the second, so two saves within the same second share one
            // file name, and FileOutputStream truncates the earlier file.
            val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(
                System.currentTimeMillis()
            )
            val dir =
                File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + "/Color Palette/Wallpapers/")
            val image = File(dir, "color_palette_" + timeStamp + ".png")
            // The folders are created before the stream opens, because FileOutputStream fails when
            // the parent directory is missing.
            if (image.parentFile != null) {
                if (!image.parentFile.isFile) {
                    image.parentFile?.mkdirs()
                }
            }
            // Kept outside the try, so that a failed write still closes the file.
            var output: OutputStream? = null
            try {
                output = FileOutputStream(image)
                // PNG is lossless, so the quality value of 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, output)
                output.flush()
                output.close()
                wallpaper.progressBar.visibility = View.GONE
                wallpaper.previewImage.visibility = View.VISIBLE
                // Scanning makes the new file visible to gallery apps. The null callback means
                // nothing waits for the scan to finish.
                MediaScannerConnection.scanFile(
                    wallpaper.self,
                    arrayOf(image.path),
                    arrayOf("image/png"),
                    null
                )
                val vibrator = wallpaper.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(VibrationUtil.createEffect())
                } else {
                    vibrator.vibrate(50)
                }
                Toast.makeText(wallpaper, "Image Saved.", Toast.LENGTH_SHORT).show()
            } catch (e: Exception) {
                // This covers a failure after the stream opened, and runCatching discards any
                // error thrown by close itself.
                runCatching { output?.close() }
                wallpaper.progressBar.visibility = View.GONE
                wallpaper.previewImage.visibility = View.VISIBLE
                val vibrator = wallpaper.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(VibrationUtil.createEffect())
                } else {
                    vibrator.vibrate(50)
                }
                Toast.makeText(wallpaper, "Error while saving the image!", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Each margin is the bar inset plus 16dp on the bottom and right. For example, at density
     * 2.75, 16dp becomes 44 px, so a 63 px bottom bar gives a bottom margin of 107.
     */
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bottomDP = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            16F,
            wallpaper.resources.displayMetrics
        ).toInt()
        val endDP = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            16F,
            wallpaper.resources.displayMetrics
        ).toInt()
        // system bar insets
        val barInsets = insets.getInsets(519)
        // The cast requires the view's parent to give it margin-capable layout params.
        val params = v.layoutParams as ViewGroup.MarginLayoutParams
        params.leftMargin = barInsets.left
        params.bottomMargin = barInsets.bottom + bottomDP
        params.rightMargin = barInsets.right + endDP
        v.layoutParams = params
        // Returning CONSUMED keeps child views from receiving these insets.
        return WindowInsetsCompat.CONSUMED
    }
}
