/*
 * Shows a match summary header. setData takes a MatchInfo and fills the inflated child views with
 * status text, team logos, side labels, names, battle scores, a gold lead for non-CS matches and
 * two horizontal icon lists of achievements. The child views are looked up once in initView, which
 * every constructor runs, so setData can rely on them. refreshAchieveLists copies the match's
 * lists into two lists owned by this view; those lists back adapters that are created on the first
 * refresh and only notified afterwards. Touches are consumed here, and a mostly vertical gesture
 * is reported on lift to the registered ExtHeaderScrollListener as a swipe up or down.
 */
package com.fennevo.mobile.kqd3.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fennevo.mobile.baselib.data.MatchEnum;
import com.fennevo.mobile.common.data.bean.MatchInfo;
import com.fennevo.mobile.kqd3.model.MatchStatus;
import com.fennevo.mobile.kqd3.model.MatchStatusCode;
import com.app.mobile1.IconAdapter;
import com.app.mobile1.LayoutRes2;
import com.app.mobile1.IdRes2;
import com.app.mobile1.MatchAchieveUtils;
import com.app.mobile1.NumberUtils;
import com.app.mobile1.TimeFormatUtil;

import java.util.ArrayList;
import java.util.List;

public class MatchExtHeaderLayout extends RelativeLayout {

    public ImageView hostLogoView;
    public ImageView awayLogoView;
    public TextView statusText;
    public TextView hostNameText;
    public TextView awayNameText;

    public TextView hostScoreText;
    public TextView awayScoreText;
    public TextView hostSideText;
    public TextView awaySideText;

    public TextView hostGoldLeadText;
    public TextView awayGoldLeadText;

    public LinearLayout hostGoldLayout;
    public LinearLayout awayGoldLayout;

    public RecyclerView hostAchieveRecycler;
    public RecyclerView awayAchieveRecycler;

    /**
     * Last match passed to setData, which may be null; getMatchStatusStr and refreshAchieveLists
     * both read it.
     */
    public MatchInfo match;

    public IconAdapter hostAchieveAdapter;
    public IconAdapter awayAchieveAdapter;

    /**
     * Owned lists handed to the adapters; refreshAchieveLists updates them in place, so the
     * adapters keep seeing the same instances.
     */
    public final List<Integer> hostAchieveList = new ArrayList<>();
    public final List<Integer> awayAchieveList = new ArrayList<>();

    /**
     * Touch point recorded on ACTION_DOWN and compared with the lift point in onTouchEvent.
     */
    public final float[] touchDownX = {0};
    public final float[] touchDownY = {0};

    public ExtHeaderScrollListener scrollListener;

    /**
     * Receives vertical swipes from onTouchEvent; it is set through setExtHeaderScrollListener and
     * may stay null.
     */
    public interface ExtHeaderScrollListener {
        void onSwipeDown();

        void onSwipeUp();
    }

    public MatchExtHeaderLayout(Context context) {
        super(context);
        initView();
    }

    public MatchExtHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MatchExtHeaderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final float abs(float value) {
        return value < 0 ? -value : value;
    }

    /**
     * Builds the status line from the match. A running match gets a round label picked from its
     * status code plus whole minutes played, a match not started gets a fixed label, and any other
     * status or a null match gets an empty string. Example: a running match in its second round
     * with getTimePlayed() of 125 gives the second-round label, a space and "2'", since 125 / 60
     * is 2; at 60 or less the minutes are left off.
     */
    private String getMatchStatusStr() {
        if (match == null) return "";

        String str = "";

        if (match.getStatus() == MatchStatus.MATCHING.code) {
            String roundStr = "";
            // Status codes outside the five rounds leave roundStr empty, so neither a label nor
            // the trailing space is added.
            switch (MatchStatusCode.typeOfValue(match.getStatusCode())) {
                case FIRST_ROUND:
                    roundStr = "第一局";
                    break;
                case SECOND_ROUND:
                    roundStr = "第二局";
                    break;
                case THIRD_ROUND:
                    roundStr = "第三局";
                    break;
                case FORTH_ROUND:
                    roundStr = "第四局";
                    break;
                case FIFTH_ROUND:
                    roundStr = "第五局";
                    break;
            }
            if (!TextUtils.isEmpty(roundStr)) {
                str += roundStr + " ";
            }
            if (match.getTimePlayed() > 60) {
                str += String.valueOf(match.getTimePlayed() / 60) + "'";
            }
        } else if (match.getStatus() == MatchStatus.UN_START.code) {
            str = "待开";
        }

        return str;
    }


    /**
     * Inflates the header layout with this view as parent, then caches the child views; every
     * constructor calls it before any setData can run.
     */
    public final void initView() {

        LayoutInflater.from(getContext()).inflate(LayoutRes2.layout_match_ext_header, this);

        hostLogoView = findViewById(IdRes2.iv_host_logo);
        awayLogoView = findViewById(IdRes2.iv_away_logo);

        statusText = findViewById(IdRes2.tv_match_status);
        hostNameText = findViewById(IdRes2.tv_host_name);
        awayNameText = findViewById(IdRes2.tv_away_name);


        hostScoreText = findViewById(IdRes2.tv_host_score);
        awayScoreText = findViewById(IdRes2.tv_away_score);

        hostSideText = findViewById(IdRes2.tv_host_side);
        awaySideText = findViewById(IdRes2.tv_away_side);

        awayGoldLayout = findViewById(IdRes2.ll_away_gold);
        hostGoldLayout = findViewById(IdRes2.ll_host_gold);

        awayGoldLeadText = findViewById(IdRes2.tv_away_gold_lead);
        hostGoldLeadText = findViewById(IdRes2.tv_host_gold_lead);

        hostAchieveRecycler = findViewById(IdRes2.rv_host_achieve);
        awayAchieveRecycler = findViewById(IdRes2.rv_away_achieve);
    }

