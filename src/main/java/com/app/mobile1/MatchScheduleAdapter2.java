/*
 * Binds the rows of a match schedule list. Title rows show a single text, and match rows fill in
 * league, time, team names, live and anchor badges, status, scores, odds, heat and rank from a
 * MatchScheduleScoreBean. convert drives each bind and calls bindTeamName, bindOdds and, for score
 * pushes, flashScoreUpdate. bindOdds picks an odds entry through selectOdds and passes the values
 * to the shared OddsColorHelper for colouring. listType is fixed in the constructor and hideLeague
 * is set through setHideLeague; both change every row. A row click goes through
 * onScheduleItemClick, which debounces and then opens the match page.
 */
package com.app.mobile1;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.fennevo.mobile.baselib.data.match.ConstantStatusCode;
import com.fennevo.mobile.baselib.data.match.MatchOdsBean;
import com.fennevo.mobile.baselib.data.match.MatchOdsItemBean;
import com.fennevo.mobile.baselib.data.match.MatchScheduleListItemBean;
import com.fennevo.mobile.baselib.data.match.MatchScheduleTodayPeriodBean;
import com.fennevo.mobile.baselib.data.match.MatchScheduleTodayPeriodItemBean;
import com.fennevo.mobile.common.widget.ScoreAnchor2View;
import com.fennevo.mobile.common.widget.shinebutton.ShineButton;
import com.fennevo.mobile.kqd.data.MatchScheduleScoreBean;
import com.fennevo.mobile.kqd.data.MatchScoreRootBean;
import com.fennevo.mobile.kqd.data.MatchTimeBean;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * 赛程适配器
 */
public class MatchScheduleAdapter2 extends MultiItemAdapter<ItemTyped, BaseViewHolder2> {
    /**
     * 是否隐藏联赛名
     */
    public boolean hideLeague;
    public SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
    /**
     * Pattern for the match time text written in convert, using the device's default locale.
     */
    public SimpleDateFormat dateTimeFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
    /**
     * One helper per adapter, so odds colours for every row bound here go through the same
     * instance, and the detach listener resets them through it.
     */
    public OddsColorHelper colorHelper;
    /**
     * Passed to pickDisplayName for every league and team name. The value 3 also hides the focus
     * button and sets a 12dp left margin on the match content.
     */
    public int listType;

    public MatchScheduleAdapter2(int type, List<ItemTyped> data) {
        super(data);
        this.listType = type;
        this.colorHelper = new OddsColorHelper();
        // View types map to layouts: 0 title, 1 live, 2 today, 3 no data.
        addItemType(1, LayoutRes3.item_schedule_live);
        addItemType(2, LayoutRes3.item_schedule_today);
        addItemType(0, LayoutRes3.item_schedule_title);
        addItemType(3, LayoutRes3.item_schedule_no_data);
    }

