/*
 * Feeds chat notifications to NotificationService and checks whether a reply went out, and with
 * what text, through the broadcasts Robolectric records. post builds a notification whose reply
 * action broadcasts, counts broadcasts before and after, and decodes the reply from the newest
 * one. lastMessageAgo and update reshape the stored conversations and rule between posts. The
 * tests cover storing a conversation, courtesy delays, the group switch, the cases that suppress a
 * reply, and reply styling.
 */
package com.lanvedor.auto.reply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.os.Process;
import android.service.notification.StatusBarNotification;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.RemoteInput;

import com.lanvedor.auto.reply.application.AppPreferencesHandler;
import com.lanvedor.auto.reply.model.realm.RealmConversation;
import com.lanvedor.auto.reply.model.realm.RealmRule;
import com.lanvedor.auto.reply.services.NotificationService;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import io.realm.Realm;

public class NotificationServiceTest extends RobolectricApp {

    /**
     * Suffix the service appends while the help-us link is enabled; the styling test turns the
     * link off to compare the bare text.
     */
    private static final String LINK = "\n\n_Reply sent by_ *Auto Reply*\nhttps://play.google.com/store/apps/details?id=com.lanvedor.auto.reply";
    /**
     * Reply text that the default rule is expected to send.
     */
    private static final String PHRASE = "I am busy right now. I will answer you later.";

    /**
     * One service per test, built through Robolectric so that its onCreate has run before any
     * post.
     */
    private final NotificationService service = Robolectric.buildService(NotificationService.class).create().get();

    /** Posts a chat notification and returns the reply sent through its reply action, or null. */
    private String post(String sender, String text, boolean group, String packageName, boolean replyAction, long postTime) {
        Bundle extras = new Bundle();
        // The group flag makes the service treat the sender as a group, which the courtesy and
        // group-switch tests rely on.
        extras.putBoolean(Notification.EXTRA_IS_GROUP_CONVERSATION, group);
        NotificationCompat.WearableExtender wearable = new NotificationCompat.WearableExtender();
        if (replyAction) {
            // A broadcast PendingIntent makes the reply observable, because sending it records an
            // intent in the shadow application.
            PendingIntent reply = PendingIntent.getBroadcast(app, 0, new Intent("chat.REPLY"), 0);
            wearable.addAction(new NotificationCompat.Action.Builder(0, "Reply", reply)
                    .addRemoteInput(new RemoteInput.Builder("text").build()).build());
        }
        // The action is placed on the WearableExtender, which is where NotificationWear looks for
        // a text-input action.
        Notification notification = new NotificationCompat.Builder(app).setSmallIcon(R.drawable.ic_notification_white)
                .setContentTitle(sender).setContentText(text).addExtras(extras).extend(wearable).build();
        // Counting broadcasts first separates a new reply from earlier ones. An unchanged count
        // means nothing was sent, so the method returns null.
        int sent = shadowOf(app).getBroadcastIntents().size();
        service.onNotificationPosted(new StatusBarNotification(packageName, packageName, 1, null, 0, 0,
                notification, Process.myUserHandle(), null, postTime));
        // Runs any work the service posted to the main looper before the broadcasts are read.
        idle();
        List<Intent> intents = shadowOf(app).getBroadcastIntents();
        return intents.size() == sent ? null
                : RemoteInput.getResultsFromIntent(intents.get(intents.size() - 1)).getCharSequence("text").toString();
    }

    private String post(String sender, String text, boolean group) {
        // Defaults are the package the other tests expect to be answered, a reply action, and a
        // post time of now.
        return post(sender, text, group, "com.lanvedor", true, System.currentTimeMillis());
    }

    /** Stores the conversation as the service leaves it after a message handled that long ago. */
    private static void lastMessageAgo(String name, boolean group, int seconds) {
        update(realm -> {
            // copyToRealmOrUpdate overwrites a stored conversation with the same primary key, or
            // inserts it when there is none.
            RealmConversation conversation = new RealmConversation(name.hashCode(), name, group);
            // For example, seconds = 11 puts the last message 11000 ms before now; the long
            // literal keeps the product in long arithmetic.
            conversation.setLastMessageTime(System.currentTimeMillis() - seconds * 1000L);
            realm.copyToRealmOrUpdate(conversation);
        });
    }

