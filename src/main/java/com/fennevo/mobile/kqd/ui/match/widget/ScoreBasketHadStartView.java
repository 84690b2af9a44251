/*
 * Binds a started basketball match row on top of the shared base view, which calls bindDetail last
 * from bindData. bindDetail computes the live host and guest totals once and passes them to the
 * score-difference line, the embedded quarter-score view and the large score texts. The totals
 * follow the same larger-of-two-sources rule as the quarter view, so both parts of the row show
 * matching numbers. updateScores compares the new totals with the text already on screen, so that
 * comparison has to happen before the texts are overwritten.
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
import com.app.mobile1.BaseViewHolder2;
import com.app.mobile1.LayoutIds6;
import com.app.mobile1.NumberUtils;
import com.app.mobile1.OddsColorHelper;
import com.app.mobile1.ScoreHelper;
import com.app.mobile1.ViewIds4;
import com.app.mobile1.ViewUtils2;

public class ScoreBasketHadStartView extends ScoreBasketHostStartView {

    public ScoreBasketHadStartView(Context context) {
        super(context);
    }

    public ScoreBasketHadStartView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ScoreBasketHadStartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return LayoutIds6.layout_score_basket_had_start;
    }

    /**
     * mType and groupType are passed on to the quarter view as its type and page flag; the score
     * texts are written only after the quarter view has been updated.
     */
    @Override
    public void bindDetail(MatchScheduleListItemBean matchListItemBean, BaseViewHolder2 holder, int mType, int groupType, OddsColorHelper oddsColor) {
        int homeTeamScore = getTeamScore(true, matchListItemBean);
        int guestTeamScore = getTeamScore(false, matchListItemBean);
        updateScoreDiff(matchListItemBean, holder, homeTeamScore, guestTeamScore);
        ScoreBasketGoingQuarterSView2 quarterScoreView = (ScoreBasketGoingQuarterSView2) findViewById(ViewIds4.quarter_score_view);
        quarterScoreView.updateQuarterScores(matchListItemBean, holder, mType, groupType);
        updateScores(matchListItemBean, holder, homeTeamScore, guestTeamScore);
    }

    /**
     * Same rule as the quarter view's getTeamScore: the larger of the current period score and the
     * item total, with 0 for a null item.
     */
    public final int getTeamScore(boolean home, MatchScheduleListItemBean item) {
        int score = 0;
        if (item != null) {
            MatchScheduleTodayPeriodBean periodBean = item.getPeriod();
            if (periodBean != null && periodBean.getCurrent() != null) {
                MatchScheduleTodayPeriodItemScoreBean current = periodBean.getCurrent();
                score = home ? current.getTeam1() : current.getTeam2();
            }
            int teamScore = home ? item.hostTeamScore : item.guestTeamScore;
            if (score < teamScore) {
                score = teamScore;
            }
        }
        return score;
    }

    public final String formatScore(Integer score) {
        if (score == null || score == -1) {
            return "0";
        }
        return String.valueOf(score);
    }

    /**
     * On a score push for a live match (status 2), the numbers now on screen are parsed, with
     * non-numeric text counting as 0, and compared with the new totals. A home rise animates and
     * blinks the host side; only when home did not rise can a guest rise animate the guest side,
     * so at most one side reacts per call.
     */
    public final void updateScores(MatchScheduleListItemBean item, BaseViewHolder2 holder, int homeTeamScore, int guestTeamScore) {
        int homeValue;
        int guestValue;
        TextView hostScoreView = (TextView) findViewById(ViewIds4.tv_host_score);
        TextView guestScoreView = (TextView) findViewById(ViewIds4.tv_guest_score);

        if (item.isScorePush && 2 == item.getStatus()) {
            homeValue = NumberUtils.toInt(hostScoreView.getText().toString(), 0);
            guestValue = NumberUtils.toInt(guestScoreView.getText().toString(), 0);
            TextView homeRedCardView = (TextView) findViewById(ViewIds4.tv_host_name);
            TextView guestRedCardView = (TextView) holder.getView(ViewIds4.tv_guest_name);
            if (homeTeamScore > homeValue) {
                ScoreHelper.startScorePushAnimation(homeRedCardView, item, 4);
                ScoreHelper.blinkView(holder.getView(ViewIds4.tv_host_score));
            } else if (guestTeamScore > guestValue) {
                ScoreHelper.startScorePushAnimation(guestRedCardView, item, 4);
                ScoreHelper.blinkView(holder.getView(ViewIds4.tv_guest_score));
            }
        }
        // The new totals are written only after the comparison above, because that comparison
        // reads the old text.
        hostScoreView.setText(formatScore(homeTeamScore));
        guestScoreView.setText(formatScore(guestTeamScore));
    }

    /**
     * Shown only for status 2 or 3; any other status hides the block through the view holder and
     * returns. The difference is home minus guest and can be negative: 80 and 75 give 5, 75 and 80
     * give -5, and the total of either pair is 155.
     */
    public final void updateScoreDiff(MatchScheduleListItemBean item, BaseViewHolder2 holder, int homeTeamScore, int guestTeamScore) {
        if (item.getStatus() != 2 && item.getStatus() != 3) {
            holder.setVisibleGone(ViewIds4.layout_score_diff, false);
            return;
        }
        View layout = findViewById(ViewIds4.layout_score_diff);
        TextView descView = (TextView) findViewById(ViewIds4.tv_score_diff);
        TextView totalView = (TextView) findViewById(ViewIds4.tv_total_score);
        ViewUtils2.INSTANCE.setVisible(layout, true);
        descView.setText("分差" + (homeTeamScore - guestTeamScore));
        totalView.setText("总分" + (homeTeamScore + guestTeamScore));
    }
}
