package com.lanvedor.auto.reply.utils;

import com.lanvedor.auto.reply.model.realm.RealmConversation;

import io.realm.Realm;

public class AutoReplyRealmManager {

    /**
     * One more than the highest stored conversation id, 1 when there is none.
     */
    public long getNextConversationPrimaryKey() {
        long next = 1;
        try (Realm realm = Realm.getDefaultInstance()) {
            for (RealmConversation conversation : realm.where(RealmConversation.class).findAll()) {
                next = Math.max(next, conversation.getConversationId() + 1);
            }
        }
        return next;
    }
}
