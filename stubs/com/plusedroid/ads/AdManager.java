package com.plusedroid.ads;

import android.app.Activity;

/**
 * Stand-in for the ads library's per-screen ad manager: no ad is shown, so an interstitial's
 * after-action runs at once.
 */
public class AdManager {

    public interface InterstitialAction {
        void doAfterInterstitialAction();
    }

    public void initializeAds() {
    }

    public void pauseAds() {
    }

    public void resumeAds() {
    }

    public void destroyAds() {
    }

    public void displayInterstitial(double points, boolean critical, InterstitialAction action) {
        action.doAfterInterstitialAction();
    }

    public static class AdManagerBuilder {

        public AdManagerBuilder(Activity activity) {
        }

        public AdManagerBuilder enableInterstitialsWithUnitId(int unitIdResource) {
            return this;
        }

        public AdManagerBuilder enableNativeOnView(int containerId, int unitIdResource) {
            return this;
        }

        public AdManager build() {
            return new AdManager();
        }
    }
}
