/*
 * Shows the lucky-package home panel: it inflates a fixed layout, fills its texts from
 * AppConfig2.LUCKY_PKG_NAME, and forwards taps on its views to a LuckyPkgViewClickListener as
 * integer codes, with code 8 also carrying a LuckyPkgParams. Tapping the packet area also runs
 * loadStampAndPlay. On the first successful run it decodes the stamp SVGA asset through the shared
 * SVGAParser and caches it in stampDrawable; each run then hands off to playSvgaStamp. Each
 * constructor must run initViews before initClickListeners, because the listeners are attached to
 * the views that initViews looks up. The block-tip text opens a LuckyPkgGuideDialog that is
 * created on the first tap and then reused.
 */
package com.fennevo.mobile.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennevo.mobile.baselib.data.live.data.entity.LuckyPkg;
import com.fennevo.mobile.baselib.data.live.data.entity.LuckyPkgParams;
import com.app.mobile1.AnimDrawable;
import com.app.mobile1.AppConfig2;
import com.app.mobile1.IdRes3;
import com.app.mobile1.LayoutIds;
import com.app.mobile1.Logger3;
import com.app.mobile1.LuckyPkgViewClickListener;
import com.app.mobile1.SvgaCallback;
import com.app.mobile1.SvgaSource;
import com.fennevo.mobile7.svgalib.SVGAImageView;
import com.fennevo.mobile7.svgalib.SVGAParser;

public class LuckyPkgHomeView extends FrameLayout {

    private LuckyPkgViewClickListener onViewClickListener;
    private ImageView rewardIcon;
    private ViewGroup stampContainer;
    private ImageView closeButton;
    private TextView titleText;
    private TextView subtitleText;
    private ViewGroup bottomContainer;
    private TextView hintText;
    private ViewGroup packetContainer;
    private TextView queueText;
    private TextView blockTipText;
    private LuckPkgStampAnimView stampAnimView;
    private SVGAImageView svgaView;
    private SVGAParser svgaParser;
    /**
     * Decoded stamp animation; it stays null until a decode succeeds, and after that
     * loadStampAndPlay replays it without decoding again.
     */
    private AnimDrawable stampDrawable;
    /**
     * Package whose id is sent with code 8; while it is null, a packet tap sends null params
     * instead.
     */
    private LuckyPkg luckyPkg;
    /**
     * Created lazily on the first block-tip tap and kept, so later taps reuse the same dialog.
     */
    private LuckyPkgGuideDialog guideDialog;

    public LuckyPkgHomeView(@NonNull Context context) {
        super(context);
        // initViews runs first because initClickListeners dereferences the view fields that it
        // fills.
        initViews(context);
        initClickListeners();
    }

