/*
 * Handles the permission result and the swipe-to-refresh gesture for SolidColorsFragment, changing
 * that fragment's views directly. A single denied entry is enough for a vibration and a denial
 * toast; otherwise a toast says the solid image can be downloaded. On refresh, noColorsLayout is
 * hidden, progressBar is shown and the solid colors are reloaded.
 */
package app.palette

import android.content.Context
import android.os.Build
import android.os.Vibrator
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener as RefreshListener
import app.util.VibrationUtil

class SolidPermissionHandler(
    val fragment: SolidColorsFragment
) : ActivityResultCallback<Map<String, Boolean>>, RefreshListener {
    /**
     * Only the boolean values matter, checked in map order; the first false value returns early,
     * so no more entries are looked at and the success toast is skipped.
     */
    override fun onActivityResult(result: Map<String, Boolean>) {
        val entries = result.entries
        if (entries.isNotEmpty()) {
            for (permissionResult in entries) {
                val isGranted = permissionResult.value
                if (!isGranted) {
                    val vibrator = fragment.context
                        .getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

                    // Devices on API 26 (O) or later get the VibrationEffect overload; older ones
                    // get the overload that takes milliseconds.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibrator.vibrate(
                            VibrationUtil.createEffect()
                        )
                    } else {
                        vibrator.vibrate(50)
                    }

                    Toast.makeText(
                        fragment.context,
                        "Permission required to download solid image!",
                        Toast.LENGTH_SHORT
                    ).show()

                    return
                }
            }
        }
        // An empty map reaches this point as well and shows the success toast.
        Toast.makeText(
            fragment.context,
            "You can download the solid image now.",
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun onRefresh() {
        fragment.noColorsLayout.visibility = View.GONE
        fragment.progressBar.visibility = View.VISIBLE
        fragment.loadSolidColors()
        // isRefreshing is cleared right after the load call, so progressBar, not the layout's
        // spinner, shows loading.
        fragment.refreshLayout.isRefreshing = false
    }
}
