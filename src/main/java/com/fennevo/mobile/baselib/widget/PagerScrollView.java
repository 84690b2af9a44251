/*
 * ScrollView whose touch input can be switched off, including drag scrolling. While touchEnabled
 * is false, dispatchTouchEvent reports every event as handled without passing it on, so the view,
 * its content and the parent's fallback handling all ignore it.
 */
package com.fennevo.mobile.baselib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class PagerScrollView extends ScrollView {

    //view是否可以被点击
    public boolean touchEnabled = true;

    public PagerScrollView(Context context) {
        super(context);
    }

    public PagerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PagerScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isTouchEnabled() {
        return touchEnabled;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return isTouchEnabled() ? super.dispatchTouchEvent(ev) : true;
    }

    public void setTouchEnable(boolean touchEnabled) {
        this.touchEnabled = touchEnabled;
    }

}
