/*
 * Overlays a clickable text ad on a video player as a control component. The player hands in its
 * ControlWrapper through attach, which only stores it. The playback, progress, lock and show/hide
 * callbacks are empty, so the ad ignores player state. setAd drives everything: it hides the text
 * for a null or hidden ad; otherwise it places the text at one of nine grid positions, applies
 * content and colors with fallbacks, and wires a click that opens the ad's URL in an external
 * browser or an in-app web page.
 */
package com.fennevo.mobile.main.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.fennevo.mobile.baselib.data.live.data.entity.LiveAd;
import com.fennevo.mobile.baselib.web.WebActivity;
import com.app.mobile1.IdRes3;
import com.app.mobile1.LayoutIds;
import com.app.mobile1.NumberUtils;
import com.app.mobile1.ResourceUtils;

/**
 * 主播广告视图
 */
public class AnchorAdView extends FrameLayout implements IControlComponent {

    public TextView adText;

    public ControlWrapper controlWrapper;

    /**
     * Each constructor does the same work: forces the view visible, inflates the ad layout into
     * this frame and caches the text view that setAd later changes.
     */
    public AnchorAdView(@NonNull Context context) {
        super(context);
        setVisibility(VISIBLE);
        LayoutInflater.from(getContext()).inflate(LayoutIds.m2, this, true);
        adText = findViewById(IdRes3.i0);
    }

    public AnchorAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setVisibility(VISIBLE);
        LayoutInflater.from(getContext()).inflate(LayoutIds.m2, this, true);
        adText = findViewById(IdRes3.i0);
    }

    public AnchorAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(VISIBLE);
        LayoutInflater.from(getContext()).inflate(LayoutIds.m2, this, true);
        adText = findViewById(IdRes3.i0);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Left empty, so the ad does not react to player size changes.
     */
    @Override
    public void adjustView(int width, int height) {

    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        // Only stored; nothing in this class calls back into the player.
        this.controlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void show(Animation anim) {

    }

    public void setAd(LiveAd ad) {
        if(ad == null || ad.isHidden()) {
            adText.setVisibility(GONE);
        } else {
            adText.setVisibility(VISIBLE);
            // The cast assumes the text view's parent is a FrameLayout, whose params carry the
            // gravity set below.
            FrameLayout.LayoutParams params = (LayoutParams) adText.getLayoutParams();
            // -1 is passed as the fallback and matches no case, so it lands on bottom-left; for
            // example "3" gives right and top.
            int gravity = gravityFromPosition(NumberUtils.toInt(ad.getPosition(), -1));
            params.gravity = gravity;
            adText.setLayoutParams(params);
            adText.setText(ad.getContent());
            // White text and a 0x33FFFFFF background are passed as fallback colors; alpha 0x33 is
            // 51 of 255, about 20% opaque white.
            adText.setTextColor(NumberUtils.toColor(ad.getFtColor(), Color.WHITE));
            adText.setBackgroundColor(NumberUtils.toColor(ad.getBgColor(), 0x33FFFFFF));
            final String url = ad.getUrl();
            String browseType = ad.getBrowseType();
            // Only browse type "2" opens an external browser; any other value, including null,
            // opens the in-app web page.
            final boolean forExternal = "2".equals(browseType);
            adText.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty or null URL makes the click do nothing, while the ad stays visible.
                    if(!TextUtils.isEmpty(url)) {
                        if(forExternal) {
                            ResourceUtils.openInBrowser(url);
                        } else {
                            WebActivity.startWebActivityWithBack(getContext(), url, "", true,false, 1);
                        }
                    }
                }
            });
        }
    }

    /**
     * 1 左上     2 上中      3 右上
     * 4 左中     5 中        6 右中
     * 7 左下     8 下中     9 右下
     */
    public final int gravityFromPosition(int position) {
        if(position == 1) {
            return Gravity.LEFT | Gravity.TOP;
        }
        if(position == 2) {
            return Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        }
        if(position == 3) {
            return Gravity.RIGHT | Gravity.TOP;
        }
        if(position == 4) {
            return Gravity.LEFT | Gravity.CENTER_VERTICAL;
        }
        if(position == 5) {
            return Gravity.CENTER;
        }
        if(position == 6) {
            return Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        }
        if(position == 7) {
            return Gravity.LEFT | Gravity.BOTTOM;
        }
        if(position == 8) {
            return Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        }
        if(position == 9) {
            return Gravity.RIGHT | Gravity.BOTTOM;
        }
        // Any value outside 1 to 9, including the -1 fallback, gets the same bottom-left gravity
        // as position 7.
        return Gravity.LEFT | Gravity.BOTTOM;
    }

    @Override
    public void hide(Animation anim) {

    }

    @Override
    public void onPlayStateChanged(int playState) {

    }

    @Override
    public void onPlayerStateChanged(int playerState) {

    }

    @Override
    public void setProgress(int duration, int position) {

    }

    @Override
    public void onLockStateChanged(boolean isLocked) {

    }
}
