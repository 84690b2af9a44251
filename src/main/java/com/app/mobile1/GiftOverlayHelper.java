/*
 * Shows live-room gift and notice overlays by handing Gift objects to a GiftBannerManager that is
 * built and initialised in the constructor. Each show method drops null and sends the gift to one
 * of the manager's queues: speaker, reward, combo, mount or big gift. Several differently named
 * methods share the big-gift queue. stop releases the manager. The nested GiftFactory turns chat
 * bodies and push messages into new Gift instances, setting the display flags that the big-gift
 * queue reads.
 */
package com.app.mobile1;

import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.fennevo.mobile.anchor.LiveBroadcastMsg;
import com.fennevo.mobile.anchor.LiveGiftFeedback;
import com.fennevo.mobile.anchor.LiveWealthLevel;
import com.fennevo.mobile.anchor.LuckyPkgMsg;
import com.fennevo.mobile.anchor.VipBigGiftGlobalMarquee;
import com.fennevo.mobile.anchor.VipOpenEmperor;
import com.fennevo.mobile.baselib.data.Gift;
import com.fennevo.mobile.baselib.data.live.ChatMsgBody;

public class GiftOverlayHelper {

    /**
     * Created and initialised once in the constructor. After stop, this reference still points at
     * the released manager.
     */
    public GiftBannerManager controller;

    /**
     * The layout is where overlays are drawn. The top margin and screen size are passed unchanged
     * to GiftBannerManager.init.
     */
    public GiftOverlayHelper(RelativeLayout layout, int topMargin, int screenWidth, int screenHeight) {
        controller = new GiftBannerManager();
        controller.init(layout, topMargin, screenWidth, screenHeight);
    }

    /**
     * Forwards the flag to the manager's alpha state.
     */
    public void setEnabled(boolean enabled) {
        controller.setAlphaState(enabled);
    }

    /**
     * Releases the manager. Nothing in this class recreates it, so a new helper is needed to show
     * overlays again.
     */
    public void stop() {
        controller.release();
    }

    public void showGift(Gift gift) {
        if (gift != null) {
            // The speaker queue is used only by showGift.
            controller.enqueueSpeakerGift(gift);
        }
    }

    public void showBannerGift(Gift gift) {
        if (gift != null) {
            // Shares the reward queue with showNobleGift.
            controller.enqueueRewardGift(gift);
        }
    }

    public void showMarqueeGift(Gift gift) {
        if (gift != null) {
            // Goes to the combo queue.
            controller.enqueueComboGift(gift);
        }
    }

    public void showLaunchGift(Gift gift) {
        if (gift != null) {
            // Goes to the mount queue, which carries entry effects such as those built by
            // fromMount.
            controller.enqueueMountGift(gift);
        }
    }

    /**
     * Changes the caller's gift in place: the big marquee and its noble style are turned on, and
     * the banner and launch effects are turned off, before the gift joins the big-gift queue.
     */
    public void showBigMarqueeGift(Gift gift) {
        if (gift != null) {
            gift.setOpenBigMarquee(true);
            gift.setOpenBigBanner(false);
            gift.setOpenBigLaunch(false);
            gift.setOpenNobleForMarquee(true);
            controller.enqueueBigGift(gift);
        }
    }

    /**
     * Enqueues the gift unchanged. Its open flags must already be set, for example by
     * fromBodyGiftReceiver, which turns on all three. The pending, stacked and delayed variants
     * below behave in exactly the same way.
     */
    public void showQueuedGift(Gift gift) {
        if (gift != null) {
            controller.enqueueBigGift(gift);
        }
    }

    public void showPendingGift(Gift gift) {
        if (gift != null) {
            controller.enqueueBigGift(gift);
        }
    }

    public void showStackedGift(Gift gift) {
        if (gift != null) {
            controller.enqueueBigGift(gift);
        }
    }

    public void showDelayedGift(Gift gift) {
        if (gift != null) {
            controller.enqueueBigGift(gift);
        }
    }

    public void showNobleGift(Gift gift) {
        if (gift != null) {
            // Same reward queue as showBannerGift.
            controller.enqueueRewardGift(gift);
        }
    }

