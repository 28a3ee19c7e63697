/*
 * Stores one conversation in Realm under a unique long id, with its name, a group flag, a link to
 * its latest RealmMessage and a separate last-message time. The string constants name the fields
 * for Realm queries, and the class does not keep the stored time in step with the linked message.
 */
package com.lanvedor.auto.reply.model.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

public class RealmConversation extends RealmObject {

    /**
     * These values must equal the declared field names, because Realm queries refer to fields by
     * name; renaming a field without updating its constant breaks those queries at runtime.
     */
    public static final String CONVERSATION_ID = "mConversationId";
    public static final String CONVERSATION_NAME = "mConversationName";
    public static final String IS_GROUP = "mIsGroup";
    public static final String LAST_MESSAGE = "mLastMessage";
    public static final String LAST_MESSAGE_TIME = "mLastMessageTime";
    /**
     * Realm rejects a second object with the same id when it is inserted with copyToRealm, while
     * copyToRealmOrUpdate replaces the existing one.
     */
    @PrimaryKey
    private long mConversationId;
    /**
     * The name column is non-nullable, so saving a conversation whose name is null fails.
     */
    @Required
    private String mConversationName;
    private long mLastMessageTime;
    private RealmMessage mLastMessage;
    private boolean mIsGroup;

    /**
     * Realm needs a public no-argument constructor to create instances when it reads objects.
     */
    public RealmConversation() {
    }

    public RealmConversation(long conversationId, String conversationName, boolean isGroup) {
        this.mConversationId = conversationId;
        this.mConversationName = conversationName;
        this.mIsGroup = isGroup;
    }

    public long getConversationId() {
        return mConversationId;
    }

    public void setConversationId(long conversationId) {
        this.mConversationId = conversationId;
    }

    public String getConversationName() {
        return mConversationName;
    }

    public void setConversationName(String conversationName) {
        this.mConversationName = conversationName;
    }

    public long getLastMessageTime() {
        return mLastMessageTime;
    }

    public void setLastMessageTime(long lastMessageTime) {
        this.mLastMessageTime = lastMessageTime;
    }

    public boolean isGroup() {
        return mIsGroup;
    }

    public void setIsGroup(boolean isGroup) {
        this.mIsGroup = isGroup;
    }

    public RealmMessage getLastMessage() {
        return mLastMessage;
    }

    public void setLastMessage(RealmMessage lastMessage) {
        this.mLastMessage = lastMessage;
    }
}
