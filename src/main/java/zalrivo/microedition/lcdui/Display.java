/*
 * Gives a MIDlet a display whose setCurrent puts a game canvas in as the activity's content view.
 */
package zalrivo.microedition.lcdui;

import zalrivo.microedition.lcdui.game.GameCanvas;
import zalrivo.microedition.midlet.MIDlet;

public class Display {
    private final MIDlet midlet;

    private Display(MIDlet midlet) {
        this.midlet = midlet;
    }

    public static Display getDisplay(MIDlet midlet) {
        // Every call makes a new wrapper that holds only the MIDlet, so any instance works the
        // same.
        return new Display(midlet);
    }

    /** Makes the canvas the MIDlet's content. */
    public void setCurrent(GameCanvas canvas) {
        midlet.setContentView(canvas);
    }
}
