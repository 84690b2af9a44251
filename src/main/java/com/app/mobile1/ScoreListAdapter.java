/*
 * Binds match score rows of one item type from a match bean: league, teams, ranks, cards, scores,
 * status clock, lead arrows, hot value and an odds strip. bindMatchItem drives the work and
 * returns early when there is no match. It uses setShortText and formatScore for text, calls
 * bindHotValue, and calls bindOdds when adO is non-null. bindOdds picks an odds entry through
 * pickOdsItem for the global score mode and the match status, then writes three text slots. The
 * shared OddsColorHelper sets highlight states from compareOdds, and updateTag is then called with
 * the same values.
 */
package com.app.mobile1;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.fennevo.mobile.baselib.data.match.ConstantStatusCode;
import com.fennevo.mobile.baselib.data.match.MatchEventBean;
import com.fennevo.mobile.baselib.data.match.MatchOdsBean;
import com.fennevo.mobile.baselib.data.match.MatchOdsItemBean;
import com.fennevo.mobile.baselib.data.match.MatchScheduleListItemBean;
import com.fennevo.mobile.baselib.widget.FlickerClock;
import com.fennevo.mobile.common.widget.shinebutton.ShineButton;
import com.fennevo.mobile.kqd.data.HotMatchScoreBean;
import com.fennevo.mobile.kqd.ui.match.widget.ScoreListEventLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 比分Adapter
 */
public class ScoreListAdapter extends BaseMultiTypeBinder {

    public Paint textPaint;

    /**
     * One helper per adapter, shared by all rows. bindOdds passes it each match's values, and
     * detach listeners reset colors through it.
     */
    public OddsColorHelper textStyler;

    public ScoreListAdapter(Context context) {
        super(context);
        textPaint = new Paint();
        textPaint.setTextSize(ResourceUtils.getDimension(DimenIds.sp_14));
        textStyler = new OddsColorHelper();
    }

    /**
     * Formats 24-hour hours and minutes in the device locale fixed at class load, for example
     * 19:05. One instance is shared by every row.
     */
    public static SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("HH:mm", Locale.getDefault());

    /**
     * Only one view type, key 1, is registered, so every row uses the score layout.
     */
    @Override
    public List<ItemType> getItemTypes() {
        List<ItemType> list = new ArrayList<>();
        //比分
        list.add(new ItemType(1, LayoutIds6.SCORE_ITEM));
        return list;
    }

    // status 2 takes only the first item of each pair; other statuses fall back to the second one
    public final MatchOdsItemBean pickOdsItem(MatchOdsBean ods, int mode, int status) {
        if (ods == null) {
            return null;
        }
        // mode picks the pair: 1 gives _121 or _1, 2 gives _128 or _2, 3 gives _122 or _3. Any
        // other mode, like a null ods, yields null. For example, mode 2 with status 3 and a null
        // _128 returns _2, while status 2 with a null _128 returns null.
        if (mode == 1) {
            if (status == 2) {
                return ods.get_121();
            } else {
                return ods.get_121() != null ? ods.get_121() : ods.get_1();
            }
        } else if (mode == 2) {
            if (status == 2) {
                return ods.get_128();
            } else {
                return ods.get_128() != null ? ods.get_128() : ods.get_2();
            }
        } else if (mode == 3) {
            if (status == 2) {
                return ods.get_122();
            } else {
                return ods.get_122() != null ? ods.get_122() : ods.get_3();
            }
        }
        return null;
    }

