/*
 * Binds one match row: ranks, round, team names, the follow button, the event animation, the
 * anchor badge, red and yellow card counts, and the score column. The odds are handed to the
 * nested ScoreModelDataView. initView inflates the row once. Each bind call then looks its
 * children up by id again and fills them from the item and the global settings. In mode 2 the
 * score column shows corner counts; otherwise it shows goals chosen by status and status code.
 * Follow-button clicks go to a listener set through setOnFollowedClickListener.
 */
package com.fennevo.mobile.kqd.ui.match.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fennevo.mobile.baselib.data.match.MatchScheduleListItemBean;
import com.fennevo.mobile.baselib.data.response.MatchScheduleTodayStatsResponseItemBean;
import com.fennevo.mobile.common.widget.ScoreAnchorView;
import com.fennevo.mobile.common.widget.shinebutton.ShineButton;
import com.app.mobile1.AppSwitches;
import com.app.mobile1.ColorRes7;
import com.app.mobile1.ColorUtils3;
import com.app.mobile1.ColorUtils4;
import com.app.mobile1.DensityUtils;
import com.app.mobile1.FeatureFlags;
import com.app.mobile1.FeatureRegistry;
import com.app.mobile1.KvStorage;
import com.app.mobile1.LayoutIds6;
import com.app.mobile1.MatchEventManager;
import com.app.mobile1.MatchRouter;
import com.app.mobile1.NumberUtils;
import com.app.mobile1.ScoreHelper;
import com.app.mobile1.TextFormatUtils;
import com.app.mobile1.ViewIds4;

public class ScoreModelItemDataView extends LinearLayout {

    /**
     * Receives the follow button's view and the item it was bound with.
     */
    public interface FollowedClickListener {
        /**
         * 关注点击
         */
        void onFollowedClick(View view, MatchScheduleListItemBean dataItem);
    }

    /**
     * Read only when the follow button is clicked, so it may be set before or after bind.
     */
    public FollowedClickListener followedClickListener;

    public ScoreModelItemDataView(Context context) {
        super(context);
        initView();
    }

