/*
 * Copies the app package ID, channel ID and lower channel ID one-to-one into a new LaunchOptions.
 */
package com.obnelia.sdk.api;

import com.caldevia.siubl.bridge.LaunchOptions;

public class Cfg {
    public String mAppPkgID;
    public String mChannelID;
    public String mLowerCID;

    public static LaunchOptions build(Cfg _cfg) {
        LaunchOptions options = new LaunchOptions();
        options.appPkgId = _cfg.mAppPkgID;
        options.channelId = _cfg.mChannelID;
        options.lowerChannelId = _cfg.mLowerCID;
        return options;
    }
}
