/*
 * Checks that Cfg.build copies its three id fields into a LaunchOptions, and that both adapters
 * pass each callback through unchanged to the SDK listener they wrap.
 */
package com.obnelia.sdk.api;

import static org.junit.Assert.assertEquals;

import com.caldevia.siubl.bridge.LaunchOptions;

import org.junit.Test;

/** The ad SDK's launch options and the adapters that forward its callbacks to the app. */
public class AdApiTest {

    @Test
    public void buildCopiesIds() {
        Cfg cfg = new Cfg();
        cfg.mAppPkgID = "pkg";
        cfg.mChannelID = "oppo";
        cfg.mLowerCID = "sub";
        LaunchOptions options = Cfg.build(cfg);
        assertEquals("pkg", options.appPkgId);
        assertEquals("oppo", options.channelId);
        assertEquals("sub", options.lowerChannelId);
    }

    @Test
    public void adaptersForwardEachCallback() {
        StringBuilder calls = new StringBuilder();
        StdListenerAdapter std = new StdListenerAdapter(new IStdListener() {
            public void notifyInitDone() {
                calls.append("done ");
            }

            public void notifyPreInitDone() {
                calls.append("pre ");
            }

            public void notifyFirstInit() {
                calls.append("first ");
            }

            public void notifyInitFail() {
                calls.append("fail ");
            }
        });
        std.onInitDone();
        std.onPreInitDone();
        std.onFirstInit();
        std.onInitFail();
        // code + info is an int plus a String, so it concatenates: 7, info, 2 and extra give
        // 7info2extra.
        new SmartListenerAdapter((code, info, state, extra) -> calls.append(code + info + state + extra))
                .onResult(7, "info", 2, "extra");
        // The order of the string proves that each callback reached its own method exactly once.
        assertEquals("done pre first fail 7info2extra", calls.toString());
    }
}
