/*
 * Lists integer view ID constants in a class that cannot be instantiated. Each value is distinct
 * and the values rise strictly from top to bottom, so the listing follows value order, not
 * alphabetical name order. Every field is a static final int with a constant initializer, so Java
 * inlines these values into the classes that read them. A changed value reaches those classes only
 * after they are recompiled.
 */
package com.app.mobile1;

/** 视图 ID 资源 */
public final class IdResources {
    /**
     * Sits one below accessibility_custom_action_0, at the start of the first run of consecutive
     * values.
     */
    public static final int accessibility_action_clickable_span = 2131361887;
    /**
     * The thirty-two custom action names take consecutive values from 2131361888 to 2131361919 in
     * string sort order, so the numeric suffix is not an offset. _10 to _19 come right after _1,
     * which makes _2 equal 2131361900 and _3 equal 2131361911, while _9 ends the run at
     * 2131361919.
     */
    public static final int accessibility_custom_action_0 = 2131361888;
    public static final int accessibility_custom_action_1 = 2131361889;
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
    /**
     * From here through activity_chooser_view_content the values run without a gap, one per entry,
     * from 2131361924 to 2131361942.
     */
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
    public static final int add = 2131361944;
    public static final int alertTitle = 2131361956;
    public static final int async = 2131361974;
    public static final int blocking = 2131362017;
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
    public static final int dialog_button = 2131364091;
    public static final int edit_query = 2131364774;
    public static final int expand_activities_button = 2131364809;
    public static final int expanded_menu = 2131364811;
    public static final int forever = 2131364857;
    public static final int fragment_container_view_tag = 2131364863;
    public static final int group_divider = 2131364909;
    public static final int home = 2131364951;
    public static final int icon = 2131364982;
    public static final int icon_group = 2131364984;
    public static final int image = 2131364996;
    public static final int info = 2131365015;
    public static final int italic = 2131365023;
    /**
     * item1 to item4 and item_touch_helper_previous_elevation form one consecutive run, from
     * 2131365024 to 2131365028.
     */
    public static final int item1 = 2131365024;
    public static final int item2 = 2131365025;
    public static final int item3 = 2131365026;
    public static final int item4 = 2131365027;
    public static final int item_touch_helper_previous_elevation = 2131365028;
    /**
     * The names starting with id sit between the item_ and line entries only because of their
     * values; by name alone they would sort between icon_group and image. idOuter further down
     * sits between on and parentPanel for the same reason.
     */
    public static final int idPanelBase = 2131366199;
    public static final int idPanelOne = 2131366213;
    public static final int idPanelTwo = 2131366216;
    public static final int idPanelThree = 2131366219;
    public static final int idLabelFive = 2131366418;
    /**
     * line1 and line3 hold adjacent values, 2131366448 and 2131366449, so the digit in the name is
     * not an offset.
     */
    public static final int line1 = 2131366448;
    public static final int line3 = 2131366449;
    public static final int listMode = 2131366451;
    public static final int list_item = 2131366453;
    public static final int message = 2131366524;
    public static final int multiply = 2131366581;
    public static final int none = 2131366619;
    public static final int normal = 2131366620;
    /**
     * The three notification_ entries run consecutively from 2131366622 to 2131366624.
     */
    public static final int notification_background = 2131366622;
    public static final int notification_main_column = 2131366623;
    public static final int notification_main_column_container = 2131366624;
    public static final int off = 2131366658;
    public static final int on = 2131366666;
    public static final int idOuter = 2131366685;
    public static final int parentPanel = 2131366713;
    public static final int progress_circular = 2131366749;
    public static final int progress_horizontal = 2131366750;
    public static final int radio = 2131366827;
    public static final int right_icon = 2131366856;
    public static final int right_side = 2131366857;
    public static final int screen = 2131366917;
    public static final int scrollIndicatorDown = 2131366919;
    public static final int scrollIndicatorUp = 2131366920;
    public static final int scrollView = 2131366921;
    /**
     * search_badge and search_bar are adjacent; search_button through search_voice_btn then run
     * without a gap from 2131366931 to 2131366938.
     */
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
    public static final int select_dialog_listview = 2131366944;
    public static final int shortcut = 2131366954;
    public static final int spacer = 2131366984;
    public static final int special_effects_controller_view_tag = 2131366985;
    public static final int split_action_bar = 2131366988;
    /**
     * src_atop, src_in and src_over are consecutive, from 2131366995 to 2131366997.
     */
    public static final int src_atop = 2131366995;
    public static final int src_in = 2131366996;
    public static final int src_over = 2131366997;
    public static final int submenuarrow = 2131367016;
    public static final int submit_area = 2131367017;
    public static final int tabMode = 2131367047;
    /**
     * The tag_ entries are not one unbroken run. The first four are consecutive from 2131367049,
     * and tag_on_apply_window_listener starts a new run at 2131367057.
     */
    public static final int tag_accessibility_actions = 2131367049;
    public static final int tag_accessibility_clickable_spans = 2131367050;
    public static final int tag_accessibility_heading = 2131367051;
    public static final int tag_accessibility_pane_title = 2131367052;
    public static final int tag_on_apply_window_listener = 2131367057;
    public static final int tag_on_receive_content_listener = 2131367058;
    public static final int tag_on_receive_content_mime_types = 2131367059;
    public static final int tag_screen_reader_focusable = 2131367060;
    public static final int tag_state_description = 2131367062;
    public static final int tag_transition_group = 2131367064;
    public static final int tag_unhandled_key_event_manager = 2131367065;
    public static final int tag_unhandled_key_listeners = 2131367066;
    public static final int tag_window_insets_animation_callback = 2131367067;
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
     * The three view_tree_ entries are consecutive, from 2131367375 to 2131367377.
     */
    public static final int view_tree_lifecycle_owner = 2131367375;
    public static final int view_tree_saved_state_registry_owner = 2131367376;
    public static final int view_tree_view_model_store_owner = 2131367377;
    public static final int visible_removing_fragment_view_tag = 2131367380;
    /**
     * wrap_content holds the largest value in the class, 2131367511.
     */
    public static final int wrap_content = 2131367511;

    /**
     * The private constructor stops instantiation; the class serves only as a namespace for its
     * constants.
     */
    private IdResources() {
    }
}
