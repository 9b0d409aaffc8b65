/*
 * Collects helpers for a color palette app. Harmony functions turn one ARGB color into HSV, rotate
 * its hue through wrapHue and convert back. Preference helpers all read and write the one private
 * shared-preferences file named after the package. Bitmap helpers capture views, stamp the app
 * logo, stack images, Base64-encode PNGs and write PDFs or PNGs to public storage or to app files
 * for sharing. Dialog helpers inflate input_dialog and hand its confirm button to listener classes
 * that finish the work.
 */
@file:JvmName("PaletteUtilsKt")

package app.saving

import android.Manifest
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration.UI_MODE_NIGHT_MASK
import android.content.res.Configuration.UI_MODE_NIGHT_NO
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.pdf.PdfDocument
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Vibrator
import android.util.Base64
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatDelegate
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.graphics.scale
import com.blogspot.calvotro.colorpalette.R
import state.AppState
import app.callbacks.ColorSelectionListener
import app.util.VibrationUtil
import app.palette.ui.CustomPaletteClickListener
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Locale

@Suppress("NOTHING_TO_INLINE")
inline fun getContrastColor(color: Int): Int {
    // Splits the packed int into 0–255 channels; alpha is ignored.
    val red = Color.red(color)
    val green = Color.green(color)
    val blue = Color.blue(color)
    // Weights 299, 587 and 114 sum to 1000, so integer division yields a brightness from 0 to 255.
    // Pure red gives 76 and gets white text; yellow gives 225 and gets black text.
    val lum = (red * 299 + green * 587 + blue * 114) / 1000
    return if (lum > 125) Color.BLACK else Color.WHITE
}

@Suppress("NOTHING_TO_INLINE")
inline fun getSquareColors(color: Int): IntArray {
    // Each result gets its own HSV array decoded from the same input, so the 90, 180 and 270
    // degree shifts do not add up. Saturation and value are copied unchanged. For example, hue 300
    // becomes 30, 120 and 210.
    val square1 = FloatArray(3)
    Color.colorToHSV(color, square1)
    square1[0] = wrapHue(90f, square1[0])

    val square2 = FloatArray(3)
    Color.colorToHSV(color, square2)
    square2[0] = wrapHue(180f, square2[0])

    val square3 = FloatArray(3)
    Color.colorToHSV(color, square3)
    square3[0] = wrapHue(270f, square3[0])

    return intArrayOf(
        Color.HSVToColor(square1),
        Color.HSVToColor(square2),
        Color.HSVToColor(square3)
    )
}

@Suppress("NOTHING_TO_INLINE")
inline fun getSplitComplementColors(color: Int): IntArray {
    // Shifts of 150 and 210 degrees sit 30 degrees either side of the complement at 180. Hue 100
    // gives 250 and 310.
    val split1 = FloatArray(3)
    Color.colorToHSV(color, split1)
    split1[0] = wrapHue(150f, split1[0])

    val split2 = FloatArray(3)
    Color.colorToHSV(color, split2)
    split2[0] = wrapHue(210f, split2[0])

    return intArrayOf(Color.HSVToColor(split1), Color.HSVToColor(split2))
}

@Suppress("NOTHING_TO_INLINE")
inline fun getTriadicColors(color: Int): IntArray {
    // Shifts of 120 and 240 split the wheel into thirds together with the input hue. Hue 200 gives
    // 320 and 80, because 440 wraps to 80.
    val triad1 = FloatArray(3)
    Color.colorToHSV(color, triad1)
    triad1[0] = wrapHue(120f, triad1[0])

    val triad2 = FloatArray(3)
    Color.colorToHSV(color, triad2)
    triad2[0] = wrapHue(240f, triad2[0])

    return intArrayOf(Color.HSVToColor(triad1), Color.HSVToColor(triad2))
}

