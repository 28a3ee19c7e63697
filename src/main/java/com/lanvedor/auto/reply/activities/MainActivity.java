/*
 * Hosts the main screen: a toolbar menu for rating and sharing, a bottom navigation that swaps
 * between the rule editor and a more-apps page, and a switch that turns auto-reply on or off.
 * Setup happens in onCreateSafeguarded, which also builds the AdManager that onPause, onResume and
 * onDestroySafeguarded use. Flipping the switch first asks AdManager for an interstitial and hands
 * it an ApplicationStatusInterstitialAction. That action later calls applyApplicationStatus, which
 * saves the state and shows or removes the ongoing notification.
 */
package com.lanvedor.auto.reply.activities;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.SwitchCompat;
import android.view.HapticFeedbackConstants;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.InviteEvent;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.plusedroid.ads.AdManager;
import com.plusedroid.generics.apprater.AppRater;
import com.plusedroid.generics.moreapps.MoreAppsFragmentBase;
import com.plusedroid.safeguard.SafeguardedActivity;
import com.lanvedor.auto.reply.R;
import com.lanvedor.auto.reply.application.AppPreferencesHandler;
import com.lanvedor.auto.reply.contracts.NewRuleContract;
import com.lanvedor.auto.reply.databinding.ActivityMainBinding;
import com.lanvedor.auto.reply.fragments.NewRuleFragment;
import com.lanvedor.auto.reply.presenters.NewRulePresenter;
import com.lanvedor.auto.reply.utils.NotificationsHandler;

public class MainActivity extends SafeguardedActivity {
    public static final String EXTRA_RULE_ID = "EXTRA_RULE_ID";
    private ActivityMainBinding binding;
    private AdManager adManager;

    /**
     * Opens the system share chooser with plain text built from two string resources and the
     * share_link value from Firebase Remote Config. For example, with the parts A, B and C, the
     * body becomes "A B C", and the app name is also used as the subject.
     */
    public static void shareTextUrl(Context ctx) {

        String share_link = FirebaseRemoteConfig.getInstance().getString("share_link");

        String shareBody = String.format("%s %s %s", ctx.getResources().getString(R.string.install), ctx.getResources().getString(R.string.app_name), share_link);

        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, ctx.getResources().getString(R.string.app_name));
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        ctx.startActivity(Intent.createChooser(sharingIntent, ctx.getResources().getString(R.string.share_chooser)));

