/*
 * Static helpers for a match-schedule list. They turn a list item's scores, odds, periods and
 * round data into text, visibility and icons on view-holder rows, and they run the flash
 * animations that mark a pushed score change. bindScoreView and highlightLeadingScore compare the
 * number already on screen with the new score, then start an animation or a timed highlight when
 * it has risen. Those animations set the item's isScorePush flag back to false when they finish.
 * startScorePushAnimation keeps its running animator in the TextView tag so that a later call can
 * cancel it first. A row click posts a corner-count event and then opens the match tab.
 */
package com.app.mobile1;

import com.bumptech.glide.request.RequestOptions;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennevo.mobile.baselib.data.match.ConstantStatusCode;
import com.fennevo.mobile.baselib.data.match.MatchOdsBean;
import com.fennevo.mobile.baselib.data.match.MatchOdsItemBean;
import com.fennevo.mobile.baselib.data.match.MatchScheduleIncrementBean;
import com.fennevo.mobile.baselib.data.match.MatchScheduleListItemBean;
import com.fennevo.mobile.baselib.data.match.MatchScheduleTodayPeriodBean;
import com.fennevo.mobile.baselib.data.match.MatchScheduleTodayPeriodItemScoreBean;
import com.fennevo.mobile.baselib.data.response.MatchScheduleTodayStatsResponseItemBean;
import com.fennevo.mobile.common.im.entity.EventBean;
import com.fennevo.mobile.kqd.ui.c.bean.ScoreListAnimationBean;

import java.text.DecimalFormat;
import java.util.regex.Pattern;

/**
 * Has no instance state; the two public static fields below are shared by every caller.
 */
public class ScoreHelper {

    /**
     * Accepts one to four digits, then an optional single whitespace, an optional '+' and an
     * optional single digit, so "12", "90+3" and "45 +2" match while "12345" and "+3" do not.
     */
    public static Pattern scorePattern = Pattern.compile("^\\d{1,4}\\s?\\+?\\d?$");
    /**
     * Prints at most two fraction digits and drops trailing zeros, so 2.50 becomes "2.5" and 3.0
     * becomes "3"; buildOddsText uses it for the mode-3 centre value.
     */
    public static DecimalFormat decimalFormat = new DecimalFormat("0.##");

    /**
     * Builds a linear alpha tween that is not started; callers add repeat settings and run it
     * inside an AnimatorSet.
     */
    public static ObjectAnimator createFadeAnimator(View view, float fromAlpha, float toAlpha, long duration, long delay) {
        ObjectAnimator fadeAnimator = ObjectAnimator.ofFloat(view, "alpha", fromAlpha, toAlpha);
        fadeAnimator.setInterpolator(new LinearInterpolator());
        fadeAnimator.setStartDelay(delay);
        fadeAnimator.setDuration(duration);
        return fadeAnimator;
    }

