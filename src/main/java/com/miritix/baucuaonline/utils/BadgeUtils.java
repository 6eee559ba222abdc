package com.miritix.baucuaonline.utils;

import android.content.Context;
import android.content.Intent;

public class BadgeUtils {

    /**
     * Asks the launcher to show count on the app's icon.
     */
    public static void setBadge(Context context, int count) {
        String launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()).getComponent().getClassName();
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count", count);
        intent.putExtra("badge_count_package_name", context.getPackageName());
        intent.putExtra("badge_count_class_name", launcher);
        context.sendBroadcast(intent);
    }
}
