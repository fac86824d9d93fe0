/*
 * Uses the PackageManager to find which class in the calling app's own package handles an intent
 * action, for services, activities and broadcast receivers. Each method builds the action from
 * whatever DebugLog.log returns for two empty arguments, followed by the suffix. It then returns
 * the name of the first matching component whose package equals the context's package name. When
 * nothing matches, or the query returns null, the caller's fallback is returned unchanged.
 */
package com.obnelia.sdk.core.impl.config.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.obnelia.sdk.core.common.log.DebugLog;

import java.util.List;

public class ComponentResolver {

    // Returns the class name of the first component of this package that handles the action,
    // or the fallback when there is none.
    public static String findService(Context context, String actionSuffix, String fallback) {
        String action = DebugLog.log("", "") + actionSuffix;
        String packageNameStr = context.getPackageName();
        Intent queryIntent = new Intent(action);
        PackageManager packageManager = context.getPackageManager();
        // Flags of 0 add no extra filtering, and results come in PackageManager's order, so if
        // this app has several matching services the first one listed wins.
        List<ResolveInfo> queryList = packageManager.queryIntentServices(queryIntent, 0);
        if (queryList != null) {
            for (ResolveInfo resolveInfo : queryList) {
                // Only components declared by this app count, so a matching service in another
                // installed app is skipped.
                if (resolveInfo.serviceInfo.packageName.equals(packageNameStr)) {
                    fallback = resolveInfo.serviceInfo.name;
                    break;
                }
            }
        }
        return fallback;
    }

    public static String findActivity(Context context, String actionSuffix, String fallBack) {
        String action = DebugLog.log("", "") + actionSuffix;
        String packageNameStr = context.getPackageName();
        Intent queryIntent = new Intent(action);
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> queryList = packageManager.queryIntentActivities(queryIntent, 0);
        if (queryList != null) {
            for (ResolveInfo resolveInfo : queryList) {
                if (resolveInfo.activityInfo.packageName.equals(packageNameStr)) {
                    fallBack = resolveInfo.activityInfo.name;
                    break;
                }
            }
        }
        return fallBack;
    }

    public static String findReceiver(Context context, String actionSuffix, String fallBack) {
        String action = DebugLog.log("", "") + actionSuffix;
        String packName = context.getPackageName();
        Intent queryIntent = new Intent(action);
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> queryList = packageManager.queryBroadcastReceivers(queryIntent, 0);
        if (queryList != null) {
            for (ResolveInfo resolveInfo : queryList) {
                // Receivers are also described through activityInfo, which is why this lookup
                // reads the same field as the activity lookup.
                if (resolveInfo.activityInfo.packageName.equals(packName)) {
                    fallBack = resolveInfo.activityInfo.name;
                    break;
                }
            }
        }
        return fallBack;
    }
}
