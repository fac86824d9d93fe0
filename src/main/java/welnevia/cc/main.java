/*
 * Activity entry point that picks which reward screen to show, shows it, and later hands off to
 * the PowerPool activity. startApp builds the DATA store and compares the saved timestamp with the
 * current time. If at least 24 whole hours have passed, it grants 10 points, saves the new time
 * and shows tip06; otherwise it shows tip07. Leaving through to_game or the back key tears down
 * the shown screen before finishing.
 */
package welnevia.cc;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.dm.PowerPool.PowerPool;

import zalrivo.microedition.lcdui.Display;
import zalrivo.microedition.midlet.MIDlet;

public class main extends MIDlet {
    private static int diamond_nums;
    public static main instance;
    private NODE SDKC;
    private int g_id;
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
    }
    public static main get_instance() {
        return instance;
    }
    @Override
    public void stopApp() {
        if (SDKC != null) {
            SDKC.clean_all();
        }
    }
    @Override
    public void startApp() {
        DATA data = new DATA(this);
        data.load();

        long last_time = DATA.get_instance().get_last_time();
        long current_time = System.currentTimeMillis();
        long deta_time = current_time - last_time;
        // Milliseconds become whole hours by integer division: 23.9 hours gives 23, so no reward.
        // A time that was never saved reads as 0 and gives a huge value, so the first run always
        // rewards.
        deta_time = deta_time / 3600 / 1000;
        // a new reward screen at most once per 24 hours
        if (deta_time >= 24) {
            g_id = 0;
            DATA.get_instance().save_last_time(System.currentTimeMillis());
            DATA.get_instance().set_point(DATA.get_instance().get_point() + 10);
        }
        else
            g_id = 1;
        if (g_id == 0)
            SDKC = new tip06(true);
        if (g_id == 1)
            SDKC = new tip07(true);

        Display.getDisplay(this).setCurrent(SDKC.get_canvas());
        WindowManager wm = this.getWindowManager();
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();
        // Until this runs the screen's size fields are 0, so its drawing maps every position and
        // size to 0.
        SDKC.set_size(width, height);
    }
    @Override
    public void pauseApp() {

    }
    @Override
    public void restartApp() {

    }

    public void set_nums(int nums) {
        diamond_nums = nums;
    }
    /**
     * clean_all stops the screen's loop thread and recycles the button bitmap before finish.
     */
    public void to_game() {
        Intent intent=new Intent(main.get_instance(),PowerPool.class);
        startActivity(intent);
        if(SDKC!=null)
        {
            SDKC.clean_all();
        }
        finish();

    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent=new Intent(main.get_instance(),PowerPool.class);
            startActivity(intent);
            if(SDKC!=null)
            {
                SDKC.clean_all();
            }
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }



}
