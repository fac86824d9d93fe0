package com.theKezi;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the remote control switch: answers 0 (switch off) unless a test set its answer.
 */
public class decode {
    private static int number;
    private static boolean[] sdkOpen = new boolean[1];

    public static void init(Context context, Activity activity, String appId, String channelId) {
    }

    public static int getNumber() {
        return number;
    }

    public static boolean[] getSdkOpenNumber() {
        return sdkOpen;
    }

    /** Sets the answer for a test. */
    public static void setAnswer(int answer, boolean... open) {
        number = answer;
        sdkOpen = open;
    }
}
