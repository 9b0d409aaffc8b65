/*
 * Combines the permission-result callback and the swipe-to-refresh listener for SwatchesFragment,
 * operating on the fragment's views directly. The first denied entry triggers a vibration and a
 * denial toast; a result with no denials shows a toast saying the swatch image can be downloaded.
 * A refresh hides emptyView, shows progressBar and reloads the swatches.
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

class SwatchPermissionHandler(
    val fragment: SwatchesFragment
) : ActivityResultCallback<Map<String, Boolean>>, RefreshListener {
    /**
     * Checks values in map order without looking at keys; for values true then false, the second
     * entry triggers the denial feedback and the method returns.
     */
    override fun onActivityResult(result: Map<String, Boolean>) {
        val entries = result.entries
        if (entries.isNotEmpty()) {
            for (permissionResult in entries) {
                val isGranted = permissionResult.value
                if (!isGranted) {
                    val vibrator = fragment.context
                        .getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

                    // VibrationEffect vibration starts at API 26 (O); older devices use the
                    // overload taking a duration in milliseconds.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        val vibrationEffect =
                            VibrationUtil.createEffect()
                        vibrator.vibrate(vibrationEffect)
                    } else {
                        vibrator.vibrate(50)
                    }

                    Toast.makeText(
                        fragment.context,
                        "Permission required to download swatch image!",
                        Toast.LENGTH_SHORT
                    ).show()

                    return
                }
            }
        }
        // Shown when every value is true, and also when the map has no entries.
        Toast.makeText(
            fragment.context,
            "You can download the swatch image now.",
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun onRefresh() {
        fragment.emptyView.visibility = View.GONE
        fragment.progressBar.visibility = View.VISIBLE
        fragment.loadSwatches()
        // The layout's spinner is stopped as soon as the load call returns, so progressBar serves
        // as the loading indicator.
        fragment.swipeRefresh.isRefreshing = false
    }
}
