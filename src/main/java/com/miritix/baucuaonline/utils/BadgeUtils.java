/*
 * Publishes an app-icon badge count by broadcasting the count together with this package's name
 * and the class name of its launch activity, so receivers can attribute the badge.
 */
package com.miritix.baucuaonline.utils;

import android.content.Context;
import android.content.Intent;

public class BadgeUtils {
    public static void setBadge(Context context, int count) {
        context.sendBroadcast(new Intent("android.intent.action.BADGE_COUNT_UPDATE").
                putExtra("badge_count", count).
                putExtra("badge_count_package_name", context.getPackageName()).
                putExtra("badge_count_class_name", context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()).getComponent().getClassName()));
    }
}
