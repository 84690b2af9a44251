/*
 * A tab strip for the football or basketball match list, with all, hot and result entries plus a
 * search icon. Clicks on all, hot and search pass a ClickDebounce check and then go to the
 * registered listener as a MatchEnum description and code, chosen by sportType. setViewState only
 * redraws the highlight and never notifies the listener, so the host has to call it after handling
 * a selection. The child views exist only once initViews has run, either from the three-argument
 * constructor or from setSportType.
 */
package com.fennevo.mobile.kqd.ui.match.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennevo.mobile.baselib.data.MatchEnum;
import com.app.mobile1.BaseChecker;
import com.app.mobile1.ClickDebounce;
import com.app.mobile1.KvStorage;
import com.app.mobile1.DimenIds;
import com.app.mobile1.ViewIds4;
import com.app.mobile1.AppConfig3;
import com.app.mobile1.Refreshable;
import com.app.mobile1.Logger2;
import com.app.mobile1.LayoutIds6;
import com.app.mobile1.StringConstants;
import com.app.mobile1.DrawableRes2;

public class MatchBasketFootBallTab extends FrameLayout implements Refreshable {

    public TextView allText;
    public TextView hotText;
    public LinearLayout allLayout;
    public LinearLayout hotLayout;
    public LinearLayout resultLayout;
    public TextView resultText;
    public ImageView allIcon;
    public ImageView searchIcon;
    public ImageView hotIcon;

    public OnBasketFootBallTabSelectedListener listener;

    /**
     * Selects which MatchEnum entries clicks map to: 1 gives the football entries, 2 the
     * basketball ones. Any other value, including the default 0, makes the all and hot clicks do
     * nothing.
     */
    public int sportType;//1-足球 2-篮球

    /**
     * The one- and two-argument constructors do not inflate the layout, so the view fields stay
     * null until setSportType runs, and setViewState must not be called before that.
     */
    public MatchBasketFootBallTab(@NonNull Context context) {
        super(context);
    }