    /**
     * Each builder copies fields from one message into a fresh Gift and returns null for a null
     * message. fromNoble and fromEmperor are the exceptions and never return null. Noble levels
     * and counts arrive as strings and are parsed with NumberUtils.parseInt.
     */
    public static class GiftFactory {
        /**
         * The anchor id is not in the body and comes from the second argument.
         */
        public static Gift fromChatBody(ChatMsgBody body, String str) {
            if (body == null) {
                return null;
            }
            Gift gift = new Gift();
            gift.setAnimationUrl(body.getAnimationUrl());
            gift.setAnchorId(str);
            gift.setSenderHeaderUrl(body.getHeadUrl());
            gift.setContentStr(body.getContent());
            gift.setSenderName(body.getNickName());
            gift.setWealthImgUrl(body.getWealthImgUrl());
            gift.setNobleLevel(NumberUtils.parseInt(body.getNobleLevel()));
            return gift;
        }

        public static Gift fromBroadcast(LiveBroadcastMsg liveBroadcastMsg) {
            if (liveBroadcastMsg == null) {
                return null;
            }
            Gift gift = new Gift();
            gift.setSenderHeaderUrl(liveBroadcastMsg.getHeadUrl());
            gift.setSenderId(liveBroadcastMsg.getUserId());
            gift.setAnimationUrl(liveBroadcastMsg.getAnimationUrl());
            gift.setContentStr(liveBroadcastMsg.getInfo());
            gift.setAnchorId(liveBroadcastMsg.getAnchorId());
            gift.setWealthImgUrl(liveBroadcastMsg.getWealthImgUrl());
            gift.setNobleLevel(NumberUtils.parseInt(liveBroadcastMsg.getUserNobility()));
            gift.setSenderName(liveBroadcastMsg.getUserName());
            // Forwarding is enabled only when the broadcast names an anchor. For example, an empty
            // or null anchor id gives false.
            gift.setEnableForward(!TextUtils.isEmpty(liveBroadcastMsg.getAnchorId()));
            return gift;
        }

        /**
         * The num field holds the gift count (qzNum) here. levelUpStatus false separates this gift
         * notice from the wealth level-up builders, which store a level in num and set the flag to
         * true.
         */
        public static Gift fromChatCount(ChatMsgBody body, String anchorId) {
            if (body == null) {
                return null;
            }
            Gift gift = new Gift();
            gift.setSenderName(body.getNickName());
            gift.setSenderId(body.getUserId());
            gift.setSenderHeaderUrl(body.getHeadUrl());
            gift.setAnchorId(anchorId);
            gift.setNum(body.getQzNum());
            gift.setMultiple(body.getMultiple());
            gift.setLevelUpStatus(false);
            return gift;
        }

        /**
         * Same shape as fromChatCount, but built from a feedback push, with the anchor id taken
         * from the message and forwarding always on.
         */
        public static Gift fromFeedback(LiveGiftFeedback liveGiftFeedback) {
            if (liveGiftFeedback == null) {
                return null;
            }
            Gift gift = new Gift();
            gift.setSenderHeaderUrl(liveGiftFeedback.getHeadUrl());
            gift.setSenderName(liveGiftFeedback.getUserName());
            gift.setSenderId(liveGiftFeedback.getUserId());
            gift.setAnchorId(liveGiftFeedback.getAnchorId());
            gift.setNum(liveGiftFeedback.getQzNum());
            gift.setMultiple(liveGiftFeedback.getMultiple());
            gift.setLevelUpStatus(false);
            gift.setEnableForward(true);
            return gift;
        }

        /**
         * The sender comes from the chat body and the gift details from the catalog gift. A new
         * Gift is returned and the catalog gift is not changed. The animation URL is the result of
         * ImageUrlUtils.chooseImageUrl applied to the gift's animation URL and its image URL.
         */
        public static Gift fromBodyAndGift(ChatMsgBody chatMsgBody, Gift gift) {
            if (chatMsgBody == null || gift == null) {
                return null;
            }
            Gift gift2 = new Gift();
            gift2.setNobleLevel(NumberUtils.parseInt(chatMsgBody.getNobleLevel()));
            gift2.setSenderId(chatMsgBody.getUserId());
            gift2.setSenderName(chatMsgBody.getNickName());
            gift2.setSenderHeaderUrl(chatMsgBody.getHeadUrl());
            gift2.setBigAnimationUrl(gift.getBigAnimationUrl());
            gift2.setAnimationUrl(ImageUrlUtils.chooseImageUrl(gift.getAnimationUrl(), gift.getImgUrl()));
            gift2.setName(gift.getName());
            gift2.setId(gift.getId());
            gift2.setType(gift.getType());
            gift2.setCbCount(NumberUtils.parseInt(chatMsgBody.getCount()));
            gift2.setArticleId(gift.getArticleId());
            gift2.setPackageGIft(gift.isPackageGIft());
            return gift2;
        }

