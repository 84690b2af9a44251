/*
 * Stops the app bar's running fling whenever a new touch starts, so the next gesture begins from a
 * still app bar. On each ACTION_DOWN seen by onInterceptTouchEvent, it reads the inherited private
 * OverScroller by reflection and aborts it, then passes the event on to the parent behavior.
 */
package com.fennevo.mobile.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import java.lang.reflect.Field;

/**
 * 自定义{@link AppBarLayout.Behavior} 重写
 * {@link CoordinatorLayout.Behavior#onInterceptTouchEvent(CoordinatorLayout, View, MotionEvent)} 方法
 * 每次接收到{@link MotionEvent#ACTION_DOWN} 事件时，都停止Scroller滑动动画
 */
public class AppBarLayoutBehavior extends AppBarLayout.Behavior {
    public AppBarLayoutBehavior() {
    }

    public AppBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 停止Scroller 动画
     * 通过反射获取scroller成员变量
     */
    public void abortScrollerAnimation() {
        // The field is looked up by the name "scroller"; if the lookup fails, the helper returns
        // null and nothing is aborted.
        Object scroller = getPrivateField(this, "scroller");
        if (scroller != null && scroller instanceof OverScroller) {
            ((OverScroller) scroller).abortAnimation();
        }
    }

    /**
     * 获取向上第三级父类中声明的私有成员变量
     */
    public final Object getPrivateField(Object obj, String filedStr) {
        Object value = null;
        try {
            // Always climbs exactly three superclasses from the runtime class, so for a subclass
            // of this behavior a different class would be searched; any failure, including a
            // missing field, is printed and yields null.
            Class<?> c = obj.getClass().getSuperclass().getSuperclass().getSuperclass();
            Field field = c.getDeclaredField(filedStr);
            field.setAccessible(true);
            value = field.get(obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        // Only ACTION_DOWN aborts the fling; all other actions go straight to the parent behavior.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            abortScrollerAnimation();
        }
        return super.onInterceptTouchEvent(parent, child, ev);
    }


}
