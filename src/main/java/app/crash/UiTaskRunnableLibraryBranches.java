/*
 * Runs one of several deferred calls chosen by type, taking its arguments from four untyped slots,
 * first to fourth, that the constructors fill. Type 0 writes a session's user ID, custom keys and
 * rollouts. Type 3 hands an event to a named transport backend and reports the outcome through a
 * callback. The other types forward the slots, cast in a fixed order, to static library methods.
 * Each constructor's slot layout must match what its case reads, or the casts in run fail.
 */
package app.crash;
// Holds the library branches of the merged UiTaskRunnable, kept verbatim out of the build (README, "Out of the build").

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewDisplayErrorCode;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.adview.AppLovinFullscreenAdViewObserver;
import com.applovin.impl.a1_2;
import com.applovin.impl.h2_2;
import com.applovin.impl.l2_2;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.sdk.EventServiceImpl;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.impl.y1;
import com.applovin.impl.z1_2;
import com.applovin.sdk.AppLovinAd;

import app.common.CommonUtils;
import app.delivery.EventBackend;
import app.events.ScheduleCallback;
import app.metadata.UserMetadata;
import app.runtime.TransportBackend;
import app.scheduling.TransportScheduler;
import app.storage.EventStore;
import app.sync.SyncGuard;
import app.tasks.SchedulerTask;
import app.transport.TransportEvent;
import app.transport.TransportTarget;

import java.io.BufferedWriter;
import java.io.OutputStreamWriter;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.logging.Logger;

import org.json.JSONObject;

public final class UiTaskRunnableLibraryBranches implements Runnable {
   /**
    * Type 12 stores sdk in first and source in second, matching the argument order of
    * ImageViewUtils.e in run().
    */
   public UiTaskRunnableLibraryBranches(String source, com.applovin.impl.sdk.k_2 sdk, ImageView imageView, Uri uri) {
      this.type = 12;
      this.second = source;
      this.first = sdk;
      this.third = imageView;
      this.fourth = uri;
   }

   /**
    * Type 4 stores the controller in third and the activity in fourth, as case 4 reads them.
    */
   public UiTaskRunnableLibraryBranches(a1_2 owner, com.applovin.impl.adview.a_2 adViewController, Activity activity, String value) {
      this.type = 4;
      this.first = owner;
      this.third = adViewController;
      this.fourth = activity;
      this.second = value;
   }

   /**
    * Type 6 stores the item in third and the name in second, as case 6 reads them.
    */
   public UiTaskRunnableLibraryBranches(com.applovin.impl.i owner, com.applovin.impl.i.b_2 item, String name, String value) {
      this.type = 6;
      this.first = owner;
      this.third = item;
      this.second = name;
      this.fourth = value;
   }

