/*
 * Brings the stored schema up to date one version at a time: each block handles a single step and
 * increments oldVersion, so later blocks chain from earlier ones. Any version gap that no block
 * handles makes the migration throw.
 */
package com.lanvedor.auto.reply.model.realm;

import android.annotation.SuppressLint;

import io.realm.DynamicRealm;
import io.realm.FieldAttribute;
import io.realm.RealmMigration;
import io.realm.RealmSchema;

/**
 * Realm Migration to control how the Database schema change on every {@link RealmRule}, {@link
 * RealmConversation} and {@link RealmMessage} changes.
 */
public class RuleMigration implements RealmMigration {

    /**
     * String.format is called without a Locale, which this suppresses.
     */
    @SuppressLint("DefaultLocale")
    @Override
    public void migrate(DynamicRealm dynamicRealm, long oldVersion, long newVersion) {
        RealmSchema schema = dynamicRealm.getSchema();

        if (oldVersion == 0) {
            // Version 0 to 1 adds the required int replyStyle column and sets it to 0 on every
            // existing rule.
            schema.get("RealmRule").addField(RealmRule.RuleFields.REPLY_STYLE, int.class, FieldAttribute.REQUIRED)
                  .transform(obj -> obj.setInt(RealmRule.RuleFields.REPLY_STYLE, 0));
            oldVersion++;
        }

        if (oldVersion == 1) {
            // Version 1 to 2 deletes all stored conversations and messages instead of converting
            // them, and leaves rules untouched.
            dynamicRealm.where("RealmConversation").findAll().deleteAllFromRealm();
            dynamicRealm.where("RealmMessage").findAll().deleteAllFromRealm();
            oldVersion++;
        }

        // For example, with oldVersion 0 and newVersion 3, the two steps raise oldVersion to 2,
        // and because 2 is less than 3 the method throws "Migration missing from v2 to v3".
        if (oldVersion < newVersion) {
            throw new IllegalStateException(String.format("Migration missing from v%d to v%d",
                    oldVersion, newVersion));
        }
    }
}
