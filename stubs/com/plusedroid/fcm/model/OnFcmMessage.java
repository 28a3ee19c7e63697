package com.plusedroid.fcm.model;

/**
 * The app's hooks for push messages, from the push library that stubs/com/plusedroid/fcm stands
 * in for.
 */
public interface OnFcmMessage {

    void onMessageReceive(String collapseKey);

    void onNotificationShown(String collapseKey);
}
