/*
 * Renders one football row in the hot list. After the base class binds the shared parts, bindItem
 * fills each team's status-node strip. updateScore then rewrites the score texts, the separator,
 * the score colour and the half-time/corner line. setTeamScore reads the score still on screen
 * before replacing it, so a pushed live update whose score is higher than the shown one starts a
 * goal animation on that side. The animation views carry a ScoreListAnimationBean tag, and when
 * the row shows a different match, the old bean's animation is cancelled first.
 */
package com.fennevo.mobile.kqd.ui.match.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fennevo.mobile.baselib.data.match.MatchScheduleListItemBean;
import com.fennevo.mobile.baselib.data.response.MatchScheduleTodayStatsResponseItemBean;
import com.fennevo.mobile.kqd.ui.c.bean.ScoreListAnimationBean;
import com.fennevo.mobile.widget.FootMatchStatusView;
import com.app.mobile1.NumberUtils;
import com.app.mobile1.ScoreHelper;
import com.app.mobile1.BaseViewHolder2;
import com.app.mobile1.ViewIds4;
import com.app.mobile1.ColorUtils3;
import com.app.mobile1.LayoutIds6;
import com.app.mobile1.ColorIds2;

public class ScoreFootHotItemView extends ScoreFootHostStartView {

    public ScoreFootHotItemView(Context context) {
        super(context);
    }

