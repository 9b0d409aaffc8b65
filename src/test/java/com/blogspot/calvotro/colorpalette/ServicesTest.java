/*
 * Checks start-up through SplashScreen and push handling in MessagingService. Remote config values
 * are given through FirebaseRemoteConfig.setServerValues before the splash starts, and the results
 * are read from static AppState fields. Because those statics and the server values outlive a
 * test, resetState puts them back after each one. The push tests build a RemoteMessage from a
 * Bundle, then inspect the posted notification and the intent it would open; the last test follows
 * the push extras from the splash to HomeScreen.
 */
package com.blogspot.calvotro.colorpalette;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.blogspot.calvotro.colorpalette.activities.HomeScreen;
import com.blogspot.calvotro.colorpalette.activities.SplashScreen;
import com.blogspot.calvotro.colorpalette.service.MessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.firebase.provider.FirebaseInitProvider;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

import app.palette.models.Announcement;
import app.saving.PaletteUtilsKt;
import state.AppState;

/** Issue 11: start-up services (ads config, interstitial) and push notifications. */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
    /**
     * The application for the current test, set in setUp before any activity or service is built.
     */
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The platform starts the manifest's providers before any activity; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(FirebaseInitProvider.class, app.getPackageName() + ".firebaseinitprovider");
    }

    @After
    public void resetState() {
        // AppState fields are static, so without this reset ads, intervals and the preloaded ad
        // from one test would carry into the next.
        AppState.adsEnabled = false;
        AppState.adsReady = false;
        AppState.adIntervalMinutes = 0;
        AppState.reviewEvery = 0;
        AppState.interstitialAd = null;
        FirebaseRemoteConfig.setServerValues(null);
    }

    /**
     * Runs up to 100 rounds. Each round advances the main looper by 10 ms and sleeps 20 ms, and
     * the loop stops as soon as interstitialAd is set. If it never gets set, the helper returns
     * after about three seconds without failing, and the caller's assertions decide.
     */
    private SplashScreen startSplash(Intent intent) {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, intent).setup().get();
        // SplashInitCoroutine runs on Dispatchers.IO and posts the SDK's result back to the main looper.
        for (int i = 0; i < 100 && AppState.interstitialAd == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return splash;
    }

    @Test
    public void startUpAppliesTheRemoteConfigAndPreloadsTheInterstitial() {
        // Server values are strings. The test expects "7" and "4" to become the ints
        // adIntervalMinutes and reviewEvery.
        Properties server = new Properties();
        server.setProperty("enable_ad", "true");
        server.setProperty("ad_interval", "7");
        server.setProperty("ask_review", "4");
        FirebaseRemoteConfig.setServerValues(server);

        // Taken before the splash starts, so it bounds the seeded time from below.
        long before = System.currentTimeMillis();
        startSplash(null);

        assertTrue(AppState.adsReady);
        assertTrue(AppState.adsEnabled);
        assertEquals(7, AppState.adIntervalMinutes);
        assertEquals(4, AppState.reviewEvery);
        assertNotNull(AppState.interstitialAd);
        // No ad shown yet: the last-ad time is seeded so that the interval counts as elapsed.
        long seeded = app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE)
                .getLong("example.colorpalette.last.ad.showed.at", 0L);
        // Seeded must lie at least 7 minutes in the past, but no more than 7 minutes before the
        // test began. For example, with before = 1,000,000 ms it must fall between 580,000 and now
        // − 420,000.
        assertTrue(seeded <= System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(7));
        assertTrue(seeded >= before - TimeUnit.MINUTES.toMillis(7));
    }

    @Test
    public void anInterstitialThatIsNotReadyIsLoadedInsteadOfShown() {
        // An interval of 0 means elapsed time cannot hold the ad back, so the only reason not to
        // show it is that it is not ready.
        FirebaseRemoteConfig.setServerValues(new Properties() {{
            setProperty("enable_ad", "true");
            setProperty("ad_interval", "0");
        }});
        startSplash(null);
        shadowOf(Looper.getMainLooper()).idle();
        // The log is cleared so that only what showInterstitialAd causes is counted.
        ShadowLog.clear();

        PaletteUtilsKt.showInterstitialAd(app);
        shadowOf(Looper.getMainLooper()).idle();

        // The stand-in never fills, and its AdListener(4) hears of the failed load.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("AdListener");
        // Exactly one AdListener entry is expected, and its message must contain "204".
        assertEquals(1, logs.size());
        assertTrue(logs.get(0).msg.contains("204"));
    }

    /**
     * The gcm.n.* keys make up the notification part of the message. withData adds the data keys
     * title, description and ctaText, which end up on the intent.
     */
    private static Bundle push(boolean withData) {
        Bundle bundle = new Bundle();
        bundle.putString("gcm.n.e", "1");
        bundle.putString("gcm.n.title", "New palettes");
        bundle.putString("gcm.n.body", "Twenty new swatches.");
        if (withData) {
            bundle.putString("title", "New palettes");
            bundle.putString("description", "2.0");
            bundle.putString("ctaText", "Twenty new swatches.");
        }
        return bundle;
    }

    @Test
    public void aPushWithDataPostsANotificationThatOpensTheSplash() {
        // Granted here because the next test shows that without this permission nothing is posted.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        MessagingService service = Robolectric.setupService(MessagingService.class);
        service.onMessageReceived(new RemoteMessage(push(true)));

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        // The channel id and the channel name both come from string resources, so the channel must
        // exist on the manager by the time the notification is posted.
        assertEquals(app.getString(R.string.not), notification.getChannelId());
        assertEquals(app.getString(R.string.sub_not), manager.getNotificationChannel(app.getString(R.string.not)).getName().toString());
        assertEquals("New palettes", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Twenty new swatches.", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(R.drawable.colour_black, notification.getSmallIcon().getResId());

        // The content PendingIntent must open SplashScreen and carry the data key description
        // ("2.0") through.
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashScreen.class.getName(), opened.getComponent().getClassName());
        assertEquals("2.0", opened.getStringExtra("description"));
    }

    @Test
    public void withoutThePermissionNoNotificationIsPosted() {
        // With the permission denied, even a push that carries a notification part must post
        // nothing.
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS);
        MessagingService service = Robolectric.setupService(MessagingService.class);
        service.onMessageReceived(new RemoteMessage(push(false)));

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(manager).getAllNotifications().size());
    }

    @Test
    public void splashPassesThePushExtrasToHomeAsAnAnnouncement() {
        Intent fromPush = new Intent(app, SplashScreen.class)
                .putExtra("title", "New palettes").putExtra("description", "2.0").putExtra("ctaText", "Twenty new swatches.");
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, fromPush).setup().get();
        // A second of simulated time on the main looper lets the splash's delayed move to
        // HomeScreen run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));

        Intent home = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeScreen.class.getName(), home.getComponent().getClassName());
        // Fields are mapped from extras: title to title, description to version, and ctaText to
        // body.
        Announcement announcement = (Announcement) home.getSerializableExtra("announcement");
        assertEquals("New palettes", announcement.title);
        assertEquals("2.0", announcement.version);
        assertEquals("Twenty new swatches.", announcement.body);
        assertTrue(splash.isFinishing());
    }
}