        // Log during Fabric
        Answers.getInstance().logInvite(new InviteEvent()
                .putMethod("AppShare"));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // These lifecycle callbacks need adManager to have been built in onCreateSafeguarded
        // before they run.
        adManager.pauseAds();
    }

    @Override
    protected void onResume() {
        super.onResume();
        adManager.resumeAds();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean state;

        // Rate and share are handled here and reported as consumed; any other item goes to the
        // superclass.
        switch (item.getItemId()) {
            case R.id.action_main_rate:
                AppRater.rateNow(this);
                state = true;
                break;
            case R.id.action_main_share:
                shareTextUrl(this);
                state = true;
                break;
            default:
                state = super.onOptionsItemSelected(item);
                break;
        }
        return state;
    }

    @Override
    protected void onCreateSafeguarded(@Nullable Bundle savedInstanceState) {

        final FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();

        binding = DataBindingUtil.setContentView(this, R.layout.activity__main);
        // Exposes this activity to the layout as its handler variable.
        binding.setHandler(this);
        setSupportActionBar(binding.toolbar);

        // With state saving turned off, the bottom navigation does not restore its selected item
        // after the activity is recreated.
        binding.navigation.setSaveEnabled(false);
        binding.navigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                Fragment fragment = null;
                FragmentManager fragmentManager = getSupportFragmentManager();

                switch (item.getItemId()) {
                    case R.id.navigation_home:
                        // Reuses a rule fragment already registered under its class-name tag. Only
                        // a newly created fragment gets a NewRulePresenter, and that presenter is
                        // not kept in a field here.
                        if (fragmentManager.findFragmentByTag(NewRuleFragment.class.getSimpleName()) != null) {
                            fragment = fragmentManager.findFragmentByTag(NewRuleFragment.class.getSimpleName());
                        } else {
                            fragment = NewRuleFragment.newInstance(1);
                            new NewRulePresenter(1, (NewRuleContract.View) fragment);
                        }
                        break;
                    case R.id.navigation_apps:
                        if (fragmentManager.findFragmentByTag(MoreAppsFragmentBase.class.getSimpleName()) != null) {
                            fragment = fragmentManager.findFragmentByTag(MoreAppsFragmentBase.class.getSimpleName());
                        } else {
                            fragment = new MoreAppsFragmentBase();
                        }
                        break;
                }

                FragmentTransaction mFragmentTransaction = fragmentManager.beginTransaction();
                // Tagging with the fragment's simple class name is what lets the lookups above
                // find the fragment again on the next selection.
                mFragmentTransaction.replace(R.id.framelayout__activity_main__fragment_container, fragment, fragment.getClass().getSimpleName());
                mFragmentTransaction.commit();
                return true;
            }
        });

        // Places the rule editor for id 1 as the starting content, under the same tag that the
        // home item searches for.
        NewRuleFragment newRuleFragment = NewRuleFragment.newInstance(1);
        new NewRulePresenter(1, newRuleFragment);

        FragmentManager mFragmentManager = getSupportFragmentManager();
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
        mFragmentTransaction.replace(R.id.framelayout__activity_main__fragment_container, newRuleFragment, NewRuleFragment.class.getSimpleName());
        mFragmentTransaction.commit();



        SwitchCompat switchMainEnableAutoReply = binding.switchMainEnableAutoReply;

        // At start, the ongoing notification is matched to the stored enabled flag, so it agrees
        // with the saved state before the user touches the switch.
        if (AppPreferencesHandler.getInstance(MainActivity.this).isApplicationEnabled()) {
            NotificationsHandler.showOnGoingNotification(this);
        } else {
            NotificationsHandler.removeOnGoingNotification(this);
        }

        // The stored state is set before the change listener is attached, so this first setChecked
        // does not trigger an interstitial or a save.
        switchMainEnableAutoReply.setChecked(AppPreferencesHandler.getInstance(this).isApplicationEnabled());
        switchMainEnableAutoReply.setHapticFeedbackEnabled(true);
        switchMainEnableAutoReply.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, final boolean isChecked) {
                // The ad call is weighted by the remote value ads_critical_action_points. The new
                // state is applied only through the action that AdManager runs afterwards.
                adManager.displayInterstitial(remoteConfig.getDouble("ads_critical_action_points"), true, ApplicationStatusInterstitialAction.create(MainActivity.this, isChecked));
            }
        });
        switchMainEnableAutoReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gives a key-tap vibration on each tap of the switch.
                v.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
            }
        });


        // Enables interstitials and a small native ad in the layout's native container. It is
        // built after the listeners, which read adManager only when they fire.
        adManager = new AdManager.AdManagerBuilder(this)
                .enableInterstitialsWithUnitId(R.string.INTERSTITIAL_UNIT_ID)
                .enableNativeOnView(R.id.framelayout_main_nativeContainer, R.string.NATIVE_SMALL_UNIT_ID)
                .build();
        adManager.initializeAds();

        // Lets AppRater register this launch.
        AppRater.app_launched(this);
    }

    // Saves the auto-reply switch state and shows or removes the ongoing notification
    final void applyApplicationStatus(boolean isChecked) {
        AppPreferencesHandler.getInstance(MainActivity.this).saveApplicationStatus(isChecked);

        if (isChecked) {
            NotificationsHandler.showOnGoingNotification(MainActivity.this);
        } else {
            NotificationsHandler.removeOnGoingNotification(MainActivity.this);
        }
    }

    @Override
    protected void onDestroySafeguarded() {
        // Releases ad resources when the safeguarded teardown runs.
        adManager.destroyAds();
    }
}
