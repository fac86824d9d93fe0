/*
 * Screen contract for the button and main: image drawing in virtual coordinates, screen sizing,
 * the canvas to display, and teardown.
 */
package welnevia.cc;

import zalrivo.microedition.lcdui.Graphics;
import zalrivo.microedition.lcdui.Image;
import zalrivo.microedition.lcdui.game.GameCanvas;

public interface NODE {
    void set_size(float x, float y);
    void drawScaleImage(Graphics g, Image img, float x, float y, float x1, float x2);
    void drawRoatImage(Graphics g, Image img, float x, float y, float angle);
    GameCanvas get_canvas();
    void clean_all();
}
