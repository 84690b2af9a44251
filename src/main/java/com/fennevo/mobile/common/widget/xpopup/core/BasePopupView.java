package com.fennevo.mobile.common.widget.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.mobile1.PopupConstants;
import com.app.mobile1.PopupInfo;

/**
 * 弹窗基类：show 时铺满 Activity 窗口，内容由子类 createContentView 创建一次、initContentView 初始化，
 * 之后依次调用 initPopupContent 和 onCreate。点击内容以外的区域按 popupInfo 关闭。
 */
public abstract class BasePopupView extends FrameLayout {

    public PopupInfo popupInfo = new PopupInfo();
    private View contentView;

    public BasePopupView(Context context) {
        super(context);
        setOnClickListener(v -> {
            if (Boolean.TRUE.equals(popupInfo.isDismissOnTouchOutside)) {
                dismiss();
            }
        });
    }

    public abstract View createContentView(LayoutInflater inflater, ViewGroup parent);

    public void initContentView(View content) {
    }

    public void initPopupContent() {
    }

    public void onCreate() {
    }

    /**
     * 内容的最大宽度，0 为不限
     */
    public int getMaxWidth() {
        return popupInfo.maxWidth;
    }

    /**
     * 内容在弹窗中的位置，默认居中
     */
    public LayoutParams getContentLayoutParams() {
        int width = getMaxWidth() > 0 ? getMaxWidth() : ViewGroup.LayoutParams.WRAP_CONTENT;
        return new LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }

    /**
     * 背景遮罩的颜色；遮罩开关由 PopupBuilder.hasShadowBg 写入
     */
    public int getShadowColor() {
        return Boolean.TRUE.equals(popupInfo.hasShadowBg) ? PopupConstants.getShadowColor() : Color.TRANSPARENT;
    }

    public BasePopupView show() {
        Activity activity = findActivity(getContext());
        if (activity == null || isShow()) {
            return this;
        }
        if (contentView == null) {
            contentView = createContentView(LayoutInflater.from(getContext()), this);
            contentView.setClickable(true);
            addView(contentView, getContentLayoutParams());
            initContentView(contentView);
            initPopupContent();
            onCreate();
        }
        setBackgroundColor(getShadowColor());
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (popupInfo.listener != null) {
            popupInfo.listener.onShow();
        }
        return this;
    }

    public void dismiss() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
            if (popupInfo.listener != null) {
                popupInfo.listener.onDismiss();
            }
        }
    }

    public boolean isShow() {
        return getParent() != null;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
