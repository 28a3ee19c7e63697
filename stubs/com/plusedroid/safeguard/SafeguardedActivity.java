package com.plusedroid.safeguard;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Stand-in for the safeguard library's activity: an AppCompatActivity that runs the subclass's
 * onCreateSafeguarded from onCreate and onDestroySafeguarded from onDestroy.
 */
public abstract class SafeguardedActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreateSafeguarded(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        onDestroySafeguarded();
        super.onDestroy();
    }

    protected abstract void onCreateSafeguarded(Bundle savedInstanceState);

    protected abstract void onDestroySafeguarded();
}