    public MatchBasketFootBallTab(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MatchBasketFootBallTab(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Inflates the layout into this view with attach set to true and caches its children. A second
     * call would attach another copy, which is why setSportType calls this only while allLayout is
     * still null.
     */
    public final void initViews(Context context) {
        LayoutInflater.from(context).inflate(LayoutIds6.layout_match_basket_football_tab, this, true);
        allLayout = findViewById(ViewIds4.ll_all);
        hotLayout = findViewById(ViewIds4.ll_hot);
        resultLayout = findViewById(ViewIds4.ll_result);
        allText = findViewById(ViewIds4.tv_all);
        hotText = findViewById(ViewIds4.tv_hot);
        resultText = findViewById(ViewIds4.tv_result);
        resultText.setText(StringConstants.secondaryKey);
        allIcon = findViewById(ViewIds4.iv_all);
        hotIcon = findViewById(ViewIds4.iv_hot);
        searchIcon = findViewById(ViewIds4.iv_search);
        LinearLayout containerLayout = findViewById(ViewIds4.ll_tab_container);


        allLayout.setOnClickListener(this::onAllClicked);
        searchIcon.setOnClickListener(this::onSearchClicked);
        hotLayout.setOnClickListener(this::onHotClicked);
        // Giving the root its own click listener makes it clickable, so taps that land between the
        // child tabs are consumed here instead of reaching views underneath.
        setOnClickListener(MatchBasketFootBallTab::swallowClick);
    }

    /**
     * Reads riskFlag with a default of true. The result is therefore false when the key was never
     * stored, and true only when riskFlag is stored as false.
     */
    public boolean getJc() {
        return !KvStorage.getBooleanOr("riskFlag", true);
    }

    /**
     * Maps sportType to the all-football or all-basketball entry after the debounce check. With no
     * listener or an unknown sport type nothing is sent; in every case the tab highlight is left
     * unchanged here.
     */
    private void onAllClicked(View view) {
        if (ClickDebounce.isFastDoubleClick()) {
            return;
        }
        if (listener != null) {
            MatchEnum matchEnum;
            if (1 == sportType) {
                matchEnum = MatchEnum.ALL_FOOTBALL;
            } else if (2 == sportType) {
                matchEnum = MatchEnum.ALL_BASKETBALL;
            } else {
                return;
            }
            listener.onTabSelected(matchEnum.desc, matchEnum.code);
        }
    }

    /**
     * Search sends the same MatchEnum.SEARCH entry whatever sportType is.
     */
    private void onSearchClicked(View view) {
        if (ClickDebounce.isFastDoubleClick()) {
            return;
        }
        if (listener != null) {
            MatchEnum matchEnum = MatchEnum.SEARCH;

            listener.onTabSelected(matchEnum.desc, matchEnum.code);
        }
    }


    /**
     * Follows the same flow as onAllClicked, using the hot entries.
     */
    private void onHotClicked(View view) {
        if (ClickDebounce.isFastDoubleClick()) {
            return;
        }
        if (listener != null) {
            MatchEnum matchEnum;
            if (1 == sportType) {
                matchEnum = MatchEnum.HOT_FOOTBALL;
            } else if (2 == sportType) {
                matchEnum = MatchEnum.HOT_BASKETBALL;
            } else {
                return;
            }

            listener.onTabSelected(matchEnum.desc, matchEnum.code);
        }
    }

    public static void swallowClick(View view) {
        Logger2.log("拦截事件");
    }

    public interface OnBasketFootBallTabSelectedListener {
        void onTabSelected(String tabDes, int tabCode);
    }

    public void setOnMatchTabSelectedListener(OnBasketFootBallTabSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Stores the type and inflates the layout if it is not inflated yet, so the type must be set
     * before any click can map to a sport.
     */
    public void setSportType(int sportType) {
        this.sportType = sportType;
        if (allLayout == null) {
            initViews(getContext());
        }
    }

    /**
     * Highlights one tab: 1 for all, 2 for hot, 3 for result. The football result flag is read
     * when sportType is 1, and the basketball flag for every other value. BaseChecker decides
     * whether that flag counts as enabled.
     */
    public void setViewState(int tabPosition) {
        boolean jc = false;
        if (sportType == 1) {
            jc = BaseChecker.isEnabled(AppConfig3.getFootballResultFlag());
        } else {
            jc = BaseChecker.isEnabled(AppConfig3.getBasketballResultFlag());
        }

        // With results disabled, a request for position 3 falls back to all. For example,
        // sportType 2 with the basketball flag off and tabPosition 3 highlights the all tab. A
        // position outside 1 to 3 leaves every tab unselected.
        if (!jc && tabPosition == 3) {
            tabPosition = 1;
        }

        // Every tab is reset to its unselected look first, so at most one branch below decides the
        // final state.
        allLayout.setSelected(false);
        hotLayout.setSelected(false);
        resultLayout.setSelected(false);
        allText.setVisibility(GONE);
        hotText.setVisibility(GONE);
        resultText.setVisibility(GONE);
        allIcon.setImageResource(DrawableRes2.ic_all_normal);
        hotIcon.setImageResource(DrawableRes2.ic_hot_normal);
        searchIcon.setImageResource(DrawableRes2.ic_search_normal);

        // These params objects are edited in place. Only the result branch writes leftMargin, so
        // the margins it sets remain when position 1 or 2 is shown later.
        LinearLayout.MarginLayoutParams allLayoutParams = (LinearLayout.MarginLayoutParams) allLayout.getLayoutParams();
        LinearLayout.MarginLayoutParams hotLayoutParams = (LinearLayout.MarginLayoutParams) hotLayout.getLayoutParams();
        LinearLayout.MarginLayoutParams resultLayoutParams = (LinearLayout.MarginLayoutParams) resultLayout.getLayoutParams();

        //tabPosition 1-全部 2-热门 3-赛果
        if (tabPosition == 1) {
            allLayout.setSelected(true);
            allIcon.setImageResource(DrawableRes2.ic_all_selected);
            allText.setVisibility(VISIBLE);
        } else if (tabPosition == 2) {
            hotLayout.setSelected(true);
            hotIcon.setImageResource(DrawableRes2.ic_hot_selected);
            hotText.setVisibility(VISIBLE);
        } else if (tabPosition == 3) {
            // The result tab uses the search icon for its selected image; resultLayout has no icon
            // of its own here.
            resultLayout.setSelected(true);
            searchIcon.setImageResource(DrawableRes2.ic_search_selected);
            resultText.setVisibility(VISIBLE);
            allLayoutParams.leftMargin = (int) getResources().getDimension(DimenIds.dp_11);
            hotLayoutParams.leftMargin = (int) getResources().getDimension(DimenIds.dp_8);
        }
    }

    @Override
    public void refresh() {

    }
}
