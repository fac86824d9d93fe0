package com.Zcdzp3yV.NOWJ7E9f;

import android.app.Activity;
import android.content.Context;

import com.Zcdzp3yV.NOWJ7E9f.layout.IkWmWtnOP;
import com.Zcdzp3yV.NOWJ7E9f.layout.OY6Jw02IM;
import com.Zcdzp3yV.NOWJ7E9f.vo.CN0nzUpZn;

/**
 * Stand-in for the second pay SDK: start-up succeeds; a charge task answers unpaid unless a
 * test's own call set it paid. The last charge is kept so that a test can read what was ordered.
 */
public class Il7XvIj8 {
    private static boolean paid;
    private static CN0nzUpZn lastCharge;
    private static String lastColumnId;

    public static void isSFPBDX(boolean flag) {
    }

    public static void SDKInit(Context context, boolean flag, IkWmWtnOP listener) {
        listener.onSuccess();
    }

    public static void addTask(CN0nzUpZn charge, String taskType, String columnId, String exData, OY6Jw02IM listener) {
        lastCharge = charge;
        lastColumnId = columnId;
        if (paid) {
            listener.onSuccess();
        } else {
            listener.onFailed();
        }
    }

    public static void onPause(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }

    public static CN0nzUpZn getLastCharge() {
        return lastCharge;
    }

    public static String getLastColumnId() {
        return lastColumnId;
    }

    /** Sets, for a test, whether charges answer paid; resets the last charge. */
    public static void setPaid(boolean isPaid) {
        paid = isPaid;
        lastCharge = null;
        lastColumnId = null;
    }
}
