/*
 * Shows a full placeholder with loading, empty, error and retry states, each a different mix of
 * child layouts. Construction inflates the layout and leaves the view hidden. showLoading,
 * showEmpty, showError and showRetry set optional text and then call setState, which records the
 * state, makes the view visible and toggles the children. Loading also starts an endless rotation
 * of the loading image, which hide cancels. Further setters restyle the empty text, images, retry
 * button and background.
 */
package com.fennevo.mobile.baselib.widget.placeholder;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.zalsabex.supportappcompat.widget.SkinCompatFrameLayout;
import com.app.mobile1.ViewIds3;
import com.app.mobile1.WrappedClickListener;
import com.app.mobile1.LayoutIds5;
import com.app.mobile1.ResourceIds5;

/**
 * 占位图控件，loading、错误、空错等状态
 */
public class PlaceholderView extends SkinCompatFrameLayout {

    /**
     * Instance constants rather than static ones, so they are read through an instance; setState
     * compares against these values.
     */
    public final int STATE_LOADING = 0;
    public final int STATE_EMPTY = 1;
    public final int STATE_ERROR = 2;
    public final int STATE_RETRY = 3;

    /**
     * Last state passed to setState. hide leaves it unchanged, so isErrorState still reports the
     * last shown state after hiding.
     */
    public int state = STATE_LOADING;

    public FrameLayout backgroundView;
    public ObjectAnimator rotateAnimator;
    public ImageView loadingImage;
    public LinearLayout emptyLayout;
    public LinearLayout loadingLayout;
    public TextView emptyText;
    public ImageView emptyImage;
    public LinearLayout retryLayout;
    public TextView retryText;
    public TextView errorText;
    public ImageView errorImage;

    public PlaceholderView(@NonNull Context context) {
        this(context, null);
    }

    public PlaceholderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlaceholderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public final void initViews() {
        // Starts hidden; only setState makes it visible.
        setVisibility(View.GONE);
        LayoutInflater.from(getContext()).inflate(LayoutIds5.view_placeholder, this);
        backgroundView = findViewById(ViewIds3.placeholder_background);
        loadingImage = findViewById(ViewIds3.placeholder_iv_loading);
        retryLayout = findViewById(ViewIds3.placeholder_layout_retry);
        emptyLayout = findViewById(ViewIds3.placeholder_layout_empty);
        loadingLayout = findViewById(ViewIds3.placeholder_layout_loading);
        errorText = findViewById(ViewIds3.placeholder_tv_error);
        retryText = findViewById(ViewIds3.placeholder_tv_retry);
        emptyText = findViewById(ViewIds3.placeholder_tv_empty);
        emptyImage = findViewById(ViewIds3.placeholder_iv_empty);
        errorImage = findViewById(ViewIds3.placeholder_iv_error);
    }

    /**
     * @param gameName 游戏名
     * @return 游戏名称 => icon
     */
    public int getSportIconRes(String gameName) {
        // A switch on a String calls its hashCode, so a null name throws NullPointerException, and
        // any name not listed gets the default icon. Several names share the football icon, and
        // two share the basketball icon.
        int icon;
        switch (gameName) {
            case "足球":
            case "法甲":
            case "意甲":
            case "德甲":
            case "英超":
            case "西甲":
                icon = ResourceIds5.ic_sport_football;
                break;
            case "NBA":
            case "篮球":
                icon = ResourceIds5.ic_sport_basketball;
                break;
            case "电竞":
                icon = ResourceIds5.ic_sport_esports;
                break;
            case "棒球":
                icon = ResourceIds5.ic_sport_baseball;
                break;
            case "网球":
                icon = ResourceIds5.ic_sport_tennis;
                break;
            default:
                icon = ResourceIds5.ic_sport_default;
        }
        return icon;
    }

    public void setEmptyImage(@DrawableRes int resId) {
        if (emptyImage != null) {
            emptyImage.setImageResource(resId);
        }
    }

    public void setErrorImage(@DrawableRes int resId) {
        if (errorImage != null) {
            errorImage.setImageResource(resId);
        }
    }

    public void setEmptyTvTextColor(int color) {
        if (emptyText != null) {
            emptyText.setTextColor(color);
        }
    }

    public void setEmptyTvTextSize(float textSize) {
        if (emptyText != null) {
            // The size is in sp, so it follows the user's font scale.
            emptyText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        }
    }

    public void setEmptyTvMarginTop(int margin) {
        if (emptyText != null) {
            // The cast requires emptyText's parent to be a LinearLayout. The margin is added to
            // the current value, so two calls with 10 leave it 20 above its starting value.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) emptyText.getLayoutParams();
            layoutParams.topMargin += margin;
            emptyText.setLayoutParams(layoutParams);
        }
    }