    /**
     * Shows the highlight background with white text, then after 3000 ms restores the skin score
     * colour, removes the background and clears isScorePush. The Handler is created on the calling
     * thread, so that thread needs a Looper, which in practice means the main thread.
     */
    public static void highlightScoreTemporarily(TextView textView, MatchScheduleListItemBean matchScheduleListItemBean) {
        textView.setBackground(ContextResources.getDrawable(textView.getContext(), R.drawable.bg_score_highlight));
        textView.setTextColor(Color.WHITE);
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                matchScheduleListItemBean.isScorePush = false;
                textView.setTextColor(SkinResources.getColor(textView.getContext(), R.color.score_text));
                textView.setBackground(null);
            }
        }, 3000L);
    }

    public static String nullToEmpty(String value) {
        return value == null ? "" : value;
    }

    public static int getTeamScore(boolean isHostTeam, MatchScheduleListItemBean matchScheduleListItemBean) {
        if (isHostTeam) {
            return matchScheduleListItemBean.hostTeamScore;
        }
        return matchScheduleListItemBean.guestTeamScore;
    }

    /**
     * Fills three slots (left, centre, right) from one odds bucket and formats them with
     * R.string.odds_format; a null bean or a missing bucket leaves every slot empty.
     */
    public static String buildOddsText(MatchOdsBean matchOdsBean) {
        String leftValue = "";
        String rightValue = "";
        String centerValue = "";
        if (matchOdsBean != null) {
            String scoreDisplayMode = AppSwitches.scoreSettings.getIndexType();
            int val = -1;
            // Maps the index-type setting "1", "2" or "3" to bucket 0, 1 or 2; any other string
            // leaves val at -1, so no branch below runs and all three values stay empty.
            switch (scoreDisplayMode.hashCode()) {
                case 49:
                    if (scoreDisplayMode.equals("1")) {
                        val = 0;
                        break;
                    } else {
                        break;
                    }
                case 50:
                    if (scoreDisplayMode.equals("2")) {
                        val = 1;
                        break;
                    } else {
                        break;
                    }
                case 51:
                    if (scoreDisplayMode.equals("3")) {
                        val = 2;
                        break;
                    } else {
                        break;
                    }
            }
            // Each bucket uses its own centre field: ovalueSlash for _1, valueForTypeX for _2, and
            // the formatted ovalueNum for _3.
            switch (val) {
                case 0:
                    MatchOdsItemBean matchOdsItemBean = matchOdsBean._1;
                    if (matchOdsItemBean != null) {
                        leftValue = nullToEmpty(matchOdsItemBean.valueForType1);
                        centerValue = nullToEmpty(matchOdsItemBean.ovalueSlash);
                        rightValue = nullToEmpty(matchOdsItemBean.valueForType2);
                        break;
                    } else {
                        break;
                    }
                case 1:
                    MatchOdsItemBean matchOdsItemBean2 = matchOdsBean._2;
                    if (matchOdsItemBean2 != null) {
                        leftValue = nullToEmpty(matchOdsItemBean2.valueForType1);
                        centerValue = nullToEmpty(matchOdsItemBean2.valueForTypeX);
                        rightValue = nullToEmpty(matchOdsItemBean2.valueForType2);
                        break;
                    } else {
                        break;
                    }
                case 2:
                    MatchOdsItemBean matchOdsItemBean3 = matchOdsBean._3;
                    if (matchOdsItemBean3 != null) {
                        leftValue = nullToEmpty(matchOdsItemBean3.valueForType1);
                        centerValue = decimalFormat.format(matchOdsItemBean3.ovalueNum);
                        rightValue = nullToEmpty(matchOdsItemBean3.valueForType2);
                        break;
                    } else {
                        break;
                    }
            }
        } else {
            centerValue = "";
        }
        // A null odds bean reaches this line with all three slots empty.
        return ResourceUtils.getString(R.string.odds_format, leftValue, centerValue, rightValue);
    }

    /**
     * Returns the larger of the current-period score and the item's stored team total for the
     * chosen side, and returns 0 for a null item. For example, a current period of 2 for team1 and
     * a hostTeamScore of 1 gives 2 for the host.
     */
    public static int getDisplayScore(boolean isHostTeam, MatchScheduleListItemBean matchScheduleListItemBean) {
        int periodScore = 0;
        if (matchScheduleListItemBean != null) {
            MatchScheduleTodayPeriodBean todayPeriodBean = matchScheduleListItemBean.getPeriod();
            if (todayPeriodBean != null && todayPeriodBean.getCurrent() != null) {
                MatchScheduleTodayPeriodItemScoreBean current = todayPeriodBean.getCurrent();
                periodScore = isHostTeam ? current.getTeam1() : current.getTeam2();
            }
            int teamScore = getTeamScore(isHostTeam, matchScheduleListItemBean);
            if (periodScore < teamScore) {
                periodScore = teamScore;
            }
        }
        return periodScore;
    }

    /**
     * Flashes the skin background of a score TextView behind white text. The animator is returned
     * already started, and its cancel and end listeners put the view back in its default state.
     */
    public static ValueAnimator startScorePushAnimation(TextView textView, final MatchScheduleListItemBean matchScheduleListItemBean, int repeatCount) {
        // A tag left by an earlier call is cancelled and cleared first, so that two flashes do not
        // fight over the same view's background.
        Object tag = textView.getTag();
        if (tag != null) {
            if ((tag instanceof ScoreListAnimationBean) && ((ScoreListAnimationBean) tag).animatorSet != null) {
                ((ScoreListAnimationBean) tag).animatorSet.cancel();
            }
            textView.setTag(null);
        }
        final Drawable background = SkinResources.getInstance().getSkinDrawable(R.drawable.bg_score_flash);
        // The current text colours are captured here so that both the end path and the cancel path
        // can restore them after the white flash.
        final ColorStateList textColors = textView.getTextColors();
        // While flashing, the view gets 2dp of horizontal padding; both listeners reset the
        // padding to zero.
        int padding = (int) ResourceUtils.getDimension(R.dimen.dp_2);
        textView.setPadding(padding, 0, padding, 0);
        // In REVERSE mode, each repeat plays one more one-second pass, so a repeatCount of 3 means
        // four passes: up, down, up, down.
        ValueAnimator ofFloat = ValueAnimator.ofFloat(0.3f, 1.0f);
        ofFloat.setDuration(1000);
        ofFloat.setRepeatMode(ValueAnimator.REVERSE);
        ofFloat.setRepeatCount(repeatCount);
        ofFloat.start();
        textView.setTextColor(Color.WHITE);
        ofFloat.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                // Maps the animated fraction to a drawable alpha, so 0.3 gives (int) 76.5 = 76 and
                // 1.0 gives 255.
                background.setAlpha((int) (floatValue * 255.0f));
                textView.setBackground(background);
            }
        });
        // Cancel and end run the same restore steps: default background, zero padding, isScorePush
        // set to false, tag cleared and original text colours put back.
        ofFloat.addListener(new AnimatorEndListener() {

            @Override
            public void onAnimationCancel(Animator animator) {
                super.onAnimationCancel(animator);
                textView.setBackgroundResource(R.drawable.bg_score_default);
                textView.setPadding(0, 0, 0, 0);
                MatchScheduleListItemBean matchScheduleListItemBean2 = matchScheduleListItemBean;
                if (matchScheduleListItemBean2 != null) {
                    matchScheduleListItemBean2.isScorePush = false;
                }
                textView.setTag(null);
                textView.setTextColor(textColors);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                textView.setBackgroundResource(R.drawable.bg_score_default);
                textView.setPadding(0, 0, 0, 0);
                MatchScheduleListItemBean matchScheduleListItemBean2 = matchScheduleListItemBean;
                if (matchScheduleListItemBean2 != null) {
                    matchScheduleListItemBean2.isScorePush = false;
                }
                textView.setTag(null);
                textView.setTextColor(textColors);
            }
        });
        // The bean is dereferenced here, so callers must pass a non-null item even though the
        // listeners check it for null. The tag is what a later call looks at to cancel this
        // animator.
        textView.setTag(new ScoreListAnimationBean(matchScheduleListItemBean.matchId, ofFloat));
        return ofFloat;
    }

    /**
     * Pulses the view's alpha from 0.3 to 1.0 for five one-second passes (a repeat count of 4 in
     * REVERSE mode), which ends at full alpha, and then removes the highlight background.
     */
    public static void blinkView(final View view) {
        view.setBackground(SkinResources.getDrawable(view.getContext(), SkinDrawables.bg_score_highlight));
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator createFadeAnimator = createFadeAnimator(view, 0.3f, 1.0f, 1000L, 0L);
        createFadeAnimator.setRepeatMode(ValueAnimator.REVERSE);
        createFadeAnimator.setRepeatCount(4);
        animatorSet.play(createFadeAnimator);
        animatorSet.start();
        animatorSet.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Resource id 0 clears the background that was set at the start; cancel does not
                // clear it.
                view.setBackgroundResource(0);
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }

            @Override
            public void onAnimationStart(Animator animator) {
            }
        });
    }

    /**
     * Returns false for null, for text that does not match scorePattern, and for any exception
     * thrown while matching.
     */
    public static boolean isScoreFormat(String text) {
        boolean isScoreFormat = false;
        if (text != null) {
            try {
                isScoreFormat = scorePattern.matcher(text).matches();
            } catch (Exception e10) {
                e10.printStackTrace();
            }
        }
        return isScoreFormat;
    }

    /**
     * Fills in missing period entries without overwriting existing ones. A null bean gets a new
     * object; Normaltime defaults to the given host and guest totals, Overtime defaults to 0-0,
     * and Penalties defaults to 0-0 only when hasPenalties is true. A bean that was passed in is
     * changed in place and returned.
     */
    public static MatchScheduleTodayPeriodBean ensurePeriodScores(boolean hasPenalties, MatchScheduleTodayPeriodBean todayPeriodBean, int hostScore, int guestScore) {
        if (todayPeriodBean == null) {
            todayPeriodBean = new MatchScheduleTodayPeriodBean();
        }
        MatchScheduleTodayPeriodItemScoreBean normaltime = todayPeriodBean.Normaltime;
        if (normaltime == null) {
            normaltime = new MatchScheduleTodayPeriodItemScoreBean(Integer.valueOf(hostScore), Integer.valueOf(guestScore));
        }
        todayPeriodBean.Normaltime = normaltime;
        MatchScheduleTodayPeriodItemScoreBean overtime = todayPeriodBean.Overtime;
        if (overtime == null) {
            overtime = new MatchScheduleTodayPeriodItemScoreBean(Integer.valueOf(0), Integer.valueOf(0));
        }
        todayPeriodBean.Overtime = overtime;
        if (hasPenalties) {
            MatchScheduleTodayPeriodItemScoreBean penalties = todayPeriodBean.Penalties;
            if (penalties == null) {
                penalties = new MatchScheduleTodayPeriodItemScoreBean(Integer.valueOf(0), Integer.valueOf(0));
            }
            todayPeriodBean.Penalties = penalties;
        }
        return todayPeriodBean;
    }

    /**
     * Sends an event with the match's team names, time data and corner counts to the push
     * manager's listener. The counts fall back to 0-0 when the item has no stats object; a null
     * item or a missing listener sends nothing.
     */
    public static void postCornerEvent(MatchScheduleListItemBean listItemBean) {
        int hostCorner = 0;
        int guestCorner = 0;
        if (listItemBean != null) {
            MatchScheduleTodayStatsResponseItemBean penalty = listItemBean.getPenalty();
            if (penalty != null) {
                hostCorner = penalty.getHostCorner();
                guestCorner = penalty.getGuestCorner();
            }
            EventBean eventBean = new EventBean(listItemBean.matchId, 0, listItemBean.getHostTeamName(), listItemBean.getTcHostTeamName(), listItemBean.getEnHostTeamName(), listItemBean.getGuestTeamName(), listItemBean.getTcGuestTeamName(), listItemBean.getEnGuestTeamName(), hostCorner, guestCorner, listItemBean.getTimePlayed(), listItemBean.getMatchTime());
            // The fixed event type 30 is set after construction, because the constructor's second
            // argument is given as 0.
            eventBean.setEventType(30);
            if (FootballPushManager.getInstance().getListener() != null) {
                FootballPushManager.getInstance().getListener().showEvent(eventBean, false);
            }
        }
    }

    /**
     * Pulses the view's alpha for eleven one-second passes (a repeat count of 10 in REVERSE mode),
     * which ends at full alpha, and then sets isScorePush to false. Unlike
     * startScorePushAnimation, it leaves background, tag and colours untouched.
     */
    public static void playScorePushAnimation(View view, final MatchScheduleListItemBean matchScheduleListItemBean) {
        AnimatorSet animatorSet = new AnimatorSet();
        final ObjectAnimator createFadeAnimator = createFadeAnimator(view, 0.3f, 1.0f, 1000L, 0L);
        createFadeAnimator.setRepeatMode(ValueAnimator.REVERSE);
        createFadeAnimator.setRepeatCount(10);
        animatorSet.play(createFadeAnimator);
        animatorSet.start();
        animatorSet.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                MatchScheduleListItemBean matchScheduleListItemBean2 = matchScheduleListItemBean;
                if (matchScheduleListItemBean2 != null) {
                    matchScheduleListItemBean2.isScorePush = false;
                }
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }

            @Override
            public void onAnimationStart(Animator animator) {
            }
        });
    }

    /**
     * Writes the count only when it is positive. In this file, setGone receives true when there is
     * content to show and false when there is not, so zero and negative counts leave the old text
     * in place.
     */
    public static void bindCountView(BaseViewHolder2 baseViewHolder, int viewId, int count) {
        boolean isShowGrey = count > 0;
        if (isShowGrey) {
            baseViewHolder.setText(viewId, count + "");
        }
        baseViewHolder.setGone(viewId, isShowGrey);
    }

    /**
     * The view shows only when FeatureFlags.isCountVisible() allows it and the count is above
     * zero.
     */
    public static void setVisibleIfCountPositive(BaseViewHolder2 baseViewHolder, int viewId, int surebet) {
        baseViewHolder.setVisibleGone(viewId, FeatureFlags.isCountVisible() && surebet > 0);
    }

    /**
     * The same pattern as bindCountView for text: null or empty text is not written, and the flag
     * passed to setGone is false.
     */
    public static void bindOptionalText(BaseViewHolder2 baseViewHolder, int viewId, String midfielder) {
        TextView textView = (TextView) baseViewHolder.getView(viewId);
        boolean isShowGrey = !TextUtils.isEmpty(midfielder);
        if (isShowGrey) {
            textView.setText(midfielder);
        }
        baseViewHolder.setGone(viewId, isShowGrey);
    }

    /**
     * Attaches the row click only when both the layout and the item exist; the listener captures
     * position as it was at bind time.
     */
    public static void setItemClickListener(final ViewGroup layout, final MatchScheduleListItemBean matchScheduleListItemBean, final int position) {
        if ((layout != null) && (matchScheduleListItemBean != null)) {
            try {
                layout.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // A fast second tap is ignored. Otherwise the corner event is posted
                        // before the match tab opens.
                        if (ClickDebounce.isFastDoubleClick()) {
                            return;
                        }
                        postCornerEvent(matchScheduleListItemBean);
                        MatchRouter.openMatchTab(layout.getContext(), matchScheduleListItemBean.matchId, position);
                    }
                });
            } catch (Exception e10) {
                e10.printStackTrace();
            }
        }
    }

    /**
     * Returns early when the view is missing, so setGone is not called in that case.
     */
    public static void bindScoreView(BaseViewHolder2 baseViewHolder, int viewId, int score, MatchScheduleListItemBean matchScheduleListItemBean) {
        TextView textView = (TextView) baseViewHolder.getView(viewId);
        if (textView == null) {
            return;
        }
        // The number already on screen is read before it is overwritten; text that does not parse
        // counts as 0.
        int parseInt = NumberUtils.parseInt(textView.getText().toString(), 0);
        boolean isShowGrey = score > 0;
        if (isShowGrey) {
            textView.setText(String.valueOf(score));
            // Animates only a real increase on a pushed item with status 2. For example, shown "1"
            // and new score 2 animates, while shown "2" and new score 2 does not.
            if (matchScheduleListItemBean.isScorePush && 2 == matchScheduleListItemBean.getStatus() && score > parseInt) {
                playScorePushAnimation(textView, matchScheduleListItemBean);
            }
        }
        baseViewHolder.setGone(viewId, isShowGrey);
    }

    /**
     * Same as setVisibleIfCountPositive, but gated by FeatureFlags.isAltCountVisible().
     */
    public static void setVisibleIfCountPositiveAlt(BaseViewHolder2 baseViewHolder, int viewId, int count) {
        baseViewHolder.setVisibleGone(viewId, FeatureFlags.isAltCountVisible() && count > 0);
    }

    /**
     * Picks one image in priority order. A non-empty anchor image URL is loaded with Glide circle
     * cropping; otherwise a video icon is used for an unfinished live-video match whose league
     * passes FeatureCheck.isOptionC; otherwise an animation icon (the alt one for sport type 2) is
     * used when an animation URL exists; otherwise the default icon.
     */
    public static void loadAnchorImage(MatchScheduleListItemBean bean, ImageView imageView, Context callerContext) {
        if (bean == null) {
            return;
        }
        if (!TextUtils.isEmpty(bean.getAnchorImg())) {
            ImageLoader.loadImageFromString(callerContext, bean.getAnchorImg(), imageView, 0, RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.CircleCrop()), false);
            return;
        }
        int icon = R.drawable.ic_live_default;
        if (bean.isHasVideoLive() && FeatureCheck.isOptionC(String.valueOf(bean.leagueId)) && !bean.isFinished()) {
            icon = R.mipmap.ic_live_video;
        } else if (!TextUtils.isEmpty(bean.getAnimUrl())) {
            icon = bean.getSportType() == 2 ? R.mipmap.ic_live_animation_alt : R.mipmap.ic_live_animation;
        }
        imageView.setImageResource(icon);
    }

    /**
     * Builds two lines for a match row: a score summary from the period data (normal time,
     * overtime, penalties, winner) and a round line from the increment data. It then shows
     * layout_match_info only when one of those lines ended up visible with text. Exceptions are
     * printed, not thrown.
     */
    public static void bindScoreDescription(MatchScheduleListItemBean matchScheduleListItemBean,
                                            BaseViewHolder2 baseViewHolder, Context callerContext) {
        SpannableStringBuilder spannableStringBuilder;
        String wl;
        MatchScheduleIncrementBean bb;
        try {
            boolean isOverTime; // 是否是加时赛
            boolean isPenaltyShootout; // 是否是点球大战
            // Both lines and their container start cleared and hidden, so an early return or an
            // exception leaves nothing stale from a recycled row.
            if (baseViewHolder != null) {
                baseViewHolder.setText(R.id.tv_round_info, "");
                baseViewHolder.setText(R.id.tv_score_desc, "");
                baseViewHolder.setGone(R.id.tv_round_info, false);
                baseViewHolder.setGone(R.id.tv_score_desc, false);
                baseViewHolder.setVisibleGone(R.id.layout_match_info, false);
            }
            if (matchScheduleListItemBean == null)
                return;
            if (callerContext == null)
                return;
            MatchScheduleTodayPeriodBean mb = matchScheduleListItemBean.period;
            // The increment data is used only when its matchId equals the item's. A null
            // incrementBean throws here, and the catch below returns with the views still reset.
            bb = (matchScheduleListItemBean.matchId == matchScheduleListItemBean.incrementBean.matchId) ?
                    matchScheduleListItemBean.incrementBean : null;
            MatchScheduleTodayPeriodItemScoreBean ot = null, otScore = null, pt = null, cs = null, nt = null;
            int status = matchScheduleListItemBean.statusCode;
            isOverTime = ConstantStatusCode.isOverTime(status, 1);
            isPenaltyShootout = ConstantStatusCode.isPenalties(status);
            // For overtime or penalty statuses, missing period entries are filled in. When mb was
            // non-null, the same object is changed, so the branches below see the filled entries;
            // when it was null, only the item gets the new object and mb stays null.
            if (isOverTime || isPenaltyShootout) {
                // 只替换列表项上的 period，本地的 mb 仍指向原对象
                matchScheduleListItemBean.period = ensurePeriodScores(isPenaltyShootout, mb, matchScheduleListItemBean.hostTeamScore, matchScheduleListItemBean.guestTeamScore);
            }
            spannableStringBuilder = new SpannableStringBuilder();
            // With neither period data nor matching increment data, the builder stays empty and
            // the summary line stays hidden.
            if (mb != null || bb != null) {
                if (mb != null) {
                    cs = mb.Penalties;
                }
                if (mb != null) {
                    nt = mb.Normaltime;
                }
                if (mb != null) {
                    ot = mb.Overtime;
                }
                if (mb != null) {
                    otScore = mb.ot;
                }
                if (mb != null) {
                    pt = mb.pt;
                }
                // A summary needs normal-time scores plus at least one other source; without them,
                // only the neutral-venue prefix can appear.
                boolean hasPeriodScores = nt != null && (bb != null || cs != null || ot != null || otScore != null || pt != null);
                // When otScore is present, the prefix is just the neutral-venue label; otherwise
                // it also carries the arena name followed by a space.
                if (otScore != null && (ot != null || bb == null)) {
                    if (bb != null && bb.isMiddleMatch == 1) {
                        spannableStringBuilder.append("中立场");
                    }
                } else if (bb != null && bb.isMiddleMatch == 1) {
                    spannableStringBuilder.append("中立场/" + bb.ballArenaName + " ");
                }
                if (hasPeriodScores) {
                    // The 90-minute score is written only when there is an extra-time or shootout
                    // entry. Its leading '/' is removed later when it starts the text.
                    if (otScore != null || pt != null) {
                        wl = "/90分钟" + nt.team1 + "-" + nt.team2;
                        spannableStringBuilder.append(wl);
                        if (otScore != null) {
                            int otGuest = otScore.team2;
                            int otHost = otScore.team1;
                            // With no penalty entries, the overtime score is shown in the skin
                            // score colour; otherwise it is formatted plainly through
                            // R.string.overtime_score_format.
                            if (pt == null && cs == null) {
                                wl = ",  加时";
                                spannableStringBuilder.append(wl);
                                String formatScore = String.format("%s-%s", Integer.valueOf(otHost), Integer.valueOf(otGuest));
                                SpannableString span0 = new SpannableString(formatScore);
                                span0.setSpan(new ForegroundColorSpan(SkinResources.getColor(callerContext, R.color.score_text)), 0, formatScore.length(), 33);
                                spannableStringBuilder.append(span0);
                            } else {
                                wl = ",  " + callerContext.getString(R.string.overtime_score_format);
                                Object[] objArr2 = new Object[2];
                                objArr2[0] = Integer.valueOf(otHost);
                                objArr2[1] = Integer.valueOf(otGuest);
                                spannableStringBuilder.append(String.format(wl, objArr2));
                            }
                        }
                        if (pt != null) {
                            spannableStringBuilder.append(", 点球");
                            String formatScore = String.format("%s-%s", pt.team1, pt.team2);
                            SpannableString span0 = new SpannableString(formatScore);
                            span0.setSpan(new ForegroundColorSpan(SkinResources.getColor(callerContext, R.color.score_text)), 0, formatScore.length(), 33);
                            spannableStringBuilder.append(span0);
                        }
                    }
                    // Defaults to the draw suffix; the branches below replace it with a winner
                    // suffix when the totals differ.
                    wl = ", 平局";
                    if (cs != null) {
                        if (pt == null) {
                            spannableStringBuilder.append(", 点球");
                            String formatScore = String.format("%s-%s", cs.team1, cs.team2);
                            SpannableString span0 = new SpannableString(formatScore);
                            span0.setSpan(new ForegroundColorSpan(SkinResources.getColor(callerContext, R.color.score_text)), 0, formatScore.length(), 33);
                            spannableStringBuilder.append(span0);
                        }
                        // The winner is decided on penalties plus overtime. For example, penalties
                        // 4-3 with overtime 0-0 gives 4 > 3 and the host-wins suffix, while 3-3
                        // keeps the draw suffix.
                        if (matchScheduleListItemBean.isFinished() || matchScheduleListItemBean.isOverTime()) {
                            int ap = cs.team1; // 主队点球分数
                            int bp = cs.team2; // 客队点球分数
                            if (ot != null) { // 加上加时赛比分
                                ap += ot.team1;
                                bp += ot.team2;
                            }
                            if (bp != ap) {
                                wl = ap > bp ? ", 主队胜出" : ", 客队胜出";
                            }
                            spannableStringBuilder.append(wl);
                        }
                    } else if (ot != null) {
                        // Without penalties, the winner is decided on normal time plus overtime.
                        // For example, 1-1 plus 1-0 gives 2 > 1 and the host wins.
                        if (matchScheduleListItemBean.isFinished() && (matchScheduleListItemBean.isOverTime() || otScore != null || pt != null)) {
                            boolean hostWins = (nt.team1 + ot.team1) > (nt.team2 + ot.team2);
                            spannableStringBuilder.append((nt.team1 + ot.team1) == (nt.team2 + ot.team2) ? wl : (hostWins ? ", 主队胜出" : ", 客队胜出"));
                        }
                    } else if (matchScheduleListItemBean.isFinished() && (matchScheduleListItemBean.isOverTime() || otScore != null || pt != null)) {
                        // With neither penalties nor an Overtime entry, the normal-time score is
                        // formatted through R.string.normal_time_score_format and compared on its
                        // own.
                        spannableStringBuilder.append(", " + String.format(callerContext.getString(R.string.normal_time_score_format), nt.team1, nt.team2));
                        if (nt.team1 != nt.team2) {
                            wl = nt.team1 > nt.team2 ? ", 主队胜出" : ", 客队胜出";
                        }
                        spannableStringBuilder.append(wl);
                    }
                }
            }
            // wl now holds the trimmed text. It decides, after the trim step, whether the summary
            // line is shown at all.
            wl = spannableStringBuilder.toString().trim();
        } catch (Exception e10) {
            e10.printStackTrace();
            return;
        }
        try {
            // One trailing ',' or '/' is removed before one leading one, so index 0 is still valid
            // for the second delete. For example, "/90分钟1-1" becomes "90分钟1-1".
            if (wl != null && (wl.endsWith(",") || wl.endsWith("/"))) {
                spannableStringBuilder.delete(wl.length() - 1, wl.length());
            }
            if (wl != null && (wl.startsWith(",") || wl.startsWith("/"))) {
                spannableStringBuilder.delete(0, 1);
            }
        } catch (Exception e10) {
            e10.printStackTrace();
        }
        try {
            if (!TextUtils.isEmpty(wl)) {
                baseViewHolder.setGone(R.id.tv_score_desc, true);
                baseViewHolder.setText(R.id.tv_score_desc, spannableStringBuilder);
            } else {
                baseViewHolder.setText(R.id.tv_score_desc, "");
                baseViewHolder.setGone(R.id.tv_score_desc, false);
            }
            // The round line is built only when the increment data matches and boutNum is
            // non-zero.
            if (bb != null && bb.boutNum != 0) {
                String timePlayed;
                StringBuilder desc3 = new StringBuilder();
                desc3.append(bb.roundCountChineseName);
                desc3.append("第");
                // A boutNum of 1 is labelled as the first leg; any other non-zero value is
                // labelled as the second.
                if (bb.boutNum == 1) {
                    desc3.append("一");
                } else {
                    desc3.append("二");
                }
                desc3.append("回合");
                // From the second leg on, the previous leg is appended, for example ",上回合A 1-2 B",
                // using the previous host name, both previous scores and the previous away name.
                if (bb.boutNum > 1) {
                    desc3.append(",上回合");
                    desc3.append(bb.upBoutHostName);
                    desc3.append(" ");
                    desc3.append(bb.upBoutHostTeamGetScore);
                    desc3.append("-");
                    desc3.append(bb.upBoutAwayTeamGetScore);
                    desc3.append(" ");
                    desc3.append(bb.upBoutAwayName);
                }
                timePlayed = desc3.toString().trim();
                try {
                    if (!TextUtils.isEmpty(timePlayed)) {
                        if (timePlayed.endsWith(",") || timePlayed.endsWith("/")) {
                            timePlayed = timePlayed.substring(0, timePlayed.length() - 1);
                        }
                        if (timePlayed.startsWith(",") || timePlayed.startsWith("/")) {
                            timePlayed = timePlayed.substring(1, timePlayed.length());
                        }
                    }
                } catch (Exception e10) {
                    e10.printStackTrace();
                }
                if (!TextUtils.isEmpty(timePlayed)) {
                    baseViewHolder.setGone(R.id.tv_round_info, true);
                    baseViewHolder.setText(R.id.tv_round_info, timePlayed);
                } else {
                    baseViewHolder.setText(R.id.tv_round_info, "");
                    baseViewHolder.setGone(R.id.tv_round_info, false);
                }
            }
            // Visibility is read back from the views themselves, so the container reflects
            // whatever the two lines ended up as, including lines left hidden by the reset.
            boolean dofIvVisible = baseViewHolder.getView(R.id.tv_score_desc) != null && baseViewHolder.getView(R.id.tv_score_desc).getVisibility() == View.VISIBLE ? true : false;
            boolean dotIvVisible = baseViewHolder.getView(R.id.tv_round_info) != null && baseViewHolder.getView(R.id.tv_round_info).getVisibility() == View.VISIBLE ? true : false;
            boolean dofShown = !TextUtils.isEmpty(((TextView) baseViewHolder.getView(R.id.tv_score_desc)).getText()) && dofIvVisible;
            boolean dotShown = !TextUtils.isEmpty(((TextView) baseViewHolder.getView(R.id.tv_round_info)).getText()) && dotIvVisible;
            baseViewHolder.setVisibleGone(R.id.layout_match_info, dofShown || dotShown);
        } catch (Exception e10) {
            e10.printStackTrace();
        }
    }

    /**
     * Clears any highlight on both views, then compares the numbers they show with getDisplayScore
     * for each side and highlights at most one view for three seconds.
     */
    public static void highlightLeadingScore(TextView awayScore, TextView homeScore,
                                             MatchScheduleListItemBean matchBean) {
        if (homeScore == null || awayScore == null || matchBean == null) {
            return;
        }
        awayScore.setBackground(null);
        homeScore.setBackground(null);
        awayScore.setTextColor(SkinResources.getColor(homeScore.getContext(), R.color.score_text));
        homeScore.setTextColor(SkinResources.getColor(homeScore.getContext(), R.color.score_text));
        // Text that does not parse counts as 0, so any positive expected score then triggers the
        // highlight.
        int homeViewDisplayedScore = 0;
        try {
            homeViewDisplayedScore = Integer.parseInt(awayScore.getText().toString());
        } catch (Exception e10) {
            e10.printStackTrace();
        }
        int awayViewDisplayedScore = 0;
        try {
            awayViewDisplayedScore = Integer.parseInt(homeScore.getText().toString());
        } catch (Exception e10) {
            e10.printStackTrace();
        }
        int expectedHomeScore = getDisplayScore(true, matchBean);
        int expectedAwayScore = getDisplayScore(false, matchBean);
        // The number parsed from awayScore is compared with the host-side score, and a lag there
        // highlights awayScore. Otherwise the number from homeScore is compared with the guest
        // side, and a lag there highlights homeScore.
        if (homeViewDisplayedScore < expectedHomeScore) {
            highlightScoreTemporarily(awayScore, matchBean);
        } else if (awayViewDisplayedScore < expectedAwayScore) {
            highlightScoreTemporarily(homeScore, matchBean);
        }
    }
}
