/*
 * Handles the outcome of loading an image into the fragment's image view. A failed load clears the
 * color list and returns the fragment's views to their placeholder state, with a vibration and a
 * toast. A successful load extracts palette swatches from the bitmap and shows them in a
 * three-column grid. All state is read from and written to the fragment directly, and each adapter
 * built here gets a new ExtractCallback so that updateEmptyView can reset the views later.
 */
package app.extract

import com.squareup.picasso.Callback as ImageLoadListener
import app.util.VibrationUtil
import com.blogspot.calvotro.colorpalette.R
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Vibrator
import android.view.View
import android.widget.Toast
import androidx.palette.graphics.Palette
import androidx.recyclerview.widget.GridLayoutManager
import app.palette.models.ColorCode
import app.palette.ui.ListColorAdapter
import app.saving.ExtractionListener
import app.saving.showInterstitialAd
import java.util.Collections

class ExtractCallback(
    private val fragment: AutoImageFragment
) : ExtractionListener, ImageLoadListener {

    /**
     * The list, adapter and image are cleared together, so no earlier colors stay next to the
     * placeholder.
     */
    override fun onError(e: Exception) {
        fragment.colorList.clear()
        fragment.rv.setAdapter(null)
        fragment.autoImage.setImageResource(R.drawable.auto_image_placeholder)

        fragment.sheetBtn.setVisibility(View.GONE)
        fragment.infoText.setVisibility(View.VISIBLE)

        val ctx = fragment.context
        val vibrator =
            ctx.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // API 26 and later take the VibrationEffect from VibrationUtil, and older versions use the
        // plain 50 ms duration call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(
                VibrationUtil.createEffect()
            )
        } else {
            vibrator.vibrate(50L)
        }
        Toast.makeText(ctx, "Invalid image!", Toast.LENGTH_SHORT).show()
    }

    override fun onSuccess() {
        if (fragment.urlDialog != null) {
            fragment.urlDialog.dismiss()
        }

        val ctx = fragment.context
        showInterstitialAd(ctx)

        val prefs =
            ctx.getSharedPreferences(
                ctx.packageName,
                Context.MODE_PRIVATE
            )
        // When no count is stored this is 0, which falls to the else branch and keeps the
        // builder's default limit of 16.
        val count = prefs.getInt(
            "com.example.colorpalette.extractcount",
            0
        )

        val bitmap = (fragment.autoImage.getDrawable() as BitmapDrawable).bitmap
        fragment.bitmap = bitmap

        if (bitmap != null) {
            val palette: Palette
            // Saved counts above 16 replace the builder's color limit
            if (count > 16) {
                val builder =
                    Palette.Builder(bitmap)
                // For example, a stored 24 allows up to 24 swatches, while 10 keeps the default of
                // 16.
                builder.maximumColorCount(count)
                palette = builder.generate()
            } else {
                palette =
                    Palette.Builder(bitmap).generate()
            }
            // The list is cleared before it is filled, so a second successful load replaces the
            // colors instead of appending to them.
            fragment.colorList.clear()

            for (swatch in Collections.unmodifiableList(palette.swatches)) {
                fragment.colorList.add(ColorCode(swatch.rgb))
            }

            fragment.infoText.setVisibility(View.GONE)
            fragment.sheetBtn.setVisibility(View.VISIBLE)
            fragment.rv.setLayoutManager(
                GridLayoutManager(ctx, 3)
            )
            fragment.rv.setAdapter(
                ListColorAdapter(
                    ctx,
                    fragment.colorList,
                    false,
                    ExtractCallback(fragment)
                )
            )
            Toast.makeText(
                ctx,
                "Found " + fragment.colorList.size + " Colors.",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Nothing happens while at least one color remains; only an empty list restores the same
     * placeholder state that onError sets.
     */
    override fun updateEmptyView() {
        if (fragment.colorList.isEmpty()) {
            fragment.rv.setAdapter(null)
            fragment.infoText.setVisibility(View.VISIBLE)
            fragment.sheetBtn.setVisibility(View.GONE)
            fragment.autoImage.setImageResource(R.drawable.auto_image_placeholder)
        }
    }
}
