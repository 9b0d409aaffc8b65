/*
 * Runnable that picks one of twenty-two branches by kind and runs it with the three untyped fields
 * first, second and third. Each branch casts those fields to the types it needs, so whoever builds
 * the runnable must pair kind with matching objects; a mismatch throws ClassCastException only
 * when run executes. Case 2 hands an executor to emoji font loading and reports any failure to the
 * given callback. Case 20 runs a service call with an Intent and then completes a task source, and
 * the default branch records a personalization choice in a shared map and logs it as two events.
 * The remaining cases only forward the fields to static helpers.
 */
package app.saving;
// Holds the library branches of the merged BackgroundTask, kept verbatim out of the build (README, "Out of the build").

import com.applovin.impl.a1_2;
import com.applovin.impl.d5;
import com.applovin.impl.g4_2;
import com.applovin.impl.l2_2;
import com.applovin.impl.mediation.ads.MaxAdViewImpl;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.q0_2;
import com.applovin.impl.q4_2;
import com.applovin.impl.r1_2;
import com.applovin.impl.r4_2;
import com.applovin.impl.s3_2;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.impl.u0_2;
import com.applovin.impl.x6;
import com.applovin.impl.y1;
import com.applovin.impl.y7;
import com.applovin.impl.z1_2;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdReviewListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinPostbackListener;
import com.google.android.gms.internal.measurement.K1_2;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * run returns nothing; every branch reports its outcome only through the objects it was given,
 * such as callbacks, task sources or the logger.
 */
