package com.dm.PowerPool;

import static org.junit.Assert.assertEquals;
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

import java.time.Duration;

import welnevia.cc.tip06;

/** The start: the app and its two launcher entries, as the system starts them. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /** Starts the launcher entry of this package with the given class, as a launcher would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T launch(String className) throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        for (ResolveInfo info : RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0)) {
            if (info.activityInfo.name.equals(className)) {
                Intent intent = new Intent(main).setClassName(info.activityInfo.packageName, className);
                Class<T> type = (Class<T>) Class.forName(className);
                return Robolectric.buildActivity(type, intent).setup().get();
            }
        }
        throw new AssertionError("no launcher entry " + className);
    }

    @Test
    public void appStartHandsXiaomiIdAndKeyToInit() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof app);
        assertEquals("YOUR_MI_APP_ID", MiCommplatform.getAppInfo().getAppId());
        assertEquals("YOUR_MI_APP_KEY", MiCommplatform.getAppInfo().getAppKey());
    }

    @Test
    public void splashShowsLogoThenStartsGame() throws Exception {
        SplashActivity splash = launch("com.dm.PowerPool.SplashActivity");
        ViewGroup frame = splash.findViewById(android.R.id.content);
        ImageView logo = (ImageView) ((ViewGroup) frame.getChildAt(0)).getChildAt(0);
        // portrait: 57 % of the 320 px screen width
        assertEquals(182, logo.getDrawable().getIntrinsicWidth());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent started = shadowOf(splash).getNextStartedActivity();
        assertEquals(PowerPool.class.getName(), started.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void rewardScreenOnFirstRunAddsTenPoints() throws Exception {
        welnevia.cc.main reward = launch("welnevia.cc.main");
        ViewGroup content = reward.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof tip06);
        assertEquals(10, PreferenceManager.getDefaultSharedPreferences(reward).getInt("mypoint", 0));
    }
}
