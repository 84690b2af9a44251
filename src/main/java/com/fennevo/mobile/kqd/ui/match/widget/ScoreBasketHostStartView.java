/*
 * Provides the shared base for basketball match-row views. Each constructor inflates the
 * subclass's layout through getLayoutId. bindData then fills the common parts in a fixed order:
 * the round label from getJcRound, team ranks and names, and the status line. It finishes by
 * handing off to the subclass's bindDetail. The class keeps no fields; every view is looked up by
 * id on each bind, so rebinding a recycled row depends on each step setting or hiding the views it
 * uses.
 */
package com.fennevo.mobile.kqd.ui.match.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.github.zalsabex.supportappcompat.widget.SkinCompatFrameLayout;
import com.fennevo.mobile.baselib.data.match.ConstantStatusCode;
import com.fennevo.mobile.baselib.data.match.MatchScheduleListItemBean;
import com.app.mobile1.AnimationRes;
import com.app.mobile1.BaseViewHolder2;
import com.app.mobile1.ColorRes7;
import com.app.mobile1.FeatureRegistry;
import com.app.mobile1.ImageLoader2;
import com.app.mobile1.KvStorage;
import com.app.mobile1.OddsColorHelper;
import com.app.mobile1.ResourceUtils;
import com.app.mobile1.TextFormatUtils;
import com.app.mobile1.ViewIds4;
import com.app.mobile1.ViewUtils2;

public abstract class ScoreBasketHostStartView extends SkinCompatFrameLayout {

    public ScoreBasketHostStartView(Context context) {
        super(context);
        initView();
    }

    public ScoreBasketHostStartView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ScoreBasketHostStartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Layouts without the round view are tolerated by returning early. Otherwise an empty round
     * clears the text and sets GONE (8), and a non-empty round sets its text and VISIBLE (0).
     */
    private void setJcView(MatchScheduleListItemBean matchListItemBean) {
        String jcRound = matchListItemBean.getJcRound();
        TextView jcView = (TextView) findViewById(ViewIds4.tv_jc_round);
        if (jcView == null) {
            return;
        }
        int visibility;
        if (!TextUtils.isEmpty(jcRound)) {
            jcView.setText(jcRound);
            visibility = 0;
        } else {
            jcView.setText("");
            visibility = 8;
        }
        jcView.setVisibility(visibility);
    }

    /**
     * Common parts are filled first and the subclass detail comes last, so bindDetail runs after
     * the team names and status line are already set.
     */
    public void bindData(MatchScheduleListItemBean matchListItemBean, BaseViewHolder2 holder, int mType, int groupType, OddsColorHelper oddsColor) {
        setJcView(matchListItemBean);
        setTeamInfo(matchListItemBean, holder, mType);
        setStatusText(matchListItemBean, groupType);
        bindDetail(matchListItemBean, holder, mType, groupType, oddsColor);
    }

