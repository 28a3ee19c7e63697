package com.lanvedor.auto.reply;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.NotificationManagerCompat;

import com.lanvedor.auto.reply.activities.MainActivity;
import com.lanvedor.auto.reply.application.AppPreferencesHandler;
import com.lanvedor.auto.reply.model.realm.RealmRule;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.realm.Realm;
import timber.log.Timber;

/**
 * The app as its manifest starts it under Robolectric. The process-wide singletons that the app
 * keeps are cleared after each test, as a new process would start without them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class RobolectricApp {

    protected final Application app = RuntimeEnvironment.getApplication();

    @After
    public void clearProcessState() throws Exception {
        java.lang.reflect.Field preferences = AppPreferencesHandler.class.getDeclaredField("sharedInstance");
        preferences.setAccessible(true);
        preferences.set(null, null);
        Timber.uprootAll();
        // The support library caches the granted listeners until the setting next has a value.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners", "");
        NotificationManagerCompat.getEnabledListenerPackages(app);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected void grantNotificationAccess() {
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                app.getPackageName() + "/com.lanvedor.auto.reply.services.NotificationService");
    }

    protected static MainActivity startMain() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    /** The stored rule 1, as the next reader of the store sees it. */
    protected static RealmRule storedRule() {
        idle();
        try (Realm realm = Realm.getDefaultInstance()) {
            return realm.copyFromRealm(realm.where(RealmRule.class).equalTo("id", 1).findFirst());
        }
    }
}
