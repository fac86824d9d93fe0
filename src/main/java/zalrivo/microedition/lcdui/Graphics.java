/*
 * Maps J2ME-style drawing onto an Android Canvas. Images are stretched into target rectangles and
 * can be rotated, and the clip is kept on the canvas save stack so a new clip can replace the old
 * one.
 */
package zalrivo.microedition.lcdui;

import android.graphics.Canvas;
import android.graphics.Rect;

/** J2ME drawing over an Android canvas. */
public class Graphics {
    private final Canvas canvas;
    private final int unclipped;

    public Graphics(Canvas canvas) {
        this.canvas = canvas;
        // This is the level to return to before clipping, because restoring to it pops this save
        // and everything pushed after it.
        this.unclipped = canvas.save();
    }

    /** Draws the whole image stretched into x, y, w, h. */
    public void drawZoomImage(Image img, int x, int y, int w, int h) {
        canvas.drawBitmap(img.bmp, null, new Rect(x, y, x + w, y + h), null);
    }

    /** Draws the image into x, y, w, h, turned by angle degrees about the rectangle's centre. */
    public void drawRoatImage(Image img, int x, int y, int w, int h, float angle) {
        canvas.save();
        // The pivot is the rectangle's centre, so x=10 and w=20 turn the image about x=20.
        canvas.rotate(angle, x + w / 2f, y + h / 2f);
        drawZoomImage(img, x, y, w, h);
        // Restoring keeps the rotation from reaching later draws.
        canvas.restore();
    }

    /** Replaces the clip with the rectangle x, y, w, h. */
    public void setClip(int x, int y, int w, int h) {
        // Unwinding first drops any earlier clip, so clips replace each other instead of
        // intersecting.
        canvas.restoreToCount(unclipped);
        canvas.save();
        canvas.clipRect(x, y, x + w, y + h);
    }
}
