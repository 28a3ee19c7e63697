/*
 * Robolectric tests of the app's shell around the reply engine: startup, the intro and splash
 * screens, and the main screen's switch, menu and bottom navigation. Push-message events and log
 * forwarding are also covered. Each test builds on RobolectricApp, which supplies app, idle,
 * startMain and grantNotificationAccess. Notification access is off until a test grants it.
 * Assertions read what the app left behind through Robolectric shadows, namely posted
 * notifications, started intents and captured log lines.
 */
package com.lanvedor.auto.reply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.SwitchCompat;
import android.util.Log;

import com.github.paolorotolo.appintro.AppIntro2;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.lanvedor.auto.reply.activities.AutoIntroActivity;
import com.lanvedor.auto.reply.activities.MainActivity;
import com.lanvedor.auto.reply.activities.SplashActivity;
import com.lanvedor.auto.reply.application.AppPreferencesHandler;
import com.lanvedor.auto.reply.application.AutoReplyApplication;
import com.lanvedor.auto.reply.fragments.NewRuleFragment;
import com.plusedroid.fcm.PlusedroidFCMManager;
import com.plusedroid.generics.moreapps.MoreAppsFragmentBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class AppShellTest extends RobolectricApp {

    /**
     * Looks up the notification posted under id 1235, which these tests treat as the ongoing
     * notification; the result is null when it is not showing.
     */
    private Notification ongoing() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1235);
    }

    /**
     * Each entry becomes its message, followed by a space and its throwable's message when it
     * carries one. This lets the log test match both in a single string.
     */
    private static List<String> log(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg + (item.throwable == null ? "" : " " + item.throwable.getMessage()));
        }
        return messages;
    }

    @Test
    public void startSetsUpRemoteConfigAndShowsTheOngoingNotificationOnlyWithAccess() {
        // These Remote Config values are read before the manual onCreate below, so they must
        // already have been set by the application start that the runner performs.
        assertEquals("https://play.google.com/store/apps/details?id=com.lanvedor.auto.reply",
                FirebaseRemoteConfig.getInstance().getString("share_link"));
        assertEquals(3.0, FirebaseRemoteConfig.getInstance().getDouble("ads_critical_action_points"), 0);
        // Without notification access, startup posts no ongoing notification.
        assertNull(ongoing());

        // Access is granted first, then the application's onCreate is run again by hand, so the
        // startup path runs with access present.
        grantNotificationAccess();
        ((AutoReplyApplication) app).onCreate();

        assertEquals("Answering messages", ongoing().extras.getString(Notification.EXTRA_TITLE));
        // The content intent must target MainActivity, so a tap on the notification opens the main
        // screen.
        assertEquals(MainActivity.class.getName(),
                shadowOf(ongoing().contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void introShowsThreeSlidesWithoutAccessAndDoneOpensTheSplash() {
        AutoIntroActivity intro = Robolectric.buildActivity(AutoIntroActivity.class).setup().get();
        ViewPager pager = intro.findViewById(com.github.paolorotolo.appintro.R.id.view_pager);
        // Without access the intro has three pages; the access-slide test finds the settings
        // button on page 1.
        assertEquals(3, pager.getAdapter().getCount());

        // Jumps to the last page without animation, then drains the main looper so the page change
        // has taken effect before Done is clicked.
        pager.setCurrentItem(2, false);
        idle();
        intro.findViewById(com.github.paolorotolo.appintro.R.id.done).performClick();

        // Done must both start the splash and finish the intro, so Back cannot return to it.
        assertEquals(SplashActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        assertTrue(intro.isFinishing());
    }

    @Test
    public void introGoesStraightToTheSplashWithAccess() {
        grantNotificationAccess();
        // Only create() runs here: with access already granted, the intro redirects by the end of
        // onCreate, before it is ever shown.
        AppIntro2 intro = Robolectric.buildActivity(AutoIntroActivity.class).create().get();

        assertEquals(SplashActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        assertTrue(intro.isFinishing());
    }

    @Test
    public void accessSlideOpensTheNotificationAccessSettings() {
        AutoIntroActivity intro = Robolectric.buildActivity(AutoIntroActivity.class).setup().get();
        ((ViewPager) intro.findViewById(com.github.paolorotolo.appintro.R.id.view_pager)).setCurrentItem(1, false);
        idle();

        // The button carries the app's own id and is found through the activity, because the
        // slide's view is attached under it once page 1 is current.
        intro.findViewById(R.id.bt__intro_permissions__open_settings).performClick();

        // Only the intent's action is compared, since the slide builds the settings intent from
        // the action alone.
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, shadowOf(intro).getNextStartedActivity().getAction());
    }

    @Test
    public void splashEnterOpensTheMainScreen() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        splash.findViewById(R.id.bt__activity_splash__enter).performClick();

        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mainSwitchSavesTheStatusAndFollowsItWithTheOngoingNotification() {
        // The switch starts checked and the ongoing notification is shown, so the test setup
        // begins with auto-reply on.
        SwitchCompat toggle = startMain().findViewById(R.id.switch_main_enableAutoReply);
        assertTrue(toggle.isChecked());
        assertNotNull(ongoing());

        // A single click turns auto-reply off. The saved status and the ongoing notification both
        // follow at once, without idling the looper.
        toggle.performClick();
        assertFalse(AppPreferencesHandler.getInstance(app).isApplicationEnabled());
        assertNull(ongoing());

        // A fresh MainActivity reads the saved status, so the switch comes back unchecked.
        // Clicking it restores both the status and the notification.
        SwitchCompat restarted = startMain().findViewById(R.id.switch_main_enableAutoReply);
        assertFalse(restarted.isChecked());
        restarted.performClick();
        assertTrue(AppPreferencesHandler.getInstance(app).isApplicationEnabled());
        assertNotNull(ongoing());
    }

    @Test
    public void menuSharesTheAppAndOpensItsStorePage() {
        MainActivity main = startMain();

        // clickMenuItem runs the options-menu handler directly. The share item starts a chooser
        // that wraps the send intent.
        shadowOf(main).clickMenuItem(R.id.action_main_share);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The shared text is the app name followed by the share_link value checked in the startup
        // test.
        assertEquals("Install Auto Reply https://play.google.com/store/apps/details?id=com.lanvedor.auto.reply",
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        shadowOf(main).clickMenuItem(R.id.action_main_rate);
        // Rate opens the store app's details page for this package through a market-scheme URI.
        assertEquals("market://details?id=com.lanvedor.auto.reply", shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void bottomNavigationSwitchesBetweenTheRuleEditorAndTheAppsPage() {
        MainActivity main = startMain();
        android.support.design.widget.BottomNavigationView navigation = main.findViewById(R.id.navigation);

        // setSelectedItemId fires the navigation listener as a tap would. idle lets the fragment
        // transaction commit before the container is inspected.
        navigation.setSelectedItemId(R.id.navigation_apps);
        idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.framelayout__activity_main__fragment_container)
                instanceof MoreAppsFragmentBase);

        // Selecting home must put the rule editor back into the same container, replacing the apps
        // page.
        navigation.setSelectedItemId(R.id.navigation_home);
        idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.framelayout__activity_main__fragment_container)
                instanceof NewRuleFragment);
    }

    @Test
    public void pushMessagesAreLoggedAsEvents() {
        // Feeds a push message in directly, with no server involved; its collapse key appears in
        // both logged events.
        PlusedroidFCMManager.getInstance(app).deliverMessage("news");

        List<String> events = log("Answers");
        // Only the last two entries under the event tag are checked, received before shown, so
        // events logged earlier during startup do not matter.
        assertEquals("FCM Message Received {Collapse-Key=news, Locale=en, SDK Version=35}", events.get(events.size() - 2));
        assertEquals("FCM Notification Shown {Collapse-Key=news, Locale=en, SDK Version=35}", events.get(events.size() - 1));
    }

    @Test
    public void logCallsFromDebugUpReachTheCrashReporter() {
        // Three levels are logged: verbose must be dropped, while debug and error must reach the
        // crash-report tag.
        Timber.tag("Rule").v("verbose line");
        Timber.tag("Rule").d("debug line");
        Timber.tag("Rule").e(new IllegalStateException("broken"), "error line");

        List<String> reported = log("Crashlytics");
        assertFalse(reported.contains("[Rule] : verbose line"));
        assertTrue(reported.contains("[Rule] : debug line"));
        // The error line arrives with the exception's stack trace appended. It is second to last,
        // so exactly one more entry follows it.
        assertTrue(reported.get(reported.size() - 2).startsWith("[Rule] : error line\njava.lang.IllegalStateException: broken"));
        assertTrue(reported.contains("exception broken"));
    }
}
