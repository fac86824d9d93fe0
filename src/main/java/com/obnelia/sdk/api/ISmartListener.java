/*
 * An event callback with the same four parameters as ResultListener.onResult, which
 * SmartListenerAdapter passes through to it.
 */
package com.obnelia.sdk.api;

public interface ISmartListener {
    void notifyEvent(int code, String info, int state, String extra);
}