    /**
     * This runs from the constructor of this base class, so the subclass's getLayoutId executes
     * before the subclass's own field initializers; it has to return a value that does not depend
     * on instance fields.
     */
    public final void initView() {
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this);
    }

    public abstract int getLayoutId();

    public void setStatusText(MatchScheduleListItemBean matchListItemBean, int groupType) {
        TextView gameStateView = (TextView) findViewById(ViewIds4.tv_game_state);
        TextView gameMinuteView = (TextView) findViewById(ViewIds4.tv_game_minute);
        TextView gameMinuteStatusView = (TextView) findViewById(ViewIds4.tv_game_minute_status);
        String statusInfo = ConstantStatusCode.getSCString(matchListItemBean.matchTime, matchListItemBean.status, matchListItemBean.statusCode, (int) matchListItemBean.timePlayed, matchListItemBean.getTimeInjuryAdd(), 2);

        // The status string is split on single spaces. With exactly two parts, the first goes to
        // the minute view and the second, with a leading space, to the status view, and for status
        // 2 the state label is shown in the going colour. Any other count puts the whole string in
        // the minute view and hides the state label.
        String[] dateTime = statusInfo.split(" ");
        if (dateTime != null && dateTime.length == 2) {
            gameMinuteView.setText(dateTime[0]);
            gameMinuteStatusView.setText(" " + dateTime[1]);
            if (matchListItemBean.status == 2) {
                gameStateView.setText("进行中  ");
                gameStateView.setVisibility(View.VISIBLE);
                gameStateView.setTextColor(ResourceUtils.getColor(ColorRes7.color_match_going));
            } else {
                gameStateView.setVisibility(View.GONE);
            }
        } else {
            gameStateView.setVisibility(View.GONE);
            gameMinuteView.setText(statusInfo);
            gameMinuteStatusView.setText("");
        }
        // The minute colour is chosen after its text: the going colour for status 2, a skin text
        // appearance otherwise. groupType 2 then applies another appearance last, on top of either
        // choice.
        if (matchListItemBean.status == 2) {
            gameMinuteView.setTextColor(ResourceUtils.getColor(ColorRes7.color_match_going));
        } else {
            gameMinuteView.setTextAppearance(AnimationRes.skin_text_color_9ba7bd_66ffffff);
        }
        if (groupType == 2) {
            gameMinuteView.setTextAppearance(AnimationRes.skin_text_color_74829B_66FFFFFF);
        }
    }

    public final void setTeamInfo(MatchScheduleListItemBean matchListItemBean, BaseViewHolder2 holder, int mType) {
        TextView guestRankView;
        TextView hostRankView;
        hostRankView = (TextView) findViewById(ViewIds4.tv_host_rank);
        guestRankView = (TextView) findViewById(ViewIds4.tv_guest_rank);
        // Rank visibility follows a stored boolean flag that defaults to false. When it is on,
        // each rank is wrapped in square brackets (rank 3 shows "[3]"), and a missing rank shows
        // as empty text.
        boolean isShowRank = KvStorage.getBooleanOr("b_matchRankShow_basket", false);
        if (isShowRank) {
            ViewUtils2.INSTANCE.setVisible(guestRankView, true);
            ViewUtils2.INSTANCE.setVisible(hostRankView, true);
            if (!TextUtils.isEmpty(matchListItemBean.guestTeamRank)) {
                guestRankView.setText("[" + matchListItemBean.guestTeamRank + "]");
            } else {
                guestRankView.setText("");
            }
            if (!TextUtils.isEmpty(matchListItemBean.hostTeamRank)) {
                hostRankView.setText("[" + matchListItemBean.hostTeamRank + "]");
            } else {
                hostRankView.setText("");
            }
        } else {
            ViewUtils2.INSTANCE.setVisible(guestRankView, false);
            ViewUtils2.INSTANCE.setVisible(hostRankView, false);
        }

        TextView hostNameView = (TextView) findViewById(ViewIds4.tv_host_name);
        String teamFullName = matchListItemBean.hostTeamFullName;
        // An empty full name falls back to the short name before pickDisplayName chooses among it
        // and the alternative names, based on the layout style and mType.
        teamFullName = TextUtils.isEmpty(teamFullName) ? matchListItemBean.hostTeamName : teamFullName;
        teamFullName = TextFormatUtils.pickDisplayName(FeatureRegistry.flags.getLayoutStyle(), teamFullName, matchListItemBean.tcHostTeamName, matchListItemBean.enHostTeamName, 1, mType);
        setTeamName(teamFullName, hostNameView, (ImageView) holder.getView(ViewIds4.iv_host_arrow));

        String guTeamFullName = matchListItemBean.guestTeamFullName;
        guTeamFullName = TextUtils.isEmpty(guTeamFullName) ? matchListItemBean.guestTeamName : guTeamFullName;
        guTeamFullName = TextFormatUtils.pickDisplayName(FeatureRegistry.flags.getLayoutStyle(), guTeamFullName, matchListItemBean.tcGuestTeamName, matchListItemBean.enGuestTeamName, 1, mType);

        TextView guestNameView = (TextView) holder.getView(ViewIds4.tv_guest_name);
        setTeamName(guTeamFullName, guestNameView, (ImageView) holder.getView(ViewIds4.iv_guest_arrow));
    }

    public abstract void bindDetail(MatchScheduleListItemBean matchListItemBean, BaseViewHolder2 holder, int mType, int groupType, OddsColorHelper oddsColor);

    /**
     * If the first load throws, the identical load is tried once more; an exception from the retry
     * reaches the caller.
     */
    public final void setTeamName(String teamName, TextView textView, ImageView arrowImage) {
        try {
            ImageLoader2.load(teamName, textView, 2, -1);
        } catch (Exception e) {
            ImageLoader2.load(teamName, textView, 2, -1);
        }
    }

}