    public LuckyPkgHomeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
        initClickListeners();
    }

    public LuckyPkgHomeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
        initClickListeners();
    }

    private void initClickListeners() {
        // The code passed to the listener identifies the tapped view: 2 for the reward icon, 1 for
        // the queue text, 0 for the close button. Taps are dropped while no listener is set.
        rewardIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onViewClickListener != null) {
                    onViewClickListener.onViewClick(2);
                }
            }
        });
        queueText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onViewClickListener != null) {
                    onViewClickListener.onViewClick(1);
                }
            }
        });
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onViewClickListener != null) {
                    onViewClickListener.onViewClick(0);
                }
            }
        });

        blockTipText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (guideDialog == null) {
                    guideDialog = new LuckyPkgGuideDialog(getContext());
                }
                // Prevents a second show call while the dialog is already on screen.
                if (guideDialog.isShowing()) return;
                guideDialog.show();
            }
        });

        packetContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onViewClickListener != null) {
                    // With a bound package the listener gets its id, e.g. a package with id 42
                    // yields params with luckyPkgId 42; without one it gets null params.
                    if (luckyPkg != null) {
                        LuckyPkgParams luckyPkgParams = new LuckyPkgParams();
                        luckyPkgParams.setLuckyPkgId(luckyPkg.getId());
                        onViewClickListener.onViewClickWithParams(8, luckyPkgParams);
                    } else {
                        onViewClickListener.onViewClickWithParams(8, null);
                    }
                }

                // Runs whether or not a listener is set, so every packet tap also plays the stamp.
                loadStampAndPlay();
            }
        });
    }

    private void initViews(Context context) {
        // inflate with a non-null parent attaches the layout to this view and returns this view,
        // so root.findViewById and findViewById below search the same tree.
        View root = LayoutInflater.from(context).inflate(LayoutIds.z7, this);
        rewardIcon = root.findViewById(IdRes3.jxk);
        stampContainer = root.findViewById(IdRes3.jx3);
        titleText = root.findViewById(IdRes3.jx6);
        subtitleText = root.findViewById(IdRes3.jxm);
        queueText = root.findViewById(IdRes3.jxf);
        closeButton = root.findViewById(IdRes3.cd);
        bottomContainer = root.findViewById(IdRes3.i);
        packetContainer = root.findViewById(IdRes3.jxp);
        hintText = root.findViewById(IdRes3.jxb);
        blockTipText = root.findViewById(IdRes3.jxt);
        stampAnimView = findViewById(IdRes3.jxo);
        svgaView = findViewById(IdRes3.jxj);
        svgaParser = SVGAParser.Companion.shareParser();

        TextView t1 = root.findViewById(IdRes3.jx5);
        // Labels are built at runtime so they carry the configured package name, e.g. a name X
        // gives 下一个X即将来袭.
        t1.setText("下一个" + AppConfig2.LUCKY_PKG_NAME + "即将来袭");

        titleText.setText("现在还没有" + AppConfig2.LUCKY_PKG_NAME + "\n来做第一个发" + AppConfig2.LUCKY_PKG_NAME + "的壕吧！");
        queueText.setText("查看" + AppConfig2.LUCKY_PKG_NAME + "队列 >>");
        blockTipText.setText("屏蔽领取" + AppConfig2.LUCKY_PKG_NAME + "弹窗?");
    }

    /**
     * Always starts the stamp view's animation first. The SVGA overlay plays only when isAnimating() returns
     * false; otherwise only the stamp view animates.
     */
    private void playSvgaStamp() {
        stampAnimView.playStampAnimation();
        if (svgaView.isAnimating()) return;

        svgaView.setImageDrawable(stampDrawable);
        svgaView.setVisibility(View.VISIBLE);
        svgaView.e();
        svgaView.setCallback(new SvgaCallback() {
            @Override
            public void onStep(int frame, double percentage) {

            }

            @Override
            public void onPause() {

            }

            @Override
            public void onFinished() {
                if (svgaView != null) {
                    // INVISIBLE hides the overlay once it finishes while keeping its layout space.
                    svgaView.setVisibility(View.INVISIBLE);
                }
            }
        });
        // The callback is set before starting, so onFinished is in place for this run.
        svgaView.startAnimation();
    }

    public void setOnViewClickListener(LuckyPkgViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    /**
     * Takes a View visibility constant such as View.GONE; skipped when the tip view is null.
     */
    public void setTipVisibility(int visibility) {
        if (blockTipText != null) {
            blockTipText.setVisibility(visibility);
        }
    }

    /**
     * 加载封印动画并播放
     */
    public void loadStampAndPlay() {
        // Without a parser nothing is decoded or played.
        if (svgaParser == null) return;
        if (stampDrawable == null) {
            try {
                // Playback on the first call happens only in onComplete, after the asynchronous
                // decode has produced the drawable.
                svgaParser.decodeFromAssets("jvp.svga", new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(SvgaSource svgaSource) {
                        // 缓存解析出的封印动画
                        stampDrawable = new AnimDrawable(svgaSource);
                        playSvgaStamp();
                    }

                    @Override
                    public void onError() {
                        // A failed decode leaves stampDrawable null, so the next call tries
                        // decoding again.
                        Logger3.log("rp stamp svg play error");
                    }
                });
            } catch (Exception e) {
                // Exceptions thrown by decodeFromAssets itself are logged and also leave
                // stampDrawable null.
                e.printStackTrace();
                Logger3.log("decode rp stamp svg assets error: " + e.getMessage());
            }
        } else {
            // 播放svg
            playSvgaStamp();
        }
    }

}
