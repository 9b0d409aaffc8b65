package app.callbacks;

import android.view.View;

import com.blogspot.calvotro.colorpalette.activities.CreateColors;
import com.blogspot.calvotro.colorpalette.activities.ExtractColors;
import com.blogspot.calvotro.colorpalette.activities.Harmonizer;
import com.blogspot.calvotro.colorpalette.activities.PrivacyPolicy;
import com.blogspot.calvotro.colorpalette.activities.SavedColors;

/** Click listener that runs one of several actions, picked by {@code kind}, on its target. */
public final class ClickDispatcher implements View.OnClickListener {
  
  public final int kind;
  public final Object target;
  
  /** Stores the action kind and the object the action works on. */
  public ClickDispatcher(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }
  
  /**
   * Each kind expects its own target type; a target that does not match the kind throws
   * ClassCastException on click.
   */
  public final void onClick(View view) {
    switch (this.kind) { case 0:
          ((CreateColors) this.target).finish();
          break;
        case 1:
          ((ExtractColors) this.target).finish();
          break;
        case 2:
          ((Harmonizer) this.target).finish();
          break;
        case 3:
          ((PrivacyPolicy) this.target).finish();
          break;
        case 4:
          ((SavedColors) this.target).finish();
          break;
    }
  }
}
