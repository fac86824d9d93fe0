/*
 * Runs J2ME-style app code on an activity and publishes the running instance in a static field,
 * which GameCanvas uses as its view context.
 */
package zalrivo.microedition.midlet;

import android.app.Activity;
import android.os.Bundle;

/**
 * A J2ME MIDlet on an Android activity: onCreate starts it, onPause pauses it, onRestart
 * restarts it and onDestroy stops it.
 */
public abstract class MIDlet extends Activity {
    public static MIDlet appContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The field is set before startApp so canvases built inside startApp already find it, and
        // each newly created instance overwrites it.
        appContext = this;
        startApp();
    }

    @Override
    protected void onPause() {
        super.onPause();
        pauseApp();
    }

    @Override
    protected void onRestart() {
        // Android calls onRestart only after onStop, so a pause followed by a resume without a
        // stop never reaches restartApp.
        super.onRestart();
        restartApp();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopApp();
    }

    public abstract void startApp();

    public abstract void pauseApp();

    public abstract void restartApp();

    public abstract void stopApp();
}
