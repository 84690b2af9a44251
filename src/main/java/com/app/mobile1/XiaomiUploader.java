package com.app.mobile1;

import android.content.Context;

/**
 * Stand-in for the upload to Xiaomi's ad-conversion service, which can't be had here: it only
 * logs the event that would be sent.
 */
public class XiaomiUploader {

    public void upload(Context context, String eventKey, XiaomiStatRequest request) {
        Logger3.debug("xiaomi upload " + eventKey + " " + request.eventType + " " + request.params);
    }
}