@Suppress("NOTHING_TO_INLINE")
inline fun getAnalogousColors(color: Int): IntArray {
    // Both neighbours lie on the same side of the input, at +30 and +60 degrees. Hue 350 gives 20
    // and 50.
    val analogous1 = FloatArray(3)
    Color.colorToHSV(color, analogous1)
    analogous1[0] = wrapHue(30f, analogous1[0])

    val analogous2 = FloatArray(3)
    Color.colorToHSV(color, analogous2)
    analogous2[0] = wrapHue(60f, analogous2[0])

    return intArrayOf(Color.HSVToColor(analogous1), Color.HSVToColor(analogous2))
}

/**
 * Subtracts 360 once, and only when the sum is above 360. For example, 350 + 60 = 410 returns 50.
 * A sum of exactly 360 is returned as 360. With the positive shifts used in this file, only the
 * first branch or the plain sum is reached.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun wrapHue(shift: Float, hue: Float): Float {
    val newHue = hue + shift
    return if (newHue > 360) newHue - 360 else if (newHue < 0) -1 * newHue else newHue
}

/**
 * Returns the stored set for key, or a new empty HashSet when the key is absent; both branches
 * make the same call.
 */
fun getStringSetPref(context: Context, key: String): Set<String> {
    try {
        return context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
            .getStringSet(key, HashSet())!!
    } catch (e: ClassCastException) {
        return context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
            .getStringSet(key, HashSet())!!
    }
}

fun saveStringSet(context: Context, key: String, set: HashSet<String>) {
    val prefs = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)

    val editor = prefs.edit()
    // Writes the set size under key + "_count" in the same commit. For example, key "names"
    // holding 3 entries also writes "names_count" = 3. apply() persists asynchronously.
    editor.putStringSet(key, set)
        .putInt(key + "_count", set.size)
    editor.apply()
}

fun copyToClipboard(context: Context, data: String) {
    val clipboardManager =
        context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // The clip label is fixed. Haptic feedback and a toast naming the copied text follow on every
    // call.
    val clip = ClipData.newPlainText("Color Palette", data)
    clipboardManager.setPrimaryClip(clip)
    vibrate(context)
    showToast(context, "$data copied")
}

fun saveBitmapAsPdf(context: Context, bitmap: Bitmap, callback: CompletedCallback) {
    val pdfDocument = PdfDocument()
    // The page size equals the bitmap size in PDF units, on page number 1. Larger bitmaps
    // therefore give larger pages rather than being shrunk.
    val pageInfo = PdfDocument.PageInfo.Builder(bitmap.width, bitmap.height, 1).create()
    val page = pdfDocument.startPage(pageInfo)
    val canvas = page.canvas
    // Fills the page with the current theme's background first, so transparent pixels come out
    // white or black.
    canvas.drawPaint(Paint().apply { this.color = getBackgroundColor(context) })

    val scaledBitmap =
        bitmap.scale(bitmap.width, bitmap.height)
    val paint = Paint().apply { this.color = Color.BLUE }
    canvas.drawBitmap(scaledBitmap, 0f, 0f, null)

    pdfDocument.finishPage(page)

    // The timestamp uses the US locale so the file name always contains ASCII digits. It has
    // one-second resolution, so two saves in the same second produce the same name and the second
    // write replaces the first.
    val curDate = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US)
        .format(System.currentTimeMillis())

    val folder =
        File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/Color Palette/")
    // mkdir creates only the last folder level. Downloads must already exist.
    if (!folder.exists()) folder.mkdir()
    val file =
        File(folder, "color_palette_".plus(curDate).plus(".pdf"))
    // write the document content
    try {
        // use closes the stream even when writeTo throws. Failures are only logged.
        FileOutputStream(file).use { pdfDocument.writeTo(it) }
    } catch (e: Exception) {
        Log.e("Error", "createPdf: ${e.message}")
    }

    // close the document
    pdfDocument.close()
    // The callback runs after close whether or not the file was written.
    callback.onCompleted()
}

