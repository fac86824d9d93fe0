/*
 * Lets J2ME game code run as an Android View. Redraw requests become invalidations. Each frame
 * wraps that frame's canvas in a fresh Graphics and hands it to paint. Raw touch events are turned
 * into pointer callbacks. Subclasses must implement every input hook, but this class only calls
 * paint, pointerPressed, pointerDragged and pointerReleased. The view's context is the static
 * MIDlet.appContext, so a MIDlet must have run onCreate before any canvas is built.
 */
package zalrivo.microedition.lcdui.game;

import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import zalrivo.microedition.lcdui.Graphics;
import zalrivo.microedition.midlet.MIDlet;

/**
 * A J2ME game canvas as an Android view of the running MIDlet: drawing goes to paint, a touch
 * down, move and up to pointerPressed, pointerDragged and pointerReleased.
 */
public abstract class GameCanvas extends View {

    protected GameCanvas(boolean suppressKeyEvents) {
        // MIDlet.appContext must already be set here, because it is what the View is created with.
        super(MIDlet.appContext);
    }

    /** Asks for a redraw; may be called from any thread. */
    public void repaint() {
        // postInvalidate queues the redraw for the UI thread, which is why a game thread can call
        // this.
        postInvalidate();
    }

    /** Android draws pending repaints on its next frame, so there is nothing to wait for. */
    public void serviceRepaints() {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The count is taken before the Graphics is built, because its constructor pushes a save
        // of its own that must also be popped.
        int saveCount = canvas.getSaveCount();
        // The Graphics is tied to this frame's canvas and its save level, so it isn't kept between
        // frames.
        paint(new Graphics(canvas));
        // drop the clip that paint may have set, so it stays out of the rest of the drawing
        canvas.restoreToCount(saveCount);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Coordinates are cut to whole pixels, so 12.7 becomes 12.
        int x = (int) event.getX();
        int y = (int) event.getY();
        // getActionMasked removes the pointer index. A second finger's POINTER_DOWN and POINTER_UP
        // therefore match no case and are dropped, and so is ACTION_CANCEL.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pointerPressed(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                pointerDragged(x, y);
                break;
            case MotionEvent.ACTION_UP:
                pointerReleased(x, y);
                break;
        }
        // Returning true claims the gesture, and without that Android wouldn't deliver the MOVE
        // and UP events that follow a DOWN.
        return true;
    }

    /**
     * Any clip that paint sets lasts only until the end of the frame.
     */
    protected abstract void paint(Graphics g);

    protected abstract void keyRepeated(int keyCode);

    protected abstract void keyPressed(int keyCode);

    protected abstract void keyReleased(int keyCode);

    protected abstract void pointerPressed(int x, int y);

    protected abstract void pointerReleased(int x, int y);

    protected abstract void pointerMove(int x, int y);

    protected abstract void pointerMoveEX(int startX, int startY, int x, int y);

    protected abstract void pointerDragged(int x, int y);

    protected abstract void pointer1PressedEx(int x1, int y1);

    protected abstract void pointer1ReleasedEx(int x1, int y1);

    protected abstract void pointer2PressedEx(int x2, int y2);

    protected abstract void pointer2ReleasedEx(int x2, int y2);

    protected abstract void sensorLeftOrRight(byte st);

    protected abstract void sensorXYZ(float x, float y, float z);

    protected abstract void sensorAccXYZ(float accX, float accY, float accZ);

    protected abstract void pointerScroll(float startX, float startY, float endX,
                                          float endY, float distanceX, float distanceY);

    protected abstract void pointerFling(float startX, float startY, float endX,
                                         float endY, float accX, float accY, boolean isZoomOut,
                                         boolean isZoomIn, byte XDirect, byte YDirect,
                                         boolean isMutilPoints, float[] startPointsX,
                                         float[] startPointsY, float[] endPointsX, float[] endPointsY);

    protected abstract void pointerLongPressed(float x, float y, long pressTime);
}