public final class BackgroundTaskLibraryBranches implements Runnable {
    /**
     * kinds 0 to 20 have their own case. Any other value runs the default branch.
     */
    @Override
    public final void run() {
        switch (this.kind) {
            case 2: {
                // Any failure, including a missing font provider, is passed to loaderCallback.v,
                // and the executor is shut down.
                R0.k_2 loader = (R0.k_2) this.first;
                p1.g_2 loaderCallback = (p1.g_2) this.second;
                // The same executor is stored on the metadata loader, wrapped with the callback,
                // and shut down on failure, so after a failure it accepts no new work.
                ThreadPoolExecutor executor = (ThreadPoolExecutor) this.third;
                try {
                    androidx.emoji2.text.f config = n1.a_2.i(loader.a);
                    if (config == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    // config.b is cast to n_2 here and to i when loading starts, so the same
                    // object must satisfy both types; otherwise the ClassCastException lands in
                    // the catch below.
                    androidx.emoji2.text.n_2 metadataLoader = (androidx.emoji2.text.n_2) config.b;
                    // The executor is assigned while holding metadataLoader.d's lock.
                    synchronized (metadataLoader.d) {
                        metadataLoader.f = executor;
                    }
                    ((androidx.emoji2.text.i) config.b).a(new androidx.emoji2.text.k_2(loaderCallback, executor));
                } catch (Throwable throwable) {
                    // Catching Throwable routes Errors to the callback too, not only exceptions.
                    loaderCallback.v(throwable);
                    // Shutdown happens only on failure. On success the executor is passed on for
                    // further loading.
                    executor.shutdown();
                }
                return;
            }
            case 3: {
                // Cases 3 to 19 forward the three fields unchanged to a static helper. Each case
                // fixes the types the fields must have.
                a1_2.c((a1_2) this.first, (com.applovin.impl.sdk.ad.b_2) this.second, (r.i) this.third);
                return;
            }
            case 4: {
                // Same helper class as case 3, but second must be a List instead of a b_2.
                a1_2.a((a1_2) this.first, (List) this.second, (r.i) this.third);
                return;
            }
            case 5: {
                com.applovin.impl.adview.a_2.o((com.applovin.impl.adview.a_2) this.first, (String) this.second, (String) this.third);
                return;
            }
            case 6: {
                d5.e((d5) this.first, (r4_2) this.second, (q4_2.a_2) this.third);
                return;
            }
            case 7: {
                g4_2.a((g4_2) this.first, (Executor) this.second, (g4_2.b_2) this.third);
                return;
            }
            case 8: {
                // Casts run in field order, so a wrong first field fails before second and third
                // are checked.
                MaxAdReviewListener maxAdReviewListener = (MaxAdReviewListener) this.first;
                String string = (String) this.second;
                MaxAd maxAd = (MaxAd) this.third;
                l2_2.B(maxAdReviewListener, string, maxAd);
                return;
            }
            case 9: {
                MaxAdViewImpl.m((MaxAdViewImpl) this.first, (com.applovin.impl.mediation.ads.a_2.a_3) this.second,
                        (com.applovin.impl.h_2) this.third);
                return;
            }
            case 10: {
                MaxFullscreenAdImpl.b_2.a((MaxFullscreenAdImpl.b_2) this.first, (String) this.second, (MaxError) this.third);
                return;
            }
            case 11: {
                r1_2.o((r1_2) this.first, (com.applovin.impl.b_2) this.second, (g4_2) this.third);
                return;
            }
            case 12: {
                // Cases 12 and 13 call different helpers of s3_2, and third differs: a Runnable
                // here, a List in case 13.
                s3_2.d((s3_2) this.first, (String) this.second, (Runnable) this.third);
                return;
            }
            case 13: {
                s3_2.g((s3_2) this.first, (View) this.second, (List) this.third);
                return;
            }
            case 14: {
                com.applovin.impl.sdk.network.b_2.e((com.applovin.impl.sdk.network.b_2) this.first,
                        (com.applovin.impl.sdk.network.d_2) this.second, (AppLovinPostbackListener) this.third);
                return;
            }
            case 15: {
                // Cases 15 and 17 both take a k_2 as first.
                ImageViewUtils.g((com.applovin.impl.sdk.k_2) this.first, (Bitmap) this.second, (ImageView) this.third);
                return;
            }
            case 16: {
                u0_2.b((u0_2) this.first, (q0_2) this.second, (Activity) this.third);
                return;
            }
            case 17: {
                x6.b((com.applovin.impl.sdk.k_2) this.first, (String) this.second, (com.applovin.impl.sdk.ad.b_2) this.third);
                return;
            }
            case 18: {
                y7.f((y7) this.first, (com.applovin.impl.sdk.network.e_2) this.second, (AppLovinPostbackListener) this.third);
                return;
            }
            case 19: {
                z1_2.b((z1_2) this.first, (y1) this.second, (List) this.third);
                return;
            }
            case 20: {
                e3.h_2 service = (e3.h_2) this.first;
                Intent intent = (Intent) this.second;
                // setResult, unlike trySetResult, throws when the task already has a result, so
                // this branch expects to be the only one completing the source.
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.third;
                try {
                    // finally sets the result even if service.b throws, so anything waiting on the
                    // task is released while the exception still propagates.
                    service.b(intent);
                } finally {
                    taskCompletionSource.setResult(null);
                }
                return;
            }
            default: {
                // Covers kind 21 and any other unlisted value.
                h3.i personalization = (h3.i) this.first;
                // In this branch first is the personalization object, second the arm key, and
                // third the container holding metadata in e and configs in b.
                String key = (String) this.second;
                i3.d_2 container = (i3.d_2) this.third;
                K1_2 holder = personalization.a;
                u2.b_2 connector = (u2.b_2) ((X2.b_2) holder.b).get();
                // Nothing is logged without a connector, or when metadata or configs is empty.
                if (connector != null) {
                    JSONObject metadata = container.e;
                    if (metadata.length() >= 1) {
                        JSONObject configs = container.b;
                        if (configs.length() >= 1) {
                            // optJSONObject yields null when the key is missing or maps to a
                            // non-object value, so only object entries are logged.
                            JSONObject object = metadata.optJSONObject(key);
                            if (object != null) {
                                String choiceId = object.optString("choiceId");
                                // optString gives an empty string when choiceId is absent, and
                                // that case reports nothing.
                                if (!choiceId.isEmpty()) {
                                    // holder.c belongs to the personalization holder, so every
                                    // runnable built from the same holder shares it, and the lock
                                    // serializes their check-and-put.
                                    Map loggedChoices = (Map) holder.c;
                                    // Each choice is logged only once per key
                                    synchronized (loggedChoices) {
                                        // A different choice for the same key overwrites the
                                        // recorded one and is logged again.
                                        if (choiceId.equals(((Map) holder.c).get(key))) {
                                            // Example: a first run with key k and choice c1 stores
                                            // c1 and logs. A second run with c1 returns here, and
                                            // a run with c2 replaces c1 and logs again.
                                            return;
                                        }
                                        ((Map) holder.c).put(key, choiceId);
                                    }
                                    // The bundle is built outside the lock, since only the map
                                    // check and update need it.
                                    Bundle bundle = new Bundle();
                                    bundle.putString("arm_key", key);
                                    // The arm value comes from configs under the same key, while
                                    // the other fields come from the metadata object.
                                    bundle.putString("arm_value", configs.optString(key));
                                    bundle.putString("personalization_id", object.optString("personalizationId"));
                                    // Falls back to -1 when armIndex is absent or not numeric.
                                    bundle.putInt("arm_index", object.optInt("armIndex", -1));
                                    bundle.putString("group", object.optString("group"));
                                    u2.c_2 logger = (u2.c_2) connector;
                                    // Each new choice produces two events: the assignment details
                                    // first, then the bare choiceId under _fpid.
                                    logger.a("fp", "personalization_assignment", bundle);
                                    Bundle bundle1 = new Bundle();
                                    bundle1.putString("_fpid", choiceId);
                                    // Both events go through the same connector, cast to c_2, with
                                    // the same first argument fp.
                                    logger.a("fp", "_fpc", bundle1);
                                }
                            }
                        }
                    }
                }
                // Reached after logging and after every skipped case; nothing tells the caller
                // which happened.
                return;
            }
        }
    }
}
