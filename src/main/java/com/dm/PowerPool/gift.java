/*
 * Builds an overlay over an activity's content with two offer images and a close button, all
 * placed at the top-right corner and hidden at first. show_gift reveals the first offer and
 * show_exit the second, each together with the close button, and close_gift hides everything.
 * Tapping an offer hides the overlay and calls buyKeys on PowerPool.actInstance with 5 or 6.
 * Tapping close hides it and calls close_pressed. Every view change runs on the UI thread, and the
 * views are static, so each new gift replaces the views that the show and close methods act on.
 */
package com.dm.PowerPool;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.taltarex.hljjtq.mi.R;

public class gift {
    private Activity act = null;
    private static RelativeLayout bannerShowArea;
    static ImageView img3;
    static ImageView img4;
    static ImageView img_close;

    /**
     * Views are created through runOnUiThread, which runs at once on the UI thread and queues
     * otherwise; later show and close calls go through the same queue, so they find the views
     * already built.
     */
    public gift(Activity context) {
        act = context;
        add_view();
    }

    private void add_view() {
        add_base();
    }

    private void add_base() {
        Resources res = act.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        // Declared final so the UI-thread Runnable can read them; they are the full display size
        // in pixels.
        final float screen_width= dm.widthPixels;
        final float screen_height = dm.heightPixels;
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            	bannerShowArea = new RelativeLayout(act.getApplicationContext());
                // Added on top of the existing content view, not in place of it.
                act.addContentView(bannerShowArea, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                RelativeLayout.LayoutParams sendLp3 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Both images share these params.
                sendLp3.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
                sendLp3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                img3 = new ImageView(act);
                Bitmap mBitmap3 = BitmapFactory.decodeResource(act.getResources(), R.drawable.gif);
                // The offer image is stretched to the full screen size, whatever its own aspect
                // ratio.
                mBitmap3 = zoomImage(mBitmap3, screen_width, screen_height);
                img3.setImageBitmap(mBitmap3);
                img3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {                        
                        close_gift();
                        PowerPool.actInstance.buyKeys(5);
                    }
                });

                img4 = new ImageView(act);
                Bitmap mBitmap4 = BitmapFactory.decodeResource(act.getResources(), R.drawable.ext_gif);
                mBitmap4 = zoomImage(mBitmap4, screen_width, screen_height);
                img4.setImageBitmap(mBitmap4);
                img4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {                        
                        close_gift();
                        PowerPool.actInstance.buyKeys(6);
                    }
                });


                RelativeLayout.LayoutParams sendLp_cancle = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                sendLp_cancle.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
                sendLp_cancle.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);


                img_close = new ImageView(act);
                Bitmap mBitmap_cancle = BitmapFactory.decodeResource(act.getResources(), R.drawable.img_close);
                // sized relative to a 1920x1080 design resolution
                mBitmap_cancle = zoomImage(mBitmap_cancle,  501 * screen_width / 1920, 370 * screen_height / 1080);
                // E.g. on a 1280x720 screen the close button becomes about 334 by 247 pixels
                // (501*1280/1920 and 370*720/1080).
                img_close.setImageBitmap(mBitmap_cancle);
                img_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {                        
                        close_gift();
                        PowerPool.actInstance.close_pressed();
                    }
                });

                // Added in this order, so the close button is drawn above whichever offer image is
                // showing in the same corner.
                bannerShowArea.addView(img3, sendLp3);
                bannerShowArea.addView(img4, sendLp3);
                bannerShowArea.addView(img_close, sendLp_cancle);

                // img_close stays VISIBLE here; the hidden container keeps it from showing.
                img3.setVisibility(View.GONE);
                img4.setVisibility(View.GONE);
                bannerShowArea.setVisibility(View.GONE);
            }
        });
    }

    public void show_gift() {
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The container must be shown as well as the images, because close_gift hides
                // both.
                bannerShowArea.setVisibility(View.VISIBLE);
                img3.setVisibility(View.VISIBLE);
                img_close.setVisibility(View.VISIBLE);
            }
        });
    }

    public void show_exit() {
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                bannerShowArea.setVisibility(View.VISIBLE);
                img4.setVisibility(View.VISIBLE);
                img_close.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Hides all three images as well as the container, so the next show call reveals only its own
     * offer.
     */
    public void close_gift() {
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                bannerShowArea.setVisibility(View.GONE);
                img3.setVisibility(View.GONE);
                img4.setVisibility(View.GONE);
                img_close.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Scales each axis on its own to exactly newWidth by newHeight, so the aspect ratio can
     * change; e.g. 960x540 to 1920x1080 gives scales of 2 and 2. The source bitmap is not
     * recycled.
     */
    private static Bitmap zoomImage(Bitmap bgimage, double newWidth,
                                    double newHeight) {
        // 获取这个图片的宽和高
        float width = bgimage.getWidth();
        float height = bgimage.getHeight();
        // 创建操作图片用的matrix对象
        Matrix matrix = new Matrix();
        // 计算宽高缩放率
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        // 缩放图片动作
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap bitmap = Bitmap.createBitmap(bgimage, 0, 0, (int) width,
                (int) height, matrix, true);
        return bitmap;
    }
}
