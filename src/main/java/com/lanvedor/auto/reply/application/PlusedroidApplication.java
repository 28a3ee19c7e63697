/*
 * Base Application that sets up shared services at startup: Firebase Remote Config, a safeguard
 * manager, a more-apps preloader, FCM and ads. Remote Config values drive the ads configuration.
 * It is applied once from the values already active and again after a successful fetch. Subclasses
 * override the protected setup hooks, as AutoReplyApplication does for FCM.
 */
package com.lanvedor.auto.reply.application;

import android.app.Application;
import android.support.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.plusedroid.ads.PlusedroidAdsManager;
import com.plusedroid.fcm.PlusedroidFCMManager;
import com.plusedroid.generics.moreapps.MoreAppsManager;
import com.plusedroid.safeguard.SafeguardManager;
import com.lanvedor.auto.reply.R;

import timber.log.Timber;

public class PlusedroidApplication extends Application {

    /**
     * Static and shared by every hook; it is null until onCreate assigns it, so no hook may run
     * before that.
     */
    protected static FirebaseRemoteConfig sFirebaseRemoteConfig;

    protected void initializeRemoteConfigDefaults() {
        sFirebaseRemoteConfig.setDefaults(R.xml.remote_defaults);
    }

    /**
     * A successful fetch is activated and the ads configuration rebuilt at once, so fresh values
     * apply in this session; a failed fetch leaves the earlier configuration in place.
     */
    protected void firebaseAdsInitialization() {
        sFirebaseRemoteConfig
                .fetch()
                .addOnCompleteListener(
                        new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(@NonNull Task<Void> task) {
                                if (task.isSuccessful()) {
                                    sFirebaseRemoteConfig.activateFetched();
                                    setUpAds();
                                }
                            }
                        }
                );
    }

    /**
     * Reads only active values, so it works before any fetch by falling back to the XML defaults;
     * long values are narrowed to int for the builder.
     */
    protected void setUpAds() {
        PlusedroidAdsManager.AdsConfiguration adsConfiguration = new PlusedroidAdsManager
                .AdsConfiguration
                .AdsConfigurationBuilder(this)
                .enableAds(sFirebaseRemoteConfig.getBoolean("ads_enabled"))
                .enableNativeAds(sFirebaseRemoteConfig.getBoolean("ads_natives_enabled"))
                .enableInterstitialAds(sFirebaseRemoteConfig.getBoolean("ads_interstitials_enabled"))
                .showInterstitialsEvery((int) sFirebaseRemoteConfig.getLong("ads_show_interstitial_every"))
                .enableRandomModeBetween(
                        sFirebaseRemoteConfig.getBoolean("ads_interstitial_random_mode"),
                        (int) sFirebaseRemoteConfig.getLong("ads_interstitial_random_min"),
                        (int) sFirebaseRemoteConfig.getLong("ads_interstitial_random_max")
                )
                .enableTimeProtection(
                        sFirebaseRemoteConfig.getBoolean("ads_time_protection_enabled"),
                        (int) sFirebaseRemoteConfig.getLong("ads_time_protection_seconds")
                )
                .addTestDevices(getResources().getStringArray(R.array.test_devices))
                .build();

        PlusedroidAdsManager.getInstance().setConfiguration(adsConfiguration);
    }

    protected void initializePlusedroidAds() {
        Timber.d("Default initialization : Ads");
        // The ads manager is initialised before setUpAds hands it a configuration, which the
        // remote fetch may later replace.
        PlusedroidAdsManager.init(this, getString(R.string.APP_UNIT_ID));
        setUpAds();
        firebaseAdsInitialization();
    }

    protected void initializePlusedroidFCM() {
        Timber.d("Default initialization : FCM");
        PlusedroidFCMManager.getInstance(this).init();
    }

    void preloadMoreApps() {
        Timber.d("Default initialization : Generics");
        MoreAppsManager.getInstance(this).preloadJsonAndImages();
    }

    private void initSafeguard() {
        Timber.d("Default initialization : Safeguard");
        SafeguardManager.getInstance().init(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        sFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        initializeRemoteConfigDefaults();
        // Activates values fetched in an earlier run, so this launch uses them while new fetches
        // are in flight.
        sFirebaseRemoteConfig.activateFetched();

        initSafeguard();

        preloadMoreApps();

        initializePlusedroidFCM();
        initializePlusedroidAds();

        // This fetch has no completion listener; its values take effect at the next
        // activateFetched call, either in firebaseAdsInitialization's callback or on the next
        // launch.
        sFirebaseRemoteConfig.fetch();
    }

}
