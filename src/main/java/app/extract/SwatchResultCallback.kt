/*
 * Serves the list fragment's image and swatch flows through three modes. Modes 0 and 1 receive
 * permission maps and stop at the first denial with a vibration and a toast. Mode 0 then creates a
 * timestamp-named file and opens a chooser between camera and gallery through saveLauncher. Mode 1
 * only tells the user that a swatch image can now be downloaded. Every other mode receives the
 * chooser result and passes the chosen image URI to fragment.loadScaledImage. That last branch
 * depends on fragment.url having been set by mode 0 beforehand, both to find a captured photo and
 * to decide which stored files survive.
 */
package app.extract

import app.util.VibrationUtil
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Parcelable
import android.os.Vibrator
import android.provider.MediaStore
import android.util.Log
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.content.FileProvider
import app.util.DialogUtils
import java.io.File

class SwatchResultCallback(
    private val fragment: AutoImageListFragment,
    private val mode: Int
) : ActivityResultCallback<Any?> {

    override fun onActivityResult(result: Any?) {
        when (mode) {
            0 -> {
                // Check if it didn't pass the request
                val resultMap = result as Map<String, Boolean>
                // With an empty map the check is skipped. A map such as {one permission true,
                // another false} stops at the false entry, and no file is created and no chooser
                // opens.
                if (resultMap.entries.isNotEmpty()) {
                    for ((_, value) in resultMap) {
                        if (!value) {
                            val ctx = fragment.context
                            val vibrator =
                                ctx.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                            // API 26 and later vibrate with the shared VibrationEffect, and older
                            // versions fall back to a 50 ms vibration.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                vibrator.vibrate(
                                    VibrationUtil.createEffect()
                                )
                            } else {
                                vibrator.vibrate(50L)
                            }
                            Toast.makeText(
                                ctx,
                                "Permission required to select image!",
                                Toast.LENGTH_SHORT
                            ).show()
                            return
                        }
                    }
                }

                // Starts the image picker once the permissions are granted
                fragment.url = System.currentTimeMillis()
                    .toString() + ".jpg"
                // The file name set just above, the millisecond count plus .jpg, is the one the
                // result branch later keeps while deleting the others in images/.
                var file = File(fragment.context.filesDir, "images")
                file.mkdirs()
                file = File(file, fragment.url)
                // A failure to create the file is logged under the Swatches tag, and the URI is
                // still built for the path.
                try {
                    file.createNewFile()
                } catch (e: Exception) {
                    Log.e("Swatches", "launchImagePicker: ", e)
                }

                // The package name plus .provider must match the app's FileProvider authority, or
                // the URI cannot be built for this file.
                val photoUri = FileProvider.getUriForFile(
                    fragment.context.applicationContext,
                    fragment.context.packageName + ".provider",
                    file
                )
                var pickIntent =
                    Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                pickIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                // Only one fixed camera package receives read and write access to the output URI.
                fragment.context.grantUriPermission(
                    "com.google.android.GoogleCamera",
                    photoUri,
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                            Intent.FLAG_GRANT_READ_URI_PERMISSION
                )

                val intentList = ArrayList<Intent>()
                intentList.add(pickIntent)
                intentList.add(
                    Intent(
                        Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    )
                )
                // The list holds capture then pick, so removing the last entry makes the gallery
                // pick the main chooser intent. Capture stays in the list and is added as an
                // initial intent.
                pickIntent = if (intentList.isEmpty()) Intent() else
                    intentList.removeAt(intentList.size - 1)
                var chooserIntent =
                    Intent.createChooser(pickIntent, "Select from")
                chooserIntent.putExtra(
                    Intent.EXTRA_INITIAL_INTENTS,
                    intentList.toTypedArray<Parcelable>()
                )

                // The chooser result comes back through the fragment's saveLauncher.
                fragment.saveLauncher.launch(chooserIntent)
            }

            1 -> {
                // Check if it didn't pass the request
                val resultMap = result as Map<String, Boolean>
                // A denied entry ends here. When the map is empty or fully granted, only the
                // confirmation toast below is shown, and no download starts in this callback.
                if (resultMap.entries.isNotEmpty()) {
                    for ((_, value) in resultMap) {
                        if (!value) {
                            val ctx = fragment.context
                            val vibrator =
                                ctx.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                vibrator.vibrate(
                                    VibrationUtil.createEffect()
                                )
                            } else {
                                vibrator.vibrate(50L)
                            }
                            Toast.makeText(
                                ctx,
                                "Permission required to download swatch image!",
                                Toast.LENGTH_SHORT
                            ).show()
                            return
                        }
                    }
                }

                Toast.makeText(
                    fragment.context,
                    "You can download the swatch image now.",
                    Toast.LENGTH_SHORT
                ).show()
            }
            else -> {

                val activityResult = result as ActivityResult
                // A result code other than RESULT_OK leaves the fragment unchanged.
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    // Image selection success
                    val data = activityResult.data
                    var imageUri: Uri? = null

                    // Get the returned image URI
                    val isCamera = data == null || data.data == null ||
                            (data.action != null && data.action!!.isNotBlank())

                    if (!isCamera && data!!.data != null) {
                        imageUri = data.data
                    } else {
                        imageUri = Uri.fromFile(
                            File(
                                fragment.context.filesDir,
                                DialogUtils.concat("images/", fragment.url)
                            )
                        )
                    }

                    try {
                        // After a capture, every file in images/ except the one named by
                        // fragment.url is deleted, so only the latest photo remains. Gallery picks
                        // leave the directory alone.
                        if (isCamera) {
                            val externalDir = File(fragment.context.filesDir, "images")
                            if (externalDir.exists() && externalDir.isDirectory) {
                                if (externalDir.listFiles()?.isNotEmpty()!!) {
                                    for (file in externalDir.listFiles()!!) {
                                        if (file.name != fragment.url) {
                                            file.delete()
                                        }
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        Log.e("Palette", "Failed to delete image!", e)
                    }

                    // The URI is non-null here, because both branches above assign it.
                    fragment.loadScaledImage(imageUri!!)
                }
            }
        }
    }
}
