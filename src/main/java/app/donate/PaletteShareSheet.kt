/*
 * Shows a bottom sheet with share, save and download buttons for a palette, in one of two variants
 * fixed by the constructor. Variant 0 takes a bitmap and colour, swatch or palette lists, works
 * out a PaletteType from which of them are present, and wires the buttons to
 * ShareDownloadClickListener and SharedClickListener. Variant 1 draws a given card into a new
 * bitmap, stamps the logo at its left edge, and wires the views to PaletteMenuClickListener. The
 * public methods and companion functions put back button icons and progress bars and dismiss the
 * sheet, so they read lateinit views and need onCreateView to have run first.
 */
package app.donate

import app.util.VibrationUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.os.Build
import android.os.Bundle
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.RecyclerView
import com.blogspot.calvotro.colorpalette.R
import app.callbacks.SharedClickListener
import app.saving.HarmonyType
import app.saving.PaletteType
import app.ui.TaskDispatcher
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlin.jvm.internal.Ref

/**
 * The constructor fixes variant, and onCreate and onCreateView branch on it. Variant 0 is built from a list screen,
 * variant 1 from a single card to capture.
 */
class PaletteShareSheet : BottomSheetDialogFragment {
    /**
     * Set once by whichever constructor runs; onCreateView's else branch is the one that handles
     * 1.
     */
    private val variant: Int
    @JvmField val context: Context
    /**
     * Holds a RecyclerView in variant 0 and a HarmonyType, possibly null, in variant 1.
     */
    @JvmField val source: Any?
    @JvmField var swatches: Any? = null
    @JvmField var palettes: Any? = null
    /**
     * Holds an ArrayList in variant 0 and an IntArray in variant 1, so a reader must check the
     * type before casting.
     */
    @JvmField var colors: Any? = null
    @JvmField val launcher: ActivityResultLauncher<Array<String>>
    /**
     * In variant 0 this may be null, which rules out PALETTE and SWATCH; in variant 1 it is
     * replaced by the card capture made in onCreateView.
     */
    @JvmField var bitmap: Bitmap? = null

    /**
     * These are assigned in onCreateView (savePalBtn and sharePalBtn already in the variant 1
     * constructor), so reading one earlier throws UninitializedPropertyAccessException.
     */
    lateinit var sharePalIcon: ImageView
    lateinit var sharePalPb: ProgressBar
    lateinit var sharePalBtn: CardView
    lateinit var savePalIcon: ImageView
    lateinit var savePalPb: ProgressBar
    lateinit var savePalBtn: CardView
    lateinit var downloadPalIcon: ImageView
    lateinit var downloadPalPb: ProgressBar
    lateinit var downloadPalBtn: CardView

    lateinit var closeSheet: ImageView

