/*
 * Starts the app as the launcher does. The test asks the package manager for the launch intent and
 * runs SplashScreen from it, lets the splash delay pass on the main looper, then runs HomeScreen
 * from the intent the splash recorded and checks the first row of its palette list.
 */
package com.blogspot.calvotro.colorpalette;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.blogspot.calvotro.colorpalette.activities.HomeScreen;
import com.blogspot.calvotro.colorpalette.activities.SplashScreen;
import com.google.firebase.provider.FirebaseInitProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Issue 2: the app started as a user starts it: SplashScreen from the launcher intent, then HomeScreen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherStartsSplashThenHomeWithTheRedPalette() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The platform starts the manifest's providers before any activity; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(FirebaseInitProvider.class, app.getPackageName() + ".firebaseinitprovider");
        // The launch intent comes from the manifest's launcher entry, so this fails if
        // SplashScreen stops being the launcher activity.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashScreen.class.getName(), launch.getComponent().getClassName());

        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, launch).setup().get();
        assertNotNull(splash.findViewById(R.id.splash_screen_root));
        assertNotNull(splash.findViewById(R.id.logo_splash));

        // One second of looper time is enough for the splash to start HomeScreen. Robolectric only
        // records that start, so the test must build HomeScreen itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeScreen.class.getName(), next.getComponent().getClassName());

        // HomeScreen is built from the recorded intent, so any extras the splash put on it reach
        // it.
        HomeScreen home = Robolectric.buildActivity(HomeScreen.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rv = home.findViewById(R.id.rvPalette);
        // The list holds 14 shades. The first row is labelled 50 with hex #FFEBEE, and its card is
        // that same colour.
        assertEquals(14, rv.getAdapter().getItemCount());
        RecyclerView.ViewHolder first = rv.findViewHolderForAdapterPosition(0);
        assertEquals("50", ((TextView) first.itemView.findViewById(R.id.txtPalette)).getText().toString());
        assertEquals("#FFEBEE", ((TextView) first.itemView.findViewById(R.id.txtPScheme)).getText().toString());
        assertEquals(Color.parseColor("#FFEBEE"),
                ((CardView) first.itemView.findViewById(R.id.ff_cardview_palette)).getCardBackgroundColor().getDefaultColor());
        // The last toast shown reads RED.
        assertEquals("RED", ShadowToast.getTextOfLatestToast());
    }
}
