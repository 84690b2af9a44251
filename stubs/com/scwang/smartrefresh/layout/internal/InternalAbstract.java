/*
 * Stand-in for SmartRefreshLayout 1.x's InternalAbstract: the base of headers and footers, a
 * RelativeLayout that is its own view, moves by translation and does nothing on each callback
 * until a subclass overrides it.
 */
package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.app.mobile1.RefreshBuilder;
import com.app.mobile1.RefreshComponent;
import com.app.mobile1.RefreshLayout;
import com.app.mobile1.TransformType;

public abstract class InternalAbstract extends RelativeLayout implements RefreshComponent {

    protected InternalAbstract(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @NonNull
    @Override
    public TransformType getSpinnerStyle() {
        return TransformType.Translate;
    }

    @Override
    public void onInitialized(@NonNull RefreshLayout layout, int height, int maxDragHeight) {
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        return 0;
    }

    @Override
    public void onStartAnimator(@NonNull RefreshBuilder refreshBuilder, int height, int maxDragHeight) {
    }

    @Override
    public void onPullingDistance(float percent, int offset, int maxOffset) {
    }

    @Override
    public void onReleased(@NonNull RefreshLayout layout, int footerHeight, int extendHeight) {
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int footerHeight, int extendHeight) {
    }

    @Override
    public void setPrimaryColors(@ColorInt int... colors) {
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }
}
