/*
 * Drawer states: the two settled ones and the two in-between ones.
 */
package com.app.mobile1;

/**
 * 菜单打开/关闭的状态
 */
public enum DrawerState {

    Open,

    Close,

    Opening,

    Closing

}
