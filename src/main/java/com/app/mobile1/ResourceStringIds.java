/*
 * Int ids for string resources by name, with no behaviour of its own. Most fields take their value
 * in the declaration; ten are blank finals set in the static block, which makes them ordinary
 * static fields rather than constant expressions. Values strictly rise down the table with gaps
 * between groups, so no two names share an id.
 */
package com.app.mobile1;

public final class ResourceStringIds {
  /**
   * First of 27 consecutive ids, 2131886116 through 2131886142, one per abc_ name in declaration
   * order.
   */
  public static final int abc_action_bar_home_description = 2131886116;

  public static final int abc_action_bar_up_description = 2131886117;

  public static final int abc_action_menu_overflow_description = 2131886118;

  public static final int abc_action_mode_done = 2131886119;

  public static final int abc_activity_chooser_view_see_all = 2131886120;

  public static final int abc_activitychooserview_choose_application = 2131886121;

  public static final int abc_capital_off = 2131886122;

  public static final int abc_capital_on = 2131886123;

  public static final int abc_menu_alt_shortcut_label = 2131886124;

  public static final int abc_menu_ctrl_shortcut_label = 2131886125;

  public static final int abc_menu_delete_shortcut_label = 2131886126;

  public static final int abc_menu_enter_shortcut_label = 2131886127;

  public static final int abc_menu_function_shortcut_label = 2131886128;

  public static final int abc_menu_meta_shortcut_label = 2131886129;

  public static final int abc_menu_shift_shortcut_label = 2131886130;

  public static final int abc_menu_space_shortcut_label = 2131886131;

  public static final int abc_menu_sym_shortcut_label = 2131886132;

  public static final int abc_prepend_shortcut_label = 2131886133;

  public static final int abc_search_hint = 2131886134;

  public static final int abc_searchview_description_clear = 2131886135;

  public static final int abc_searchview_description_query = 2131886136;

  public static final int abc_searchview_description_search = 2131886137;

  public static final int abc_searchview_description_submit = 2131886138;

  public static final int abc_searchview_description_voice = 2131886139;

  public static final int abc_shareactionprovider_share_with = 2131886140;

  public static final int abc_shareactionprovider_share_with_application = 2131886141;

  public static final int abc_toolbar_collapse_description = 2131886142;

  /**
   * Blank final whose value, 2131886154, is set in the static block and falls between the abc_ run
   * and app_name.
   */
  public static final int album_name_all;

  public static final int app_name = 2131886160;

  public static final int appbar_scrolling_view_behavior = 2131886162;

  public static final int bottom_sheet_behavior = 2131886198;

  /**
   * Starts an unbroken run from 2131886206 to 2131886213 over the button_ names; button_ok,
   * button_sure and button_sure_default fill 209, 212 and 213 from the static block.
   */
  public static final int button_apply = 2131886206;

  public static final int button_apply_default = 2131886207;

  public static final int button_back = 2131886208;

  /**
   * Not a constant expression, so unlike button_back it cannot serve as a switch case label or an
   * annotation value.
   */
  public static final int button_ok;

  public static final int button_original = 2131886210;

  public static final int button_preview = 2131886211;

  public static final int button_sure;

  public static final int button_sure_default;

  /**
   * The character_counter_ ids and chip_text run 2131886238 to 2131886241 without gaps.
   */
  public static final int character_counter_content_description = 2131886238;

  public static final int character_counter_overflowed_content_description = 2131886239;

  public static final int character_counter_pattern = 2131886240;

  public static final int chip_text = 2131886241;

  public static final int clear_text_end_icon_content_description = 2131886246;

  /**
   * empty_text, 2131886325, stands alone just before the error_ run.
   */
  public static final int empty_text = 2131886325;

  /**
   * Starts the error_ run, 2131886330 to 2131886339; six of its ten ids (file type, no video
   * activity, over count, over original count, over original size, type conflict) come from the
   * static block.
   */
  public static final int error_file_type;

  public static final int error_icon_content_description = 2131886331;

  public static final int error_no_video_activity;

  public static final int error_over_count;

  public static final int error_over_count_default = 2131886334;

  public static final int error_over_original_count;

  public static final int error_over_original_size;

  public static final int error_over_quality = 2131886337;

  public static final int error_type_conflict;

  public static final int error_under_quality = 2131886339;

  public static final int exposed_dropdown_menu_content_description = 2131886348;

  /**
   * The two fab_transformation_ ids are consecutive, 2131886363 and 2131886364.
   */
  public static final int fab_transformation_scrim_behavior = 2131886363;

  public static final int fab_transformation_sheet_behavior = 2131886364;

