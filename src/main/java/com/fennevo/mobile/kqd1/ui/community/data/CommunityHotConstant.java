/*
 * Item type codes that section rows return from getItemType: hot circles, best posts and content
 * posts.
 */
package com.fennevo.mobile.kqd1.ui.community.data;

/**
 * @des:专区的其他展示位
 */
public class CommunityHotConstant {
    public static final int TYPE_HOT_CIRCLES = 0;//热门圈子
    public static final int TYPE_BEST_POST = 1;//精彩集锦
    public static final int TYPE_CONTENT_POST = 2;//内容流
}
