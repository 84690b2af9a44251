/*
 * Builds a top-row variant that adds a focus button and anchor and live icons to the tips, hot
 * value, league name, date-time and optional half-score line. bind calls its helpers in a fixed
 * order. Each helper looks up its own views in the layout inflated by init and returns nothing,
 * and bindAnchor may stop early once it has chosen a live icon. Compared with ScoreFootTopView,
 * bind writes no status label, shows no clock and gives the league label no coloured background.
 */
package com.fennevo.mobile.kqd.ui.match.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.fennevo.mobile.baselib.data.match.MatchScheduleListItemBean;
import com.fennevo.mobile.baselib.data.response.MatchScheduleTodayStatsResponseItemBean;
import com.fennevo.mobile.common.widget.ScoreAnchor2View;
import com.fennevo.mobile.common.widget.shinebutton.ShineButton;
import com.app.mobile1.AnimationRes;
import com.app.mobile1.MatchRouter;
import com.app.mobile1.DateUtils2;
import com.app.mobile1.ScoreHelper;
import com.app.mobile1.BaseViewHolder2;
import com.app.mobile1.KvStorage;
import com.app.mobile1.ViewIds4;
import com.app.mobile1.ColorUtils3;
import com.app.mobile1.LayoutIds6;
import com.app.mobile1.FeatureFlags;
import com.app.mobile1.ViewUtils2;
import com.app.mobile1.DrawableIds6;
import com.app.mobile1.AppSwitches;
import com.app.mobile1.ColorIds2;
import com.app.mobile1.TextFormatUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Unified top row for football score item (focus + anchor + tips + league).
 */
public class ScoreFootTopView2 extends FrameLayout {
    /**
     * Matches one to four digits with an optional trailing "+", e.g. "45" or "90+".
     */
    public static Pattern scorePattern = Pattern.compile("^\\d{1,4}\\+?$");
    /**
     * Prints at most two decimals with trailing zeros dropped, e.g. 3.10 becomes "3.1".
     */
    public static DecimalFormat decimalFormat = new DecimalFormat("0.##");

    /**
     * Set once by init and not changed by any bind method.
     */
    public float cornerRadius = 0f;

    public ScoreFootTopView2(Context context) {
        super(context);
        // Each constructor runs init, so the layout is inflated before the first bind.
        init();
    }

