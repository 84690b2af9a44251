/*
 * A lineup player view: the constructor inflates lineup_view and looks up its children, and
 * bindData fills avatar, shirt number, name, market value, rating, first down time and event icons
 * from a MatchLineupItemBean. formatMarketValue turns the raw value into a 万欧 or 亿欧 label and
 * hides small values. showEvents maps each event item's reset type id to a slot. The item last
 * passed to bindData is kept and returned by getMatchLineupItemBean, null included.
 */
package com.fennevo.mobile.kqd.ui.detail.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.fennevo.mobile.baselib.api.data.MatchLineupItemBean;
import com.fennevo.mobile.common.widget.STCircleImageView;
import com.app.mobile1.DrawableRes3;
import com.app.mobile1.IdRes2;
import com.app.mobile1.LayoutRes3;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.List;

/**
 * 描述: 阵容中展示的球员视图
 */
public class FootballLineupView extends LinearLayout {

    public FootballLineupView(Context context) {
        this(context, null);
    }

    public FootballLineupView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FootballLineupView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * 球员头像
     */
    public STCircleImageView ivAvatar;
    /**
     * 球衣号
     */
    public TextView tvNumber;
    /**
     * 球员下场包裹
     */
    public ViewGroup containerDownTime;
    /**
     * 下场图标
     */
    public ImageView ivTimeIcon;
    /**
     * 下场时间
     */
    public TextView tvTime;
    /**
     * 球员事件展示View
     */
    public FootballEventBaseView
            eventSlot1, eventSlot2, eventSlot4,
            eventSlot7, eventSlot6, eventSlot5;
    /**
     * 当前球员下部的名字
     */
    public TextView tvPlayerName;
    /**
     * 球员身价
     */
    public TextView tvMarketValue;
    /**
     * 评分
     */
    public TextView tvRating;
    /**
     * 评分背景
     */
    public LinearLayout layoutRating;

