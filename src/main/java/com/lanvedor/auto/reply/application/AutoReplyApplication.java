/*
 * Starts crash reporting before the parent's startup so its logging is captured. It then
 * configures Realm with a migration and a seeded default rule, and shows an ongoing notification
 * when the app is enabled and notification permission is granted. The parent's FCM setup is
 * replaced with a callback that reports message and notification events as analytics custom
 * events. DefaultRuleTransaction calls back into seedDefaultRule when Realm creates its initial
 * data.
 */
package com.lanvedor.auto.reply.application;

import android.content.res.Resources;
import android.os.Build;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.google.firebase.iid.FirebaseInstanceId;
import com.plusedroid.fcm.PlusedroidFCMManager;
import com.plusedroid.fcm.model.OnFcmMessage;
import com.lanvedor.auto.reply.R;
import com.lanvedor.auto.reply.model.realm.RealmRule;
import com.lanvedor.auto.reply.model.realm.RuleMigration;
import com.lanvedor.auto.reply.utils.NotificationsHandler;
import com.lanvedor.auto.reply.utils.PermissionsChecker;

import io.fabric.sdk.android.Fabric;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import timber.log.Timber;

public class AutoReplyApplication extends PlusedroidApplication {

    @Override
    protected void initializePlusedroidFCM() {
        // Runs from PlusedroidApplication.onCreate in place of the default FCM setup; both
        // callbacks share one logging helper and differ only in the event name.
        Timber.i("Override initialization : FCM");
        PlusedroidFCMManager
                .getInstance(this)
                .init(
                        new OnFcmMessage() {

                            private void logFcmEvent(String eventName, String collapseKey) {
                                String locale;
                                // Android N added a locale list whose first entry is the primary
                                // locale; older versions expose a single locale field.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    locale = Resources.getSystem().getConfiguration().getLocales().get(0).getLanguage();
                                } else {
                                    //noinspection deprecation
                                    locale = Resources.getSystem().getConfiguration().locale.getLanguage();
                                }
                                Answers
                                        .getInstance()
                                        .logCustom(
                                                new CustomEvent(eventName)
                                                        .putCustomAttribute("Collapse-Key", collapseKey)
                                                        .putCustomAttribute("Locale", locale)
                                                        .putCustomAttribute("SDK Version", String.valueOf(Build.VERSION.SDK_INT)));
                            }

                            @Override
                            public void onMessageReceive(String collapseKey) {
                                logFcmEvent("FCM Message Received", collapseKey);
                            }

                            @Override
                            public void onNotificationShown(String collapseKey) {
                                logFcmEvent("FCM Notification Shown", collapseKey);
                            }
                        }
                );
    }

    @Override
    public void onCreate() {
        // Fabric must start before the tree is planted because the CrashlyticsTree constructor
        // calls Crashlytics, and both come before super.onCreate so the parent's Timber calls
        // reach Crashlytics.
        Fabric.with(this, new Crashlytics());
        Timber.plant(new CrashlyticsTree());
        super.onCreate();

        Realm.init(this);
        // Realm runs the initial-data transaction only when it creates the database file; an
        // existing file at an older schema version goes through RuleMigration to version 1.
        RealmConfiguration config = new RealmConfiguration.Builder()
                .schemaVersion(1L)
                .migration(new RuleMigration())
                .initialData(
                        DefaultRuleTransaction.of(this)
                )
                .build();
        Realm.setDefaultConfiguration(config);

        PermissionsChecker permissionsChecker = new PermissionsChecker(this);
        // isApplicationEnabled defaults to true, so on a fresh install only the permission check
        // decides.
        if (AppPreferencesHandler.getInstance(this).isApplicationEnabled() && permissionsChecker.isNotificationPermissionGranted()) {
            NotificationsHandler.showOnGoingNotification(this);
        }
    }

    /**
     * Package-private so DefaultRuleTransaction can call it inside Realm's initial-data
     * transaction; copyToRealmOrUpdate replaces an existing object with the same primary key
     * instead of adding a second one.
     */
    final void seedDefaultRule(Realm realm) {
        RealmRule defaultRule = new RealmRule(
                1L,
                getString(R.string.default_rule_name),
                true,
                39600000L,
                39600000L,
                new byte[]{1, 2, 3, 4, 5, 6, 7},
                System.currentTimeMillis(),
                true,
                10L,
                600L,
                getString(R.string.reply_default_phrase), 0);
        realm.copyToRealmOrUpdate(defaultRule);
    }

    private static class CrashlyticsTree extends Timber.Tree {

        CrashlyticsTree() {
            // Tags crash reports with the Firebase instance ID.
            Crashlytics.setUserIdentifier(FirebaseInstanceId.getInstance().getId());
        }

        @Override
        protected void log(int priority, String tag, String message, Throwable t) {
            // In Android's priority order only VERBOSE is below DEBUG, so every other entry is
            // logged as "[tag] : message", and any throwable is also sent as a non-fatal
            // exception.
            if (priority >= Log.DEBUG) {
                Crashlytics.log("[" + tag + "] : " + message);
                if (t != null) {
                    Crashlytics.logException(t);
                }
            }
        }
    }
}
