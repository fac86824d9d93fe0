package com.xiaomi.gamecenter.sdk;

/** Stand-in for the Xiaomi SDK's payment callback. */
public interface OnPayProcessListener {
    void finishPayProcess(int code);
}
