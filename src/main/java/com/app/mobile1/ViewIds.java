/*
 * Holds int constants for view ids, in three groups. Most are set from literals. Five blank finals
 * (frameContent, line, selectLayout, vp_month and vp_week) are assigned in the static block. The
 * rest copy R.id fields.
 */
package com.app.mobile1;

/**
 * View resource ids.
 */
public final class ViewIds {

    /**
     * Fields set from int literals are compile-time constants, which javac copies into every class
     * that reads them. Changing a value here needs those readers recompiled too.
     */
    public static final int accessibility_action_clickable_span = 2131361887;
    public static final int accessibility_custom_action_0 = 2131361888;
    public static final int accessibility_custom_action_1 = 2131361889;
    /**
     * Names sort as text, so suffixes 10 through 19 sit between 1 and 2, and the values rise in
     * that textual order. Suffix _2 holds a larger value than _19, so one id can't be computed
     * from another's suffix number.
     */
    public static final int accessibility_custom_action_10 = 2131361890;
    public static final int accessibility_custom_action_11 = 2131361891;
    public static final int accessibility_custom_action_12 = 2131361892;
    public static final int accessibility_custom_action_13 = 2131361893;
    public static final int accessibility_custom_action_14 = 2131361894;
    public static final int accessibility_custom_action_15 = 2131361895;
    public static final int accessibility_custom_action_16 = 2131361896;
    public static final int accessibility_custom_action_17 = 2131361897;
    public static final int accessibility_custom_action_18 = 2131361898;
    public static final int accessibility_custom_action_19 = 2131361899;
    public static final int accessibility_custom_action_2 = 2131361900;
    public static final int accessibility_custom_action_20 = 2131361901;
    public static final int accessibility_custom_action_21 = 2131361902;
    public static final int accessibility_custom_action_22 = 2131361903;
    public static final int accessibility_custom_action_23 = 2131361904;
    public static final int accessibility_custom_action_24 = 2131361905;
    public static final int accessibility_custom_action_25 = 2131361906;
    public static final int accessibility_custom_action_26 = 2131361907;
    public static final int accessibility_custom_action_27 = 2131361908;
    public static final int accessibility_custom_action_28 = 2131361909;
    public static final int accessibility_custom_action_29 = 2131361910;
    public static final int accessibility_custom_action_3 = 2131361911;
    public static final int accessibility_custom_action_30 = 2131361912;
    public static final int accessibility_custom_action_31 = 2131361913;
    public static final int accessibility_custom_action_4 = 2131361914;
    public static final int accessibility_custom_action_5 = 2131361915;
    public static final int accessibility_custom_action_6 = 2131361916;
    public static final int accessibility_custom_action_7 = 2131361917;
    public static final int accessibility_custom_action_8 = 2131361918;
    public static final int accessibility_custom_action_9 = 2131361919;
    public static final int action_bar = 2131361924;
    public static final int action_bar_activity_content = 2131361925;
    public static final int action_bar_container = 2131361926;
    public static final int action_bar_root = 2131361927;
    public static final int action_bar_spinner = 2131361928;
    public static final int action_bar_subtitle = 2131361929;
    public static final int action_bar_title = 2131361930;
    public static final int action_container = 2131361931;
    public static final int action_context_bar = 2131361932;
    public static final int action_divider = 2131361933;
    public static final int action_image = 2131361934;
    public static final int action_menu_divider = 2131361935;
    public static final int action_menu_presenter = 2131361936;
    public static final int action_mode_bar = 2131361937;
    public static final int action_mode_bar_stub = 2131361938;
    public static final int action_mode_close_button = 2131361939;
    public static final int action_text = 2131361940;
    public static final int actions = 2131361941;
    public static final int activity_chooser_view_content = 2131361942;
    /**
     * The values skip numbers here and elsewhere, so a neighbor's value can't be derived by adding
     * one.
     */
    public static final int add = 2131361944;
    public static final int alertTitle = 2131361956;
    public static final int async = 2131361974;
    public static final int blocking = 2131362017;
    public static final int both_month_week_view = 2131362022;
    public static final int buttonPanel = 2131362047;
    public static final int checkbox = 2131362721;
    public static final int checked = 2131362722;
    public static final int chronometer = 2131362741;
    public static final int content = 2131363008;
    public static final int contentPanel = 2131363009;
    public static final int custom = 2131363242;
    public static final int customPanel = 2131363243;
    public static final int decor_content_parent = 2131363934;
    public static final int default_activity_button = 2131363938;
    public static final int default_mode = 2131363940;
    public static final int dialog_button = 2131364091;
    public static final int disabled = 2131364116;
    public static final int edit_query = 2131364774;
    public static final int expand = 2131364808;
    public static final int expand_activities_button = 2131364809;
    public static final int expanded_menu = 2131364811;
    public static final int first_day_of_month = 2131364840;
    public static final int forever = 2131364857;
    /**
     * A blank final, given its value in the static block. That makes it not a compile-time
     * constant, so it can't be a switch case label or an annotation value.
     */
    public static final int frameContent;
    public static final int group_divider = 2131364909;
    public static final int home = 2131364951;
    public static final int icon = 2131364982;
    public static final int icon_group = 2131364984;
    public static final int image = 2131364996;
    public static final int info = 2131365015;
    public static final int italic = 2131365023;
    public static final int item_touch_helper_previous_elevation = 2131365028;
    public static final int last_select_day = 2131366427;
    public static final int last_select_day_ignore_current = 2131366428;
    /**
     * A separate field from line1 and line3 below, with its own value assigned in the static
     * block.
     */
    public static final int line;
    public static final int line1 = 2131366448;
    public static final int line3 = 2131366449;
    public static final int listMode = 2131366451;
    public static final int list_item = 2131366453;
    public static final int ll_week = 2131366459;
    public static final int message = 2131366524;
    public static final int mode_all = 2131366538;
    public static final int mode_fix = 2131366539;
    public static final int mode_only_current = 2131366540;
    public static final int mon = 2131366541;
    public static final int multi_mode = 2131366580;
    public static final int multiply = 2131366581;
    public static final int none = 2131366619;
    public static final int normal = 2131366620;
    public static final int notification_background = 2131366622;
    public static final int notification_main_column = 2131366623;
    public static final int notification_main_column_container = 2131366624;
    public static final int off = 2131366658;
    public static final int on = 2131366666;
    public static final int only_month_view = 2131366670;
    public static final int only_week_view = 2131366673;
    public static final int parentPanel = 2131366713;
    public static final int progress_circular = 2131366749;
    public static final int progress_horizontal = 2131366750;
    public static final int radio = 2131366827;
    public static final int range_mode = 2131366828;
    public static final int right_icon = 2131366856;
    public static final int right_side = 2131366857;
    public static final int sat = 2131366909;
    public static final int screen = 2131366917;
    public static final int scrollIndicatorDown = 2131366919;
    public static final int scrollIndicatorUp = 2131366920;
    public static final int scrollView = 2131366921;
    public static final int search_badge = 2131366927;
    public static final int search_bar = 2131366928;
    public static final int search_button = 2131366931;
    public static final int search_close_btn = 2131366932;
    public static final int search_edit_frame = 2131366933;
    public static final int search_go_btn = 2131366934;
    public static final int search_mag_icon = 2131366935;
    public static final int search_plate = 2131366936;
    public static final int search_src_text = 2131366937;
    public static final int search_voice_btn = 2131366938;
    /**
     * Blank final like frameContent, assigned in the static block.
     */
    public static final int selectLayout;
    public static final int select_dialog_listview = 2131366944;

