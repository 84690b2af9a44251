/*
 * Drives the gift overlays of a live room: mount arrival cards, stacked combo cards, big-gift
 * effects (scrolling marquee, banner, lucky card, full-screen SVGA), speaker marquees and reward
 * marquees. init must run first; it adds four containers to the given root layout and binds five
 * polling Runnables, and every enqueue method returns early until then. Each enqueue appends to
 * its own queue and, when that queue was empty, posts its task on its Handler. The task shows the
 * head and then either reschedules itself (mount, combo) or waits for a DoneCallback that drops
 * the head and posts the next poll (big gift, speaker, reward). Big-gift effects for one gift run
 * in parallel and share bigAnimCount, so that queue advances only after the last of them ends.
 */
package com.app.mobile1;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;

import com.app.mobile1.LoginNavigator.TextLabels;
import com.fennevo.mobile.R.dimen;
import com.fennevo.mobile.R.id;
import com.fennevo.mobile.R.layout;
import com.fennevo.mobile.R.mipmap;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.data.Gift;
import com.fennevo.mobile.baselib.data.UserInfo;
import com.fennevo.mobile.launcher.entity.LiveParams;
import com.fennevo.mobile7.svgalib.SVGAImageView;
import com.fennevo.mobile7.svgalib.SVGAParser;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class GiftBannerManager {
    /**
     * Root layout passed to init; the four containers below are added to it as children.
     */
    public RelativeLayout rootLayout;
    public FrameLayout marqueeLayer;
    public LinearLayout mountContainer;
    public FrameLayout bigGiftContainer;
    public LinearLayout comboContainer;
    /**
     * Single reusable views for the big marquee, big banner, speaker marquee, reward marquee and
     * lucky card; each show call removes its view, rebinds it and re-adds it on top, and
     * setAlphaState and release act on whichever exist.
     */
    public View bigMarqueeView;
    public View bigBannerView;
    public View speakerView;
    public View rewardView;
    public View luckyView;
    /**
     * Full-screen SVGA view, created on first use by showSvgaGift and reused for later gifts.
     */
    public SVGAImageView svgaView;
    /**
     * Tag set on own-user mount and combo cards; eviction in showMountItem and showComboItem keeps
     * cards carrying it.
     */
    public final String topTag = "TAG_TOP";
    /**
     * bigBannerTopMargin comes from init. bigAnimCount is the number of big effects still running
     * for the head of bigGiftQueue, and it returns to 0 only through QueueAdvancer.
     */
    public int bigBannerTopMargin, bigAnimCount = 0;
    public boolean initialized = false;
    /**
     * FIFO queues, one per overlay kind, each drained by its own Runnable on its own Handler;
     * bigGiftQueue is capped at ten by enqueueBigGift.
     */
    public List<Gift> mountQueue = new ArrayList<>(),
            bigGiftQueue = new ArrayList<>(15),
            comboQueue = new ArrayList<>(),
            speakerQueue = new ArrayList<>(), rewardQueue = new ArrayList<>();
    /**
     * new Handler() binds to the looper of the constructing thread, and every task posted here
     * touches views, so the manager has to be constructed on the main thread.
     */
    public Handler mountHandler = new Handler(), bigGiftHandler = new Handler(), comboHandler = new Handler(), speakerHandler = new Handler(), rewardHandler = new Handler();
    public Runnable mountTask, bigGiftTask, comboTask, speakerTask, rewardTask;
    /**
     * Own-user streak state: time and gift id of the previous own combo send, the number of
     * repeats in the current streak, and an id shared by its hits.
     */
    public long lastSelfSendTime = 0;
    public String lastSelfGiftId = null;
    public int comboCount = 0;
    public String comboId;
    public SVGAParser svgaParser;
    /**
     * visible mirrors setAlphaState. comboPolling turns false only when pollNormalQueue finds the
     * combo queue empty, which tells enqueueComboGift to restart the task.
     */
    public boolean visible = true, comboPolling = true;
    /**
     * Milliseconds a mount card rests centred before sliding out, and a banner or combo card rests
     * before sliding out.
     */
    public final int mountStayDuration = 4200;
    public final int stayDuration = 2000;
    /**
     * Read once at construction; marquee start points and speeds are all relative to it.
     */
    public int screenWidth = ScreenUtils2.getScreenWidth();
    /**
     * Decoded SVGA sources keyed by noble asset key or mount URL, so repeated cards skip parsing;
     * cleared by release.
     */
    public Map<String, SvgaSource> svgaCache = new HashMap<>();


    public interface DoneCallback {
        void onDone();
    }

    /**
     * Starts the card at the container's right edge and springs it to the horizontal centre, then
     * slides it out after mountStayDuration. Example: container 1080 px and card 600 px give endX
     * (1080 - 600) / 2 = 240. It needs laid-out widths, so showMountItem posts it.
     */
    private void springToCenter(View cardView) {
        if (mountContainer == null) return;
        int mountWidth = mountContainer.getWidth();
        float startX = mountWidth;
        float endX = (mountWidth - cardView.getWidth()) / 2f;
        springSlideInstant(cardView, startX, endX, true, mountStayDuration, null);
    }

    /**
     * Interpolator curve t^4: at t = 0.5 it gives 0.0625, so the slide-in starts slowly and covers
     * most of its distance near the end.
     */
    public static float easeInQuart(float t) {
        return (float) Math.pow(t, 4.0);
    }

    /**
     * Completion callback for one big-gift effect. Every effect started for the head gift raised
     * bigAnimCount by one, and each onDone lowers it. Only the last one, bringing the count back
     * to 0, drops the head and polls again after 500 ms. Example: a gift with marquee and banner
     * sets the count to 2; the marquee's end brings it to 1 and does nothing, and the banner's end
     * brings it to 0 and advances the queue.
     */
    public class QueueAdvancer implements DoneCallback {

        public QueueAdvancer() {
        }

        @Override
        public void onDone() {
            bigAnimCount--;
            if (bigGiftQueue != null && bigAnimCount == 0) {
                if (!bigGiftQueue.isEmpty()) {
                    // The head is the gift whose effects just ended; while effects run,
                    // pollBigGiftQueue leaves it in place and removal happens here.
                    bigGiftQueue.remove(0);
                }
                if (!bigGiftQueue.isEmpty() && bigGiftTask != null && bigGiftHandler != null) {
                    bigGiftHandler.postDelayed(bigGiftTask, 500);
                }
            }
        }
    }

    /**
     * After delayStartTime ms, moves the view in 200 ms from endX to minus its own width, just
     * past the left side of its layout position, then detaches it and calls done. Callers pass
     * mount, combo and big-gift views alike, so removal is tried on each existing container; the
     * ones that do not hold the view are unaffected.
     */
    public final void slideOutAndRemove(View view, float endX, int delayStartTime, DoneCallback done) {
        if (view == null) return;
        float[] f = new float[]{endX, -1 * view.getWidth() * 1f};
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", f);
        animator.setDuration(200);
        animator.setStartDelay(delayStartTime);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (mountContainer != null) mountContainer.removeView(view);
                if (bigGiftContainer != null) bigGiftContainer.removeView(view);
                if (comboContainer != null) comboContainer.removeView(view);
                if (done != null) done.onDone();
            }
        });
        animator.start();
    }

    /**
     * Only gifts flagged isEnableForward react to taps. The posted LiveParams carry the anchor id
     * and FLAG_ACTIVITY_REORDER_TO_FRONT for the listener of this bus key to use when opening the
     * room.
     */
    public final void openLiveRoom(Gift gift) {
        if (gift == null || !gift.isEnableForward()) return;

        LiveParams liveParams = new LiveParams();
        liveParams.setAnchorId(gift.getAnchorId());
        liveParams.setFlag(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        LiveEventBus.get("KEY_START_LIVE_DETAILACTIVITY_", LiveParams.class).post(liveParams);
    }

    /**
     * Builds the lucky-package card for the head of the big-gift queue and counts as one running
     * big effect, balanced by done when the slide ends. Setup takes two layout passes: the card is
     * first added with its brief text GONE and itself INVISIBLE, so it measures without the text.
     * expandMarquee then widens it, and MarqueeSlideTask slides it.
     */
    public final void showLuckyCard(final Gift gift, DoneCallback done) {
        if (bigGiftContainer == null || gift == null) return;
        bigAnimCount++;
        if (luckyView == null) {
            luckyView = LayoutInflater.from(bigGiftContainer.getContext()).inflate(
                layout.gw, bigGiftContainer, false);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.topMargin = luckyView.getResources().getDimensionPixelSize(dimen.dp_32);
            luckyView.setLayoutParams(params);
        } else {
            bigGiftContainer.removeView(luckyView);
        }
        bigGiftContainer.addView(luckyView);
        ViewGroup.LayoutParams layoutParams = luckyView.getLayoutParams();
        if (layoutParams == null)
            layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Reset to WRAP_CONTENT because expandMarquee fixed a pixel width on the previous show;
        // without it the reused card would keep that old width in the first measure.
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        luckyView.setLayoutParams(layoutParams);
        final ImageView anchorFlagImg = luckyView.findViewById(id.ro);
        final ImageView anchorLevelImg = luckyView.findViewById(id.rd);
        final ImageView nobleImg = luckyView.findViewById(id.rb);
        final ImageView wealthImg = luckyView.findViewById(id.r6);
        final ImageView mIvIcon = luckyView.findViewById(id.rf);
        final TextView mTvBrief = luckyView.findViewById(id.ix);

        View view = luckyView.findViewById(id.cu); //广播点击打开直播间
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openLiveRoom(gift);
            }
        });
        if (gift.isAnchor()) { //判断是否是主播
            nobleImg.setVisibility(View.GONE);
            wealthImg.setVisibility(View.GONE);
            anchorFlagImg.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(gift.getAnchorLevelUrl())) {
                anchorLevelImg.setVisibility(View.VISIBLE);
                ImageLoader.loadImage(luckyView.getContext(), gift.getAnchorLevelUrl(), anchorLevelImg);
            } else
                anchorLevelImg.setVisibility(View.GONE);
        } else {
            anchorFlagImg.setVisibility(View.GONE);
            anchorLevelImg.setVisibility(View.GONE);
            // Non-anchor senders show a noble icon only when the level maps to a resource id above
            // 0, and a wealth icon only when a URL is present.
            int nobleRId = LevelUtil.getNobleIconRes(gift.getNobleLevel());
            if(nobleRId > 0) {
                nobleImg.setVisibility(View.VISIBLE);
                nobleImg.setImageResource(nobleRId);
            } else {
                nobleImg.setVisibility(View.GONE);
            }
            if(!TextUtils.isEmpty(gift.getWealthImgUrl())) {
                wealthImg.setVisibility(View.VISIBLE);
                ImageLoader.loadImage(luckyView.getContext(), gift.getWealthImgUrl(), wealthImg);
            } else {
                wealthImg.setVisibility(View.GONE);
            }
        }

        SpannableStringBuilder ssb;
        // Status 1 gets the announcement from buildAnchorText with the icon hidden; any other
        // status gets the winner line from buildSenderText with the icon shown.
        if (gift.getLuckyPkgStatus() == 1) {//发送人
            mIvIcon.setVisibility(View.GONE);
            ssb = buildAnchorText(gift);
        } else { //中奖者
            mIvIcon.setVisibility(View.VISIBLE);
            ssb = buildSenderText(gift);
        }
        mTvBrief.setText(ssb);
        // Hidden so the first layout pass measures the card without the brief text; expandMarquee
        // then adds exactly the text's width.
        mTvBrief.setVisibility(View.GONE);
        // Alpha follows visible, so a card shown while overlays are hidden stays hidden; INVISIBLE
        // keeps it from appearing at its resting place before the slide starts.
        luckyView.setAlpha(visible ? 1 : 0);
        luckyView.setVisibility(View.INVISIBLE);

        // Posted so the card has been laid out and getWidth returns its real width when
        // expandMarquee runs.
        luckyView.post(() -> expandMarquee(mTvBrief, done));
    }

    /**
     * Widens the lucky card by the brief text's drawn width and, after that relayout, starts the
     * slide. Example: a card 300 px wide without text and a text measuring 420 px give a fixed
     * width of 720 px. If the views were released meanwhile it returns without starting the slide
     * or calling done.
     */
    private void expandMarquee(TextView mTvBrief, DoneCallback done) {
        if (bigGiftContainer == null || luckyView == null) return;
        mTvBrief.setVisibility(View.VISIBLE);
        int w1 = luckyView.getWidth();
        int w2 = (int) mTvBrief.getPaint().measureText(mTvBrief.getText().toString());
        ViewGroup.LayoutParams params = luckyView.getLayoutParams();
        params.width = w1 + w2;
        luckyView.setLayoutParams(params);
        luckyView.post(new MarqueeSlideTask(this, done));
    }

    /**
     * Linear horizontal slide whose duration is proportional to distance, 3500 ms per screen
     * width, so every marquee moves at the same speed. Example: screenWidth 1080 and a move from
     * 1080 to -920 is 2000 px, giving 2000 / 1080 * 3500 ≈ 6481 ms. It waits 500 ms, makes the
     * view visible as it starts and calls done at the end; the view is left attached.
     */
    public final void animateTranslation(final View v, float fromValue, float toValue, DoneCallback done) {
        long duration = (long) (Math.abs(toValue - fromValue) / screenWidth * 3500);
        float[] f = new float[]{fromValue, toValue};
        ObjectAnimator animator = ObjectAnimator.ofFloat(v, "translationX", f);
        animator.setDuration(duration);
        animator.setStartDelay(500);
        animator.setInterpolator(new LinearInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                if (v != null) v.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (done != null) done.onDone();
            }
        });
        animator.start();
    }

    /**
     * Adds one mount-arrival card showing the sender name ("我" for the own user, otherwise passed
     * through TextEllipsis.ellipsize with 4), a noble SVGA decoded from assets under the noble
     * key, and a mount SVGA decoded from the gift's URL. The container keeps at most three cards,
     * and the own user's card is pinned on top.
     */
    public final void showMountItem(Gift gift) {
        if (mountContainer == null || gift == null) return;
        View view = LayoutInflater.from(AppContext.getContext()).inflate(layout.go, mountContainer, false);
        TextView mTvName = view.findViewById(id.tb);
        TextView mTvAction = view.findViewById(id.t3);
        SVGAImageView mMountIcon = view.findViewById(id.t6);
        SVGAImageView mNobleIcon = view.findViewById(id.td);
        mNobleIcon.e();
        mMountIcon.e();
        mTvAction.setText("骑着 " + gift.getMountName() + " 驾临");
        mTvName.setText(gift.isSelfStatus() ? "我" : TextEllipsis.ellipsize(gift.getSenderName(), 4));
        mTvName.setTextColor(0xffffed00);
        mTvAction.setTextColor(0xffffffff);
        final String key = LevelUtil.getNobleKey(gift.getNobleLevel());
        // A cached source for this noble key plays at once; otherwise parsing runs asynchronously
        // and the result is cached and played on completion.
        SvgaSource svga = svgaCache.get(key);
        if (svga != null) {
            mNobleIcon.setImageDrawable(new AnimDrawable(svga));
            mNobleIcon.startAnimation();
        } else {

            final SVGAParser parser = svgaParser;
            if (parser != null) {
                try {
                    parser.decodeFromAssets(key, new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(SvgaSource svgaDrawable) {
                            // Stored before the view check, so the decoded source is kept for
                            // later cards either way.
                            svgaCache.put(key, svgaDrawable);
                            if (mNobleIcon == null) return;
                            AnimDrawable drawable = new AnimDrawable(svgaDrawable);
                            mNobleIcon.setImageDrawable(drawable);
                            mNobleIcon.startAnimation();
                        }

                        @Override
                        public void onError() {
                        }
                    });
                    // The finish callback is attached only when parsing is started here; a card
                    // that used the cached source gets none.
                    mNobleIcon.setCallback(new SvgaCallback() {
                        @Override
                        public void onFinished() {
                            super.onFinished();
                            if (mNobleIcon == null) return;
                            mNobleIcon.stopAnimation(true);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        final String url = gift.getMountUrl();
        svga = svgaCache.get(url);
        if (svga != null) {
            mMountIcon.setImageDrawable(new AnimDrawable(svga));
            mMountIcon.startAnimation();
        } else {
            // Mount URLs are decoded only when they end in .svg or .svga; other URLs get no
            // animation set here.
            if (svgaParser != null && !TextUtils.isEmpty(url) && (url.endsWith(".svg") || url.endsWith(".svga"))) {
                try {
                    svgaParser.decodeFromURL(new URL(url), new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(SvgaSource svgaDrawable) {
                            svgaCache.put(url, svgaDrawable);
                            if (mMountIcon == null) return;
                            AnimDrawable drawable = new AnimDrawable(svgaDrawable);
                            mMountIcon.setImageDrawable(drawable);
                            mMountIcon.startAnimation();
                        }

                        @Override
                        public void onError() {

                        }
                    });
                    mMountIcon.setCallback(new SvgaCallback() {
                        @Override
                        public void onFinished() {
                            super.onFinished();
                            if (mMountIcon == null) return;
                            mMountIcon.stopAnimation(true);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
        // Alpha is applied to the whole container, matching setAlphaState, which also toggles the
        // container rather than single cards.
        mountContainer.setAlpha(visible ? 1 : 0);
        view.setVisibility(View.INVISIBLE);
        // Three cards at most. An own card drops the last child when full and is inserted at index
        // 0 with TAG_TOP. Any other card, when full, drops index 1 if the top card is tagged
        // (keeping the own card) or index 0 otherwise, then is appended. Example: [own, A, B] plus
        // a new C gives [own, B, C].
        int size = mountContainer.getChildCount();
        if (gift.isSelfStatus()) {
            view.setTag(topTag);
            if (size >= 3) removeMountAt(size - 1);
            mountContainer.addView(view, 0);
        } else {
            if (size >= 3) {
                View child = mountContainer.getChildAt(0);
                if (child != null) {
                    if (topTag.equals(child.getTag())) {
                        removeMountAt(1);
                    } else {
                        removeMountAt(0);
                    }
                }
            }
            mountContainer.addView(view);
        }
        // Posted so both the container and the card have widths when springToCenter computes the
        // centre.
        view.post(() -> springToCenter(view));
    }

    /**
     * Elastic-out curve 2^(-10t) * sin((t - 0.1) * 2π / 0.4) + 1: t = 0 gives sin(-π/2) + 1 = 0
     * and t = 1 gives about 1.001, with overshoots in between, so the digits pop past full size
     * and settle.
     */
    public static float elasticOutScale(float t) {
        return (float) (Math.pow(2, -10 * t) * Math.sin((t - 0.1) * (2 * Math.PI) / 0.4) + 1);
    }

    /**
     * Runs after a combo card has slid in. The counting animation starts only while the digit
     * strip is still empty; if playComboHit has already drawn digits on this card, counting is not
     * started again.
     */
    private void startComboIfEmpty(LinearLayout ll, Gift gift, View view) {
        if (ll.getChildCount() == 0) playComboAnimation(gift, ll, view);
    }

    /**
     * Slides a combo card from the container's right edge to 8 dp and leaves it there without a
     * slide-out, then hands off to the counting step. The card leaves later through
     * playComboAnimation or playComboHit.
     */
    private void startComboSlide(View view, LinearLayout ll, Gift gift) {
        if (comboContainer == null) return;
        springSlideIn(view, comboContainer.getWidth(), view.getResources().getDimensionPixelSize(dimen.dp_8), false, stayDuration, () -> startComboIfEmpty(ll, gift, view));
    }


    /**
     * Gifts whose sender id equals the logged-in uid as text are marked as own, so they get the
     * pinned top slot. Only the first gift into an empty queue posts the task, with an 800 ms
     * delay; later gifts are picked up by the task's own rescheduling.
     */
    public void enqueueMountGift(Gift gift) {
        if (!initialized || mountQueue == null || mountHandler == null || mountTask == null || gift == null) return;
        UserInfo user = UserSession.getUserInfo();
        if (user != null && !TextUtils.isEmpty(gift.getSenderId()) && gift.getSenderId().equals(String.valueOf(user.getUid())))
            gift.setSelfStatus(true);
        mountQueue.add(gift);
        if (mountQueue.size() == 1) mountHandler.postDelayed(mountTask, 800);
    }

    /**
     * Shows and drops the head, then reschedules itself in 800 ms. Once it finds the queue empty
     * it stops until enqueueMountGift posts it again, so new mount cards appear at most every 800
     * ms, however long each one stays.
     */
    private void pollMountQueue() {
        if (mountQueue == null || mountQueue.isEmpty()) {
            return;
        }
        showMountItem(mountQueue.get(0));
        mountQueue.remove(0);
        mountHandler.postDelayed(mountTask, 800);
    }

    /**
     * Out-of-range indexes are ignored. After the card is detached, both of its SVGA icons get
     * stopAnimation(true).
     */
    public final void removeMountAt(int index) {
        if (mountContainer == null || index < 0 || index >= mountContainer.getChildCount()) return;
        View remove = mountContainer.getChildAt(index);
        mountContainer.removeViewAt(index);
        if (remove == null) return;
        SVGAImageView mount = remove.findViewById(id.t6);
        SVGAImageView noble = remove.findViewById(id.td);
        if (mount != null) mount.stopAnimation(true);
        if (noble != null) noble.stopAnimation(true);
    }

    /**
     * Big banner for the head gift, counted in bigAnimCount. The single bigBannerView is reused
     * and re-added on top, with the top margin from init. After layout it eases in from the
     * container's right edge to 8 dp and springs, then waits stayDuration (2000 ms), slides out
     * and calls done.
     */
    public final void startBigBannerAnim(Gift gift, DoneCallback done) {
        if (bigGiftContainer == null || gift == null) return;
        bigAnimCount++;
        if (bigBannerView == null) {
            bigBannerView = View.inflate(AppContext.getContext(), layout.gp, null);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.topMargin = bigBannerTopMargin;
            bigBannerView.setLayoutParams(params);
        } else {
            bigGiftContainer.removeView(bigBannerView);
        }
        FrameLayout mGiftContainer = bigBannerView.findViewById(id.z4);
        ImageView mHeaderImg = bigBannerView.findViewById(id.zr);
        TextView mNameTv = bigBannerView.findViewById(id.tk);
        TextView mActionTv = bigBannerView.findViewById(id.t3);
        ImageView mGiftImg = bigBannerView.findViewById(id.t5);
        ImageView mIconImg = bigBannerView.findViewById(id.t9);
        mGiftContainer.setBackgroundResource(LevelUtil.getNobleBackground(gift.getNobleLevel(), true));
        ImageLoader.loadPlaceholderImage(bigBannerView.getContext(), gift.getSenderHeaderUrl(), mHeaderImg);
        mActionTv.setText("送出" + gift.getName());
        ImageLoader.loadImage(bigBannerView.getContext(), gift.getAnimationUrl(), mGiftImg);
        mIconImg.setImageResource(LevelUtil.getNobleIconRes(gift.getNobleLevel()));
        mNameTv.setText(gift.isSelfStatus() ? "我" : gift.getSenderName());
        mNameTv.setTextColor(0xffffed00);
        bigBannerView.setAlpha(visible ? 1 : 0);
        bigBannerView.setVisibility(View.INVISIBLE);
        bigGiftContainer.addView(bigBannerView);
        bigBannerView.post(() -> {
            if (bigBannerView == null || bigGiftContainer == null) return;
            int parentWidth = bigGiftContainer.getWidth();
            int margin = bigBannerView.getResources().getDimensionPixelSize(dimen.dp_8);
            springSlideIn(bigBannerView, parentWidth, margin, true, stayDuration, done);
        });
    }

    /**
     * The queue is capped at ten. When full, the waiting gift at index 1 is dropped, never index
     * 0, whose effects may be playing. Example: with ten queued, a new gift removes the second and
     * the size stays ten. The first gift into an empty queue is posted without delay.
     */
    public void enqueueBigGift(Gift gift) {
        if (!initialized || bigGiftQueue == null || bigGiftHandler == null || bigGiftTask == null || gift == null) return;

        UserInfo user = UserSession.getUserInfo();
        if (user != null && !TextUtils.isEmpty(gift.getSenderId()) && gift.getSenderId().equals(String.valueOf(user.getUid())))
            gift.setSelfStatus(true);
        if (bigGiftQueue.size() >= 10) bigGiftQueue.remove(1);
        bigGiftQueue.add(gift);
        if (bigGiftQueue.size() == 1) bigGiftHandler.post(bigGiftTask);
    }

    /**
     * Starts every effect the head gift asks for. Lucky packages use only the lucky card; other
     * gifts may run marquee, banner and SVGA together, each with its own QueueAdvancer. The head
     * stays queued until those advancers bring bigAnimCount to 0.
     */
    private void pollBigGiftQueue() {
        if (bigGiftQueue == null || bigGiftQueue.isEmpty()) {
            return;
        }
        Gift gift = bigGiftQueue.get(0);
        if (gift == null) {
            bigGiftQueue.remove(0);
            return;
        }
        if (gift.isLuckyPkg()) {
            showLuckyCard(gift, new QueueAdvancer());
        } else {
            if (gift.isOpenBigMarquee()) startBigMarqueeAnim(gift, new QueueAdvancer());
            if (gift.isOpenBigBanner()) startBigBannerAnim(gift, new QueueAdvancer());
            if (gift.isOpenBigLaunch()) showSvgaGift(gift, new QueueAdvancer());
        }
        // If no effect started (no flag set, or showSvgaGift returned early on a missing or
        // non-SVGA URL), no advancer will fire, so the head is dropped here and the next poll
        // scheduled. The identity check skips this when an advancer already removed the head
        // synchronously, as showSvgaGift's catch path does.
        if (bigAnimCount == 0 && !bigGiftQueue.isEmpty() && bigGiftQueue.get(0) == gift) {
            bigGiftQueue.remove(0);
            if (!bigGiftQueue.isEmpty() && bigGiftHandler != null && bigGiftTask != null)
                bigGiftHandler.postDelayed(bigGiftTask, 500);
        }

    }

    /**
     * Scrolling marquee for the head gift, counted in bigAnimCount. It shows a noble-opening
     * notice with the gift image hidden when isOpenNobleForMarquee is set, and otherwise a
     * gift-to-anchor line with the gift image. After layout it runs from the screen's right edge
     * to its own width plus 5 dp past the left edge, then calls done; the view stays attached
     * until the next show or release removes it.
     */
    public final void startBigMarqueeAnim(Gift gift, DoneCallback done) {
        if (bigGiftContainer == null || gift == null) return;
        bigAnimCount++;
        if (bigMarqueeView == null) {
            bigMarqueeView = View.inflate(AppContext.getContext(), layout.gj, null);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.topMargin = bigMarqueeView.getResources().getDimensionPixelSize(dimen.dp_32);
            bigMarqueeView.setLayoutParams(params);
        } else {
            bigGiftContainer.removeView(bigMarqueeView);
        }
        final ImageView mGiftImg = bigMarqueeView.findViewById(id.t5);
        final LinearLayout mGiftContainer = bigMarqueeView.findViewById(id.tm);
        TextView mSenderName = bigMarqueeView.findViewById(id.tk);
        TextView mGiftName = bigMarqueeView.findViewById(id.tj);
        TextView mGiftPrefix = bigMarqueeView.findViewById(id.tp);
        TextView mGiftSuffix = bigMarqueeView.findViewById(id.to);

        mGiftContainer.setBackgroundResource(LevelUtil.getNobleMarqueeBackground(gift.getNobleLevel()));
        ImageLoader.loadImage(bigMarqueeView.getContext(), gift.getAnimationUrl(), mGiftImg);
        mGiftName.setText(gift.getReceiverName());
        mSenderName.setText(gift.isSelfStatus() ? "我" : gift.getSenderName());
        mSenderName.setTextColor(0xffffed00);
        mGiftName.setTextColor(0xffffed00);
        mGiftPrefix.setTextColor(0xffffffff);
        mGiftSuffix.setTextColor(0xffffffff);
        if (gift.isOpenNobleForMarquee()) {
            mGiftImg.setVisibility(View.GONE);
            mGiftPrefix.setText("在");
            mGiftSuffix.setText("的直播间开通了" + LevelUtil.getNobleName(gift.getNobleLevel()) + "贵族");
            mGiftPrefix.setTextColor(0xffffffff);
            mGiftSuffix.setTextColor(0xffffffff);
        } else {
            mGiftImg.setVisibility(View.VISIBLE);
            mGiftPrefix.setText("送给主播 ");
            mGiftSuffix.setText("一个" + gift.getName());
        }
        mGiftContainer.setOnClickListener(v -> onMarqueeClick(gift, v));
        bigMarqueeView.setAlpha(visible ? 1 : 0);
        bigMarqueeView.setVisibility(View.INVISIBLE);
        bigGiftContainer.addView(bigMarqueeView);
        bigMarqueeView.post(() -> {
            if (bigGiftContainer == null || bigMarqueeView == null) return;

            float start = screenWidth;
            float offset = AppContext2.getDimen(dimen.dp_5);
            float end = ((float) getViewWidthOrDefault(bigMarqueeView) + offset) * -1;
            animateTranslation(bigMarqueeView, start, end, done);
        });
    }

    private void onMarqueeClick(Gift gift, View v) {
        openLiveRoom(gift);
    }

    /**
     * A width of 0 means the view has not been measured yet. Twice the screen width is then used
     * so the slide still ends off screen. Example: screenWidth 1080 gives 2160.
     */
    public final int getViewWidthOrDefault(View v) {
        if (v == null || v.getWidth() == 0) return screenWidth * 2;
        return v.getWidth();
    }

    /**
     * Routes a combo send either into an existing card or into the queue. Own sends follow the
     * streak rule below. Other senders' sends look for a shown card with the same gift id and
     * sender id. If that card's target count (tn) still exceeds its played count (tc), its target
     * is raised; otherwise, or with no match, a new card is queued. Finally the task is posted
     * when needed.
     */
    public void enqueueComboGift(Gift gift) {
        if (!initialized || comboQueue == null || comboHandler == null || comboTask == null || gift == null || comboContainer == null) return;
        UserInfo user = UserSession.getUserInfo();
        if (user != null && !TextUtils.isEmpty(gift.getSenderId()) && gift.getSenderId().equals(String.valueOf(user.getUid())))
            gift.setSelfStatus(true);
        long now = System.currentTimeMillis();
        if (gift.isSelfStatus()) {
            View combo = comboContainer.getChildAt(0);
            // Own cards are inserted at index 0, so only the top card is checked for a running
            // streak.
            String clickId = combo == null ? "" : ((TextView) combo.findViewById(id.tw)).getText().toString().trim();
            String clickGiftId = combo == null ? "" : ((TextView) combo.findViewById(id.tg)).getText().toString().trim();
            // An own send within 500 ms of the previous one, with the same gift id, continues the
            // streak while its card, with this sender id (tw) and gift id (tg), is still shown. It
            // bumps that card instead of adding a new one, and the card's hit reports the streak.
            if (now - lastSelfSendTime <= 500 && !TextUtils.isEmpty(clickGiftId) && clickGiftId.equals(gift.getId()) && clickGiftId.equals(lastSelfGiftId)
                    && !TextUtils.isEmpty(clickId) && clickId.equals(gift.getSenderId())) {
                // comboCount counts the repeats after the first send, so the card shows comboCount
                // + 1: the first repeat shows 2.
                comboCount++;
                if (TextUtils.isEmpty(comboId)) comboId = UUID.randomUUID().toString();
                gift.setCbId(comboId);
                gift.setCbCount(comboCount + 1);
                // Every tenth repeat also reports a batch of ten. Example: comboCount 10 posts
                // cbCount 10 with current count 11.
                if (comboCount % 10 == 0) {
                    Gift transfer = new Gift();
                    transfer.setId(gift.getId());
                    transfer.setType(gift.getType());
                    transfer.setCbCount(10);
                    transfer.setPackageGIft(gift.isPackageGIft());
                    transfer.setCurrentCbCount(comboCount + 1);
                    transfer.setArticleId(gift.getArticleId());
                    LiveEventBus.get("KEY_ANIM_CB_TEN", Gift.class).post(transfer);
                }
                // The hit redraws the digits of the card already shown instead of queueing a new
                // one.
                LinearLayout mNumLayout = combo.findViewById(id.ty);
                playComboHit(gift, mNumLayout, combo);
            } else {
                // Any other send starts a new streak: a fresh card with count 1, reported at its
                // end, and the streak counter and id are reset. So a send whose streak's card has
                // already counted, reported and left is charged on its own card.
                gift.setCbCount(1);
                comboQueue.add(gift);
                comboCount = 0;
                comboId = null;
            }
            lastSelfSendTime = now;
            lastSelfGiftId = gift.getId();
        } else {
            if (comboContainer.getChildCount() == 0) {
                comboQueue.add(gift);
            } else {
                if (comboContainer.getChildCount() > 0) {
                    int count = comboContainer.getChildCount();
                    boolean flag = false;
                    // Only the first card that matches both ids is considered, because the loop
                    // breaks there; tg holds the gift id and tw the sender id. Merging happens
                    // only while that card is still counting (tn above tc); a card that has
                    // finished counting and may be sliding out gets a fresh card instead. Example:
                    // tn 5, tc 3 and a send with cbCount 2 make tn 7.
                    for (int i = 0; i < count; i++) {
                        View combo = comboContainer.getChildAt(i);
                        TextView tvId = combo.findViewById(id.tg);
                        TextView tvGiftId = combo.findViewById(id.tw);

                        TextView tvCount = combo.findViewById(id.tn);
                        TextView tvNum = combo.findViewById(id.tc);

                        String id1 = tvId.getText().toString().trim(), id2 = tvGiftId.getText().toString().trim();
                        if (TextUtils.isEmpty(id1) || TextUtils.isEmpty(id2)) continue;
                        if (!id1.equals(gift.getId()) || !id2.equals(gift.getSenderId()))
                            continue;
                        String count1 = tvCount.getText().toString().trim();
                        String count2 = tvNum.getText().toString().trim();
                        int count11 = NumberUtils.parseInt(count1);
                        int count22 = NumberUtils.parseInt(count2);
                        if (count11 > count22) {
                            incrementComboCount(gift, combo);
                            flag = true;
                        }
                        break;
                    }
                    if (!flag) comboQueue.add(gift);
                }
            }
        }

        // Posts the task when this send made the queue non-empty and no own streak is live
        // (comboCount 0), or when items are waiting and polling had stopped. comboPolling stays
        // true while the task keeps rescheduling itself.
        if ((comboQueue.size() == 1 && comboCount == 0) || (comboQueue.size() > 0 && !comboPolling)) {
            comboHandler.post(comboTask);
            comboPolling = true;
        }
    }

    /**
     * Shows one combo card per run and reschedules every 800 ms while items remain; on an empty
     * queue it sets comboPolling false so the next enqueue restarts it. While an own streak is
     * live (comboCount above 0), an own head is held back and the second item is shown instead, so
     * other cards keep flowing. The held head is shown once comboCount returns to 0.
     */
    private void pollNormalQueue() {
        if (comboQueue == null || comboQueue.isEmpty()) {
            comboPolling = false;
            return;
        }
        Gift gift = comboQueue.get(0);
        if (gift == null) {
            comboQueue.remove(0);
        } else {
            if (gift.isSelfStatus() && comboCount > 0) {
                if (comboQueue.size() > 1) {
                    gift = comboQueue.get(1);
                    if (gift != null) {
                        showComboItem(gift);
                    }
                    comboQueue.remove(1);
                }
            } else {
                showComboItem(gift);
                comboQueue.remove(0);
            }
        }
        comboHandler.postDelayed(comboTask, 800);
    }

    /**
     * Raises the card's target count tn by the send's cbCount. The running playComboAnimation
     * compares tn with tc when it ends and plays the difference.
     */
    public final void incrementComboCount(Gift gift, View combo) {
        if (gift == null || combo == null) return;
        TextView tvCount = combo.findViewById(id.tn);
        String value = tvCount.getText().toString().trim();
        tvCount.setText(String.valueOf(NumberUtils.parseInt(value) + gift.getCbCount()));
    }

    /**
     * Rebuilds the digit strip as a 16 dp prefix image followed by one 20 dp image per decimal
     * digit. Example: 23 gives the prefix, then the image for 2 and the image for 3. The strip is
     * cleared first because this runs on every tick.
     */
    public final void drawNumber(int count, LinearLayout ll) {
        if (ll == null) return;
        String value = String.valueOf(count);
        ll.removeAllViews();
        ImageView iv = new ImageView(ll.getContext());
        int size = ll.getResources().getDimensionPixelSize(dimen.dp_16);
        iv.setLayoutParams(new LinearLayout.LayoutParams(size, size));
        iv.setImageResource(mipmap.cvg);
        ll.addView(iv);
        for (int i = 0; i < value.length(); i++) {
            iv = new ImageView(ll.getContext());
            size = ll.getResources().getDimensionPixelSize(dimen.dp_20);
            iv.setLayoutParams(new LinearLayout.LayoutParams(size, size));
            iv.setImageResource(getDigitDrawable(NumberUtils.parseInt(String.valueOf(value.charAt(i)))));
            ll.addView(iv);
        }
    }

    /**
     * Counts a card up by cbCount ticks. The scale animation runs once plus cbCount - 1 repeats
     * (never fewer than 0), and each start or repeat adds one to tc and redraws the digits.
     * Example: cbCount 3 gives repeat count 2 and three ticks. At the end, if merged sends raised
     * tn above tc, it replays for the difference; otherwise the card slides out after
     * stayDuration.
     */
    public final void playComboAnimation(final Gift gift, final LinearLayout ll, final View view) {
        if (gift == null || ll == null || view == null) return;
        final TextView tvCount = view.findViewById(id.tc);
        final TextView tvValue = view.findViewById(id.tn);
        // Scales from 0 to full size around a point a quarter of the way across and halfway down
        // the digit strip.
        Animation scaleAnimation = new ScaleAnimation(0, 1, 0, 1, ll.getWidth() / 4f, ll.getHeight() / 2f);
        scaleAnimation.setDuration(350);
        scaleAnimation.setFillAfter(true);
        int count = gift.getCbCount() - 1;
        if (count < 0) count = 0;
        scaleAnimation.setRepeatCount(count);
        scaleAnimation.setInterpolator(interpolatedTime -> elasticOutScale(interpolatedTime));
        Animation.AnimationListener animationListener = new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                String value = tvCount.getText().toString().trim();
                int t = NumberUtils.parseInt(value) + 1;
                tvCount.setText(String.valueOf(t));
                drawNumber(t, ll);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                String newValue = tvValue.getText().toString().trim();
                String oldValue = tvCount.getText().toString().trim();
                int tValue = NumberUtils.parseInt(newValue);
                int tOld = NumberUtils.parseInt(oldValue);
                if (tValue > tOld) {
                    gift.setCbCount(tValue - tOld);
                    playComboAnimation(gift, ll, view);
                } else {
                    slideOutAndRemove(view, view.getLeft(), stayDuration, null);
                }
                // For own cards whose cbCount is 1, one send is reported on KEY_ANIM_CB_END. This
                // check runs after the replay-or-leave decision, so it sees the cbCount that may
                // just have been replaced by the difference.
                if (gift.isSelfStatus() && gift.getCbCount() == 1) {
                    Gift tmp = new Gift();
                    tmp.setId(gift.getId());
                    tmp.setType(gift.getType());
                    tmp.setCbCount(1);
                    tmp.setCurrentCbCount(1);
                    tmp.setPackageGIft(gift.isPackageGIft());
                    tmp.setArticleId(gift.getArticleId());
                    LiveEventBus.get("KEY_ANIM_CB_END", Gift.class).post(tmp);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                String value = tvCount.getText().toString().trim();
                int t = NumberUtils.parseInt(value) + 1;
                tvCount.setText(String.valueOf(t));
                drawNumber(t, ll);
            }
        };
        scaleAnimation.setAnimationListener(animationListener);
        ll.startAnimation(scaleAnimation);
        ll.setVisibility(View.VISIBLE);
    }

    /**
     * Queues reward notices; only the first into an empty queue posts the task. The head stays
     * queued while it plays and is dropped by onRewardDone.
     */
    public void enqueueRewardGift(Gift gift) {
        if (!initialized || rewardQueue == null || rewardTask == null || rewardHandler == null || gift == null) return;
        rewardQueue.add(gift);
        if (rewardQueue.size() == 1) rewardHandler.post(rewardTask);
    }

    /**
     * Reward marquee in the shared marquee layer, 90 dp from the top, reusing one rewardView. A
     * level-up notice shows the wealth icon when a URL exists, plus the new level; any other
     * notice shows the reward multiple and the amount. It scrolls like the big marquee and reports
     * through done.
     */
    public final void startRewardMarquee(Gift gift, DoneCallback done) {
        if (marqueeLayer == null || gift == null) return;
        if (rewardView == null) {
            rewardView = View.inflate(AppContext.getContext(), layout.gd, null);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.topMargin = rewardView.getResources().getDimensionPixelSize(dimen.dp_90);
            rewardView.setLayoutParams(params);
        } else {
            marqueeLayer.removeView(rewardView);
        }
        FrameLayout mContainer = rewardView.findViewById(id.tf);
        LinearLayout bgLayout = rewardView.findViewById(id.tm);
        ImageView mImgAvatar = rewardView.findViewById(id.zr);
        TextView mIsRich = rewardView.findViewById(id.tt);
        TextView mTvName = rewardView.findViewById(id.tk);
        TextView mTvTitle = rewardView.findViewById(id.tp);
        TextView mTvValue = rewardView.findViewById(id.ta);
        ImageView mIsRichIcon = rewardView.findViewById(id.tx);

        ImageLoader.loadPlaceholderImage(rewardView.getContext(), gift.getSenderHeaderUrl(), mImgAvatar);
        if (gift.isLevelUpStatus()) {
            bgLayout.setBackgroundResource(mipmap.jhm);
            mIsRich.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(gift.getWealthImgUrl())) {
                mIsRichIcon.setVisibility(View.GONE);
            } else {
                mIsRichIcon.setVisibility(View.VISIBLE);
                ImageLoader.loadImage(rewardView.getContext(), gift.getWealthImgUrl(), mIsRichIcon);
            }
            mTvName.setText(gift.getSenderName());
            mTvTitle.setText("财富等级晋升到");
            mTvValue.setText(gift.getNum() + "级");
        } else {
            bgLayout.setBackgroundResource(mipmap.jiv);
            mIsRich.setVisibility(View.GONE);
            mIsRichIcon.setVisibility(View.GONE);
            mTvName.setText(gift.getSenderName());
            mTvTitle.setText("通过赠送返奖礼物，获得" + gift.getMultiple() + "倍返奖");
            mTvValue.setText(gift.getNum() + "球钻");
        }
        mContainer.setOnClickListener(v -> onRewardViewClick(gift, v));
        rewardView.setAlpha(visible ? 1 : 0);
        rewardView.setVisibility(View.INVISIBLE);
        marqueeLayer.addView(rewardView);
        rewardView.post(() -> {
            if (marqueeLayer == null || rewardView == null) return;
            float offset = AppContext2.getDimen(dimen.dp_5);
            float start = screenWidth, end = -(offset + (float) getViewWidthOrDefault(rewardView));
            animateTranslation(rewardView, start, end, done);
        });
    }

    /**
     * Jump-then-spring entrance. A 1 ms ObjectAnimator makes the view visible and places it, then
     * a spring (stiffness 1500, damping 0.2, start velocity 2000) runs from fromX to toX and
     * bounces, since its damping is below 1. When the spring settles, the view either slides out
     * after delay ms via slideOutAndRemove (overeshot true) or done is called.
     */
    public final void springSlideInstant(View v, float fromX, float toX, boolean overeshot, int delay, DoneCallback done) {
        if (v == null) return;
        float[] f = new float[]{fromX, toX};
        int duration = 1;
        ObjectAnimator animator = ObjectAnimator.ofFloat(v, "translationX", f);
        animator.setDuration(duration);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                if (v != null) v.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                SpringAnimation springAnimation = new SpringAnimation(v, DynamicAnimation.TRANSLATION_X, toX);
                springAnimation.getSpring().setStiffness(1500.0f);
                springAnimation.getSpring().setDampingRatio(0.2F);
                springAnimation.setStartValue(fromX);
                springAnimation.setStartVelocity(2000F);
                springAnimation.addEndListener((animation1, canceled, value, velocity) -> {
                    if (overeshot) {
                        slideOutAndRemove(v, toX, delay, done);
                    } else {
                        if (done != null) done.onDone();
                    }
                });
                springAnimation.start();
            }
        });
        animator.start();
    }

    /**
     * Creates a combo card that carries the sender id (tw), gift id (tg) and target count (tn =
     * cbCount) as text, which enqueueComboGift and the count animations read back later. The
     * container holds at most four cards, and own cards are tagged TAG_TOP and inserted at index
     * 0.
     */
    public final void showComboItem(final Gift gift) {
        if (comboContainer == null || gift == null) return;
        View view = View.inflate(AppContext.getContext(), layout.gb, null);
        FrameLayout mGiftContainer = view.findViewById(id.z4);
        ImageView mHeaderImg = view.findViewById(id.zr);
        TextView mNameTv = view.findViewById(id.tk);
        TextView mActionTv = view.findViewById(id.t3);
        ImageView mGiftImg = view.findViewById(id.t5);
        TextView mTvId = view.findViewById(id.tw);
        TextView mTvGiftId = view.findViewById(id.tg);
        TextView mTvComboCount = view.findViewById(id.tn);
        ImageView mIconImg = view.findViewById(id.t9);
        final LinearLayout mNumLayout = view.findViewById(id.ty);
        mGiftContainer.setBackgroundResource(LevelUtil.getNobleBackground(gift.getNobleLevel(), false));
        ImageLoader.loadPlaceholderImage(view.getContext(), gift.getSenderHeaderUrl(), mHeaderImg);
        mActionTv.setText("送出" + gift.getName());
        ImageLoader.loadImage(view.getContext(), gift.getAnimationUrl(), mGiftImg);
        mTvId.setText(gift.getSenderId());
        mTvGiftId.setText(gift.getId());
        mTvComboCount.setText(String.valueOf(gift.getCbCount()));
        mIconImg.setImageResource(LevelUtil.getNobleIconRes(gift.getNobleLevel()));
        mNameTv.setText(gift.isSelfStatus() ? "我" : gift.getSenderName());
        mNameTv.setTextColor(0xffffed00);
        comboContainer.setAlpha(visible ? 1 : 0);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.bottomMargin = view.getResources().getDimensionPixelSize(dimen.dp_10);
        view.setVisibility(View.INVISIBLE);
        view.setLayoutParams(params);
        int size = comboContainer.getChildCount();
        // An own card, when the container is full, removes the bottom card and is inserted on top.
        // Any other card, when full, removes the first untagged card: index 0 if the top card is
        // untagged, else the first untagged one below it. If every card is tagged, nothing is
        // freed.
        if (gift.isSelfStatus()) {
            view.setTag(topTag);
            if (size >= 4) comboContainer.removeViewAt(size - 1);
            comboContainer.addView(view, 0);
        } else {
            if (size >= 4) {
                View child = comboContainer.getChildAt(0);
                boolean flag = false;
                if (child != null) {
                    if (topTag.equals(child.getTag())) {
                        for (int i = 1; i < size; i++) {
                            View child1 = comboContainer.getChildAt(i);
                            if (!topTag.equals(child1.getTag())) {
                                comboContainer.removeViewAt(i);
                                flag = true;
                                break;
                            }
                        }
                    } else {
                        comboContainer.removeViewAt(0);
                        flag = true;
                    }
                }
                // the new item only takes a slot that was freed
                if (flag) comboContainer.addView(view);
            } else {
                comboContainer.addView(view);
            }
        }
        // Posted so comboContainer has a width to start the slide from.
        view.post(() -> startComboSlide(view, mNumLayout, gift));
    }

    private void onRewardViewClick(Gift gift, View v) {
        openLiveRoom(gift);
    }

    /**
     * Same pattern as rewards: the first gift into an empty queue is posted at once, and the head
     * stays until onSpeakerDone drops it and schedules the next one in 800 ms.
     */
    public void enqueueSpeakerGift(Gift gift) {
        if (!initialized || speakerQueue == null || speakerTask == null || speakerHandler == null || gift == null) return;
        speakerQueue.add(gift);
        if (speakerQueue.size() == 1) speakerHandler.post(speakerTask);
    }

    private void onSpeakerDone() {
        if (speakerQueue == null) return;
        if (!speakerQueue.isEmpty()) speakerQueue.remove(0);
        if (!speakerQueue.isEmpty() && speakerHandler != null && speakerTask != null) speakerHandler.postDelayed(speakerTask, 800);
    }

    private void pollSpeakerQueue() {
        if (speakerQueue == null || speakerQueue.isEmpty()) {
            return;
        }
        // Plays the head; its completion callback, onSpeakerDone, advances the queue.
        Gift gift = speakerQueue.get(0);
        if (gift == null) {
            speakerQueue.remove(0);
        } else {
            startSpeakerMarquee(gift, () -> onSpeakerDone());
        }
    }

    /**
     * Speaker marquee in the marquee layer, 240 dp from the top, reusing one speakerView. It shows
     * the content text, gift image and avatar, a noble icon when its resource id is above 0, a
     * wealth icon when a URL exists, and the sender name with a trailing full-width colon. Taps on
     * the gift image, text and grade image call openLiveRoom.
     */
    public final void startSpeakerMarquee(final Gift gift, final DoneCallback done) {
        if (marqueeLayer == null || gift == null) return;
        final ImageView container;
        final ImageView imgAvatar;
        TextView mIcon;
        final ImageView mAnchorGrade;
        ImageView mVipLabel;
        TextView mName;
        ImageView mAuthTv;
        if (speakerView == null) {
            speakerView = View.inflate(AppContext.getContext(), layout.g6, null);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.topMargin = speakerView.getResources().getDimensionPixelSize(dimen.dp_240);
            speakerView.setLayoutParams(params);
        } else {
            marqueeLayer.removeView(speakerView);
        }
        container = speakerView.findViewById(id.t5);
        imgAvatar = speakerView.findViewById(id.zr);
        mIcon = speakerView.findViewById(id.t3);
        mAnchorGrade = speakerView.findViewById(id.t7);
        mVipLabel = speakerView.findViewById(id.t2);
        mAuthTv = speakerView.findViewById(id.tl);
        mName = speakerView.findViewById(id.tk);

        ImageLoader.loadImage(speakerView.getContext(), gift.getAnimationUrl(), container);
        ImageLoader.loadPlaceholderImage(speakerView.getContext(), gift.getSenderHeaderUrl(), imgAvatar);
        mIcon.setText(gift.getContentStr());
        int nobleIcon = LevelUtil.getNobleIconRes(gift.getNobleLevel());
        if(nobleIcon > 0) { //贵族icon
            mVipLabel.setVisibility(View.VISIBLE);
            mVipLabel.setImageResource(nobleIcon);
        } else
            mVipLabel.setVisibility(View.GONE);
        if(TextUtils.isEmpty(gift.getWealthImgUrl())) //财富等级icon
            mAuthTv.setVisibility(View.GONE);
        else {
            mAuthTv.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(speakerView.getContext(), gift.getWealthImgUrl(), mAuthTv);
        }
        if(TextUtils.isEmpty(gift.getSenderName())) //显示用户昵称
            mName.setVisibility(View.GONE);
        else {
            mName.setVisibility(View.VISIBLE);
            mName.setText(gift.getSenderName() + "：");
        }
        speakerView.setAlpha(visible ? 1 : 0);
        container.setOnClickListener(v -> onSpeakerAvatarClick(gift, v));
        mIcon.setOnClickListener(v -> onSpeakerIconClick(gift, v));
        mAnchorGrade.setOnClickListener(v -> onSpeakerIconClick(gift, v));
        speakerView.setVisibility(View.INVISIBLE);
        marqueeLayer.addView(speakerView);
        speakerView.post(() -> {
            if (marqueeLayer == null || speakerView == null) return;
            // Travel is from the layer's right edge to three layer widths past the left, so the
            // end does not depend on the view's measured width. Example: width 1080 gives end
            // -3240 and a duration of 4320 / 1080 * 3500 = 14000 ms.
            float start = marqueeLayer.getWidth();
            if (start == 0) start = screenWidth;
            float end = -3 * start;
            animateTranslation(speakerView, start, end, done);
        });
    }

    private void onSpeakerAvatarClick(Gift gift, View v) {
        openLiveRoom(gift);
    }

    private void onSpeakerIconClick(Gift gift, View v) {
        openLiveRoom(gift);
    }

    private void pollRewardQueue() {
        if (rewardQueue == null || rewardQueue.isEmpty()) {
            return;
        }
        // A non-null head plays with onRewardDone as its callback; that callback removes it and
        // schedules the next poll in 800 ms.
        Gift gift = rewardQueue.get(0);
        if (gift == null) {
            rewardQueue.remove(0);
        } else {
            startRewardMarquee(gift, () -> onRewardDone());
        }
    }

    private void onRewardDone() {
        if (rewardQueue == null) return;
        if (!rewardQueue.isEmpty()) rewardQueue.remove(0);
        if (!rewardQueue.isEmpty() && rewardHandler != null && rewardTask != null) rewardHandler.postDelayed(rewardTask, 800);
    }

    /**
     * Full-screen SVGA effect for the head gift. It returns without counting when the
     * big-animation URL is empty or does not end in .svg or .svga, and pollBigGiftQueue then
     * handles that case. Otherwise it counts as one running effect and decodes and plays the URL.
     * The view is removed and done called on a decode error, on finish, or when starting the
     * decode throws.
     */
    public final void showSvgaGift(Gift gift, DoneCallback done) {
        if (bigGiftContainer == null || gift == null) return;
        final String url = gift.getBigAnimationUrl();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (!(url.endsWith(".svg") || url.endsWith(".svga"))) {
            return;
        }
        bigAnimCount++;
        if (svgaView == null) {
            svgaView = new SVGAImageView(AppContext.getContext());
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            svgaView.setLayoutParams(params);
        } else bigGiftContainer.removeView(svgaView);
        svgaView.setAlpha(visible ? 1 : 0);
        svgaView.e();
        try {
            svgaParser.decodeFromURL(new URL(url), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SvgaSource svgaDrawable) {
                    AnimDrawable drawable = new AnimDrawable(svgaDrawable);
                    if (svgaView == null) return;
                    svgaView.setImageDrawable(drawable);
                    svgaView.startAnimation();
                }

                @Override
                public void onError() {
                    if (bigGiftContainer != null)
                        bigGiftContainer.removeView(svgaView);
                    if (done != null) done.onDone();
                }
            });
            // On finish the view is removed and done reported before the animation is stopped.
            svgaView.setCallback(new SvgaCallback() {
                @Override
                public void onFinished() {
                    super.onFinished();
                    if (bigGiftContainer != null)
                        bigGiftContainer.removeView(svgaView);
                    if (done != null)
                        done.onDone();
                    if (svgaView == null) return;
                    svgaView.stopAnimation(true);
                }
            });
            // Added only after the decode and callback are set up; if either throws, the catch
            // below still removes the view and reports done, which keeps bigAnimCount balanced.
            bigGiftContainer.addView(svgaView);
        } catch (Exception e) {
            e.printStackTrace();
            if (bigGiftContainer != null)
                bigGiftContainer.removeView(svgaView);
            if (done != null)
                done.onDone();
        }
    }

    /**
     * Animates one streak hit on an existing own card. The digits jump straight to cbCount and pop
     * once (350 ms, elastic). At the end it clears comboCount if this hit belongs to the current
     * streak id, reports the hit on KEY_ANIM_CB_END, and schedules the card's slide-out after
     * stayDuration.
     */
    public final void playComboHit(final Gift gift, final LinearLayout ll, final View view) {
        if (gift == null || ll == null || view == null) {
            return;
        }
        drawNumber(gift.getCbCount(), ll);
        Animation animation = new ScaleAnimation(0, 1, 0, 1, ll.getWidth() / 4f, ll.getHeight() / 2f);
        animation.setDuration(350);
        animation.setFillAfter(true);
        animation.setInterpolator(interpolatedTime -> elasticOutEase(interpolatedTime));
        Animation.AnimationListener animationListener = new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (!TextUtils.isEmpty(comboId) && comboId.equals(gift.getCbId()))
                    comboCount = 0;
                // Reports the count within the current block of ten, with a full block reported as
                // 10. Example: cbCount 23 reports 3, 20 reports 10 and 7 reports 7.
                int gCount = gift.getCbCount() % 10;
                if (gCount == 0 && gift.getCbCount() >= 10) gCount = 10;

                Gift tmpGift = new Gift();
                tmpGift.setId(gift.getId());
                tmpGift.setType(gift.getType());
                tmpGift.setCbCount(gCount);
                tmpGift.setPackageGIft(gift.isPackageGIft());
                tmpGift.setArticleId(gift.getArticleId());
                tmpGift.setCurrentCbCount(gift.getCbCount());
                tmpGift.setCbStatus(true);
                LiveEventBus.get("KEY_ANIM_CB_END", Gift.class).post(tmpGift);

                slideOutAndRemove(view, view.getLeft(), stayDuration, null);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        };
        animation.setAnimationListener(animationListener);
        ll.startAnimation(animation);
        ll.setVisibility(View.VISIBLE);
    }

    /**
     * Maps a decimal digit 0 to 9 to its image resource for drawNumber; any other value returns 0.
     */
    @DrawableRes
    public final int getDigitDrawable(int digit) {
        switch (digit) {
            case 0:
                return mipmap.cvj;
            case 1:
                return mipmap.cvo;
            case 2:
                return mipmap.cvd;
            case 3:
                return mipmap.cvb;
            case 4:
                return mipmap.cv6;
            case 5:
                return mipmap.cvf;
            case 6:
                return mipmap.cvt;
            case 7:
                return mipmap.cva;
            case 8:
                return mipmap.cvx;
            case 9:
                return mipmap.cvw;
            default:
                return 0;
        }
    }

    /**
     * Winner line for a lucky card. The name is "我" when the sender id is the logged-in user and
     * otherwise comes from truncateName; it is shown with the amount in #ffed00 around the fixed
     * text and TextLabels.endMark. "0" is the default passed to StringUtils2.orDefault for the
     * amount.
     */
    public final SpannableStringBuilder buildSenderText(Gift gift) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        String coin = StringUtils2.orDefault(gift.getNum(), "0");
        String name;
        if (isSelf(gift.getSenderId())) {
            name = "我";
        } else {
            name = truncateName(gift.getSenderName());
            if (!TextUtils.isEmpty(name)) {
            }
        }
        ssb.append(SpanUtils2.colorize(name, Color.parseColor("#ffed00")))
                .append("获得")
                .append(SpanUtils2.colorize(coin, Color.parseColor("#ffed00")))
                .append(TextLabels.endMark);
        return ssb;
    }

    /**
     * Sender-side announcement. The label is fansLabel for envelope type 1, else liveRoomLabel.
     * There are four forms, chosen by whether the sender is an anchor and whether the amount
     * parses below 100. Below 100 gives a short send-and-claim line with the name and a colon
     * ("我:" for the own user); 100 or more gives a longer line with the anchor name and the value.
     * Example: amount "150" from a non-anchor shows the sender name, the anchor name and "150球钻".
     */
    public final SpannableStringBuilder buildAnchorText(Gift gift) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        String coin = StringUtils2.orDefault(gift.getNum(), "0");
        String title = gift.getEnvelopeType() == 1 ? LabelStrings.fansLabel : LabelStrings.liveRoomLabel;
        if (gift.isAnchor()) {
            //判断是否是主播
            if (NumberUtils.parseDouble(coin) < 100) {
                String name = "我:";
                if (!isSelf(gift.getSenderId())) {
                    name = truncateName(gift.getAnchorName());
                    if (!TextUtils.isEmpty(name)) {
                        name = name + ":";
                    }
                }
                ssb.append("主播")
                        .append(SpanUtils2.colorize(name, Color.parseColor("#ffed00")))
                        .append("发送一个" + title + ",")
                        .append(SpanUtils2.colorize("快来领取吧！", Color.parseColor("#ffed00")));
            } else {
                ssb.append("主播")
                        .append(SpanUtils2.colorize(truncateName(gift.getAnchorName()), Color.parseColor("#ffed00")))
                        .append("在自己的直播间发送一个价值")
                        .append(SpanUtils2.colorize(coin + "球钻", Color.parseColor("#ffed00")))
                        .append("的" + title + "，")
                        .append(SpanUtils2.colorize(TextLabels.dotMark, Color.parseColor("#ffed00")));
            }
        } else {
            if (NumberUtils.parseDouble(coin) < 100) {
                String name = "我:";
                if (!isSelf(gift.getSenderId())) {
                    name = truncateName(gift.getSenderName());
                    if (!TextUtils.isEmpty(name)) {
                        name = name + ":";
                    }
                }
                ssb.append(SpanUtils2.colorize(name, Color.parseColor("#ffed00")))
                        .append("发送一个" + title + ",")
                        .append(SpanUtils2.colorize("快来领取吧！", Color.parseColor("#ffed00")));
            } else {
                ssb.append(SpanUtils2.colorize(truncateName(gift.getSenderName()), Color.parseColor("#ffed00")))
                        .append("在主播！")
                        .append(SpanUtils2.colorize(truncateName(gift.getAnchorName()), Color.parseColor("#ffed00")))
                        .append("直播间发送一个价值")
                        .append(SpanUtils2.colorize(coin + "球钻", Color.parseColor("#ffed00")))
                        .append("的" + title + "，")
                        .append(SpanUtils2.colorize(TextLabels.dotMark, Color.parseColor("#ffed00")));
            }
        }
        return ssb;
    }

    /**
     * Empty input gives an empty string. Names longer than seven characters are cut with
     * TextEllipsis.truncate(str, 5) and get "..." appended, and names of seven or fewer pass
     * unchanged.
     */
    public final String truncateName(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        if (str.length() > 7) {
            return TextEllipsis.truncate(str, 5) + "...";
        }
        return str;
    }

    /**
     * Compares the id with the logged-in user's uid as text. An empty id, no session user or a
     * null uid all give false: the empty id is rejected first, and a non-empty id never equals the
     * empty fallback.
     */
    public final boolean isSelf(String uid) {
        if (TextUtils.isEmpty(uid)) {
            return false;
        }
        UserInfo info = UserSession.getUserInfo();
        String temp = info != null && info.getUid() != null ? info.getUid() + "" : "";
        return uid.equals(temp);
    }

    /**
     * Eased entrance. A 500 ms translationX from fromX to toX uses the easeInQuart curve and makes
     * the view visible at start. A short spring (stiffness 1500, damping 0.2, velocity 2000) then
     * starts 20 px left of toX for a bounce at rest. When the spring ends, delay true slides the
     * view out after delayTime ms; false just calls done and leaves the view in place.
     */
    public final void springSlideIn(final View view, float fromX, float toX, boolean delay, int delayTime, DoneCallback done) {
        if (view == null) {
            return;
        }
        float[] f = new float[]{fromX, toX};
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", f);
        animator.setDuration(500);
        animator.setInterpolator(interpolatedTime -> easeInQuart(interpolatedTime));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                if (view != null) view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                SpringAnimation spring = new SpringAnimation(view, DynamicAnimation.TRANSLATION_X, toX);
                spring.getSpring().setStiffness(1500.0F);
                spring.getSpring().setDampingRatio(0.2F);
                spring.setStartValue(toX - 20f);
                spring.setStartVelocity(2000F);
                spring.addEndListener((animation1, canceled, value, velocity) -> {
                    onSpringEnd(delay, view, toX, delayTime, done, animation1, canceled, value, velocity);
                });
                spring.start();
            }

            private void onSpringEnd(boolean delay, View view, float toX, int delayTime, DoneCallback done, DynamicAnimation animation1, boolean b, float v, float v1) {
                if (delay) {
                    slideOutAndRemove(view, toX, delayTime, done);
                } else {
                    if (done != null) {
                        done.onDone();
                    }
                }
            }
        });
        animator.start();
    }

    //设置alpha状态
    public void setAlphaState(boolean originState) {
        // Applies the alpha to both card containers and to every reused big or marquee view that
        // exists. The state is stored in visible, so views shown later start with the same alpha.
        // Only alpha changes; animations and queues keep running.
        if (originState) {
            if (mountContainer != null) mountContainer.setAlpha(1f);
            if (comboContainer != null) comboContainer.setAlpha(1f);
            if (bigBannerView != null) bigBannerView.setAlpha(1f);
            if (svgaView != null) svgaView.setAlpha(1f);
            if (speakerView != null) speakerView.setAlpha(1f);
            if (bigMarqueeView != null) bigMarqueeView.setAlpha(1f);
            if (luckyView != null) luckyView.setAlpha(1f);
            if (rewardView != null) rewardView.setAlpha(1f);
            this.visible = true;
        } else {
            if (mountContainer != null) mountContainer.setAlpha(0f);
            if (comboContainer != null) comboContainer.setAlpha(0f);
            if (bigBannerView != null) bigBannerView.setAlpha(0f);
            if (svgaView != null) svgaView.setAlpha(0f);
            if (speakerView != null) speakerView.setAlpha(0f);
            if (bigMarqueeView != null) bigMarqueeView.setAlpha(0f);
            if (luckyView != null) luckyView.setAlpha(0f);
            if (rewardView != null) rewardView.setAlpha(0f);
            this.visible = false;
        }

    }


    //释放
    public void release() {
        // Cancels pending polls and nulls each handler and task, so the enqueue methods' null
        // checks then reject new gifts. Views are detached, and queues and the SVGA cache are
        // cleared. initialized stays true, so a later init call does nothing.
        if (mountHandler != null) {
            mountHandler.removeCallbacks(mountTask);
            mountTask = null;
            mountHandler = null;
        }
        if (bigGiftHandler != null) {
            bigGiftHandler.removeCallbacks(bigGiftTask);
            bigGiftTask = null;
            bigGiftHandler = null;
        }
        if (comboHandler != null) {
            comboHandler.removeCallbacks(comboTask);
            comboTask = null;
            comboHandler = null;
        }
        if (speakerHandler != null) {
            speakerHandler.removeCallbacks(speakerTask);
            speakerTask = null;
            speakerHandler = null;
        }
        if (rewardHandler != null) {
            rewardHandler.removeCallbacks(rewardTask);
            rewardTask = null;
            rewardHandler = null;
        }
        if (bigGiftContainer != null) {
            bigGiftContainer.removeAllViews();
            bigMarqueeView = null;
            bigBannerView = null;
            luckyView = null;
            svgaView = null;
        }
        if (marqueeLayer != null) {
            marqueeLayer.removeAllViews();
            speakerView = null;
            rewardView = null;
        }
        if (rootLayout != null) {
            rootLayout.removeAllViews();
            mountContainer = null;
            bigGiftContainer = null;
            comboContainer = null;
            marqueeLayer = null;
        }
        if (mountQueue != null) {
            mountQueue.clear();
        }
        if (bigGiftQueue != null) {
            bigGiftQueue.clear();
        }

        if (comboQueue != null) {
            comboQueue.clear();
        }

        if (speakerQueue != null) {
            speakerQueue.clear();
        }
        if (rewardQueue != null) {
            rewardQueue.clear();
        }
        if (svgaCache != null) {
            svgaCache.clear();
        }
    }

    /**
     * Same curve as elasticOutScale; playComboHit uses it as the interpolator for a single streak
     * hit.
     */
    public static float elasticOutEase(float t) {
        return (float) (Math.pow(2, -10 * t) * Math.sin((t - 0.1) * (2 * Math.PI) / 0.4) + 1);
    }

    /**
     * One-time setup, skipped when layout is null or already initialized. Containers are added in
     * the order combo, big gift, mount, marquee, so each later one draws above the earlier ones;
     * all fill the root. The combo and mount lists get top margins, and the banner margin is kept
     * for startBigBannerAnim. LayoutTransition animates card insertions and removals in the two
     * lists, and clipChildren false lets the big-gift and marquee layers' children draw past the
     * layer bounds. The five tasks tie each Handler to its poll method, and the shared SVGAParser
     * is initialized with the app context.
     */
    public void init(RelativeLayout layout, int mountTopMargin, int bigTopMargin, int comboTopMargin) {
        if (layout != null && !initialized) {
            rootLayout = layout;
            marqueeLayer = new FrameLayout(AppContext.getContext());
            comboContainer = new LinearLayout(AppContext.getContext());
            bigGiftContainer = new FrameLayout(AppContext.getContext());
            mountContainer = new LinearLayout(AppContext.getContext());

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            comboContainer.setOrientation(LinearLayout.VERTICAL);
            comboContainer.setLayoutTransition(new LayoutTransition());
            params.topMargin = comboTopMargin;
            layout.addView(comboContainer, params);

            params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            bigGiftContainer.setClipChildren(false);
            layout.addView(bigGiftContainer, params);
            bigBannerTopMargin = bigTopMargin;
            params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mountContainer.setOrientation(LinearLayout.VERTICAL);
            mountContainer.setLayoutTransition(new LayoutTransition());
            params.topMargin = mountTopMargin;
            layout.addView(mountContainer, params);

            params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            marqueeLayer.setClipChildren(false);
            layout.addView(marqueeLayer, params);

            mountTask = () -> pollMountQueue();

            bigGiftTask = () -> pollBigGiftQueue();

            comboTask = () -> pollNormalQueue();

            speakerTask = () -> pollSpeakerQueue();

            rewardTask = () -> pollRewardQueue();
            svgaParser = SVGAParser.Companion.shareParser();
            SVGAParser.Companion.shareParser().init(AppContext.getContext());
            initialized = true;
        }
    }
}
