package n3

import android.util.Log
import java.io.IOException

/**
 * Stores the session ID in the data store of the repository
 *
 * @param f         The repository whose data store is updated
 * @param g         The session ID to store
 */
class C_2(val f: D_2,
          val g: String) {
    /**
     * A failed write is only logged, so callers continue and the stored session ID stays
     * unchanged.
     */
    suspend fun n() {
        try {
            // the data store is read through the repository's property delegate
            D_2.f.a(f.a, x_2.a[0]).a(c0.f(B_2(g, null), null))
        } catch (e: IOException) {
            Log.w("FirebaseSessionsRepo", "Failed to update session Id: $e")
        }
    }
}