        /**
         * Carries only mount and sender data, for the mount queue.
         */
        public static Gift fromMount(ChatMsgBody chatMsgBody) {
            if (chatMsgBody == null) {
                return null;
            }
            Gift gift = new Gift();
            gift.setNobleLevel(NumberUtils.parseInt(chatMsgBody.getNobleLevel()));
            gift.setMountName(chatMsgBody.getMountName());
            gift.setMountUrl(chatMsgBody.getMountUrl());
            gift.setSenderId(chatMsgBody.getUserId());
            gift.setSenderName(chatMsgBody.getNickName());
            return gift;
        }

        /**
         * The first argument is the receiver and the second the sender, which is the reverse of
         * the order in which they are set below.
         */
        public static Gift fromNoble(String str, String str2, int i) {
            Gift gift = new Gift();
            gift.setSenderName(str2);
            gift.setReceiverName(str);
            gift.setNobleLevel(i);
            return gift;
        }

        /**
         * A null message yields an empty Gift rather than null. Otherwise the noble level is fixed
         * at 5 and forwarding is on.
         */
        public static Gift fromEmperor(VipOpenEmperor vipOpenEmperor) {
            Gift gift = new Gift();
            if (vipOpenEmperor != null) {
                gift = new Gift();
                gift.setSenderName(vipOpenEmperor.getUserName());
                gift.setReceiverName(vipOpenEmperor.getAnchorName());
                gift.setAnchorId(vipOpenEmperor.getAnchorId());
                gift.setNobleLevel(5);
                gift.setEnableForward(true);
            }
            return gift;
        }

        /**
         * Builds the same fields as fromBodyAndGift, adds the receiver name, and turns on the
         * marquee, banner and launch effects all at once.
         */
        public static Gift fromBodyGiftReceiver(ChatMsgBody chatMsgBody, Gift gift, String str) {
            if (chatMsgBody == null || gift == null) {
                return null;
            }
            Gift gift2 = new Gift();
            gift2.setNobleLevel(NumberUtils.parseInt(chatMsgBody.getNobleLevel()));
            gift2.setSenderId(chatMsgBody.getUserId());
            gift2.setSenderName(chatMsgBody.getNickName());
            gift2.setSenderHeaderUrl(chatMsgBody.getHeadUrl());
            gift2.setBigAnimationUrl(gift.getBigAnimationUrl());
            gift2.setAnimationUrl(ImageUrlUtils.chooseImageUrl(gift.getAnimationUrl(), gift.getImgUrl()));
            gift2.setName(gift.getName());
            gift2.setId(gift.getId());
            gift2.setType(gift.getType());
            gift2.setCbCount(NumberUtils.parseInt(chatMsgBody.getCount()));
            gift2.setArticleId(gift.getArticleId());
            gift2.setPackageGIft(gift.isPackageGIft());
            gift2.setReceiverName(str);
            gift2.setOpenBigMarquee(true);
            gift2.setOpenBigBanner(true);
            gift2.setOpenBigLaunch(true);
            return gift2;
        }

        public static Gift fromGlobalMarquee(VipBigGiftGlobalMarquee vipBigGiftGlobalMarquee) {
            if (vipBigGiftGlobalMarquee == null) {
                return null;
            }
            Gift gift = new Gift();
            gift.setNobleLevel(NumberUtils.parseInt(vipBigGiftGlobalMarquee.getUserNobility()));
            gift.setSenderId(vipBigGiftGlobalMarquee.getUserId());
            gift.setSenderName(vipBigGiftGlobalMarquee.getUserName());
            gift.setReceiverName(vipBigGiftGlobalMarquee.getAnchorName());
            gift.setSenderHeaderUrl(vipBigGiftGlobalMarquee.getHeadUrl());
            gift.setBigAnimationUrl(vipBigGiftGlobalMarquee.getBigAnimationUrl());
            // ImageUrlUtils.chooseImageUrl decides between the gift URL and the cover URL.
            gift.setAnimationUrl(ImageUrlUtils.chooseImageUrl(vipBigGiftGlobalMarquee.getGiftUrl(), vipBigGiftGlobalMarquee.getCoverUrl()));
            gift.setAnchorId(vipBigGiftGlobalMarquee.getAnchorId());
            gift.setName(vipBigGiftGlobalMarquee.getGiftName());
            // Only the plain big marquee is shown, without the noble marquee style that
            // showBigMarqueeGift turns on.
            gift.setOpenBigMarquee(true);
            gift.setOpenBigBanner(false);
            gift.setOpenBigLaunch(false);
            gift.setEnableForward(true);
            gift.setOpenNobleForMarquee(false);
            return gift;
        }

