/*
 * Binds a basketball player's matches to list rows: team names, date and time from matchTime, the
 * player's time, points, full and half-time scores, and a click that opens the match. The
 * showPoints flag, fixed at construction, picks one of two styles for the points and time cells
 * and the tab index opened on click. convert calls formatPlayerTime and getScoreColor for every
 * row.
 */
package com.app.mobile1;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.fennevo.mobile.baselib.api.data.BasketBallPlayerMatch;

public class BasketballMatchAdapter extends BaseQuickAdapter2<BasketBallPlayerMatch,
        BaseViewHolder2> {
    public boolean showPoints;

    public BasketballMatchAdapter(boolean show) {
        super(LayoutIds6.item_player_match, null);
        showPoints = show;
    }

    private void onItemClick(BasketBallPlayerMatch m, View view) {
        // Opens tab index 2 when showPoints is set and 1 otherwise.
        MatchRouter.openMatchTab(mContext, m.matchId, showPoints ? 2 : 1);

    }

    public float scaleFactor = 1.4F;

    @Override
    public void convert(BaseViewHolder2 helper, BasketBallPlayerMatch item, int position) {
        String homeTeam = item.homeTeamName;
        String awayTeam = item.awayTeamName;
        helper.setText(ViewIds4.home_team_name, homeTeam);
        helper.setText(ViewIds4.away_team_name, awayTeam);
        helper.setText(ViewIds4.match_date, DateFormatter.format(item.matchTime, "MM-dd"));
        helper.setText(ViewIds4.match_time, DateFormatter.format(item.matchTime, "HH:mm"));
        String p = TextUtils.isEmpty(item.playerTime) ? "-" : formatPlayerTime(item.playerTime);
        helper.setText(ViewIds4.player_time, p);


        if (showPoints) {
            helper.setText(ViewIds4.player_points, "" + item.points);
            ColorUtil.setSkinTextColor((TextView) helper.getView(ViewIds4.player_points),
                    AnimationRes.skin_text_333333_e6ffffff, ColorRes7.text_primary);
            ColorUtil.setSkinTextColor((TextView) helper.getView(ViewIds4.player_time),
                    AnimationRes.skin_text_333333_e6ffffff, ColorRes7.text_primary);
        } else {
            // Without showPoints the points show as white text on a background chosen by the
            // thresholds below.
            helper.setTextColor(ViewIds4.player_points, Color.parseColor("#FFFFFF"));
            ColorUtil.setSkinTextColor((TextView) helper.getView(ViewIds4.player_time),
                    AnimationRes.skin_text_9BA7BD_66ffffff, ColorRes7.text_secondary);
            helper.setText(ViewIds4.player_points, "" + item.points);

            // Checked from highest down, so e.g. 8 picks bg_points_8 and 6 falls to the default.
            if (item.points >= 9) {
                helper.setBackgroundRes(ViewIds4.player_points, DrawableRes2.bg_points_9);
            } else if (item.points >= 8) {
                helper.setBackgroundRes(ViewIds4.player_points, DrawableRes2.bg_points_8);
            } else if (item.points >= 7) {
                helper.setBackgroundRes(ViewIds4.player_points, DrawableRes2.bg_points_7);
            } else {
                helper.setBackgroundRes(ViewIds4.player_points, DrawableRes2.bg_points_default);
            }
        }

        // Scores are joined as home-away, e.g. "102" and "98" give "102-98".
        String score2 = item.homeTeamScore + "-" + item.awayTeamScore;
        String score1 = item.homeTeamHalfTimeScore + "-" + item.awayTeamHalfTimeScore;
        helper.setText(ViewIds4.full_score, score2);
        helper.setTextColor(ViewIds4.full_score, getScoreColor(item));
        helper.setText(ViewIds4.half_score, score1);
        // Set on every bind and capturing this item, so a recycled row opens the match it
        // currently shows.
        helper.itemView.setOnClickListener((v) -> {
            onItemClick(item, v);
        });
    }

    /**
     * Keeps the text before the first ':' or, failing that, the first '.'; e.g. "36:12" gives "36"
     * and "24.5" gives "24".
     */
    public final String formatPlayerTime(String time) {
        if (time.contains(":")) {
            return time.split(":")[0];
        }
        if (time.contains(".")) {
            return time.split("\\.")[0];
        }
        return time;
    }



    /**
     * 获取比分文字颜色
     */
    public final int getScoreColor(BasketBallPlayerMatch item) {
        // Both scores must be non-empty and are parsed as integers; a draw, a home loss and a home
        // win each get their own color.
        if (!TextUtils.isEmpty(item.homeTeamScore) && !TextUtils.isEmpty(item.awayTeamScore)) {
            int hScore = Integer.valueOf(item.homeTeamScore);
            int aScore = Integer.valueOf(item.awayTeamScore);
            if (hScore == aScore) {
                return 0xff4185ff;
            } else if (hScore < aScore) {
                return 0xff009900;
            } else if (hScore > aScore) {
                return 0xffff4343;
            }
        }
        // Reached only when a score is empty, since the three comparisons cover every pair of
        // parsed values.
        return 0xff55ae56;
    }
}
