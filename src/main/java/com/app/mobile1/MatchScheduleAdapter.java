/*
 * Binds a mixed match-schedule list for a RecyclerView: view type 0 is a section title, 1 a match
 * row for today's list, 2 a plain match row and 3 a time heading. Both match-row types share
 * bindScoreItem, which fills league, teams, follow button, live or anchor icons, status, hot value
 * and ranks; today rows also get scores, game scores, disk values and side marks. Game-score
 * changes pushed in since the last bind start a flashing alpha animation, kept per view in
 * scoreFlashAnimators so the next bind of a recycled holder can cancel it.
 */
package com.app.mobile1;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.fennevo.mobile.baselib.data.match.ConstantStatusCode;
import com.fennevo.mobile.baselib.data.match.MatchScheduleListItemBean;
import com.fennevo.mobile.baselib.data.match.MatchScheduleTodayPeriodBean;
import com.fennevo.mobile.baselib.data.match.MatchScheduleTodayPeriodItemScoreBean;
import com.fennevo.mobile.common.widget.ScoreAnchor2View;
import com.fennevo.mobile.common.widget.shinebutton.ShineButton;
import com.fennevo.mobile.kqd.data.MatchScheduleScoreBean;
import com.fennevo.mobile.kqd.data.MatchScoreRootBean;
import com.fennevo.mobile.kqd.data.MatchTimeBean;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

public class MatchScheduleAdapter extends MultiItemAdapter<ItemTyped, BaseViewHolder2> {
    /**
     * Set by the caller; passed to TextFormatUtils.pickDisplayName and, when 3, hides the follow
     * button and indents the row.
     */
    public int listType;
    public SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
    public SimpleDateFormat dateTimeFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
    public boolean hideLeagueName;
    /**
     * Maps a game-score view to the flash animator running on it; weak keys let an entry go once
     * its view is no longer referenced elsewhere.
     */
    private final Map<View, Animator> scoreFlashAnimators = new WeakHashMap<>();

    public MatchScheduleAdapter(int listType, List<ItemTyped> data) {
        super(data);
        this.listType = listType;
        addItemType(1, LayoutRes3.item_match_score_today);
        addItemType(2, LayoutRes3.item_match_score);
        addItemType(0, LayoutRes3.item_match_score_root);
        addItemType(3, LayoutRes3.item_match_time);
    }

    public void setHideLeagueName(boolean hideLeagueName) {
        this.hideLeagueName = hideLeagueName;
    }

    public final void bindTimeItem(final BaseViewHolder2 holder, final ItemTyped item, int position) {
        if (item instanceof MatchTimeBean) {
            MatchTimeBean data = (MatchTimeBean) item;
            holder.setText(ViewIds4.tv_title, data.getValue());
        }
    }

