/*
 * A right-side lineup event view that differs from FootballEventBaseView in two overrides:
 * getLayoutResId picks its layout, and getIconRes maps an event type to one of eleven event_icon
 * drawables.
 */
package com.fennevo.mobile.kqd.ui.detail.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.app.mobile1.DrawableRes3;
import com.app.mobile1.LayoutRes3;

/**
 * 描述: 阵容展示的右侧事件图标
 */
public class FootballEventLineupRightView2  extends FootballEventBaseView {

    public FootballEventLineupRightView2(Context context) {
        this(context, null);
    }

    public FootballEventLineupRightView2(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FootballEventLineupRightView2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public int getLayoutResId() {
        return LayoutRes3.event_lineup_right_view2;
    }



    /**
     * Event types 1 through 11 each map to the drawable of the same number. For example, type 7
     * gives event_icon_7.
     */
    @Override
    public int getIconRes(int eventType) {
        // Any type outside 1 to 11, including 0 and negatives, falls through the switch and
        // returns 0, the Android value for no resource.
        int iconRes=0;
        switch (eventType) {
            case 1 :
                iconRes=DrawableRes3.event_icon_1;
                break;
            case 2 :
                iconRes=DrawableRes3.event_icon_2;
                break;
            case 3 :
                iconRes=DrawableRes3.event_icon_3;
                break;
            case 4 :
                iconRes=DrawableRes3.event_icon_4;
                break;
            case 5 :
                iconRes=DrawableRes3.event_icon_5;
                break;
            case 6 :
                iconRes=DrawableRes3.event_icon_6;
                break;
            case 7 :
                iconRes=DrawableRes3.event_icon_7;
                break;
            case 8 :
                iconRes=DrawableRes3.event_icon_8;
                break;
            case 9 :
                iconRes=DrawableRes3.event_icon_9;
                break;
            case 10 :
                iconRes=DrawableRes3.event_icon_10;
                break;
            case 11 :
                iconRes=DrawableRes3.event_icon_11;
                break;

        }

        return iconRes;
    }
}
