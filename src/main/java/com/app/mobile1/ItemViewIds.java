package com.app.mobile1;

/**
 * View ids, each taken from R so that it stays a compile-time constant.
 */
public final class ItemViewIds {
    public static final int cv_v = R.id.cv_v;
    public static final int gv_post_img = R.id.gv_post_img;
    public static final int head_image = R.id.head_image;
    public static final int item_root = R.id.item_root;
    public static final int iv_img = R.id.iv_img;
    public static final int iv_img_dis = R.id.iv_img_dis;
    public static final int nick_name = R.id.nick_name;
    public static final int tv_collect_tag = R.id.tv_collect_tag;
    public static final int tv_date = R.id.tv_date;
    public static final int tv_n_bottom = R.id.tv_n_bottom;
    public static final int tv_n_num = R.id.tv_n_num;
    public static final int tv_name = R.id.tv_name;
    public static final int tv_num_type = R.id.tv_num_type;
    public static final int tv_num_type1 = R.id.tv_num_type1;
    public static final int tv_title = R.id.tv_title;
    public static final int tv_title_dis = R.id.tv_title_dis;
    public static final int tv_view = R.id.tv_view;
    public static final int videoControls = R.id.videoControls;

    private ItemViewIds() {
    }
}
