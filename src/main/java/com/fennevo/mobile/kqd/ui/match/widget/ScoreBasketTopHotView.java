/*
 * Header block for a hot basketball match row, built as a FrameLayout that inflates its own layout
 * and sets a 4dp corner radius in every constructor through initView. bind fills four areas in
 * turn: the league name with a rounded coloured background, the status text split into time and
 * score parts, the kick-off time as HH:mm, and the tips tag, hot tag and heat value. The league
 * background drawables read cornerRadius, so they depend on initView having run first, which the
 * constructors ensure.
 */
package com.fennevo.mobile.kqd.ui.match.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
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
import com.app.mobile1.AnimationRes;
import com.app.mobile1.DateUtils2;
import com.app.mobile1.BaseViewHolder2;
import com.app.mobile1.ViewIds4;
import com.app.mobile1.ResourceUtils;
import com.app.mobile1.ColorUtils3;
import com.app.mobile1.LayoutIds6;
import com.app.mobile1.DrawableBuilder;
import com.app.mobile1.FeatureFlags;
import com.app.mobile1.FeatureRegistry;
import com.app.mobile1.ViewUtils2;
import com.app.mobile1.ColorUtils4;
import com.app.mobile1.TextFormatUtils;
import com.app.mobile1.ColorRes7;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class ScoreBasketTopHotView extends FrameLayout {
    /**
     * Stays 0 until initView converts 4dp to pixels; both league background builders use it for
     * all four corners.
     */
    public float cornerRadius = 0f; // 圆角半径

    public SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());


    public SimpleDateFormat dateTimeFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());

    /**
     * The format bind uses for the match time, giving 24-hour hours and minutes such as 19:30.
     */
    public SimpleDateFormat FORMAT_TIME = new SimpleDateFormat("HH:mm", Locale.getDefault());

    public ScoreBasketTopHotView(Context context) {
        super(context);
        initView();
    }

    public ScoreBasketTopHotView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ScoreBasketTopHotView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * viewTag reaches bindLeagueName through its parameter named fragmentPosition, while this
     * method's own fragmentPosition goes to bindStatus as position.
     */
    public void bind(MatchScheduleListItemBean bean, BaseViewHolder2 helper, int viewTag, boolean hideLeague, int fragmentPosition) {
        bindLeagueName(bean, helper, viewTag, hideLeague);
        bindStatus(bean, fragmentPosition);
        TextView tv_match_time = findViewById(ViewIds4.tv_match_time);
        helper.setText(ViewIds4.tv_match_time, DateUtils2.format(bean.matchTime, FORMAT_TIME));
        bindHotInfo(bean.getHasTips(), bean.getHasHot(), bean.getHotValue());
    }

    public final Drawable createLeagueBackground(MatchScheduleListItemBean data) {
        return new DrawableBuilder().setShape(GradientDrawable.RECTANGLE).setTopLeftRadius(cornerRadius).setBottomLeftRadius(cornerRadius).setTopRightRadius(cornerRadius).setBottomRightRadius(cornerRadius).setSolidColor(parseLeagueColor(data.getLeagueColor())).build();
    }

    /**
     * Empty strings and the two exact grey values map to the fallback #F48D32; anything else is
     * parsed with that same fallback. The comparison is case-sensitive, so "#e0e0e0" is not
     * replaced and is parsed like any other colour.
     */
    public final int parseLeagueColor(String colorString) {
        if (TextUtils.isEmpty(colorString)) {
            return Color.parseColor("#F48D32");
        }
        if (colorString.equals("#E0E0E0") || colorString.equals("#eeeeee")) {
            return Color.parseColor("#F48D32");
        }

        return TextFormatUtils.parseColorOrDefault(colorString, Color.parseColor("#F48D32"));
    }


    public final void initView() {
        LayoutInflater.from(getContext()).inflate(LayoutIds6.view_score_basket_top_hot, this);
        cornerRadius = ViewUtils2.INSTANCE.dipToPx(4.0F);
    }

    public final void applyBackground(View target, Drawable drawable) {
        if (target == null || drawable == null) {
            return;
        }

        target.setBackground(drawable);
    }


    /**
     * Level 1 leagues build the background with parseColorOrDefault and a theme default colour,
     * skipping parseLeagueColor's grey replacement; all other levels go through
     * createLeagueBackground. Any exception while building the drawable is printed and swallowed,
     * so the name text set just before stays in place.
     */
    public final void bindLeagueName(MatchScheduleListItemBean item, BaseViewHolder2 helper, int fragmentPosition, boolean hideLeague) {
        final TextView target = findViewById(ViewIds4.tv_league_name);
        if (hideLeague) {
            ViewUtils2.INSTANCE.setVisible(target, false);
            return;
        }
        ViewUtils2.INSTANCE.setVisible(target, true);
        String displayName = TextFormatUtils.pickDisplayName(FeatureRegistry.flags.getLayoutStyle(), item.leagueName, item.tcLeagueName, item.enLeagueName, 0, fragmentPosition);
        helper.setText(ViewIds4.tv_league_name, displayName);
        try {
            if (item.level == 1) {
                Drawable badge = new DrawableBuilder().setShape(GradientDrawable.RECTANGLE).setTopLeftRadius(cornerRadius).setBottomLeftRadius(cornerRadius).setTopRightRadius(cornerRadius).setBottomRightRadius(cornerRadius).setSolidColor(TextFormatUtils.parseColorOrDefault(item.getLeagueColor(), ColorUtils4.getColor(getContext(), ColorRes7.color_league_default))).build();
                // get() returns the badge itself here, since the local variable still holds a
                // strong reference to it.
                applyBackground(target, new WeakReference<>(badge).get());
            } else {
                // applyBackground ignores null, so a null drawable leaves the current background
                // in place.
                Drawable background = this.createLeagueBackground(item);
                applyBackground(target, background);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 状态文本可能为“时间 比分”，拆开分别显示
    public void bindStatus(MatchScheduleListItemBean data, int position) {
        TextView tv_time = findViewById(ViewIds4.tv_status_time);
        TextView tv_time_score = findViewById(ViewIds4.tv_status_score);
        String scString = ConstantStatusCode.getSCString(data.matchTime, data.status, data.statusCode, (int) data.timePlayed, data.getTimeInjuryAdd(),
                2);
        String[] res = scString.split(" ");
        String time = "";
        String score = "";
        if (res != null && res.length == 2) {
            time = res[0];
            score = " " + res[1];
            tv_time.setText(time);
        } else {
            tv_time.setText(scString);
        }
        tv_time_score.setText(score);
        // Status 2 gets the live colour and other statuses a skin text appearance; position 2 then
        // overrides either one with another appearance, so this order decides the final colour.
        if (data.status == 2) {
            tv_time.setTextColor(ResourceUtils.getColor(ColorRes7.color_status_live));
        } else {
            tv_time.setTextAppearance(AnimationRes.skin_text_color_9ba7bd_66ffffff);
        }
        if (2 == position) {
            tv_time.setTextAppearance(AnimationRes.skin_text_color_74829B_66FFFFFF);
        }
    }

    /**
     * 绑定提示、热门角标与热度值
     */
    public final void bindHotInfo(int hasTips, int hasHot, int hotVal) {
        TextView tips = findViewById(ViewIds4.tv_tips);
        boolean tipsEnabled = FeatureFlags.isTipsEnabled();
        if (tipsEnabled) {
            ViewUtils2.INSTANCE.show(tips);
            ViewUtils2.INSTANCE.setVisible(tips, hasTips > 0);
        } else {
            ViewUtils2.INSTANCE.setVisible(tips, false);
        }
        TextView hot_icon = findViewById(ViewIds4.tv_hot_tag);
        boolean hotIconEnable = FeatureFlags.isHotTagEnabled();
        if (hotIconEnable) {
            ViewUtils2.INSTANCE.setVisible(hot_icon, hasHot > 0);
        } else {
            ViewUtils2.INSTANCE.setVisible(hot_icon, false);
        }

        TextView hot_value = findViewById(ViewIds4.tv_hot_value);
        ImageView hot = findViewById(ViewIds4.iv_hot);
        LottieAnimationView hot_l = findViewById(ViewIds4.lottie_hot);
        // Values above 9999 are capped to the text "9.9K" in red, and the static icon is swapped
        // for the playing Lottie animation. For example, 10000 shows "9.9K", while 9999 shows
        // "9999" with the skin colour and the static icon.
        if (hotVal > 9999) {
            hot_value.setText("9.9K");
            hot_value.setTextColor(Color.parseColor("#ff4343"));
            hot.setVisibility(View.GONE);
            hot_l.setVisibility(View.VISIBLE);
            hot_l.playAnimation();

        } else {
            hot_value.setText(hotVal + "");
            hot_value.setVisibility(View.VISIBLE);
            ColorUtils3.applySkinTextColor(hot_value, AnimationRes.skin_text_color_74829B_66FFFFFF, ColorRes7.color_hot_value);
            hot.setVisibility(View.VISIBLE);
            hot_l.setVisibility(View.GONE);

        }
    }

}
