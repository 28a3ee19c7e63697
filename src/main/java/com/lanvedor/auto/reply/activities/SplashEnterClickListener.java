/*
 * Forwards clicks on the splash enter button to the activity's package-private onEnterClicked, and
 * keeps a reference to that SplashActivity for as long as the listener is set.
 */
package com.lanvedor.auto.reply.activities;

import android.view.View;

final class SplashEnterClickListener implements View.OnClickListener{
    private final SplashActivity activity;

    private SplashEnterClickListener(SplashActivity activity){
        this.activity = activity;
    }

    static View.OnClickListener create(SplashActivity activity){
        return new SplashEnterClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onEnterClicked(view);
    }
}