    public static final int shortcut = 2131366954;
    public static final int shrink = 2131366958;
    public static final int single_mode = 2131366961;
    public static final int spacer = 2131366984;
    public static final int split_action_bar = 2131366988;
    public static final int src_atop = 2131366995;
    public static final int src_in = 2131366996;
    public static final int src_over = 2131366997;
    public static final int submenuarrow = 2131367016;
    public static final int submit_area = 2131367017;
    public static final int sun = 2131367018;
    public static final int tabMode = 2131367047;
    public static final int tag_accessibility_actions = 2131367049;
    public static final int tag_accessibility_clickable_spans = 2131367050;
    public static final int tag_accessibility_heading = 2131367051;
    public static final int tag_accessibility_pane_title = 2131367052;
    public static final int tag_screen_reader_focusable = 2131367060;
    public static final int tag_transition_group = 2131367064;
    public static final int tag_unhandled_key_event_manager = 2131367065;
    public static final int tag_unhandled_key_listeners = 2131367066;
    public static final int text = 2131367076;
    public static final int text2 = 2131367077;
    public static final int textSpacerNoButtons = 2131367096;
    public static final int textSpacerNoTitle = 2131367097;
    public static final int time = 2131367122;
    public static final int title = 2131367124;
    public static final int titleDividerNoCustom = 2131367125;
    public static final int title_template = 2131367128;
    public static final int topPanel = 2131367142;
    public static final int unchecked = 2131367236;
    public static final int uniform = 2131367237;
    public static final int up = 2131367240;
    /**
     * vp_month and vp_week are blank finals; the static block gives each one its value.
     */
    public static final int vp_month;
    public static final int vp_week;

