package com.obnelia.sdk.core.common.log;

/** Stand-in for the ad SDK's hidden-string helper: decodes nothing, returns its first argument. */
public class DebugLog {

    public static String log(String text, String key) {
        return text;
    }
}
