/*
 * Builds the top row of a football score item from a MatchScheduleListItemBean. bind fills the tip
 * and hot markers, the league label, the kick-off time, an optional half-score line with a corner
 * or score line, and the match status text. Each bind reads outside state: FeatureFlags,
 * AppSwitches.scoreSettings and the stored integer "f_score_model". bind writes the computed
 * status label back onto item.statusLable before showing it. When its status argument is 1, bind
 * also drives a flickering clock from that label. The league badge's rounded-corner radius is
 * fixed once in init.
 */
package com.fennevo.mobile.kqd.ui.match.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.fennevo.mobile.baselib.data.match.ConstantStatusCode;
import com.fennevo.mobile.baselib.data.match.MatchScheduleListItemBean;
import com.fennevo.mobile.baselib.data.response.MatchScheduleTodayStatsResponseItemBean;
import com.fennevo.mobile.baselib.widget.FlickerClock;
import com.app.mobile1.AnimationRes;
import com.app.mobile1.DateUtils2;
import com.app.mobile1.ScoreHelper;
import com.app.mobile1.BaseViewHolder2;
import com.app.mobile1.KvStorage;
import com.app.mobile1.ViewIds4;
import com.app.mobile1.ResourceUtils;
import com.app.mobile1.ColorUtils3;
import com.app.mobile1.LayoutIds6;
import com.app.mobile1.DrawableBuilder;
import com.app.mobile1.FeatureFlags;
import com.app.mobile1.ViewUtils2;
import com.app.mobile1.AppSwitches;
import com.app.mobile1.ColorUtils4;
import com.app.mobile1.TextFormatUtils;
import com.app.mobile1.ColorIds2;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Unified top row for football score item (tips + league + status).
 */
public class ScoreFootTopView extends FrameLayout {
    /**
     * Matches one to four digits with an optional trailing "+". For example, "45" and "90+" match,
     * while "HT" and "12345" do not.
     */
    public static Pattern scorePattern = Pattern.compile("^\\d{1,4}\\+?$");
    /**
     * Prints at most two decimals and drops trailing zeros. For example, 1.50 becomes "1.5" and
     * 2.0 becomes "2".
     */
    public static DecimalFormat decimalFormat = new DecimalFormat("0.##");

    /**
     * Set by init before any bind. It is used for all four corners of the league background.
     */
    public float cornerRadius = 0f;

    public ScoreFootTopView(Context context) {
        super(context);
        // Every constructor calls init, so the child views exist before bind looks them up.
        init();
    }

