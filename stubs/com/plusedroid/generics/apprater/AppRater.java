/*
 * app_launched only raises a stored launch count and never asks for a rating.
 */
package com.plusedroid.generics.apprater;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

/**
 * Stand-in for the rating helper: counts launches and opens the app's store page.
 */
public class AppRater {

    public static void app_launched(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("apprater", Context.MODE_PRIVATE);
        preferences.edit().putLong("launch_count", preferences.getLong("launch_count", 0) + 1).apply();
    }

    public static void rateNow(Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + context.getPackageName())));
    }
}
