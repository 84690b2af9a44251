package com.dueeeke.videocontroller.component.news;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dueeeke.videocontroller.component.PrepareView;

/**
 * 资讯视频的准备播放界面：封面由外部加载；简洁模式或未接播放器时，点击交给外部
 */
public class NewsPrepareView extends PrepareView {

    private String mThumbUrl;
    private OnLoadThumbCallback mOnLoadThumbCallback;
    private OnClickPlayListener mOnClickPlayListener;
    private View.OnClickListener mOnSimpleModeClickListener;

    public NewsPrepareView(@NonNull Context context) {
        this(context, null);
    }

    public NewsPrepareView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewsPrepareView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setThumbURL(String thumbUrl) {
        mThumbUrl = thumbUrl;
        loadThumb();
    }

    public void setOnLoadThumbCallback(OnLoadThumbCallback callback) {
        mOnLoadThumbCallback = callback;
        loadThumb();
    }

    /**
     * The cover loads once both the url and the callback are there, whichever comes last.
     */
    private void loadThumb() {
        if (mOnLoadThumbCallback != null && !TextUtils.isEmpty(mThumbUrl)) {
            mOnLoadThumbCallback.onLoadThumb(mThumb, mThumbUrl);
        }
    }

    public void setOnClickPlayListener(OnClickPlayListener listener) {
        mOnClickPlayListener = listener;
    }

    public void setOnSimpleModeClickListener(View.OnClickListener listener) {
        mOnSimpleModeClickListener = listener;
    }

    @Override
    protected void onClickStart(View v) {
        if (mOnClickPlayListener != null) {
            mOnClickPlayListener.onClickPlay(mThumb, mThumbUrl);
        }
        if ((mControlWrapper == null || NewsSimpleModeView.isSimplePortrait(mControlWrapper)) && mOnSimpleModeClickListener != null) {
            mOnSimpleModeClickListener.onClick(v);
        } else {
            super.onClickStart(v);
        }
    }

    public interface OnLoadThumbCallback {
        void onLoadThumb(ImageView thumb, String thumbUrl);
    }

    public interface OnClickPlayListener {
        void onClickPlay(ImageView thumb, String thumbUrl);
    }
}
