/*
 * Plays live-room gift and effect animations through one LiveAnimView, and turns incoming room
 * messages into the Gift objects those animations use. The constructor creates the view and
 * initializes it with the host layout, size and area flag. Each show method drops a null gift and
 * forwards the rest to one of four players: normal, wealth, lucky, noble or big. Callers first
 * build a Gift with one of the static Builder factories, which copy message fields and set the
 * display flags. They then pass that Gift to the matching show method.
 */
package com.garneto.app1.base.manager;

import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.garneto.app1.anchor.LiveBroadcastMsg;
import com.garneto.app1.anchor.LiveGiftFeedback;
import com.garneto.app1.anchor.LiveWealthLevel;
import com.garneto.app1.anchor.LuckyPkgMsg;
import com.garneto.app1.anchor.VipBigGiftGlobalMarquee;
import com.garneto.app1.anchor.VipOpenEmperor;
import com.garneto.app1.baselib.data.Gift;
import com.garneto.app1.baselib.data.live.ChatMsgBody;
import com.garneto.app1.baselib.utils.GiftCompatUrl;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.common.utils.StringUtils;

public class LiveAnimManager {

    /**
     * The only view every call delegates to. It is assigned once in the constructor and never
     * replaced, so each show call reaches the same view.
     */
    private LiveAnimView animView;

    public LiveAnimManager(RelativeLayout contentLayout, int viewWidth, int viewHeight, int areaFlag) {
        animView = new LiveAnimView();
        // init runs right after construction, so the view is bound to contentLayout with its size
        // and area flag before any show method forwards to it.
        animView.init(contentLayout, viewWidth, viewHeight, areaFlag);
    }

    /**
     * Passes the flag straight through. What enabling or disabling does is up to LiveAnimView.
     */
    public void setEnabled(boolean tag) {
        animView.setEnabled(tag);
    }

    public void clear() {
        animView.clear();
    }

    /**
     * Like every show method here, a null gift is ignored silently instead of being forwarded.
     */
    public void showNormalGift(Gift gift) {
        if (gift != null) {
            animView.playNormalGift(gift);
        }
    }

    public void showWealthGift(Gift gift) {
        if (gift != null) {
            animView.playWealthGift(gift);
        }
    }

    public void showLuckyGift(Gift gift) {
        if (gift != null) {
            animView.playLuckyGift(gift);
        }
    }

    public void showNobleGift(Gift gift) {
        if (gift != null) {
            animView.playNobleGift(gift);
        }
    }

    //跑马灯礼物动画
    public void showBigMarqueeGift(Gift gift) {
        if (gift != null) {
            // These four flags are written onto the caller's Gift object before it is played:
            // marquee on, banner and launch off, noble-for-marquee on. They replace whatever the
            // Builder set, so the same object reused later keeps these values.
            gift.setOpenBigMarquee(true);
            gift.setOpenBigBanner(false);
            gift.setOpenBigLaunch(false);
            gift.setOpenNobleForMarquee(true);
            animView.playBigGift(gift);
        }
    }

    /**
     * Banner, launch, enter and mount gifts all go to playBigGift unchanged. Which big effect
     * shows therefore depends only on the flags already set on the gift, for example by
     * fromGiftForReceiver, which turns all three on.
     */
    public void showBannerGift(Gift gift) {
        if (gift != null) {
            animView.playBigGift(gift);
        }
    }

    public void showLaunchGift(Gift gift) {
        if (gift != null) {
            animView.playBigGift(gift);
        }
    }

    public void showEnterGift(Gift gift) {
        if (gift != null) {
            animView.playBigGift(gift);
        }
    }

    public void showMountGift(Gift gift) {
        if (gift != null) {
            animView.playBigGift(gift);
        }
    }

    /**
     * VIP gifts share the wealth player rather than having their own.
     */
    public void showVipGift(Gift gift) {
        if (gift != null) {
            animView.playWealthGift(gift);
        }
    }

    /**
     * 创建礼物到动画需要的对象
     */
    public static class Builder {

