/*
 * Listens for posted notifications and, while the app is enabled, turns incoming chat messages
 * from one package into stored conversations and automatic replies. Each notification's time is
 * checked against the last handled one, the message is pulled out by a WhatsExtractor, registered
 * for wearables, and skipped if its text repeats the last text seen for that conversation. New
 * messages are saved through createOrUpdateConversation, and the first stored rule decides, from
 * its courtesy times in seconds, whether enough time has passed since the previous message to send
 * a reply built by buildReplyText. onCreate must run first, since it creates every helper the
 * handler uses.
 */
package com.lanvedor.auto.reply.services;

import android.content.Intent;
import android.os.Build;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.support.annotation.NonNull;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.plusedroid.whatsextractors.ReceivedWhatsAppMessage;
import com.plusedroid.whatsextractors.WhatsExtractor;
import com.plusedroid.whatsextractors.WhatsExtractorFactory;
import com.lanvedor.auto.reply.R;
import com.lanvedor.auto.reply.application.AppPreferencesHandler;
import com.lanvedor.auto.reply.application.NotificationsWearManager;
import com.lanvedor.auto.reply.model.NotificationWear;
import com.lanvedor.auto.reply.model.realm.RealmConversation;
import com.lanvedor.auto.reply.model.realm.RealmMessage;
import com.lanvedor.auto.reply.model.realm.RealmRule;
import com.lanvedor.auto.reply.utils.AutoReplyRealmManager;
import com.lanvedor.auto.reply.utils.MessageSender;

