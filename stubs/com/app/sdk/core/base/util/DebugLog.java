package com.app.sdk.core.base.util;

/** Stand-in for the SDK's hidden-string helper: decodes nothing, returns its first argument. */
public class DebugLog {

    public static String decode(String text, String key) {
        return text;
    }
}
