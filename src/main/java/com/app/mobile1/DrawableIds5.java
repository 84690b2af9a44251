/*
 * Holds drawable resource IDs as static int constants for lookups elsewhere in the app. Most
 * values are integer literals fixed at compile time, while the last six are read from R.drawable
 * and so follow the generated resource table. Nothing is computed at run time beyond copying those
 * R fields, and the class cannot be instantiated.
 */
package com.app.mobile1;

public final class DrawableIds5 {
  /**
   * The literal IDs rise in declaration order but skip some values, for example from 2131230742 to
   * 2131230744, so an ID must be read from its named field and never worked out by adding an
   * offset to a neighbour. These literals do not change when resources are regenerated; only the
   * R.drawable fields below do.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230739;
  public static final int abc_action_bar_item_background_material = 2131230740;
  public static final int abc_btn_borderless_material = 2131230741;
  public static final int abc_btn_check_material = 2131230742;
  public static final int abc_btn_check_to_on_mtrl_000 = 2131230744;
  public static final int abc_btn_check_to_on_mtrl_015 = 2131230745;
  public static final int abc_btn_colored_material = 2131230746;
  public static final int abc_btn_default_mtrl_shape = 2131230747;
  public static final int abc_btn_radio_material = 2131230748;
  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230750;
  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230751;
  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230752;
  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230753;
  public static final int abc_cab_background_internal_bg = 2131230754;
  public static final int abc_cab_background_top_material = 2131230755;
  public static final int abc_cab_background_top_mtrl_alpha = 2131230756;
  public static final int abc_control_background_material = 2131230757;
  public static final int abc_dialog_material_background = 2131230758;
  public static final int abc_edit_text_material = 2131230759;
  public static final int abc_ic_ab_back_material = 2131230760;
  public static final int abc_ic_arrow_drop_right_black_24dp = 2131230761;
  public static final int abc_ic_clear_material = 2131230762;
  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230763;
  public static final int abc_ic_go_search_api_material = 2131230764;
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230765;
  public static final int abc_ic_menu_cut_mtrl_alpha = 2131230766;
  public static final int abc_ic_menu_overflow_material = 2131230767;
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230768;
  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230769;
  public static final int abc_ic_menu_share_mtrl_alpha = 2131230770;
  public static final int abc_ic_search_api_material = 2131230771;
  public static final int abc_ic_voice_search_api_material = 2131230772;
  public static final int abc_item_background_holo_dark = 2131230773;
  public static final int abc_item_background_holo_light = 2131230774;
  public static final int abc_list_divider_mtrl_alpha = 2131230776;
  public static final int abc_list_focused_holo = 2131230777;
  public static final int abc_list_longpressed_holo = 2131230778;
  public static final int abc_list_pressed_holo_dark = 2131230779;
  public static final int abc_list_pressed_holo_light = 2131230780;
  public static final int abc_list_selector_background_transition_holo_dark = 2131230781;
  public static final int abc_list_selector_background_transition_holo_light = 2131230782;
  public static final int abc_list_selector_disabled_holo_dark = 2131230783;
  public static final int abc_list_selector_disabled_holo_light = 2131230784;
  public static final int abc_list_selector_holo_dark = 2131230785;
  public static final int abc_list_selector_holo_light = 2131230786;
  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230787;
  public static final int abc_popup_background_mtrl_mult = 2131230788;
  public static final int abc_ratingbar_indicator_material = 2131230789;
  public static final int abc_ratingbar_material = 2131230790;
  public static final int abc_ratingbar_small_material = 2131230791;
  public static final int abc_scrubber_control_off_mtrl_alpha = 2131230792;
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230793;
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230794;
  public static final int abc_scrubber_primary_mtrl_alpha = 2131230795;
  public static final int abc_scrubber_track_mtrl_alpha = 2131230796;
  public static final int abc_seekbar_thumb_material = 2131230797;
  public static final int abc_seekbar_tick_mark_material = 2131230798;
  public static final int abc_seekbar_track_material = 2131230799;
  public static final int abc_spinner_mtrl_am_alpha = 2131230800;
  public static final int abc_spinner_textfield_background_material = 2131230801;
  public static final int abc_switch_thumb_material = 2131230804;
  public static final int abc_switch_track_mtrl_alpha = 2131230805;
  public static final int abc_tab_indicator_material = 2131230806;
  public static final int abc_tab_indicator_mtrl_alpha = 2131230807;
  public static final int abc_text_cursor_material = 2131230808;
  public static final int abc_textfield_activated_mtrl_alpha = 2131230812;
  public static final int abc_textfield_default_mtrl_alpha = 2131230813;
  public static final int abc_textfield_search_activated_mtrl_alpha = 2131230814;
  public static final int abc_textfield_search_default_mtrl_alpha = 2131230815;
  public static final int abc_textfield_search_material = 2131230816;
  public static final int abc_vector_test = 2131230817;
  /**
   * The notification group jumps well above the abc_ group and then runs in steps of one from
   * 2131233119 to 2131233130 without a gap.
   */
  public static final int notification_action_background = 2131233119;
  public static final int notification_bg = 2131233120;
  public static final int notification_bg_low = 2131233121;
  public static final int notification_bg_low_normal = 2131233122;
  public static final int notification_bg_low_pressed = 2131233123;
  public static final int notification_bg_normal = 2131233124;
  public static final int notification_bg_normal_pressed = 2131233125;
  public static final int notification_icon_background = 2131233126;
  public static final int notification_template_icon_bg = 2131233127;
  public static final int notification_template_icon_low_bg = 2131233128;
  public static final int notification_tile_bg = 2131233129;
  public static final int notify_panel_notification_icon_bg = 2131233130;
  /**
   * scan_light stands alone, above every other literal in the class.
   */
  public static final int scan_light = 2131233365;

  /**
   * Private and empty so no instance is created; all access goes through the static fields.
   */
  private DrawableIds5() {
  }

  /**
   * These six take their values from R.drawable during class initialization, so they stay in step
   * with the generated resource table. bgDone and bgTodo use camelCase names that differ from
   * their resource names bg_done and bg_todo, so search by the resource name when tracing uses.
   */
  public static final int bgDone = R.drawable.bg_done;
  public static final int bgTodo = R.drawable.bg_todo;
  /**
   * The ic_filter_ fields keep the same names as their resources.
   */
  public static final int ic_filter_all = R.drawable.ic_filter_all;
  public static final int ic_filter_collected = R.drawable.ic_filter_collected;
  public static final int ic_filter_default = R.drawable.ic_filter_default;
  public static final int ic_filter_sport = R.drawable.ic_filter_sport;
}