        /**
         * Returns null when the message is null. Otherwise it copies the animation, header,
         * content, name and wealth image, and takes the anchor id from the caller. Sender id and
         * forwarding are left at the Gift defaults.
         */
        public static Gift fromChatMsg(ChatMsgBody mChatMsgBody, String anchorId) {
            Gift result = null;
            if (mChatMsgBody != null) {
                result = new Gift();
                result.setAnimationUrl(mChatMsgBody.getAnimationUrl());
                result.setAnchorId(anchorId);
                result.setSenderHeaderUrl(mChatMsgBody.getHeadUrl());
                result.setContentStr(mChatMsgBody.getContent());
                result.setSenderName(mChatMsgBody.getNickName());
                result.setWealthImgUrl(mChatMsgBody.getWealthImgUrl());
                // Noble level arrives as a string and is converted with StringParser.toInt, so how
                // non-numeric text is handled is up to that helper.
                result.setNobleLevel(StringParser.toInt(mChatMsgBody.getNobleLevel()));
            }
            return result;
        }

        /**
         * Builds a gift from a room broadcast, with the anchor id taken from the message itself
         * rather than from the caller.
         */
        public static Gift fromBroadcastMsg(LiveBroadcastMsg broadcastMsg) {
            Gift result = null;
            if (broadcastMsg != null) {
                result = new Gift();
                result.setSenderHeaderUrl(broadcastMsg.getHeadUrl());
                result.setSenderId(broadcastMsg.getUserId());
                result.setAnimationUrl(broadcastMsg.getAnimationUrl());
                result.setContentStr(broadcastMsg.getInfo());
                result.setAnchorId(broadcastMsg.getAnchorId());
                result.setWealthImgUrl(broadcastMsg.getWealthImgUrl());
                result.setNobleLevel(StringParser.toInt(broadcastMsg.getUserNobility()));
                result.setSenderName(broadcastMsg.getUserName());
                // Forwarding is on only when the broadcast names an anchor. TextUtils.isEmpty
                // treats both null and "" as empty, so either one gives enableForward false.
                if (TextUtils.isEmpty(broadcastMsg.getAnchorId())) {
                    result.setEnableForward(false);
                } else {
                    result.setEnableForward(true);
                }
            }
            return result;
        }

        /**
         * Counts come from the chat body's qz number and multiple. levelUpStatus is false here,
         * while fromWealthLevelMsg and fromWealthLevel set it true.
         */
        public static Gift fromChatMsgWithQz(ChatMsgBody mChatMsgBody, String anchorId) {
            Gift result = null;
            if (mChatMsgBody != null) {
                result = new Gift();
                result.setSenderName(mChatMsgBody.getNickName());
                result.setSenderId(mChatMsgBody.getUserId());
                result.setSenderHeaderUrl(mChatMsgBody.getHeadUrl());
                result.setAnchorId(anchorId);
                result.setNum(mChatMsgBody.getQzNum());
                result.setMultiple(mChatMsgBody.getMultiple());
                result.setLevelUpStatus(false);
            }
            return result;
        }

        /**
         * Same fields as fromChatMsgWithQz, but read from a feedback object that carries its own
         * anchor id, and forwarding is always enabled.
         */
        public static Gift fromGiftFeedback(LiveGiftFeedback giftFeedback) {
            Gift result = null;
            if (giftFeedback != null) {
                result = new Gift();
                result.setSenderHeaderUrl(giftFeedback.getHeadUrl());
                result.setSenderName(giftFeedback.getUserName());
                result.setSenderId(giftFeedback.getUserId());
                result.setAnchorId(giftFeedback.getAnchorId());
                result.setNum(giftFeedback.getQzNum());
                result.setMultiple(giftFeedback.getMultiple());
                result.setLevelUpStatus(false);
                result.setEnableForward(true);
            }
            return result;
        }

