/*
 * Fills one hot-match row with the league, teams, kickoff time, score, status text, follow button,
 * hot value and odds. bindMatchItem drives the binding and calls bindOdds and bindHotValue along
 * the way. bindOdds picks an odds item through selectOdds. It then asks the adapter-wide
 * oddsCache, keyed by match id and odds column, how each value changed since the last bind, colors
 * the cells, and stores the new values. Because rows are recycled, most branches set every view
 * explicitly rather than only when data is present.
 */
package com.app.mobile1;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.fennevo.mobile.baselib.data.match.ConstantStatusCode;
import com.fennevo.mobile.baselib.data.match.MatchOdsBean;
import com.fennevo.mobile.baselib.data.match.MatchOdsItemBean;
import com.fennevo.mobile.baselib.data.match.MatchScheduleListItemBean;
import com.fennevo.mobile.baselib.widget.FlickerClock;
import com.fennevo.mobile.common.widget.shinebutton.ShineButton;
import com.fennevo.mobile.kqd.data.HotMatchScoreBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MatchScoreAdapter2 extends BaseMultiTypeBinder {

    /**
     * Holds 8.5dp converted to pixels, computed once in the constructor.
     */
    public float textSize = 0f;


    /**
     * A single hour:minute formatter shared by every bind, turning the match time into text such
     * as 19:05.
     */
    public SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
    /**
     * A single helper shared by all rows of this adapter. It remembers the last odds strings per
     * match id and column, so a value can be compared with the one shown on the previous bind.
     */
    public OddsColorHelper oddsCache;
    public MatchScoreAdapter2(Context context) {
        super(context);
        textSize = ViewUtils2.INSTANCE.dipToPx(8.5f);
        oddsCache = new OddsColorHelper() ;
    }

    @Override
    public List<BaseMultiTypeBinder.ItemType> getItemTypes() {
        List<BaseMultiTypeBinder.ItemType> itemTypeds = new ArrayList<>();
        // Only view type 2 is registered, mapped to the hot match score layout, so every row is
        // bound through bindMatchItem.
        itemTypeds.add(new BaseMultiTypeBinder.ItemType(2, LayoutIds6.item_hot_match_score));
        return itemTypeds;
    }


    @Override
    public void bindMatchItem(BaseViewHolder2 holder, HotMatchScoreBean hotMatch, int position) {
        MatchScheduleListItemBean model = hotMatch.getMatch();
        // With no match, the method returns before touching any view, so a recycled row keeps
        // whatever it showed before.
        if (model == null) return;

        TextView tvLegueName = holder.getView(ViewIds4.tv_league_name);
        TextView tvTime = holder.getView(ViewIds4.tv_match_time);
        TextView tvStatus = holder.getView(ViewIds4.tv_match_status);
        ShineButton ivAttention = holder.getView(ViewIds4.btn_attention);
        ImageView ivOtherUrl = holder.getView(ViewIds4.iv_guest_logo);
        ImageView ivMeUrl = holder.getView(ViewIds4.iv_host_logo);
        TextView tvOtherName = holder.getView(ViewIds4.tv_guest_name);
        TextView tvMeName = holder.getView(ViewIds4.tv_host_name);
        TextView tvOtherOrder = holder.getView(ViewIds4.tv_guest_rank);
        TextView tvMeOrder = holder.getView(ViewIds4.tv_host_rank);
        TextView rsultRight = holder.getView(ViewIds4.tv_score_right);
        TextView rsultLeft = holder.getView(ViewIds4.tv_score_left);
        ImageView mc = holder.getView(ViewIds4.iv_anchor);

        //比赛名称所属语言设置
        tvLegueName.setText(TextFormatUtils.pickDisplayName(AppSwitches.scoreSettings.getLanguage(), model.leagueName, model.tcLeagueName, model.enLeagueName, 0, 0));
        tvLegueName.setTextColor(TextFormatUtils.parseColorOrDefault(model.getLeagueColor(),ColorUtils3.getColor(context,ColorRes7.league_name_default)));
        ImageLoader.loadCoverImage(context, model.guestTeamLogo,ivOtherUrl);
        ImageLoader.loadCoverImage(context, model.hostTeamLogo,ivMeUrl);


        tvTime.setText(DateUtils2.format(model.matchTime, timeFormat));

        // A rank is wrapped in brackets, so "5" shows as "[5]". A null or empty rank clears the
        // text so a recycled row does not keep an old rank.
        if(!TextUtils.isEmpty(model.guestTeamRank)){
            tvOtherOrder.setText("[" + model.guestTeamRank + "]");
        }else{
            tvOtherOrder.setText("");
        }
        if(!TextUtils.isEmpty(model.hostTeamRank)){
            tvMeOrder.setText("[" + model.hostTeamRank + "]");
        }else{
            tvMeOrder.setText("");
        }

        //主客队名称超过6个字时截取
        setTruncatedText( TextFormatUtils.pickDisplayName(AppSwitches.scoreSettings.getLanguage(), model.hostTeamName, model.tcHostTeamName, model.enHostTeamName, 1, 0) , tvMeName);
        // Host and guest names go through setTruncatedText, so anything over six characters is
        // shortened with "...".
        setTruncatedText( TextFormatUtils.pickDisplayName(AppSwitches.scoreSettings.getLanguage(), model.guestTeamName, model.tcGuestTeamName, model.enGuestTeamName, 1, 0) , tvOtherName );

        //是否关注
        ivAttention.setChecked(model.focus == 1);

        ScoreHelper.bindOptionalText(holder, ViewIds4.tv_jc_round, model.getJcRound());

        ScoreHelper.setVisibleIfCountPositiveAlt(holder, ViewIds4.view_tips, model.getHasTips());
        ScoreHelper.setVisibleIfCountPositive(holder, ViewIds4.view_hot, model.getHasHot());

        // The follow button is shown and wired only for status 1. For any other status it is
        // hidden and its listener is removed, so a recycled row cannot keep a stale click target.
        if(model.getStatus() == 1) {
            ivAttention.setVisibility(View.VISIBLE);
            holder.addOnClickListener(ViewIds4.btn_attention);
        } else {
            ivAttention.setVisibility(View.GONE);
            holder.setOnClickListener(ViewIds4.btn_attention, null);
        }

        ScoreHelper.loadAnchorImage(model, mc, context);
        // 初始化比赛赔率
         bindOdds(holder, model,position);

        // A match counts as ended when its status is 4 or its status code is 41 or 42.
        boolean isEnd = model.status == 4;
        if (41 == model.statusCode || 42 == model.statusCode) {
            isEnd = true;
        }
        if (isEnd) {
            // Status 1 or 4 shows "-" on both sides whether or not the match has ended. For
            // example, status 3 with status code 41 takes the other branch and shows "0" and "0".
            if (model.getStatus() == 1 || model.getStatus() == 4) {
                rsultLeft.setText("-");
                rsultRight.setText("-");
                rsultLeft.setTextColor(ColorUtils3.getColor(context,ColorRes7.status_text));
                rsultRight.setTextColor(ColorUtils3.getColor(context,ColorRes7.status_text));
            } else {
                rsultLeft.setText(formatScore(0));
                rsultRight.setText(formatScore(0));
                rsultLeft.setTextColor(ColorUtils4.getColor(context,ColorRes7.score_text));
                rsultRight.setTextColor(ColorUtils4.getColor(context,ColorRes7.score_text));
            }
        } else {
            if (model.getStatus() == 1 || model.getStatus() == 4) {
                rsultLeft.setText("-");
                rsultRight.setText("-");
                rsultLeft.setTextColor(ColorUtils3.getColor(context,ColorRes7.status_text));
                rsultRight.setTextColor(ColorUtils3.getColor(context,ColorRes7.status_text));
            } else {
                // The host score goes on the left and the guest score on the right; a score of
                // null or -1 becomes empty text through formatScore.
                String hostScore = formatScore(ScoreHelper.getDisplayScore(true, model));
                String guestScore = formatScore(ScoreHelper.getDisplayScore(false, model));
                rsultLeft.setText(hostScore);
                rsultRight.setText(guestScore);
                rsultLeft.setTextColor(ColorUtils4.getColor(context,ColorRes7.score_text));
                rsultRight.setTextColor(ColorUtils4.getColor(context,ColorRes7.score_text));
            }
        }
        //比赛状态
        tvStatus.setText( ConstantStatusCode.getSCString(model.matchTime,model.status,model.statusCode,(int) model.timePlayed, model.getTimeInjuryAdd(), 2));
        // Only status 2 gets the red status color and drives the flicker clock from whether
        // ScoreHelper reads the status label as a score.
        if (model.status == 2) {
            tvStatus.setTextColor(0xFFFF4343);
            //判断比赛状态标签是否是比分
            boolean isPlaing = ScoreHelper.isScoreFormat(model.statusLable);
            holder.setGone(ViewIds4.flicker_clock, isPlaing);
            FlickerClock clock = holder.getView(ViewIds4.flicker_clock);
            clock.setFlickering(isPlaing);
        } else {
            tvStatus.setTextColor(ColorUtils3.getColor(context,ColorRes7.status_text));
        }
        // The leading-score highlight applies only to status-2 matches flagged for score push, and
        // it runs after the default score colors are set so it can override them.
        if (model.isScorePush && model.getStatus() == 2) {
            ScoreHelper.highlightLeadingScore(rsultLeft, rsultRight,model);
        }

        // 热门联赛内部设置跳转监听
        ViewGroup layout = holder.getView(ViewIds4.layout_match);
        // Taps on the match area are handled inside ScoreHelper with mode 2, while taps on the
        // bottom layout go through the holder's child-click mechanism.
        ScoreHelper.setItemClickListener(layout, model, 2);

        //布局最下面的item 跳转指定的内容
        holder.addOnClickListener(ViewIds4.layout_bottom);
        bindHotValue(holder, model.getHotValue());
    }




    /**
     * init hot Value
     *
     */
    public final void bindHotValue(BaseViewHolder2 holder, int score) {
        TextView numTv = holder.getView(ViewIds4.tv_hot_value);
        ImageView hotImg = holder.getView(ViewIds4.iv_hot_value);
        LottieAnimationView hotIv = holder.getView(ViewIds4.lav_hot_value);
        if (score > 9999) {
            numTv.setText("9.9K");
            numTv.setTextColor(Color.parseColor("#ff4343"));
            hotImg.setVisibility(View.GONE);
            hotIv.setVisibility(View.VISIBLE);
            hotIv.playAnimation();
        } else {
            numTv.setText(score + "");
            numTv.setTextColor(ColorUtils3.getColor(context, ColorRes7.hot_value_text));
            numTv.setVisibility(View.VISIBLE);
            hotImg.setVisibility(View.VISIBLE);
            hotIv.setVisibility(View.GONE);
        }
    }



    /**
     * Null and -1 both mean no score and give empty text; any other value is its decimal string,
     * so 3 gives "3" and 0 gives "0".
     */
    public final String formatScore(Integer score) {
        if (score == null || score == -1) {
            return "";
        }
        return String.valueOf(score);
    }


    /**
     * The odds column comes from the index-type setting, parsed with a default of 1. Odds are
     * shown only for finished, playing or waiting matches; otherwise the layout is made INVISIBLE,
     * so it still takes up its space. Cells are filled left, middle, right from value0Str,
     * value2Str and value1Str.
     */
    public final void bindOdds(BaseViewHolder2 holder, MatchScheduleListItemBean match, int position) {
        if(holder == null || match == null) return ;

        //获取公共的数据
        int oddsColumn = NumberUtils.toInt(AppSwitches.scoreSettings.getIndexType(), 1);

        //只要有赔率数据，显示赔率信息
        if(match.isFinished()|| match.isPlaying() || match.isWaiting()) {

            ViewGroup odds = holder.getView(ViewIds4.layout_odds);
            TextView tvOverOdds = holder.getView(ViewIds4.tv_odds_left);
            TextView tvMiddleOdds = holder.getView(ViewIds4.tv_odds_middle);
            TextView tvUnderOdds = holder.getView(ViewIds4.tv_odds_right);

            // When the row leaves the window, all three odds cells have their color reset through
            // the shared cache, so a highlight does not carry over into a recycled row. The
            // position captured at bind time is used only in the log message.
            holder.itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {


                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    if(getOddsCache(MatchScoreAdapter2.this) != null) {
                        getOddsCache(MatchScoreAdapter2.this).resetTextColor(tvOverOdds);
                        getOddsCache(MatchScoreAdapter2.this).resetTextColor(tvMiddleOdds);
                        getOddsCache(MatchScoreAdapter2.this).resetTextColor(tvUnderOdds);
                        Logger3.log("0xdetach", "positon=" + position);
                    }
                }
            });

            // The odds layout is shown for these statuses.
            odds.setVisibility(View.VISIBLE);
            // Cells the branches below do not fill stay empty, and setting "" clears text left
            // over from a previous bind.
            String value0Str = "";
            String value1Str = "" ;
            String value2Str = "";
            //获取回调的三个文本内容
            int status = match.getStatus();
            MatchOdsItemBean matchOdsItemBean = selectOdds(match.getOds(), oddsColumn, status);
            if(matchOdsItemBean != null) {
                // An active flag of "0" puts "封" in the middle cell only and leaves both side
                // cells empty.
                if("0".equals(matchOdsItemBean.getActive())) {
                    value2Str = "封";
                }else {
                    // Statuses 1 and 2 read the current values, while 3 and 4 read the getters
                    // suffixed with 0. Column 2 fills only the left and right cells; every other
                    // column fills only the middle cell. Any other status leaves all three cells
                    // empty.
                    if(status == 1 || status == 2) {
                        if(oddsColumn == 2) {
                            value0Str = matchOdsItemBean.getValueForType2();
                            value1Str = matchOdsItemBean.getValueForType1();
                        } else {
                            value2Str = matchOdsItemBean.getOvalue();
                        }
                    } else if(status == 3 || status == 4){
                        if(oddsColumn == 2) {
                            value0Str = matchOdsItemBean.getValue0ForType2();
                            value1Str = matchOdsItemBean.getValue0ForType1();
                        } else {
                            value2Str = matchOdsItemBean.getOvalue0();
                        }
                    }
                }
            } else {
                // With no odds item, the middle cell shows the search odds via string
                // concatenation, so a null becomes "null". The checks below then skip setText for
                // it, leaving the cell's previous text.
                value2Str = match.getSearchOds() + "" ;
            }


            if(!value0Str.equals("null")){
                tvOverOdds.setText(value0Str);
            }
            if(!value2Str.equals("null")){
                tvMiddleOdds.setText(value2Str);
            }
            if(!value1Str.equals("null")){
                tvUnderOdds.setText(value1Str);
            }


            // The three results come back in cell order, left, middle, right, matching the
            // argument order value0, value2, value1. Comparing must happen before updateTag stores
            // the new values; otherwise every value would be compared with itself.
            int[] isRedUpOrGreenDown = this.oddsCache.compareOdds(match.getMatchId(), oddsColumn, value0Str, value2Str, value1Str);
            this.oddsCache.highlightTextView(tvOverOdds, isRedUpOrGreenDown[0]);
            this.oddsCache.highlightTextView(tvMiddleOdds, isRedUpOrGreenDown[1]);
            this.oddsCache.highlightTextView(tvUnderOdds, isRedUpOrGreenDown[2]);
            //将赔率数据存储起来再新型比较
            oddsCache.updateTag(match.getMatchId(), oddsColumn, value0Str, value2Str, value1Str);
        } else {
            ViewGroup odds = holder.getView(ViewIds4.layout_odds);
            odds.setVisibility(View.INVISIBLE);
        }
    }

    /*选择对应的数据*/
    public final MatchOdsItemBean selectOdds(MatchOdsBean match, int oddsColumns, int status) {
        if(match == null) {
            return  null;
        }
        if(oddsColumns == 1) {
            if(status == 2) {
                return match.get_121();
            } else {
                if(match.get_121() != null) {
                    return match.get_121();
                } else {
                    return match.get_1();
                }
            }
        } else if(oddsColumns == 2) {
            if(status == 2) {
                return match.get_128();
            } else {
                if(match.get_128() != null) {
                    return match.get_128();
                } else {
                    return match.get_2();
                }
            }
        } else if(oddsColumns == 3) {
            if(status == 2) {
                return match.get_122();
            } else {
                if(match.get_122() != null) {
                    return match.get_122();
                } else {
                    return match.get_3();
                }
            }
        }
        return  null;
    }

    /**
     * Gives the anonymous detach listener access to the adapter's odds cache.
     */
    public static OddsColorHelper getOddsCache(MatchScoreAdapter2  matchScoreAdapter) {
        return matchScoreAdapter.oddsCache;
    }

    /**
     * 主客对截取，超过6个字，除了6个字以外的文字添加上省略指
     */
    public final void setTruncatedText(String fullText, TextView tv) {
       try {
           if(!TextUtils.isEmpty(fullText) && fullText.length() > 6) {
               String oK = fullText.substring(0,6);
               tv.setText(oK + "...");
           } else {
               tv.setText(fullText);
           }
       }catch (Exception e) {
           tv.setText(fullText);
       }

    }

}
