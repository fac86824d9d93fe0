package com.baidu.mtjstatsdk.game;

import android.content.Context;

/** Stand-in for the Baidu game stats SDK: reports go nowhere. */
public class BDGameSDK {

    public static void initGame(Context context, String appKey) {
    }

    public static void setOn(Context context, int type, String appKey) {
    }

    public static void setAccount(Context context, String account, String appKey) {
    }
}
