/*
 * A floating filter bar with all, host and away buttons and, for football only, half-up and
 * half-down buttons. setSportType rebuilds the whole layout and rebinds every listener for the
 * given sport, so it must run before any other call that touches the buttons. Each click vibrates
 * through ViewTracker, maps the button and sportType to a MatchEnum entry, and passes its
 * description and code to the listener. Only after that does it highlight the button through
 * updateSelected.
 */
package com.fennevo.mobile.kqd.ui.match.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennevo.mobile.baselib.data.MatchEnum;
import com.app.mobile1.ViewIds4;
import com.app.mobile1.SingleClickListener;
import com.app.mobile1.ColorUtils3;
import com.app.mobile1.Logger2;
import com.app.mobile1.ViewTracker;
import com.app.mobile1.LayoutIds6;
import com.app.mobile1.ColorRes7;

public class MatchFloatTab extends FrameLayout {

    public Button allButton;
    public Button hostButton;
    public Button awayButton;
    public Button halfUpButton;
    public Button halfDownButton;
    public OnFloatTabSelectedListener listener;
    /**
     * 1 binds the football entries and 2 the basketball ones. With any other value, the all, host
     * and away clicks return without notifying or reselecting, and the half buttons get no
     * listeners.
     */
    public int sportType;//1-足球 2-篮球
    /**
     * Kept from the constructor; initViews uses it to get the LayoutInflater.
     */
    public Context context;

