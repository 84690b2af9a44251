package com.app.mobile1;

/**
 * Layout resource ids, each taken from R so that it stays a compile-time constant.
 */
public final class ItemLayouts {
    public static final int activity_alpha_playback_detail = R.layout.activity_alpha_playback_detail;
    public static final int activity_charge_details = R.layout.activity_charge_details;
    public static final int activity_follow_badge_config = R.layout.activity_follow_badge_config;
    public static final int activity_news_custom_page = R.layout.activity_news_custom_page;
    public static final int activity_pay_order_detail = R.layout.activity_pay_order_detail;
    public static final int activity_set_password = R.layout.activity_set_password;
    public static final int activity_sms_password = R.layout.activity_sms_password;
    public static final int activity_third_bind_phone = R.layout.activity_third_bind_phone;
    public static final int activity_user_collection_layout = R.layout.activity_user_collection_layout;
    public static final int activity_visitor_record = R.layout.activity_visitor_record;
    public static final int activity_wallet_layout = R.layout.activity_wallet_layout;
    public static final int dialog_bind_bank_card = R.layout.dialog_bind_bank_card;
    public static final int dialog_wd_password = R.layout.dialog_wd_password;
    public static final int fragment_attention_list = R.layout.fragment_attention_list;
    public static final int fragment_user_wealth = R.layout.fragment_user_wealth;
    public static final int item_report_photo = R.layout.item_report_photo;
    public static final int item_wallet_money = R.layout.item_wallet_money;
    public static final int jng = R.layout.jng;
    public static final int layout_wallet_money = R.layout.layout_wallet_money;
    public static final int loginLayout = R.layout.login_layout;

    private ItemLayouts() {
    }
}
