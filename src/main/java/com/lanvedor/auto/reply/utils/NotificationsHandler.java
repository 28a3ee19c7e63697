/*
 * Posts and removes a persistent, high-priority notification that reminds the user messages are
 * being answered, and tapping it opens MainActivity. Both methods use the same notification id,
 * 1235, so removeOnGoingNotification cancels exactly what showOnGoingNotification posted. Calling
 * show again replaces the existing notification instead of adding a second one.
 */
package com.lanvedor.auto.reply.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.lanvedor.auto.reply.R;
import com.lanvedor.auto.reply.activities.MainActivity;

public class NotificationsHandler {

    public static void showOnGoingNotification(Context context){

        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // The large icon is decoded here and recycled at the end of the method, after notify has
        // been called.
        Bitmap icon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);

        Intent resultIntent = new Intent(context.getApplicationContext(), MainActivity.class);
        int requestId=100;
        // Together with SINGLE_TOP, this reuses a MainActivity already on top of the back stack
        // instead of stacking a new instance.
        resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        resultIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // With a fixed request code of 100, FLAG_UPDATE_CURRENT updates the matching existing
        // PendingIntent rather than creating another one.
        PendingIntent contentIntent =PendingIntent.getActivity(context.getApplicationContext(), requestId,resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        Notification mNotification = new NotificationCompat.Builder(context.getApplicationContext())
                .setOngoing(true)
                .setContentTitle(context.getString(R.string.noti_answering_messages))
                .setContentText(context.getString(R.string.noti_just_a_reminder))
                .setSmallIcon(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? R.drawable.ic_notification_white : R.mipmap.ic_launcher)
                .setLargeIcon(icon)
                .setPriority(Notification.PRIORITY_HIGH)
                .setContentIntent(contentIntent)
                .build();

        mNotificationManager.notify(1235, mNotification);
        icon.recycle();
    }

    public static void removeOnGoingNotification(Context context){
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The id must match the one passed to notify in showOnGoingNotification, or nothing is
        // cancelled.
        mNotificationManager.cancel(1235);
    }
}
