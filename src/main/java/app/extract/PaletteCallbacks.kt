/*
 * Turns an image shown in an AutoImageListFragment into a list of labelled colour swatches and
 * keeps the fragment's views in step with that list. All state is the fragment's: colorList, the
 * RecyclerView rv, the image view, the info text and the sheet button. onSuccess, the Picasso load
 * callback, reads the loaded bitmap, runs Palette over it and shows the swatches. onError and
 * updateEmptyView both restore the empty state: placeholder image, info text shown, list and
 * button hidden.
 */
package app.extract

import com.blogspot.calvotro.colorpalette.R

import android.Manifest
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Vibrator
import android.view.View
import android.widget.Toast
import androidx.palette.graphics.Palette
import androidx.palette.graphics.Target
import androidx.recyclerview.widget.LinearLayoutManager
import app.palette.ui.ColorAdapter
import com.squareup.picasso.Callback as ImageLoadListener
import app.palette.models.ColorSwatch
import app.saving.ExtractionListener
import app.saving.FinishedCallback
import app.saving.showInterstitialAd
import app.saving.showToast
import app.util.VibrationUtil

/**
 * Holds no state of its own, so any number of instances can serve one fragment; onSuccess creates
 * two more for the adapter.
 */
public class PaletteCallbacks(public val fragment: AutoImageListFragment) :
    ExtractionListener, FinishedCallback, ImageLoadListener {

    /**
     * Picks the image permission by API level, READ_MEDIA_IMAGES on 33 and above and
     * WRITE_EXTERNAL_STORAGE below it, and hands the one-element array to the fragment's
     * cropLauncher.
     */
    override fun onFinished() {
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            arrayOf(
                Manifest.permission.READ_MEDIA_IMAGES
            )
        else
            arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )

        fragment.cropLauncher.launch(permissions)
    }

    /**
     * Resets the fragment to its empty state, then gives haptic and toast feedback; the exception
     * itself is not inspected.
     */
    override fun onError(e: Exception) {
        fragment.colorList.clear()
        fragment.rv.adapter = null
        fragment.autoImage.setImageResource(R.drawable.swatch_image_placeholder)
        fragment.sheetBtn.visibility = View.GONE
        fragment.infoText.visibility = View.VISIBLE

        val context = fragment.context
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

        // API 26 and above take the effect built by VibrationUtil; older devices use the plain 50
        // ms duration overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationUtil.createEffect());
        } else {
            vibrator.vibrate(50);
        }

        Toast.makeText(context, "Invalid image!", Toast.LENGTH_SHORT).show()
    }

    override fun onSuccess() {
        if (fragment.urlDialog != null) {
            fragment.urlDialog!!.dismiss()
        }

        val context = fragment.context

        showInterstitialAd(context)

        // The image view must hold a BitmapDrawable by now, or the cast throws before any palette
        // work starts.
        fragment.bitmap = (fragment.autoImage.drawable as BitmapDrawable).bitmap

        if (fragment.bitmap != null) {
            // Palette is generated synchronously on the calling thread.
            val palette = Palette.Builder(fragment.bitmap!!).generate()



            // Each target lookup returns null when no colour in the bitmap fits it, so every
            // swatch is checked before use.
            val vibrant = palette.getSwatchForTarget(Target.VIBRANT);
            val darkVibrant = palette.getSwatchForTarget(Target.DARK_VIBRANT);
            val lightVibrant = palette.getSwatchForTarget(Target.LIGHT_VIBRANT);
            val dominant = palette.dominantSwatch;
            val muted = palette.getSwatchForTarget(Target.MUTED);
            val darkMuted = palette.getSwatchForTarget(Target.DARK_MUTED);
            val lightMuted = palette.getSwatchForTarget(Target.LIGHT_MUTED);



            // Cleared first so colours from a previously loaded image never mix with the new ones.
            fragment.colorList.clear()

            // These checks set the display order: the three vibrant swatches, then dominant, then
            // the three muted ones, at most seven entries. The contains check skips any swatch
            // equal, under ColorSwatch's equality, to one already added.
            if (vibrant != null) {
                val swatch = ColorSwatch("Vibrant", vibrant.rgb, vibrant.bodyTextColor)

                if (!fragment.colorList.contains(swatch)) {
                    fragment.colorList.add(swatch)
                }
            }

            if (darkVibrant != null) {
                val swatch =
                    ColorSwatch("Vibrant Dark", darkVibrant.rgb, darkVibrant.bodyTextColor)

                if (!fragment.colorList.contains(swatch)) {
                    fragment.colorList.add(swatch)
                }
            }

            if (lightVibrant != null) {
                val swatch =
                    ColorSwatch("Vibrant Light", lightVibrant.rgb, lightVibrant.bodyTextColor)

                if (!fragment.colorList.contains(swatch)) {
                    fragment.colorList.add(swatch)
                }
            }


            if (  dominant != null) {
                val swatch =
                    ColorSwatch("Dominant", dominant.rgb, dominant.bodyTextColor)

                if (!fragment.colorList.contains(swatch)) {
                    fragment.colorList.add(swatch)
                }
            }

            if (  muted != null) {
                val swatch =
                    ColorSwatch("Muted", muted.rgb, muted.bodyTextColor)

                if (!fragment.colorList.contains(swatch)) {
                    fragment.colorList.add(swatch)
                }
            }

            if (  darkMuted != null) {
                val swatch =
                    ColorSwatch("Muted Dark", darkMuted.rgb, darkMuted.bodyTextColor)

                if (!fragment.colorList.contains(swatch)) {
                    fragment.colorList.add(swatch)
                }
            }

            if (  lightMuted != null) {
                val swatch =
                    ColorSwatch("Muted Light", lightMuted.rgb, lightMuted.bodyTextColor)

                if (!fragment.colorList.contains(swatch)) {
                    fragment.colorList.add(swatch)
                }
            }

            fragment.infoText.visibility = View.GONE
            fragment.sheetBtn.visibility = View.VISIBLE
            // A fresh layout manager and adapter are attached on each success, and the adapter
            // gets two new PaletteCallbacks for the same fragment as its listeners.
            fragment.rv.layoutManager = LinearLayoutManager(context)
            fragment.rv.adapter =
                ColorAdapter(context, fragment.colorList,false, PaletteCallbacks(fragment),PaletteCallbacks(fragment))

            // The message uses the deduplicated size, so five kept swatches read "Found 5
            // colors.".
            showToast(context, "Found " + fragment.colorList.size + "  colors.")
        }
    }

    /**
     * Only acts once colorList is empty, for example after the adapter removes the last swatch; a
     * non-empty list leaves the views alone.
     */
    override fun updateEmptyView() {
        if (fragment.colorList.isEmpty()) {
            fragment.rv.adapter = null
            fragment.infoText.visibility = View.VISIBLE
            fragment.sheetBtn.visibility = View.GONE
            fragment.autoImage.setImageResource(R.drawable.swatch_image_placeholder)
        }
    }
}
