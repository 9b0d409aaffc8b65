/*
 * Holds a capped list of rollout assignments behind synchronized methods. Callers replace the
 * whole list and read back an unmodifiable copy, so a later replacement doesn't change a snapshot
 * already returned.
 */
package app.crash;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RolloutAssignments {
   public final ArrayList assignments;
   public int maxAssignments;

   public RolloutAssignments() {
      this.assignments = new ArrayList();
      this.maxAssignments = 128;
   }

   public RolloutAssignments(ArrayList assignments) {
      // The same limit as an empty list, so replaceAssignments keeps up to 128 entries.
      this.maxAssignments = 128;
      this.assignments = assignments;
   }

   public synchronized List getAssignments() {
      return Collections.unmodifiableList(new ArrayList(this.assignments));
   }

   /**
    * The list is cleared first, so old entries are gone even when the new list is cut short. For
    * example, with the limit at 128 and 130 new entries, 2 are logged as ignored and the first 128
    * are kept.
    */
   public synchronized boolean replaceAssignments(List newAssignments) {
      this.assignments.clear();
      if (newAssignments.size() > this.maxAssignments) {
         Log.w("FirebaseCrashlytics", "Ignored " + (newAssignments.size() - this.maxAssignments)
               + " entries when adding rollout assignments. Maximum allowable: " + this.maxAssignments, null);
         List kept = newAssignments.subList(0, this.maxAssignments);
         return this.assignments.addAll(kept);
      }
      return this.assignments.addAll(newAssignments);
   }
}