fun saveViewAsImage(
    context: Context,
    view: View,
    cardView: CardView
) {
    val curDate = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US)
        .format(System.currentTimeMillis())

    val path =
        File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + "/Color Palette/")
    var file =
        File(path, "color_palette_".plus(curDate).plus(".png"))
    // Creates the Pictures/Color Palette path unless a regular file already sits at that location.
    if (file.parentFile != null && !file.parentFile!!.isFile) {
        file.parentFile?.mkdirs()
    }

    // The capture uses the view's current width and measured height, so the view must already be
    // laid out.
    val captured = Bitmap.createBitmap(view.width, view.measuredHeight, Bitmap.Config.ARGB_8888)
    val captureCanvas = Canvas(captured)
    view.draw(captureCanvas)

    var logo =
        BitmapFactory.decodeResource(context.resources, R.drawable.ic_app_logo_colorpalette)
    // Shrinks the logo to two thirds of its decoded size; for example, 150×150 becomes 100×100,
    // without filtering.
    logo =
        logo.scale(
            (logo.width / 1.5).toInt(),
            (logo.height / 1.5).toInt(),
            false
        )

    // The vertical position comes from the card's height, not the captured view's height. For
    // example, an 800 px card with a 100 px logo puts its top at 684, 16 px above the card bottom,
    // 32 px from the left.
    val top = (cardView.height - logo.height - 16).toFloat()
    val stamped = Bitmap.createBitmap(captured.width, captured.height, Bitmap.Config.ARGB_8888)
    val stampedCanvas = Canvas(stamped)
    stampedCanvas.drawBitmap(captured, 0f, 0f, null)
    stampedCanvas.drawBitmap(
        logo,
        32f,
        top,
        null
    )

    try {
        val fos = FileOutputStream(file)
        stamped.compress(Bitmap.CompressFormat.PNG, 100, fos)
        fos.flush()
        fos.close()
        // Registers the PNG with the media store so gallery apps can list it. Any exception in the
        // write path gives the error toast instead.
        MediaScannerConnection.scanFile(context, arrayOf(file.path), arrayOf("image/png"), null)
        vibrate(context)
        showToast(context,"Image Saved.")
    } catch (e: Exception) {
        vibrate(context)
        showToast(context,"Error while saving the image!")
    }
}

//vibrate on action
fun vibrate(context: Context) {
    val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    // API 26 and later take the effect built by VibrationUtil. Older versions use a 50 ms
    // one-shot.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        vibrator.vibrate(VibrationUtil.createEffect())
    } else {
        vibrator.vibrate(50)
    }
}

//toast message
fun showToast(context: Context, message: String) {
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}

fun stackBitmaps(
    bottomImage: Bitmap?,
    topImage: Bitmap,
    context: Context
): Bitmap {
    //if both are available
    return if (bottomImage != null) {

        // The bottom image is scaled to the top image's width with its aspect ratio kept.
        // Multiplying before dividing limits rounding; for example, 1000×500 under an 800-wide top
        // becomes 800×400.
        val width = topImage.width
        val bottomHeight = (bottomImage.height * width) / bottomImage.width
        val bottomImageScaled =
            bottomImage.scale(width, bottomHeight, false)
        val height = bottomImageScaled.height + topImage.height

        val resizedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(resizedBitmap)
        val logo =
            BitmapFactory.decodeResource(context.resources, R.drawable.ic_app_logo_colorpalette)
        canvas.drawBitmap(bottomImageScaled, 0f, 0f, null)
        // The top image is drawn directly below the scaled bottom image, so the canvas height is
        // the sum of both heights.
        canvas.drawBitmap(topImage, 0f, bottomImageScaled.height.toFloat(), null)
        // The logo is drawn unscaled at x 10, with its top 100 px above the bottom image's lower
        // edge, so it lies over the joint between the two images.
        canvas.drawBitmap(logo, 10f, (bottomImageScaled.height - 100).toFloat(), null)

        resizedBitmap
    } else {
        val resizedBitmap =
            Bitmap.createBitmap(topImage.width, topImage.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(resizedBitmap)
        val logo =
            BitmapFactory.decodeResource(context.resources, R.drawable.ic_app_logo_colorpalette)
        canvas.drawBitmap(topImage, 0f, 0f, null)
        // Without a bottom image the output is a copy of topImage with the logo 100 px above its
        // bottom edge.
        canvas.drawBitmap(logo, 10f, (topImage.height - 100).toFloat(), null)

        resizedBitmap
    }
}

fun bitmapToBase64(bitmap: Bitmap): String {
    val originalWidth = bitmap.width
    val originalHeight = bitmap.height
    val aspectRatio = originalWidth.toFloat() / originalHeight.toFloat()
    val newWidth: Int
    val newHeight: Int

    // Determine whether the original dimension is vertical or horizontal
    if (aspectRatio > 1) {
        newWidth = 720
        newHeight = (720 / aspectRatio).toInt()
    } else {
        newHeight = 720
        newWidth = (720 * aspectRatio).toInt()
    }

    // Resize bitmap
    val resizedBitmap =
        Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true)
    val byteArrayOutputStream = ByteArrayOutputStream()
    resizedBitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
    val bytes = byteArrayOutputStream.toByteArray()

    // DEFAULT flags insert line breaks into the Base64 text.
    return Base64.encodeToString(bytes, Base64.DEFAULT)
}

