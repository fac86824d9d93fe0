/*
 * Shows a small, square, transparent overlay view inflated from a layout and reports taps on it
 * through the close_callback. createFloatView must run first, because it sets the window manager
 * and view fields. removeFloatView, hideFloatView and showFloatView check those fields for null. A
 * touch listener decides on each release whether the gesture counts as a click. removeFloatView
 * clears both fields, so hiding and showing do nothing until the view is created again.
 */
package com.dm.PowerPool;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.taltarex.hljjtq.mi.R;

public class FloatView2 {
    private Context context;
    private WindowManager windowManager;
    private View view;
    private close_callback callback;

    public FloatView2(Context c, close_callback cb) {
        this.callback = cb;
        this.context = c;
    }

    // Size and position are given for a 1920x1080 layout and scaled to the screen.
    public void createFloatView(float width, float x, float y) {
        windowManager = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE));
        view = LayoutInflater.from(context).inflate(R.layout.closeview, null);
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.type = WindowManager.LayoutParams.TYPE_BASE_APPLICATION;
        // Touches outside the view pass on to the windows behind it, and the view never takes key
        // focus.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        params.format = PixelFormat.TRANSLUCENT;
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        // The height reuses this value, so the view stays square. For example, width 100 on a
        // screen 1080 pixels wide gives 100*1080/1920 = 56.25, which is truncated to 56.
        float realWidth = width * screenWidth / 1920;
        params.width = (int) realWidth;
        params.height = (int) realWidth;
        params.gravity = Gravity.TOP | Gravity.LEFT;
        // Offsets are measured from the top-left corner because of the gravity set above. For
        // example, y 540 on a screen 2340 pixels high gives 540*2340/1080 = 1170.
        params.x = (int) (x * screenWidth / 1920);
        params.y = (int) (y * screenHeight / 1080);
        view.setBackgroundColor(Color.TRANSPARENT);
        view.setVisibility(View.VISIBLE);
        View.OnTouchListener onTouchListener = new View.OnTouchListener() {
            float lastX;
            float lastY;
            int oldOffsetX;
            int oldOffsetY;
            int tag = 0;//悬浮球 所需成员变量
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                final int action = event.getAction();
                float x = event.getX();
                float y = event.getY();
                // While tag is 0, the current window offset is recorded at each event and used as
                // the reference for the release check below.
                if (tag == 0) {
                    //记住上次的偏移量
                    oldOffsetX = params.x;
                    oldOffsetY = params.y;
                }
                if (action == MotionEvent.ACTION_DOWN) {
                    lastX = x;
                    lastY = y;
                } else if (action == MotionEvent.ACTION_UP) {
                    int newOffsetX = params.x;
                    int newOffsetY = params.y;
                    // A release counts as a click when each axis differs by at most 20 pixels. A
                    // difference of 20 and 5 is a click, while 21 on either axis is not.
                    if (Math.abs(oldOffsetX - newOffsetX) <= 20 && Math.abs(oldOffsetY - newOffsetY) <= 20) {
                        onFloatViewClick(clickListener);
                    } else {
                        tag = 0;
                    }
                }
                // Returning true consumes every event, so this view receives the rest of each
                // gesture.
                return true;
            }
        };
        view.setOnTouchListener(onTouchListener);
        windowManager.addView(view, params);
    }

    private View.OnClickListener clickListener;

    /**
     * The method stores the listener, notifies the callback, then attaches the listener for
     * standard clicks. The touch listener passes the current field, which is null until a caller
     * sets one.
     */
    public void onFloatViewClick(View.OnClickListener listener) {
        this.clickListener = listener;
        callback.click();
        view.setOnClickListener(listener);
    }

    public void removeFloatView() {
        if (windowManager != null) {
            if (view != null) {
                // The view is detached synchronously, and nulling both fields makes later remove,
                // hide and show calls do nothing.
                windowManager.removeViewImmediate(view);
                view = null;
                windowManager = null;
            }
        }
    }

    public void hideFloatView(final Activity act) {
        // The change is posted to the activity's UI thread, so the null and visibility checks run
        // when the task executes, not when the method is called.
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (windowManager != null && view != null && view.isShown()) {
                    view.setVisibility(View.GONE);
                }
            }
        });
    }

    public void showFloatView(final Activity act) {
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (windowManager != null && view != null && !view.isShown()) {
                    view.setVisibility(View.VISIBLE);
                }
            }
        });
    }

}
