/*
 * Gives the app the ads library's entry points: init only writes a log line, getInstance lazily
 * makes one shared manager, and the builders copy each setting into one AdsConfiguration that
 * setConfiguration stores and nothing in this file reads back, so no setting changes behaviour
 * here.
 */
package com.plusedroid.ads;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the ads library, whose ad service can't be had here: it keeps the configuration
 * it is given and shows no ad.
 */
public class PlusedroidAdsManager {

    private static PlusedroidAdsManager instance;

    private AdsConfiguration configuration;

    public static void init(Context context, String appUnitId) {
        Log.i("PlusedroidAdsManager", "ads for " + appUnitId + " are not shown here");
    }

    public static synchronized PlusedroidAdsManager getInstance() {
        if (instance == null) {
            instance = new PlusedroidAdsManager();
        }
        return instance;
    }

    public void setConfiguration(AdsConfiguration configuration) {
        this.configuration = configuration;
    }

    public static class AdsConfiguration {
        private boolean adsEnabled;
        private boolean nativeAdsEnabled;
        private boolean interstitialAdsEnabled;
        private int interstitialsEvery;
        private boolean randomMode;
        private int randomMin;
        private int randomMax;
        private boolean timeProtection;
        private int timeProtectionSeconds;
        private String[] testDevices;

        public static class AdsConfigurationBuilder {
            private final AdsConfiguration configuration = new AdsConfiguration();

            public AdsConfigurationBuilder(Context context) {
            }

            public AdsConfigurationBuilder enableAds(boolean enabled) {
                configuration.adsEnabled = enabled;
                return this;
            }

            public AdsConfigurationBuilder enableNativeAds(boolean enabled) {
                configuration.nativeAdsEnabled = enabled;
                return this;
            }

            public AdsConfigurationBuilder enableInterstitialAds(boolean enabled) {
                configuration.interstitialAdsEnabled = enabled;
                return this;
            }

            public AdsConfigurationBuilder showInterstitialsEvery(int every) {
                configuration.interstitialsEvery = every;
                return this;
            }

            public AdsConfigurationBuilder enableRandomModeBetween(boolean enabled, int min, int max) {
                configuration.randomMode = enabled;
                configuration.randomMin = min;
                configuration.randomMax = max;
                return this;
            }

            public AdsConfigurationBuilder enableTimeProtection(boolean enabled, int seconds) {
                configuration.timeProtection = enabled;
                configuration.timeProtectionSeconds = seconds;
                return this;
            }

            public AdsConfigurationBuilder addTestDevices(String[] devices) {
                configuration.testDevices = devices;
                return this;
            }

            public AdsConfiguration build() {
                return configuration;
            }
        }
    }
}
