package com.app.mobile1;

/**
 * Integer identifiers for string resources. Each value has to match the resource table it is
 * looked up in, so change these only together with that table.
 */
public final class StringResIds {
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

  private StringResIds() {
  }
}
