/*
 * Gives SplitComplementFragment one object that handles both the permission-request result and the
 * swipe-to-refresh gesture, acting directly on the fragment's views. Any denied entry causes a
 * vibration and a denial toast, while a result without denials gives a toast saying the split
 * complement image can be downloaded. Refreshing hides noColorsLayout, shows progressBar and
 * reloads the colors.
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

class SplitComplementPermissionHandler(
    val fragment: SplitComplementFragment
) : ActivityResultCallback<Map<String, Boolean>>, RefreshListener {
    /**
     * Entries are read in map order, with keys ignored; the first false value ends processing, so
     * two denials still produce one vibration and one toast.
     */
    override fun onActivityResult(result: Map<String, Boolean>) {
        val entries = result.entries
        if (entries.isNotEmpty()) {
            for (permissionResult in entries) {
                val isGranted = permissionResult.value
                if (!isGranted) {
                    val vibrator = fragment.context
                        .getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

                    // The effect-based vibrate call exists only from API 26 (O); earlier releases
                    // use the millisecond-duration call.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        val vibrationEffect = VibrationUtil.createEffect()
                        vibrator.vibrate(vibrationEffect)
                    } else {
                        vibrator.vibrate(50)
                    }

                    Toast.makeText(
                        fragment.context,
                        "Permission required to download split complement image!",
                        Toast.LENGTH_SHORT
                    ).show()

                    return
                }
            }
        }
        // Reached when no value is false, which includes an empty map.
        Toast.makeText(
            fragment.context,
            "You can download the split complement image now.",
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun onRefresh() {
        fragment.noColorsLayout.visibility = View.GONE
        fragment.progressBar.visibility = View.VISIBLE
        fragment.loadSplitComplementColors()
        // Turning off isRefreshing once the load call returns leaves progressBar as the only
        // loading indicator.
        fragment.refreshLayout.isRefreshing = false
    }
}