    public ScoreModelItemDataView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ScoreModelItemDataView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    /**
     * Views are fetched by id on every call, so this relies on initView having inflated the
     * layout.
     */
    public void bind(MatchScheduleListItemBean dataItem, final int headerCount) {

        ShineButton sbArrow = findViewById(ViewIds4.sb_follow);
        TextView vGTeamName = findViewById(ViewIds4.tv_guest_team_name);
        TextView vHTeamName = findViewById(ViewIds4.tv_host_team_name);
        TextView vGuestScoreTv = findViewById(ViewIds4.tv_guest_score);
        TextView vHostScoreTv = findViewById(ViewIds4.tv_host_score);
        ImageView vHeadDecorationImg = findViewById(ViewIds4.iv_head_decoration);
        final TextView matchRoundTime = findViewById(ViewIds4.tv_match_round);
        final TextView mGuest = findViewById(ViewIds4.tv_guest_rank);
        final TextView mHost = findViewById(ViewIds4.tv_host_rank);
        final ScoreModelDataView modelDataLayout = findViewById(ViewIds4.score_model_data_view);
        // INVISIBLE rather than GONE keeps the space the odds view occupies.
        if (FeatureFlags.isScoreModelVisible()) {
            modelDataLayout.setVisibility(View.VISIBLE);
            modelDataLayout.bind(dataItem, headerCount);
        } else {
            modelDataLayout.setVisibility(View.INVISIBLE);
        }
        // A rank is shown in brackets, for example "5" becomes "[5]", only when it is non-empty
        // and the rank setting is on.
        boolean isShowRank = AppSwitches.scoreSettings.isMatchRankShow();
        if (TextUtils.isEmpty(dataItem.guestTeamRank) || !isShowRank) {
            mGuest.setText("");
        } else {
            mGuest.setText("[" + dataItem.guestTeamRank + "]");
        }
        if (TextUtils.isEmpty(dataItem.hostTeamRank) || !isShowRank) {
            mHost.setText("");
        } else {
            mHost.setText("[" + dataItem.hostTeamRank + "]");
        }

        // 设置轮次、时间
        boolean roundTimeIsNull = TextUtils.isEmpty(dataItem.getJcRound());
        if (!roundTimeIsNull) {
            matchRoundTime.setText(dataItem.getJcRound());
        }
        // An empty round hides the view entirely instead of leaving an empty gap.
        matchRoundTime.setVisibility(roundTimeIsNull ? View.GONE : View.VISIBLE);

        setTeamName(TextFormatUtils.pickDisplayName(FeatureRegistry.flags.getLayoutStyle(),
                dataItem.hostTeamName, dataItem.tcHostTeamName, dataItem.enHostTeamName, 1, 0), vHTeamName);
        setTeamName(TextFormatUtils.pickDisplayName(FeatureRegistry.flags.getLayoutStyle(),
                dataItem.guestTeamName, dataItem.tcGuestTeamName, dataItem.enGuestTeamName, 1, 0), vGTeamName);

        // Checked state mirrors focus == 1, which is set before the visibility choice.
        sbArrow.setChecked(dataItem.focus == 1);
        // With a header count of 3 the follow button is hidden, and the content's left margin is
        // set to 7dp but only when its params are RelativeLayout params.
        if (headerCount == 3) {
            //关注
            sbArrow.setVisibility(View.GONE);
            LinearLayout contentLayout = findViewById(ViewIds4.layout_content);
            if (contentLayout != null) {
                if (contentLayout.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                    RelativeLayout.LayoutParams l = (RelativeLayout.LayoutParams) contentLayout.getLayoutParams();
                    l.leftMargin = DensityUtils.dipToPx(7.0F);
                }
            }

        } else {
            sbArrow.setVisibility(View.VISIBLE);
        }

        // A new listener is made on each bind and captures this item, so a click reports the item
        // from the latest bind.
        sbArrow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getFollowedClickListener() != null) {
                    getFollowedClickListener().onFollowedClick(view, dataItem);
                }
            }
        });

        // 动画层
        ScoreListEventLayout vEventContainer = findViewById(ViewIds4.score_event_layout);

        if (vEventContainer != null) {
            // Stored switch for the event animation, on when never saved.
            boolean toggleAnim = KvStorage.getBooleanOr("f_Axis", true);
            // The animation needs a playing match, a followed match and the switch on. It also
            // stores the fetched event onto the item before passing it on.
            if (dataItem.isPlaying() && dataItem.focus == 1 && toggleAnim) { //焦点赛程／进行中比赛显示动画
                dataItem.matchEventBean = MatchEventManager.getInstance()
                        .getMatchEvent(dataItem.matchId);
                vEventContainer.setVisibility(VISIBLE);
                vEventContainer.setData(dataItem.hostTeamLogo, dataItem.guestTeamLogo, dataItem.matchId, dataItem.timePlayed, dataItem.matchEventBean);
            } else {
                vEventContainer.setVisibility(GONE);
            }
        }

        ScoreHelper.loadAnchorImage(dataItem, vHeadDecorationImg, getContext());

        ScoreAnchorView vAnchorView = findViewById(ViewIds4.score_anchor_view);
        // When shown, the anchor badge and the head decoration image take turns: one is visible
        // and the other is INVISIBLE.
        if (FeatureFlags.isAnchorEnabled()) {
            String anchorImgUrl = dataItem.getAnchorImg();
            boolean showAnchor = dataItem.getHasAnchor() > 0 && !TextUtils.isEmpty(anchorImgUrl);
            vAnchorView.setVisibility(showAnchor ? View.VISIBLE : View.INVISIBLE);
            if (showAnchor) {
                vAnchorView.setAnchor(anchorImgUrl);
            }

            // Status 2 also hides the badge's animation.
            if (2 == dataItem.getStatus()) {
                vAnchorView.hideAnimation(true);
            }
            vHeadDecorationImg.setVisibility(showAnchor ? View.INVISIBLE : View.VISIBLE);
            vAnchorView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the match screen on tab 1, labelled "直播".
                    MatchRouter.openMatchTabNamed(getContext(), dataItem.matchId, 1, "直播");
                }
            });
        }

        // 判罚信息
        MatchScheduleTodayStatsResponseItemBean penaltyBean = dataItem.penalty;
        // Red cards go through setScoreWithPush so a rise can animate; yellow cards only show the
        // count. With no penalty data or the setting off, all four counts get 0, which hides them.
        if (penaltyBean != null && AppSwitches.scoreSettings.isMatchRedYellowShow()) {
            setScoreWithPush(ViewIds4.tv_host_red, penaltyBean.getHostRed(), dataItem);
            //yellow
            setPenaltyCount(ViewIds4.tv_host_yellow, penaltyBean.getHostYellow());

            setScoreWithPush(ViewIds4.tv_guest_red, penaltyBean.getGuestRed(), dataItem);
            setPenaltyCount(ViewIds4.tv_guest_yellow, penaltyBean.getGuestYellow());
        } else {
            setPenaltyCount(ViewIds4.tv_host_red, 0);
            setPenaltyCount(ViewIds4.tv_host_yellow, 0);
            setPenaltyCount(ViewIds4.tv_guest_red, 0);
            setPenaltyCount(ViewIds4.tv_guest_yellow, 0);
        }

        // The row counts as finished on status 4 or on status code 41 or 42.
        int mStatus = dataItem.status;
        int mStatusCode = dataItem.statusCode;
        boolean isFinished = 4 == mStatus ||
                41 == mStatusCode ||
                42 == mStatusCode;

        // Mode 2 shows corners, taken from the penalty data when it exists and otherwise from the
        // item. Status 1 shows "-" in the disabled colour.
        if (AppSwitches.scoreSettings.getScoreModel() == 2) {
            int hostCorner;
            int guestCorner;
            if (dataItem.penalty != null) {
                hostCorner = dataItem.penalty.getHostCorner();
                guestCorner = dataItem.penalty.getGuestCorner();
            } else {
                hostCorner = dataItem.hostCorner;
                guestCorner = dataItem.guestCorner;
            }
            vHostScoreTv.setText(mStatus == 1 ? "-" : hostCorner + "");
            vGuestScoreTv.setText(mStatus == 1 ? "-" : guestCorner + "");
            vHostScoreTv.setTextColor(mStatus == 1 ?
                    ColorUtils4.getColor(getContext(), ColorRes7.score_text_disabled) : ColorUtils3.getColor(getContext(), ColorRes7.score_text_normal));
            vGuestScoreTv.setTextColor(mStatus == 1 ?
                    ColorUtils4.getColor(getContext(), ColorRes7.score_text_disabled) : ColorUtils3.getColor(getContext(), ColorRes7.score_text_normal));
        } else {
            // Unfinished and status neither 1 nor 4: shows the live score, and a null or -1 score
            // shows empty text.
            if (!isFinished) {
                if (dataItem.getStatus() != 1 && dataItem.getStatus() != 4) {
                    vHostScoreTv.setText(formatIntOrDash(ScoreHelper.getTeamScore(true, dataItem)));
                    vGuestScoreTv.setText(formatIntOrDash(ScoreHelper.getTeamScore(false, dataItem)));
                    vHostScoreTv.setTextColor(ColorUtils3.getColor(getContext(), ColorRes7.score_text_normal));
                    vGuestScoreTv.setTextColor(ColorUtils3.getColor(getContext(), ColorRes7.score_text_normal));
                } else {
                    vHostScoreTv.setText("-");
                    vGuestScoreTv.setText("-");
                    vHostScoreTv.setTextColor(ColorUtils4.getColor(getContext(), ColorRes7.score_text_disabled));
                    vGuestScoreTv.setTextColor(ColorUtils4.getColor(getContext(), ColorRes7.score_text_disabled));
                }
            } else {
                // Finished only through status code 41 or 42 (status not 1 or 4) shows "0" for
                // both sides.
                if (dataItem.getStatus() != 1 && dataItem.getStatus() != 4) {
                    vHostScoreTv.setText("0");
                    vGuestScoreTv.setText("0");
                    vHostScoreTv.setTextColor(ColorUtils3.getColor(getContext(), ColorRes7.score_text_normal));
                    vGuestScoreTv.setTextColor(ColorUtils3.getColor(getContext(), ColorRes7.score_text_normal));
                } else {
                    vHostScoreTv.setText("-");
                    vGuestScoreTv.setText("-");
                    vHostScoreTv.setTextColor(ColorUtils4.getColor(getContext(), ColorRes7.score_text_disabled));
                    vGuestScoreTv.setTextColor(ColorUtils4.getColor(getContext(), ColorRes7.score_text_disabled));
                }
            }

            // Leading-score highlight runs only for status 2 with score push on.
            if (2 == dataItem.status && dataItem.isScorePush) {
                ScoreHelper.highlightLeadingScore(vHostScoreTv, vGuestScoreTv, dataItem);
            }
        }
    }


    /**
     * Inflated with this as the parent; bind finds every child through this view.
     */
    public final void initView() {
        LayoutInflater.from(getContext()).inflate(LayoutIds6.layout_score_model_item, this);
    }

    /**
     * Gives an empty string, not a dash, for null or -1; 3 gives "3".
     */
    public final String formatIntOrDash(Integer number) {//情况特殊化-1时
        if (number == null || number == -1) {
            return "";
        }
        return String.valueOf(number);
    }

    /**
     * Text is updated only for counts above 0. A zero hides the view but leaves its old text in
     * place.
     */
    public final void setPenaltyCount(int textViewResId, int penaltyCount) {
        boolean showPenaltyLayout = penaltyCount > 0;
        if (showPenaltyLayout) {
            TextView vPenaltyCountTv = findViewById(textViewResId);
            vPenaltyCountTv.setText(penaltyCount + "");
        }
        findViewById(textViewResId).setVisibility(showPenaltyLayout ? View.VISIBLE : View.GONE);
    }

    /**
     * The previous count is parsed from the view's current text, defaulting to 0. If the text is
     * "1" and score is 2 for a live pushed match, the animation plays. A score of 0 hides the view
     * without resetting its text, so later comparisons use that old text.
     */
    public final void setScoreWithPush(int textViewResId, int score, MatchScheduleListItemBean dataItem) {
        TextView scoreTv = findViewById(textViewResId);
        final int beforeScore = NumberUtils.toInt(scoreTv.getText().toString(), 0);
        boolean showLayout = score > 0;
        if (showLayout) {
            scoreTv.setText(String.valueOf(score));
            if (dataItem.isScorePush && 2 == dataItem.getStatus() && score > beforeScore) { //进行中比赛开启推送播放动画
                ScoreHelper.playScorePushAnimation(scoreTv, dataItem);
            }
        }
        findViewById(textViewResId).setVisibility(showLayout ? View.VISIBLE : View.GONE);

    }

    /**
     * Names longer than 6 characters are cut to the first 6 plus "...", so "Manchester" becomes
     * "Manche...". An empty name shows "-", and any exception falls back to the raw name.
     */
    public final void setTeamName(String teamName, TextView vHTeamName) {
        try {
            String hTeamName;
            if (!TextUtils.isEmpty(teamName)) {
                if (teamName.length() > 6) {
                    hTeamName = teamName.substring(0, 6) + "...";
                } else {
                    hTeamName = teamName;
                    vHTeamName.setText(hTeamName);
                    return;
                }
            } else {
                hTeamName = "-";
            }
            vHTeamName.setText(hTeamName);
        } catch (Exception e) {
            vHTeamName.setText(teamName);
        }
    }


    /**
     * Stored for the follow button's click handler, which looks it up at click time.
     */
    public void setOnFollowedClickListener(FollowedClickListener followedClickListener) {
        this.followedClickListener = followedClickListener;
    }

    private FollowedClickListener getFollowedClickListener() {
        return followedClickListener;
    }

}
