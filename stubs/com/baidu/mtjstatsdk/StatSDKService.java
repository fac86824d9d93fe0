package com.baidu.mtjstatsdk;

import android.content.Context;

/** Stand-in for the Baidu stats SDK: reports go nowhere. */
public class StatSDKService {

    public static void setAppChannel(Context context, String channel, boolean save, String appKey) {
    }

    public static void setDebugOn(boolean debugOn, String appKey) {
    }

    public static void onPause(Context context, String appKey) {
    }

    public static void onResume(Context context, String appKey) {
    }
}
