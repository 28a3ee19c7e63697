/*
 * Tests the Realm store under the app's default configuration. The first start seeds rule 1 with
 * default values, and a second onCreate keeps an edited rule as it was stored. Conversation keys
 * come out as 1 for an empty store and 6 once ids 1 and 5 exist. A store written at schema version
 * 0 opens at version 1 only with RuleMigration, which keeps the rule but empties conversations and
 * messages, and asking for version 3 fails.
 */
package com.lanvedor.auto.reply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import com.lanvedor.auto.reply.application.AutoReplyApplication;
import com.lanvedor.auto.reply.model.realm.RealmConversation;
import com.lanvedor.auto.reply.model.realm.RealmMessage;
import com.lanvedor.auto.reply.model.realm.RealmRule;
import com.lanvedor.auto.reply.model.realm.RuleMigration;
import com.lanvedor.auto.reply.utils.AutoReplyRealmManager;

import org.junit.Test;
import org.robolectric.annotation.Config;

import io.realm.Realm;
import io.realm.RealmConfiguration;

public class RealmStoreTest extends RobolectricApp {

    @Test
    public void firstStartSeedsTheDefaultRuleAndALaterStartKeepsTheStoredOne() {
        // storedRule idles the main looper first, then returns a detached copy, so the rule can be
        // edited outside a transaction below.
        RealmRule rule = storedRule();
        assertEquals("Default rule", rule.getRuleName());
        assertEquals("I am busy right now. I will answer you later.", rule.getReplyText());
        assertEquals(10, rule.getContactCourtesyTime());
        assertEquals(600, rule.getGroupsCourtesyTime());
        assertTrue(rule.isEnabledForGroups());
        assertEquals(0, rule.getReplyStyle());

        // The edit must reach the store before the restart, otherwise the later check could not
        // tell a kept rule from a reseeded one.
        rule.setReplyText("Edited");
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> r.copyToRealmOrUpdate(rule));
        }
        ((AutoReplyApplication) app).onCreate();

        // onCreate was run again to stand for a later start; reseeding there would bring back the
        // default reply text.
        assertEquals("Edited", storedRule().getReplyText());
    }

    @Test
    public void conversationsTakeTheNextFreeId() {
        AutoReplyRealmManager manager = new AutoReplyRealmManager();
        // With no conversations stored the first key is 1.
        assertEquals(1, manager.getNextConversationPrimaryKey());
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> {
                r.copyToRealm(new RealmConversation(1, "Ann", false));
                r.copyToRealm(new RealmConversation(5, "Team", true));
            });
        }
        // The key follows the highest stored id, 5, and not the count of rows, 2.
        assertEquals(6, manager.getNextConversationPrimaryKey());
    }

    /**
     * Opening and at once closing the default Realm makes the schema check and any migration run
     * now, so a failure is thrown from this call.
     */
    private static void openAt(long version, io.realm.RealmMigration migration) {
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().schemaVersion(version).migration(migration).build());
        Realm.getDefaultInstance().close();
    }

    @Test
    @Config(application = Application.class)
    public void anOlderStoreIsMigratedAndOneWithoutAMigrationOrAStepFailsToOpen() {
        // Under a plain Application the app's own start-up code does not run, so Realm is
        // initialised here and no rule is seeded.
        Realm.init(app);
        openAt(0, null);
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> {
                r.copyToRealm(new RealmRule(1, "Old", true, 0, 0, new byte[0], 0, true, 10, 600, "Hi", 2));
                r.copyToRealm(new RealmConversation(1, "Ann", false));
                r.copyToRealm(new RealmMessage("Hello", 5));
            });
        }
        try {
            openAt(1, null);
            fail("opened without a migration");
        } catch (IllegalStateException expected) {
            // the store stays at version 0
        }

        // The 0 to 1 step runs on this open; the asserts below show it keeps the rule's name,
        // reads its reply style as 0 and leaves no conversation or message.
        openAt(1, new RuleMigration());

        try (Realm realm = Realm.getDefaultInstance()) {
            RealmRule rule = realm.where(RealmRule.class).findFirst();
            assertEquals("Old", rule.getRuleName());
            assertEquals(0, rule.getReplyStyle());
            assertNull(realm.where(RealmConversation.class).findFirst());
            assertNull(realm.where(RealmMessage.class).findFirst());
        }
        try {
            // The store is at version 1 now, and RuleMigration reports the step it lacks by its
            // from and to versions.
            openAt(3, new RuleMigration());
            fail("migrated without a step");
        } catch (IllegalStateException expected) {
            assertEquals("Migration missing from v2 to v3", expected.getMessage());
        }
    }
}