    constructor(context: Context, rv: RecyclerView, bitmap: Bitmap?, colors: ArrayList<*>?, swatches: ArrayList<*>?, palettes: ArrayList<*>?) : super() {
        variant = 0
        this.context = context
        this.source = rv
        this.bitmap = bitmap
        this.colors = colors
        this.swatches = swatches
        this.palettes = palettes
        // Registering in the constructor happens before the fragment reaches CREATED, which
        // registerForActivityResult requires; results go to TaskDispatcher with 13.
        launcher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(), TaskDispatcher(13, this)
        )
    }

    /**
     * Before inflation, the card to capture is stored in savePalBtn and colorCard in sharePalBtn.
     * The variant 1 branch of onCreateView reads both back, so they must stay set.
     */
    constructor(context: Context, view: CardView, host: HarmonyType?, colors: IntArray, colorCard: CardView) : super() {
        variant = 1
        this.context = context
        savePalBtn = view
        this.source = host
        this.colors = colors
        sharePalBtn = colorCard
        launcher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(), TaskDispatcher(14, this)
        )
    }

    /**
     * Both variants do nothing beyond the base onCreate.
     */
    override fun onCreate(bundle: Bundle?) {
        when (variant) {
            0 -> {
                super.onCreate(bundle)
            }
            1 -> {
                super.onCreate(bundle)
                return
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = when (variant) {
        0 -> {
            val view = inflater.inflate(R.layout.palette_share_bottom_sheet, container, false)
            val orientation = context.resources.configuration.orientation
            // This runs in landscape only.
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
            }

            savePalPb = view.findViewById(R.id.save_pal_pb)
            closeSheet = view.findViewById<ImageView>(R.id.close_sheet_button)
            savePalBtn = view.findViewById<CardView>(R.id.save_pal_btn)
            sharePalPb = view.findViewById(R.id.share_pal_pb)
            savePalIcon = view.findViewById(R.id.save_pal_icon)
            sharePalBtn = view.findViewById(R.id.share_pal_btn)
            sharePalIcon = view.findViewById(R.id.share_pal_icon)
            downloadPalPb = view.findViewById<ProgressBar>(R.id.download_pal_pb)
            downloadPalBtn = view.findViewById<CardView>(R.id.download_pal_btn)
            downloadPalIcon = view.findViewById(R.id.download_pal_icon)

            // The type is boxed in a Ref, so SharedClickListener receives the box itself rather
            // than a copied value.
            val type = Ref.ObjectRef<PaletteType>()
            type.element = PaletteType.NONE

            /*Detect the type of palette*/
            if (colors != null && bitmap != null) {
                // The checks run in order, so colours win over swatches: with colors, swatches and
                // a bitmap all set the type is PALETTE, while an empty palettes list with no
                // bitmap leaves NONE.
                type.element = PaletteType.PALETTE
            } else if (swatches != null && bitmap != null) {
                type.element = PaletteType.SWATCH
            } else if (palettes != null) {
                // The cast relies on variant 0 having stored an ArrayList here.
                if ((palettes as ArrayList<*>).isNotEmpty())
                    type.element = PaletteType.CUSTOM
            }

            // Close, share and download go through ShareDownloadClickListener with 0, 1 and 2;
            // save hands the type box to SharedClickListener with 11.
            closeSheet.setOnClickListener(ShareDownloadClickListener(this, 0))
            savePalBtn.setOnClickListener(SharedClickListener(this, 11, type))
            sharePalBtn.setOnClickListener(ShareDownloadClickListener(this, 1))
            downloadPalBtn.setOnClickListener(ShareDownloadClickListener(this, 2))

            view
        }
        else -> {
            // This is the card stored by the variant 1 constructor.
            val card: CardView = savePalBtn
            val root = inflater.inflate(R.layout.palette_share_bottom_sheet, container, false)
            val orientation = context.resources.configuration.orientation
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
            }
            // In this branch the fields are bound to other ids than in variant 0, for example
            // downloadPalBtn to save_pal_btn and closeSheet to save_pal_icon, and the listeners
            // below follow these bindings.
            savePalPb = root.findViewById(R.id.save_pal_pb)
            downloadPalBtn = root.findViewById(R.id.save_pal_btn)
            sharePalPb = root.findViewById(R.id.share_pal_pb)
            closeSheet = root.findViewById(R.id.save_pal_icon)
            // swatches and palettes now hold the share and download CardViews, replacing the
            // constructor's data.
            swatches = root.findViewById<CardView>(R.id.share_pal_btn)
            downloadPalIcon = root.findViewById(R.id.close_sheet_button)
            savePalIcon = root.findViewById(R.id.share_pal_icon)
            downloadPalPb = root.findViewById(R.id.download_pal_pb)
            palettes = root.findViewById<CardView>(R.id.download_pal_btn)
            sharePalIcon = root.findViewById(R.id.download_pal_icon)

            // createBitmap throws IllegalArgumentException when the card's width or measured
            // height is 0, so the card must be measured and laid out before the sheet's view is
            // created.
            val capture = Bitmap.createBitmap(card.width, card.measuredHeight, Bitmap.Config.ARGB_8888)
            this.bitmap = capture
            val canvas = Canvas(capture!!)
            // Drawing the card onto this canvas fills the bitmap that was just stored in the
            // bitmap field.
            card.draw(canvas)
            val watermarkBitmap = BitmapFactory.decodeResource(requireContext().resources, R.drawable.logo)!!
            val scale = 1.5
            // Dividing by 1.5 shrinks the logo to two thirds, truncated: a 300 x 150 logo becomes
            // 200 x 100.
            val newWidth = (watermarkBitmap.width / scale).toInt()
            val newHeight = (watermarkBitmap.height / scale).toInt()
            val scaledBitmap = Bitmap.createScaledBitmap(watermarkBitmap, newWidth, newHeight, false)
            val padding = 8
            val x = 0f
            // sharePalBtn still holds colorCard here because this branch never rebinds it; a
            // 600-pixel-high colorCard and a 100-pixel logo give y = 600 - 100 - 8 = 492.
            val y = (sharePalBtn.height - scaledBitmap.height - padding).toFloat()
            canvas.drawBitmap(scaledBitmap, x, y, null)

            // PaletteMenuClickListener gets 0 to 3 for the four views bound above.
            downloadPalIcon.setOnClickListener(PaletteMenuClickListener(this, 0))
            downloadPalBtn.setOnClickListener(PaletteMenuClickListener(this, 1))
            (swatches as CardView).setOnClickListener(PaletteMenuClickListener(this, 2))
            (palettes as CardView).setOnClickListener(PaletteMenuClickListener(this, 3))
            root
        }
    }

    /**
     * Puts back the save button; the toast shows only for a non-null result and uses the stored
     * context, so it can still appear after dismiss().
     */
    fun onSaveFinished(result: String?, needClose: Boolean) {
        val vibrator: Vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // The effect overload of vibrate exists from API 26 (O); older devices fall back to a
        // plain 50 ms vibration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            vibrator.vibrate(VibrationUtil.createEffect())
        else vibrator.vibrate(50)
        savePalIcon.visibility = View.VISIBLE
        savePalPb.visibility = View.GONE
        if (needClose)
            dismiss()
        result?.let { Toast.makeText(context, it, Toast.LENGTH_SHORT).show() }
    }

    /**
     * Both the save and share buttons are reset, since either action can be refused.
     */
    fun showMinColorsWarning() {
        val vibrator: Vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            vibrator.vibrate(VibrationUtil.createEffect())
        else vibrator.vibrate(50)
        Toast.makeText(context, "Minimum 2 colors required to save, share or download", Toast.LENGTH_SHORT).show()
        // The refused save or share gives its button back: icon shown, progress hidden.
        savePalIcon.visibility = View.VISIBLE
        savePalPb.visibility = View.GONE
        sharePalIcon.visibility = View.VISIBLE
        sharePalPb.visibility = View.GONE
    }

    /**
     * The direct download of a palette of fewer than two colours: the download coroutine's body runs
     * here instead of on the IO dispatcher, and ends in onDownloaded.
     */
    fun downloadSinglePalette() {
        PalettePostCoroutine(this, null).invoke(null, null)
    }

    companion object {
        /**
         * Calls dismiss() first, then vibrates and toasts. It hides downloadPalPb and shows
         * downloadPalIcon again.
         */
        @JvmStatic fun onDownloaded(sheet: PaletteShareSheet) {
            sheet.dismiss()
            val vibrator: Vibrator = sheet.context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationUtil.createEffect())
            } else {
                vibrator.vibrate(50)
            }
            Toast.makeText(sheet.context, "Palette downloaded", Toast.LENGTH_SHORT).show()
            sheet.downloadPalPb.visibility = View.GONE
            sheet.downloadPalIcon.visibility = View.VISIBLE
        }

        /**
         * After a share: restores the share button (icon back, progress hidden), without
         * vibration or toast, and calls dismiss() last.
         */
        @JvmStatic fun resetDownloadState(sheet: PaletteShareSheet) {
            sheet.sharePalPb.visibility = View.GONE
            sheet.sharePalIcon.visibility = View.VISIBLE
            sheet.dismiss()
        }
    }
}
