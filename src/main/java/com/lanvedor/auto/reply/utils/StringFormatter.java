package com.lanvedor.auto.reply.utils;

import android.content.Context;

import com.lanvedor.auto.reply.R;

import java.util.concurrent.TimeUnit;

public class StringFormatter {

    /**
     * Writes a courtesy time given in seconds as minutes and seconds, e.g. "10 s", "10 min" or
     * "1 min 30 s".
     */
    public static String formatSeekbarValues(Context context, long seconds) {
        long minutes = TimeUnit.SECONDS.toMinutes(seconds);
        long rest = seconds - TimeUnit.MINUTES.toSeconds(minutes);
        if (minutes == 0) {
            return context.getString(R.string.seekbar_seconds, rest);
        }
        if (rest == 0) {
            return context.getString(R.string.seekbar_minutes, minutes);
        }
        return context.getString(R.string.seekbar_minutes_seconds, minutes, rest);
    }
}
