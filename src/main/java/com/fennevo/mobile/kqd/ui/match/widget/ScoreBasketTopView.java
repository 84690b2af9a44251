/*
 * Header block for a basketball match row with a follow button, live or anchor indicators and a
 * heat value, inflated as a FrameLayout in every constructor. bind runs the league name, the focus
 * button, the live and anchor icons, the match time as month-day plus 24-hour time, then the tips,
 * hot tag and heat value. The anchor step runs after the live icon is chosen, so an anchor can
 * hide the live icon within the same call. Some text and click wiring goes through the
 * BaseViewHolder2, alongside this view's own findViewById lookups.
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
import com.fennevo.mobile.common.widget.ScoreAnchor2View;
import com.fennevo.mobile.common.widget.shinebutton.ShineButton;
import com.app.mobile1.AnimationRes;
import com.app.mobile1.MatchRouter;
import com.app.mobile1.DateUtils2;
import com.app.mobile1.BaseViewHolder2;
import com.app.mobile1.ViewIds4;
import com.app.mobile1.ColorUtils3;
import com.app.mobile1.FeatureCheck;
import com.app.mobile1.LayoutIds6;
import com.app.mobile1.FeatureFlags;
import com.app.mobile1.FeatureRegistry;
import com.app.mobile1.ViewUtils2;
import com.app.mobile1.DrawableIds6;
import com.app.mobile1.TextFormatUtils;
import com.app.mobile1.ColorRes7;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class ScoreBasketTopView extends FrameLayout {
    public float cornerRadius = 0f;

    /**
     * Used by bind for the match time, giving month-day followed by 24-hour hours and minutes.
     */
    public SimpleDateFormat dateTimeFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());

    public SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());

    public ScoreBasketTopView(Context context) {
        super(context);
        initView();
    }

    public ScoreBasketTopView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ScoreBasketTopView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * viewTag is used twice: as the name-selection argument in bindLeagueName and as the
     * focus-button position in bindFocus.
     */
    public void bind(MatchScheduleListItemBean bean, BaseViewHolder2 helper, int viewTag, boolean hideLeague, int fragmentPosition) {
        bindLeagueName(bean, helper, viewTag, hideLeague);

        bindFocus(bean, helper, viewTag);

        bindLiveAndAnchor(bean, helper);
        TextView tv_match_time = findViewById(ViewIds4.tv_match_time);
        helper.setText(ViewIds4.tv_match_time, DateUtils2.format(bean.matchTime, dateTimeFormat));
        bindHotInfo(bean.getHasTips(), bean.getHasHot(), bean.getHotValue());
    }

    public final void initView() {
        LayoutInflater.from(getContext()).inflate(LayoutIds6.view_score_basket_top, this);
        cornerRadius = ViewUtils2.INSTANCE.dipToPx(4.0F);
    }

    public final void bindLiveAndAnchor(MatchScheduleListItemBean bean, BaseViewHolder2 helper) {

        ImageView iv_video = findViewById(ViewIds4.iv_live);
        // The video icon is used only for statuses below 3. The animation icon also needs
        // FeatureCheck.isOptionW(). Both image branches show the icon and the else branch hides
        // it.
        if (bean.isHasVideoLive() && bean.getStatus() < 3) {
            iv_video.setImageResource(DrawableIds6.ic_video_live);
            iv_video.setVisibility(View.VISIBLE);
        } else if (bean.isHasAnimLive() && FeatureCheck.isOptionW()) {
            iv_video.setImageResource(DrawableIds6.ic_anim_live);
            iv_video.setVisibility(View.VISIBLE);
        } else {
            iv_video.setVisibility(View.GONE);
        }

        // When anchors are enabled, an anchor hides iv_live whatever the branch above decided.
        if (FeatureFlags.isAnchorEnabled()) {
            ScoreAnchor2View anchor_view = findViewById(ViewIds4.anchor_view);
            String anchorImg = bean.getAnchorImg();
            // An anchor counts only when getHasAnchor is positive and the image string is
            // non-empty; a positive flag with an empty image hides the anchor view.
            boolean isHasAnchor = bean.getHasAnchor() > 0 && !TextUtils.isEmpty(anchorImg);
            anchor_view.setVisibility(isHasAnchor ? VISIBLE : GONE);

            if (isHasAnchor) {
                anchor_view.setAnchor(anchorImg);
            }

            // hideAnimation(true) is called only for status 2; other statuses make no call here,
            // so the anchor view keeps whatever animation state it already had.
            if (2 == bean.getStatus()) {
                anchor_view.hideAnimation(true);
            }

            View view = helper.getView(ViewIds4.iv_live);
            if (isHasAnchor) {
                view.setVisibility(View.GONE);
            }

            // A new listener is attached on every bind, even when the anchor view is hidden. It
            // captures this bean, so a tap opens tab index 2 of that match with a fixed tab name.
            anchor_view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    MatchRouter.openMatchTabNamed(getContext(), bean.matchId, 2, "\u76f4\u64ad");

                }
            });
        }

    }


    /**
     * A focus value of 1 checks the button and any other value unchecks it. For positions other
     * than 3, the button is shown and its id is registered with the holder's click handling;
     * position 3 takes the else branch.
     */
    public final void bindFocus(MatchScheduleListItemBean item, BaseViewHolder2 helper, int position) {
        ShineButton mShineButton = findViewById(ViewIds4.btn_focus);
        int tm = item.focus;
        mShineButton.setChecked(tm == 1);
        if (position != 3) {
            helper.setVisible(ViewIds4.btn_focus, true);
            helper.addOnClickListener(ViewIds4.btn_focus);
        } else {
            // 类型 3 时隐藏收藏按钮并移除点击事件
            helper.setGone(ViewIds4.btn_focus, false);
            helper.setOnClickListener(ViewIds4.btn_focus, null);
        }
    }

    public final void bindLeagueName(MatchScheduleListItemBean item, BaseViewHolder2 helper, int fragmentPosition, boolean hideLeague) {
        final TextView target = findViewById(ViewIds4.tv_league_name);
        if (hideLeague) {
            ViewUtils2.INSTANCE.setVisible(target, false);
            return;
        }
        ViewUtils2.INSTANCE.setVisible(target, true);
        // pickDisplayName chooses among the three league name fields, using the layout style flag
        // and the fragment position.
        String displayName = TextFormatUtils.pickDisplayName(FeatureRegistry.flags.getLayoutStyle(), item.leagueName, item.tcLeagueName, item.enLeagueName, 0, fragmentPosition);
        helper.setText(ViewIds4.tv_league_name, displayName);
    }

    /**
     * Same logic as the hot row header: tips and hot tag each need their feature flag plus a
     * positive count. Heat values above 9999 become "9.9K" in red with the Lottie animation
     * playing; for example, 12000 shows "9.9K", while 500 shows "500" with the static icon.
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
