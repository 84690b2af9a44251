/*
 * Shows gift, mount, broadcast, wealth and marquee animations for one live room in an overlay
 * above the video. Room parameters come from the fragment arguments, initView builds a
 * GiftOverlayHelper sized from the video height, and initObservers subscribes to LiveEventBus
 * channels. Each handler converts or forwards its event to one of the controller's show methods.
 * Room-scoped keys carry the room's live UUID, while keys for global messages are filtered by
 * anchor id. The controller is stopped when the view is destroyed.
 */
package com.app.mobile1;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.anchor.LiveBroadcastMsg;
import com.fennevo.mobile.anchor.LiveGiftFeedback;
import com.fennevo.mobile.anchor.LiveWealthLevel;
import com.fennevo.mobile.anchor.LuckyPkgMsg;
import com.fennevo.mobile.anchor.VipBigGiftGlobalMarquee;
import com.fennevo.mobile.anchor.VipOpenEmperor;
import com.fennevo.mobile.baselib.data.Gift;
import com.fennevo.mobile.launcher.entity.LiveRoomParams;

public class LiveAnimationFragment extends BaseFragment6 {
    public LiveRoomParams liveParams;

    @Override
    public boolean isLazyLoad() {
        // There is no lazy loading, so onLazyInit stays empty and setup runs through
        // initArguments, initView and initObservers.
        return false;
    }

    /** The animations lie over the video, which takes the taps that pass through them. */
    @Override
    public boolean isClickableRoot() {
        return false;
    }