    public boolean isErrorState() {
        return state == STATE_ERROR;
    }

    public void hide() {
        // clearAnimation stops a view Animation, while the rotation started by showLoading is an
        // ObjectAnimator and is stopped by cancel.
        if (loadingImage != null) {
            loadingImage.clearAnimation();
        }
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
        }
        setVisibility(View.GONE);
    }


    public void setState(int state) {
        this.state = state;
        setVisibility(View.VISIBLE);
        // Loading shows only loadingLayout, and empty shows only emptyLayout. Error shows
        // retryLayout plus retryText, and retry shows emptyLayout plus retryText. Any other value
        // only stores the state and makes the view visible.
        if (state == STATE_LOADING) {
            retryText.setVisibility(View.GONE);
            if (loadingLayout != null) {
                loadingLayout.setVisibility(View.VISIBLE);
            }
            if (emptyLayout != null) {
                emptyLayout.setVisibility(View.GONE);
            }
            if (retryLayout != null) {
                retryLayout.setVisibility(View.GONE);
            }
        } else if (state == STATE_EMPTY) {
            retryText.setVisibility(View.GONE);
            if (loadingLayout != null) {
                loadingLayout.setVisibility(View.GONE);
            }
            if (emptyLayout != null) {
                emptyLayout.setVisibility(View.VISIBLE);
            }
            if (retryLayout != null) {
                retryLayout.setVisibility(View.GONE);
            }
        } else if (state == STATE_ERROR) {
            retryText.setVisibility(View.VISIBLE);
            if (loadingLayout != null) {
                loadingLayout.setVisibility(View.GONE);
            }
            if (emptyLayout != null) {
                emptyLayout.setVisibility(View.GONE);
            }
            if (retryLayout != null) {
                retryLayout.setVisibility(View.VISIBLE);
            }
        } else if (state == STATE_RETRY) {
            retryText.setVisibility(View.VISIBLE);
            if (loadingLayout != null) {
                loadingLayout.setVisibility(View.GONE);
            }
            if (emptyLayout != null) {
                emptyLayout.setVisibility(View.VISIBLE);
            }
            if (retryLayout != null) {
                retryLayout.setVisibility(View.GONE);
            }
        }
    }

    public void showEmpty(String emptyTv) {
        // A null or empty argument keeps the previous empty text.
        if (!TextUtils.isEmpty(emptyTv)) {
            emptyText.setText(emptyTv);
        }
        setState(STATE_EMPTY);
    }

    public void showRetry(String emptyTv, String retryTV) {
        // The texts are replaced only when both are non-empty; otherwise both keep their previous
        // text.
        if (!TextUtils.isEmpty(emptyTv) && !TextUtils.isEmpty(retryTV)) {
            emptyText.setText(emptyTv);
            retryText.setText(retryTV);
        }
        setState(STATE_RETRY);
    }

    public void setRetryTVText(String text) {
        retryText.setText(text);
    }

    public void setRetryTVBg(int res) {
        retryText.setBackgroundResource(res);
    }

    /**
     * 错误时
     */
    public void setPageErrorRetryListener(OnClickListener mRetryListener) {
        OnClickListener listener = new WrappedClickListener(mRetryListener);
        // The listener goes on retryText, which setState shows only in the error and retry states.
        retryText.setOnClickListener(listener);
    }

    public void showError(String errorTv) {
        // A null or empty argument keeps the previous error text.
        if (!TextUtils.isEmpty(errorTv)) {
            errorText.setText(errorTv);
        }
        setState(STATE_ERROR);
    }

    /**
     * 加载中时
     */
    public void showLoading() {
        // 0 equals STATE_LOADING.
        setState(0);
        startRotation(loadingImage);
    }

    public void startRotation(ImageView imageView) {
        if (imageView == null) {
            return;
        }
        // Any running rotation is cancelled first, so repeated showLoading calls leave a single
        // animator running.
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
        }
        // One turn every 1000 ms at constant speed, repeated without end until hide or the next
        // startRotation cancels it.
        rotateAnimator = ObjectAnimator.ofFloat(imageView, "rotation", 0f, 359f).setDuration(1000);
        rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotateAnimator.setInterpolator(new LinearInterpolator());
        rotateAnimator.start();
    }

    /**
     * 背景色
     */
    public void setBgColor(@ColorInt int color) {
        // Colours the inner background view, not this view itself.
        if (backgroundView != null) {
            backgroundView.setBackgroundColor(color);
        }
    }

    public void setBgDraw(Drawable drawable) {
        if (backgroundView != null) {
            backgroundView.setBackground(drawable);
        }
    }

}
