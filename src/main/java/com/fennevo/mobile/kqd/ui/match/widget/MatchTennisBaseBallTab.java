/*
 * A tab strip that switches a match list between tennis and baseball, with a search icon beside
 * them. Tapping tennis or baseball first redraws the highlight through setViewState and then
 * reports the MatchEnum description and code to the listener. Search only reports and leaves the
 * highlight alone. The selected type is remembered as its description string in currentType, which
 * refresh reapplies. Every constructor inflates the layout, so the views are ready as soon as the
 * object exists.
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
import com.app.mobile1.ViewIds4;
import com.app.mobile1.Refreshable;
import com.app.mobile1.Logger2;
import com.app.mobile1.LayoutIds6;
import com.app.mobile1.DrawableRes2;

public class MatchTennisBaseBallTab extends FrameLayout implements Refreshable {

    public LinearLayout tennisLayout;
    public LinearLayout baseballLayout;
    public TextView tennisText;
    public TextView baseballText;
    public ImageView tennisIcon;
    public ImageView searchIcon;
    public ImageView baseballIcon;
    public OnTennisBaseBallTabSelectedListener listener;
    /**
     * Starts as the tennis description, but nothing is highlighted until refresh or a click
     * applies it.
     */
    public String currentType = MatchEnum.TENNIS_BALL.desc;

    public MatchTennisBaseBallTab(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public MatchTennisBaseBallTab(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public MatchTennisBaseBallTab(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public final void initViews(Context context) {
        LayoutInflater.from(context).inflate(LayoutIds6.layout_match_tennis_baseball_tab, this, true);
        tennisLayout = findViewById(ViewIds4.ll_tennis);
        baseballLayout = findViewById(ViewIds4.ll_baseball);
        tennisText = findViewById(ViewIds4.tv_tennis);
        baseballText = findViewById(ViewIds4.tv_baseball);
        tennisIcon = findViewById(ViewIds4.iv_tennis);
        baseballIcon = findViewById(ViewIds4.iv_baseball);
        searchIcon = findViewById(ViewIds4.iv_search);

        // The labels use the same description strings that setViewState compares against.
        tennisText.setText(MatchEnum.TENNIS_BALL.desc);
        baseballText.setText(MatchEnum.BASE_BALL.desc);

        tennisLayout.setOnClickListener(this::onTennisClicked);
        searchIcon.setOnClickListener(this::onSearchClicked);
        baseballLayout.setOnClickListener(this::onBaseballClicked);
        setOnClickListener(MatchTennisBaseBallTab::swallowClick);
    }

    /**
     * The highlight changes even when no listener is registered.
     */
    private void onTennisClicked(View view) {
        MatchEnum matchEnum = MatchEnum.TENNIS_BALL;

        setViewState(matchEnum.desc);
        if (listener != null) {
            listener.onTabSelected(matchEnum.desc, matchEnum.code);
        }
    }

    /**
     * Search neither updates currentType nor changes the highlight.
     */
    private void onSearchClicked(View view) {
        if (listener != null) {
            MatchEnum matchEnum = MatchEnum.SEARCH;
            listener.onTabSelected(matchEnum.desc, matchEnum.code);
        }
    }


    private void onBaseballClicked(View view) {
        MatchEnum matchEnum = MatchEnum.BASE_BALL;
        setViewState(matchEnum.desc);
        if (listener != null) {
            listener.onTabSelected(matchEnum.desc, matchEnum.code);
        }
    }

    public static void swallowClick(View view) {
        Logger2.log("拦截事件");
    }

    public interface OnTennisBaseBallTabSelectedListener {
        void onTabSelected(String tabDes, int tabCode);
    }

    public void setOnMatchTabSelectedListener(OnTennisBaseBallTabSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void refresh() {
        setViewState(currentType);
    }

    /**
     * Compares by description string. After everything is reset to its normal look, only the
     * tennis or baseball description selects a tab; the search description or any other string
     * leaves both unselected. A null type throws at equals.
     */
    private void setViewState(String type) {
        currentType = type;

        tennisLayout.setBackground(null);
        baseballLayout.setBackground(null);
        tennisText.setVisibility(GONE);
        baseballText.setVisibility(GONE);
        tennisIcon.setImageResource(DrawableRes2.ic_tennis_normal);
        baseballIcon.setImageResource(DrawableRes2.ic_baseball_normal);
        searchIcon.setImageResource(DrawableRes2.ic_search);

        if (type.equals(MatchEnum.TENNIS_BALL.desc)) {
            tennisLayout.setBackgroundResource(DrawableRes2.bg_tab_selected);
            tennisIcon.setImageResource(DrawableRes2.ic_tennis_selected);
            tennisText.setVisibility(VISIBLE);
        } else if (type.equals(MatchEnum.BASE_BALL.desc)) {
            baseballLayout.setBackgroundResource(DrawableRes2.bg_tab_selected);
            baseballIcon.setImageResource(DrawableRes2.ic_baseball_selected);
            baseballText.setVisibility(VISIBLE);
        } else if (type.equals(MatchEnum.SEARCH.desc)) {
        }
    }
}
