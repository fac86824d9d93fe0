/*
 * Shows a centered logo loaded from assets on a black background for three seconds, then launches
 * the game activity by class name and finishes itself. onCreate builds the view through initView,
 * which loads and scales the logo via getFitBitmap, getBitmap, getScale and getScaleBitmap. If no
 * logo can be loaded, the game starts at once. The scaled bitmap is held in mBitmap, replaced on
 * configuration changes and recycled in onDestroy, which also cancels a pending start.
 */
package com.dm.PowerPool;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;

public class SplashActivity extends Activity {
    /**
     * Pixels taken off the screen width in landscape so the logo keeps a margin at the sides.
     */
    private static final int PIC_SHOW_WIDTH_PADING = 40;

    /**
     * Set in onCreate and cleared in onDestroy only if it still points at this activity, so a
     * newer instance is not unset by an older one.
     */
    private static SplashActivity instance = null;

    /**
     * The scaled logo currently shown; it is recycled before being replaced and on destroy.
     */
    private Bitmap mBitmap;

    private ImageView logoView;

    /**
     * Kept so onDestroy can remove the same Runnable from the view's message queue.
     */
    private Runnable startGameTask;

    /**
     * Returns null if the asset cannot be opened or decoded; any Throwable is swallowed.
     */
    private Bitmap getBitmap(String assetName) {
        Bitmap bitmap = null;
        InputStream input = null;
        try {
            input = getAssets().open(assetName);
            bitmap = BitmapFactory.decodeStream(input);
        } catch (Throwable e) {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException closeError) {
                }
            }
        }
        // Closes the stream whether or not decoding succeeded.
        if (input != null) {
            try {
                input.close();
            } catch (IOException closeError) {
            }
        }
        return bitmap;
    }

    /**
     * Loads logo.png and scales it for the current orientation; getScaleBitmap recycles the
     * unscaled bitmap unless the scale is exactly 1.
     */
    private Bitmap getFitBitmap() {
        Bitmap logo = getBitmap("logo.png");
        if (logo != null) {
            logo = getScaleBitmap(logo, getScale(logo));
        }
        return logo;
    }

    // Landscape: fit to half the screen height, but keep within the screen width minus padding.
    // Portrait: fit to 57% of the screen width.
    private float getScale(Bitmap logo) {
        int screenHeight = getScreenHeight(this);
        int screenWidth = getScreenWidth(this);
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // E.g. 1920x1080 screen, 400x200 logo: 540 / 200 = 2.7;
            // the scaled width 1080 fits in 1880, so 2.7 is kept.
            float scale = (float) (screenHeight * 0.5D) / logo.getHeight();
            // E.g. 1920x1080 screen with a 1000x200 logo: 540 / 200 = 2.7 gives a width of 2700,
            // which exceeds 1880, so the scale becomes 1880 / 1000 = 1.88.
            if ((int) (scale * logo.getWidth()) > screenWidth - PIC_SHOW_WIDTH_PADING) {
                return (float) (screenWidth - PIC_SHOW_WIDTH_PADING) / logo.getWidth();
            }
            return scale;
        }
        // E.g. 1080-wide portrait screen with a 400-wide logo: 1080 * 0.57 = 615.6, and 615.6 /
        // 400 = 1.539.
        return (float) (screenWidth * 0.57D) / logo.getWidth();
    }

    /**
     * Both size getters read the default display in pixels and are used by getScale.
     */
    public static int getScreenHeight(Activity activity) {
        return activity.getWindowManager().getDefaultDisplay().getHeight();
    }

    public static int getScreenWidth(Activity activity) {
        return activity.getWindowManager().getDefaultDisplay().getWidth();
    }

    /**
     * Returns false when the logo cannot be loaded and leaves the content view unset; onCreate
     * then starts the game without a delay.
     */
    private boolean initView() {
        this.mBitmap = getFitBitmap();
        if (this.mBitmap != null) {
            this.logoView = new ImageView(this);
            // With WRAP_CONTENT the view takes the bitmap's own size, so FIT_XY does not distort
            // it.
            this.logoView.setScaleType(ImageView.ScaleType.FIT_XY);
            this.logoView.setImageBitmap(this.mBitmap);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER;
            FrameLayout frameLayout = new FrameLayout(this);
            frameLayout.addView(this.logoView, layoutParams);
            setContentView(frameLayout);
        }
        return this.mBitmap != null;
    }

    /**
     * If startActivity throws, for example because the class is not declared, a long toast is
     * shown and the splash stays open.
     */
    private void startGame() {
        try {
            Intent intent = new Intent();
            intent.setClassName(this, "com.dm.PowerPool.PowerPool");
            startActivity(intent);
            finish();
            return;
        } catch (Exception e) {
            Toast.makeText(this, "启动游戏失败，检查游戏启动类配置", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * A scale of exactly 1 returns the same bitmap, which is not recycled; otherwise the input is
     * recycled and a new bitmap is returned.
     */
    public Bitmap getScaleBitmap(Bitmap bitmap, double scale) {
        if (scale == 1.0D)
            return bitmap;
        return getScaleBitmap(bitmap, bitmap.getWidth() * scale, bitmap.getHeight() * scale);
    }

    public Bitmap getScaleBitmap(Bitmap bitmap, double dstWidth, double dstHeight) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        double scaleWidth = dstWidth / width;
        double scaleHeight = dstHeight / height;
        // Takes the smaller ratio so the aspect ratio is kept; coming from the single-scale
        // overload, both ratios equal that scale.
        double scale = Math.min(scaleWidth, scaleHeight);
        Matrix matrix = new Matrix();
        matrix.postScale((float) scale, (float) scale);
        Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        // The source is recycled after copying, so callers must not use the bitmap they passed in
        // afterwards.
        if ((bitmap != null) && (!bitmap.isRecycled()))
            bitmap.recycle();
        return scaledBitmap;
    }

    /**
     * Recycles the old logo, builds a new one for the new orientation and hands it to the view.
     */
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (this.mBitmap != null)
            this.mBitmap.recycle();
        this.mBitmap = getFitBitmap();
        if ((this.mBitmap != null) && (this.logoView != null))
            this.logoView.setImageBitmap(this.mBitmap);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Black behind the logo.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        instance = this;
        if (initView()) {
            // The start is posted through the logo view; onDestroy removes it, so leaving the
            // splash early starts no game.
            this.startGameTask = new Runnable() {
                public void run() {
                    SplashActivity.this.startGame();
                }
            };
            // 3000 ms is the three-second splash.
            this.logoView.postDelayed(this.startGameTask, 3000L);
            return;
        }
        startGame();
    }

    /**
     * Cancels a pending game start and frees the logo pixels; the view must not draw them after
     * this.
     */
    protected void onDestroy() {
        super.onDestroy();
        if (this.logoView != null)
            this.logoView.removeCallbacks(this.startGameTask);
        if (this.mBitmap != null)
            this.mBitmap.recycle();
        if (instance == this)
            instance = null;
    }

    /**
     * Returns the live splash activity, or null before onCreate and after it is destroyed.
     */
    public static SplashActivity get_instance()
    {
        return instance;
    }
}
