/*
 * Holds a three-state sort toggle that shows a matching icon and reports changes. Taps are handled
 * inside the view: from 0 or 2 a tap goes to 1, from 1 it goes to 2, so taps never return to 0.
 * setState updates the icon and tells the listener only for 1 and 2. State 0 resets silently, and
 * any other value is ignored.
 */
package com.fennevo.mobile.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.mobile1.LayoutIds5;
import com.app.mobile1.ResourceIds5;
import com.app.mobile1.ViewIds3;

/**
 * 这是sort
 */
public class MatchLibSortView extends FrameLayout {
    public ImageView icon;

    //有以下几种状态
    //0 无状态
    //1 正序（点击后设置为逆序）
    //2 逆序（点击后设置为正续）
    public int state = 0;

    public OnStateChangedListener listener;

    public MatchLibSortView(@NonNull Context context) {
        super(context);
        init();
    }

    public MatchLibSortView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MatchLibSortView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
        LayoutInflater.from(getContext())
                .inflate(LayoutIds5.view_match_lib_sort, this, true);
        icon = findViewById(ViewIds3.icon);
        // Registers through super because this class overrides setOnClickListener to drop outside
        // listeners; the plain call would drop this one too.
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (state == 0 || state == 2) {
                    setState(1);
                } else if (state == 1) {
                    setState(2);
                }
            }
        });
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        //外部点击监听被忽略，点击由本控件自己处理
    }

    /**
     * The listener fires even when the new state equals the old one, and for calls from code as
     * well as from taps.
     */
    public void setState(int state) {
        if (state == 0) {
            this.state = state;
            icon.setBackgroundResource(ResourceIds5.sort_none);
        } else if (state == 1){
            this.state = state;
            icon.setBackgroundResource(ResourceIds5.sort_asc);
            if (listener == null)
                return;
            listener.onChanged(this.state);
        } else if (state == 2){
            this.state = state;
            icon.setBackgroundResource(ResourceIds5.sort_desc);
            if (listener == null)
                return;
            listener.onChanged(this.state);
        }
    }

    public int getCurrentState() {
        return state;
    }

    public void setStateChangedListener(OnStateChangedListener listener) {
        this.listener = listener;
    }

    public interface OnStateChangedListener {
        public void onChanged(int state);
    }
}