        /**
         * Lucky-package notice with status 2. The quantity is parsed by StringUtils4.parse, and
         * all big effects are off.
         */
        public static Gift fromLuckyPkg(LuckyPkgMsg luckyPkgMsg) {
            if (luckyPkgMsg == null) {
                return null;
            }
            Gift gift = new Gift();
            gift.setSenderName(luckyPkgMsg.getUserName());
            gift.setSenderId(luckyPkgMsg.getUserId());
            gift.setAnchorId(luckyPkgMsg.getAnchorId());
            gift.setNum(StringUtils4.parse(luckyPkgMsg.getQz()));
            gift.setAnchorLevelUrl(luckyPkgMsg.getLevelImg().getImg());
            gift.setNobleLevel(NumberUtils.parseInt(luckyPkgMsg.getUserNobility()));
            gift.setWealthImgUrl(luckyPkgMsg.getWealthImgUrl());
            gift.setOpenBigMarquee(false);
            gift.setOpenBigBanner(false);
            gift.setOpenBigLaunch(false);
            gift.setOpenNobleForMarquee(false);
            gift.setLuckyPkg(true);
            gift.setLuckyPkgStatus(2);
            gift.setEnableForward(true);
            return gift;
        }

        /**
         * Anchor-side lucky-package notice with status 1. It adds the anchor name and envelope
         * type, and sets the anchor flag only when isAnchor is exactly the string "true".
         */
        public static Gift fromLuckyPkgAnchor(LuckyPkgMsg luckyPkgMsg) {
            if (luckyPkgMsg == null) {
                return null;
            }
            Gift gift = new Gift();
            gift.setSenderName(luckyPkgMsg.getUserName());
            gift.setSenderId(luckyPkgMsg.getUserId());
            gift.setAnchorId(luckyPkgMsg.getAnchorId());
            gift.setAnchorName(luckyPkgMsg.getAnchorName());
            gift.setNum(StringUtils4.parse(luckyPkgMsg.getQz()));
            gift.setAnchorLevelUrl(luckyPkgMsg.getLevelImg().getImg());
            gift.setEnvelopeType(NumberUtils.parseInt(luckyPkgMsg.getEnvelopeType()));
            gift.setNobleLevel(NumberUtils.parseInt(luckyPkgMsg.getUserNobility()));
            gift.setWealthImgUrl(luckyPkgMsg.getWealthImgUrl());
            gift.setAnchor("true".equals(luckyPkgMsg.getIsAnchor()));
            gift.setOpenBigMarquee(false);
            gift.setOpenBigBanner(false);
            gift.setOpenBigLaunch(false);
            gift.setOpenNobleForMarquee(false);
            gift.setLuckyPkg(true);
            gift.setLuckyPkgStatus(1);
            gift.setEnableForward(true);
            return gift;
        }

        /**
         * Wealth level-up notice, where num holds the new wealth level rather than a count.
         * Forwarding is left at the Gift default.
         */
        public static Gift fromWealthChat(ChatMsgBody body, String str) {
            if (body == null) {
                return null;
            }
            Gift gift = new Gift();
            gift.setSenderName(body.getNickName());
            gift.setSenderId(body.getUserId());
            gift.setSenderHeaderUrl(body.getHeadUrl());
            gift.setAnchorId(str);
            gift.setNum(body.getWealthLevel());
            gift.setWealthImgUrl(body.getWealthImgUrl());
            gift.setLevelUpStatus(true);
            return gift;
        }

        /**
         * Same level-up notice built from a LiveWealthLevel push, with the anchor id from the
         * message and forwarding enabled.
         */
        public static Gift fromWealthLevel(LiveWealthLevel liveWealthLevel) {
            if (liveWealthLevel == null) {
                return null;
            }
            Gift gift = new Gift();
            gift.setSenderHeaderUrl(liveWealthLevel.getHeadUrl());
            gift.setSenderName(liveWealthLevel.getUserName());
            gift.setSenderId(liveWealthLevel.getUserId());
            gift.setNum(liveWealthLevel.getWealthLevel());
            gift.setWealthImgUrl(liveWealthLevel.getWealthImgUrl());
            gift.setAnchorId(liveWealthLevel.getAnchorId());
            gift.setLevelUpStatus(true);
            gift.setEnableForward(true);
            return gift;
        }
    }
}