        /**
         * Needs both inputs, otherwise returns null. Sender details come from the body and gift
         * identity comes from originGift, copied into a new object so originGift itself is not
         * modified.
         */
        public static Gift fromGiftWithBody(ChatMsgBody body, Gift originGift) {
            Gift result = null;
            if (body != null && originGift != null) {
                result = new Gift();
                result.setNobleLevel(StringParser.toInt(body.getNobleLevel()));
                result.setSenderId(body.getUserId());
                result.setSenderName(body.getNickName());
                result.setSenderHeaderUrl(body.getHeadUrl());
                result.setBigAnimationUrl(originGift.getBigAnimationUrl());
                // The animation URL is whatever GiftCompatUrl.compat picks from the gift's
                // animation URL and its image URL.
                result.setAnimationUrl(GiftCompatUrl.compat(originGift.getAnimationUrl(), originGift.getImgUrl()));
                result.setName(originGift.getName());
                result.setId(originGift.getId());
                result.setType(originGift.getType());
                // The combo count comes from the body's count string. The count is not taken from
                // originGift.
                result.setCbCount(StringParser.toInt(body.getCount()));
                result.setArticleId(originGift.getArticleId());
                result.setPackageGIft(originGift.isPackageGIft());
            }
            return result;
        }

        /**
         * Mount messages fill only noble level, mount name and URL, and sender id and name. The
         * result is meant for showMountGift.
         */
        public static Gift fromMountMsg(ChatMsgBody mountMsg) {
            Gift result = null;
            if (mountMsg != null) {
                result = new Gift();
                result.setNobleLevel(StringParser.toInt(mountMsg.getNobleLevel()));
                result.setMountName(mountMsg.getMountName());
                result.setMountUrl(mountMsg.getMountUrl());
                result.setSenderId(mountMsg.getUserId());
                result.setSenderName(mountMsg.getNickName());
            }
            return result;
        }

        /**
         * There is no null check, so this always returns a Gift, and the level is stored as given.
         */
        public static Gift fromNobleUpgrade(String receiverName, String senderName, int level) {
            Gift result = new Gift();
            result.setSenderName(senderName);
            result.setReceiverName(receiverName);
            result.setNobleLevel(level);
            return result;
        }

        /**
         * Unlike most factories this never returns null: a null body yields a blank Gift.
         */
        public static Gift fromEmperorOpen(VipOpenEmperor body) {
            Gift result = new Gift();
            if (body != null) {
                String anchorname = body.getAnchorName();
                String username = body.getUserName();
                result = new Gift();
                result.setSenderName(username);
                result.setReceiverName(anchorname);
                result.setAnchorId(body.getAnchorId());
                // Noble level is fixed at 5 whatever the body contains.
                result.setNobleLevel(5);
                result.setEnableForward(true);
            }
            return result;
        }

        /**
         * Identical to fromGiftWithBody, plus the receiver name. It also turns on marquee, banner
         * and launch together, so playBigGift gets all three flags set.
         */
        public static Gift fromGiftForReceiver(ChatMsgBody body, Gift originGift, String recieverName) {
            Gift result = null;
            if (body != null && originGift != null) {
                result = new Gift();
                result.setNobleLevel(StringParser.toInt(body.getNobleLevel()));
                result.setSenderId(body.getUserId());
                result.setSenderName(body.getNickName());
                result.setSenderHeaderUrl(body.getHeadUrl());
                result.setBigAnimationUrl(originGift.getBigAnimationUrl());
                result.setAnimationUrl(GiftCompatUrl.compat(originGift.getAnimationUrl(), originGift.getImgUrl()));
                result.setName(originGift.getName());
                result.setId(originGift.getId());
                result.setType(originGift.getType());
                result.setCbCount(StringParser.toInt(body.getCount()));
                result.setArticleId(originGift.getArticleId());
                result.setPackageGIft(originGift.isPackageGIft());
                result.setReceiverName(recieverName);
                result.setOpenBigMarquee(true);
                result.setOpenBigBanner(true);
                result.setOpenBigLaunch(true);
            }
            return result;
        }

