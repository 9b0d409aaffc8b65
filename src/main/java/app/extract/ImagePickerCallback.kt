/*
 * Serves two launchers with one callback, chosen by kind: 0 handles the chooser's ActivityResult,
 * any other value handles a permission map. The permission branch must run first, since it stores
 * a timestamp file name in the fragment's captureName, creates that empty file under
 * filesDir/images and launches a chooser offering gallery pick and camera capture. The result
 * branch then sets the fragment's imageUri and source, pointing at that same file when the camera
 * was used and deleting older captures, before calling loadImage.
 */
package app.extract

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
import app.saving.ImageSource
import app.util.VibrationUtil
import java.io.File
import java.io.IOException

internal class ImagePickerCallback(private val fragment: ImageColorFragment, private val kind: Int) : ActivityResultCallback<Any?> {

    override fun onActivityResult(result: Any?) {
        when(kind) {
            // A cancelled or failed result does nothing, leaving the fragment's current image
            // untouched.
            0 -> {
                val activityResult = result as ActivityResult
                val resultCode = activityResult.resultCode
                if(resultCode == Activity.RESULT_OK) {
                    val data = activityResult.data
                    // A returned data URI counts as a gallery pick, unless it also carries a
                    // non-blank action.
                    val isGallery = data?.data != null && (data.action == null || data.action.isBlank())

                    if(isGallery) {
                        fragment.imageUri = data!!.data
                    } else {
                        // The camera wrote into the file prepared by the permission branch, so
                        // captureName must still hold that name here.
                        val file = File(fragment.context.filesDir, "images/${fragment.captureName}")
                        fragment.imageUri = Uri.fromFile(file)
                    }
                    if(!isGallery) {
                        fragment.source = ImageSource.CAMERA
                        try {
                            val dir = File(fragment.context.filesDir, "images")

                            // Deletes every other file in images, so earlier captures do not pile
                            // up beside the current one.
                            if(dir.exists() && dir.isDirectory) {
                                val children = dir.listFiles()
                                // If listFiles returns null the !! throws, and the catch below
                                // only logs it.
                                if (children?.isNotEmpty()!!) {
                                    for (child in dir.listFiles()!!) {
                                        if (child.name != fragment.captureName) {
                                            child.delete()
                                        }
                                    }
                                }
                            }
                        } catch(ex: Exception) {
                            Log.e("Manual", "Failed to delete file!", ex)
                        }
                    } else {
                        fragment.source = ImageSource.MEDIA
                    }
                    fragment.loadImage()
                }
            }

            else -> {
                // An empty map is treated as granted and goes straight on to prepare the capture
                // file.
                val resultMap = result as Map<String, Boolean>

                if(resultMap.isNotEmpty()) {
                    // One denied permission is enough to stop here with feedback.
                    val allGranted: Boolean = resultMap.entries.all { entry -> entry.value }
                    if(!allGranted) {
                        val vibrator = fragment.context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            vibrator.vibrate(VibrationUtil.createEffect())
                        } else {
                            @Suppress("DEPRECATION")
                            vibrator.vibrate(50)
                        }
                        Toast.makeText(fragment.context, "Permission required to select image!", Toast.LENGTH_SHORT).show()
                        return
                    }
                }

                // The millisecond timestamp keeps each capture's name distinct, and the result
                // branch finds the file by this name.
                fragment.captureName = "${System.currentTimeMillis()}.jpg"

                val imagesDirectory = File(fragment.context.filesDir, "images")
                imagesDirectory.mkdirs()

                val saveFile = File(imagesDirectory, fragment.captureName)

                try {
                    // The file exists before its URI is handed out; a creation failure is only
                    // logged and the chooser still launches.
                    saveFile.createNewFile()
                } catch (ex: IOException) {
                    Log.e("Manual", "launchImagePicker: ", ex)
                }

                // Gives the camera a content URI for the private file, under the authority package
                // name plus ".provider".
                val mediaUri = FileProvider.getUriForFile(
                    fragment.context.applicationContext,
                    "${fragment.context.packageName}.provider", saveFile
                )

                val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, mediaUri)

                // Grants read and write access on the URI to one named camera package.
                fragment.context.grantUriPermission(
                    "com.google.android.GoogleCamera", mediaUri,
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
                )

                val intents = ArrayList<Intent>()

                intents.add(cameraIntent)

                val galleryIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                intents.add(galleryIntent)

                // With both intents added, the last one, the gallery pick, becomes the chooser's
                // main intent and the camera intent remains in the list.
                var mainIntent = if(intents.isEmpty()) {
                    Intent()
                } else {
                    intents.removeAt(intents.size - 1)
                }

                val chooserIntent = Intent.createChooser(mainIntent, "Select from")

                // The remaining intents, here the camera capture, appear as extra choices beside
                // the main intent.
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents.toTypedArray<Parcelable>())

                fragment.pickerLauncher.launch(chooserIntent)
            }
        }
    }

}
