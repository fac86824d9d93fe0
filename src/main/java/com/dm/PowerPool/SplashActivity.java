package com.dm.PowerPool;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;

/**
 * Shows assets/logo.png centered on black, then after 3 s starts com.dm.PowerPool.PowerPool and
 * finishes; when the logo cannot be loaded the game starts at once.
 */
public class SplashActivity extends Activity {
    private static final int PIC_SHOW_WIDTH_PADING = 40;

    private static SplashActivity instance = null;

    private Bitmap mBitmap;

    private ImageView logoView;

    private Runnable startGameTask;

    /**
     * Returns null when the asset cannot be opened or decoded; errors from closing the stream are
     * ignored.
     */
    private Bitmap getBitmap(String paramString) {
        Bitmap localBitmap = null;
        InputStream localInputStream = null;
        try {
            localInputStream = getAssets().open(paramString);
            localBitmap = BitmapFactory.decodeStream(localInputStream);
            if (localInputStream == null) {
                return localBitmap;
            }
        } catch (Throwable localThrowable) {
            if (localInputStream != null) {
                try {
                    localInputStream.close();
                } catch (IOException localIOException2) {
                }
            }
        }
        if (localInputStream != null) {
            try {
                localInputStream.close();
            } catch (IOException localIOException1) {
            }
        }
        return localBitmap;
    }

    /**
     * Null when logo.png is missing; otherwise the decoded original is recycled by getScaleBitmap
     * unless the scale is exactly 1.
     */
    private Bitmap getFitBitmap() {
        Bitmap localBitmap2 = getBitmap("logo.png");
        Bitmap localBitmap1 = localBitmap2;
        if (localBitmap2 != null) {
            localBitmap1 = getScaleBitmap(localBitmap2, getScale(localBitmap2));
        }
        return localBitmap1;
    }

    // Landscape: fit to half the screen height, but keep within the screen width minus padding.
    // Portrait: fit to 57% of the screen width.
    private float getScale(Bitmap paramBitmap) {
        int i = getScreenHeight(this);
        int j = getScreenWidth(this);
        if (getResources().getConfiguration().orientation == 2) {
            // Orientation 2 is landscape. E.g. 1920x1080 screen, 400x200 logo: 540 / 200 = 2.7;
            // the scaled width 1080 fits in 1880, so 2.7 is kept.
            float f = (float) (i * 0.5D) / paramBitmap.getHeight();
            if ((int) (f * paramBitmap.getWidth()) > j - 40) {
                return (float) (j - 40) / paramBitmap.getWidth();
            }
            return f;
        }
        // E.g. 1080 px wide, 400 px logo: 1080 * 0.57 / 400 = 1.539.
        return (float) (j * 0.57D) / paramBitmap.getWidth();
    }

    public static int getScreenHeight(Activity paramActivity) {
        return paramActivity.getWindowManager().getDefaultDisplay().getHeight();
    }

    public static int getScreenWidth(Activity paramActivity) {
        return paramActivity.getWindowManager().getDefaultDisplay().getWidth();
    }

    /**
     * Returns false and sets no content view when there is no logo; logoView is non-null only when
     * this returns true, which onCreate relies on.
     */
    private boolean initView() {
        this.mBitmap = getFitBitmap();
        if (this.mBitmap != null) {
            this.logoView = new ImageView(this);
            // With WRAP_CONTENT the view takes the bitmap's own size, so FIT_XY does not distort
            // it; gravity 17 centers it.
            this.logoView.setScaleType(ImageView.ScaleType.FIT_XY);
            this.logoView.setImageBitmap(this.mBitmap);
            FrameLayout.LayoutParams localLayoutParams = new FrameLayout.LayoutParams(-2, -2);
            localLayoutParams.gravity = 17;
            FrameLayout localFrameLayout = new FrameLayout(this);
            localFrameLayout.addView(this.logoView, localLayoutParams);
            setContentView(localFrameLayout);
        }
        return this.mBitmap != null;
    }

    /**
     * finish() runs only after startActivity succeeds; if the launch throws, the splash stays open
     * and a toast is shown.
     */
    private void startGame() {
        try {
            Intent localIntent = new Intent();
            localIntent.setClassName(this, "com.dm.PowerPool.PowerPool");
            startActivity(localIntent);
            finish();
            return;
        } catch (Exception localException) {
            Toast.makeText(this, "启动游戏失败，检查游戏启动类配置", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * At exactly 1.0 the same bitmap is returned and stays usable; any other scale recycles the
     * argument.
     */
    public Bitmap getScaleBitmap(Bitmap paramBitmap, double paramDouble) {
        if (paramDouble == 1.0D)
            return paramBitmap;
        return getScaleBitmap(paramBitmap, paramBitmap.getWidth() * paramDouble, paramBitmap.getHeight() * paramDouble);
    }

    /**
     * Keeps the aspect ratio by using the smaller ratio: 400x200 to 800x300 gives min(2, 1.5) =
     * 1.5, so 600x300. The source bitmap is recycled, so callers must not use it afterwards.
     */
    public Bitmap getScaleBitmap(Bitmap bitmap, double dstWidth, double dstHeight) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        double scaleWidth = dstWidth / width;
        double scaleHeight = dstHeight / height;
        double scale = Math.min(scaleWidth, scaleHeight);
        Matrix matrix = new Matrix();
        matrix.postScale((float) scale, (float) scale);
        Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        if ((bitmap != null) && (!bitmap.isRecycled()))
            bitmap.recycle();
        return scaledBitmap;
    }

    /**
     * The logo is rebuilt for the new screen size so that getScale picks the landscape or portrait
     * rule again.
     */
    public void onConfigurationChanged(Configuration paramConfiguration) {
        super.onConfigurationChanged(paramConfiguration);
        if (this.mBitmap != null)
            this.mBitmap.recycle();
        this.mBitmap = getFitBitmap();
        if ((this.mBitmap != null) && (this.logoView != null))
            this.logoView.setImageBitmap(this.mBitmap);
    }

    protected void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        // Opaque black (0xFF000000) behind the logo.
        getWindow().setBackgroundDrawable(new ColorDrawable(-16777216));
        instance = this;
        if (initView()) {
            // The start is posted through the logo view; onDestroy removes it, so leaving the
            // splash early starts no game.
            this.startGameTask = new Runnable() {
                public void run() {
                    SplashActivity.this.startGame();
                }
            };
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

    public static SplashActivity get_instance()
    {
        return instance;
    }
}
