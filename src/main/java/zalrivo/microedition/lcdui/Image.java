/*
 * Wraps a decoded Android bitmap read from the app assets, and fails with IOException when the
 * asset is missing or can't be decoded.
 */
package zalrivo.microedition.lcdui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import zalrivo.lib.android.common.AndroidLoadAsset;

public class Image {
    public Bitmap bmp;

    private Image(Bitmap bmp) {
        this.bmp = bmp;
    }

    /** Loads an image from the assets, "/a.png" from asset "a.png". */
    public static Image createImage(String name) throws IOException {
        InputStream in = AndroidLoadAsset.getInputStreamFromAsset(name);
        if (in == null) {
            throw new IOException("no asset " + name);
        }
        Bitmap bmp;
        try {
            bmp = BitmapFactory.decodeStream(in);
        } finally {
            // The stream is closed even when decoding throws.
            in.close();
        }
        // BitmapFactory.decodeStream returns null instead of throwing on data it can't decode, so
        // that case is turned into an IOException here.
        if (bmp == null) {
            throw new IOException("not an image: " + name);
        }
        return new Image(bmp);
    }

    public int getWidth() {
        return bmp.getWidth();
    }

    public int getHeight() {
        return bmp.getHeight();
    }
}