@Suppress("NOTHING_TO_INLINE")
inline fun getBackgroundColor(context: Context): Int {
    // An explicit app night mode decides the color directly. Only follow-system falls through to
    // the device configuration. Any other mode returns white.
    when (AppCompatDelegate.getDefaultNightMode()) {
        AppCompatDelegate.MODE_NIGHT_NO -> return Color.parseColor("#FFFFFF")
        AppCompatDelegate.MODE_NIGHT_YES -> return Color.parseColor("#000000")
        AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM -> {} // decided by the system configuration below
        else -> return Color.parseColor("#FFFFFF")
    }
    // Masks uiMode down to its night bits. An undefined value counts as light.
    return when (context.resources.configuration.uiMode and UI_MODE_NIGHT_MASK) {
        UI_MODE_NIGHT_NO -> Color.parseColor("#FFFFFF") // Night mode is not active, we're using the light theme
        UI_MODE_NIGHT_YES -> Color.parseColor("#000000") // Night mode is active, we're using dark theme
        else -> Color.parseColor("#FFFFFF")
    }
}

fun showInputDialog(
    context: Context,
    title: String?,
    message: String?,
    data: String,
    callback: StringCallback
) {
    val dialog = Dialog(context)
    dialog.apply {
        // The window is styled before the content is set. requestWindowFeature has to come before
        // setContentView or the framework throws.
        window!!.attributes!!.windowAnimations = R.style.LoadingDialogAnimation
        window!!.setBackgroundDrawableResource(R.drawable.transparent_color_drawable)
        window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.input_dialog)
        show()
    }

    val dialogTitle = dialog.findViewById<TextView>(R.id.alert_title)
    val dialogMessage = dialog.findViewById<TextView>(R.id.alert_message)
    val dialogEditText = dialog.findViewById<EditText>(R.id.alert_input_editText)

    // A null title or message leaves the view empty. The field starts with data so the user edits
    // the current value.
    dialogTitle.text = title
    dialogMessage.text = message
    dialogEditText.setText(data)
    dialogEditText.requestFocus()
    // The keyboard is requested implicitly. If the input service is missing, the dialog still
    // works without it.
    val inputMethodManager = context
        .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?

    inputMethodManager?.showSoftInput(dialogEditText, InputMethodManager.SHOW_IMPLICIT)

    // Only a confirm handler is attached here. CustomPaletteClickListener receives the field, the
    // original data, the callback and the dialog.
    dialog.findViewById<TextView>(R.id.alert_btn_yes)
        .setOnClickListener(
            CustomPaletteClickListener(
                dialogEditText,
                context,
                data,
                callback,
                dialog, 2
            )
        )
}

//color name dialog shown before saving a color
@Suppress("NOTHING_TO_INLINE")
inline fun showFileNameDialog(context: Context, value: Int) {
    // Same layout as showInputDialog but with no soft-input mode, so the keyboard is not forced
    // open.
    val dialog = Dialog(context).apply {
        window!!.attributes!!.windowAnimations = R.style.LoadingDialogAnimation
        window!!.setBackgroundDrawableResource(R.drawable.transparent_color_drawable)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.input_dialog)
        show()
    }

    val save = dialog.findViewById<TextView>(R.id.alert_btn_yes)
    val editText = dialog.findViewById<EditText>(R.id.alert_input_editText)
    // The default name is "Color_" plus epoch milliseconds.
    editText.setText(StringBuilder("Color_" + System.currentTimeMillis()))
    // Saving is left to SolidColorSaveListener, which receives the color value and the dialog.
    save.setOnClickListener(SolidColorSaveListener(context,editText,value,dialog))
}

