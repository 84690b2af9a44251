package com.app.mobile1;

/**
 * Styleable attribute arrays and their indices of the match arc, best player and event time
 * views, taken from R.
 */
public final class ArcViewAttrs {
    public static final int[] BestPlayerView = R.styleable.BestPlayerView;
    public static final int BestPlayerView_bpv_guest_color = R.styleable.BestPlayerView_bpv_guest_color;
    public static final int BestPlayerView_bpv_guest_player_avatar = R.styleable.BestPlayerView_bpv_guest_player_avatar;
    public static final int BestPlayerView_bpv_guest_value = R.styleable.BestPlayerView_bpv_guest_value;
    public static final int BestPlayerView_bpv_host_color = R.styleable.BestPlayerView_bpv_host_color;
    public static final int BestPlayerView_bpv_host_player_avatar = R.styleable.BestPlayerView_bpv_host_player_avatar;
    public static final int BestPlayerView_bpv_host_value = R.styleable.BestPlayerView_bpv_host_value;
    public static final int BestPlayerView_bpv_player_guest_name = R.styleable.BestPlayerView_bpv_player_guest_name;
    public static final int BestPlayerView_bpv_player_host_name = R.styleable.BestPlayerView_bpv_player_host_name;
    public static final int BestPlayerView_bpv_title = R.styleable.BestPlayerView_bpv_title;
    public static final int BestPlayerView_bpv_title_color = R.styleable.BestPlayerView_bpv_title_color;
    public static final int[] FootballMatchArcView = R.styleable.FootballMatchArcView;
    public static final int FootballMatchArcView_arc_height_offset = R.styleable.FootballMatchArcView_arc_height_offset;
    public static final int FootballMatchArcView_arc_left_color = R.styleable.FootballMatchArcView_arc_left_color;
    public static final int FootballMatchArcView_arc_left_value = R.styleable.FootballMatchArcView_arc_left_value;
    public static final int FootballMatchArcView_arc_radio = R.styleable.FootballMatchArcView_arc_radio;
    public static final int FootballMatchArcView_arc_right_color = R.styleable.FootballMatchArcView_arc_right_color;
    public static final int FootballMatchArcView_arc_right_value = R.styleable.FootballMatchArcView_arc_right_value;
    public static final int FootballMatchArcView_arc_show_value = R.styleable.FootballMatchArcView_arc_show_value;
    public static final int FootballMatchArcView_arc_sport_type = R.styleable.FootballMatchArcView_arc_sport_type;
    public static final int FootballMatchArcView_arc_title = R.styleable.FootballMatchArcView_arc_title;
    public static final int FootballMatchArcView_arc_title_color = R.styleable.FootballMatchArcView_arc_title_color;
    public static final int FootballMatchArcView_arc_title_size = R.styleable.FootballMatchArcView_arc_title_size;
    public static final int FootballMatchArcView_arc_value_color = R.styleable.FootballMatchArcView_arc_value_color;
    public static final int FootballMatchArcView_arc_width = R.styleable.FootballMatchArcView_arc_width;
    public static final int[] ScoreListEventView = R.styleable.ScoreListEventView;
    public static final int ScoreListEventView_score_time_view_firstHalfEndBgColor = R.styleable.ScoreListEventView_score_time_view_firstHalfEndBgColor;
    public static final int ScoreListEventView_score_time_view_firstHalfStartBgColor = R.styleable.ScoreListEventView_score_time_view_firstHalfStartBgColor;
    public static final int ScoreListEventView_score_time_view_imageHeight = R.styleable.ScoreListEventView_score_time_view_imageHeight;
    public static final int ScoreListEventView_score_time_view_midFieldTextColor = R.styleable.ScoreListEventView_score_time_view_midFieldTextColor;
    public static final int ScoreListEventView_score_time_view_midFieldTextSize = R.styleable.ScoreListEventView_score_time_view_midFieldTextSize;
    public static final int ScoreListEventView_score_time_view_paddingLeft = R.styleable.ScoreListEventView_score_time_view_paddingLeft;
    public static final int ScoreListEventView_score_time_view_paddingRight = R.styleable.ScoreListEventView_score_time_view_paddingRight;
    public static final int ScoreListEventView_score_time_view_secondHalfEndBgColor = R.styleable.ScoreListEventView_score_time_view_secondHalfEndBgColor;
    public static final int ScoreListEventView_score_time_view_secondHalfStartBgColor = R.styleable.ScoreListEventView_score_time_view_secondHalfStartBgColor;
    public static final int ScoreListEventView_score_time_view_textWidth = R.styleable.ScoreListEventView_score_time_view_textWidth;
    public static final int ScoreListEventView_score_time_view_timeBgColor = R.styleable.ScoreListEventView_score_time_view_timeBgColor;
    public static final int ScoreListEventView_score_time_view_timeScaleColor = R.styleable.ScoreListEventView_score_time_view_timeScaleColor;
    public static final int ScoreListEventView_score_time_view_timeScaleHeight = R.styleable.ScoreListEventView_score_time_view_timeScaleHeight;
    public static final int ScoreListEventView_score_time_view_timeScaleWidth = R.styleable.ScoreListEventView_score_time_view_timeScaleWidth;

    private ArcViewAttrs() {
    }
}
