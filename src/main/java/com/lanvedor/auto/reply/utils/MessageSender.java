/*
 * Sends a text reply into another app's conversation. It fills in the RemoteInput results of the
 * reply action stored in NotificationsWearManager and fires that action's PendingIntent. It
 * depends on the conversation having been stored under the same name before sendMessage is called.
 */
package com.lanvedor.auto.reply.utils;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.RemoteInput;

import com.lanvedor.auto.reply.application.NotificationsWearManager;
import com.lanvedor.auto.reply.model.NotificationWear;

import timber.log.Timber;

public class MessageSender {

    private final Context context;

    public MessageSender(Context context) {
        this.context = context;
    }

    /**
     * Answers through the reply action of the conversation's latest notification: every
     * RemoteInput gets the text and the action's PendingIntent is sent. A conversation without a
     * reply action gets nothing.
     */
    public void sendMessage(String conversationName, String text) {
        NotificationWear wear = NotificationsWearManager.getInstance().getNotificationWear(conversationName);
        // Checking the PendingIntent as well covers a notification with no text-input action,
        // where NotificationWear leaves both fields null.
        if (wear == null || wear.getPendingIntent() == null) {
            Timber.d("No reply action for %s", conversationName);
            return;
        }
        Bundle results = new Bundle();
        for (RemoteInput remoteInput : wear.getRemoteInputs()) {
            results.putCharSequence(remoteInput.getResultKey(), text);
        }
        Intent intent = new Intent();
        // Attaches the bundle where the receiving app reads it back with getResultsFromIntent.
        RemoteInput.addResultsToIntent(wear.getRemoteInputs(), intent, results);
        try {
            // The intent carries only the reply results; they are filled into the PendingIntent's
            // own intent when it is sent.
            wear.getPendingIntent().send(context, 0, intent);
        } catch (PendingIntent.CanceledException e) {
            Timber.e(e, "Reply action of %s was cancelled", conversationName);
        }
    }
}
