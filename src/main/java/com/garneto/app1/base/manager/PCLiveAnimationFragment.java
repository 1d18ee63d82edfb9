/*
 * Routes live-room gift and event notifications from LiveEventBus channels to the matching display
 * methods of a LiveAnimManager drawn inside this fragment's layout container. Channel keys ending
 * in the room's live UUID carry ready-made Gift objects that are passed straight to the manager.
 * Fixed IM keys carry raw message types; messages whose anchor id equals this room's anchor are
 * dropped, and the rest are converted to a Gift by LiveAnimManager.Builder. bindEvent reads
 * params, so getIntentData must run before it, and initView creates the manager that every
 * observer null-checks.
 */
package com.garneto.app1.base.manager;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garneto.app1.anchor.LiveBroadcastMsg;
import com.garneto.app1.anchor.LiveGiftFeedback;
import com.garneto.app1.anchor.LiveWealthLevel;
import com.garneto.app1.anchor.LuckyPkgMsg;
import com.garneto.app1.anchor.VipBigGiftGlobalMarquee;
import com.garneto.app1.anchor.VipOpenEmperor;
import com.garneto.app1.baselib.R;
import com.garneto.app1.baselib.data.Gift;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.common.base.BaseRefreshFragment;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.launcher.ParamsUtil;
import com.garneto.app1.launcher.entity.LiveRoomParams;

/**
 * 礼物的动画
 */

public class PCLiveAnimationFragment extends BaseRefreshFragment {

    /**
     * Null until initView builds it; every observer checks it before calling, and onDestroyView
     * clears it.
     */
    private LiveAnimManager animManager;
    /**
     * Never null once getIntentData has run; it supplies the live UUID for channel keys, the
     * anchor id for filtering IM messages and the video height for sizing.
     */
    private LiveRoomParams params;
    //礼物的全屏播放
    private RelativeLayout layoutContainer;