    public ScoreFootTopView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ScoreFootTopView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
        LayoutInflater.from(getContext()).inflate(LayoutIds6.layout_score_foot_top, this);
        // In the layout editor preview, a fixed 12 is used instead of converting 4 dp through
        // ViewUtils2.
        cornerRadius = isInEditMode() ? 12f : ViewUtils2.INSTANCE.dipToPx(4f);
    }

    /**
     * The status argument is separate from item.status. It only decides whether the flicker clock
     * is updated.
     */
    public void bind(MatchScheduleListItemBean item, BaseViewHolder2 holder,
                     int position, int mode, boolean leagueShow, int status) {
        bindTipsAndHot(item.getHasTips(), item.getHasHot(), item.getHotValue());
        bindLeague(item, mode, leagueShow, position);

        TextView tvTime = findViewById(ViewIds4.tv_match_time);
        // The time starts as "HH:mm". When league names are hidden by the setting, it is replaced
        // with the "MM-dd HH:mm" form.
        tvTime.setText(DateUtils2.format(item.matchTime, timeFormat));

        if (!AppSwitches.scoreSettings.isShowLeague()) {
            tvTime.setText(DateUtils2.format(item.matchTime, dateTimeFormat));
        }
        TextView tvHalfScore = findViewById(ViewIds4.tv_half_score);
        TextView tvTimeScore = findViewById(ViewIds4.tv_time_score);
        int scoreDisplayOpt = KvStorage.getIntOr("f_score_model", 0);
        // Any stored value above 0 turns on the extra score lines. The time/score line is hidden
        // while the item is waiting.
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

        // The label is stored on the item as well as shown, so later code that reads
        // item.statusLable sees the same text.
        item.statusLable = ConstantStatusCode.getSCString(item.matchTime, item.status, item.statusCode, (int) item.timePlayed, item.getTimeInjuryAdd(), 1);
        TextView tvStatus = findViewById(ViewIds4.tv_match_status);
        tvStatus.setText(item.statusLable);
        // Status 2 gets the live colour. Every other status gets the skin text appearance.
        if (item.status == 2) {
            tvStatus.setTextColor(ResourceUtils.getColor(ColorIds2.text_live));
        } else {
            tvStatus.setTextAppearance(AnimationRes.skin_text_color_74829B_66FFFFFF);
        }
        if (1 == status) {
            FlickerClock clockView = findViewById(ViewIds4.flicker_clock);
            // The clock is shown and flickers only while the label passes
            // ScoreHelper.isScoreFormat. Otherwise it is hidden and stops flickering.
            boolean isTiming = ScoreHelper.isScoreFormat(item.statusLable);
            ViewUtils2.INSTANCE.setVisible(clockView, isTiming);
            clockView.setFlickering(isTiming);
        }
    }

    /**
     * Each marker is visible only when its feature flag is on and its count is positive. A
     * disabled flag hides the marker whatever the count.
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

        // Values above 9999 are capped as the text "9.9K" in a fixed red, with the Lottie
        // animation shown instead of the static icon. Example: 12000 shows "9.9K", while 9999
        // shows "9999" with the skin colour and static icon.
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
     * The final visibility depends only on leagueShow and the show-league setting. The label is
     * shown only when leagueShow is false and the setting is on, and the name is picked for the
     * configured language.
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
            // A failure while building or applying the background is printed and swallowed, so the
            // label text stays set.
            try {
                if (item.level == 1) {
                    Drawable background = createLeagueBackground(item);
                    setBackgroundSafely(tvLeague, background);

                } else {
                    setBackgroundSafely(tvLeague, createLeagueBackground(item));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            ViewUtils2.INSTANCE.setVisible(tvLeague, false);
        }
    }

    /**
     * This condition is narrower than the one in ScoreFootHotItemView: statusCode 1 is not
     * included and 41 is not excluded. It still needs status 1 or above. Corner counts prefer
     * penalty over the item fields.
     */
    public final void bindScoreText(MatchScheduleListItemBean item, TextView tvHalfScore, TextView tvTimeScore) {
        final MatchScheduleTodayStatsResponseItemBean penaltyScore = item.penalty;
        int statusCode = item.statusCode;
        int status = item.status;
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
        // Score model 2 shows "比分" with both team scores. For example, host 2 and guest null give
        // "比分2-". Any other model shows the corners, e.g. "角4-1".
        if (AppSwitches.scoreSettings.getScoreModel() == 2) {
            String score = formatNullableInt(ScoreHelper.getTeamScore(true, item)) + "-" + formatNullableInt(ScoreHelper.getTeamScore(false, item));
            String returnScore = "比分" + score;
            tvTimeScore.setText(returnScore);
        } else {
            tvTimeScore.setText("角" + hostCorner + "-" + guestCorner);
        }
    }

    /**
     * Null and -1 both produce an empty string, so a missing score leaves a blank beside the dash.
     */
    public final String formatNullableInt(Integer value) {
        return (value == null || value == -1) ? "" : String.valueOf(value);
    }

    /**
     * A rectangle with all four corners rounded by cornerRadius. It is filled with the league
     * colour string when that parses, otherwise with the default league background colour.
     */
    public final Drawable createLeagueBackground(MatchScheduleListItemBean item) {
        return new DrawableBuilder()
                .setShape(GradientDrawable.RECTANGLE)
                .setTopLeftRadius(cornerRadius)
                .setBottomLeftRadius(cornerRadius)
                .setTopRightRadius(cornerRadius)
                .setBottomRightRadius(cornerRadius)
                .setSolidColor(TextFormatUtils.parseColorOrDefault(item.getLeagueColor(), ColorUtils4.getColor(getContext(), ColorIds2.league_default_bg)))
                .build();
    }

    /**
     * A null view or drawable leaves the current background unchanged.
     */
    public final void setBackgroundSafely(View target, @Nullable Drawable drawable) {
        if (target == null || drawable == null) {
            return;
        }
        target.setBackground(drawable);
    }

    /**
     * These are per-view SimpleDateFormat instances in the device's default locale. They are used
     * only by bind in this class.
     */
    public SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
    public SimpleDateFormat dateTimeFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
}
