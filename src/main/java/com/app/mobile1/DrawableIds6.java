package com.app.mobile1;

/**
 * Drawable resource ids, each taken from R so that it stays a compile-time constant.
 */
public final class DrawableIds6 {
    public static final int awayVoteNormal = R.drawable.away_vote_normal;
    public static final int awayVoteSelected = R.drawable.away_vote_selected;
    public static final int bg_match_header = R.drawable.bg_match_header;
    public static final int bg_title = R.drawable.bg_title;
    public static final int content = R.drawable.content;
    public static final int ct = R.drawable.ct;
    public static final int dh = R.drawable.dh;
    public static final int dn = R.drawable.dn;
    public static final int dz = R.drawable.dz;
    public static final int homeVoteNormal = R.drawable.home_vote_normal;
    public static final int homeVoteSelected = R.drawable.home_vote_selected;
    public static final int i = R.drawable.i;
    public static final int ic_anim_live = R.drawable.ic_anim_live;
    public static final int ic_arrow_close = R.drawable.ic_arrow_close;
    public static final int ic_arrow_open = R.drawable.ic_arrow_open;
    public static final int ic_attack_indicator = R.drawable.ic_attack_indicator;
    public static final int ic_corner_kick = R.drawable.ic_corner_kick;
    public static final int ic_event_assist = R.drawable.ic_event_assist;
    public static final int ic_event_corner = R.drawable.ic_event_corner;
    public static final int ic_event_extra = R.drawable.ic_event_extra;
    public static final int ic_event_goal = R.drawable.ic_event_goal;
    public static final int ic_event_injury = R.drawable.ic_event_injury;
    public static final int ic_event_own_goal = R.drawable.ic_event_own_goal;
    public static final int ic_event_penalty = R.drawable.ic_event_penalty;
    public static final int ic_event_red_card = R.drawable.ic_event_red_card;
    public static final int ic_event_substitution = R.drawable.ic_event_substitution;
    public static final int ic_event_type_4 = R.drawable.ic_event_type_4;
    public static final int ic_event_var = R.drawable.ic_event_var;
    public static final int ic_event_yellow_card = R.drawable.ic_event_yellow_card;
    public static final int ic_fold_closed = R.drawable.ic_fold_closed;
    public static final int ic_fold_open = R.drawable.ic_fold_open;
    public static final int ic_injury = R.drawable.ic_injury;
    public static final int ic_injury_doubtful = R.drawable.ic_injury_doubtful;
    public static final int ic_injury_suspended = R.drawable.ic_injury_suspended;
    public static final int ic_progress_ball = R.drawable.ic_progress_ball;
    public static final int ic_progress_icon = R.drawable.ic_progress_icon;
    public static final int ic_radio_normal = R.drawable.ic_radio_normal;
    public static final int ic_radio_selected = R.drawable.ic_radio_selected;
    public static final int ic_red_card = R.drawable.ic_red_card;
    public static final int ic_team_logo_default = R.drawable.ic_team_logo_default;
    public static final int ic_video_live = R.drawable.ic_video_live;
    public static final int ic_yellow_card = R.drawable.ic_yellow_card;
    public static final int j7 = R.drawable.j7;
    public static final int jl = R.drawable.jl;
    public static final int js = R.drawable.js;
    public static final int jt = R.drawable.jt;
    public static final int ju = R.drawable.ju;
    public static final int k = R.drawable.k;
    public static final int ot = R.drawable.ot;
    public static final int p0 = R.drawable.p0;
    public static final int pe = R.drawable.pe;
    public static final int pg = R.drawable.pg;
    public static final int py = R.drawable.py;
    public static final int pz = R.drawable.pz;
    public static final int t = R.drawable.t;
    public static final int timelineEventIcon = R.drawable.timeline_event_icon;
    public static final int timelineSideIcon = R.drawable.timeline_side_icon;
    public static final int v5 = R.drawable.v5;
    public static final int vj = R.drawable.vj;
    public static final int vt = R.drawable.vt;

    private DrawableIds6() {
    }
}
