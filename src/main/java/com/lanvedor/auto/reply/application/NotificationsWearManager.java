package com.lanvedor.auto.reply.application;

import com.lanvedor.auto.reply.model.NotificationWear;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the latest NotificationWear of each conversation, by its identifier, so a reply can go
 * out through that conversation's reply action.
 */
public class NotificationsWearManager {

    private static NotificationsWearManager sharedInstance;

    private final Map<String, NotificationWear> notificationWears = new HashMap<>();

    private NotificationsWearManager() {
    }

    public static synchronized NotificationsWearManager getInstance() {
        if (sharedInstance == null) {
            sharedInstance = new NotificationsWearManager();
        }
        return sharedInstance;
    }

    public synchronized void addNotificationWear(NotificationWear notificationWear) {
        notificationWears.put(notificationWear.getIdentifier(), notificationWear);
    }

    public synchronized NotificationWear getNotificationWear(String identifier) {
        return notificationWears.get(identifier);
    }
}
