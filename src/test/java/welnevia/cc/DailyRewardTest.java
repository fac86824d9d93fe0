/*
 * Starts the main activity under Robolectric with native graphics and checks, through the NODE
 * view it puts first in the content frame, which screen a start shows, the points and time it
 * keeps in default SharedPreferences, and what a tap, Back or destruction does. All starts in one
 * test share those preferences, so each start sees what the earlier ones stored.
 */
package welnevia.cc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.dm.PowerPool.PowerPool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.IOException;
import java.util.Map;
import java.util.Set;

import zalrivo.microedition.lcdui.Image;

/** The daily-reward screen as the manifest starts it, drawn and tapped through the J2ME layer. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DailyRewardTest {
    private static final long HOUR = 3600 * 1000L;

    /**
     * setup() runs create, start and resume and makes the activity visible, so the screen view
     * exists when this returns.
     */
    private static main start() {
        return Robolectric.buildActivity(main.class).setup().get();
    }

    /**
     * The cast throws ClassCastException, failing the test, when the content frame's first child
     * is not a NODE.
     */
    private static NODE screen(main reward) {
        return (NODE) ((ViewGroup) reward.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    private static void assertOpensGame(main reward) {
        // getNextStartedActivity() gives null when nothing was started, so a missing launch fails
        // here with a NullPointerException.
        assertEquals(PowerPool.class.getName(),
                shadowOf(reward).getNextStartedActivity().getComponent().getClassName());
        assertTrue(reward.isFinishing());
    }

    @Test
    public void rewardAtMostOncePerDay() {
        assertTrue(screen(start()) instanceof tip06);
        assertEquals(10, prefs().getInt("mypoint", 0));
        assertTrue(prefs().getLong("last_time", 0) > 0);

        assertTrue(screen(start()) instanceof tip07);
        assertEquals(10, prefs().getInt("mypoint", 0));

        // Moving last_time 25 hours back makes the stored reward older than a day, so the next
        // start grants again: 10 + 10 = 20.
        prefs().edit().putLong("last_time", System.currentTimeMillis() - 25 * HOUR).commit();
        assertTrue(screen(start()) instanceof tip06);
        assertEquals(20, prefs().getInt("mypoint", 0));
    }

    @Test
    public void tapOnImageOpensGame() {
        main reward = start();
        tip06 canvas = (tip06) screen(reward);
        canvas.draw(new Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888)));
        canvas.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 160, 235, 0));
        assertOpensGame(reward);
    }

    @Test
    public void backOpensGame() {
        main reward = start();
        reward.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertOpensGame(reward);
    }

    @Test
    public void leavingOrDestroyingStopsRenderThread() throws Exception {
        // tip06 left with Back, then tip07 destroyed as a rotation destroys it
        for (boolean back : new boolean[] {true, false}) {
            // The snapshot is taken before the activity is built, so a thread found later that is
            // not in it was started by this start.
            Set<Thread> before = Thread.getAllStackTraces().keySet();
            ActivityController<main> controller = Robolectric.buildActivity(main.class).setup();
            Thread render = newRenderThread(before);
            if (back) {
                controller.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            }
            controller.pause().stop().destroy();
            render.join(2000);
            assertFalse(render.isAlive());
        }
    }

    /**
     * Polls up to 200 times, 10 ms apart (about two seconds), for a thread absent from before with
     * a stack frame of a class starting with welnevia.cc.tip; returns the first found, else fails
     * with AssertionError.
     */
    private static Thread newRenderThread(Set<Thread> before) throws InterruptedException {
        for (int tries = 0; tries < 200; tries++) {
            for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
                for (StackTraceElement frame : thread.getValue()) {
                    if (!before.contains(thread.getKey()) && frame.getClassName().startsWith("welnevia.cc.tip")) {
                        return thread.getKey();
                    }
                }
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no render thread");
    }

    @Test
    public void paintZoomsImageIntoScaledRectangle() {
        tip06 canvas = (tip06) screen(start());
        // from the 800x480 design at 1.68x: (476 + 1) px wide, (285 + 1) high, about 160 x 240 here
        canvas.set_size(160, 240);
        Bitmap drawn = Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888);
        canvas.draw(new Canvas(drawn));
        // The image's colour fills the 160 x 240 rectangle from the origin; right of it at (165,
        // 5) and below it at (5, 245) the new bitmap keeps its initial 0.
        assertEquals(0xFF2E7D32, drawn.getPixel(5, 5));
        assertEquals(0xFF2E7D32, drawn.getPixel(155, 235));
        assertEquals(0, drawn.getPixel(165, 5));
        assertEquals(0, drawn.getPixel(5, 245));
    }

    @Test
    public void missingImageThrows() {
        start();
        // A resource that does not exist makes createImage throw IOException rather than give
        // null.
        assertThrows(IOException.class, () -> Image.createImage("/bin/Data/none"));
    }
}