import io.realm.Realm;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class NotificationService extends NotificationListenerService {

    /**
     * Maps conversation name to the last message text handled, held only in memory, so a repeated
     * notification carrying the same text is not answered twice.
     */
    private HashMap<String, String> conversationLastText;
    private AutoReplyRealmManager realmManager;
    private WhatsExtractor extractor;
    private FirebaseRemoteConfig remoteConfig;
    private NotificationsWearManager wearManager;
    /**
     * Time of the last message that passed the checks; it starts at service creation, so
     * notifications posted earlier are ignored.
     */
    private long lastNotificationTime;

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        if (AppPreferencesHandler.getInstance(this).isApplicationEnabled()){
            if (sbn.getPackageName().equals("com.lanvedor")) {
                long notificationTime;
                // Android N and later expose the post time; older versions fall back to the
                // notification's own timestamp.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                    notificationTime = sbn.getPostTime();
                }
                else {
                    notificationTime = sbn.getNotification().when;
                }
                // Equal times pass, so several notifications posted in the same millisecond are
                // all handled.
                if (notificationTime >= lastNotificationTime) {
                    // The fetch is asynchronous; values activated here reach later calls to
                    // buildReplyText and are not guaranteed to apply to this reply.
                    remoteConfig.fetch().addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(@NonNull Task<Void> task) {
                            if (task.isSuccessful()) {
                                remoteConfig.activateFetched();
                            }
                        }
                    });
                    // Returns null for notifications that hold no message, which are then dropped.
                    ReceivedWhatsAppMessage incommingMessage = extractor.extractWhatsAppMessage(sbn.getNotification());

                    if (incommingMessage != null) {
                        incommingMessage.setTime(notificationTime);
                        // Every extracted message is registered for wearables, keyed by
                        // conversation name, even when the checks below skip the reply.
                        NotificationWear wearNotification = createWearNotification(sbn);
                        wearNotification.setIdentifier(incommingMessage.getConverName());
                        wearManager.addNotificationWear(wearNotification);
                        // Passes when the message is relevant and the conversation either has no
                        // recorded text yet or a different last text. Example: two notifications
                        // both reading "hi" for the same conversation lead to handling only the
                        // first.
                        if (incommingMessage.isRelevant() != false && (!conversationLastText.containsKey(incommingMessage.getConverName()) || (conversationLastText.containsKey(incommingMessage.getConverName()) &&
                                !conversationLastText.get(incommingMessage.getConverName()).equals(incommingMessage.getText())))) {
                            lastNotificationTime = notificationTime;

                            try (Realm realm = Realm.getDefaultInstance()) {
                                // The previous message time has to be read before
                                // createOrUpdateConversation overwrites it with this message's
                                // time, or the interval below would be about zero. A conversation
                                // seen for the first time keeps 0, so the interval is huge and the
                                // courtesy check passes.
                                long lastMessageTime = 0;
                                RealmConversation conv = realm.where(RealmConversation.class).equalTo(RealmConversation.CONVERSATION_NAME, incommingMessage.getConverName()).findFirst();
                                if (conv != null) {
                                    lastMessageTime = conv.getLastMessageTime();
                                }
                                createOrUpdateConversation(realm, incommingMessage);

                                conv = realm.where(RealmConversation.class).equalTo(RealmConversation.CONVERSATION_NAME, incommingMessage.getConverName()).findFirst();
                                // Only the first stored rule is consulted, whatever rules exist.
                                RealmRule rule = realm.where(RealmRule.class).findFirst();

                                // Seconds since the previous message in this conversation.
                                // Example: a previous message 90,000 ms ago gives 90, which passes
                                // a courtesy time of 60 but not one of 120.
                                long lastInteraction = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - lastMessageTime);

                                // Groups are answered only when the rule enables them; contacts
                                // need only the courtesy interval.
                                if ((conv.isGroup() && rule.isEnabledForGroups() && lastInteraction > rule.getGroupsCourtesyTime()) ||
                                        (!conv.isGroup() && lastInteraction > rule.getContactCourtesyTime())) {
                                    MessageSender sender = new MessageSender(this);
                                    String replyText = buildReplyText(rule.getReplyText(), rule.getReplyStyle(), AppPreferencesHandler.getInstance(this).isHelpUsLinkEnabled());
                                    sender.sendMessage(incommingMessage.getConverName(), replyText);
                                }
                            }
                            // Recorded after the Realm instance is closed, whether or not a reply
                            // was sent.
                            conversationLastText.put(incommingMessage.getConverName(),incommingMessage.getText());
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @NonNull
    private String buildReplyText(String pReplyText, int pReplyStyle, boolean pShowHelpUsLink) {
        String helpUsLink = remoteConfig.getString("reply_link");
        boolean helpUsAd = remoteConfig.getBoolean("show_advertising_text");
        String replyTextWithStyle;
        String styleChar = "";
        // Style 1 gives italic "_", 2 bold "*" and 3 both "_*"; the closing marker is the reversed
        // opener, so "hi" with style 3 becomes "_*hi*_". Other non-zero values leave styleChar
        // empty and the text unchanged.
        if (pReplyStyle != 0) {
            // Wrap the text in WhatsApp markdown markers for the chosen style
            switch (pReplyStyle) {
                case 1:
                    styleChar = "_";
                    break;
                case 2:
                    styleChar = "*";
                    break;
                case 3:
                    styleChar = "_*";
                    break;
            }

            replyTextWithStyle = String.format("%s%s%s", styleChar, pReplyText, new StringBuilder(styleChar).reverse());
        }
        else {
            replyTextWithStyle = pReplyText;
        }
        StringBuilder sb = new StringBuilder(replyTextWithStyle);

        // The link block is added only when the user allows it and remote config supplies a
        // non-empty link; a blank line separates it from the reply, and the credit line appears
        // only when the advertising flag is set.
        if (pShowHelpUsLink && !TextUtils.isEmpty(helpUsLink)) {
            sb.append(System.getProperty("line.separator"));
            sb.append(System.getProperty("line.separator"));

            if (helpUsAd){
                sb.append(String.format("_%s_ *%s*",getString(R.string.reply_provided_by), getString(R.string.app_name)));
                sb.append(System.getProperty("line.separator"));
            }
            sb.append(helpUsLink);
        }

        return sb.toString();
    }

    private NotificationWear createWearNotification(StatusBarNotification pSbn) {
        NotificationCompat.WearableExtender extender = new NotificationCompat.WearableExtender(pSbn.getNotification());
        return new NotificationWear(extender);
    }

    /**
     * Runs a synchronous transaction on the caller's Realm instance, so the query that follows the
     * call sees its result. A missing conversation is created with the next key from realmManager
     * and the message's group flag; every call stores a new RealmMessage and makes it the
     * conversation's last message and time.
     */
    public void createOrUpdateConversation(Realm pRealm, final ReceivedWhatsAppMessage pMessage) {
        pRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmConversation realmConversation = realm.where(RealmConversation.class).equalTo(RealmConversation.CONVERSATION_NAME, pMessage.getConverName()).findFirst();

                if (realmConversation == null) {
                    long nextKey = realmManager.getNextConversationPrimaryKey();
                    realmConversation = realm.copyToRealm(new RealmConversation(nextKey, pMessage.getConverName(), pMessage.isfromGroup()));
                }

                RealmMessage message = realm.copyToRealm(new RealmMessage(pMessage.getText(), pMessage.getTime(), pMessage.getType()));
                realmConversation.setLastMessage(message);
                realmConversation.setLastMessageTime(pMessage.getTime());
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Starting from the creation time means the first handled notification is one posted after
        // the service started.
        lastNotificationTime = System.currentTimeMillis();
        conversationLastText = new HashMap<>();
        extractor = new WhatsExtractorFactory().getWhatsExtractor(this,android.os.Build.VERSION.SDK_INT);
        realmManager = new AutoReplyRealmManager();
        wearManager = NotificationsWearManager.getInstance();
        remoteConfig = FirebaseRemoteConfig.getInstance();
    }

    @Override
    public int onStartCommand(Intent pIntent, int pFlags, int pStartId) {
        return super.onStartCommand(pIntent, pFlags, pStartId);
    }
}