    /**
     * Rows of type MatchScoreRootBean or MatchTimeBean only get their title text and return early.
     * Any other row is cast to a MatchScheduleScoreBean, and its match drives the rest. The rank
     * block at the end runs for every such row, even when match is null.
     */
    @Override
    public void convert(BaseViewHolder2 holder, ItemTyped matchListItemBean, int position) {
        MatchScheduleScoreBean scoreBean = null;
        if (matchListItemBean instanceof MatchScheduleScoreBean) {
            scoreBean = (MatchScheduleScoreBean) matchListItemBean;
        } else if (matchListItemBean instanceof MatchScoreRootBean) {
            holder.setText(IdRes2.tv_title, ((MatchScoreRootBean) matchListItemBean).value);
            return;
        } else if (matchListItemBean instanceof MatchTimeBean) {//标题
            holder.setText(IdRes2.tv_title, ((MatchTimeBean) matchListItemBean).getValue());
            return;
        }
        MatchScheduleListItemBean match = scoreBean.getMatch();
        int itemType = scoreBean.getType();
        int dataType = scoreBean.getDataType();
        // Everything from the league name down to the heat display needs both a match and a
        // holder.
        if (match != null && holder != null) {
            // When hideLeague is set, the league name text is not written at all.
            if (hideLeague) {
                holder.setGone(IdRes2.tv_league_name, false);
            } else {
                holder.setGone(IdRes2.tv_league_name, true);
                // All spaces are removed from the chosen league name before it is shown.
                holder.setText(IdRes2.tv_league_name, TextFormatUtils.pickDisplayName(AppSettings.DEFAULT.getLevel(), match.leagueName, match.tcLeagueName, match.enLeagueName, 0, listType).replace(" ", ""));
            }

            holder.setText(IdRes2.tv_match_time, AppUtils.formatTime(match.matchTime, dateTimeFormat));

            // The full team name is used when present. A null or empty full name falls back to the
            // short name before pickDisplayName makes its choice.
            String hostTeamName = TextUtils.isEmpty(match.hostTeamFullName) ? match.hostTeamName : match.hostTeamFullName;
            String hostTeamNameForType = TextFormatUtils.pickDisplayName(AppSettings.DEFAULT.getLevel(), hostTeamName, match.tcHostTeamName, match.enHostTeamName, 2, listType);

            TextView hostNameView = holder.getView(IdRes2.tv_host_name);
            ImageView ivHost = holder.getView(IdRes2.iv_host_logo);
            bindTeamName(hostTeamNameForType, hostNameView, ivHost);

            String guestTeamName = TextUtils.isEmpty(match.guestTeamFullName) ? match.guestTeamName : match.guestTeamFullName;
            String guestTeamNameForType = TextFormatUtils.pickDisplayName(AppSettings.DEFAULT.getLevel(), guestTeamName, match.tcGuestTeamName, match.enGuestTeamName, 2, listType);

            TextView guestNameView = holder.getView(IdRes2.tv_guest_name);
            ImageView ivGuest = holder.getView(IdRes2.iv_guest_logo);
            bindTeamName(guestTeamNameForType, guestNameView, ivGuest);

            // The focus button is made visible on every bind and hidden again only for listType 3,
            // so each bind sets it explicitly.
            holder.setVisible(IdRes2.btn_focus, true);
            if (listType == 3) {
                holder.setVisibleGone(IdRes2.btn_focus, false);//收藏按钮
                LinearLayout dpi = holder.getView(IdRes2.ll_match_content);
                if (dpi != null && dpi.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                    ((RelativeLayout.LayoutParams) dpi.getLayoutParams()).leftMargin = DensityUtils.dpToPx(12.0F);
                }
            }
            holder.addOnClickListener(IdRes2.btn_focus);
            ShineButton sb = holder.getView(IdRes2.btn_focus);
            // A focus value of 1 checks the button; any other value leaves it unchecked.
            sb.setChecked(match.focus == 1);
            //主播开关时 优先显示主播信息 主播开关关闭时显示动图或文字
            if (match.isHasVideoLive() && match.getStatus() < 3) {
                if (!FeatureConfig.isLeagueLiveEnabled(String.valueOf(match.leagueId))) {
                    holder.setVisibleGone(IdRes2.iv_live, false);
                } else {
                    holder.setVisibleGone(IdRes2.iv_live, true);
                    holder.setImageResource(IdRes2.iv_live, DrawableIds6.ic_video_live);
                }
            } else if (!match.isHasAnimLive()) {//动画直播
                holder.setVisibleGone(IdRes2.iv_live, false);
            } else if (!FeatureConfig.isAnimLiveEnabled()) {//动画直播
                holder.setVisibleGone(IdRes2.iv_live, false);
            } else {//动画直播
                holder.setVisibleGone(IdRes2.iv_live, true);
                holder.setImageResource(IdRes2.iv_live, DrawableIds6.ic_anim_live);
            }

            ScoreAnchor2View anchor2View = holder.getView(IdRes2.anchor_view);
            // With the anchor feature on, the anchor view and iv_live exclude each other. An
            // anchor count above 0 with a non-empty image shows the anchor view and hides iv_live.
            // Otherwise iv_live is made visible, overriding the choice made above.
            if (FeatureFlags.isAnchorEnabled()) {//主播入口
                String anchorImg = match.getAnchorImg();
                int isAnchor = match.getHasAnchor() > 0 && !TextUtils.isEmpty(anchorImg) ? 1 : 0;
                anchor2View.setVisibility(isAnchor == 1 ? View.VISIBLE : View.GONE);
                holder.getView(IdRes2.iv_live).setVisibility(isAnchor == 0 ? View.VISIBLE : View.GONE);
                if (isAnchor == 1) {
                    anchor2View.setAnchor(anchorImg);
                }
                // Status 2 switches the anchor view into its playing state.
                anchor2View.showPlayingState(2 == match.getStatus());
                anchor2View.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MatchRouter.openMatchTabNamed(mContext, match.matchId, 5, "直播");
                    }
                });
            }

            // The status text is built from match time, status, statusCode, time played cut to an
            // int, and injury time.
            holder.setText(IdRes2.tv_match_status, ConstantStatusCode.getSCString(match.matchTime, match.status, match.statusCode, (int) match.timePlayed, match.getTimeInjuryAdd(), 5));
            if (match.isPlaying()) {
                holder.setTextColor(IdRes2.tv_match_status, AppContext2.getColor(ColorRes7.color_playing));
            } else {
                TextView statusView = holder.getView(IdRes2.tv_match_status);
                // A match that is not playing takes a text appearance resource instead of a direct
                // colour.
                statusView.setTextAppearance(AnimationRes.skin_text_color_afafaf_66ffffff);
            }

            // The lambda captures this bind's row, position and match, so the click acts on the
            // data bound here.
            holder.getView(IdRes2.ll_match_item).setOnClickListener(v -> onScheduleItemClick(matchListItemBean, position, match, v));

            // Only item type 1 rows get scores, serve markers, odds and the push animation.
            if (itemType == 1) {
                MatchScheduleTodayPeriodBean period = match.period;
                if (period != null) {
                    MatchScheduleTodayPeriodItemBean periodBean1 = period.Period1;
                    MatchScheduleTodayPeriodItemBean periodBean2 = period.Period2;
                    MatchScheduleTodayPeriodItemBean periodBean3 = period.Period3;
                    MatchScheduleTodayPeriodItemBean periodBean4 = period.Period4;
                    MatchScheduleTodayPeriodItemBean periodBean5 = period.Period5;
                    MatchScheduleTodayPeriodItemBean periodBean6 = period.Period6;
                    MatchScheduleTodayPeriodItemBean periodBean7 = period.Period7;
                    if (periodBean1 != null && periodBean2 != null && periodBean3 != null && periodBean4 != null && periodBean5 != null) {
                        if (periodBean6 != null && periodBean7 != null) {
                            periodBean1 = periodBean3;
                            periodBean2 = periodBean4;
                            periodBean3 = periodBean5;
                            periodBean4 = periodBean6;
                            periodBean5 = periodBean7;
                        } else if (periodBean6 != null) {
                            periodBean1 = periodBean2;
                            periodBean2 = periodBean3;
                            periodBean3 = periodBean4;
                            periodBean4 = periodBean5;
                            periodBean5 = periodBean6;
                        }
                    }
                    Integer game1 = null;
                    Integer game2 = null;
                    Integer game3 = null;
                    Integer game4 = null;
                    Integer game5 = null;
                    if (periodBean1 != null) {
                        game1 = periodBean1.team1;
                    }
                    if (periodBean2 != null) {
                        game2 = periodBean2.team1;
                    }
                    if (periodBean3 != null) {
                        game3 = periodBean3.team1;
                    }
                    if (periodBean4 != null) {
                        game4 = periodBean4.team1;
                    }
                    if (periodBean5 != null) {
                        game5 = periodBean5.team1;
                    }

                }

                // A null game score shows as empty text. hf holds the guest game score and yf the
                // host game score.
                final String hf = match.guestGameScore == null ? "" : match.guestGameScore;
                final String yf = match.hostGameScore == null ? "" : match.hostGameScore;
                holder.setText(IdRes2.tv_host_score, yf + "");//主队
                holder.setText(IdRes2.tv_guest_score, hf + "");//客队
                holder.setGone(IdRes2.tv_guest_team_score, true);
                holder.setText(IdRes2.tv_guest_team_score, match.guestTeamScore + "");
                holder.setGone(IdRes2.tv_host_team_score, true);
                holder.setText(IdRes2.tv_host_team_score, match.hostTeamScore + "");
                // The disk values are written for every row; isPlaying then picks which setGone
                // flag they get.
                holder.setText(IdRes2.tv_host_disk, String.valueOf(match.hostCurrentDisk));
                holder.setText(IdRes2.tv_guest_disk, String.valueOf(match.guestCurrentDisk));
                if (match.isPlaying()) {
                    holder.setGone(IdRes2.tv_host_disk, true);
                    holder.setGone(IdRes2.tv_guest_disk, true);
                } else {
                    holder.setGone(IdRes2.tv_host_disk, false);
                    holder.setGone(IdRes2.tv_guest_disk, false);
                }

                // Status 3 or above hides both serve markers. Side 1 marks the host, side 2 marks
                // the guest, and any other side hides both.
                if (match.getStatus() >= 3) {//完场
                    holder.setVisible(IdRes2.iv_guest_serve, false);
                    holder.setVisible(IdRes2.iv_host_serve, false);
                } else if (match.side == 1) {//主队
                    holder.setVisible(IdRes2.iv_guest_serve, false);
                    holder.setVisible(IdRes2.iv_host_serve, true);
                } else if (match.side == 2) {//客队
                    holder.setVisible(IdRes2.iv_guest_serve, true);
                    holder.setVisible(IdRes2.iv_host_serve, false);
                } else {
                    holder.setVisible(IdRes2.iv_guest_serve, false);
                    holder.setVisible(IdRes2.iv_host_serve, false);
                }
                int status = match.status;
                int statusCode = match.statusCode;
                //完场的时候将盘口隐藏
                boolean isFieldEnd = 4 == status || 41 == statusCode || 42 == statusCode;
                // The odds row is hidden when status is 4 or statusCode is 41 or 42. For example,
                // status 3 with statusCode 41 still hides it.
                holder.setVisible(IdRes2.ll_odds, !isFieldEnd);
                // bindOdds runs whether or not the odds row is visible.
                bindOdds(holder, scoreBean, position);//水
                // Only a playing match with isScorePush set gets the green score colour. Depending
                // on the comparisons below, one score view then flashes and ScoreHelper animates
                // the matching team name. flashScoreUpdate clears isScorePush when its animation
                // ends.
                if (match.isPlaying() && match.isScorePush) { // 滚球盘口带动画的比分
                    TextView mTvScoreA = holder.getView(IdRes2.tv_guest_score);
                    String textScoreA = mTvScoreA.getText().toString();
                    TextView mTvScoreB = holder.getView(IdRes2.tv_host_score);
                    String textScoreB = mTvScoreB.getText().toString();
                    mTvScoreA.setTextColor(0xff88c31c);
                    mTvScoreB.setTextColor(0xff88c31c);
                    // Any running animation on either score view is cleared before a new flash can
                    // start.
                    mTvScoreA.clearAnimation();
                    mTvScoreB.clearAnimation();
                    if (match.hostGameScore != null && !match.hostGameScore.isEmpty()) {
                        if (!match.hostGameScore.equals(textScoreA) && !match.hostGameScore.equals("0")) {
                            flashScoreUpdate(mTvScoreA, match);
                            ScoreHelper.startScorePushAnimation(hostNameView, match, 4);
                        } else if (match.guestGameScore != null && !textScoreB.equals(match.guestGameScore) && !match.guestGameScore.equals("0")) {
                            flashScoreUpdate(mTvScoreB, match);
                            ScoreHelper.startScorePushAnimation(guestNameView, match, 4);
                        }
                    }
                }
            }
            TextView iv_anim = holder.getView(IdRes2.tv_hot_value);
            ImageView hot_fire = holder.getView(IdRes2.iv_hot_fire);
            LottieAnimationView hot_fire_lottie = holder.getView(IdRes2.lottie_hot_fire);
            // A heat value above 9999 shows the text 9.9K in red with the Lottie fire. For
            // example, 12000 shows 9.9K, while 9999 shows 9999 with the static fire icon.
            if (match.getHotValue() > 9999) {//大于9999时显示9.9K
                iv_anim.setText("9.9K");
                iv_anim.setTextColor(Color.parseColor("#ff4343"));
                hot_fire.setVisibility(View.GONE);
                hot_fire_lottie.setVisibility(View.VISIBLE);
            } else {
                iv_anim.setText(match.getHotValue() + "");
                iv_anim.setTextColor(ColorUtil.getColor(iv_anim.getContext(), ColorRes7.color_hot_value));
                iv_anim.setVisibility(View.VISIBLE);
                hot_fire.setVisibility(View.VISIBLE);
                hot_fire_lottie.setVisibility(View.GONE);
            }
        }
        TextView tv_hostTeamRank = holder.getView(IdRes2.tv_host_rank);
        TextView tv_guestTeamRank = holder.getView(IdRes2.tv_guest_rank);
        // The rank setting is a stored preference, read on every bind; it is off when unset.
        boolean showRank = PreferenceStore.getBooleanOr("t_matchSort_tenis", false);
        if (showRank) {
            holder.setVisibleGone(IdRes2.tv_guest_rank, true);
            holder.setVisibleGone(IdRes2.tv_host_rank, true);

            if (match != null && !TextUtils.isEmpty(scoreBean.getMatch().guestTeamRank)) {
                // A guest rank of 12 shows as [12]; an empty rank clears the text.
                tv_guestTeamRank.setText("[" + scoreBean.getMatch().guestTeamRank + "]");
            } else {
                tv_guestTeamRank.setText("");
            }
            if (match != null && !TextUtils.isEmpty(scoreBean.getMatch().hostTeamRank)) {
                tv_hostTeamRank.setText("[" + scoreBean.getMatch().hostTeamRank + "]");
            } else {
                tv_hostTeamRank.setText("");
            }
        } else {
            holder.setVisibleGone(IdRes2.tv_guest_rank, false);
            holder.setVisibleGone(IdRes2.tv_host_rank, false);
        }
    }

    /**
     * A quick second tap is dropped by ClickDebounce. The listener is notified first, then the
     * match page opens on tab 5. It opens by the 直播 name when the match has an anchor count above
     * 0 and a non-empty image, the same test convert uses for the anchor view.
     */
    private void onScheduleItemClick(ItemTyped matchListItemBean, int position, MatchScheduleListItemBean match, View v) {
        if (ClickDebounce.isFastDoubleClick()) {
            return;
        }
        if (customDialogInterface != null) {
            customDialogInterface.onItemSelected(matchListItemBean, position);
        }

        String anchorImg = match.getAnchorImg();
        boolean isAnchor = match.getHasAnchor() > 0 && !TextUtils.isEmpty(anchorImg);
        if (isAnchor) {//可以点击进入主播
            MatchRouter.openMatchTabNamed(mContext, match.matchId, 5, "直播");
        } else {
            MatchRouter.openMatchTab(mContext, match.matchId, 5);

        }
    }

    /**
     * Linear alpha animation from start to end on target, with the duration and start delay in
     * milliseconds.
     */
    public static ObjectAnimator createAlphaAnimator(View target, float start, float end, long duration, long startDelay) {
        ObjectAnimator alpha = ObjectAnimator.ofFloat(target, "alpha", start, end);
        alpha.setInterpolator(new LinearInterpolator());
        alpha.setStartDelay(startDelay);
        alpha.setDuration(duration);
        return alpha;
    }

    /**
     * Turns the score green on the flash background, then pulses alpha from 0.3 to 1.0 over 1000
     * ms, reversing on each repeat. A repeat count of 6 gives 7 passes, about 7000 ms. When the
     * animation ends, the normal background and zero padding come back and match.isScorePush is
     * cleared, so convert does not start the push flash again on the next bind.
     */
    public final void flashScoreUpdate(final TextView textView, final MatchScheduleListItemBean match) {
        textView.setTextColor(0xff88c31c);
        textView.setBackgroundResource(DrawableRes3.bg_flash_score);
        // Horizontal padding comes from the dp_2 dimension, truncated to whole pixels. It applies
        // only while flashing; onAnimationEnd sets it back to zero.
        int p = (int) AppContext2.getDimension(DimenIds.dp_2);
        textView.setPadding(p, 0, p, 0);
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator animator = createAlphaAnimator(textView, 0.3f, 1.0f, 1000, 0);//闪烁效果
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setRepeatCount(6);
        animatorSet.play(animator);
        animatorSet.start();
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (null != textView) {
                    textView.setBackgroundResource(DrawableRes3.bg_score_normal);
                    textView.setPadding(0, 0, 0, 0);
                }
                if (null != match) {
                    match.isScorePush = false;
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

    /**
     * Read on each bind, so the change shows as rows are bound again.
     */
    public void setHideLeague(boolean hideLeague) {
        this.hideLeague = hideLeague;
    }

    /**
     * Fills and colours the three odds texts, but only for item types 1 and 2. A null holder or
     * bean makes it return without touching any view.
     */
    public final void bindOdds(BaseViewHolder2 holder, MatchScheduleScoreBean scheduleBean, int position) {
        if (holder == null || scheduleBean == null) {
            return;//判空
        }
        String oddstypeStr = AppSwitches.scoreSettings.getIndexType();
        // The odds type setting is parsed to an int, with 1 passed as the fallback. Types 1, 2 and
        // 3 pick entries in selectOdds; any other value yields no odds and three empty texts.
        int oddstype1 = NumberUtils.toInt(oddstypeStr, 1);
        int itemType = scheduleBean.getType();
        if (itemType == 1 || itemType == 2) {
            ViewGroup view_odd = holder.getView(IdRes2.ll_odds_values);
            TextView ojh = holder.getView(IdRes2.tv_odds_home);
            TextView pankou = holder.getView(IdRes2.tv_odds_over);
            TextView juq = holder.getView(IdRes2.tv_odds_away);

            //绑定滚球界面回收列表时候水位颜色的反初始化行为
            holder.itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                }

                @Override
                public void onViewDetachedFromWindow(View v) {

                    if (colorHelper != null) {
                        colorHelper.resetTextColor(ojh);
                        colorHelper.resetTextColor(pankou);
                        colorHelper.resetTextColor(juq);
                        AppLogger.log("0xdetach", "positon=" + position);
                    }
                }
            });

            MatchScheduleListItemBean match = scheduleBean.getMatch();
            String homeValue = "";
            String overValue = "";
            String awayValue = "";

            if (match != null) {
                int matchStatus = match.getStatus();
                MatchOdsItemBean ods = selectOdds(match.getOds(), oddstype1, matchStatus);
                if (ods != null) {
                    // An active value of 0 puts 封 in the middle text and leaves home and away
                    // empty. Otherwise status 1 or 2 reads the current values, status 3 or 4 reads
                    // the getters with 0 in their names, and any other status leaves all three
                    // empty. Type 2 fills home from the type-2 getter and away from the type-1
                    // getter; other types fill only the middle text.
                    if (!"0".equals(ods.getActive())) {//非封盘否则显示封
                        if (1 == matchStatus || 2 == matchStatus) {
                            if (oddstype1 == 2) {
                                homeValue = ods.getValueForType2();
                                awayValue = ods.getValueForType1();
                            } else {
                                overValue = ods.getOvalue();
                            }
                        } else if (3 == matchStatus || 4 == matchStatus) {
                            if (oddstype1 == 2) {
                                homeValue = ods.getValue0ForType2();
                                awayValue = ods.getValue0ForType1();
                            } else {
                                overValue = ods.getOvalue0();
                            }
                        }
                    } else {
                        overValue = "封";
                    }
                }
            }

            // All three texts are set even when empty, so a recycled row never keeps the odds of
            // an earlier match.
            ojh.setText(homeValue);
            pankou.setText(overValue);
            juq.setText(awayValue);

            if (match != null) {
                // keys holds one code per view: index 0 home, 1 middle, 2 away, each passed to
                // highlightTextView. updateTag then stores the values just shown under the match
                // id and odds type.
                int[] keys = colorHelper.compareOdds(match.getMatchId(), oddstype1, homeValue, overValue, awayValue);
                colorHelper.highlightTextView(ojh, keys[0]);
                colorHelper.highlightTextView(pankou, keys[1]);
                colorHelper.highlightTextView(juq, keys[2]);

                AppLogger.log("0xmatchhPush", "/gName=" + MsgContentCodec.normalize(match.getGuestTeamName()) + "/hName=" + MsgContentCodec.normalize(match.getHostTeamName()) + "/color1=" + keys[0] + "/color2=" + keys[1] + "/color3=" + keys[2]);
                colorHelper.updateTag(match.getMatchId(), oddstype1, homeValue, overValue, awayValue);//更新数据
            }
        }
    }

    /**
     * Types 1, 2 and 3 use entries 121, 128 and 122. At status 2 only that entry is used; at any
     * other status a missing entry falls back to entry 1, 2 or 3. For example, type 2 at status 1
     * with no _128 returns _2, while at status 2 it returns null. Null odds or any other type also
     * return null.
     */
    public final MatchOdsItemBean selectOdds(MatchOdsBean odds, int oddstype1, int matchStatus) {
        MatchOdsItemBean ods = null;
        if (odds != null) {
            if (oddstype1 == 1) {
                if (matchStatus == 2) {
                    ods = odds.get_121();
                } else {
                    ods = odds.get_121() != null ? odds.get_121() : odds.get_1();
                }
            } else if (oddstype1 == 2) {
                if (matchStatus == 2) {
                    ods = odds.get_128();
                } else {
                    ods = odds.get_128() != null ? odds.get_128() : odds.get_2();
                }
            } else if (oddstype1 == 3) {
                if (matchStatus == 2) {
                    ods = odds.get_122();
                } else {
                    ods = odds.get_122() != null ? odds.get_122() : odds.get_3();
                }
            }
        }
        return ods;
    }


    /**
     * 绑定球队名称
     */
    public final void bindTeamName(String name, TextView textView, ImageView imageView) {
        // Delegates to ImageLoader2 with the name, the text view and the values 5 and 8.
        ImageLoader2.load(name, textView, 5, 8);
    }

}