@Suppress("NOTHING_TO_INLINE")
inline fun showInterstitialAd(context: Context) {
    // An ad is shown only when it exists, is ready and enough minutes have passed. After showing,
    // the time is stored again.
    if (AppState.interstitialAd != null && AppState.interstitialAd?.isReady == true) {
        val sharedPref =
            context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
        val lastAdTime = sharedPref.getLong("example.colorpalette.last.ad.showed.at", 0)
        val currentTime = System.currentTimeMillis()
        // Integer division truncates to whole minutes; for example, 119999 ms counts as 1. A
        // missing stored time reads as 0, so the first ready ad passes any interval that has
        // already elapsed since the epoch.
        val diffTime = (currentTime - lastAdTime) / 60000

        if (diffTime >= AppState.adIntervalMinutes) {
            AppState.interstitialAd?.showAd()
            saveLastAdTime(System.currentTimeMillis(), context)
        }
    } else if (AppState.interstitialAd?.isReady != true) {
        AppState.interstitialAd?.loadAd()
    }
}

fun saveLastAdTime(time: Long, context: Context) {
    val sharedPref = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
    val editor = sharedPref.edit()
    editor.putLong("example.colorpalette.last.ad.showed.at", time)
    editor.apply()
}

@Suppress("NOTHING_TO_INLINE")
inline fun shareImage(context: Context, image: Bitmap, callback: ColorSelectionListener?) {
    var contentUri: Uri? = null
    try {
        // Save the image to a file
        val cachePath = File(context.filesDir, "images")
        cachePath.mkdirs()
        val newFile = File(cachePath, "color_palette_${System.currentTimeMillis()}.png")
        val stream =
            FileOutputStream(newFile)
        image.compress(Bitmap.CompressFormat.PNG, 100, stream)
        stream.flush()
        stream.close()
        contentUri = FileProvider.getUriForFile(
            context.applicationContext,
            "${context.packageName}.provider",
            newFile
        )
    } catch (e: Exception) {
        Log.e("Helpers", "shareImage: ${e.message}")
    }
    // The callback fires even when writing failed. In that case contentUri stays null and the
    // intent is still launched with a null stream.
    callback?.onFinished()

    // Create the sharing intent
    val sharingIntent = Intent(Intent.ACTION_SEND)
    sharingIntent.putExtra(Intent.EXTRA_STREAM, contentUri)
    // Lets the receiving app read the content URI without any storage permission.
    sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

    // Set the MIME type of the file
    sharingIntent.type = "image/png"

    // Launch the sharing intent
    context.startActivity(sharingIntent)
}

fun getExportFormat(context: Context): String? {
    // Returns null until an export format has been stored.
    return context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
        .getString("com.example.colorpalette.exportformat", null)
}

// Returns true while the storage permission is not granted yet
fun hasStoragePermission(context: Context): Boolean {
    // On Android 13 and later the check is for READ_MEDIA_IMAGES; earlier versions check
    // WRITE_EXTERNAL_STORAGE.
    return (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.READ_MEDIA_IMAGES
        ) != PackageManager.PERMISSION_GRANTED
    } else {
        ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) != PackageManager.PERMISSION_GRANTED
    })
}

fun getStoragePermissions(): Array<String> {
    // Uses the same API-level split as hasStoragePermission, so a request for this array covers
    // whatever that check reports as missing.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        arrayOf(
            Manifest.permission.READ_MEDIA_IMAGES
        )
    } else {
        arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }
}

@Suppress("NOTHING_TO_INLINE")
inline fun saveReviewCheckCount(context: Context, count: Int) {
    val sharedPref = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
    val editor = sharedPref.edit()
    // Overwrites the stored count under a fixed key. apply() writes asynchronously.
    editor.putInt("com.example.colorpalette.check.review.for.every", count)
    editor.apply()
}
