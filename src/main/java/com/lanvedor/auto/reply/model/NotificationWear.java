package com.lanvedor.auto.reply.model;

import android.app.PendingIntent;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.RemoteInput;

/**
 * What a reply to a notification needs: the PendingIntent and RemoteInputs of its wearable reply
 * action, kept under the conversation's name.
 */
public class NotificationWear {

    private String identifier;
    private PendingIntent pendingIntent;
    private RemoteInput[] remoteInputs;

    public NotificationWear(NotificationCompat.WearableExtender extender) {
        // The reply action is the first one that takes text input.
        for (NotificationCompat.Action action : extender.getActions()) {
            if (action.getRemoteInputs() != null && action.getRemoteInputs().length > 0) {
                pendingIntent = action.getActionIntent();
                remoteInputs = action.getRemoteInputs();
                break;
            }
        }
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public PendingIntent getPendingIntent() {
        return pendingIntent;
    }

    public RemoteInput[] getRemoteInputs() {
        return remoteInputs;
    }
}
