/*
 * Starts the app's launcher activities the way a launcher does, finding each one by the MAIN
 * action and LAUNCHER category in this package's manifest. It then checks the application's SDK
 * setup, the splash logo's size in each orientation, the timed hand-off from splash to game, and
 * the reward screen's first-run points.
 */
package com.dm.PowerPool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.xiaomi.gamecenter.sdk.MiCommplatform;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import welnevia.cc.tip06;

/** The start: the app and its two launcher entries, as the system starts them. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /** Starts the launcher entry of this package with the given class, as a launcher would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> ActivityController<T> launch(String className) throws Exception {
        // Resolving through the package manager fails the test when the class isn't declared as a
        // launcher entry, which building the activity directly would not catch.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        for (ResolveInfo info : RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0)) {
            if (info.activityInfo.name.equals(className)) {
                // Copying main keeps the MAIN action and LAUNCHER category on the intent the
                // activity receives.
                Intent intent = new Intent(main).setClassName(info.activityInfo.packageName, className);
                // The unchecked cast holds only if the caller's T matches className.
                Class<T> type = (Class<T>) Class.forName(className);
                return Robolectric.buildActivity(type, intent).setup();
            }
        }
        throw new AssertionError("no launcher entry " + className);
    }

    @Test
    public void appStartHandsXiaomiIdAndKeyToInit() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof app);
        // No activity is started in this test, so the id and key must come from the application's
        // own startup.
        assertEquals("YOUR_MI_APP_ID", MiCommplatform.getAppInfo().getAppId());
        assertEquals("YOUR_MI_APP_KEY", MiCommplatform.getAppInfo().getAppKey());
    }

    @Test
    public void splashShowsLogoThenStartsGame() throws Exception {
        SplashActivity splash = LaunchTest.<SplashActivity>launch("com.dm.PowerPool.SplashActivity").get();
        // portrait: 57 % of the 320 px screen width
        assertEquals(182, logo(splash).getDrawable().getIntrinsicWidth());

        // 2999 ms starts nothing and one more millisecond does, so the hand-off happens at exactly
        // 3000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2999));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        Intent started = shadowOf(splash).getNextStartedActivity();
        assertEquals(PowerPool.class.getName(), started.getComponent().getClassName());
        // The splash finishes itself once it starts the game.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashLeftWithBackStartsNoGame() throws Exception {
        ActivityController<SplashActivity> controller = launch("com.dm.PowerPool.SplashActivity");
        // Back and destroy come before the delay ends, and idling the full 3 seconds afterwards
        // must still start no game.
        controller.get().onBackPressed();
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    private static ImageView logo(SplashActivity splash) {
        ViewGroup frame = splash.findViewById(android.R.id.content);
        // The content frame's first child is the splash layout and its first child is the logo, so
        // a change to that layout breaks these lookups.
        return (ImageView) ((ViewGroup) frame.getChildAt(0)).getChildAt(0);
    }

    @Test
    public void splashRotationRebuildsLogoForLandscape() throws Exception {
        ActivityController<SplashActivity> controller = launch("com.dm.PowerPool.SplashActivity");
        ImageView logo = logo(controller.get());
        // +land switches the qualifiers to landscape before the change is delivered to the running
        // activity.
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange(RuntimeEnvironment.getApplication().getResources().getConfiguration());
        // the same activity, landscape 470x320: half the height over the 100 px logo, 1.6
        assertSame(logo, logo(controller.get()));
        assertEquals(320, logo.getDrawable().getIntrinsicWidth());
    }

    @Test
    public void rewardScreenOnFirstRunAddsTenPoints() throws Exception {
        welnevia.cc.main reward = LaunchTest.<welnevia.cc.main>launch("welnevia.cc.main").get();
        ViewGroup content = reward.findViewById(android.R.id.content);
        // The reward screen shows tip06 as its first content view and stores 10 under mypoint in
        // the default preferences.
        assertTrue(content.getChildAt(0) instanceof tip06);
        assertEquals(10, PreferenceManager.getDefaultSharedPreferences(reward).getInt("mypoint", 0));
    }
}
