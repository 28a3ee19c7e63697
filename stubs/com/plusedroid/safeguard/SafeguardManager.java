package com.plusedroid.safeguard;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the safeguard library's manager; its service can't be had here.
 */
public class SafeguardManager {

    private static SafeguardManager instance;

    public static synchronized SafeguardManager getInstance() {
        if (instance == null) {
            instance = new SafeguardManager();
        }
        return instance;
    }

    public void init(Context context) {
        Log.i("SafeguardManager", "started for " + context.getPackageName());
    }
}
