/*
 * Five main tabs, each pairing a fixed index 0 to 4 with a display name; index lookups scan the
 * constants in declaration order.
 */
package com.fennevo.mobile.baselib.entity;

import com.fennevo.mobile.common.baseapp.BaseApplication;
import com.app.mobile1.ResIds;

public enum MainTab {

    /**
     * The names are read once, when the enum class first loads, so BaseApplication.getInstance()
     * must already hold the application by then.
     */
    MATCH(0, BaseApplication.getInstance().getResources().getString(ResIds.main_tab_match)),
    LIVE(1, BaseApplication.getInstance().getResources().getString(ResIds.main_tab_live)),
    INFO(2, BaseApplication.getInstance().getResources().getString(ResIds.main_tab_info)),
    COMMU(3, BaseApplication.getInstance().getResources().getString(ResIds.main_tab_commu)),
    USER(4, BaseApplication.getInstance().getResources().getString(ResIds.main_tab_user));

    private int index;
    private String name;

    MainTab(int index, String name) {
        this.index = index;
        this.name = name;
    }

    public static String getName(int index) {
        return getTab(index).getName();
    }

    public static MainTab getTab(int index) {
        for (MainTab mainTab : MainTab.values()) {
            if (mainTab.getIndex() == index) {
                return mainTab;
            }
        }
        // Any unmatched index, such as 7 or -1, yields INFO, so getName(int) always finds a tab.
        return INFO;
    }

    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

}
