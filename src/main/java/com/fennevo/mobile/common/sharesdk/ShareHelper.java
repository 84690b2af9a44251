package com.fennevo.mobile.common.sharesdk;

import android.app.Activity;

import com.app.mobile1.ShareParams;

/**
 * 分享入口：按场景打开对应的分享弹窗
 */
public class ShareHelper {

    public Activity activity;

    public ShareHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * 通用分享（复制链接、更多），分享完成后通知邀请页
     */
    public static void share(Activity activity, ShareParams shareParams) {
        new InfoShareDialog2(activity, shareParams).show();
    }

    /**
     * 资讯分享（更多），带分享统计
     */
    public static void shareSimple(Activity activity, ShareParams shareParams) {
        new InfoShareDialog(activity, shareParams).show();
    }

    public static void showShareDialog(Activity activity, ShareParams shareParams, boolean self, boolean admin,
                                       TopicDetailShareDialog.OnShareItemClickListener listener) {
        new TopicDetailShareDialog(activity, shareParams, self, admin, listener).show();
    }

    public static void showShareDialog(Activity activity, ShareParams shareParams, int themeResId,
                                       TopicDetailShareDialog.OnShareItemClickListener listener) {
        new TopicDetailShareDialog(activity, themeResId, shareParams, false, false, listener).show();
    }

    public static void showShareDialog(Activity activity, ShareParams shareParams, boolean self, boolean admin, boolean favorite,
                                       MicroVideoShareDialog.ShareActionListener listener) {
        new MicroVideoShareDialog(activity, shareParams, self, admin, favorite, listener).show();
    }
}
