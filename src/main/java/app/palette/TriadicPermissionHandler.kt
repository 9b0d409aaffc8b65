/*
 * Handles the permission result and the swipe-to-refresh gesture for TriadicFragment, reaching
 * directly into that fragment's views. The first denied entry brings a vibration and a denial
 * toast; if none is denied, a toast says the triadic image can be downloaded. A refresh hides
 * emptyView, shows progressBar and reloads the triadic data.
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

class TriadicPermissionHandler(val fragment: TriadicFragment) : RefreshListener, ActivityResultCallback<Map<String, Boolean>> {
    /**
     * Values are checked in map order with keys ignored; the first false one returns early, so
     * several denials still give one vibration and one toast.
     */
    override fun onActivityResult(result: Map<String, Boolean>) {
        val entries = result.entries
        if (entries.isNotEmpty()) {
            for (permissionResult in entries) {
                val isGranted = permissionResult.value
                if (!isGranted) {
                    val vibrator = fragment.context.getSystemService(
                        Context.VIBRATOR_SERVICE
                    ) as Vibrator

                    // Vibrating with a VibrationEffect needs API 26 (O); below that the
                    // duration-in-milliseconds overload is called.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        val vibrationEffect = VibrationUtil.createEffect()
                        vibrator.vibrate(vibrationEffect)
                    } else {
                        vibrator.vibrate(50)
                    }

                    Toast.makeText(
                        fragment.context,
                        "Permission required to download triadic image!",
                        Toast.LENGTH_SHORT
                    ).show()

                    return
                }
            }
        }
        // Reached when every value is true, and also for an empty map.
        Toast.makeText(
            fragment.context,
            "You can download the triadic image now.",
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun onRefresh() {
        fragment.emptyView.visibility = View.GONE
        fragment.progressBar.visibility = View.VISIBLE
        fragment.loadTriadic()
        // The layout's own spinner is cleared once the load call returns, so progressBar is left
        // as the visible loading indicator.
        fragment.swipeRefresh.isRefreshing = false
    }
}