    public ScoreFootTopView2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ScoreFootTopView2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
        LayoutInflater.from(getContext()).inflate(LayoutIds6.layout_score_foot_top2, this);
        // In the layout editor preview, a fixed 12 replaces the 4 dp conversion.
        cornerRadius = isInEditMode() ? 12f : ViewUtils2.INSTANCE.dipToPx(4f);
    }

    public void bind(MatchScheduleListItemBean item, BaseViewHolder2 holder,
                     int position, int mode, boolean leagueShow, int status) {
        bindFocus(item, position);
        bindAnchor(item, holder);
        bindTipsAndHot(item.getHasTips(), item.getHasHot(), item.getHotValue());
        bindLeague(item, mode, leagueShow, position);

        TextView tvTime = findViewById(ViewIds4.tv_match_time);
        // The time is always shown as "MM-dd HH:mm". The league setting does not change the format
        // here.
        tvTime.setText(DateUtils2.format(item.matchTime, dateTimeFormat));

        if (!AppSwitches.scoreSettings.isShowLeague()) {
            tvTime.setText(DateUtils2.format(item.matchTime, dateTimeFormat));
        }
        TextView tvHalfScore =findViewById(ViewIds4.tv_half_score);
        TextView tvTimeScore =findViewById(ViewIds4.tv_time_score);
        int scoreDisplayOpt = KvStorage.getIntOr("f_score_model", 0);
        // A stored "f_score_model" above 0 shows the half-score line. The time/score line is
        // hidden while the item is waiting.
        if (scoreDisplayOpt > 0) {
            ViewUtils2.INSTANCE.setVisible(tvHalfScore, true);
            if (item.isWaiting()) {
                ViewUtils2.INSTANCE.setVisible(tvTimeScore, false);
            } else {
                ViewUtils2.INSTANCE.setVisible(tvTimeScore, true);
            }
            bindScoreText(item, tvHalfScore, tvTimeScore);
        } else {
            ViewUtils2.INSTANCE.setVisible(tvHalfScore, false);
            ViewUtils2.INSTANCE.setVisible(tvTimeScore, false);
        }


    }

    public final void bindFocus(MatchScheduleListItemBean item, int position) {
        ShineButton shineButton = findViewById(ViewIds4.shine_focus);

        // The button is made visible first so that a recycled view hidden at position 3 is shown
        // again at other positions. It is checked only when item.focus is 1.
        ViewUtils2.INSTANCE.setVisible(shineButton, true);
        if (position == 3) {
            ViewUtils2.INSTANCE.setVisible(shineButton, false);
        }

        shineButton.setChecked(item.focus == 1);
    }

    public final void bindAnchor(final MatchScheduleListItemBean item, BaseViewHolder2 holder) {
        ScoreAnchor2View anchorView = findViewById(ViewIds4.anchor_view);
        ImageView ivLive = findViewById(ViewIds4.iv_live);
        if (FeatureFlags.isAnchorEnabled()) {
            String anUrl = item.getAnchorImg();
            // An anchor counts only when its count is positive and its image URL is non-empty. A
            // positive count with a blank URL hides the anchor view.
            boolean hasAnchor=item.getHasAnchor()>0&& !TextUtils.isEmpty(anUrl);
            anchorView.setVisibility(hasAnchor?VISIBLE:GONE);
            if (hasAnchor) {
                anchorView.setAnchor(anUrl);
            }
            // Status 2 hides the anchor animation. Other statuses leave the animation state as
            // earlier code set it.
            if (2 == item.getStatus()) {
                anchorView.hideAnimation(true);
            }
            // The anchor and the live icon exclude each other in this step, but the checks below
            // can still change the live icon.
            if(hasAnchor){
                ivLive.setVisibility(GONE);
            }else {
                ivLive.setVisibility(VISIBLE);
            }
            anchorView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the match screen's tab named "直播" for this match id, using index 1.
                    MatchRouter.openMatchTabNamed(view.getContext(),item.matchId,1,"直播");
                }
            });
        }
        // Video live needs status below 3. If the league is in the video-live list, the video icon
        // is set and the method returns. Otherwise the code falls through to the final line and
        // the icon is hidden. Example: video live, status 2 and a league not in the list leaves
        // ivLive GONE.
        if (item.isHasVideoLive() && item.getStatus()<3) {
            ivLive.setVisibility(VISIBLE);
            if (FeatureFlags.isVideoLiveLeague(String.valueOf(item.leagueId))) {
                ivLive.setImageResource(DrawableIds6.ic_video_live);
                return;
            }
        } else if (item.isHasAnimLive() && FeatureFlags.isAnimLiveEnabled()) {
            ivLive.setImageResource(DrawableIds6.ic_anim_live);
            return;
        }
        ivLive.setVisibility(GONE);
    }

    /**
     * Each marker is visible only when its feature flag is on and its count is positive.
     */
    public final void bindTipsAndHot(int tipsCount, int hotCount, int hotValue) {
        if (FeatureFlags.isTipsEnabled()) {
            ViewUtils2.INSTANCE.setVisible(findViewById(ViewIds4.iv_tips), tipsCount > 0);
        } else {
            ViewUtils2.INSTANCE.setVisible(findViewById(ViewIds4.iv_tips), false);
        }

        if (FeatureFlags.isHotEnabled()) {
            ViewUtils2.INSTANCE.setVisible(findViewById(ViewIds4.iv_hot_flag), hotCount > 0);
        } else {
            ViewUtils2.INSTANCE.setVisible(findViewById(ViewIds4.iv_hot_flag), false);
        }

        TextView tvHotCount = findViewById(ViewIds4.tv_hot_value);
        ImageView ivHot = findViewById(ViewIds4.iv_hot_icon);
        LottieAnimationView lottieQrd = findViewById(ViewIds4.lottie_hot);

        // Values above 9999 become "9.9K" in red, with the Lottie animation replacing the static
        // icon. For example, 15000 shows "9.9K" and 500 shows "500".
        if (hotValue > 9999) {
            tvHotCount.setText("9.9K");
            tvHotCount.setTextColor(Color.parseColor("#ff4343"));
            ivHot.setVisibility(View.GONE);
            lottieQrd.setVisibility(View.VISIBLE);
            lottieQrd.playAnimation();
        } else {
            tvHotCount.setText(hotValue + "");
            tvHotCount.setVisibility(View.VISIBLE);
            ivHot.setVisibility(View.VISIBLE);
            ColorUtils3.setSkinTextColor(tvHotCount, AnimationRes.skin_text_color_74829B_66FFFFFF, ColorIds2.hot_value_text);
            lottieQrd.setVisibility(View.GONE);
        }
    }

    /**
     * The label is shown only when leagueShow is false and the show-league setting is on. It never
     * gets a custom background here.
     */
    public final void bindLeague(MatchScheduleListItemBean item, int mode, boolean leagueShow, int position) {
        TextView tvLeague = findViewById(ViewIds4.tv_league);
        if (mode != -1) {
            ViewUtils2.INSTANCE.setVisible(tvLeague, false);
        } else {
            ViewUtils2.INSTANCE.setVisible(tvLeague, true);
        }
        if (!leagueShow && AppSwitches.scoreSettings.isShowLeague()) {
            ViewUtils2.INSTANCE.setVisible(tvLeague, true);
            tvLeague.setText(TextFormatUtils.pickDisplayName(AppSwitches.scoreSettings.getLanguage(), item.leagueName, item.tcLeagueName, item.enLeagueName, 0, position));
        } else {
            ViewUtils2.INSTANCE.setVisible(tvLeague, false);
        }
    }

    public final void bindScoreText(MatchScheduleListItemBean item, TextView tvHalfScore, TextView tvTimeScore) {
        final MatchScheduleTodayStatsResponseItemBean penaltyScore = item.penalty;
        int statusCode = item.statusCode;
        int status = item.status;
        // Half score shows for statusCode 2 or 20 and above while status is at least 1. Corner
        // counts prefer penalty over the item's own fields.
        boolean scoreContainCorner = (statusCode == 2 || statusCode >= 20) && status >= 1;
        int hostCorner;
        int guestCorner;
        if (penaltyScore != null) {
            hostCorner = penaltyScore.getHostCorner();
            guestCorner = penaltyScore.getGuestCorner();
        } else {
            hostCorner = item.hostCorner;
            guestCorner = item.guestCorner;
        }
        tvHalfScore.setText(scoreContainCorner ? ("半" + item.hostHalfScore + "-" + item.guestHalfScore) : "");
        // Score model 2 shows "比分" with the team scores, e.g. "比分1-0". Any other model shows the
        // corners, e.g. "角6-2".
        if (AppSwitches.scoreSettings.getScoreModel() == 2) {
            String score = formatNullableInt(ScoreHelper.getTeamScore(true, item)) + "-" + formatNullableInt(ScoreHelper.getTeamScore(false, item));
            String returnScore = "比分" + score;
            tvTimeScore.setText(returnScore);
        } else {
            tvTimeScore.setText("角" + hostCorner + "-" + guestCorner);
        }
    }

    /**
     * Null and -1 both map to an empty string, so an unknown score side prints nothing.
     */
    public final String formatNullableInt(Integer value) {
        return (value == null || value == -1) ? "" : String.valueOf(value);
    }

    /**
     * A per-view formatter in the device's default locale. It is the only time format bind uses in
     * this class.
     */
    public SimpleDateFormat dateTimeFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
}
