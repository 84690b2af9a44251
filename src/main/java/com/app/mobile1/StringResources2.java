package com.app.mobile1;

/**
 * String resource IDs.
 */
public final class StringResources2 {

  private StringResources2() { }

  /** String resource ID. */
  public static final int abc_action_bar_home_description = 2131886116;
  /** String resource ID. */
  public static final int abc_action_bar_up_description = 2131886117;
  /** String resource ID. */
  public static final int abc_action_menu_overflow_description = 2131886118;

  /** String resource ID. */
  public static final int abc_action_mode_done = 2131886119;

  /** String resource ID. */
  public static final int abc_activity_chooser_view_see_all = 2131886120;

  /** String resource ID. */
  public static final int abc_activitychooserview_choose_application = 2131886121;

  /** String resource ID. */
  public static final int abc_capital_off = 2131886122;

  /** String resource ID. */
  public static final int abc_capital_on = 2131886123;

  /** String resource ID. */
  public static final int abc_menu_alt_shortcut_label = 2131886124;

  /** String resource ID. */
  public static final int abc_menu_ctrl_shortcut_label = 2131886125;

  /** String resource ID. */
  public static final int abc_menu_delete_shortcut_label = 2131886126;

  /** String resource ID. */
  public static final int abc_menu_enter_shortcut_label = 2131886127;

  /** String resource ID. */
  public static final int abc_menu_function_shortcut_label = 2131886128;

  /** String resource ID. */
  public static final int abc_menu_meta_shortcut_label = 2131886129;

  /** String resource ID. */
  public static final int abc_menu_shift_shortcut_label = 2131886130;

  /** String resource ID. */
  public static final int abc_menu_space_shortcut_label = 2131886131;

  /** String resource ID. */
  public static final int abc_menu_sym_shortcut_label = 2131886132;

  /** String resource ID. */
  public static final int abc_prepend_shortcut_label = 2131886133;

  /** String resource ID. */
  public static final int abc_search_hint = 2131886134;

  /** String resource ID. */
  public static final int abc_searchview_description_clear = 2131886135;

  /** String resource ID. */
  public static final int abc_searchview_description_query = 2131886136;

  /** String resource ID. */
  public static final int abc_searchview_description_search = 2131886137;

  /** String resource ID. */
  public static final int abc_searchview_description_submit = 2131886138;

  /** String resource ID. */
  public static final int abc_searchview_description_voice = 2131886139;

  /** String resource ID. */
  public static final int abc_shareactionprovider_share_with = 2131886140;

  /** String resource ID. */
  public static final int abc_shareactionprovider_share_with_application = 2131886141;

  /** String resource ID. */
  public static final int abc_toolbar_collapse_description = 2131886142;

  /** String resource ID. */
  public static final int copy = 2131886251;

  /** String resource ID. */
  public static final int expand_button_title = 2131886347;

  /** String resource ID. */
  public static final int not_set = 2131887244;

  /** String resource ID. */
  public static final int preference_copied = 2131887335;

  /** String resource ID. */
  public static final int search_menu_title = 2131887527;
  /** String resource ID. */
  public static final int status_bar_notification_info_overflow = 2131887565;
  /** String resource ID. */
  public static final int summary_collapsed_preference_list = 2131887568;

  /** String resource ID. */
  public static final int v7_preference_off = 2131887675;

  /** String resource ID. */
  public static final int v7_preference_on = 2131887676;
}