    /**
     * Stores the room parameters as a Serializable under the key "params"; getIntentData later
     * reads the arguments back through ParamsUtil.getParams.
     */
    public static PCLiveAnimationFragment newInstance(LiveRoomParams liveRoomParams) {
        PCLiveAnimationFragment fragment = new PCLiveAnimationFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable("params", liveRoomParams);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Every observer is bound to this fragment's lifecycle through observe(this, ...), so
     * callbacks stop when the fragment is destroyed.
     */
    @Override
    protected void bindEvent() {

        //播放普通礼物或幸运礼物
        LiveEventBus.get("KEY_LIVE_ANIMATIONI_GIFT_PRO_" + params.getLiveUUID(), Gift.class).observe(this, new Observer<Gift>() {
            @Override
            public void onChanged(@Nullable Gift gift) {
                if (animManager != null) {
                    animManager.showBannerGift(gift);
                }
            }
        });

        LiveEventBus.get("KEY_IMReceiveAnchorWealthLevelChangeMessageObserver", LiveWealthLevel.class).observe(this, new Observer<LiveWealthLevel>() {
            @Override
            public void onChanged(LiveWealthLevel levelChangeData) {
                // Drops level changes for this room's own anchor; getAnchorId() must return
                // non-null because equals is called on it.
                if (levelChangeData != null && !levelChangeData.getAnchorId().equals(params.getAnchorId()) && animManager != null) {
                    // Wealth-level IM messages are shown through showVipGift, the same call the
                    // room-scoped wealth-level channel uses.
                    Gift gift = LiveAnimManager.Builder.fromWealthLevel(levelChangeData);
                    animManager.showVipGift(gift);
                }
            }
        });


        //播放飘心跳礼物
        LiveEventBus.get("KEY_IMReceiveAnchorGiftFeedbackMessageObserver", LiveGiftFeedback.class).observe(this, new Observer<LiveGiftFeedback>() {
            @Override
            public void onChanged(@Nullable LiveGiftFeedback liveGiftFeedback) {
                // Feedback from other rooms goes to showWealthGift, as the room-scoped feedback
                // channel below does.
                if (liveGiftFeedback != null && !liveGiftFeedback.getAnchorId().equals(params.getAnchorId()) && animManager != null) {
                    animManager.showWealthGift(LiveAnimManager.Builder.fromGiftFeedback(liveGiftFeedback));
                }
            }
        });

        // The LITE channel plays through showLuckyGift, while the PRO channel above uses
        // showBannerGift.
        LiveEventBus.get("KEY_LIVE_ANIMATIONI_GIFT_LITE_" + params.getLiveUUID(), Gift.class).observe(this, new Observer<Gift>() {
            @Override
            public void onChanged(@Nullable Gift gift) {
                if (animManager != null) {
                    animManager.showLuckyGift(gift);
                }
            }
        });

        //进场礼物
        LiveEventBus.get("KEY_LIVE_ANIMATIONI_MOUNT_ENTER_" + params.getLiveUUID(), Gift.class).observe(this, new Observer<Gift>() {
            @Override
            public void onChanged(@Nullable Gift gift) {
                if (animManager != null) {
                    animManager.showEnterGift(gift);
                }
            }
        });

        //滚动字幕礼物
        LiveEventBus.get("KEY_LIVE_BROADCAST_" + params.getLiveUUID(), Gift.class).observe(this, new Observer<Gift>() {
            @Override
            public void onChanged(@Nullable Gift gift) {
                if (animManager != null) {
                    animManager.showNormalGift(gift);
                }
            }
        });

        LiveEventBus.get("KEY_LIVE_WEALTH_LEVEL_CHANGE_" + params.getLiveUUID(), Gift.class).observe(this, gift -> {
            if (animManager != null) {
                animManager.showVipGift(gift);
            }
        });

        // Noble events and emperor-open messages both play through showMountGift.
        LiveEventBus.get("KEY_LIVE_ANIMATIONI_NOBLE_" + params.getLiveUUID(), Gift.class).observe(this, new Observer<Gift>() {
            @Override
            public void onChanged(@Nullable Gift gift) {
                if (animManager != null) {
                    animManager.showMountGift(gift);
                }
            }
        });

        //飘心条小窗通知
        LiveEventBus.get("KEY_LIVE_GIFT_FEED_BACK_CHANGE_" + params.getLiveUUID(), Gift.class).observe(this, new Observer<Gift>() {
            @Override
            public void onChanged(@Nullable Gift gift) {
                if (animManager != null) {
                    animManager.showWealthGift(gift);
                }
            }
        });

        //只在聊天页签时启用动画
        LiveEventBus.get("KEY_LIVE_TAB_CHANGE_EVENT" + params.getLiveUUID(), String.class).observeSticky(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String tab) {
                if (animManager != null) {
                    animManager.setEnabled("聊天".equals(tab));
                }
            }
        });

        //开通显示座驾
        LiveEventBus.get("KEY_IMReceiveAnchorVipOpenEmperorMessageObserver", VipOpenEmperor.class).observe(this, (vipOpenEmperor) -> {
            if (vipOpenEmperor != null && !vipOpenEmperor.getAnchorId().equals(params.getAnchorId())) {
                if (animManager != null) {
                    animManager.showMountGift(LiveAnimManager.Builder.fromEmperorOpen(vipOpenEmperor));
                }
            }
        });

        //全局大礼物
        LiveEventBus.get("KEY_IMReceiveAnchorBigGiftGlobalMarqueeMessageObserver", VipBigGiftGlobalMarquee.class).observe(this, (marquee) -> {
            // Three checks run in order before playing: the anchor differs from this room's, the
            // sender is not the logged-in user, and the "ID_show_gift_animation" preference is on.
            // Example: logged-in uid 42 and marquee userId "42" returns early.
            if (marquee != null && !marquee.getAnchorId().equals(params.getAnchorId())) {
                if (isSelf(marquee.getUserId())) {
                    return;
                }
                if (!LiveAnimationPreference.isEnabled("ID_show_gift_animation")) {
                    return;
                }
                if (animManager != null) {
                    animManager.showLaunchGift(LiveAnimManager.Builder.fromBigGiftMarquee(marquee));
                }
            }
        });

        LiveEventBus.get("KEY_IMReceiveAnchorBroadcasteMessageObserver", LiveBroadcastMsg.class).observe(this, new Observer<LiveBroadcastMsg>() {
            @Override
            public void onChanged(@Nullable LiveBroadcastMsg liveBroadcastMsg) {
                // A broadcast IM message from another room is converted and shown as a normal
                // gift.
                if (liveBroadcastMsg != null && !liveBroadcastMsg.getAnchorId().equals(params.getAnchorId()) && animManager != null) {
                    animManager.showNormalGift(LiveAnimManager.Builder.fromBroadcastMsg(liveBroadcastMsg));
                }
            }
        });


