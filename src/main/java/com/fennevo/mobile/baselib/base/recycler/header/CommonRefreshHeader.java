/*
 * Pull-to-refresh header that inflates its own layout into itself and scales the content view with
 * the pull distance. It also plays a frame animation on its image while the pull is past ten
 * percent. The refreshing flag tracks whether that animation is running: onMoving starts and stops
 * it by threshold, and onFinish always stops it.
 */
package com.fennevo.mobile.baselib.base.recycler.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.app.mobile1.ExtendedListener;
import com.app.mobile1.FrameAnimator;
import com.app.mobile1.ImageLoader;
import com.app.mobile1.LayoutIds5;
import com.app.mobile1.RefreshLayout;
import com.app.mobile1.ViewIds3;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;

@SuppressWarnings("NullableProblems")
public class CommonRefreshHeader extends InternalAbstract implements ExtendedListener {
    public ViewGroup contentView;

    public FrameAnimator arrowAnimator;
    public boolean refreshing;

    public CommonRefreshHeader(Context context) {
        this(context, null);
    }

    public CommonRefreshHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        // Inflates into this view. contentView must exist before onMoving() scales it.
        LayoutInflater.from(getContext()).inflate(LayoutIds5.common_refresh_header, this, true);
        contentView = findViewById(ViewIds3.refresh_content);
        arrowAnimator = ImageLoader.createRefreshHeader(getContext(), (ImageView) findViewById(ViewIds3.refresh_image));
    }

    @Override
    public void onInitialized(@NonNull RefreshLayout kernel, int height, int maxDragHeight) {
        super.onInitialized(kernel, height, maxDragHeight);
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        // Stops the animation before the superclass computes the returned value.
        onRefreshEnd();
        return super.onFinish(layout, success);
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        super.onMoving(isDragging, percent, offset, height, maxDragHeight);
        if (!refreshing) {
            // Starts once per pull, because the flag stops later moves above the threshold from
            // restarting the animation.
            if (percent >= 0.1f) {
                onRefreshStart();
            }
        }
        // Ratio of offset to header height, clamped to 0..1: with height 200, offset 50 gives
        // 0.25, offset 300 gives 1 and a negative offset gives 0.
        float ratio = offset * 1.0F / height;
        float scale = ratio > 1 ?
                1 : ratio;
        if (scale < 0F) {
            scale = 0F;
        }
        contentView.setScaleX(scale);
        contentView.setScaleY(scale);
        // At exactly 0.1 both checks pass, so an animation started above in this same call is
        // stopped again before the call returns.
        if (percent <= 0.1f) {
            if (refreshing) {
                onRefreshEnd();
            }
        }
    }

    public final void onRefreshStart() {
        refreshing = true;
        if (arrowAnimator != null) {
            arrowAnimator.resume(0);
        }
    }

    public final void onRefreshEnd() {
        refreshing = false;
        if (arrowAnimator != null) {
            arrowAnimator.stopAndReset(true);
        }
    }
}