  public static final int hide_bottom_view_on_scroll_behavior = 2131886459;

  public static final int icon_content_description = 2131886491;

  public static final int item_view_role_description = 2131886506;

  /**
   * Values jump here past 2131887000; the two material_slider_ ids sit at 2131887131 and
   * 2131887132.
   */
  public static final int material_slider_range_end = 2131887131;

  public static final int material_slider_range_start = 2131887132;

  /**
   * First of a gapless run of 35 ids, 2131887178 through 2131887212, shared by the mtrl_ badge,
   * chip and picker names.
   */
  public static final int mtrl_badge_numberless_content_description = 2131887178;

  public static final int mtrl_chip_close_icon_content_description = 2131887179;

  public static final int mtrl_exceed_max_badge_number_content_description = 2131887180;

  public static final int mtrl_exceed_max_badge_number_suffix = 2131887181;

  public static final int mtrl_picker_a11y_next_month = 2131887182;

  public static final int mtrl_picker_a11y_prev_month = 2131887183;

  public static final int mtrl_picker_announce_current_selection = 2131887184;

  public static final int mtrl_picker_cancel = 2131887185;

  public static final int mtrl_picker_confirm = 2131887186;

  public static final int mtrl_picker_date_header_selected = 2131887187;

  public static final int mtrl_picker_date_header_title = 2131887188;

  public static final int mtrl_picker_date_header_unselected = 2131887189;

  public static final int mtrl_picker_day_of_week_column_header = 2131887190;

  public static final int mtrl_picker_invalid_format = 2131887191;

  public static final int mtrl_picker_invalid_format_example = 2131887192;

  public static final int mtrl_picker_invalid_format_use = 2131887193;

  public static final int mtrl_picker_invalid_range = 2131887194;

  public static final int mtrl_picker_navigate_to_year_description = 2131887195;

  public static final int mtrl_picker_out_of_range = 2131887196;

  public static final int mtrl_picker_range_header_only_end_selected = 2131887197;

  public static final int mtrl_picker_range_header_only_start_selected = 2131887198;

  public static final int mtrl_picker_range_header_selected = 2131887199;

  public static final int mtrl_picker_range_header_title = 2131887200;

  public static final int mtrl_picker_range_header_unselected = 2131887201;

  public static final int mtrl_picker_save = 2131887202;

  public static final int mtrl_picker_text_input_date_hint = 2131887203;

  public static final int mtrl_picker_text_input_date_range_end_hint = 2131887204;

  public static final int mtrl_picker_text_input_date_range_start_hint = 2131887205;

  public static final int mtrl_picker_text_input_day_abbr = 2131887206;

  public static final int mtrl_picker_text_input_month_abbr = 2131887207;

  public static final int mtrl_picker_text_input_year_abbr = 2131887208;

  public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131887209;

  public static final int mtrl_picker_toggle_to_day_selection = 2131887210;

  public static final int mtrl_picker_toggle_to_text_input_mode = 2131887211;

  public static final int mtrl_picker_toggle_to_year_selection = 2131887212;

  /**
   * password_toggle and the four path_ ids run 2131887304 to 2131887308.
   */
  public static final int password_toggle_content_description = 2131887304;

  public static final int path_password_eye = 2131887305;

  public static final int path_password_eye_mask_strike_through = 2131887306;

  public static final int path_password_eye_mask_visible = 2131887307;

  public static final int path_password_strike_through = 2131887308;

  /**
   * photo_grid_capture, search_menu_title and status_bar_notification_info_overflow each stand
   * alone with gaps on both sides.
   */
  public static final int photo_grid_capture = 2131887316;

  public static final int search_menu_title = 2131887527;

  public static final int status_bar_notification_info_overflow = 2131887565;

  /**
   * Last run, the five ucrop_ ids 2131887635 through 2131887639, holding the highest value in the
   * table.
   */
  public static final int ucrop_error_input_data_is_absent = 2131887635;

  public static final int ucrop_label_edit_photo = 2131887636;

  public static final int ucrop_label_original = 2131887637;

  public static final int ucrop_menu_crop = 2131887638;

  public static final int ucrop_mutate_exception_hint = 2131887639;

  static {
    album_name_all = 2131886154;
    button_ok = 2131886209;
    button_sure = 2131886212;
    button_sure_default = 2131886213;
    error_file_type = 2131886330;
    error_no_video_activity = 2131886332;
    error_over_count = 2131886333;
    error_over_original_count = 2131886335;
    error_over_original_size = 2131886336;
    error_type_conflict = 2131886338;
  }

  /**
   * Private and empty, so the table cannot be instantiated from outside and all access is static.
   */
  private ResourceStringIds() {
  }
}
