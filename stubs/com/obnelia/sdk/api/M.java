package com.obnelia.sdk.api;

import android.content.Context;

import com.caldevia.siubl.bridge.LaunchOptions;

/** Stand-in for the ad SDK's entry: keeps the launch options it is given; shows no ads. */
public class M {
    private static LaunchOptions options;

    public static void c(Context context, Cfg cfg) {
        options = Cfg.build(cfg);
    }

    public static void ism(Context context, String appId, String appKey) {
    }
}
