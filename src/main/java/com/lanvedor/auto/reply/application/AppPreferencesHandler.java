/*
 * Stores app settings in the default SharedPreferences through one lazily created instance: an
 * enabled flag, a help-link flag (both read as true until saved) and a set of saved reply texts.
 * Writes use apply(), so the in-memory preferences change at once while the disk write happens in
 * the background.
 */
package com.lanvedor.auto.reply.application;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.HashSet;
import java.util.Set;

public class AppPreferencesHandler {

    private static AppPreferencesHandler sharedInstance;

    private final SharedPreferences preferences;

    private AppPreferencesHandler(Context applicationContext) {
        preferences = PreferenceManager.getDefaultSharedPreferences(applicationContext);
    }

    /**
     * The instance is built from the application context, so the Context of the first caller is
     * not retained, and later calls ignore their argument.
     */
    public static AppPreferencesHandler getInstance(Context context) {
        if (sharedInstance == null) {
            sharedInstance = new AppPreferencesHandler(context.getApplicationContext());
        }

        return sharedInstance;
    }

    public void saveApplicationStatus(boolean status) {
        preferences.edit().putBoolean("app_status", status).apply();
    }

    public boolean isApplicationEnabled() {
        return preferences.getBoolean("app_status", true);
    }

    public void saveReplyMessage(String message) {
        // Copy the stored set: the instance returned by getStringSet must not be modified
        Set<String> replies = new HashSet<String>(preferences.getStringSet("reply_text_messages", new HashSet<String>()));

        if (!replies.contains(message)) {
            replies.add(message);
        }
        // The whole set is written back even when the message was already in it.
        preferences.edit().putStringSet("reply_text_messages", replies).apply();
    }

    public Set<String> getSavedReplies() {
        return preferences.getStringSet("reply_text_messages", new HashSet<String>());
    }

    public boolean isHelpUsLinkEnabled() {
        return preferences.getBoolean("help_us_link_enabled", true);
    }

    public void setHelpUsLinkEnabled(boolean enabled) {
        preferences.edit().putBoolean("help_us_link_enabled", enabled).apply();
    }

}
