package app.callbacks;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;

import com.blogspot.calvotro.colorpalette.activities.HomeScreen;

/** A back-press callback with an owner whose kind is given by {@code type}. */
public final class ListenerHolder extends OnBackPressedCallback {
  
  public int type;
  public Object owner;
  
  /**
   * type 0 marks a HomeScreen owner, which starts enabled.
   */
  public ListenerHolder(HomeScreen owner) {
    this(true);
    this.type = 0;
    this.owner = owner;
  }
  
  /**
   * This constructor alone leaves type at 0 and owner null.
   */
  public ListenerHolder(boolean enabled) {
    super(enabled);
  }
  
  /**
   * HomeScreen (type 0): a second press within 2 s leaves; the first only warns and arms
   * DispatchRunnable kind 0, which clears the flag when the delay ends.
   */
  @Override
  public final void handleOnBackPressed() {
    HomeScreen home = (HomeScreen) this.owner;
    if (home.backPressedOnce) {
      home.finish();
      return;
    }
    home.backPressedOnce = true;
    Toast.makeText(home, "Press back again to exit", Toast.LENGTH_SHORT).show();
    new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable(0, home), 2000L);
  }
}
