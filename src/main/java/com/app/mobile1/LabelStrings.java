/*
 * Builds two static labels by appending MStringComponent.SUFFIX to fixed text.
 */
package com.app.mobile1;

public class LabelStrings {
    /**
     * 直播间
     */
    public static String liveRoomLabel = "直播间" + MStringComponent.SUFFIX;
    /**
     * 粉丝
     */
    public static String fansLabel = "粉丝" + MStringComponent.SUFFIX;
}
