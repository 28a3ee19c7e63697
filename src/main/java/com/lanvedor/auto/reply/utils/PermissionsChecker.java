package com.lanvedor.auto.reply.utils;

import android.content.Context;
import android.support.v4.app.NotificationManagerCompat;

public class PermissionsChecker {

    private final Context context;

    public PermissionsChecker(Context context) {
        this.context = context;
    }

    /**
     * True when the user has enabled this app's notification listener in the system settings.
     */
    public boolean isNotificationPermissionGranted() {
        return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
    }
}
