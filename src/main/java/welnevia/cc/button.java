/*
 * Draws one image as a tappable button and plays a short grow-then-shrink animation when it is
 * tapped. draw runs on every paint: it advances the state, records the hit box and draws through
 * the NODE, which converts virtual coordinates. pressed tests a point against that box and fires
 * the callback only from the normal state, so taps during the animation are ignored.
 */
package welnevia.cc;

import zalrivo.microedition.lcdui.Graphics;
import zalrivo.microedition.lcdui.Image;

public class button {
    private Image button_linqu = null;
    private static final int state_to_big = 0;
    private static final int state_to_small = 1;
    private static final int state_nomal =2;
    private float scale = 1.2f;
    private int time = 6;
    private int big_time;
    private int small_time;
    private int state;
    private int[] linqu_pois;
    private float p = 2f;
    private NODE SDK;
    private button_click BC;
    /**
     * A scale argument of 0 keeps the 1.2 default.
     */
    public button (Image t, button_click B, float s, NODE sdk) {
        SDK = sdk;
        BC = B;
        button_linqu = t;
        if (s != 0) {
            scale = s;
        }
        linqu_pois = new int[4];
        state = state_nomal;
    }
    /**
     * The point must be in the same virtual space as draw's x and y, and it is tested against the
     * box recorded by the last draw.
     */
    public void pressed(float x, float y) {
        if (x >= linqu_pois[0] && x <= linqu_pois[0] + linqu_pois[2] && y >= linqu_pois[1] && y <= linqu_pois[1] + linqu_pois[3])
        {
            if (state == state_nomal) {
                BC.on_pressed();
                state = state_to_big;
            }
        }
    }
    public void draw(Graphics g, float x, float y) {
        if (button_linqu != null && button_linqu.bmp != null) {
            if (is_init == false && button_linqu != null) {
                init_scalex = 1f;
                init_scaley = 1f;
                is_init = true;
            }

            update();

            if (button_linqu != null) {
                Image text = button_linqu;
                // The hit box uses the unscaled image size, so it does not grow with the
                // animation.
                linqu_pois[0] = (int)x;
                linqu_pois[1] = (int)y;
                linqu_pois[2] = button_linqu.getWidth();
                linqu_pois[3] = button_linqu.getHeight();
                // The size passed is the image size plus scale_x and scale_y, which act as pixel
                // offsets and are 1 in the normal state.
                if(text != null)
                    SDK.drawScaleImage(g, text, x + (delt_x), y + (delt_y), scale_x + text.getWidth(), scale_y + text.getHeight());
            }
        }
    }
    private int linqu_time;
    private int delt_x, delt_y;
    private boolean is_init;
    private float init_scalex, init_scaley;
    private float scale_x, scale_y;

    /**
     * Each frame, to_big adds 3 for 6 frames and to_small subtracts 3 for 6 frames, then normal
     * resets to 1. For example, 1 rises to 19 and falls back to 1, so the image grows by up to 18
     * virtual pixels over 12 frames.
     */
    private void update_state() {
        switch (state) {
            case state_to_big:
                scale_x += 3f;
                scale_y += 3f;
                big_time++;
                if (big_time >= time) {
                    big_time = 0;
                    state = state_to_small;
                }
                break;
            case state_to_small:
                scale_x -= 3f;
                scale_y -= 3f;
                small_time++;
                if (small_time >= time) {
                    small_time = 0;
                    state = state_nomal;
                }
                break;
            case state_nomal:
                scale_x = init_scalex;
                scale_y = init_scaley;
                delt_x = 0;
                delt_y = 0;
                break;
        }
    }
    private void update() {
        update_state();
    }
    public void clean_img() {
        if (button_linqu != null && button_linqu.bmp != null && !button_linqu.bmp.isRecycled()) {
            button_linqu.bmp.recycle();
            button_linqu.bmp = null;
        }
    }
}
