/*
 * Acts as both the permission-result callback and the swipe-to-refresh listener for
 * AnalogousFragment, working directly on that fragment's views. Any denied entry gives a vibration
 * and a denial toast; otherwise a toast says the analogous image can be downloaded. A refresh
 * swaps emptyView for progressBar and reloads.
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

class AnalogousPermissionHandler(val fragment: AnalogousFragment
) : RefreshListener, ActivityResultCallback<Map<String, Boolean>> {
    /**
     * Only the values are checked, in map order, and the keys are never read; the first false
     * value ends the method, so several denials still give one vibration and one toast.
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

                    // The VibrationEffect overload of vibrate needs API 26 (O); earlier versions
                    // use the overload that takes a duration in milliseconds.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        val vibrationEffect = VibrationUtil.createEffect()
                        vibrator.vibrate(vibrationEffect)
                    } else {
                        vibrator.vibrate(50)
                    }

                    Toast.makeText(
                        fragment.context,
                        "Permission required to download analogous image!",
                        Toast.LENGTH_SHORT
                    ).show()

                    return
                }
            }
        }

        // Reached when every value is true, and also when the map is empty.
        Toast.makeText(
            fragment.context,
            "You can download the analogous image now.",
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun onRefresh() {
        fragment.emptyView.visibility = View.GONE
        fragment.progressBar.visibility = View.VISIBLE
        fragment.loadAnalogous()
        // The layout's own spinner is cleared as soon as the load call returns, which leaves
        // progressBar as the visible indicator.
        fragment.swipeRefresh.isRefreshing = false
    }
}
