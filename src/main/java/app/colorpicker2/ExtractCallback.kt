package app.colorpicker2

import app.imageloading.ImageLoadListener
import app.haptics.VibrationUtil
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Vibrator
import android.view.View
import android.widget.Toast
import androidx.emoji2.text.m_2
import androidx.recyclerview.widget.GridLayoutManager
import app.palette.models.ColorCode
import app.palette.ui.ListColorAdapter
import app.palette2.ExtractionListener
import app.palette2.showInterstitialAd
import java.util.Collections
import l0.e_2

/**
 * Updates the fragment after extraction. Failure resets to the placeholder, success fills a
 * three-column grid, and an empty result resets only when no earlier colours remain.
 */
class ExtractCallback(
    private val fragment: AutoImageFragment
) : ExtractionListener, ImageLoadListener {

    override fun onExtractFailed(e: Exception) {
        fragment.colorList.clear()
        fragment.rv.setAdapter(null)
        fragment.autoImage.setImageResource(R.drawable.auto_image_placeholder)

        fragment.sheetBtn.setVisibility(View.GONE)
        fragment.infoText.setVisibility(View.VISIBLE)

        val ctx = fragment.context
        val vibrator =
            ctx.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(
                VibrationUtil.defaultEffect()
            )
        } else {
            vibrator.vibrate(50L)
        }
        Toast.makeText(ctx, "Invalid image!", Toast.LENGTH_SHORT).show()
    }

    override fun onExtractSuccess() {
        // The URL dialog exists only when the URL path was used. It is closed once that image
        // extracts.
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
        // With no saved count, the default of 0 keeps the builder's own limit.
        val count = prefs.getInt(
            "example.appmaker.colorpalette.extractcount",
            0
        )

        // This cast assumes the image view holds a BitmapDrawable. Any other drawable makes it
        // throw.
        val bitmap = (fragment.autoImage.getDrawable() as BitmapDrawable).bitmap
        fragment.bitmap = bitmap

        if (bitmap != null) {
            val palette: e_2
            // Saved counts above 16 replace the builder's color limit
            if (count > 16) {
                val builder =
                    m_2(bitmap)
                builder.a = count
                palette = builder.b()
            } else {
                palette =
                    m_2(bitmap).b()
            }
            fragment.colorList.clear()

            // Each swatch adds one entry, so the toast count equals the swatch count.
            for (swatch in Collections.unmodifiableList(palette.a)) {
                fragment.colorList.add(ColorCode(swatch.d))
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

    override fun onExtractEmpty() {
        // An earlier palette stays on screen when a later extraction finds nothing.
        if (fragment.colorList.isEmpty()) {
            fragment.rv.setAdapter(null)
            fragment.infoText.setVisibility(View.VISIBLE)
            fragment.sheetBtn.setVisibility(View.GONE)
            fragment.autoImage.setImageResource(R.drawable.auto_image_placeholder)
        }
    }
}
