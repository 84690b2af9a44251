/*
 * Collects string resource ids as int constants in a class that cannot be instantiated. The first
 * group holds literal id values, and the second copies each id from the generated R.string class
 * under the same name. Within each group the names are sorted in case-sensitive ASCII order.
 */
package com.app.mobile1;

public final class StringResIds {
  /**
   * The literal values are fixed when this class is compiled and do not follow the resource table
   * if it is regenerated, unlike the R.string aliases below. Their values rise in the same order
   * as their names.
   */
  public static final int app_name = 2131886160;

  public static final int push_heartbeat_timer = 2131887415;

  public static final int rc_heartbeat_acquire_time = 2131887474;

  public static final int rc_heartbeat_timer = 2131887475;

  public static final int rc_init_failed = 2131887476;

  public static final int rc_location_sharing_ended = 2131887477;

  public static final int rc_media_message_default_save_path = 2131887478;

  public static final int rc_notification_channel_name = 2131887479;

  public static final int rc_notification_new_msg = 2131887480;

  public static final int rc_notification_new_plural_msg = 2131887481;

  public static final int rc_notification_ticker_text = 2131887482;

  public static final int rc_quit_custom_service = 2131887483;

  public static final int rc_receive_location_share_msg = 2131887484;

  public static final int status_bar_notification_info_overflow = 2131887565;

  /**
   * The private constructor leaves the static fields as the class's only use.
   */
  private StringResIds() {
  }

