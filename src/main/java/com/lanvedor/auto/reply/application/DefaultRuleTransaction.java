/*
 * Adapts AutoReplyApplication.seedDefaultRule to Realm.Transaction so it can be passed as Realm's
 * initial data; execute runs inside the transaction Realm opens for it.
 */
package com.lanvedor.auto.reply.application;

import io.realm.Realm;

final class DefaultRuleTransaction implements Realm.Transaction {

    private final AutoReplyApplication application;

    private DefaultRuleTransaction(AutoReplyApplication application) {
        this.application = application;
    }

    static Realm.Transaction of(AutoReplyApplication application) {
        return new DefaultRuleTransaction(application);
    }

    @Override
    public void execute(Realm realm) {
        application.seedDefaultRule(realm);
    }
}