    public ScoreFootHotItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ScoreFootHotItemView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }



    @Override
    public int getLayoutId() {
        // The view ids looked up in bindItem and setTeamScore must exist in this layout, because
        // each result is used without a null check.
        return LayoutIds6.layout_score_foot_hot_item;
    }

    @Override
    public void bindItem(MatchScheduleListItemBean item, BaseViewHolder2 holder, int position, int mode) {
        // The base binding runs first. The host and away status views are then given the item's
        // own host and away node data.
        super.bindItem(item, holder, position, mode);
        FootMatchStatusView footMatchStatusView1 = findViewById(ViewIds4.host_status_view);
        FootMatchStatusView footMatchStatusView2 = findViewById(ViewIds4.away_status_view);
        footMatchStatusView1.setNodes(item.getHostStatus());
        footMatchStatusView2.setNodes(item.getAwayStatus());
    }

    @Override
    public void updateScore(MatchScheduleListItemBean item, BaseViewHolder2 holder, int position) {
        // Only the score area is refreshed here. The holder and position arguments are not used.
        setTeamScore(item);
    }

    private void setTeamScore(MatchScheduleListItemBean item) {
        TextView tvHostTeamScore = findViewById(ViewIds4.tv_host_team_score);
        TextView tvGuestTeamScore = findViewById(ViewIds4.tv_guest_team_score);
        TextView tvTeamScoreSimple = findViewById(ViewIds4.tv_team_score_separator);
        int status = item.status;
        // Status 1 or 4 shows no score. Any other status shows the number, and zero or negative
        // values are written as "0". Example: status 2 with hostTeamScore 3 gives "3", while
        // status 1 gives "".
        String hostTeamScore = (status == 1 ||  status == 4) ? "" : item.hostTeamScore > 0 ? String.valueOf(item.hostTeamScore) : "0";
        String guestTeamScore = (status == 1 ||  status == 4) ? "" : item.guestTeamScore > 0 ? String.valueOf(item.guestTeamScore) : "0";
        // Both strings are empty only for status 1 or 4, so the separator reads "VS" unselected.
        // Every other status shows "-" in the selected state.
        if (TextUtils.isEmpty(hostTeamScore) && TextUtils.isEmpty(guestTeamScore)) {
            tvTeamScoreSimple.setText("VS");
            tvTeamScoreSimple.setSelected(false);

        }else {
            tvTeamScoreSimple.setText("-");
            tvTeamScoreSimple.setSelected(true);

        }
        TextView hostTeamAnimationView = findViewById(ViewIds4.tv_host_score_anim);
        Object oldHostItemBean = hostTeamAnimationView.getTag();
        TextView guestTeamAnimationView = findViewById(ViewIds4.tv_guest_score_anim);
        Object oldGuestItemBean = guestTeamAnimationView.getTag();
        // The tag comes from an earlier binding of this view. Its animation is cancelled only when
        // the match id differs, so a running animation for the same match survives a score
        // refresh.
        if (oldHostItemBean != null && oldHostItemBean instanceof ScoreListAnimationBean) {
            ScoreListAnimationBean oldBean = (ScoreListAnimationBean) oldHostItemBean;
            if (item.matchId != oldBean.matchId) {
                oldBean.animatorSet.cancel();
            }
        }
        if (oldGuestItemBean != null && oldGuestItemBean instanceof ScoreListAnimationBean) {
            ScoreListAnimationBean oldBean = (ScoreListAnimationBean) oldGuestItemBean;
            if (item.matchId != oldBean.matchId) {
                oldBean.animatorSet.cancel();
            }
        }
        // Goal detection must run before the score texts are rewritten below, because the previous
        // scores are read back from those same TextViews. It applies only to pushed updates while
        // the item's status is 2.
        if (item.isScorePush
                && 2 == item.getStatus()) {
            // Empty or non-numeric text counts as 0. For example, a blank score field from an
            // earlier status 1 binding counts as 0.
            int scoreHost = NumberUtils.parseInt(tvHostTeamScore.getText().toString(), 0);
            int scoreGuest = NumberUtils.parseInt(tvGuestTeamScore.getText().toString(), 0);


            // Example: the screen shows "1" and the item now has 2, so the host animation starts.
            // An equal or lower score starts nothing.
            if (item.hostTeamScore > scoreHost) {
                //home team goal
                ScoreHelper.startScorePushAnimation(hostTeamAnimationView, item, 4);
            }
            if (item.guestTeamScore > scoreGuest) {
                //away team goal
                ScoreHelper.startScorePushAnimation(guestTeamAnimationView, item, 4);
            }
        }
        tvHostTeamScore.setText(hostTeamScore);
        tvGuestTeamScore.setText(guestTeamScore);
        // Statuses 2 and 3 use the live colour. All other statuses use the default score colour.
        int scoreColor = (status == 2 || status == 3) ? ColorIds2.text_live : ColorIds2.text_score_default;
        tvHostTeamScore.setTextColor(ColorUtils3.getColor(getContext(), scoreColor));
        tvGuestTeamScore.setTextColor(ColorUtils3.getColor(getContext(), scoreColor));

        TextView textView = findViewById(ViewIds4.tv_half_score_corner);
        // This reuses the same item to build the half-time and corner text beneath the score.
        SetHalfScoreAndCorner(textView, item);
    }



    /**
     * Sets tvStatus to the half-time score plus corners, e.g. half 1-0 and corners 5-3 give "半1-0
     * 角5-3". Otherwise it clears the text. The condition holds for statusCode 1, 2 or 20 and
     * above, excluding 41, and only when status is 1 or more. Corner counts come from penalty when
     * it is non-null, otherwise from the item's own fields.
     */
    public final void SetHalfScoreAndCorner(TextView tvStatus, MatchScheduleListItemBean item) {
        final MatchScheduleTodayStatsResponseItemBean penaltyScore = item.penalty;
        int statusCode = item.statusCode;
        int status = item.status;

        //是否显示半场比分和角球
        boolean scoreContainCorner = (statusCode == 1 || statusCode == 2 || statusCode >= 20)
                && status >= 1 && statusCode != 41;

        int hostCorner;
        int guestCorner;
        if (penaltyScore != null) {
            hostCorner = penaltyScore.getHostCorner();
            guestCorner = penaltyScore.getGuestCorner();
        } else {
            hostCorner = item.hostCorner;
            guestCorner = item.guestCorner;
        }

        String halfScoreStr = scoreContainCorner ? (
                "半" + item.hostHalfScore + "-" + item.guestHalfScore) : "";
        tvStatus.setText(scoreContainCorner ? (halfScoreStr
                + " 角" +
                hostCorner +
                "-" +
                guestCorner
        ) : "");
    }


}
