package com.plusedroid.fcm;

import android.content.Context;

import com.plusedroid.fcm.model.OnFcmMessage;

/**
 * Stand-in for the push-message library, whose server can't be had here: it keeps the app's
 * OnFcmMessage, and deliverMessage plays the server's part.
 */
public class PlusedroidFCMManager {

    private static PlusedroidFCMManager instance;

    private OnFcmMessage onFcmMessage;

    public static synchronized PlusedroidFCMManager getInstance(Context context) {
        if (instance == null) {
            instance = new PlusedroidFCMManager();
        }
        return instance;
    }

    public void init() {
        init(null);
    }

    public void init(OnFcmMessage onFcmMessage) {
        this.onFcmMessage = onFcmMessage;
    }

    /**
     * Hands a push message with its collapse key to the app, then reports its notification shown.
     */
    public void deliverMessage(String collapseKey) {
        if (onFcmMessage != null) {
            onFcmMessage.onMessageReceive(collapseKey);
            onFcmMessage.onNotificationShown(collapseKey);
        }
    }
}
