/*
 * Carries a switch state through the interstitial ad flow. create captures the MainActivity and
 * the checked value. When AdManager runs doAfterInterstitialAction, that value is passed to
 * applyApplicationStatus, so the change is saved only at that point.
 */
package com.lanvedor.auto.reply.activities;

import com.plusedroid.ads.AdManager;

final class ApplicationStatusInterstitialAction implements AdManager.InterstitialAction{
    private final MainActivity listener;
    private final boolean checked;

    private ApplicationStatusInterstitialAction(MainActivity listener, boolean checked){
        this.listener = listener;
        this.checked = checked;
    }

    static AdManager.InterstitialAction create(MainActivity listener, boolean checked){
        return new ApplicationStatusInterstitialAction(listener, checked);
    }

    @Override
    public void doAfterInterstitialAction() {
        listener.applyApplicationStatus(checked);
    }
}
