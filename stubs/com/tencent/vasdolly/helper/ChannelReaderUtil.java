// Stand-in for VasDolly's ChannelReaderUtil (com.tencent.vasdolly.helper), which no registry serves.
// This build writes no channel into the APK, so there is none to read.
package com.tencent.vasdolly.helper;

import android.content.Context;

public class ChannelReaderUtil {

    /**
     * Returns the channel written into the installed APK, or null when it carries none.
     */
    public static String getChannel(Context context) {
        return null;
    }
}