    /**
     * 设置身价
     */
    public final void formatMarketValue(TextView tvMarketValue, String marketValueStr) {
        // Stays 0 when the string is empty, null or unparsable. That ends as the text 0万欧 with the
        // view invisible.
        float marketValue = 0;
        try {
            if (!TextUtils.isEmpty(marketValueStr)) {
                // Dividing by 10000 puts the value in units of 万 (ten thousand), so "35000000"
                // becomes 3500.
                marketValue = Float.parseFloat(marketValueStr) / 10000.0f;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // At 10000 万 or more the label switches to 亿, and the value is divided by 10000 again in
        // the else branch.
        String unit = marketValue >= 10000 ? "亿欧" : "万欧";
        String marketString = "";
        if (marketValue < 10000) {
            String regex = "#.#";
            DecimalFormat df = new DecimalFormat(regex);
            df.setRoundingMode(RoundingMode.HALF_UP);
            regex = String.valueOf(marketValue);
            // A whole number such as 3500.0 is printed as is and loses its .0 below. Otherwise #.#
            // with HALF_UP keeps one decimal, so 1234.5678 gives 1234.6.
            if (!regex.endsWith(".0")) {
                marketString = df.format(marketValue) + unit;
            } else {
                marketString = marketValue + unit;
            }

            // From 3000 万 up the label shows. Below that the view is INVISIBLE, so it still takes
            // its space: 1234.6万欧 is set but not seen.
            if (marketValue >= 3000) {
                tvMarketValue.setVisibility(VISIBLE);
            } else {
                tvMarketValue.setVisibility(INVISIBLE);
            }
        } else {
            tvMarketValue.setVisibility(VISIBLE);
            String regex = "#.#";
            DecimalFormat df = new DecimalFormat(regex);
            df.setRoundingMode(RoundingMode.HALF_UP);
            // "250000000" gives 25000 万, then 2.5 here and the label 2.5亿欧. "1000000000" gives
            // 10亿欧.
            marketValue = marketValue / 10000.0f;
            marketString = df.format(marketValue) + unit;
        }
        // Strips the .0 left by the whole-number path, turning 3500.0万欧 into 3500万欧.
        marketString = marketString.replace(".0", "");
        tvMarketValue.setText(marketString);
    }

    /**
     * Each item is tested against every reset type id and lights the matching slot, always passing
     * 1 as the second bindEvent argument. A null or empty list leaves all slots untouched.
     */
    public final void showEvents(List<MatchLineupItemBean.EventItem> eventItems) {

        // 按事件类型显示对应的事件图标
        if (eventItems != null && eventItems.size() > 0) {
            for (MatchLineupItemBean.EventItem item : eventItems) {
                if (item.getResetTypeId() == 1) {
                    try {
                        eventSlot1.bindEvent(1, 1);
                        eventSlot1.setVisibility(VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (item.getResetTypeId() == 4) {
                    try {
                        eventSlot4.bindEvent(4, 1);
                        eventSlot4.setVisibility(VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (item.getResetTypeId() == 2) {
                    try {
                        eventSlot2.bindEvent(2, 1);
                        eventSlot2.setVisibility(VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Types 2 and 3 share eventSlot2, so whichever comes later in the list makes the
                // last bindEvent call on it.
                if (item.getResetTypeId() == 3) {
                    try {
                        eventSlot2.bindEvent(3, 1);
                        eventSlot2.setVisibility(VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (item.getResetTypeId() == 7) {
                    try {
                        eventSlot7.bindEvent(7, 1);
                        eventSlot7.setVisibility(VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (item.getResetTypeId() == 6) {
                    try {
                        eventSlot6.bindEvent(6, 1);
                        eventSlot6.setVisibility(VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Type 10 shares eventSlot6 with type 6 in the same way.
                if (item.getResetTypeId() == 10) {
                    try {
                        eventSlot6.bindEvent(10, 1);
                        eventSlot6.setVisibility(VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Type 5 is the last one checked. Ids such as 8, 9 and 11 match no branch and show
                // nothing.
                if (item.getResetTypeId() == 5) {
                    try {
                        eventSlot5.bindEvent(5, 1);
                        eventSlot5.setVisibility(VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Field names and layout ids differ for four slots: eventSlot2 uses event_slot_3, eventSlot6
     * uses event_slot_7, eventSlot7 uses event_slot_6 and eventSlot4 uses event_slot_2. Being
     * final, this cannot be overridden, so the constructor's call always runs this body.
     */
    public final void initViews() {
        LayoutInflater.from(getContext()).inflate(LayoutRes3.lineup_view, this);
        ivAvatar = findViewById(IdRes2.iv_avatar);
        tvNumber = findViewById(IdRes2.tv_number);
        containerDownTime = findViewById(IdRes2.container_down_time);
        ivTimeIcon = findViewById(IdRes2.iv_time_icon);
        tvTime = findViewById(IdRes2.tv_time);
        eventSlot1 = findViewById(IdRes2.event_slot_1);
        eventSlot2 = findViewById(IdRes2.event_slot_3);
        eventSlot6 = findViewById(IdRes2.event_slot_7);
        eventSlot7 = findViewById(IdRes2.event_slot_6);
        eventSlot4 = findViewById(IdRes2.event_slot_2);
        tvPlayerName = findViewById(IdRes2.tv_player_name);
        tvMarketValue = findViewById(IdRes2.tv_market_value);
        tvRating = findViewById(IdRes2.tv_rating);
        layoutRating = findViewById(IdRes2.layout_rating);
        eventSlot5 = findViewById(IdRes2.event_slot_5);
    }

    /**
     * Set before the null check in bindData, so it holds whatever was last passed, null included.
     */
    public MatchLineupItemBean lineupItem;

    public void bindData(MatchLineupItemBean lineupItem, boolean selected) {
        this.lineupItem = lineupItem;
        if (null != lineupItem) {
            // Glide shows default_avatar while the picture URL loads.
            Glide.with(getContext()).load(this.lineupItem.getPicUrl()).placeholder(DrawableRes3.default_avatar).into(ivAvatar);
        }else {
            // For a null item only the avatar is reset, and every other view keeps what an earlier
            // bind put there.
            ivAvatar.setImageResource(DrawableRes3.default_avatar);
            return;
        }
        tvNumber.setText(lineupItem.getShirtNumber());
        // A selected player gets white text on number_bg_selected. Otherwise the text is dark on
        // number_bg_normal.
        tvNumber.setTextColor(Color.parseColor(selected ? "#ffffff" : "#20242D"));
        tvNumber.setBackgroundResource(selected ? DrawableRes3.number_bg_selected : DrawableRes3.number_bg_normal);
        String playerName = lineupItem.getPlayerName();
        tvPlayerName.setText(playerName);
        formatMarketValue(tvMarketValue, lineupItem.getMarketValue());

        float rating = 0;
        String ratingStr = lineupItem.getRating();

        try {
            // A null or non-numeric rating throws and is caught, leaving 0, so the rating block is
            // hidden with GONE.
            rating = Float.parseFloat(ratingStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (rating > 0) {
            tvRating.setText(String.valueOf(rating));
            layoutRating.setVisibility(VISIBLE);
            // Bands: 9.2 gets excellent, 8.0 good, 7.5 average, and anything above 0 but under 7
            // (such as 6.4) poor. The text is the float's own string, so "8" shows as 8.0.
            if (rating >= 9) {
                layoutRating.setBackgroundResource(DrawableRes3.rating_bg_excellent);
            } else if (rating >= 8) {
                layoutRating.setBackgroundResource(DrawableRes3.rating_bg_good);
            } else if (rating >= 7) {
                layoutRating.setBackgroundResource(DrawableRes3.rating_bg_average);
            } else {
                layoutRating.setBackgroundResource(DrawableRes3.rating_bg_poor);
            }
        } else {
            tvRating.setText("");
            layoutRating.setVisibility(GONE);
        }
        List<Integer> downTimeList = lineupItem.getDownTimeList();
        if (downTimeList != null && !downTimeList.isEmpty()) {
            int firstTime = downTimeList.get(0);
            // Integer division by 60 turns 4530 into 75, shown as 75'. Only the first entry is
            // used, and the icon here is event_icon_9.
            firstTime = firstTime / 60;
            String timeString = firstTime + "'";
            tvTime.setText(timeString);
            ivTimeIcon.setImageResource(DrawableRes3.event_icon_9);
            containerDownTime.setVisibility(VISIBLE);
        }
        List<MatchLineupItemBean.EventItem> evenList = lineupItem.getEventList();
        showEvents(evenList);

    }

    /**
     * Returns the item from the last bindData call, or null before any call or after a null bind.
     */
    public MatchLineupItemBean getMatchLineupItemBean() {
        return lineupItem;
    }

    public TextView getTvPlayerName() {
        return tvPlayerName;
    }
}
