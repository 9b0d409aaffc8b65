/*
 * Returns early for a non-Activity context or when nothing has focus, so the input method service
 * is fetched only when there is a window token to hide.
 */
package app.saving

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

// Hides the soft keyboard of the activity's focused view before a name dialog closes
fun hideKeyboard(context: Context) {
    val view = (context as? Activity)?.currentFocus ?: return
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
}