    /**
     * None of the constructors inflates the layout. Every button field stays null until
     * setSportType calls initViews.
     */
    public MatchFloatTab(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public MatchFloatTab(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public MatchFloatTab(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * Clearing the existing children first lets setSportType rebuild the bar repeatedly without
     * stacking copies of the layout. The bar always restarts with all selected and white text,
     * whatever was selected before.
     */
    public final void initViews() {
        removeAllViews();
        View view = LayoutInflater.from(context).inflate(LayoutIds6.layout_match_float_tab, this, true);
        allButton = view.findViewById(ViewIds4.btn_all);
        allButton.setSelected(true);
        allButton.setTextColor(Color.parseColor("#ffffff"));
        hostButton = view.findViewById(ViewIds4.btn_host);
        awayButton = view.findViewById(ViewIds4.btn_away);
        halfUpButton = view.findViewById(ViewIds4.btn_half_up);
        halfDownButton = view.findViewById(ViewIds4.btn_half_down);

        //篮球没有半场
        if (2 == sportType) {
            halfUpButton.setVisibility(GONE);
            halfDownButton.setVisibility(GONE);
        }

        // Listeners are bound only after sportType is set, because bindClickListeners uses it to
        // decide whether the half buttons get listeners.
        bindClickListeners();
        setOnClickListener(MatchFloatTab::swallowClick);
    }

    public final void bindClickListeners() {
        allButton.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                ViewTracker.INSTANCE.vibrateIfAllowed();
                // Without a listener the click only vibrates. The selection highlight changes only
                // after the listener has been told.
                if (null != listener) {
                    MatchEnum matchEnum;
                    if (1 == sportType) {
                        matchEnum = MatchEnum.MATCH_FOOTBALL_ALL;
                    } else if (2 == sportType) {
                        matchEnum = MatchEnum.MATCH_BASKETBALL_ALL;
                    } else {
                        return;
                    }
                    listener.onTabSelected(matchEnum.desc, matchEnum.code);
                    updateSelected(matchEnum.code);
                }
            }
        });
        hostButton.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                ViewTracker.INSTANCE.vibrateIfAllowed();
                if (null != listener) {

                    MatchEnum matchEnum;
                    if (1 == sportType) {
                        matchEnum = MatchEnum.MATCH_FOOTBALL_HOST;
                    } else if (2 == sportType) {
                        matchEnum = MatchEnum.MATCH_BASKETBALL_HOST;
                    } else {
                        return;
                    }

                    listener.onTabSelected(matchEnum.desc, matchEnum.code);
                    updateSelected(matchEnum.code);
                }
            }
        });
        awayButton.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                ViewTracker.INSTANCE.vibrateIfAllowed();
                if (null != listener) {

                    MatchEnum matchEnum;
                    if (1 == sportType) {
                        matchEnum = MatchEnum.MATCH_FOOTBALL_AWAY;
                    } else if (2 == sportType) {
                        matchEnum = MatchEnum.MATCH_BASKETBALL_AWAY;
                    } else {
                        return;
                    }
                    listener.onTabSelected(matchEnum.desc, matchEnum.code);
                    updateSelected(matchEnum.code);
                }
            }
        });
        // For any sport type other than 1, the half buttons get no listener here. Since initViews
        // just inflated fresh buttons, no earlier listener survives on them either.
        if (1 == sportType) {
            //足球半场
            halfUpButton.setOnClickListener(new SingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    ViewTracker.INSTANCE.vibrateIfAllowed();
                    if (null != listener) {

                        MatchEnum matchEnum = MatchEnum.MATCH_FOOTBALL_HALF_UP;
                        listener.onTabSelected(matchEnum.desc, matchEnum.code);
                        updateSelected(matchEnum.code);
                    }
                }
            });
            //足球半场
            halfDownButton.setOnClickListener(new SingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    ViewTracker.INSTANCE.vibrateIfAllowed();
                    if (null != listener) {

                        MatchEnum matchEnum = MatchEnum.MATCH_FOOTBALL_HALF_DOWN;
                        listener.onTabSelected(matchEnum.desc, matchEnum.code);
                        updateSelected(matchEnum.code);
                    }
                }
            });
        }
    }

    public static void swallowClick(View view) {
        Logger2.log("拦截事件");
    }

    public interface OnFloatTabSelectedListener {
        void onTabSelected(String tabDes, int tabCode);
    }

    public void setOnMatchTabSelectedListener(OnFloatTabSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Each call runs initViews again, replacing the layout and binding listeners for the new type.
     */
    public void setSportType(int sportType) {
        this.sportType = sportType;

        initViews();
    }

    /**
     * Both visibility setters need setSportType to have run first, since the buttons are null
     * before that.
     */
    public void setHalfDownVisible(boolean visible) {
        halfDownButton.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setHalfUpVisible(boolean visible) {
        halfUpButton.setVisibility(visible ? VISIBLE : GONE);
    }

    /*根据tabCode设置是否被选中*/
    public final void updateSelected(int tabCode) {
        // Each button is selected when tabCode matches either its football code or its basketball
        // code, so one method serves both sports. A selected button gets white text and the others
        // get tab_text_normal. For example, the MATCH_BASKETBALL_AWAY code selects only the away
        // button.
        allButton.setSelected(tabCode == MatchEnum.MATCH_FOOTBALL_ALL.code || tabCode == MatchEnum.MATCH_BASKETBALL_ALL.code);

        allButton.setTextColor(tabCode == MatchEnum.MATCH_FOOTBALL_ALL.code || tabCode == MatchEnum.MATCH_BASKETBALL_ALL.code ? Color.parseColor("#ffffff") : ColorUtils3.getColor(getContext(), ColorRes7.tab_text_normal));
        hostButton.setSelected(tabCode == MatchEnum.MATCH_FOOTBALL_HOST.code || tabCode == MatchEnum.MATCH_BASKETBALL_HOST.code);
        hostButton.setTextColor(tabCode == MatchEnum.MATCH_FOOTBALL_HOST.code || tabCode == MatchEnum.MATCH_BASKETBALL_HOST.code ? Color.parseColor("#ffffff") : ColorUtils3.getColor(getContext(), ColorRes7.tab_text_normal));
        awayButton.setSelected(tabCode == MatchEnum.MATCH_FOOTBALL_AWAY.code || tabCode == MatchEnum.MATCH_BASKETBALL_AWAY.code);
        awayButton.setTextColor(tabCode == MatchEnum.MATCH_FOOTBALL_AWAY.code || tabCode == MatchEnum.MATCH_BASKETBALL_AWAY.code ? Color.parseColor("#ffffff") : ColorUtils3.getColor(getContext(), ColorRes7.tab_text_normal));
        // The half buttons are compared against the fixed codes 115 and 116 and are updated only
        // when sportType is 1. For sportType 2 they stay hidden and untouched.
        if (1 == sportType) {
            halfUpButton.setSelected(tabCode == 115);
            halfUpButton.setTextColor(tabCode == 115 ? Color.parseColor("#ffffff") : ColorUtils3.getColor(getContext(), ColorRes7.tab_text_normal));
            halfDownButton.setSelected(tabCode == 116);
            halfDownButton.setTextColor(tabCode == 116 ? Color.parseColor("#ffffff") : ColorUtils3.getColor(getContext(), ColorRes7.tab_text_normal));
        }
    }

    public void setViewState(int tabPosition) {

    }

}
