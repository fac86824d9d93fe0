package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.content.Context;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import java.util.UUID;

/**
 * Stand-in for the Xiaomi game center SDK (sign-in and billing): a login answers 0 with a new
 * account; a payment answers unpaid unless a test's own call set it paid.
 */
public class MiCommplatform {
    public static final int PAY_FAILED = -18003;

    private static final MiCommplatform INSTANCE = new MiCommplatform();
    private static MiAppInfo appInfo;
    private static boolean paid;
    private static int logins;
    private static MiBuyInfo lastBuyInfo;

    public static void Init(Context context, MiAppInfo info) {
        appInfo = info;
    }

    public static MiCommplatform getInstance() {
        return INSTANCE;
    }

    /**
     * The listener runs at once, inside this call, with code 0 and random ids; Xiaomi's SDK first
     * asks the user to sign in.
     */
    public void miLogin(Activity activity, OnLoginProcessListener listener) {
        logins++;
        listener.finishLoginProcess(0, new MiAccountInfo(UUID.randomUUID().toString(), UUID.randomUUID().toString()));
    }

    public void miUniPay(Activity activity, MiBuyInfo buyInfo, OnPayProcessListener listener) {
        lastBuyInfo = buyInfo;
        listener.finishPayProcess(paid ? 0 : PAY_FAILED);
    }

    public static MiAppInfo getAppInfo() {
        return appInfo;
    }

    public static int getLogins() {
        return logins;
    }

    public static MiBuyInfo getLastBuyInfo() {
        return lastBuyInfo;
    }

    /** Sets, for a test, whether payments answer paid; resets the last order. */
    public static void setPaid(boolean isPaid) {
        paid = isPaid;
        lastBuyInfo = null;
    }
}