        /**
         * Builds a gift from a global big-gift message. Only the marquee flag is on and
         * noble-for-marquee is off, which differs from the flags showBigMarqueeGift would write.
         * The animation URL is chosen by GiftCompatUrl.compat from the gift URL and cover URL.
         */
        public static Gift fromBigGiftMarquee(VipBigGiftGlobalMarquee bigGiftBody) {
            Gift result = null;
            if (bigGiftBody != null) {
                result = new Gift();
                result.setNobleLevel(StringParser.toInt(bigGiftBody.getUserNobility()));
                result.setSenderId(bigGiftBody.getUserId());
                result.setSenderName(bigGiftBody.getUserName());
                result.setReceiverName(bigGiftBody.getAnchorName());
                result.setSenderHeaderUrl(bigGiftBody.getHeadUrl());
                result.setBigAnimationUrl(bigGiftBody.getBigAnimationUrl());
                result.setAnimationUrl(GiftCompatUrl.compat(bigGiftBody.getGiftUrl(), bigGiftBody.getCoverUrl()));
                result.setAnchorId(bigGiftBody.getAnchorId());
                result.setName(bigGiftBody.getGiftName());
                result.setOpenBigMarquee(true);
                result.setOpenBigBanner(false);
                result.setOpenBigLaunch(false);
                result.setEnableForward(true);
                result.setOpenNobleForMarquee(false);
            }
            return result;
        }

        /**
         * Builds a lucky-package gift from values the caller supplies. sendName is stored as the
         * anchor name. The package status is 2 and forwarding is off. The marquee flag is not
         * touched here, while the result-message variant sets it false.
         */
        public static Gift fromLuckyPkgMsg(ChatMsgBody body, String anchorId, String sendName, String mAnchorLevelUrl, boolean isAnchor) {
            Gift result = null;
            if (body != null) {
                result = new Gift();
                result.setSenderName(body.getNickName());
                result.setSenderId(body.getUserId());
                result.setAnchorId(anchorId);
                result.setAnchorName(sendName);
                // This parses qz with StringUtils.parseInt, while noble level uses
                // StringParser.toInt. The two helpers may treat bad input differently.
                result.setNum(StringUtils.parseInt(body.getQz()));
                result.setAnchorLevelUrl(mAnchorLevelUrl);
                result.setNobleLevel(StringParser.toInt(body.getNobleLevel()));
                result.setWealthImgUrl(body.getWealthImgUrl());
                result.setAnchor(isAnchor);
                result.setOpenBigBanner(false);
                result.setOpenBigLaunch(false);
                result.setOpenNobleForMarquee(false);
                result.setLuckyPkg(true);
                result.setLuckyPkgStatus(2);
                result.setEnableForward(false);
            }
            return result;
        }

        /**
         * Server-side counterpart of fromLuckyPkgMsg: it keeps status 2 but enables forwarding. It
         * requires getLevelImg() to be non-null, since its image is read directly.
         */
        public static Gift fromLuckyPkgResult(LuckyPkgMsg luckyPkgMsg) {
            Gift result = null;
            if (luckyPkgMsg != null) {
                result = new Gift();
                result.setSenderName(luckyPkgMsg.getUserName());
                result.setSenderId(luckyPkgMsg.getUserId());
                result.setAnchorId(luckyPkgMsg.getAnchorId());
                result.setNum(StringUtils.parseInt(luckyPkgMsg.getQz()));
                result.setAnchorLevelUrl(luckyPkgMsg.getLevelImg().getImg());
                result.setNobleLevel(StringParser.toInt(luckyPkgMsg.getUserNobility()));
                result.setWealthImgUrl(luckyPkgMsg.getWealthImgUrl());
                result.setOpenBigMarquee(false);
                result.setOpenBigBanner(false);
                result.setOpenBigLaunch(false);
                result.setOpenNobleForMarquee(false);
                result.setLuckyPkg(true);
                result.setLuckyPkgStatus(2);
                result.setEnableForward(true);
            }
            return result;
        }

