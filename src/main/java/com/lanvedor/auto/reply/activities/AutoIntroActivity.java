/*
 * Runs the first-launch introduction as an AppIntro2 slider. On creation it checks notification
 * access: when access is already granted, it jumps straight to SplashActivity and closes itself.
 * Otherwise it shows welcome, notification-permission and explanation slides with no skip button.
 * Pressing done also opens SplashActivity and finishes, so both paths end on the splash screen.
 */
package com.lanvedor.auto.reply.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.github.paolorotolo.appintro.AppIntro2;
import com.lanvedor.auto.reply.fragments.IntroExplanationFragment;
import com.lanvedor.auto.reply.fragments.IntroWelcomeFragment;
import com.lanvedor.auto.reply.fragments.NotificationPermissionsFragment;
import com.lanvedor.auto.reply.utils.PermissionsChecker;

import timber.log.Timber;

public class AutoIntroActivity  extends AppIntro2 {
    static {
        Timber.tag("AutoIntroActivity");
    }

    @Override
    public void onDonePressed(Fragment currentFragment) {
        super.onDonePressed(currentFragment);
        startActivity(new Intent(this, SplashActivity.class));
        // Finishing removes the intro from the back stack, so Back from the splash screen exits
        // instead of returning here.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        PermissionsChecker checker = new PermissionsChecker(this);

        if (checker.isNotificationPermissionGranted()){
            startActivity(new Intent(this, SplashActivity.class));
            finish();
        } else {
            setFlowAnimation();
            setGoBackLock(false);
            showSkipButton(false);

            addSlide(new IntroWelcomeFragment());

            if (!checker.isNotificationPermissionGranted())
                addSlide(new NotificationPermissionsFragment());

            addSlide(new IntroExplanationFragment());
        }
    }
}
