/*
 * Fixed int codes 0 to 3 naming user roles, from normal user up to anchor.
 */
package com.fennevo.mobile.baselib.entity;

public class IdentityType {
    public static final int normal=0;//普通用户
    public static final int  room_manager=1;//房管
    public static final int  admin=2;//超级管理员
    public static final int anchor=3;//主播
}
