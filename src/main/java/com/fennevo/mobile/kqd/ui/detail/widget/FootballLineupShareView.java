/*
 * Shows one lineup player for sharing: the constructor inflates lineup_share_view into this
 * LinearLayout and looks up its children, and bindData then fills them from a MatchLineupItemBean.
 * Besides badge, shirt number and name, it shows the first entry of the down-time list in minutes.
 * It also reads a caret-separated events string to show up to five event slots. Slots and the
 * down-time container are only switched on here, never off, so their starting visibility comes
 * from the layout.
 */
package com.fennevo.mobile.kqd.ui.detail.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fennevo.mobile.baselib.api.data.MatchLineupItemBean;
import com.app.mobile1.DrawableRes3;
import com.app.mobile1.IdRes2;
import com.app.mobile1.LayoutRes3;

import java.util.List;

/**
 * 赛事阵容分享视图
 */
public class FootballLineupShareView extends LinearLayout {

    public FootballLineupShareView(Context context) {
        this(context, null);
    }

    public FootballLineupShareView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FootballLineupShareView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // bindData uses the fields that initViews fills, and calling it here ensures that for
        // every constructor.
        initViews();
    }

    /**
     * 球员头像
     */
    public ImageView ivBadge;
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
     * Each slot field is found by the event_slot id of the same number, and that number is also
     * the index read from the events string.
     */
    public FootballEventBaseView
            eventSlot1, eventSlot2, eventSlot3,
            eventSlot7, eventSlot6;

    public TextView tvPlayerName;

    /**
     * Being final, this cannot be overridden, so the constructor's call always runs this body.
     * Inflating with this as root attaches the layout's views directly to this view.
     */
    public final void initViews() {
        LayoutInflater.from(getContext()).inflate(LayoutRes3.lineup_share_view, this);
        ivBadge = findViewById(IdRes2.iv_avatar);
        tvNumber = findViewById(IdRes2.tv_number);
        containerDownTime = findViewById(IdRes2.container_down_time);
        ivTimeIcon = findViewById(IdRes2.iv_time_icon);
        tvTime = findViewById(IdRes2.tv_time);
        eventSlot1 = findViewById(IdRes2.event_slot_1);
        eventSlot3 = findViewById(IdRes2.event_slot_3);
        eventSlot7 = findViewById(IdRes2.event_slot_7);
        eventSlot6 = findViewById(IdRes2.event_slot_6);
        eventSlot2 = findViewById(IdRes2.event_slot_2);
        tvPlayerName = findViewById(IdRes2.tv_player_name);
    }

    public void bindData(MatchLineupItemBean lineupItem, boolean homeTeam) {
        // The badge depends only on the side, not on the player: home gets lineup_badge_home and
        // away gets lineup_badge_away.
        ivBadge.setImageResource(homeTeam ? DrawableRes3.lineup_badge_home : DrawableRes3.lineup_badge_away);
        tvNumber.setText(lineupItem.getShirtNumber());
        String playerName = lineupItem.getPlayerName();
        tvPlayerName.setText(playerName);
        List<Integer> downTimeList = lineupItem.getDownTimeList();
        if (downTimeList != null && !downTimeList.isEmpty()) {
            int firstTime = downTimeList.get(0);
            // Integer division by 60 drops the remainder, so 4530 becomes 75 and the text reads
            // 75'. Entries after the first are ignored.
            firstTime = firstTime / 60;
            String timeString = firstTime + "'";
            tvTime.setText(timeString);
            ivTimeIcon.setImageResource(DrawableRes3.down_time_icon);
            containerDownTime.setVisibility(VISIBLE);

        }

        // 事件字段以^分隔,按下标显示对应的事件
        String events = lineupItem.getEvents();
        // A string with no caret is skipped whole, even if it holds a number.
        if (!TextUtils.isEmpty(events) && events.contains("^")) {

            // The caret is escaped because split takes a regular expression. Split also drops
            // trailing empty parts, so "a^3^^" yields length 2 and only slot 1 is tried. Index 0
            // is never read.
            String[] eventStrings = events.split("\\^");
            int length = eventStrings.length;
            if (length > 1) {
                int eventType = 0;
                try {
                    // Index 1 drives slot 1 and its value is passed as the event type, so "x^4"
                    // binds slot 1 with type 4. A value of 0 or below leaves the slot as it was.
                    eventType = Integer.parseInt(eventStrings[1]);
                    if (eventType > 0) {
                        eventSlot1.bindEvent(1,eventType);
                        eventSlot1.setVisibility(VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (length > 2) {
                int eventType = 0;
                try {
                    eventType = Integer.parseInt(eventStrings[2]);
                    if (eventType > 0) {
                        eventSlot2.bindEvent(2, eventType);
                        eventSlot2.setVisibility(VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (length > 3) {
                int eventType = 0;
                try {
                    eventType = Integer.parseInt(eventStrings[3]);
                    if (eventType > 0) {
                        eventSlot3.bindEvent(3, eventType);
                        eventSlot3.setVisibility(VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }



            // Indexes 4 and 5 are never read. Indexes 6 and 7 follow the same parse-and-show rule
            // as the first three.
            if (length > 6) {
                int eventType = 0;
                try {
                    eventType = Integer.parseInt(eventStrings[6]);
                    if (eventType > 0) {
                        eventSlot6.bindEvent(6, eventType);
                        eventSlot6.setVisibility(VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (length > 7) {
                int eventType = 0;
                try {
                    eventType = Integer.parseInt(eventStrings[7]);
                    if (eventType > 0) {
                        eventSlot7.bindEvent(7, eventType);
                        eventSlot7.setVisibility(VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


}