   @Override
   public final void run() {
      // Every throwable, including a failed cast in any branch, is caught at the end, so run
      // returns normally to whatever executes it.
      try {
         // Any type not listed, including negative values, falls to the default branch.
         switch (this.type) {
            case 0: {
               UserMetadata metadata = (UserMetadata) this.first;
               String sessionId = (String) this.second;
               Map keys = (Map) this.third;
               List rollouts = (List) this.fourth;
               MetadataStore store = (MetadataStore) metadata.metadataStore;
               // Only the reference held by this AtomicMarkableReference is read here; its mark is
               // not used.
               AtomicMarkableReference userIdReference = (AtomicMarkableReference) metadata.userId;
               // The user-data file is written only when a user ID is set.
               if (userIdReference.getReference() != null) {
                  String userId = (String) userIdReference.getReference();
                  // The user-data file for the given session ID.
                  File file = store.fileStore.getSessionFile(sessionId, "user-data");
                  BufferedWriter writer = null;
                  try {
                     // Only the userId key is put into the object before it is serialised.
                     JSONObject object = new MetadataJson();
                     object.put("userId", userId);
                     String json = object.toString();
                     // Written in the store's CHARSET. The writer is closed in the finally block
                     // whether or not the write succeeds.
                     writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), MetadataStore.CHARSET));
                     writer.write(json);
                     writer.flush();
                  } catch (Exception e) {
                     // A failure here is only logged, and the keys and rollouts below are still
                     // written.
                     Log.w("FirebaseCrashlytics", "Error serializing user metadata.", e);
                  } finally {
                     CommonUtils.closeOrLog(writer, "Failed to close user metadata file.");
                  }
               }

               // Empty keys or rollouts leave their files unwritten.
               if (!keys.isEmpty()) {
                  store.writeKeyData(sessionId, keys, false);
               }

               if (!rollouts.isEmpty()) {
                  store.writeRolloutState(sessionId, rollouts);
               }
               return;
            }
            case 3: {
               TransportScheduler scheduler = (TransportScheduler) this.first;
               TransportTarget target = (TransportTarget) this.second;
               String backendName = target.backendName;
               ScheduleCallback callback = (ScheduleCallback) this.third;
               TransportEvent event = (TransportEvent) this.fourth;
               Logger logger = TransportScheduler.LOGGER;
               try {
                  // Each event goes to the backend named by its target.
                  TransportBackend backend = scheduler.backendRegistry.get(backendName);
                  if (backend == null) {
                     StringBuilder builder = new StringBuilder("Transport backend '");
                     builder.append(backendName);
                     builder.append("' is not registered");
                     String message = builder.toString();
                     logger.warning(message);
                     // An unregistered backend is reported to the callback rather than thrown.
                     callback.onScheduled(new IllegalArgumentException(message));
                  } else {
                     // The result of decorate, not the original event, is what goes into the
                     // SchedulerTask and gets stored.
                     TransportEvent decorated = ((EventBackend) backend).decorate(event);
                     SyncGuard guard = scheduler.guard;
                     SchedulerTask task = new SchedulerTask(scheduler, target, decorated, 1);
                     // Stores the event while holding the guard.
                     ((EventStore) guard).runLocked(task);
                     // Null signals success, and it is sent only after the store call returns.
                     callback.onScheduled(null);
                  }
               } catch (Exception e) {
                  // Logs only the exception's message, without the stack trace.
                  StringBuilder logMessage = new StringBuilder("Error scheduling event ");
                  logMessage.append(e.getMessage());
                  logger.warning(logMessage.toString());
                  // Any failure from decorating or storing reaches the callback as the error.
                  callback.onScheduled(e);
               }
               return;
            }
            // Slots are passed as first, third, fourth, second, matching where the type 4
            // constructor put each argument.
            case 4:
               a1_2.b(
                  (a1_2) this.first, (com.applovin.impl.adview.a_2) this.third, (Activity) this.fourth, (String) this.second
               );
               return;
            // Type 5 also passes first, third, fourth, second, here to h2_2.e.
            case 5:
               h2_2.e((h2_2) this.first, (Activity) this.third, (AppLovinFullscreenAdViewObserver) this.fourth, (ViewGroup) this.second);
               return;
            // The order is first, third, second, fourth, which is why the type 6 constructor
            // stores item in third and name in second.
            case 6:
               com.applovin.impl.i.a((com.applovin.impl.i) this.first, (com.applovin.impl.i.b_2) this.third, (String) this.second, (String) this.fourth);
               return;
            // Types 7 to 11 pass the slots in their natural order, first to fourth.
            case 7:
               l2_2.r(
                  (AppLovinAdViewEventListener) this.first, (AppLovinAd) this.second, (AppLovinAdView) this.third, (AppLovinAdViewDisplayErrorCode) this.fourth
               );
               return;
            // Types 8 and 9 both call MaxFullscreenAdImpl but use different methods and expect
            // different types in second to fourth.
            case 8:
               MaxFullscreenAdImpl.g(
                  (MaxFullscreenAdImpl) this.first, (Activity) this.second, (Context) this.third, (com.applovin.impl.h_2) this.fourth
               );
               return;
            case 9:
               MaxFullscreenAdImpl.d(
                  (MaxFullscreenAdImpl) this.first, (String) this.second, (String) this.third, (Activity) this.fourth
               );
               return;
            case 10:
               EventServiceImpl.b(
                  (EventServiceImpl) this.first, (String) this.second, (Map) this.third, (Map) this.fourth
               );
               return;
            // Type 11 expects a File in second.
            case 11:
               com.applovin.impl.sdk.c_2.b((com.applovin.impl.sdk.c_2) this.first, (File) this.second,
                  (com.applovin.impl.sdk.c_2.c_3) this.third, (com.applovin.impl.sdk.c_2.a_2) this.fourth);
               return;
            // Here second comes before first, the reverse of the other cases.
            case 12:
               ImageViewUtils.e((String) this.second, (com.applovin.impl.sdk.k_2) this.first, (ImageView) this.third, (Uri) this.fourth);
               return;
            // Types 1 and 2 also land here. The slots are passed in natural order, with first cast
            // to z1_2.
            default:
               z1_2.a((z1_2) this.first, (String) this.second, (y1) this.third, (JSONObject) this.fourth);
         }
      } catch (Throwable thrown) {
      }
   }
}
