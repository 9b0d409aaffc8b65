/*
 * Acts for TetradicFragment as both the handler of a permission-request result and the
 * swipe-to-refresh listener, working on the fragment's views. A denied entry produces a vibration
 * and a denial toast; with no denial, a toast says the tetradic image can be downloaded.
 * Refreshing swaps emptyView for progressBar and reloads the tetradic data.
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

class TetradicPermissionHandler(
    val fragment: TetradicFragment
) : RefreshListener, ActivityResultCallback<Map<String, Boolean>> {
    /**
     * Only the values are consulted, in map order; the first false value triggers feedback and
     * returns.
     */
    override fun onActivityResult(result: Map<String, Boolean>) {
        val entries = result.entries
        if (entries.isNotEmpty()) {
            for (permissionResult in entries) {
                val isGranted = permissionResult.value
                if (!isGranted) {
                    val vibrator = fragment.context
                        .getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

                    // The VibrationEffect overload requires API 26 (O), so earlier devices fall
                    // back to the millisecond-duration overload.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        val vibrationEffect =
                            VibrationUtil.createEffect()
                        vibrator.vibrate(vibrationEffect)
                    } else {
                        vibrator.vibrate(50)
                    }

                    Toast.makeText(
                        fragment.context,
                        "Permission required to download tetradic image!",
                        Toast.LENGTH_SHORT
                    ).show()

                    // The early return keeps the success toast from also appearing and leaves
                    // later entries unchecked.
                    return
                }
            }
        }
        // An empty map also reaches this success toast.
        Toast.makeText(
            fragment.context,
            "You can download the tetradic image now.",
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun onRefresh() {
        fragment.emptyView.visibility = View.GONE
        fragment.progressBar.visibility = View.VISIBLE
        fragment.loadTetradic()
        // isRefreshing is reset right after the load call, leaving progressBar as the indicator
        // instead of the layout's spinner.
        fragment.swipeRefresh.isRefreshing = false
    }
}