  /**
   * Each alias carries the same name as its R.string field, so renaming or removing a string
   * resource requires the matching line here to change as well.
   */
  public static final int bannedDaysPrefix = R.string.bannedDaysPrefix;
  public static final int bannedDaysSuffix = R.string.bannedDaysSuffix;
  public static final int bannedTimePrefix = R.string.bannedTimePrefix;
  public static final int bannedTimeSuffix = R.string.bannedTimeSuffix;
  public static final int baocun = R.string.baocun;
  public static final int baocuns = R.string.baocuns;
  public static final int bdw_lose_prefix = R.string.bdw_lose_prefix;
  public static final int bdw_win_prefix = R.string.bdw_win_prefix;
  public static final int blockDurationFifth = R.string.blockDurationFifth;
  public static final int blockDurationFirst = R.string.blockDurationFirst;
  public static final int blockDurationFourth = R.string.blockDurationFourth;
  public static final int blockDurationSecond = R.string.blockDurationSecond;
  public static final int blockDurationSixth = R.string.blockDurationSixth;
  public static final int blockDurationThird = R.string.blockDurationThird;
  public static final int blockSuccess = R.string.blockSuccess;
  public static final int commentCountSuffix = R.string.commentCountSuffix;
  public static final int comment_empty = R.string.comment_empty;
  public static final int comment_too_long = R.string.comment_too_long;
  public static final int confirm = R.string.confirm;
  public static final int coverUploadFailed = R.string.coverUploadFailed;
  public static final int defaultHint = R.string.defaultHint;
  public static final int default_lose_prefix = R.string.default_lose_prefix;
  public static final int default_win_prefix = R.string.default_win_prefix;
  public static final int deleteReasonFifth = R.string.deleteReasonFifth;
  public static final int deleteReasonFirst = R.string.deleteReasonFirst;
  public static final int deleteReasonFourth = R.string.deleteReasonFourth;
  public static final int deleteReasonSecond = R.string.deleteReasonSecond;
  public static final int deleteReasonThird = R.string.deleteReasonThird;
  public static final int deleteSuccess = R.string.deleteSuccess;
  public static final int delete_failed = R.string.delete_failed;
  public static final int deleting = R.string.deleting;
  public static final int dianzhan = R.string.dianzhan;
  public static final int empty_content = R.string.empty_content;
  public static final int empty_data = R.string.empty_data;
  public static final int empty_focus_list = R.string.empty_focus_list;
  public static final int empty_hint = R.string.empty_hint;
  public static final int file_too_large = R.string.file_too_large;
  public static final int filter_default = R.string.filter_default;
  public static final int follow_success = R.string.follow_success;
  public static final int friday = R.string.friday;
  public static final int gjlhtest = R.string.gjlhtest;
  public static final int i5 = R.string.i5;
  public static final int imageUploadFailed = R.string.imageUploadFailed;
  public static final int iv = R.string.iv;
  public static final int jringshan = R.string.jringshan;
  public static final int k6 = R.string.k6;
  public static final int ka = R.string.ka;
  public static final int kf = R.string.kf;
  public static final int kt = R.string.kt;
  public static final int like_success = R.string.like_success;
  public static final int like_text = R.string.like_text;
  public static final int ljkktest = R.string.ljkktest;
  public static final int loadFailed = R.string.loadFailed;
  public static final int load_error = R.string.load_error;
  public static final int load_failed = R.string.load_failed;
  public static final int loadingVideoCover = R.string.loadingVideoCover;
  public static final int match_state_2 = R.string.match_state_2;
  public static final int match_state_3 = R.string.match_state_3;
  public static final int match_status_1 = R.string.match_status_1;
  public static final int match_status_2 = R.string.match_status_2;
  public static final int match_status_3 = R.string.match_status_3;
  public static final int match_status_4 = R.string.match_status_4;
  public static final int match_status_5 = R.string.match_status_5;
  public static final int material_consume_empty = R.string.material_consume_empty;
  public static final int mediaTypeConflict = R.string.mediaTypeConflict;
  public static final int monday = R.string.monday;
  public static final int network_unavailable = R.string.network_unavailable;
  public static final int noComments = R.string.noComments;
  public static final int noDataTip = R.string.noDataTip;
  public static final int no_data = R.string.no_data;
  public static final int no_more_data = R.string.no_more_data;
  public static final int odds_draw_prefix = R.string.odds_draw_prefix;
  public static final int odds_lose_prefix = R.string.odds_lose_prefix;
  public static final int odds_win_prefix = R.string.odds_win_prefix;
  public static final int operation_failed = R.string.operation_failed;
  public static final int pay_type_0 = R.string.pay_type_0;
  public static final int pay_type_1 = R.string.pay_type_1;
  public static final int pay_type_2 = R.string.pay_type_2;
  public static final int pinglun = R.string.pinglun;
  public static final int placeholder_action = R.string.placeholder_action;
  public static final int position_defender = R.string.position_defender;
  public static final int position_forward = R.string.position_forward;
  public static final int position_goalkeeper = R.string.position_goalkeeper;
  public static final int position_midfielder = R.string.position_midfielder;
  public static final int position_other = R.string.position_other;
  public static final int publishSuccess = R.string.publishSuccess;
  public static final int publish_failed = R.string.publish_failed;
  public static final int publish_free_message = R.string.publish_free_message;
  public static final int publish_free_title = R.string.publish_free_title;
  public static final int publish_reason_empty = R.string.publish_reason_empty;
  public static final int publish_reason_too_long = R.string.publish_reason_too_long;
  public static final int publish_reason_too_short = R.string.publish_reason_too_short;
  public static final int publish_success = R.string.publish_success;
  public static final int publish_title_empty = R.string.publish_title_empty;
  public static final int publish_title_too_long = R.string.publish_title_too_long;
  public static final int publish_title_too_short = R.string.publish_title_too_short;
  public static final int publishingPost = R.string.publishingPost;
  public static final int q0 = R.string.q0;
  public static final int q2 = R.string.q2;
  public static final int qd = R.string.qd;
  public static final int qe = R.string.qe;
  public static final int qh = R.string.qh;
  public static final int qk = R.string.qk;
  public static final int qv = R.string.qv;
  public static final int remainingTimeLabel = R.string.remainingTimeLabel;
  public static final int replyCountPrefix = R.string.replyCountPrefix;
  public static final int replyCountSuffix = R.string.replyCountSuffix;
  public static final int replySuffix = R.string.replySuffix;
  public static final int replyTo = R.string.replyTo;
  public static final int reportFailedTip = R.string.reportFailedTip;
  public static final int reportSuccessTip = R.string.reportSuccessTip;
  public static final int report_failed = R.string.report_failed;
  public static final int report_success = R.string.report_success;
  public static final int requestFailed = R.string.requestFailed;
  public static final int requestFailedTip = R.string.requestFailedTip;
  public static final int requestSucceededTip = R.string.requestSucceededTip;
  public static final int responseRateMarker = R.string.responseRateMarker;
  public static final int saturday = R.string.saturday;
  public static final int saveDraftConfirm = R.string.saveDraftConfirm;
  public static final int saveDraftPrompt = R.string.saveDraftPrompt;
  public static final int search_hint = R.string.search_hint;
  public static final int search_keyword_empty = R.string.search_keyword_empty;
  public static final int shuju = R.string.shuju;
  public static final int sjakadd = R.string.sjakadd;
  public static final int stat_assist = R.string.stat_assist;
  public static final int stat_extra = R.string.stat_extra;
  public static final int stat_goal = R.string.stat_goal;
  public static final int stat_player_in = R.string.stat_player_in;
  public static final int sunday = R.string.sunday;
  public static final int t1 = R.string.t1;
  public static final int thursday = R.string.thursday;
  public static final int today = R.string.today;
  public static final int todaySuffix = R.string.todaySuffix;
  public static final int top_tag = R.string.top_tag;
  public static final int topic_room_empty = R.string.topic_room_empty;
  public static final int tuesday = R.string.tuesday;
  public static final int unfollow_success = R.string.unfollow_success;
  public static final int uploadingImages = R.string.uploadingImages;
  public static final int uploadingVideo = R.string.uploadingVideo;
  public static final int v9 = R.string.v9;
  public static final int videoLoadFailed = R.string.videoLoadFailed;
  public static final int videoUploadFailed = R.string.videoUploadFailed;
  public static final int video_demo = R.string.video_demo;
  public static final int wednesday = R.string.wednesday;
  public static final int zb = R.string.zb;
}
