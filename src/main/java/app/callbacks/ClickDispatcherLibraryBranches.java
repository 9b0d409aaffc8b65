/*
 * Routes a click by kind, casting target to the type that case expects and calling one method on
 * it. Kind 7 clears a text field before calling q(). Every kind without its own case toggles
 * password masking on a field and keeps the caret where it was.
 */
package app.callbacks;

// Holds the library branches of the merged ClickDispatcher, kept verbatim out of the build (README, "Out of the build").

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.widget.TextView;

import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

import g2.t_2;

public final class ClickDispatcherLibraryBranches implements View.OnClickListener {
  
  public final void onClick(View view) {
    // Only 5 to 8 have cases, so every other value, 0 to 4 included, reaches the default branch.
    switch (this.kind) {
        case 5:
          // The clicked view is handed on with the ad, so the callee knows which view was tapped.
          MaxNativeAdView.b((MaxNativeAd) this.target, view);
          break;
        case 6:
          ((com.google.android.material.datepicker.k_2) this.target).R();
          throw null;
        case 7:
          {
            g2.d_2 materialDateNavigationHolder = (g2.d_2) this.target;
            // With no text field, neither the clear nor q() runs.
            if (materialDateNavigationHolder.i != null) {
              Editable edittextEditable = materialDateNavigationHolder.i.getText();
              // getText() may return null; the clear is then skipped but q() still runs.
              if (edittextEditable != null) {
                edittextEditable.clear();
              }
              materialDateNavigationHolder.q();
            }
          }
          break;
        case 8:
          ((g2.i) this.target).u();
          break;
        default:
          {
            // Any kind outside 0 to 8 lands here, so the target must then be a t_2.
            t_2 passwordToggleDelegate = (t_2) this.target;
            TextView textView = passwordToggleDelegate.f;
            if (textView != null) {
              // The selection end is saved before the transformation method is swapped and
              // restored after, so the caret keeps its place.
              int selection = passwordToggleDelegate.f.getSelectionEnd();
              // This toggles the field: a masked field becomes plain text, and any other becomes
              // masked.
              if (passwordToggleDelegate.f != null && (passwordToggleDelegate.f.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                passwordToggleDelegate.f.setTransformationMethod(null);
              } else {
                // getInstance returns one shared masking method, so no new object is made per
                // toggle.
                passwordToggleDelegate.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
              }
              // A negative end means there is no selection, so nothing is restored.
              if (selection >= 0) {
                passwordToggleDelegate.f.setSelection(selection);
              }
              // q() runs after the toggle and the caret restore, so it sees the new transformation
              // method. With no field it is never called.
              passwordToggleDelegate.q();
            }
          }
          break;
    }
  }
}
