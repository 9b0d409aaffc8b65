/*
 * Runs one queued action chosen by kind, casting target to the type that case needs. Most cases
 * forward to a single library call. The longer ones write a snapshot of a marked map outside its
 * locks, recreate an activity with a reflective relaunch on older SDKs, save a string deque to
 * SharedPreferences, build emoji metadata and report it to a callback, and send ON_PAUSE and
 * ON_STOP from counters. Where shared state is read, the copy or check happens under a lock, and
 * slower work runs after the lock is released.
 */
package app.callbacks;

// Holds the library branches of the merged DispatchRunnable, kept verbatim out of the build (README, "Out of the build").

import R0.t_2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Trace;
import android.util.Log;

import androidx.emoji2.text.n_2;
import androidx.lifecycle.C_2;

import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.impl.communicator.CommunicatorMessageImpl;
import com.applovin.impl.communicator.MessagingServiceImpl;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

import e3.F_2;
import e3.u_2;

import h.w_2;

import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

import moo.reflect.MethodInvoker;

public final class DispatchRunnableLibraryBranches implements Runnable {
  
  public final void run() {
    // Kinds 0, 1, 4 and any value above 27 have no case and fall to the default at the end.
    switch (this.kind) {
        case 2:
          {
            D0.d_2 keyStore = (D0.d_2) this.target;
            Map snapshot = null;
            ((AtomicReference) keyStore.c).set(null);
            synchronized (keyStore) {
              // Only a marked reference is written. The mark is cleared under the same lock, so
              // each marking yields at most one write.
              if (((AtomicMarkableReference) keyStore.b).isMarked()) {
                F2.d_2 keys = (F2.d_2) ((AtomicMarkableReference) keyStore.b).getReference();
                synchronized (keys) {
                  HashMap entries = keys.a;
                  // The copy is taken while keys is locked, so the write below works on a fixed
                  // snapshot and runs outside both locks.
                  snapshot = Collections.unmodifiableMap(new HashMap<>(entries));
                }
                // The reference keeps the same object and only its mark is cleared, so another
                // write happens only after something marks it again.
                AtomicMarkableReference reference = (AtomicMarkableReference) keyStore.b;
                reference.set((F2.d_2) reference.getReference(), false);
              }
            }
            if (snapshot != null) {
              J2.c_2 writer = (J2.c_2) keyStore.d;
              ((F2.g_2) writer.b).g((String) writer.a, snapshot, keyStore.a);
            }
          }
          break;
        case 3:
          {
            Activity activity = (Activity) this.target;
            // A finishing activity is left alone and nothing is recreated.
            if (!activity.isFinishing()) {
              Handler mainHandler = G.c_2.g;
              Method relaunchMethod = G.c_2.f;
              int sdk = Build.VERSION.SDK_INT;
              // From SDK 28 on, recreate() is used directly.
              if (sdk >= 28) {
                activity.recreate();
              } else {
                // Tries to restart the activity through its activity thread; any failure falls back to recreate().
                boolean recreated = false;
                // On SDK 26 and 27 the relaunch method must be present, and on every SDK e or d
                // must be non-null; otherwise plain recreate() is used.
                if ((sdk != 26 && sdk != 27 || relaunchMethod != null) && (G.c_2.e != null || G.c_2.d != null)) {
                  try {
                    // Both reflective reads take the activity. A null from either skips the
                    // relaunch, recreated stays false, and plain recreate() runs below.
                    Object token = G.c_2.c.get(activity);
                    if (token != null) {
                      Object activityThread = G.c_2.b.get(activity);
                      if (activityThread != null) {
                        Application application = activity.getApplication();
                        G.b_2 lifecycleCallbacks = new G.b_2(activity);
                        // The callbacks object is registered before the relaunch and is later
                        // posted with the application from the finally block.
                        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
                        // This post carries the callbacks and token with code 4. The one in
                        // finally carries the application and the callbacks with code 5, so both
                        // are queued on the main handler in that order.
                        mainHandler.post(new p2.a_2(lifecycleCallbacks, 4, token));
                        try {
                          if (sdk == 26 || sdk == 27) {
                            // Nine arguments are passed in this order. If the call throws,
                            // recreated stays false and recreate() runs below.
                            MethodInvoker.invoke(relaunchMethod, activityThread,
                                new Object[]{token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE,
                                Boolean.FALSE});
                          } else {
                            // Below SDK 26 this plain recreate() is called here, inside the window
                            // where the callbacks are registered.
                            activity.recreate();
                          }
                        } finally {
                          // This post is in finally, so it is queued even when the relaunch call
                          // throws.
                          mainHandler.post(new p2.a_2(application, 5, lifecycleCallbacks));
                        }
                        // This is set only after the path above ran without throwing.
                        recreated = true;
                      }
                    }
                  } catch (Throwable ignored) {
                    // handled by the recreate() call below
                  }
                }
                // If anything in the try threw, such as a reflective read, this recreate() is the
                // restart that takes effect.
                if (!recreated) {
                  activity.recreate();
                }
              }
            }
          }
          break;
        case 5:
          ((CarouselLayoutManager) this.target).n0();
          break;
        case 6:
          {
            X0.l_2 work = (X0.l_2) this.target;
            Z0.c_2 executor = work.d;
            // The work is wrapped as A2.a_2 with code 22 and handed to the executor's p() instead
            // of running on this thread.
            A2.a_2 task = new A2.a_2(22, work);
            ((Y0.i) executor).p(task);
          }
          break;
        case 7:
          ((androidx.activity.j) this.target).invalidateOptionsMenu();
          break;
        case 8:
          androidx.activity.i holder = (androidx.activity.i) this.target;
          // The stored runnable runs once; clearing b makes a later run of this kind do nothing.
          if (holder.b != null) {
            holder.b.run();
            holder.b = null;
          }
          break;
        case 9:
          w_2.b((w_2) this.target);
          break;
        case 10:
          this.loadEmojiMetadata();
          break;
        case 11:
          dispatchPauseAndStop();
          break;
        case 12:
          K1.f state = (K1.f) this.target;
          // c is cleared before either branch. state.a runs while f() reports true; otherwise x()
          // runs only when h is 2.
          state.c = false;
          // The drag helper i may be null. Then only the h == 2 test decides whether x() runs.
          SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) state.e;
          Y.e_2 viewDragHelper = sideSheetBehavior.i;
          if (viewDragHelper != null && viewDragHelper.f()) {
            state.a(state.b);
          } else if (sideSheetBehavior.h == 2) {
            sideSheetBehavior.x(state.b);
          }
          break;
        case 13:
          AppLovinFullscreenActivity.b((AppLovinFullscreenActivity) this.target);
          break;
        case 14:
          MessagingServiceImpl.d((CommunicatorMessageImpl) this.target);
          break;
        case 15:
          MaxFullscreenAdImpl.i((MaxFullscreenAdImpl) this.target);
          break;
        case 16:
          MaxFullscreenAdImpl.b_2.d((MaxFullscreenAdImpl.b_2) this.target);
          break;
        case 17:
          com.applovin.impl.sdk.b_2.a((com.applovin.impl.sdk.b_2) this.target);
          break;
        case 18:
          com.applovin.impl.sdk.f.a((com.applovin.impl.sdk.f) this.target);
          break;
        case 19:
          com.applovin.impl.sdk.l_2.b((com.applovin.impl.sdk.l_2) this.target);
          break;
        case 20:
          com.applovin.impl.sdk.network.b_2.d((com.applovin.impl.sdk.network.b_2) this.target);
          break;
        case 21:
          MaxNativeAdView.c((MaxNativeAdView) this.target);
          break;
        case 22:
          MaxAdPlacer.c((MaxAdPlacer) this.target);
          break;
        case 23:
          ((com.google.android.material.timepicker.e_2) this.target).m();
          break;
        case 24:
          t_2 framesHistory = (t_2) this.target;
          // The lock is on the deque itself, so it cannot change while it is being joined.
          synchronized ((ArrayDeque) framesHistory.d) {
            // The editor is opened inside the lock, so the saved string matches the deque as it
            // was at one moment.
            SharedPreferences.Editor sharedPrefsEditor = ((SharedPreferences) framesHistory.a).edit();
            String elementsKey = (String) framesHistory.b;
            StringBuilder builder = new StringBuilder();
            String separator = (String) framesHistory.c;
            for (String element : (ArrayDeque<String>) framesHistory.d) {
              // Every element, the last included, is followed by the separator: "a" and "b" with
              // "," give "a,b,".
              builder.append(element).append(separator);
            }
            // An empty deque gives an empty string, not a lone separator.
            String elementsValue = builder.toString();
            // commit() writes synchronously, on whatever thread runs this.
            sharedPrefsEditor.putString(elementsKey, elementsValue).commit();
          }
          break;
        case 25:
          F_2 serviceStarter = (F_2) this.target;
          // The intent's action is read only for this log line.
          Log.w("FirebaseMessaging", "Service took too long to process intent: " + serviceStarter.a.getAction() + " finishing.");
          // trySetResult does nothing if the task already has a result.
          serviceStarter.b.trySetResult(null);
          break;
        case 26:
          ((g2.d_2) this.target).t(true);
          break;
        case 27:
          g2.i stepMinuteSpinner = (g2.i) this.target;
          // The popup state is read once and used for both t() and m, so both see the same value.
          boolean hourSpinnerShowing = stepMinuteSpinner.h.isPopupShowing();
          stepMinuteSpinner.t(hourSpinnerShowing);
          stepMinuteSpinner.m = hourSpinnerShowing;
          break;
        default:
          ((TextInputLayout) this.target).d.requestLayout();
    }
  }
  
  /**
   * Builds emoji metadata from a fetched font and hands either the result or the error to callback
   * h.
   */
  private final void loadEmojiMetadata() {
    n_2 loader = (n_2) this.target;
    // This first lock only checks h. It is released before the slow font work, so d is not held
    // while loading.
    synchronized (loader.d) {
      // If no callback is set, nothing is loaded.
      if (loader.h == null) {
        return;
      }
    }
    try {
      // c() returns a result whose e field is the status. Only 0 gets past the checks below.
      P.g_2 font = loader.c();
      int status = font.e;
      if (status == 2) {
        // Only takes the lock; nothing else is done for this status.
        synchronized (loader.d) {
        }
      }
      // Any status other than 0 aborts; the throw is caught below and reported to the callback.
      if (status != 0) {
        throw new RuntimeException("fetchFonts result is not OK. (" + status + ")");
      }
      u_2 metadata;
      try {
        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
        Context context = loader.a_4;
        P.g_2[] fonts = new P.g_2[]{font};
        n1.a_2.f("TypefaceCompat.createFromFontInfo");
        Typeface typeface;
        try {
          typeface = K.e_2.a.h(context, fonts, 0);
        } finally {
          Trace.endSection();
        }
        // The file is mapped from font.a with the loader's context before the null checks run.
        MappedByteBuffer buffer = q2.b_2.G(loader.a_4, font.a);
        // A missing buffer or typeface takes the same error path as a bad status.
        if (buffer == null || typeface == null) {
          throw new RuntimeException("Unable to open file.");
        }
        try {
          Trace.beginSection("EmojiCompat.MetadataRepo.create");
          // The metadata is built from the typeface and what I() reads from the buffer. A throw
          // here goes to the outer catch.
          metadata = new u_2(typeface, q2.b_2.I(buffer));
        } finally {
          Trace.endSection();
        }
      } finally {
        Trace.endSection();
      }
      // The callback is read again under the lock; if it became null while loading, the result is
      // dropped.
      synchronized (loader.d) {
        p1.g_2 callback = loader.h;
        if (callback != null) {
          callback.w(metadata);
        }
      }
      // b() runs after both success and failure.
      loader.b();
    } catch (Throwable error) {
      // Any failure is reported to v() under the same lock, including the status check, the null
      // checks and a throw from the callback's own w().
      synchronized (loader.d) {
        p1.g_2 callback = loader.h;
        if (callback != null) {
          callback.v(error);
        }
      }
      loader.b();
    }
  }
  
  /**
   * Sends ON_PAUSE and ON_STOP depending on the counters a and b.
   */
  private final void dispatchPauseAndStop() {
    C_2 processOwner = (C_2) this.target;
    androidx.lifecycle.u_2 lifecycleDispatcher = processOwner.f;
    // ON_PAUSE is sent only when b is 0, and c records that it was sent.
    if (processOwner.b == 0) {
      processOwner.c = true;
      lifecycleDispatcher.e(androidx.lifecycle.l_2.ON_PAUSE);
    }
    // ON_STOP needs a at 0 and a pause already sent, so stop never goes out before pause.
    if (processOwner.a == 0 && processOwner.c) {
      lifecycleDispatcher.e(androidx.lifecycle.l_2.ON_STOP);
      // d records that ON_STOP went out, as c does for ON_PAUSE.
      processOwner.d = true;
    }
  }
}
