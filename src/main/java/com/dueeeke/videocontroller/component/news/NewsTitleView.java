package com.dueeeke.videocontroller.component.news;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dueeeke.videocontroller.component.TitleView;
import com.dueeeke.videoplayer.util.PlayerUtils;
import com.fennevo.mobile.R;

/**
 * 资讯视频标题栏：控制条显示时出现（竖屏简洁模式除外），带投屏按钮；竖屏时返回键可选
 */
public class NewsTitleView extends TitleView {

    protected final ImageView mShareScreen;
    /**
     * True shows the back button in portrait too; it then calls the back listener.
     */
    protected boolean mPortraitHintBack;
    private View.OnClickListener mOnBackListener;

    public NewsTitleView(@NonNull Context context) {
        this(context, null);
    }

    public NewsTitleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewsTitleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mShareScreen = findViewById(R.id.share_screen);
        updateBack();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_news_title_view;
    }

    public ImageView getShareSreenView() {
        return mShareScreen;
    }

    public void setPortratHintBack(boolean portraitHintBack) {
        mPortraitHintBack = portraitHintBack;
        updateBack();
    }

    public void setOnBackListener(View.OnClickListener listener) {
        mOnBackListener = listener;
    }

    protected void updateBack() {
        boolean fullScreen = mControlWrapper != null && mControlWrapper.isFullScreen();
        mBack.setVisibility(fullScreen || mPortraitHintBack ? VISIBLE : GONE);
    }

    /**
     * In full screen back leaves full screen; in portrait it goes to the back listener.
     */
    @Override
    protected void onBackClick(View v) {
        if (mControlWrapper != null && mControlWrapper.isFullScreen()) {
            mControlWrapper.toggleFullScreen(PlayerUtils.scanForActivity(getContext()));
        } else if (mOnBackListener != null) {
            mOnBackListener.onClick(v);
        }
    }

    @Override
    protected boolean isShownWithControls() {
        return mControlWrapper != null && !NewsSimpleModeView.isSimplePortrait(mControlWrapper);
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        super.onPlayerStateChanged(playerState);
        updateBack();
    }
}
