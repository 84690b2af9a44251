/*
 * An image view that can be selected and is cleared whenever a logout event arrives on the event
 * bus. It also enlarges its own touch area once it is attached. It registers its bus observer when
 * attached to a window and removes it when detached, so it only listens while on screen.
 */
package com.fennevo.mobile.kqd2.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.TouchDelegate;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.github.zalsabex.supportappcompat.widget.SkinCompatImageView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.entity.LogoutEvent;

@SuppressLint("AppCompatCustomView")
public class AttentionView extends SkinCompatImageView {
    public AttentionView(Context context) {
        super(context);
    }

    public AttentionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AttentionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The same instance is used to register and to unregister, which is what allows removeObserver
     * to find it.
     */
    public Observer<LogoutEvent> logoutObserver = new Observer<LogoutEvent>() {
        @Override
        public void onChanged(LogoutEvent logoutEvent) {
           onLogout(logoutEvent);
        }
    };

    private void onLogout(LogoutEvent logoutEvent) {
        setSelected(false);
    }

    /**
     * 扩大点击范围
     */
    private void expandTouchArea(ViewGroup parent) {

        // 扩大点击范围
        Rect rect = new Rect();
        getHitRect(rect);
        // Each side grows by half the measured size. Example: a 20x20 view gets a 40x40 touch area
        // centred on it.
        rect.top -= getMeasuredHeight() / 2;
        rect.bottom += getMeasuredHeight() / 2;
        rect.left -= getMeasuredWidth() / 2;
        rect.right += getMeasuredWidth() / 2;

        TouchDelegate touchDelegate = new TouchDelegate(rect, this);
        // A parent holds only one touch delegate, so this replaces any delegate the parent already
        // had.
        parent.setTouchDelegate(touchDelegate);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // observeForever is not tied to a lifecycle, so the matching removeObserver call in
        // onDetachedFromWindow is what ends the subscription.
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).observeForever(logoutObserver);
        final ViewGroup parent = (ViewGroup) this.getParent();  // 父控件
        // The expansion is posted so it runs after layout, when getHitRect and the measured sizes
        // hold real values.
        parent.post(new Runnable() {
            @Override
            public void run() {
                expandTouchArea(parent);
            }
        });
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).removeObserver(logoutObserver);
    }
}
