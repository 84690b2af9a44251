/*
 * Binds a basketball match row's two scores and the per-team status nodes, overriding the
 * superclass's layout and detail hooks. bindDetail gets each team's score from getTeamScore,
 * passes both to bindScores, then feeds host and away status into the two BasketMatchStatusView
 * instances. bindScores switches between a hidden-score "VS" state and a visible-score "-" state.
 * For pushed scores in status 2 it compares the new values with the text still on screen to
 * animate the side that rose, so that text must be read before it is overwritten.
 */
package com.fennevo.mobile.kqd.ui.match.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fennevo.mobile.baselib.data.match.MatchScheduleListItemBean;
import com.fennevo.mobile.baselib.data.match.MatchScheduleTodayPeriodBean;
import com.fennevo.mobile.baselib.data.match.MatchScheduleTodayPeriodItemScoreBean;
import com.fennevo.mobile.widget.BasketMatchStatusView;
import com.app.mobile1.NumberUtils;
import com.app.mobile1.ScoreHelper;
import com.app.mobile1.BaseViewHolder2;
import com.app.mobile1.ViewIds4;
import com.app.mobile1.OddsColorHelper;
import com.app.mobile1.LayoutIds6;

public class ScoreBasketHotItemView extends ScoreBasketHostStartView {

    public ScoreBasketHotItemView(Context context) {
        super(context);
    }

    public ScoreBasketHotItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ScoreBasketHotItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return LayoutIds6.item_score_basket_hot;
    }

    @Override
    public void bindDetail(MatchScheduleListItemBean bean, BaseViewHolder2 helper, int position, int viewType, OddsColorHelper oddsColorProvider) {

        int hostScore = getTeamScore(true, bean);
        int awayScore = getTeamScore(false, bean);
        bindScores(bean, helper, hostScore, awayScore);

        BasketMatchStatusView host_status_view = findViewById(ViewIds4.basket_host_status);
        BasketMatchStatusView guest_status_view = findViewById(ViewIds4.basket_guest_status);
        host_status_view.setNodes(bean.getHostStatus());
        guest_status_view.setNodes(bean.getAwayStatus());
    }

    /**
     * Takes the larger of the current-period score and the bean's own team total, so a lower
     * period value never reduces the shown score. Example: period team1 48 and hostTeamScore 50
     * give 50 for the host. With no period data the score stays 0, so a fallback of -1 yields 0. A
     * null bean returns 0.
     */
    public final int getTeamScore(boolean isHost, MatchScheduleListItemBean bean) {
        if (bean == null) {
            return 0;
        }

        int score = 0;
        MatchScheduleTodayPeriodBean periodBean = bean.getPeriod();
        if (periodBean != null && periodBean.getCurrent() != null) {
            MatchScheduleTodayPeriodItemScoreBean current = periodBean.getCurrent();
            score = isHost ? current.getTeam1() : current.getTeam2();
        }

        int fallback = isHost ? bean.hostTeamScore : bean.guestTeamScore;
        return Math.max(score, fallback);
    }

    public final String formatScore(Integer score) {
        // A boxed -1 and null both render as "0"; any other value, including other negatives,
        // prints as is.
        if (score == null || Integer.valueOf(-1).equals(score)) {
            return "0";
        }
        return String.valueOf(score);
    }

    public final void bindScores(MatchScheduleListItemBean bean, BaseViewHolder2 helper, int hostScore, int awayScore) {
        TextView tv_win_score = findViewById(ViewIds4.tv_host_score);
        TextView tv_away_score = findViewById(ViewIds4.tv_guest_score);
        TextView tv_vs = findViewById(ViewIds4.tv_vs);

        // 状态 1、4 显示 VS 并隐藏比分
        final boolean notStart = bean.status == 1 || bean.status == 4;
        if (notStart) {
            tv_vs.setText("VS");
            tv_vs.setSelected(false);

            tv_win_score.setVisibility(View.INVISIBLE);
            tv_away_score.setVisibility(View.INVISIBLE);
        } else {
            tv_vs.setText("-");
            tv_vs.setSelected(true);
            tv_win_score.setVisibility(View.VISIBLE);
            tv_away_score.setVisibility(View.VISIBLE);
        }

        // The old values come from the TextViews before the setText calls at the end of this
        // method. For example, if the screen shows "88" and the new host score is 90, the host
        // push animation runs. Text that toInt cannot parse counts as the default 0 passed here.
        if (bean.isScorePush && 2 == bean.getStatus()) {
            int old_win_score = NumberUtils.toInt(tv_win_score.getText().toString(), 0);
            int old_away_score = NumberUtils.toInt(tv_away_score.getText().toString(), 0);

            TextView tv_win_push = findViewById(ViewIds4.tv_host_score_push);
            TextView tv_away_push = (TextView) helper.getView(ViewIds4.tv_guest_score_push);

            // Because of the else-if, at most one side animates per bind; if both scores rose,
            // only the host side does.
            if (hostScore > old_win_score) {
                ScoreHelper.startScorePushAnimation(tv_win_push, bean, 4);
                View view = helper.getView(ViewIds4.tv_host_score);
                ScoreHelper.blinkView(view);
            } else if (awayScore > old_away_score) {
                ScoreHelper.startScorePushAnimation(tv_away_push, bean, 4);
                View view = helper.getView(ViewIds4.tv_guest_score);
                ScoreHelper.blinkView(view);
            }
        }

        tv_win_score.setText(formatScore(hostScore));
        tv_away_score.setText(formatScore(awayScore));
    }

}
