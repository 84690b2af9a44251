/*
 * RelativeLayout whose touch input can be switched off. While touchEnabled is false,
 * dispatchTouchEvent reports every event as handled without passing it on. Neither this layout nor
 * its children see the event, and the parent does not treat it as unhandled.
 */
package com.fennevo.mobile.baselib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class PagerRelativeLayout extends RelativeLayout {

    //view是否可以被点击
    public boolean touchEnabled = true;

    public PagerRelativeLayout(Context context) {
        super(context);
    }

    public PagerRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PagerRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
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
