/*
 * Shows a small placeholder that switches between loading, error and content layouts inflated from
 * one layout file. Every constructor runs initViews, which starts the view hidden on a white
 * background. The show methods then call switchState, which sets which child layout is visible and
 * makes the whole view visible again.
 */
package com.fennevo.mobile.baselib.widget.placeholder;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;

import com.app.mobile1.ViewIds3;
import com.app.mobile1.LayoutIds5;
import com.app.mobile1.DimenUtils;
import com.app.mobile1.ColorIds;
import com.app.mobile1.ColorUtils4;

public class PlaceholderSmallView extends FrameLayout {

    public LinearLayout contentLayout;
    public LinearLayout errorLayout;
    public LinearLayout loadingLayout;
    public TextView retryButton;
    public TextView messageText;
    public TextView titleText;
    public ContentLoadingProgressBar progressBar;

    public PlaceholderSmallView(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public PlaceholderSmallView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public PlaceholderSmallView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public final void initViews(Context context) {
        DimenUtils dimenUtils = DimenUtils.INSTANCE;
        // Hidden before inflation, so the placeholder stays off screen until a show method is
        // called.
        hide();
        this.setBackgroundColor(dimenUtils.getColor(ColorIds.white));

        // Inflated into this view, so the children looked up below exist only after this call.
        LayoutInflater.from(getContext()).inflate(LayoutIds5.view_placeholder_small, this);
        contentLayout = findViewById(ViewIds3.small_layout_content);
        errorLayout = findViewById(ViewIds3.small_layout_error);
        loadingLayout = findViewById(ViewIds3.small_layout_loading);
        retryButton = findViewById(ViewIds3.small_tv_retry);
        messageText = findViewById(ViewIds3.small_tv_message);
        titleText = findViewById(ViewIds3.small_tv_title);
        progressBar = findViewById(ViewIds3.small_progress_bar);
    }

    public void hide() {
        this.setVisibility(View.GONE);
    }

    public void showErrorMessage(String message) {
        // An empty or null message keeps the previous text. The switchState arguments pick the
        // content layout, and messageText is updated either way.
        if (!TextUtils.isEmpty(message)) {
            messageText.setText(message);
        }
        switchState(false, false, true);
    }

    /**
     * 加载中时
     */
    public void showLoading() {
        // If the first switch throws, the progress bar's indeterminate drawable is tinted with the
        // loading colour by multiplication and the switch is tried once more; a second failure is
        // not caught.
        try {
            switchState(true, false, false);
        } catch (Exception e) {
            e.printStackTrace();
            ProgressBar mProgressBar;
            mProgressBar = progressBar;
            Drawable drawable = mProgressBar.getIndeterminateDrawable();
            int colorInt = ColorUtils4.getColor(getContext(), ColorIds.loading_color);
            drawable.setColorFilter(colorInt, PorterDuff.Mode.MULTIPLY);
            switchState(true, false, false);
        }
    }


    /**
     * 错误时
     */
    public void setPageErrorRetryListener(OnClickListener mRetryListener) {
        // Setting a listener also makes the retry button visible.
        retryButton.setVisibility(View.VISIBLE);
        retryButton.setOnClickListener(mRetryListener);
    }

    /**
     * 切换加载、错误、内容三种布局
     */
    public final void switchState(boolean isLoading, boolean isError, boolean isContent) {
        // The flags are checked in the order loading, error, content, so the first true one wins.
        // With all three false no child layout changes, but the view is still made visible.
        if (isLoading) {
            DimenUtils.INSTANCE.show(loadingLayout);
            DimenUtils.INSTANCE.hide(errorLayout);
            DimenUtils.INSTANCE.hide(contentLayout);
        } else {
            if (isError) {
                DimenUtils.INSTANCE.show(errorLayout);
                DimenUtils.INSTANCE.hide(loadingLayout);
                DimenUtils.INSTANCE.hide(contentLayout);
            } else {
                if (isContent) {
                    DimenUtils.INSTANCE.show(contentLayout);
                    DimenUtils.INSTANCE.hide(loadingLayout);
                    DimenUtils.INSTANCE.hide(errorLayout);
                }
            }
        }
        setVisibility(View.VISIBLE);
    }

}