    private static void update(Realm.Transaction change) {
        // Each change runs in its own transaction on a Realm that is closed right after, so the
        // service reads committed data.
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(change);
        }
    }

    @Test
    public void aMessageIsStoredAndAnsweredThroughItsReplyAction() {
        // A contact's first message is answered at once, with the default phrase plus the link.
        assertEquals(PHRASE + LINK, post("Ann", "Hello", false));

        try (Realm realm = Realm.getDefaultInstance()) {
            RealmConversation conversation = realm.where(RealmConversation.class).equalTo("mConversationName", "Ann").findFirst();
            // With no conversation stored beforehand, the new one gets id 1, the value
            // getNextConversationPrimaryKey returns for an empty table.
            assertEquals(1, conversation.getConversationId());
            assertEquals("Hello", conversation.getLastMessage().getText());
        }
    }

    @Test
    public void courtesyTimesHoldBackRepliesToContactsAndGroups() {
        // For a contact, 5 s since the last message is inside the delay and 11 s is past it. For a
        // group, 11 s is still held back and 601 s is not, so the group delay falls between 11 and
        // 601 s.
        lastMessageAgo("Ann", false, 5);
        assertNull(post("Ann", "two", false));
        lastMessageAgo("Ann", false, 11);
        assertEquals(PHRASE + LINK, post("Ann", "three", false));

        lastMessageAgo("Team", true, 11);
        assertNull(post("Team", "two", true));
        lastMessageAgo("Team", true, 601);
        assertEquals(PHRASE + LINK, post("Team", "three", true));
    }

    @Test
    public void groupsGetNoReplyWhileTheRuleIsNotEnabledForThem() {
        // Turns off the stored rule's group switch; update commits the change before anything is
        // posted.
        update(realm -> realm.where(RealmRule.class).findFirst().setEnabledForGroups(false));

        assertNull(post("Team", "one", true));
        assertEquals(PHRASE + LINK, post("Ann", "one", false));
    }

    @Test
    public void nothingIsSentForARepeatOrAnOtherAppOrWithoutAReplyActionOrWhileDisabled() {
        assertEquals(PHRASE + LINK, post("Ann", "Hi", false));
        lastMessageAgo("Ann", false, 11);
        // The same text again gets no reply, even after the contact delay has passed.
        assertNull(post("Ann", "Hi", false));
        long now = System.currentTimeMillis();
        // A foreign package, a missing reply action and a post time a minute old each block the
        // reply on their own, with everything else as in a normal post.
        assertNull(post("Bob", "Hi", false, "org.other.chat", true, now));
        assertNull(post("Bob", "Hi", false, "com.lanvedor", false, now));
        assertNull(post("Dan", "Hello", false, "com.lanvedor", true, now - 60000));

        // With the saved status off, even a new contact gets nothing.
        AppPreferencesHandler.getInstance(app).saveApplicationStatus(false);
        assertNull(post("Cid", "Hi", false));
    }

    @Test
    public void theReplyTakesTheRuleStyleAndLeavesOutTheLinkWhenHelpUsIsOff() {
        // The link is off, so each reply is the styled text alone.
        AppPreferencesHandler.getInstance(app).setHelpUsLinkEnabled(false);
        // Style n expects styled[n]: 0 plain, 1 wrapped in underscores, 2 in asterisks, 3 in both.
        String[] styled = {"x", "_x_", "*x*", "_*x*_"};
        for (int style = 0; style < styled.length; style++) {
            // A final copy for the lambda, since the loop counter itself changes.
            final int replyStyle = style;
            update(realm -> {
                RealmRule rule = realm.where(RealmRule.class).findFirst();
                rule.setReplyText("x");
                rule.setReplyStyle(replyStyle);
            });
            // A new contact for each style keeps the repeat and courtesy checks from holding back
            // the later replies.
            assertEquals(styled[style], post("Contact " + style, "Hi", false));
        }
    }
}