    public final void bindScoreItem(final BaseViewHolder2 holder, final ItemTyped item, final int position, boolean isTodayItem) {
        // Items that are not a MatchScheduleScoreBean are skipped, so a recycled holder keeps
        // whatever it showed before.
        if (!(item instanceof MatchScheduleScoreBean)) return;

        MatchScheduleScoreBean scoreBean = (MatchScheduleScoreBean) item;
        int dataType = scoreBean.getDataType();
        MatchScheduleListItemBean match = scoreBean.getMatch();

        // 联赛
        if (hideLeagueName) {
            holder.setGone(ViewIds4.tv_league_name, false);
        } else {
            holder.setGone(ViewIds4.tv_league_name, true);
            // The name is picked by the current language setting from the three league-name
            // variants, and all spaces are then removed.
            String leagueName1 = TextFormatUtils.pickDisplayName(AppSwitches.scoreSettings.getLanguage(), match.getLeagueName(), match.getTcLeagueName(), match.getEnLeagueName(),0, listType);
            holder.setText(ViewIds4.tv_league_name, leagueName1.replace(" ", ""));
        }
        String matchTimeText = AppUtils.formatTime(match.getMatchTime(), dateTimeFormat);
        holder.setText(ViewIds4.tv_match_time, matchTimeText);

        // 主队
        String hostName = match.hostTeamFullName;
        // Falls back to the short team name when the full name is null or empty; the guest team
        // below follows the same rule.
        if (TextUtils.isEmpty(hostName)) {
            hostName = match.hostTeamName;
        }
        loadTeamLogo(TextFormatUtils.pickDisplayName(AppSwitches.scoreSettings.getLanguage(), hostName, match.tcHostTeamName, match.enHostTeamName, 2, listType),
                holder.getView(ViewIds4.tv_host_name),
                holder.getView(ViewIds4.iv_host_logo));
        // 客队
        String guestName = match.guestTeamFullName;
        if (TextUtils.isEmpty(guestName)) {
            guestName = match.guestTeamName;
        }
        loadTeamLogo(TextFormatUtils.pickDisplayName(AppSwitches.scoreSettings.getLanguage(), guestName, match.tcGuestTeamName, match.enGuestTeamName, 2, listType),
                holder.getView(ViewIds4.tv_guest_name),
                holder.getView(ViewIds4.iv_guest_logo));

        // 关注按钮
        holder.setVisible(ViewIds4.btn_focus, true);
        // List type 3 hides the follow button and sets a 12dp left margin on the container, but
        // only when that container has RelativeLayout parameters.
        if (listType == 3){
            holder.setVisibleGone(ViewIds4.btn_focus, false);
            LinearLayout mLlContainer = holder.getView(ViewIds4.ll_container);
            if (mLlContainer != null && mLlContainer.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                ((RelativeLayout.LayoutParams) mLlContainer.getLayoutParams()).leftMargin = DensityUtils.dp2px(12f);
            }
        }
        holder.addOnClickListener(ViewIds4.btn_focus);
        Integer focus = match.getFocus();
        // A missing follow flag counts as 0; the button shows checked only for exactly 1.
        if (null == focus) {
            focus = 0;
        }
        ((ShineButton) holder.getView(ViewIds4.btn_focus)).setChecked(focus == 1);


        // 视频直播icon显示
        boolean hasVideoAnimationLive = match.isHasVideoLive();
        boolean isVip = match.isHasAnimLive();
        // Video live with a status below 3 takes precedence over animation live: the icon then
        // depends only on the league's token check, and the animation-live branch is not tried
        // even when that check fails.
        if (hasVideoAnimationLive && match.getStatus() < 3) {
            if (!FeatureChecks.isTokenValid(String.valueOf(match.leagueId))) {
                holder.setVisibleGone(ViewIds4.iv_live_icon, false);
            } else {
                holder.setImageResource(ViewIds4.iv_live_icon, DrawableIds6.ic_video_live);
                holder.setVisibleGone(ViewIds4.iv_live_icon, true);
            }

        } else if (isVip && FeatureChecks.isSoundOn()) {
            // 动画直播icon
            holder.setImageResource(ViewIds4.iv_live_icon, DrawableIds6.ic_anim_live);
            holder.setVisibleGone(ViewIds4.iv_live_icon, true);
        } else {
            holder.setVisibleGone(ViewIds4.iv_live_icon, false);
        }

        // 主播信息
        ScoreAnchor2View mScoreAnchor = holder.getView(ViewIds4.anchor_view);
        // When this flag is on, the icon is hidden whenever anchor data exists, whatever was set
        // above.
        if (FeatureFlags.isAnchorEnabled()) {
            String anchorImg = match.getAnchorImg();
            // Anchor data counts only when the anchor count is positive and an image is present;
            // onLiveClick uses the same test to choose its navigation.
            boolean isAnchor = match.getHasAnchor() > 0 && !TextUtils.isEmpty(anchorImg);
            mScoreAnchor.setVisibility(isAnchor ? View.VISIBLE : View.GONE);
            if (isAnchor) {
                holder.getView(ViewIds4.iv_live_icon).setVisibility(View.GONE);  // 只要有主播信息，就隐藏视频图标
            }
            if (isAnchor) {
                mScoreAnchor.setAnchor(anchorImg);
            }
            // Status 2 stops the anchor view's animation; other statuses leave the view's
            // animation state unchanged here.
            if (2 == match.getStatus()) {
                mScoreAnchor.hideAnimation(true);
            }
            mScoreAnchor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MatchRouter.openMatchTabNamed(mContext, match.matchId, 3, "直播");
                }
            });
        }

        // 比赛状态
        Long timePlayed = match.getTimePlayed();
        // A null elapsed time becomes 0 before being narrowed to int for the status text.
        if (null == timePlayed) {
            timePlayed = 0L;
        }
        holder.setText(ViewIds4.tv_match_status, ConstantStatusCode.getSCString(match.getMatchTime(), match.getStatus(), match.getStatusCode(), timePlayed.intValue(), match.getTimeInjuryAdd(), 3));
        if (match.isPlaying()) {
            holder.setTextColor(ViewIds4.tv_match_status, ResourceUtils.getColor(ColorRes7.color_match_playing));
        } else {
            ((TextView) holder.getView(ViewIds4.tv_match_status)).setTextAppearance(AnimationRes.skin_text_color_afafaf_66ffffff);
        }

        View itemContainer = holder.getView(ViewIds4.item_container);

        if (null != itemContainer) {
            // The click hands the bind-time position and match to onLiveClick.
            itemContainer.setOnClickListener(v -> onLiveClick(item, position, match, v));
        }
        if (isTodayItem) {
            int homeScore = 0;
            int awayScore = 0;
            MatchScheduleTodayPeriodBean periodBean = match.getPeriod();
            // While the match is not finished and a current period score exists, today rows show
            // that period's scores; otherwise they use the match totals from getTeamScore, where
            // missing values read as 0.
            if (periodBean != null) {
                MatchScheduleTodayPeriodItemScoreBean current = periodBean.getCurrent();
                if (!match.isFinished() && current != null) {
                    homeScore = current.getTeam1();
                    awayScore = current.getTeam2();
                } else {
                    homeScore = getTeamScore(match, true);
                    awayScore = getTeamScore(match, false);
                }
            } else {
                homeScore = getTeamScore(match, true);
                awayScore = getTeamScore(match, false);
            }
            holder.setText(ViewIds4.tv_host_score, "" + homeScore);
            holder.setText(ViewIds4.tv_guest_score, "" + awayScore);
            boolean scorePush = match.isScorePush;
            // Any flash left on these views from an earlier bind is stopped first; cancelling
            // fires the flash's end listener, which restores the plain background and clears
            // isScorePush on the match it was started for.
            cancelScoreFlash(holder.getView(ViewIds4.tv_host_game_score));
            cancelScoreFlash(holder.getView(ViewIds4.tv_guest_game_score));

            // 比赛进行中
            if (match.isPlaying()) {
                if (scorePush) {
                    TextView mModuleHomeScore = holder.getView(ViewIds4.tv_host_game_score);
                    // The texts are read before setText below, so they still hold the game scores
                    // from the previous bind and the comparison detects a change.
                    String homeScoreText = mModuleHomeScore.getText().toString();
                    TextView mModuleAwayScore = holder.getView(ViewIds4.tv_guest_game_score);
                    String awayScoreText = mModuleAwayScore.getText().toString();
                    mModuleHomeScore.clearAnimation();
                    mModuleAwayScore.clearAnimation();

                    // At most one side flashes per bind: the host score if it changed and is not
                    // "0", else the guest score under the same test. For example, shown host "1"
                    // and new host "2" flash only the host view even if the guest score also
                    // changed.
                    if (!match.hostGameScore.equals(homeScoreText) && !match.hostGameScore.equals("0"))
                        startScoreFlash(mModuleHomeScore, match);
                    else if (!awayScoreText.equals(match.guestGameScore) && !match.guestGameScore.equals("0"))
                        startScoreFlash(mModuleAwayScore, match);
                }
                holder.setGone(ViewIds4.tv_host_game_score, true);
                holder.setText(ViewIds4.tv_host_game_score, match.hostGameScore);
                holder.setGone(ViewIds4.tv_guest_game_score, true);
                holder.setText(ViewIds4.tv_guest_game_score, match.guestGameScore);
                // A null current disk value is shown as "0".
                String homeCurrentDakChance=!(match.getHostCurrentDisk()==null)?""+ match.getHostCurrentDisk():"0";
                String awayCurrentDakChance =!(match.getGuestCurrentDisk()==null)?""+ match.getGuestCurrentDisk():"0";

                holder.setGone(ViewIds4.tv_host_disk,true);
                holder.setText(ViewIds4.tv_host_disk,homeCurrentDakChance);
                holder.setGone(ViewIds4.tv_guest_disk,true);
                holder.setText(ViewIds4.tv_guest_disk,awayCurrentDakChance);

                int s=match.getSide();
                // Side 1 shows only the first mark, 2 only the second, and any other value
                // neither.
                if (s==1){
                    holder.setVisible(ViewIds4.side_mark_second,false);
                    holder.setVisible(ViewIds4.side_mark_first,true);
                }else if (s==2) {
                    holder.setVisible(ViewIds4.side_mark_second,true);
                    holder.setVisible(ViewIds4.side_mark_first,false);
                }else{
                    holder.setVisible(ViewIds4.side_mark_second,false);
                    holder.setVisible(ViewIds4.side_mark_first,false);
                }

            } else {
                // For rows not in play, every in-play extra is hidden so a reused holder shows
                // none of them.
                holder.setGone(ViewIds4.tv_guest_game_score, false);
                holder.setGone(ViewIds4.tv_host_game_score, false);
                holder.setVisible(ViewIds4.side_mark_second, false);
                holder.setVisible(ViewIds4.side_mark_first, false);
                holder.setGone(ViewIds4.tv_host_disk,false);
                holder.setGone(ViewIds4.tv_guest_disk,false);
            }

        }
        bindHotValue(holder, match);

        TextView ranktext1 = holder.getView(ViewIds4.tv_host_rank);
        TextView ranktext2 = holder.getView(ViewIds4.tv_guest_rank);

        // Ranks show only when the stored base_t_matchSort_Base flag is on; a rank of 5 appears as
        // "[5]", and an empty rank clears the text.
        if (KvStorage.getBooleanOr("base_t_matchSort_Base", false)) {
            holder.setVisibleGone(ViewIds4.tv_guest_rank, true);
            holder.setVisibleGone(ViewIds4.tv_host_rank, true);
            if (!TextUtils.isEmpty(match.guestTeamRank)) {
                ranktext2.setText("[" + match.guestTeamRank + "]");
            } else {
                ranktext2.setText("");
            }
            if (!TextUtils.isEmpty(match.hostTeamRank)) {
                ranktext1.setText("[" + match.hostTeamRank + "]");
            } else {
                ranktext1.setText("");
            }
        } else {
            holder.setVisibleGone(ViewIds4.tv_guest_rank, false);
            holder.setVisibleGone(ViewIds4.tv_host_rank, false);
        }
    }

    public final void bindScoreRootItem(BaseViewHolder2 holder, ItemTyped item, int position) {
        if (item instanceof MatchScoreRootBean) {
            MatchScoreRootBean itemBean = (MatchScoreRootBean) item;
            holder.setText(ViewIds4.tv_title, itemBean.getValue());
        }
    }


    @Override
    public void convert(final BaseViewHolder2 holder, final ItemTyped item, final int position) {
        // Dispatches on the view type registered in the constructor; type 3 and any other value
        // reach bindTimeItem.
        switch (holder.getItemViewType()) {
            case 1:
                bindScoreItem(holder, item, position, true);
                break;
            case 2:
                bindScoreItem(holder, item, position, false);
                break;
            case 0:
                bindScoreRootItem(holder, item, position);
                break;
            default:
                bindTimeItem(holder, item, position);
                break;
        }
    }


    public final void bindHotValue(BaseViewHolder2 holder, MatchScheduleListItemBean match) {
        TextView leagueTv = holder.getView(ViewIds4.tv_hot_value);
        ImageView leagueIc = holder.getView(ViewIds4.iv_hot_icon);
        LottieAnimationView animView = holder.getView(ViewIds4.lottie_hot);

        int hotValue = match.getHotValue();
        // Values above 9999 are capped to the text "9.9K" in red with the Lottie view in place of
        // the static icon, so 10000 and 12000 both read "9.9K" while 9999 shows as "9999".
        if (hotValue > 9999) {
            leagueTv.setText("9.9K");
            leagueTv.setTextColor(Color.parseColor("#ff4343"));
            leagueIc.setVisibility(View.GONE);
            animView.setVisibility(View.VISIBLE);
        } else {
            leagueTv.setText("" + match.getHotValue());
            ColorUtils3.setTextStyle(leagueTv, AnimationRes.skin_text_color_9ba7bd_66ffffff, ColorRes7.color_hot_value);
            leagueTv.setVisibility(View.VISIBLE);
            leagueIc.setVisibility(View.VISIBLE);
            animView.setVisibility(View.GONE);
        }

    }

    public final int getTeamScore(MatchScheduleListItemBean listItemBean, boolean home) {
        // A null match or a null score reads as 0.
        if (listItemBean == null) return 0;
        int score = 0;
        if (home) {
            Integer hostTeamScore = listItemBean.getHostTeamScore();
            score = null == hostTeamScore ? 0 : hostTeamScore;
        } else {
            Integer guestTeamScore = listItemBean.getGuestTeamScore();
            score = null == guestTeamScore ? 0 : guestTeamScore;
        }

        return score;
    }

    private void onLiveClick(ItemTyped item, int position, MatchScheduleListItemBean match, View view) {
        // Rapid repeat clicks are dropped before any listener or navigation runs.
        if (ClickDebounce.isFastDoubleClick()) return;

        // The item listener, when one is set, is told of the selection before navigating.
        if (customDialogInterface != null) {
            customDialogInterface.onItemSelected(item, position);
        }
        String anchorImg = match.getAnchorImg();
        boolean isAnchor = match.getHasAnchor() > 0 && !TextUtils.isEmpty(anchorImg);
        // Rows with anchor data open tab 3 by name through openMatchTabNamed; others open tab 3 by
        // index.
        if (isAnchor) {
            MatchRouter.openMatchTabNamed(mContext, match.matchId, 3, "直播");
        } else {
            MatchRouter.openMatchTab(mContext, match.matchId, 3);
        }
    }

    /**
     * Builds an unstarted alpha animator with linear timing; the caller sets repeats and starts
     * it.
     */
    public static ObjectAnimator fadeAnimator(View  view, float from, float to, long duration, long startDelay) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "alpha", from, to);
        LinearInterpolator intel = new LinearInterpolator();
        objectAnimator.setInterpolator(intel);
        objectAnimator.setStartDelay(startDelay);
        objectAnimator.setDuration(duration);
        return objectAnimator;
    }


    public final void startScoreFlash(View view, MatchScheduleListItemBean match) {
        // The flash background gets 2dp of horizontal padding, which the end listener removes
        // again.
        view.setBackgroundResource(DrawableRes3.bg_score_flash);
        int paddingStart = (int) ResourceUtils.getDimension(DimenIds.dp_2);
        view.setPadding(paddingStart, 0, paddingStart, 0);
        AnimatorSet set = new AnimatorSet();
        ValueAnimator fadeAnim = fadeAnimator(view, 0.3f, 1f, 1000, 0);
        fadeAnim.setRepeatMode(ValueAnimator.REVERSE);
        // Six repeats in REVERSE mode make seven 1000ms passes, about 7 seconds, alternating 0.3
        // to 1 and 1 to 0.3 and ending on a forward pass at full alpha.
        fadeAnim.setRepeatCount(6);
        set.play(fadeAnim);
        set.start();
        // Registering the set lets cancelScoreFlash stop it when the holder is bound again.
        scoreFlashAnimators.put(view, set);
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The map entry is removed only if it still points to this animation, so a newer
                // flash registered for the same view keeps its entry.
                if (scoreFlashAnimators.get(view) == animation) {
                    scoreFlashAnimators.remove(view);
                }
                if (view != null) {
                    view.setBackgroundResource(DrawableRes3.bg_score_default);
                    view.setPadding(0,0,0,0);
                }
                if (match != null){
                    // Clearing the push flag keeps the next bind of this match from flashing again
                    // for the same score.
                    match.isScorePush=false;
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    private void cancelScoreFlash(View view) {
        // Removing the entry before cancelling means the end listener finds no matching entry, so
        // it only resets the view and the match flag.
        Animator running = scoreFlashAnimators.remove(view);
        if (running != null) {
            running.cancel();
        }
    }

    public final void loadTeamLogo(String teamName, TextView teamView, ImageView iconView) {
        ImageLoader2.setText(teamName, teamView, 3, 8);
    }

}