    public static final int wrap_content = 2131367511;

    static {
        frameContent = 2131364864;
        line = 2131366447;
        selectLayout = 2131366942;
        vp_month = 2131367425;
        vp_week = 2131367426;
    }

    /**
     * Keeps the class from being instantiated.
     */
    private ViewIds() {
    }

    /**
     * These copy R.id fields when the class initializes. They are compile-time constants only if
     * the matching R.id field is one, and they always take whatever value R.id holds.
     */
    public static final int anchorNameText = R.id.anchorNameText;
    public static final int avatarView = R.id.avatarView;
    public static final int bar_count = R.id.bar_count;
    public static final int bar_image = R.id.bar_image;
    public static final int bar_score = R.id.bar_score;
    public static final int bottom_container = R.id.bottom_container;
    public static final int btn_open_match = R.id.btn_open_match;
    public static final int c37 = R.id.c37;
    public static final int c8b = R.id.c8b;
    public static final int ce = R.id.ce;
    public static final int clearAllText = R.id.clearAllText;
    public static final int cnl = R.id.cnl;
    public static final int confirmButton = R.id.confirmButton;
    public static final int container = R.id.container;
    public static final int content_layout = R.id.content_layout;
    public static final int cs = R.id.cs;
    public static final int dc8 = R.id.dc8;
    public static final int dcs = R.id.dcs;
    public static final int did = R.id.did;
    public static final int dod = R.id.dod;
    public static final int doj = R.id.doj;
    public static final int doo = R.id.doo;
    public static final int emojiBanner = R.id.emojiBanner;
    public static final int emojiDelete = R.id.emojiDelete;
    public static final int emojiGrid = R.id.emojiGrid;
    public static final int error_layout = R.id.error_layout;
    public static final int et_search = R.id.et_search;
    public static final int excel_panel = R.id.excel_panel;
    public static final int firstAttention = R.id.firstAttention;
    public static final int firstAvatar = R.id.firstAvatar;
    public static final int firstExperience = R.id.firstExperience;
    public static final int firstLevelIcon = R.id.firstLevelIcon;
    public static final int firstNickname = R.id.firstNickname;
    public static final int firstRankLayout = R.id.firstRankLayout;
    public static final int follow_button = R.id.follow_button;
    public static final int guest_bars = R.id.guest_bars;
    public static final int host_bars = R.id.host_bars;
    public static final int hotNumText = R.id.hotNumText;
    public static final int index_overlay_text = R.id.index_overlay_text;
    public static final int iv_avatar = R.id.iv_avatar;
    public static final int iv_back = R.id.iv_back;
    public static final int iv_clear = R.id.iv_clear;
    public static final int iv_level = R.id.iv_level;
    public static final int iv_notice_config = R.id.iv_notice_config;
    public static final int iv_order = R.id.iv_order;
    public static final int iv_search = R.id.iv_search;
    public static final int j3k = R.id.j3k;
    public static final int jmf = R.id.jmf;
    public static final int jnr = R.id.jnr;
    public static final int jym = R.id.jym;
    public static final int jyp = R.id.jyp;
    /**
     * The name differs from the R.id field it copies, so the id behind likeView is found under
     * R.id.h3 in resources.
     */
    public static final int likeView = R.id.h3;
    public static final int loading_animation = R.id.loading_animation;
    public static final int match_webview_back_btn = R.id.match_webview_back_btn;
    public static final int match_webview_placeholder = R.id.match_webview_placeholder;
    public static final int match_webview_webview = R.id.match_webview_webview;
    /**
     * Same pattern as likeView: moreView holds the value of R.id.x5.
     */
    public static final int moreView = R.id.x5;
    public static final int msg_root = R.id.msg_root;
    public static final int msg_text = R.id.msg_text;
    public static final int noticeText = R.id.noticeText;
    public static final int own_msg_layout = R.id.own_msg_layout;
    public static final int own_msg_text = R.id.own_msg_text;
    /**
     * placeholder, placeholderView and placeholder_view copy three different R.id fields, so they
     * are separate ids and can't stand in for one another.
     */
    public static final int placeholder = R.id.placeholder;
    public static final int placeholderView = R.id.placeholderView;
    public static final int placeholder_view = R.id.placeholder_view;
    public static final int rankContainer = R.id.rankContainer;
    public static final int rankList = R.id.rankList;
    /**
     * recyclerView and recycler_view copy different R.id fields, so they name different ids.
     */
    public static final int recyclerView = R.id.recyclerView;
    public static final int recycler_view = R.id.recycler_view;
    /**
     * refreshLayout here and refresh_layout below copy different R.id fields; a layout must use
     * the one its lookups ask for.
     */
    public static final int refreshLayout = R.id.refreshLayout;
    public static final int refreshTimeText = R.id.refreshTimeText;
    public static final int refresh_layout = R.id.refresh_layout;
    public static final int report_catalog_list = R.id.report_catalog_list;
    public static final int report_content = R.id.report_content;
    public static final int report_content_edit = R.id.report_content_edit;
    public static final int report_counter = R.id.report_counter;
    public static final int report_empty_hint = R.id.report_empty_hint;
    public static final int report_hint = R.id.report_hint;
    public static final int report_photo_list = R.id.report_photo_list;
    public static final int report_placeholder = R.id.report_placeholder;
    public static final int report_scroll = R.id.report_scroll;
    public static final int report_submit = R.id.report_submit;
    public static final int report_tip = R.id.report_tip;
    public static final int retry_ll = R.id.retry_ll;
    public static final int retry_text = R.id.retry_text;
    public static final int rootLayout = R.id.rootLayout;
    public static final int secondAttention = R.id.secondAttention;
    public static final int secondAvatar = R.id.secondAvatar;
    public static final int secondExperience = R.id.secondExperience;
    public static final int secondLevelIcon = R.id.secondLevelIcon;
    public static final int secondNickname = R.id.secondNickname;
    public static final int secondRankLayout = R.id.secondRankLayout;
    public static final int selectAllText = R.id.selectAllText;
    public static final int selectCountText = R.id.selectCountText;
    public static final int side_index_bar = R.id.side_index_bar;
    public static final int signal_text = R.id.signal_text;
    public static final int status_bar_view = R.id.status_bar_view;
    public static final int tab_layout = R.id.tab_layout;
    public static final int tab_selector = R.id.tab_selector;
    public static final int thirdAttention = R.id.thirdAttention;
    public static final int thirdAvatar = R.id.thirdAvatar;
    public static final int thirdExperience = R.id.thirdExperience;
    public static final int thirdLevelIcon = R.id.thirdLevelIcon;
    public static final int thirdNickname = R.id.thirdNickname;
    public static final int thirdRankLayout = R.id.thirdRankLayout;
    public static final int tv_cancel = R.id.tv_cancel;
    public static final int tv_name = R.id.tv_name;
    public static final int tv_notice = R.id.tv_notice;
    public static final int tv_profile = R.id.tv_profile;
    public static final int tv_title = R.id.tv_title;
    public static final int type_bg = R.id.type_bg;
    public static final int type_iv = R.id.type_iv;
    public static final int view_anchor_rank_attention_btn_container = R.id.view_anchor_rank_attention_btn_container;
    public static final int view_anchor_rank_attention_btn_icon = R.id.view_anchor_rank_attention_btn_icon;
    public static final int view_anchor_rank_attention_btn_tv = R.id.view_anchor_rank_attention_btn_tv;
    public static final int view_pager = R.id.view_pager;
    public static final int web_view = R.id.web_view;
}
