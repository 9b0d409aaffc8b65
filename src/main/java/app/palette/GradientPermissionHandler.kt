/*
 * Lets GradientColorsFragment react to a permission result and to a pull-to-refresh through one
 * object that edits the fragment's views directly. On the first denied entry it vibrates and shows
 * a denial toast; if nothing is denied, a toast says the gradient image can be downloaded. A
 * refresh hides container, shows progressBar and reloads the gradient colors.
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

class GradientPermissionHandler(
    val fragment: GradientColorsFragment
) : RefreshListener, ActivityResultCallback<Map<String, Boolean>> {
    /**
     * Walks the values in map order and reads no keys; for example, a map whose values are true,
     * false and false gives one vibration and one denial toast, then stops.
     */
    override fun onActivityResult(result: Map<String, Boolean>) {
        val entries = result.entries
        if (entries.isNotEmpty()) {
            for (permissionResult in entries) {
                val isGranted = permissionResult.value
                if (!isGranted) {
                    val vibrator = fragment.context
                        .getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

                    // VibrationEffect-based vibration requires API 26 (O); below that the
                    // duration-in-milliseconds overload is used.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        val vibrationEffect = VibrationUtil.createEffect()
                        vibrator.vibrate(vibrationEffect)
                    } else {
                        vibrator.vibrate(50)
                    }

                    Toast.makeText(
                        fragment.context,
                        "Permission required to download gradient image!",
                        Toast.LENGTH_SHORT
                    ).show()

                    return
                }
            }
        }
        // Shown when all values are true, and also for an empty map.
        Toast.makeText(
            fragment.context,
            "You can download the gradient image now.",
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun onRefresh() {
        fragment.container.visibility = View.GONE
        fragment.progressBar.visibility = View.VISIBLE
        fragment.loadGradientColors()
        // The layout's spinner is turned off once the load call returns, leaving progressBar as
        // the visible indicator.
        fragment.refreshLayout.isRefreshing = false
    }
}
