package app.callbacks;

import androidx.fragment.app.G_2;

import com.blogspot.calvotro.colorpalette.activities.HomeScreen;

import java.util.concurrent.CopyOnWriteArrayList;

/** Holds an enabled flag, a callback, a listener list and an owner whose kind is given by {@code type}. */
public final class ListenerHolder {
  
  public int type;
  public O3.g_2 callback;
  public Object owner;
  public boolean enabled;
  public final CopyOnWriteArrayList listeners;
  
  /**
   * type 0 marks a HomeScreen owner, which starts enabled.
   */
  public ListenerHolder(HomeScreen owner) {
    this(true);
    this.type = 0;
    this.owner = owner;
  }
  
  /**
   * type 1 marks a G_2 owner, which starts disabled.
   */
  public ListenerHolder(G_2 owner) {
    this(false);
    this.type = 1;
    this.owner = owner;
  }
  
  /**
   * This constructor alone leaves type at 0 and owner null.
   */
  public ListenerHolder(boolean enabled) {
    this.enabled = enabled;
    this.listeners = new CopyOnWriteArrayList();
  }
}
