package com.plusedroid.whatsextractors;

/**
 * Replacement for the message-reader library's message: one incoming chat message.
 */
public class ReceivedWhatsAppMessage {

    public enum MessageType {
        TEXT
    }

    private final String converName;
    private final String text;
    private final boolean fromGroup;
    private final boolean relevant;
    private long time;

    public ReceivedWhatsAppMessage(String converName, String text, boolean fromGroup, boolean relevant) {
        this.converName = converName;
        this.text = text;
        this.fromGroup = fromGroup;
        this.relevant = relevant;
    }

    public String getConverName() {
        return converName;
    }

    public String getText() {
        return text;
    }

    public boolean isfromGroup() {
        return fromGroup;
    }

    /**
     * False for what is not a new message, such as a group summary.
     */
    public boolean isRelevant() {
        return relevant;
    }

    public MessageType getType() {
        return MessageType.TEXT;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
