/*
 * Holds a callback, an enabled flag and a list of listeners. This constructor delegates to the
 * boolean one with false, then records type 1 and the owner. The list is a CopyOnWriteArrayList,
 * so it can be iterated while it is being changed.
 */
package app.callbacks;

// Holds the library branches of the merged ListenerHolder, kept verbatim out of the build (README, "Out of the build").

import androidx.fragment.app.G_2;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerHolderLibraryBranches {
  
  public O3.g_2 callback;
  public boolean enabled;
  public final CopyOnWriteArrayList listeners;
  
  /**
   * type 1 marks a G_2 owner, which starts disabled.
   */
  public ListenerHolderLibraryBranches(G_2 owner) {
    this(false);
    this.type = 1;
    this.owner = owner;
  }
}