        /**
         * Same as fromLuckyPkgMsg apart from two changes: it adds the envelope type and sets
         * package status 1 instead of 2. Statuses 1 and 2 are how envelope and lucky-package gifts
         * differ on a shared Gift.
         */
        public static Gift fromEnvelopeMsg(ChatMsgBody body, String anchorId, String sendName, String mAnchorLevelUrl, boolean isAnchor) {
            Gift result = null;
            if (body != null) {
                result = new Gift();
                result.setSenderName(body.getNickName());
                result.setSenderId(body.getUserId());
                result.setAnchorId(anchorId);
                result.setAnchorName(sendName);
                result.setNum(StringUtils.parseInt(body.getQz()));
                result.setAnchorLevelUrl(mAnchorLevelUrl);
                result.setEnvelopeType(StringParser.toInt(body.getEnvelopeType()));
                result.setNobleLevel(StringParser.toInt(body.getNobleLevel()));
                result.setWealthImgUrl(body.getWealthImgUrl());
                result.setAnchor(isAnchor);
                result.setOpenBigBanner(false);
                result.setOpenBigLaunch(false);
                result.setOpenNobleForMarquee(false);
                result.setLuckyPkg(true);
                result.setLuckyPkgStatus(1);
                result.setEnableForward(false);
            }
            return result;
        }

        /**
         * Server-side envelope result: status 1 with forwarding on. It also reads getLevelImg()
         * directly, so that must not be null.
         */
        public static Gift fromEnvelopeResult(LuckyPkgMsg luckyPkgMsg) {
            Gift result = null;
            if (luckyPkgMsg != null) {
                result = new Gift();
                result.setSenderName(luckyPkgMsg.getUserName());
                result.setSenderId(luckyPkgMsg.getUserId());
                result.setAnchorId(luckyPkgMsg.getAnchorId());
                result.setAnchorName(luckyPkgMsg.getAnchorName());
                result.setNum(StringUtils.parseInt(luckyPkgMsg.getQz()));
                result.setAnchorLevelUrl(luckyPkgMsg.getLevelImg().getImg());
                result.setEnvelopeType(StringParser.toInt(luckyPkgMsg.getEnvelopeType()));
                result.setNobleLevel(StringParser.toInt(luckyPkgMsg.getUserNobility()));
                result.setWealthImgUrl(luckyPkgMsg.getWealthImgUrl());
                // Only the exact text "true" makes this an anchor. null, "TRUE" or "1" all give
                // false.
                result.setAnchor("true".equals(luckyPkgMsg.getIsAnchor()));
                result.setOpenBigMarquee(false);
                result.setOpenBigBanner(false);
                result.setOpenBigLaunch(false);
                result.setOpenNobleForMarquee(false);
                result.setLuckyPkg(true);
                result.setLuckyPkgStatus(1);
                result.setEnableForward(true);
            }
            return result;
        }

        /**
         * num holds the new wealth level here, not a gift count. levelUpStatus true separates this
         * from the qz-based factories.
         */
        public static Gift fromWealthLevelMsg(ChatMsgBody body, String anchorId) {
            Gift result = null;
            if (body != null) {
                result = new Gift();
                result.setSenderName(body.getNickName());
                result.setSenderId(body.getUserId());
                result.setSenderHeaderUrl(body.getHeadUrl());
                result.setAnchorId(anchorId);
                result.setNum(body.getWealthLevel());
                result.setWealthImgUrl(body.getWealthImgUrl());
                result.setLevelUpStatus(true);
            }
            return result;
        }

        /**
         * Same shape as fromWealthLevelMsg, but the anchor id comes from the message and
         * forwarding is on.
         */
        public static Gift fromWealthLevel(LiveWealthLevel wealthLevel) {
            Gift result = null;
            if (wealthLevel != null) {
                result = new Gift();
                result.setSenderHeaderUrl(wealthLevel.getHeadUrl());
                result.setSenderName(wealthLevel.getUserName());
                result.setSenderId(wealthLevel.getUserId());
                result.setNum(wealthLevel.getWealthLevel());
                result.setWealthImgUrl(wealthLevel.getWealthImgUrl());
                result.setAnchorId(wealthLevel.getAnchorId());
                result.setLevelUpStatus(true);
                result.setEnableForward(true);
            }
            return result;
        }
    }

    /**
     * Received and sent lucky packages both use the normal gift player, so they look the same
     * unless the gift's own fields differ.
     */
    public void showLuckyPkgReceived(Gift gift) {
        if (gift != null) {
            animView.playNormalGift(gift);
        }
    }

    public void showLuckyPkgSent(Gift gift) {
        if (gift != null) {
            animView.playNormalGift(gift);
        }
    }
}
