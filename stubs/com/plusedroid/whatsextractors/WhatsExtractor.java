package com.plusedroid.whatsextractors;

import android.app.Notification;
import android.os.Bundle;
import android.text.TextUtils;

/**
 * Replacement for the message-reader library's extractor: reads a chat message from a
 * notification's standard extras (title, text, conversation title, group-conversation flag).
 */
public class WhatsExtractor {

    /**
     * Null when the notification carries no message. The conversation is named by its
     * conversation title when it has one, else by the notification's title; a group summary is
     * read but not relevant.
     */
    public ReceivedWhatsAppMessage extractWhatsAppMessage(Notification notification) {
        Bundle extras = notification.extras;
        CharSequence title = extras.getCharSequence(Notification.EXTRA_TITLE);
        CharSequence text = extras.getCharSequence(Notification.EXTRA_TEXT);
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(text)) {
            return null;
        }
        CharSequence conversationTitle = extras.getCharSequence(Notification.EXTRA_CONVERSATION_TITLE);
        return new ReceivedWhatsAppMessage(
                TextUtils.isEmpty(conversationTitle) ? title.toString() : conversationTitle.toString(),
                text.toString(),
                extras.getBoolean(Notification.EXTRA_IS_GROUP_CONVERSATION),
                (notification.flags & Notification.FLAG_GROUP_SUMMARY) == 0);
    }
}