    /**
     * Requires match to be non-null; setData only calls it after its own null check. A null list
     * from the match keeps the previous contents instead of clearing them.
     */
    public final void refreshAchieveLists() {
        List<Integer> newHostList = match.getHostAchieveList();
        List<Integer> newAwayList = match.getAwayAchieveList();

        if (newHostList != null) {
            hostAchieveList.clear();
            hostAchieveList.addAll(newHostList);
        }
        if (newAwayList != null) {
            awayAchieveList.clear();
            awayAchieveList.addAll(newAwayList);
        }

        // The adapter is built once, with the match type of the first refresh; later calls only
        // notify it, so a later match of another type does not rebuild it.
        if (hostAchieveAdapter == null) {
            hostAchieveAdapter = new IconAdapter(match.getMatchType(), hostAchieveList);
            hostAchieveRecycler.setAdapter(hostAchieveAdapter);
            // The host list lays out in reverse, so its icons fill from the opposite end to the
            // away list's.
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, true);
            hostAchieveRecycler.setLayoutManager(layoutManager);
        } else {
            hostAchieveAdapter.notifyDataSetChanged();
        }

        if (awayAchieveAdapter == null) {
            awayAchieveAdapter = new IconAdapter(match.getMatchType(), awayAchieveList);
            awayAchieveRecycler.setAdapter(awayAchieveAdapter);
            awayAchieveRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        } else {
            awayAchieveAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Returns true for every event, so this view keeps the whole gesture and receives ACTION_UP.
     * On lift, a move whose horizontal distance is at least its vertical distance is ignored;
     * otherwise the direction of Y decides. Example: down at (100, 200) and up at (130, 80) give
     * deltaX 30 and deltaY 120, and 80 is above 200, so onSwipeUp is called.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX[0] = event.getX();
                touchDownY[0] = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                float moveX = event.getX();
                float moveY = event.getY();
                float deltaX = abs(moveX - touchDownX[0]);
                float deltaY = abs(moveY - touchDownY[0]);
                if (deltaX >= deltaY) {
                    break;
                } else if (moveY >= touchDownY[0]) {
                    if (scrollListener != null) {
                        scrollListener.onSwipeDown();
                    }
                } else {
                    if (scrollListener != null) {
                        scrollListener.onSwipeUp();
                    }
                }
                break;
        }
        return true;
    }

    /**
     * A null match is stored and the method returns without touching the views, so they keep the
     * previous match's content.
     */
    public void setData(MatchInfo match) {
        this.match = match;
        if (this.match == null) return;

        statusText.setText(getMatchStatusStr());

        Glide.with(getContext()).load(this.match.getHostLogo()).into(hostLogoView);
        Glide.with(getContext()).load(this.match.getAwayLogo()).into(awayLogoView);

        int matchType = this.match.getMatchType();
        int hostSide = this.match.getHostSide();
        int awaySide = this.match.getAwaySide();

        hostSideText.setText(MatchAchieveUtils.getTeamName(matchType, hostSide));

        int hostBgResId = MatchAchieveUtils.getTeamIconRes(matchType, hostSide, true);
        // The side background is set only for a positive resource id; otherwise the view keeps
        // whatever background it already had.
        if (hostBgResId > 0) {
            hostSideText.setBackgroundResource(hostBgResId);
        }

        awaySideText.setText(MatchAchieveUtils.getTeamName(matchType, awaySide));

        int awayBgResId = MatchAchieveUtils.getTeamIconRes(matchType, awaySide, false);
        if (awayBgResId > 0) {
            awaySideText.setBackgroundResource(awayBgResId);
        }


        hostNameText.setText(String.valueOf(this.match.getHostName()));
        awayNameText.setText(String.valueOf(this.match.getAwayName()));

        // For CS matches the gold layouts are left as they are. Otherwise a positive host lead
        // wins, the away lead shows only when the host lead is not positive, and both layouts hide
        // when neither lead is positive. Example: host 0 and away 1500 show only the away layout,
        // with 1500 formatted.
        if (matchType != MatchEnum.CS.code) {
            int hostGoldLead = this.match.getHostGoldLead();
            int awayGoldLead = this.match.getAwayGoldLead();
            if (hostGoldLead > 0) {
                hostGoldLeadText.setText(TimeFormatUtil.formatNumber(hostGoldLead));
                hostGoldLayout.setVisibility(View.VISIBLE);
                awayGoldLayout.setVisibility(View.INVISIBLE);
            } else if (awayGoldLead > 0) {
                awayGoldLeadText.setText(TimeFormatUtil.formatNumber(Math.abs(awayGoldLead)));
                hostGoldLayout.setVisibility(View.INVISIBLE);
                awayGoldLayout.setVisibility(View.VISIBLE);
            } else {
                hostGoldLayout.setVisibility(View.INVISIBLE);
                awayGoldLayout.setVisibility(View.INVISIBLE);
            }
        }

        hostScoreText.setText(this.match.getHostBattleScore());
        awayScoreText.setText(this.match.getAwayBattleScore());


        // Runs last, after match has already been checked non-null.
        refreshAchieveLists();
    }

    public void setExtHeaderScrollListener(ExtHeaderScrollListener listener) {
        scrollListener = listener;
    }
}
