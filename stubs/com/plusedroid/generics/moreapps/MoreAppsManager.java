package com.plusedroid.generics.moreapps;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the more-apps library, whose list server can't be had here: no list is fetched.
 */
public class MoreAppsManager {

    private static MoreAppsManager instance;

    public static synchronized MoreAppsManager getInstance(Context context) {
        if (instance == null) {
            instance = new MoreAppsManager();
        }
        return instance;
    }

    public void preloadJsonAndImages() {
        Log.i("MoreAppsManager", "no list of apps is fetched here");
    }
}