    @Override
    public void initArguments() {
        super.initArguments();
        // Falling back to an empty LiveRoomParams keeps liveParams non-null, since initObservers
        // and initView dereference it without checks.
        liveParams = BundleUtil.getSerializable(getArguments(), LiveRoomParams.class);
        if (liveParams == null) {
            liveParams = new LiveRoomParams();
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutIds5.fragment_live_animation;
    }

    @Override
    public void initObservers() {
        // Each subscription is bound to this fragment's lifecycle. Keys ending in the live UUID
        // only receive events posted for this room. Publishers must build exactly the same string,
        // spelling included, or their events never arrive here.
        LiveEventBus.get("KEY_LIVE_ANIMATIONI_GIFT_PRO_" + liveParams.getLiveUUID(), Gift.class).observe(this, this::showAnimationGift);
        LiveEventBus.get("KEY_IMReceiveAnchorWealthLevelChangeMessageObserver", LiveWealthLevel.class).observe(this, new Observer<LiveWealthLevel>() {
            @Override
            public void onChanged(LiveWealthLevel sosMap) {
                // A global message whose anchor id equals this room's anchor is skipped, so only
                // events from other rooms are shown. The same filter appears in every observer of
                // a global key below.
                if (sosMap != null && !sosMap.getAnchorId().equals(liveParams.getAnchorId())) {
                    // The controller is null until initView runs, so events arriving before then
                    // are dropped; every handler repeats this check.
                    if (animationController != null) {
                        Gift backGift = GiftOverlayHelper.GiftFactory.fromWealthLevel(sosMap);
                        animationController.showNobleGift(backGift);
                    }
                }
            }
        });
        LiveEventBus.get("KEY_IMReceiveAnchorGiftFeedbackMessageObserver", LiveGiftFeedback.class).observe(this, new Observer<LiveGiftFeedback>() {
            @Override
            public void onChanged(LiveGiftFeedback sosMap) {
                if (sosMap != null && !sosMap.getAnchorId().equals(liveParams.getAnchorId())) {
                    if (animationController != null) {
                        Gift backGift = GiftOverlayHelper.GiftFactory.fromFeedback(sosMap);
                        animationController.showBannerGift(backGift);
                    }
                }
            }
        });
        LiveEventBus.get("KEY_LIVE_ANIMATIONI_GIFT_LITE_" + liveParams.getLiveUUID(), Gift.class).observe(this, this::showLiteGift);
        LiveEventBus.get("KEY_LIVE_ANIMATIONI_MOUNT_ENTER_" + liveParams.getLiveUUID(), Gift.class).observe(this, this::showMountEnter);
        LiveEventBus.get("KEY_LIVE_BROADCAST_" + liveParams.getLiveUUID(), Gift.class).observe(this, this::showBroadcast);
        LiveEventBus.get("KEY_LIVE_WEALTH_LEVEL_CHANGE_" + liveParams.getLiveUUID(), Gift.class).observe(this, this::showWealthLevel);
        LiveEventBus.get("KEY_LIVE_ANIMATIONI_NOBLE_" + liveParams.getLiveUUID(), Gift.class).observe(this, new Observer<Gift>() {
            @Override
            public void onChanged(Gift module) {
                if (animationController != null) {
                    animationController.showBigMarqueeGift(module);
                }
            }
        });
        LiveEventBus.get("KEY_LIVE_GIFT_FEED_BACK_CHANGE_" + liveParams.getLiveUUID(), Gift.class).observe(this, new Observer<Gift>() {
            @Override
            public void onChanged(Gift feedback) {
                if (animationController != null) {
                    animationController.showBannerGift(feedback);
                }
            }
        });
        // observeSticky also delivers the most recent tab name posted before subscribing, so the
        // overlay starts in the current state. Animations are enabled only when the tab name
        // equals the literal label, and disabled for any other name, including null.
        LiveEventBus.get("KEY_LIVE_TAB_CHANGE_EVENT" + liveParams.getLiveUUID(), String.class).observeSticky(this, new Observer<String>() {
            @Override
            public void onChanged(String tabName) {
                if (animationController != null) {
                    animationController.setEnabled("聊天".equals(tabName));
                }
            }
        });
        LiveEventBus.get("KEY_IMReceiveAnchorVipOpenEmperorMessageObserver", VipOpenEmperor.class).observe(this, this::showEmperor);
        LiveEventBus.get("KEY_IMReceiveAnchorBigGiftGlobalMarqueeMessageObserver", VipBigGiftGlobalMarquee.class).observe(this, this::showMarquee);
        LiveEventBus.get("KEY_IMReceiveAnchorBroadcasteMessageObserver", LiveBroadcastMsg.class).observe(this, new Observer<LiveBroadcastMsg>() {
            @Override
            public void onChanged(LiveBroadcastMsg anchorBroadcast) {
                if (anchorBroadcast != null && !anchorBroadcast.getAnchorId().equals(liveParams.getAnchorId())) {
                    if (animationController != null) {
                        animationController.showGift(GiftOverlayHelper.GiftFactory.fromBroadcast(anchorBroadcast));
                    }
                }
            }
        });
        LiveEventBus.get("KEY_LIVE_RECEIVER_LUCKY_PKG2__" + liveParams.getLiveUUID(), Gift.class).observe(this, new Observer<Gift>() {
            @Override
            public void onChanged(Gift model) {
                if (model != null && animationController != null) {
                    animationController.showStackedGift(model);
                }
            }
        });
        // These two global keys differ only in their middle words, and each must match the posting
        // side character for character, escape sequences included.
        LiveEventBus.get("KEY_IMReceiveAnchorGetLuckyPkgMessageObserver\u2014\u2014s\u2014\u2014", LuckyPkgMsg.class).observe(this, new Observer<LuckyPkgMsg>() {
            @Override
            public void onChanged(LuckyPkgMsg sosMap) {
                if (sosMap != null && !sosMap.getAnchorId().equals(liveParams.getAnchorId())) {
                    if (animationController != null) {
                        animationController.showStackedGift(GiftOverlayHelper.GiftFactory.fromLuckyPkg(sosMap));
                    }
                }
            }
        });
        LiveEventBus.get("KEY_IMReceiveAnchorLuckyPkgMessageObserver\u2014\u2014s\u2014\u2014", LuckyPkgMsg.class).observe(this, new Observer<LuckyPkgMsg>() {
            @Override
            public void onChanged(LuckyPkgMsg sosMap) {
                if (sosMap != null && !sosMap.getAnchorId().equals(liveParams.getAnchorId())) {
                    if (animationController != null) {
                        // Messages on this key go to the delayed queue, while the key above uses
                        // the stacked one, although both carry a LuckyPkgMsg.
                        animationController.showDelayedGift(GiftOverlayHelper.GiftFactory.fromLuckyPkgAnchor(sosMap));
                    }
                }
            }
        });
        LiveEventBus.get("KEY_LIVE_SEND_LUCKY_PKG_" + liveParams.getLiveUUID(), Gift.class).observe(this, new Observer<Gift>() {
            @Override
            public void onChanged(Gift sosMap) {
                // Like the lucky-packet handler above and unlike most room-scoped observers, this
                // one also drops a null payload before it reaches the controller.
                if (sosMap != null && animationController != null) {
                    animationController.showDelayedGift(sosMap);
                }
            }
        });
    }

    private void showAnimationGift(Gift gift) {
        if (animationController != null) {
            animationController.showQueuedGift(gift);
        }
    }

    private void showLiteGift(Gift gift) {
        if (animationController != null) {
            animationController.showMarqueeGift(gift);
        }
    }

    private void showMountEnter(Gift gift) {
        if (animationController != null) {
            animationController.showLaunchGift(gift);
        }
    }

    private void showBroadcast(Gift gift) {
        if (animationController != null) {
            animationController.showGift(gift);
        }
    }

    private void showWealthLevel(Gift gift) {
        if (animationController != null) {
            animationController.showNobleGift(gift);
        }
    }

    private void showEmperor(VipOpenEmperor emperor) {
        if (emperor != null) {
            if (!emperor.getAnchorId().equals(liveParams.getAnchorId())) {
                if (animationController != null) {
                    Gift entry = GiftOverlayHelper.GiftFactory.fromEmperor(emperor);
                    animationController.showBigMarqueeGift(entry);
                }
            }
        }
    }

    private void showMarquee(VipBigGiftGlobalMarquee marquee) {
        if (marquee != null) {
            if (!marquee.getAnchorId().equals(liveParams.getAnchorId())) {
                // A marquee is shown only when it comes from another room, was not sent by the
                // signed-in user, and AnimationPreferencePopup.isHidden returns true for the
                // gift-animation key. Otherwise the method returns without touching the
                // controller.
                if (!isSelfUser(marquee.getUserId())) {
                    if (!AnimationPreferencePopup.isHidden("ID_show_gift_animation")) {
                        return;
                    }
                    if (animationController != null) {
                        Gift entry = GiftOverlayHelper.GiftFactory.fromGlobalMarquee(marquee);
                        animationController.showPendingGift(entry);
                    }
                }
            }
        }
    }

    /**
     * Returns false for an empty id, or when the session id is 0, so with no signed-in user nobody
     * counts as self. Otherwise it compares the decimal text exactly: session 42 matches "42" but
     * not "042".
     */
    public boolean isSelfUser(String userId) {
        if (TextUtils.isEmpty(userId)) {
            return false;
        }
        long currentUserId = UserSession.getUserId();
        if (currentUserId == 0) {
            return false;
        }
        return String.valueOf(currentUserId).equals(userId);
    }

    @Override
    public void onLazyInit() {
    }

    @Override
    public void initView() {
        container = (RelativeLayout) findViewById(ViewIds3.animation_container);
        // The controller gets the video height and, twice, that height plus the dp_100 dimension
        // in pixels. For example, a 600 px video with a 300 px dimension passes 600, 900 and 900.
        int height = liveParams.getVideoHeight();
        int size = (int) ResourceUtils.getDimension(DimenRes.dp_100);
        int bottom = size + height;
        animationController = new GiftOverlayHelper(container, height, bottom, bottom);
    }

    public static LiveAnimationFragment newInstance(LiveRoomParams liveParams) {
        LiveAnimationFragment fragment = new LiveAnimationFragment();
        Bundle args = new Bundle();
        // Stored under the key "params"; initArguments reads it back through BundleUtil, passing
        // only the class.
        args.putSerializable("params", liveParams);
        fragment.setArguments(args);
        return fragment;
    }

    public RelativeLayout container;
    /**
     * Created in initView and read by every event handler, each of which checks it for null.
     */
    public GiftOverlayHelper animationController;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the controller's animations when the view goes away. The field keeps the stopped
        // controller until a later initView assigns a new one.
        if (animationController != null) {
            animationController.stop();
        }
    }
}
