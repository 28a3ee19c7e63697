package com.plusedroid.whatsextractors;

import android.content.Context;

/**
 * Replacement for the message-reader library's factory. One reader of the standard notification
 * extras serves every SDK level.
 */
public class WhatsExtractorFactory {

    public WhatsExtractor getWhatsExtractor(Context context, int sdkVersion) {
        return new WhatsExtractor();
    }
}