    public final void bindHotValue(BaseViewHolder2 holder, int hotValue) {
        TextView view = holder.getView(ViewIds4.tv_hot_value);
        ImageView hotImg = holder.getView(ViewIds4.iv_hot);
        LottieAnimationView hot3Img = holder.getView(ViewIds4.lottie_hot);
        // Values above 9999 show the fixed label 9.9K in red, with the animated icon in place of
        // the static one, so 10000 and 250000 both read 9.9K. Values up to 9999 print as they are.
        if (hotValue > 9999) {
            view.setText("9.9K");
            view.setTextColor(Color.parseColor("#ff4343"));
            hotImg.setVisibility(View.GONE);
            hot3Img.setVisibility(View.VISIBLE);
            hot3Img.playAnimation();
        } else {
            view.setText(hotValue + "");
            view.setTextColor(ColorUtils3.getColor(context, ColorRes7.hot_value_text));
            view.setVisibility(View.VISIBLE);
            // Each branch sets the visibility of both icons, since a recycled holder may arrive
            // showing the other branch's state.
            hotImg.setVisibility(View.VISIBLE);
            hot3Img.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindMatchItem(BaseViewHolder2 holder, HotMatchScoreBean item, int position) {
        MatchScheduleListItemBean d = item.getMatch();
        // With no match bean the row is left as it is, keeping whatever the recycled holder showed
        // last.
        if (d == null) {
            return;
        }

        TextView leagueNameTxt = holder.getView(ViewIds4.tv_league_name);
        TextView playTimeTxt = holder.getView(ViewIds4.tv_play_time);
        TextView matchProgressTxt = holder.getView(ViewIds4.tv_match_progress);
        ShineButton favoriteBtn = holder.getView(ViewIds4.btn_favorite);

        // Team A views use guest ids and team B views use host ids.
        ImageView teamAIcon = holder.getView(ViewIds4.iv_guest_logo);
        ImageView teamBIcon = holder.getView(ViewIds4.iv_host_logo);
        TextView teamAName = holder.getView(ViewIds4.tv_guest_name);
        TextView teamBName = holder.getView(ViewIds4.tv_host_name);
        final ImageView homeArrowImg = holder.getView(ViewIds4.iv_home_arrow);
        final ImageView awayArrowImg = holder.getView(ViewIds4.iv_away_arrow);

        final TextView tvCTeamRank = holder.getView(ViewIds4.tv_guest_rank);
        final TextView tvHTeamRank = holder.getView(ViewIds4.tv_host_rank);
        final TextView tvCNum = holder.getView(ViewIds4.tv_guest_score);
        final TextView tvHNum = holder.getView(ViewIds4.tv_host_score);

        ImageView anchorImg = holder.getView(ViewIds4.iv_anchor);

        // The layout style and the three league name variants go to pickDisplayName, which returns
        // the text to show.
        leagueNameTxt.setText(TextFormatUtils.pickDisplayName(FeatureRegistry.flags.getLayoutStyle(), d.leagueName, d.tcLeagueName, d.enLeagueName, 0, 0));
        leagueNameTxt.setTextColor(TextFormatUtils.parseColorOrDefault(d.getLeagueColor(), ColorUtils3.getColor(context, ColorRes7.league_text)));
        ImageLoader.loadCoverImage(context, d.guestTeamLogo, teamAIcon);
        ImageLoader.loadCoverImage(context, d.hostTeamLogo, teamBIcon);
        playTimeTxt.setText(DateUtils2.format(d.matchTime, TIME_FORMAT));
        // Ranks show in brackets, so 5 becomes [5]. An empty or null rank clears the text so no
        // stale rank remains.
        if (!TextUtils.isEmpty(d.guestTeamRank)) {
            tvCTeamRank.setText("[" + d.guestTeamRank + "]");
        } else {
            tvCTeamRank.setText("");
        }
        if (!TextUtils.isEmpty(d.hostTeamRank)) {
            tvHTeamRank.setText("[" + d.hostTeamRank + "]");
        } else {
            tvHTeamRank.setText("");
        }
        setShortText(TextFormatUtils.pickDisplayName(FeatureRegistry.flags.getLayoutStyle(), d.hostTeamName, d.tcHostTeamName, d.enHostTeamName, 1, 0), teamBName);
        setShortText(TextFormatUtils.pickDisplayName(FeatureRegistry.flags.getLayoutStyle(), d.guestTeamName, d.tcGuestTeamName, d.enGuestTeamName, 1, 0), teamAName);
        // The checked state is set from focus == 1 on every bind. The button is shown and wired
        // for clicks only at status 1; otherwise it is hidden and its listener removed.
        favoriteBtn.setChecked(d.focus == 1);
        if (d.getStatus() == 1) {
            favoriteBtn.setVisibility(View.VISIBLE);
            holder.addOnClickListener(ViewIds4.btn_favorite);
        } else {
            favoriteBtn.setVisibility(View.GONE);
            holder.setOnClickListener(ViewIds4.btn_favorite, null);
        }

        ScoreListEventLayout axisLayout = holder.getView(ViewIds4.layout_event_axis);
        if (axisLayout != null) {
            // The axis shows only when the match is playing, focus is 1 and the f_Axis setting is
            // on, which reads as true when unset. The event looked up by matchId is also stored on
            // the bean.
            boolean isAxisCompact = KvStorage.getBooleanOr("f_Axis", true);
            if (d.isPlaying() && d.focus == 1 && isAxisCompact) {
                MatchEventBean event = MatchEventManager.getInstance().getMatchEvent(d.matchId);
                d.matchEventBean = event;
                axisLayout.setVisibility(View.VISIBLE);
                axisLayout.setData(d.hostTeamLogo, d.guestTeamLogo, d.matchId, d.timePlayed, event);
            } else {
                axisLayout.setVisibility(View.GONE);
            }
        }

        ScoreHelper.loadAnchorImage(d, anchorImg, context);

        //比分 红牌：0 黄牌：0
        if (d.penalty != null) {
            // Red cards go through bindScoreView, which also gets the match, and yellow cards
            // through bindCountView. With no penalty data, all four slots show a count of 0.
            ScoreHelper.bindScoreView(holder, ViewIds4.tv_host_red, d.penalty.getHostRed(), d);
            ScoreHelper.bindCountView(holder, ViewIds4.tv_host_yellow, d.penalty.getHostYellow());
            ScoreHelper.bindScoreView(holder, ViewIds4.tv_guest_red, d.penalty.getGuestRed(), d);
            ScoreHelper.bindCountView(holder, ViewIds4.tv_guest_yellow, d.penalty.getGuestYellow());
        } else {
            ScoreHelper.bindCountView(holder, ViewIds4.tv_host_red, 0);
            ScoreHelper.bindCountView(holder, ViewIds4.tv_host_yellow, 0);
            ScoreHelper.bindCountView(holder, ViewIds4.tv_guest_red, 0);
            ScoreHelper.bindCountView(holder, ViewIds4.tv_guest_yellow, 0);
        }

        //轮次
        ScoreHelper.bindOptionalText(holder, ViewIds4.tv_round, d.getJcRound());
        //图文贴士
        ScoreHelper.setVisibleIfCountPositiveAlt(holder, ViewIds4.iv_tips, d.getHasTips());
        ScoreHelper.setVisibleIfCountPositive(holder, ViewIds4.iv_hot_tag, d.getHasHot());

        //取消比赛
        boolean cancel = 4 == d.status || 41 == d.statusCode
                || 42 == d.statusCode;
        // Status 1 or 4 shows dashes in the status color whether or not the match is cancelled.
        // Otherwise a cancelled match shows 0 and 0, and any other match shows formatScore values.
        // For example, statusCode 41 with status 3 prints 0 and 0.
        if (cancel) {
            if (d.getStatus() == 1 || d.getStatus() == 4) {
                tvHNum.setText("-");
                tvCNum.setText("-");
                tvCNum.setTextColor(ColorUtils3.getColor(context, ColorRes7.status_text));
                tvHNum.setTextColor(ColorUtils3.getColor(context, ColorRes7.status_text));
            } else {
                tvHNum.setText("0");
                tvCNum.setText("0");
                tvCNum.setTextColor(ColorUtils4.getColor(context, ColorRes7.score_text));
                tvHNum.setTextColor(ColorUtils4.getColor(context, ColorRes7.score_text));
            }
        } else {
            if (d.getStatus() == 1 || d.getStatus() == 4) {
                tvHNum.setText("-");
                tvCNum.setText("-");
                tvCNum.setTextColor(ColorUtils3.getColor(context, ColorRes7.status_text));
                tvHNum.setTextColor(ColorUtils3.getColor(context, ColorRes7.status_text));
            } else {
                tvHNum.setText(formatScore(ScoreHelper.getTeamScore(true, d)));
                tvCNum.setText(formatScore(ScoreHelper.getTeamScore(false, d)));
                tvCNum.setTextColor(ColorUtils4.getColor(context, ColorRes7.score_text));
                tvHNum.setTextColor(ColorUtils4.getColor(context, ColorRes7.score_text));
            }
        }
        //比赛状态
        matchProgressTxt.setText(ConstantStatusCode.getSCString(d.matchTime, d.status, d.statusCode, (int) (d.timePlayed), d.getTimeInjuryAdd(), 1));
        // At status 2 the progress text is red (#FF4343); other statuses use the status_text
        // color.
        matchProgressTxt.setTextColor(d.status == 2
                ? Color.parseColor("#FF4343")
                : ColorUtils3.getColor(context, ColorRes7.status_text));
        //开始跑表
        if (d.status == 2) {
            // At status 2 the clock's setGone flag and running flag both follow
            // isScoreFormat(statusLable). At any other status the clock gets false for both, so a
            // recycled row never keeps a running clock.
            boolean isPlay = ScoreHelper.isScoreFormat(d.statusLable);
            holder.setGone(ViewIds4.flicker_clock, isPlay);
            FlickerClock clock = holder.getView(ViewIds4.flicker_clock);
            clock.setRunning(isPlay);
            // The score views go to highlightLeadingScore only when isScorePush is set.
            if (d.isScorePush) {
                ScoreHelper.highlightLeadingScore(tvHNum, tvCNum, d);
            }
        } else {
            holder.setGone(ViewIds4.flicker_clock, false);
            FlickerClock clock = holder.getView(ViewIds4.flicker_clock);
            clock.setRunning(false);
        }

        // Both arrows are hidden first so no old arrow remains. One is shown only on a level score
        // when the current period's team values differ. For example, 1–1 with team1 2 and team2 0
        // shows the away arrow, and equal period values leave both hidden.
        awayArrowImg.setVisibility(View.INVISIBLE);
        homeArrowImg.setVisibility(View.INVISIBLE);
        //箭头
        if (d.hostTeamScore == d.guestTeamScore) {
            if (null != d.period && null != d.period.getCurrent()) {
                if (d.period.getCurrent().getTeam1() > d.period.getCurrent().getTeam2()) {
                    awayArrowImg.setVisibility(View.VISIBLE);
                    homeArrowImg.setVisibility(View.INVISIBLE);
                } else if (d.period.getCurrent().getTeam1() < d.period.getCurrent().getTeam2()) {
                    awayArrowImg.setVisibility(View.INVISIBLE);
                    homeArrowImg.setVisibility(View.VISIBLE);
                }
            }
        }

        ScoreHelper.bindScoreDescription(d, holder, context);
        View bodyView = holder.getView(ViewIds4.layout_body);
        // The body click listener is set again on each bind with this match, so it follows the
        // current item.
        ScoreHelper.setItemClickListener((ViewGroup) bodyView, d, 1);

        bindHotValue(holder, d.getHotValue());

        // Without adO the odds strip is hidden, so odds from a previous item bound to this holder
        // do not show.
        if (null != d.adO) {
            bindOdds(holder, d, position);
        } else {
            holder.setVisible(ViewIds4.layout_odds, false);
        }

        // The action button gets a click listener on every bind, whatever the match state.
        holder.addOnClickListener(ViewIds4.btn_item_action);

    }

    /**
     * 把一个字符串显示在某个textView上，如果超过6个字符，则截断并在后面追加"..."
     */
    public final void setShortText(String text, TextView textView) {
        // Text longer than six characters is cut to six plus "...", so "Springfield" becomes
        // "Spring...". Null or shorter text shows as given, and the catch falls back to the full
        // text.
        try {
            if (!TextUtils.isEmpty(text) && text.length() > 6) {
                textView.setText(text.substring(0, 6) + "...");
            } else {
                textView.setText(text);
            }
        } catch (Exception e) {
            textView.setText(text);
        }
    }

    public final String formatScore(Integer integer) {
        // Both null and -1 print as an empty string. Any other value, 0 included, prints as its
        // digits.
        return integer == null || integer == -1 ? "" : String.valueOf(integer);
    }

    public void bindOdds(BaseViewHolder2 holder, MatchScheduleListItemBean match, int position) {
        if (null == holder || null == match) {
            return;
        }
        // The mode is a global setting, read again on every bind.
        int mode = AppSwitches.scoreSettings.getScoreModel();
        // Only finished, playing or waiting matches touch the odds views. Other states leave the
        // strip as it was.
        if (match.isFinished() || match.isPlaying() || match.isWaiting()) {
            ViewGroup oddsLayout = holder.getView(ViewIds4.layout_odds);
            oddsLayout.setVisibility(View.VISIBLE);

            TextView teamAOdds = holder.getView(ViewIds4.tv_odds_first);
            TextView teamSOdds = holder.getView(ViewIds4.tv_odds_middle);
            TextView teamBOdds = holder.getView(ViewIds4.tv_odds_last);
            // Each bind adds another listener to the item view. On detach, each listener resets
            // the colors of the three views it captured and logs the position from bind time.
            holder.itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {


                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    if (null != textStyler) {
                        textStyler.resetTextColor(teamAOdds);
                        textStyler.resetTextColor(teamSOdds);
                        textStyler.resetTextColor(teamBOdds);
                        Logger3.debug("0xdetach", "positon=" + position);
                    }
                }
            });
            // After being made visible above, the strip ends up VISIBLE only when isFlagJ1Set() is
            // true. Otherwise it is INVISIBLE, which keeps its space in the layout.
            oddsLayout.setVisibility(FlagChecks.isFlagJ1Set() ? View.VISIBLE : View.INVISIBLE);

            int status = match.getStatus();
            MatchOdsItemBean odsItem = pickOdsItem(match.getOds(), mode, status);
            String single = "";
            String half = "";
            String forecast = "";

            // Active "0" puts 封 in the middle slot and leaves the side slots empty. Otherwise
            // status 1–2 read the current values and status 3–4 the 0-suffixed getters. Mode 2
            // fills both side slots, and any other mode fills only the middle. With no item,
            // getSearchOds is appended to the empty string, so a null there becomes the text
            // "null".
            if (null != odsItem) {
                if ("0".equals(odsItem.getActive())) {
                    //封盘
                    half = "封";
                } else {
                    if (status == 1 || status == 2) {
                        if (mode == 2) {
                            single = odsItem.getValueForType2();
                            forecast = odsItem.getValueForType1();
                        } else {
                            half = odsItem.getOvalue();
                        }
                    } else if (status == 3 || status == 4) {
                        if (mode == 2) {
                            single = odsItem.getValue0ForType2();
                            forecast = odsItem.getValue0ForType1();
                        } else {
                            half = odsItem.getOvalue0();
                        }
                    }
                }
            } else {
                half += match.getSearchOds();
            }
            //对空数据优化
            if (!single.equals("null")) {
                teamAOdds.setText(single);
            }
            if (!half.equals("null")) {
                teamSOdds.setText(half);
            }
            if (!forecast.equals("null")) {
                teamBOdds.setText(forecast);
            }
            // states[0], states[1] and states[2] set the highlight of the first, middle and last
            // views. updateTag then receives the same match id, mode and texts, after the
            // comparison.
            int[] states = textStyler.compareOdds(match.getMatchId(), mode, single, half, forecast);
            textStyler.highlightTextView(teamAOdds, states[0]);
            textStyler.highlightTextView(teamSOdds, states[1]);
            textStyler.highlightTextView(teamBOdds, states[2]);
            textStyler.updateTag(match.getMatchId(), mode, single, half, forecast);
        }
    }

}
