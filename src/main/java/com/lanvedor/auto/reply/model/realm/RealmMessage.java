/*
 * Stores a message's text and time in Realm, with its type kept as the name() string of the
 * library's MessageType enum and turned back into the enum on read. Messages have no primary key,
 * so identical messages can be stored more than once.
 */
package com.lanvedor.auto.reply.model.realm;

import com.plusedroid.whatsextractors.ReceivedWhatsAppMessage;

import io.realm.RealmObject;

public class RealmMessage extends RealmObject {

    /**
     * Each constant equals its field's declared name for queries; TIME is "time" because that
     * field has no m prefix.
     */
    public static final String TEXT = "mText";
    public static final String TYPE = "mMessageTypeDescription";
    public static final String TIME = "time";

    private String mText;
    private long time;
    private String mMessageTypeDescription;

    public RealmMessage() {
    }

    /**
     * With no type given, the message is recorded as TEXT.
     */
    public RealmMessage(String text, long time) {
        this.mText = text;
        this.time = time;
        this.mMessageTypeDescription = ReceivedWhatsAppMessage.MessageType.TEXT.name();
    }

    public RealmMessage(String text, long time, ReceivedWhatsAppMessage.MessageType messageType) {
        this.mText = text;
        this.time = time;
        this.mMessageTypeDescription = messageType.name();
    }

    public String getText() {
        return mText;
    }

    public void setText(String text) {
        this.mText = text;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /**
     * A stored null comes back as null, but a string that is no longer a constant name makes
     * valueOf throw IllegalArgumentException.
     */
    public ReceivedWhatsAppMessage.MessageType getMessageType() {
        return mMessageTypeDescription != null
                ? ReceivedWhatsAppMessage.MessageType.valueOf(mMessageTypeDescription) : null;
    }

    /**
     * A null argument throws NullPointerException, so this setter cannot clear the type.
     */
    public void setMessageType(ReceivedWhatsAppMessage.MessageType messageType) {
        this.mMessageTypeDescription = messageType.name();
    }
}
