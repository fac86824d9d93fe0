/*
 * Drives FloatView2 through its whole life in one Robolectric activity. The test creates the
 * button, takes it as the newest view in the window manager, checks its scaled position and width,
 * taps it, hides and shows it, and finally removes it.
 */
package com.dm.PowerPool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

/** The float close button on a 320x470 screen, placed from a 1920x1080 design. */
@RunWith(RobolectricTestRunner.class)
public class FloatView2Test {

    @Test
    public void floatButtonIsPlacedTappedHiddenAndRemoved() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-element array lets the lambda count clicks, because captured locals must be
        // effectively final.
        int[] clicks = {0};
        FloatView2 floatView = new FloatView2(activity, () -> clicks[0]++);
        floatView.createFloatView(192, 960, 540);

        ShadowWindowManagerImpl windows = (ShadowWindowManagerImpl) shadowOf(
                (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE));
        List<View> views = windows.getViews();
        // The button is taken as the last view in the window manager, because createFloatView has
        // just added it.
        View button = views.get(views.size() - 1);
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) button.getLayoutParams();
        // The expected values are the design numbers scaled to this screen: 960*320/1920 = 160,
        // 540*470/1080 = 235, and 192*320/1920 = 32.
        assertEquals(160, params.x);
        assertEquals(235, params.y);
        assertEquals(32, params.width);

        // A DOWN followed by an UP at the same point must add up to exactly one counted click.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        assertEquals(1, clicks[0]);

        floatView.hideFloatView(activity);
        // The main looper is idled before each visibility check, because the test expects hide and
        // show to post their change there.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, button.getVisibility());
        floatView.showFloatView(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, button.getVisibility());

        floatView.removeFloatView();
        // Removal takes effect without idling the looper.
        assertFalse(windows.getViews().contains(button));
    }
}
