/*
 * Builds a minimal notification whose only setting is the app's icon as the small icon on API 18
 * and later, and a bare Notification on older releases.
 */
package com.obnelia.sdk.core.impl.config.util;

import android.app.Notification;
import android.content.Context;
import android.os.Build;

public class NotificationHelper {

    public static Notification buildNotification(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 ?
                new Notification.Builder(context)
                        .setSmallIcon(context.getApplicationInfo().icon)
                        .build() : new Notification();
    }
}
