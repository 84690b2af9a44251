package com.app.mobile1;

/**
 * Whether the main screen shows the anchor (live) tab: the live room's menu switch.
 */
public class NetworkChecker extends BaseChecker {
    public static boolean isConnected() {
        return isEnabled(AppConfig3.getChannel());
    }

    /** The live tab's "全部" tab and its anchor group tabs 1, 2, 3, 5 and 7, by menu switch. */
    public static boolean isAllTabEnabled() {
        return isEnabled(AppConfig3.menuSwitch("liveAllTab"));
    }

    public static boolean isGroupOneEnabled() {
        return isEnabled(AppConfig3.menuSwitch("liveGroup1"));
    }

    public static boolean isGroupTwoEnabled() {
        return isEnabled(AppConfig3.menuSwitch("liveGroup2"));
    }

    public static boolean isGroupThreeEnabled() {
        return isEnabled(AppConfig3.menuSwitch("liveGroup3"));
    }

    public static boolean isGroupFiveEnabled() {
        return isEnabled(AppConfig3.menuSwitch("liveGroup5"));
    }

    public static boolean isGroupSevenEnabled() {
        return isEnabled(AppConfig3.menuSwitch("liveGroup7"));
    }
}
