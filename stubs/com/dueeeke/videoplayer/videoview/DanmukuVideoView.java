// Stand-in for the DKVideoPlayer fork's danmu player view (com.dueeeke.videoplayer, not served): a
// player with a layer of danmu lines over the picture, a mask layer and a focus view. Each danmu is
// a plain line of text that stays a few seconds; no danmu engine is rebuilt.
package com.dueeeke.videoplayer.videoview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dueeeke.videoplayer.controller.IDanmuController;
import com.tencent.superplayer.SuperPlayerView;

public class DanmukuVideoView extends SuperPlayerView implements IDanmuController {

    private static final long DANMU_DURATION = 6000;

    private final LinearLayout mDanmuContainer;
    private View mMask;
    private int mDanmuMaxLines;
    private String mDefinitionName;

    public DanmukuVideoView(@NonNull Context context) {
        this(context, null);
    }

    public DanmukuVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DanmukuVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDanmuContainer = new LinearLayout(getContext());
        mDanmuContainer.setOrientation(LinearLayout.VERTICAL);
        mPlayerContainer.addView(mDanmuContainer, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
    }

    public void setDanmuContainerMarginTop(int marginTop) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mDanmuContainer.getLayoutParams();
        lp.topMargin = marginTop;
        mDanmuContainer.setLayoutParams(lp);
    }

    public void addDanmu(String content, int color) {
        TextView textView = new TextView(getContext());
        textView.setText(content);
        textView.setTextColor(color);
        textView.setShadowLayer(2f, 1f, 1f, 0xFF000000);
        addDanmuLine(textView);
    }

    /**
     * A bubble is the text on the centre image, between the left and right images.
     */
    public void addBubbleDanma(String content, Bitmap left, Bitmap center, Bitmap right) {
        LinearLayout bubble = new LinearLayout(getContext());
        bubble.setGravity(Gravity.CENTER_VERTICAL);
        ImageView leftView = new ImageView(getContext());
        leftView.setImageBitmap(left);
        bubble.addView(leftView);
        TextView textView = new TextView(getContext());
        textView.setText(content);
        textView.setTextColor(0xFFFFFFFF);
        textView.setBackground(new BitmapDrawable(getResources(), center));
        bubble.addView(textView);
        ImageView rightView = new ImageView(getContext());
        rightView.setImageBitmap(right);
        bubble.addView(rightView);
        addDanmuLine(bubble);
    }

    /**
     * Past the line limit the oldest line goes; each line goes by itself after a few seconds.
     */
    private void addDanmuLine(View line) {
        if (mDanmuMaxLines > 0) {
            while (mDanmuContainer.getChildCount() >= mDanmuMaxLines) {
                mDanmuContainer.removeViewAt(0);
            }
        }
        mDanmuContainer.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        line.postDelayed(() -> mDanmuContainer.removeView(line), DANMU_DURATION);
    }

    public void clearDanmuOnScreen() {
        mDanmuContainer.removeAllViews();
    }

    @Override
    public void showDanmu() {
        mDanmuContainer.setVisibility(VISIBLE);
    }

    @Override
    public void hideDanmu() {
        mDanmuContainer.setVisibility(GONE);
    }

    @Override
    public void setDanmuMaxLines(int maxLines) {
        mDanmuMaxLines = maxLines;
    }

    /**
     * A view laid over the picture and the danmu, under the controller; one at a time.
     */
    public void addMask(View mask) {
        removeMask();
        if (mask == null) return;
        if (mask.getParent() instanceof ViewGroup) ((ViewGroup) mask.getParent()).removeView(mask);
        mMask = mask;
        mPlayerContainer.addView(mask, mPlayerContainer.indexOfChild(mDanmuContainer) + 1,
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    public void removeMask() {
        if (mMask != null) {
            mPlayerContainer.removeView(mMask);
            mMask = null;
        }
    }

    /**
     * The view goes with the picture into and out of full screen.
     */
    public void addFocusView(View focusView) {
        mPlayerContainer.addView(focusView);
    }

    public String getDefinitionName() {
        return mDefinitionName;
    }

    public void setDefinitionName(String definitionName) {
        mDefinitionName = definitionName;
        mObservable.notifyDefinitionChange(definitionName);
    }
}
