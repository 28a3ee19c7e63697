/*
 * Shows a splash screen with an enter button. A tap goes through SplashEnterClickListener to
 * onEnterClicked, which asks AdManager for an interstitial with the value 3.0.
 * SplashInterstitialAction then calls startMainActivity once the ad flow ends.
 */
package com.lanvedor.auto.reply.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.plusedroid.ads.AdManager;
import com.lanvedor.auto.reply.R;

public class SplashActivity extends AppCompatActivity {

    private AdManager adManager;
    private Button enterButton;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);

        adManager = new AdManager.AdManagerBuilder(this)
                .enableInterstitialsWithUnitId(R.string.INTERSTITIAL_UNIT_ID)
                .build();
        adManager.initializeAds();

        enterButton = findViewById(R.id.bt__activity_splash__enter);
        enterButton.setOnClickListener(SplashEnterClickListener.create(this));
    }

    final void startMainActivity() {
        // Started from the application context; the splash is not finished here, so it stays in
        // the back stack.
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
    }

    final void onEnterClicked(View view) {
        adManager.displayInterstitial(3.0, true, SplashInterstitialAction.create(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Dropping the listener releases its reference to this activity before the ads are
        // destroyed.
        enterButton.setOnClickListener(null);

        adManager.destroyAds();
    }
}