        //幸运红包进入观察者
        LiveEventBus.get("KEY_LIVE_RECEIVER_LUCKY_PKG2__" + params.getLiveUUID(), Gift.class).observe(this, new Observer<Gift>() {
            @Override
            public void onChanged(@Nullable Gift enterGiftBean) {
                // Unlike most room-scoped channels, this one skips null payloads itself.
                if (enterGiftBean != null) {
                    if (animManager != null) {
                        animManager.showLuckyPkgReceived(enterGiftBean);
                    }
                }
            }
        });

        //拼手气红包广播
        LiveEventBus.get("KEY_IMReceiveAnchorGetLuckyPkgMessageObserver\u2014s\u2014", LuckyPkgMsg.class).observe(this, new Observer<LuckyPkgMsg>() {
            @Override
            public void onChanged(@Nullable LuckyPkgMsg luckyPkgMsg) {
                // Grab-result messages from other rooms are converted with fromLuckyPkgResult and
                // shown as received packages.
                if (luckyPkgMsg != null && !luckyPkgMsg.getAnchorId().equals(params.getAnchorId()) && animManager != null) {
                    animManager.showLuckyPkgReceived(LiveAnimManager.Builder.fromLuckyPkgResult(luckyPkgMsg));
                }
            }
        });


        //抢红包广播
        LiveEventBus.get("KEY_IMReceiveAnchorLuckyPkgMessageObserver\u2014s\u2014", LuckyPkgMsg.class).observe(this, new Observer<LuckyPkgMsg>() {
            @Override
            public void onChanged(@Nullable LuckyPkgMsg luckyPkgMsg) {
                if (luckyPkgMsg != null && !luckyPkgMsg.getAnchorId().equals(params.getAnchorId()) && animManager != null) {
                    // Envelope messages are converted with fromEnvelopeResult and shown through
                    // showLuckyPkgSent, the same call used by the local send channel below.
                    animManager.showLuckyPkgSent(LiveAnimManager.Builder.fromEnvelopeResult(luckyPkgMsg));
                }
            }
        });


        //拼手气红包动画放通
        LiveEventBus.get("KEY_LIVE_SEND_LUCKY_PKG_" + params.getLiveUUID(), Gift.class).observe(this, new Observer<Gift>() {
            @Override
            public void onChanged(@Nullable Gift gift) {
                if (gift != null && animManager != null) {
                    animManager.showLuckyPkgSent(gift);
                }
            }
        });


    }


    @Override
    protected void getIntentData() {
        super.getIntentData();
        // Runs after the base class handles its own intent data.
        params = ParamsUtil.getParams(getArguments(), LiveRoomParams.class);
        // Replaces a missing payload with a blank LiveRoomParams, so bindEvent and initView can
        // dereference params without checks.
        if (params == null) {
            params = new LiveRoomParams();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.n_h;
    }

    @Override
    protected void initView() {
        // The animation area is the dimension resource added to the video height, truncated to
        // int. Example: a video height of 600 and a dimension resolving to 300 give an animHeight
        // of 900, passed as both the third and fourth arguments.
        layoutContainer = (RelativeLayout) findView(R.id.layout_container);
        int videoHeight = params.getVideoHeight();
        int gap = (int) AppUtils.getDimension2(R.dimen.dp_100);
        int animHeight = gap + videoHeight;
        animManager = new LiveAnimManager(layoutContainer, videoHeight, animHeight, animHeight);
    }

    @Override
    public void initData() {

    }

    /**
     * Compares as strings, so uid 42 matches "42" but not "042"; an empty or null userId, or a uid
     * of 0, returns false without comparing.
     */
    protected boolean isSelf(String userId) {
        if (TextUtils.isEmpty(userId)) {
            return false;
        }
        long uid = LoginManager.getUid2();
        if (uid == 0) {
            return false;
        } else {
            return String.valueOf(uid).equals(userId);
        }
    }

    @Override
    protected boolean disableDispatchEvent() {
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the manager when the view is torn down; the field keeps its reference afterwards.
        if (animManager != null) {
            animManager.clear();
        }
    }
}
