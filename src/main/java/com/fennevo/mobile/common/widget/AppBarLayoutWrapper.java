/*
 * Extends AppBarLayout with a listener type that turns raw vertical offsets into three states:
 * expanded, collapsed or in between. The listener remembers its last state and calls
 * onStateChanged only when a new offset maps to a different one. setAppBarStateChangeListener
 * stores the listener and registers it like any other offset listener.
 */
package com.fennevo.mobile.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.appbar.AppBarLayout;

public class AppBarLayoutWrapper extends AppBarLayout {

    public AppBarStateChangeListener stateListener;

    public AppBarLayoutWrapper(Context context) {
        super(context);
    }

    public AppBarLayoutWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Passes straight through to AppBarLayout.
     */
    @Override
    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
        super.addOnOffsetChangedListener(listener);
    }

    public abstract static class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

        public enum AppBarState {
            EXPANDED,   //展开状态
            COLLAPSED,  //折叠状态
            IDLE        //中间状态
        }

        /**
         * Starts at IDLE, so a first offset in between fires nothing, while a first offset at 0 or
         * at the full range fires once.
         */
        public AppBarState currentState = AppBarState.IDLE;

        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            AppBarState state;
            if (verticalOffset == 0) {
                state = AppBarState.EXPANDED;
                if(currentState != state){
                    onStateChanged(appBarLayout, state);
                }
            } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                state = AppBarState.COLLAPSED;
                if (currentState != state){
                    onStateChanged(appBarLayout, state);
                }
            } else{
                state = AppBarState.IDLE;
                if (currentState != state){
                    onStateChanged(appBarLayout, state);
                }
            }
            currentState = state;
        }

        public abstract void onStateChanged(AppBarLayout appBarLayout, AppBarState state);

    }


    /**
     * Each call registers one more listener without removing the earlier one, so the field holds
     * only the latest while every registered listener keeps receiving offsets.
     */
    public void setAppBarStateChangeListener(AppBarStateChangeListener listener) {
        stateListener = listener;
        super.addOnOffsetChangedListener(listener);
    }

}
