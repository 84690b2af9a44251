package com.app.mobile1;

/**
 * Notes each chat message of a muted sender that is shown, in the app log.
 */
public class MuteHelper {

    public static void onMutedMessage() {
        AppLogger.info("chat/mute", "muted message shown");
    }
}
