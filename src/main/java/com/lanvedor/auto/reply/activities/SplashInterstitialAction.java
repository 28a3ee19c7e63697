/*
 * Runs once AdManager finishes the interstitial flow and opens the main screen by calling
 * startMainActivity on the SplashActivity it was created with.
 */
package com.lanvedor.auto.reply.activities;

import com.plusedroid.ads.AdManager;

final class SplashInterstitialAction implements AdManager.InterstitialAction{
    private final SplashActivity activity;

    private SplashInterstitialAction(SplashActivity activity){
        this.activity = activity;
    }

    static AdManager.InterstitialAction create(SplashActivity activity){
        return new SplashInterstitialAction(activity);
    }

    @Override
    public void doAfterInterstitialAction() {
        activity.startMainActivity();
    }
}
