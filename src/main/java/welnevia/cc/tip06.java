/*
 * Canvas that shows one image as a button and calls main.to_game when the button is tapped. A
 * background thread repaints about every 10 ms, and paint lets the button draw and animate itself
 * at the virtual origin. Drawing maps a virtual 800 by 480 space onto the real size given to
 * set_size, times a 1.68 factor, while pointerPressed maps taps back without that factor.
 * clean_all stops the thread and frees the bitmap.
 */
package welnevia.cc;

import java.io.IOException;

import zalrivo.microedition.lcdui.Graphics;
import zalrivo.microedition.lcdui.Image;
import zalrivo.microedition.lcdui.game.GameCanvas;

public class tip06 extends GameCanvas implements Runnable, NODE{
    private float screen_width;
    private float screen_height;
    /**
     * Virtual design size; both the drawing and the touch mapping divide by it.
     */
    private float virl_width = 800f;
    private float virl_height = 480f;
    private button linqu_button;
    int sleep_time = 10;
    private Image back;
    private int angle;
    /**
     * Volatile because clean_all runs on a different thread from the loop that reads it.
     */
    private volatile boolean running = true;
    public  tip06 (boolean c) {
        super(c);
        // The thread starts before linqu_button exists, so paint checks it for null and the first
        // frames draw nothing.
        new Thread(this).start();
        back = create_img("/bin/Data/00000000000000");
        linqu_button = new button(back, new button_click(){

            @Override
            public void on_pressed() {
                main.get_instance().to_game();
            }}, 0, tip06.this);
    }
    /**
     * Returns null when loading fails, and button.draw then skips drawing.
     */
    private Image create_img(String root) {
        Image img = null;
        try
        {
            img = Image.createImage(root);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return img;
    }
    public GameCanvas get_canvas() {
        return this;
    }
    public void set_size(float x, float y) {
        screen_width = x;
        screen_height = y;
    }
    private void update() {

    }
    @Override
    public void run() {
        // Frame pacing: a frame whose work took 4 ms is followed by a 6 ms sleep, and at 10 ms or
        // more the next frame starts at once.
        while (running) {
            long start_time = System.currentTimeMillis();
            update();
            repaint();
            this.serviceRepaints();
            long end_time = System.currentTimeMillis();
            if(end_time - start_time < sleep_time)
            {
                try
                {
                    Thread.sleep(sleep_time - end_time + start_time);
                }
                catch(Exception me)
                {
                    me.printStackTrace();
                }
            }
        }

    }
    /**
     * Key, sensor and gesture callbacks do nothing; only pointerPressed reacts to input.
     */
    @Override
    protected void keyRepeated(int keyCode) {

    }
    @Override
    protected void keyPressed(int keyCode) {

    }

    @Override
    protected void keyReleased(int keyCode) {

    }
    @Override
    protected void pointerPressed(int x, int y) {
        // Screen to virtual: on a 1280-wide screen, a tap at x 640 becomes 640 * 800 / 1280 = 400.
        float rel_x = x * virl_width / screen_width ;
        float rel_y = y * virl_height / screen_height ;
        if (linqu_button != null) {
            linqu_button.pressed(rel_x, rel_y);
        }
    }

    @Override
    protected void pointerReleased(int x, int y) {

    }

    @Override
    protected void pointerMove(int x, int y) {

    }

    @Override
    protected void pointerMoveEX(int startX, int startY, int x, int y) {

    }

    @Override
    protected void pointerDragged(int x, int y) {

    }

    @Override
    protected void pointer1PressedEx(int x1, int y1) {

    }

    @Override
    protected void pointer1ReleasedEx(int x1, int y1) {

    }

    @Override
    protected void pointer2PressedEx(int x2, int y2) {

    }

    @Override
    protected void pointer2ReleasedEx(int x2, int y2) {

    }

    @Override
    protected void sensorLeftOrRight(byte st) {

    }

    @Override
    protected void sensorXYZ(float x, float y, float z) {

    }

    @Override
    protected void sensorAccXYZ(float accX, float accY, float accZ) {

    }

    @Override
    protected void pointerScroll(float startX, float startY, float endX,
                                 float endY, float distanceX, float distanceY) {

    }

    @Override
    protected void pointerFling(float startX, float startY, float endX,
                                float endY, float accX, float accY, boolean isZoomOut,
                                boolean isZoomIn, byte XDirect, byte YDirect,
                                boolean isMutilPoints, float[] startPointsX,
                                float[] startPointsY, float[] endPointsX, float[] endPointsY) {

    }

    @Override
    protected void pointerLongPressed(float x, float y, long pressTime) {

    }

    @Override
    public void drawScaleImage(Graphics g, Image img, float x, float y,
                               float w, float h) {
        // Skips images whose bitmap was recycled by clean_img. On a 1280 by 720 screen, x 100 maps
        // to 100 * 1280 / 800 * 1.68 = 268.8, cast to 268. w and h are taken as given, not from
        // the image.
        if (img.bmp != null) {
            float x_rel = x * screen_width / virl_width * 1.68f;
            float y_rel = y * screen_height / virl_height * 1.68f;
            float w_rel = w;
            float h_rel = h;
            g.drawZoomImage(img, (int) x_rel, (int) y_rel,
                    (int) (screen_width * w_rel / virl_width * 1.68f),
                    (int) (screen_height * h_rel / virl_height * 1.68f));
        }
    }

    /**
     * Same mapping as drawScaleImage, but sized from the image's own width and height.
     */
    public void drawImage(Graphics g, Image img, float x, float y) {
        if (img.bmp != null) {
            float x_rel = x * screen_width / virl_width * 1.68f;
            float y_rel = y * screen_height / virl_height * 1.68f;
            float w_rel = img.getWidth();
            float h_rel = img.getHeight();
            g.drawZoomImage(img, (int) x_rel, (int) y_rel,
                    (int) (screen_width * w_rel / virl_width * 1.68f),
                    (int) (screen_height * h_rel / virl_height * 1.68f));
        }
    }

    /**
     * Same mapping as drawImage, with the angle passed through unchanged.
     */
    @Override
    public void drawRoatImage(Graphics g, Image img, float x, float y,
                              float angle) {
        if (img.bmp != null) {
            float x_rel = x * screen_width / virl_width * 1.68f;
            float y_rel = y * screen_height / virl_height * 1.68f;
            float w_rel = img.getWidth();
            float h_rel = img.getHeight();
            g.drawRoatImage(img, (int) x_rel, (int) y_rel,
                    (int) (screen_width * w_rel / virl_width * 1.68f),
                    (int) (screen_height * h_rel / virl_height * 1.68f), angle);
        }
    }

    /**
     * The clip rectangle gets the same virtual-to-screen mapping as drawing.
     */
    public void setClip(Graphics g, int x, int y, int w, int h) {
        float x_rel = x * screen_width / virl_width * 1.68f;
        float y_rel = y * screen_height / virl_height * 1.68f;
        float w_rel = w;
        float h_rel = h;
        g.setClip((int) x_rel, (int) y_rel,
                (int) (screen_width * w_rel / virl_width * 1.68f),
                (int) (screen_height * h_rel / virl_height * 1.68f));
    }

    public void paint(Graphics g) {
        if (linqu_button != null)
            linqu_button.draw(g, 0, 0);
    }
    /**
     * Setting running to false ends run after its current frame, and the image left without a
     * bitmap makes later draws skip it.
     */
    public void clean_all() {
        running = false;
        linqu_button.clean_img();
    }
    /**
     * Recycles and clears an image's bitmap once; a second call finds bmp null and does nothing.
     */
    public void clean_img(Image img){
        if (img.bmp != null && !img.bmp.isRecycled()) {
            img.bmp.recycle();
            img.bmp = null;
        }
    }
}
