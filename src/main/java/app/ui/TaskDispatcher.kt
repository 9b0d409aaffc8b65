/*
 * Routes many unrelated Android and library callbacks through one class, where the integer kind
 * and the untyped target decide which branch runs and what the target is cast to. Storage
 * permission results either warn the user with a vibration and a toast or go on to save a palette
 * image, chosen by kind 11, 12, 13 or any other value. The refresh, menu, billing and review
 * callbacks each cast the target to one screen or helper and act on it. AppLovin initialization on
 * the splash screen sets the shared ads flag, configures Firebase Remote Config and creates a
 * kind-6 instance whose onSuccess forwards the fetch result. Whoever creates an instance must pair
 * each kind with the matching target type, because a mismatch fails at the cast with
 * ClassCastException.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.os.Vibrator
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration
import com.blogspot.calvotro.colorpalette.R
import com.blogspot.calvotro.colorpalette.activities.HomeScreen
import com.blogspot.calvotro.colorpalette.activities.Settings
import com.blogspot.calvotro.colorpalette.activities.SplashScreen
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import app.callbacks.ColorSelectionListener
import app.callbacks.FirebaseConfigHandler
import app.callbacks.SharedClickListener
import app.callbacks.ReviewFlow
import app.palette.ColorPaletteFragment
import app.palette.ColorPickerFragment
import app.palette.CustomPalettesFragment
import app.palette.PalettesFragment
import app.donate.PalettePostCoroutine
import app.donate.PaletteShareSheet
import state.AppState
import app.saving.TaskResultHandler
import app.util.VibrationUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Locale

// Shared callback object; [kind] selects which of the callbacks below this instance serves.
class TaskDispatcher(
    val kind: Int,
    val target: Any?,
) :
    Toolbar.OnMenuItemClickListener,
    AppLovinSdk.SdkInitializationListener,
    OnSuccessListener<Any?>,
    SwipeRefreshLayout.OnRefreshListener,
    ActivityResultCallback<Map<String, Boolean>>,
    OnCompleteListener<ReviewInfo>,
    ProductDetailsResponseListener
{

    // Receives the grant map from a multiple-permission request, keyed by permission name. In
    // every branch a single false value counts as denial, while an empty map passes the check and
    // is treated as granted. For example, {write: true, read: false} leads to the warning, but {}
    // goes on to the granted path.
    override fun onActivityResult(value: Map<String, Boolean>) {
        when (kind) {
            11 -> {
                // Kind 11 only tells the user the outcome and saves nothing here.
                val fragmentGradient = target as ColorPickerFragment
                val result = value
                if (result.isNotEmpty() && result.values.any { !it }) {
                    val vibrator = fragmentGradient.context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                    // VibrationEffect exists from API 26 (O), so older devices fall back to the
                    // duration overload, here 50 ms.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibrator.vibrate(VibrationUtil.createEffect())
                    } else vibrator.vibrate(50)
                    Toast.makeText(
                        fragmentGradient.context,
                        "Permission required to download gradient image!",
                        Toast.LENGTH_SHORT
                    ).show()
                    // Returning here keeps the success toast below from showing after a denial.
                    return
                }
                Toast.makeText(
                    fragmentGradient.context,
                    "You can download the gradient image now.",
                    Toast.LENGTH_SHORT
                ).show()
            }
            12 -> {
                // Kind 12 follows the same steps as kind 11 for the palette fragment and differs
                // only in its messages.
                val fragmentPalette = target as ColorPaletteFragment
                val result = value
                if (result.isNotEmpty() && result.values.any { !it }) {
                    val vibrator = fragmentPalette.context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibrator.vibrate(VibrationUtil.createEffect())
                    } else vibrator.vibrate(50)

                    Toast.makeText(
                        fragmentPalette.context,
                        "Permission required to download quadrant image!",
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }
                Toast.makeText(
                    fragmentPalette.context,
                    "You can download the quadrant image now.",
                    Toast.LENGTH_SHORT
                ).show()
            }

            13 -> {
                // Kind 13 handles the share sheet's download action.
                val paletteShareSheet = target as PaletteShareSheet
                val result = value
                if (result.isNotEmpty() && result.values.any { !it }) {
                    // On denial the sheet is dismissed and its download spinner is swapped back
                    // for the icon, so the control is not left in a loading state.
                    paletteShareSheet.dismiss()
                    val ctx = paletteShareSheet.context
                    paletteShareSheet.downloadPalPb.visibility = View.GONE
                    paletteShareSheet.downloadPalIcon.visibility = View.VISIBLE
                    val vibrator = ctx.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibrator.vibrate(VibrationUtil.createEffect())
                    } else vibrator.vibrate(50)
                    Toast.makeText(
                        ctx,
                        "Permission required to download image!",
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }
                // source is cast to RecyclerView, so this path requires the sheet's source to be a
                // RecyclerView.
                val recyclerView = paletteShareSheet.source as RecyclerView
                // A list with fewer than two items, say one, is saved directly on the calling
                // thread. Two or more items, or a null adapter, hand the work to
                // PalettePostCoroutine on the IO dispatcher.
                if (recyclerView.adapter != null && recyclerView.adapter!!.itemCount < 2) {
                    paletteShareSheet.downloadSinglePalette()
                } else CoroutineScope(Dispatchers.IO).launch(
                    block = PalettePostCoroutine(paletteShareSheet, null) as suspend CoroutineScope.() -> Unit
                )
            }

            else -> {
                // Any other kind saves the sheet's bitmap to shared Pictures storage and restores
                // sharePalIcon rather than downloadPalIcon.
                val paletteShareSheet = target as PaletteShareSheet
                val context = paletteShareSheet.context
                val result = value
                if (result.isNotEmpty() && result.values.any { !it }) {
                    paletteShareSheet.dismiss()

                    paletteShareSheet.downloadPalPb.visibility = View.GONE
                    paletteShareSheet.sharePalIcon.visibility = View.VISIBLE

                    val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibrator.vibrate(VibrationUtil.createEffect())
                    } else vibrator.vibrate(50)

                    Toast.makeText(
                        context,
                        "Permission required to download image!",
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }
                // The timestamp has one-second resolution and uses Locale.US, so the digits stay
                // ASCII whatever the device locale. Two saves within the same second get the same
                // name, and FileOutputStream truncates, so the later save replaces the earlier
                // file.
                val dateFormat = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US)
                val date = dateFormat.format(System.currentTimeMillis())
                // Images go to a Color Palette folder under the public Pictures directory.
                val mediaStorageDir = File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                        .toString() + "/Color Palette/"
                )
                val file = File(mediaStorageDir, "color_palette_$date.png")
                // mkdirs runs whenever the parent is not an existing regular file, which covers
                // the first save when the folder does not exist yet.
                if (file.parentFile?.isFile == false) file.parentFile?.mkdirs()
                // Kept outside the try, so that a failed write still closes the file.
                var output: OutputStream? = null
                try {
                    output = FileOutputStream(file)
                    val bitmap = paletteShareSheet.bitmap
                    // The bitmap must be non-null; otherwise the !! throws and the catch block
                    // reports the error. PNG is lossless, so the quality argument 100 has no
                    // effect.
                    bitmap!!.compress(Bitmap.CompressFormat.PNG, 100, output)
                    output.flush()
                    output.close()
                    paletteShareSheet.downloadPalPb.visibility = View.GONE
                    paletteShareSheet.sharePalIcon.visibility = View.VISIBLE
                    // Scanning registers the new file with the media store so that gallery apps
                    // can list it.
                    MediaScannerConnection.scanFile(context, arrayOf(file.path), arrayOf("image/png"), null)
                    paletteShareSheet.dismiss()
                    val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibrator.vibrate(VibrationUtil.createEffect())
                    } else vibrator.vibrate(50)
                    Toast.makeText(context, "Image Saved.", Toast.LENGTH_SHORT).show()
                } catch (e: Exception) {
                    // runCatching swallows a second failure from close, so the UI reset and the
                    // error toast below still run.
                    runCatching { output?.close() }
                    Log.e("Error", "downloadImage: ${e.message}")
                    paletteShareSheet.downloadPalPb.visibility = View.GONE
                    paletteShareSheet.sharePalIcon.visibility = View.VISIBLE
                    val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibrator.vibrate(VibrationUtil.createEffect())
                    } else vibrator.vibrate(50)
                    Toast.makeText(context, "Error while saving the image!", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    // Kind 9 reloads custom palettes and any other kind reloads the standard palettes. In both
    // cases the content is hidden behind the progress bar before loading starts.
    override fun onRefresh() {
        when (kind) {
            9 -> {
                val fragment = target as CustomPalettesFragment
                fragment.container.visibility = View.GONE
                fragment.progressBar.visibility = View.VISIBLE
                fragment.loadCustomPalettes()
                // The pull indicator is turned off as soon as the load call returns, so after this
                // method only the progress bar shown above signals loading.
                fragment.refreshLayout.isRefreshing = false
            }
            else -> {
                val fragment = target as PalettesFragment
                fragment.container.visibility = View.GONE
                fragment.progressBar.visibility = View.VISIBLE
                fragment.loadPalettes()
                fragment.refreshLayout.isRefreshing = false
            }
        }
    }

    override fun onProductDetailsResponse(billingResult: BillingResult, productDetailsList: List<ProductDetails>) {
        val settings = target as Settings
        // 0 is the billing library's OK response code. On any other code the support card keeps
        // whatever click listener it already had.
        if (billingResult.responseCode == 0) {
            settings.supportCard.setOnClickListener(SharedClickListener(settings, 0, productDetailsList))
        }
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        val homeScreen = target as HomeScreen
        // Only the settings item is handled and reported as consumed; returning false for other
        // items leaves them to default menu handling.
        if (item.itemId == R.id.menu_home_to_settings) {
            val intent = Intent(homeScreen.activity, Settings::class.java)
            homeScreen.startActivity(intent)
            return true
        }
        return false
    }

    override fun onSdkInitialized(configuration: AppLovinSdkConfiguration) {
        val activity = target as SplashScreen
        // The flag is set first, so it reads true even if the Remote Config setup below throws.
        AppState.adsReady = true
        val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        // Minimum fetch interval is 600 s (10 minutes).
        firebaseRemoteConfig.setConfigSettingsAsync(
            FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(600L).build()
        )
        // The success result reaches FirebaseConfigHandler through a kind-6 TaskDispatcher.
        val fetchTask = firebaseRemoteConfig.fetchAndActivate()
        val configHandler = FirebaseConfigHandler(0, activity)
        fetchTask.addOnSuccessListener(TaskDispatcher(6, configHandler))
        val listener = ColorSelectionListener(13, activity)
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        val taskResultHandler = TaskResultHandler(0, listener)
        // getInstance returns the same default instance as above. Besides the one-time fetch, this
        // registers for live config updates, which are delivered to TaskResultHandler.
        remoteConfig.addOnConfigUpdateListener(taskResultHandler)
    }

    // Used by the kind-6 instance, but whatever the kind, the target must be a
    // FirebaseConfigHandler, or the cast throws.
    override fun onSuccess(result: Any?) {
        val handler = target as FirebaseConfigHandler
        handler.invoke(result)
    }

    // Only kind 15 acts, and any other kind ignores the completed task.
    override fun onComplete(task: Task<ReviewInfo>) {
        when (kind) {
            15 -> {
                val handler = target as ReviewFlow
                if (task.isSuccessful) {
                    // AppState.reviewManager must already be set, or the !! throws here.
                    val reviewManager = AppState.reviewManager!!
                    val reviewInfo = task.result
                    val activity: Activity = handler.settings
                    // The review flow runs in Play's own dialog over the activity.
                    reviewManager.launchReviewFlow(activity, reviewInfo)
                } else Log.e(
                    "Settings.kt",
                    "onDestroy() -> getReviewManager() -> onFailed()",
                    task.exception
                )
            }
        }
    }
}
