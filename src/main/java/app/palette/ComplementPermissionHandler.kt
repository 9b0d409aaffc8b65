/*
 * Serves ComplementColorsFragment as its permission-result callback and its swipe-to-refresh
 * listener, reaching into the fragment's views. A result with a denied entry leads to a vibration
 * plus a denial toast; otherwise a toast says the complement image can be downloaded. Refreshing
 * hides container, shows progressBar and reloads the complement colors.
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

class ComplementPermissionHandler(
    val fragment: ComplementColorsFragment
) : RefreshListener, ActivityResultCallback<Map<String, Boolean>> {
    /**
     * Each entry's value is taken as its grant flag, and the keys are ignored; entries are visited
     * in map order.
     */
    override fun onActivityResult(result: Map<String, Boolean>) {
        val entries = result.entries
        if (entries.isNotEmpty()) {
            for (permissionResult in entries) {
                val isGranted = permissionResult.value
                if (!isGranted) {
                    val vibrator = fragment.context
                        .getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

                    // The effect-based vibrate call is only available from API 26 (O), so older
                    // devices get the millisecond-duration overload.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        val vibrationEffect = VibrationUtil.createEffect()
                        vibrator.vibrate(vibrationEffect)
                    } else {
                        vibrator.vibrate(50)
                    }

                    Toast.makeText(
                        fragment.context,
                        "Permission required to download complement image!",
                        Toast.LENGTH_SHORT
                    ).show()

                    // Returning here skips the remaining entries and the success toast, so any
                    // number of denials produces a single feedback.
                    return
                }
            }
        }
        // An empty map also lands here, so it shows this success message.
        Toast.makeText(
            fragment.context,
            "You can download the complement image now.",
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun onRefresh() {
        fragment.container.visibility = View.GONE
        fragment.progressBar.visibility = View.VISIBLE
        fragment.loadComplementColors()
        // Clearing isRefreshing right after the load call hands the loading indication over to
        // progressBar.
        fragment.refreshLayout.isRefreshing = false
    }
}
