/*
 * Shows a lucky-packet entry with a countdown label, a close button and an icon that can play an
 * SVGA opening animation. The owner feeds the remaining time in milliseconds through setTime. When
 * the whole-second value reaches 3, loadRpSvga decodes the animation once, caches it in
 * svgaDrawable and calls playSvga, which hides the static icon until the animation finishes.
 * Clicks on filterView go to the registered OnViewClickListener, while the close button hides the
 * packet container inside this view. initViews looks the views up and must run before bindClicks
 * attaches listeners to them.
 */
package com.fennevo.mobile.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.mobile1.AnimDrawable;
import com.app.mobile1.IdRes3;
import com.app.mobile1.LayoutIds;
import com.app.mobile1.Logger3;
import com.app.mobile1.StringUtils2;
import com.app.mobile1.SvgaCallback;
import com.app.mobile1.SvgaSource;
import com.app.mobile1.TimeFormatUtil;
import com.fennevo.mobile7.svgalib.SVGAImageView;
import com.fennevo.mobile7.svgalib.SVGAParser;

/**
 * 红包入口按钮，倒计时剩3秒时播放svga开启动画
 */
public class LuckyPkgButton extends RelativeLayout {
    /**
     * Kept so initViews can inflate the layout after the super constructor has run.
     */
    public Context context;
    public OnViewClickListener viewClickListener;
    public TextView timeText;
    public ImageView closeButton;
    public ViewGroup rpContainer;
    public SVGAImageView svgaView;
    /**
     * The decoded animation, cached after the first successful load; while it is null, loadRpSvga
     * decodes the asset.
     */
    public AnimDrawable svgaDrawable;
    public ImageView staticIcon;
    public View filterView;
    public SVGAParser svgaParser;
    /**
     * Set to true once the user taps the close button.
     */
    public boolean closed;

    public LuckyPkgButton(Context context) {
        this(context, null);
    }

    public LuckyPkgButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initViews runs before bindClicks because the listeners are attached to views that initViews
     * looks up; in the reverse order closeButton would still be null.
     */
    public LuckyPkgButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
        bindClicks();
    }

    public View getFilterView() {
        return filterView;
    }

    /**
     * The close button hides only the packet container. A click on filterView is forwarded
     * unchanged, and nothing happens if no listener has been set.
     */
    public final void bindClicks() {
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closed = true;
                rpContainer.setVisibility(View.GONE);
            }
        });

        filterView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewClickListener != null) {
                    viewClickListener.onClick(v);
                }
            }
        });
    }

    public final void initViews() {
        // Inflating with attachToRoot true adds the layout as children of this RelativeLayout, so
        // the findViewById calls below search this view's own tree.
        LayoutInflater.from(context).inflate(LayoutIds.t7, this, true);

        timeText = findViewById(IdRes3.jg4);
        closeButton = findViewById(IdRes3.jgr);
        rpContainer = findViewById(IdRes3.jgi);
        staticIcon = findViewById(IdRes3.jg1);
        filterView = findViewById(IdRes3.view);
        svgaView = findViewById(IdRes3.jgq);
        svgaParser = SVGAParser.Companion.shareParser();
    }

    public final void playSvga() {
        // Swaps the static icon for the animation view and starts playback. The callback is
        // registered before startAnimation so that the finish event restores the static icon.
        svgaView.setImageDrawable(svgaDrawable);
        svgaView.setVisibility(View.VISIBLE);
        staticIcon.setVisibility(GONE);
        svgaView.e();
        svgaView.setCallback(new SvgaCallback() {
            @Override
            public void onStep(int currentFrame, double percentage) {

            }

            @Override
            public void onFinished() {
                // On finishing, the animation view is hidden again and the static icon returns, so
                // each replay starts from the icon state.
                if (svgaView != null) {
                    svgaView.setVisibility(GONE);
                    staticIcon.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPause() {

            }
        });
        svgaView.startAnimation();
    }

    /**
     * 加载svga动画资源
     */
    public void loadRpSvga() {
        // If the shared parser is missing, nothing plays. The first call decodes the asset
        // asynchronously and plays only from onComplete; later calls replay the cached drawable at
        // once. Decode errors, whether thrown or reported, are only logged and leave svgaDrawable
        // null, so the next call tries again.
        if (null == svgaParser) return;

        if (null == svgaDrawable) {
            try {
                svgaParser.decodeFromAssets("jvm.svga", new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(SvgaSource videoItem) {
                        svgaDrawable = new AnimDrawable(videoItem);
                        playSvga();
                    }

                    @Override
                    public void onError() {
                        Logger3.log("rp open svg play error");
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                Logger3.log("decode rp open svg assets error: " + e.getMessage());
            }
        } else {
            playSvga();
        }
    }

    /**
     * view点击监听
     */
    public void setOnViewClickListener(OnViewClickListener viewClickListener) {
        this.viewClickListener = viewClickListener;
    }

    /**
     * 设置红包区域可见性
     */
    public void setRpVisibility(int visibility) {
        rpContainer.setVisibility(visibility);
    }

    /**
     * 设置剩余时间（毫秒）
     */
    public void setTime(long time) {
        // Integer division drops the milliseconds: 3999 ms and 3000 ms both give 3 and trigger the
        // animation, while 2999 gives 2. The label hides once the value reaches 0, for example at
        // 800 ms.
        long second = time / 1000;
        if (second == 3) {
            loadRpSvga();
        }
        timeText.setVisibility(second > 0 ? View.VISIBLE : View.GONE);
        String content = TimeFormatUtil.formatDuration(second);
        timeText.setText(StringUtils2.formatText(content));
    }

    /**
     * view点击监听接口
     */

    public interface OnViewClickListener {
        /**
         * @param v view
         */
        void onClick(View v);
    }
}
