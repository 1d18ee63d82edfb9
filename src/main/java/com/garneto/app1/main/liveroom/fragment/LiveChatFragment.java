/*
 * Runs the chat panel of one live room. It enters a chat room through LiveChatManager, and each
 * received message goes through receiveLiveRoomData. That method turns control messages (kicks,
 * mutes, deletions, status changes) into room-scoped LiveEventBus posts or admin-manager calls,
 * and adds displayable ones to the chat list. Entry messages are also queued for a one-line
 * marquee that a polling callback drains one item per tick. Outgoing chat runs sendMessage →
 * sendMsg → createMsg → view-model check → msgCheckData observer → LiveChatManager.sendMessage,
 * and sendMsgCallback tracks each message's status; gifts go from GiftLayout listeners through
 * sendGifts to animation events and view-model calls. initView, bindEvent and initData all read
 * params and mPresenter, which initVM sets, so initVM has to run before them.
 */
package com.garneto.app1.main.liveroom.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ralnoria.util.ToastUtils;
import com.chad.library.adapter.base.constant.BaseCommonConstant;
import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zalmebex.sncomponent.loglib.Logan;
import com.garneto.app1.anchor.LiveBroadcastMsg;
import com.garneto.app1.base.LimitQueue;
import com.garneto.app1.base.SoftKeyBoardListener;
import com.garneto.app1.base.event.ILiveChatClickListener;
import com.garneto.app1.base.event.ILiveLongChatClickListener;
import com.garneto.app1.base.event.LiveChatAdminEventListener;
import com.garneto.app1.base.manager.LiveAnimManager;
import com.garneto.app1.base.manager.LiveAnimationPreference;
import com.garneto.app1.base.utils.TextTinter;
import com.garneto.app1.baselib.constant.RouterIntent;
import com.garneto.app1.baselib.data.ChatMsgAboutMe;
import com.garneto.app1.baselib.data.Gift;
import com.garneto.app1.baselib.data.UserInfo;
import com.garneto.app1.baselib.data.UserWealth;
import com.garneto.app1.baselib.data.live.ChatMsgBody;
import com.garneto.app1.baselib.data.live.CommonBannerInfo;
import com.garneto.app1.baselib.data.live.GiftPointLive;
import com.garneto.app1.baselib.data.live.HornBean;
import com.garneto.app1.baselib.data.live.NoticeBean;
import com.garneto.app1.baselib.data.live.UserVipInfo;
import com.garneto.app1.baselib.data.live.callback.SendMsgCallback;
import com.garneto.app1.baselib.data.live.data.entity.BtInfo;
import com.garneto.app1.baselib.data.live.data.entity.VipHomeParam;
import com.garneto.app1.baselib.data.match.ChatTxtColor;
import com.garneto.app1.baselib.data.match.LivePackData;
import com.garneto.app1.baselib.entity.GiftType;
import com.garneto.app1.baselib.entity.LogoutEvent;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.utils.DebugUtils;
import com.garneto.app1.baselib.utils.DefaultV;
import com.garneto.app1.baselib.utils.SoftInputUtils;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.baselib.utils.utils.DataUtils;
import com.garneto.app1.baselib.utils.utils.LiveChatLayoutHelper;
import com.garneto.app1.baselib.utils.utils.ThreadManager;
import com.garneto.app1.baselib.utils.utils.VipConfigUtils;
import com.garneto.app1.baselib.web.WebActivity;
import com.garneto.app1.baselib.widget.chat.GiftLayout;
import com.garneto.app1.baselib.widget.chat.LiveChatInputDialog;
import com.garneto.app1.baselib.widget.chat.LiveChatNewLayout;
import com.garneto.app1.baselib.widget.chat.LiveGiftDialog;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.api.ResourceConfigApi;
import com.garneto.app1.common.base.BaseRefreshFragment;
import com.garneto.app1.common.base.LifecycleHandler;
import com.garneto.app1.common.callback.LifecycleCallback;
import com.garneto.app1.common.dialog.CommonDialog;
import com.garneto.app1.common.im.GrayImHelper;
import com.garneto.app1.common.im.iminterface.ICallback;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.common.thirdparty.umeng.UmengUtil;
import com.garneto.app1.common.utils.CommondUtil;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.common.utils.NetWorkUtils;
import com.garneto.app1.common.utils.OnMultiClickListener;
import com.garneto.app1.common.utils.SpUtil;
import com.garneto.app1.common.utils.StringUtils;
import com.garneto.app1.common.widget.dialog.ChoiceDialog;
import com.garneto.app1.launcher.ParamsUtil;
import com.garneto.app1.launcher.entity.LiveRoomParams;
import com.garneto.app1.main.R;
import com.garneto.app1.main.liveroom.vm.LiveChatVM;
import com.garneto.app1.main.manager.LiveChatAdminManager;
import com.garneto.app1.main.manager.LiveChatManager;
import com.garneto.app1.main.ui.activity.VipHomeActivity;
import com.garneto.app1.main.ui.adapter.LiveChatAdapter;
import com.garneto.app1.main.ui.adapter.LiveChatAdapterFormarquee;
import com.garneto.app1.main.widget.HornRightDialog;
import com.garneto.app1.main.widget.LiveBarragePopProvider;
import com.garneto.app1.main.widget.NobilityWillExpireDialog;
import com.garneto.app1.manager.ChannelInfoManager;
import com.garneto.app1.skin.SkinUpdateManager;
import com.garneto.app1.utils.PollingCall;
import com.garneto.app1.utils.PollingTimeHelper;
import com.garneto.app1.widget.AutoPollRecyclerView;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registered as an ARouter route so it can be built by path; newInstance builds it directly with
 * the room parameters in its arguments.
 */
@Route(path = "/LIVE/LiveChatFragment")
public class LiveChatFragment extends BaseRefreshFragment {
    /**
     * Prefix of the danmu event key; sendDanMuToServer appends the room UUID to it, so each room
     * gets its own danmu channel on the bus.
     */
    public static final String EVENT_DANMU = "event_danma";
    /**
     * Wraps the chat input layout; sendMessage reads the input type, text, colour, selected
     * barrage and article id from it.
     */
    private LiveChatLayoutHelper chatLayoutHelper;
    /**
     * Barrage picker popup; it is created in bindEvent, so the click handlers wired in initView
     * check it for null when they run.
     */
    private LiveBarragePopProvider barragePopProvider;
    private LiveAnimationPreference animationPreference;
    private ImageView ivAnimationPref;
    private LiveChatAdminManager adminManager;
    /**
     * Queue of entry messages (types 1 and 10) waiting for the marquee, created with a capacity of
     * 50; optLiveEntryData polls one per polling tick, and onDestroyView clears it.
     */
    LimitQueue<ChatMsgBody> limitQueue = new LimitQueue<>(50, null);
    private volatile boolean isShowFinish = true;
    /**
     * Volatile but never assigned in this class.
     */
    private volatile Handler mMainHandler;
    /**
     * Posts the delayed entry messages, mount entries, combo-gift flush timers and ball-ticket
     * scroll steps; onDestroyView removes all of its callbacks and messages at once.
     */
    private Handler handler = new Handler();
    /**
     * Becomes true on the first packsData emission, so the mount is picked from the packs only
     * once per fragment.
     */
    private boolean hasGetMountData = false;
    /**
     * Mount chosen by the view model from the first pack list; null means the user has none, and
     * enterMsg then falls back to a plain entry or the room notice.
     */
    private LivePackData enterMout;
    /**
     * Pending combo-gift messages keyed by gift id plus sender id; each value carries its flush
     * runnable in its tag until it is shown or replaced.
     */
    private Map<String, ChatMsgBody> giftMsgMap = new HashMap<>();
    private CommonDialog qiuZhuanDialog;
    private ChoiceDialog tkDialog;
    /**
     * Reported by isActive; set true in initView and false in onDestroyView.
     */
    private boolean mActive = true;
    /**
     * Gift catalogue from the view model; getGiftById searches it, so gift messages that arrive
     * before it loads keep their raw content.
     */
    private List<Gift> gifts = new ArrayList<>();
    private List<LivePackData> packs = new ArrayList<>();
    /**
     * The pack being used, cancelled or sent as a barrage; sendPackUseProp and sendPackCancelProp
     * read it when their callbacks return.
     */
    private LivePackData userPackData;
    private String giftId;
    /**
     * Guards leaveChatRoom, which is reached from both the activity-finish event and
     * onDestroyView, so the room is left only once.
     */
    private boolean isLeave = false;
    private GiftLayout giftLayout;
    private HornRightDialog hornRightDialog;
    /**
     * Set when a pack opens the input dialog; the dialog's show listener consumes it to preselect
     * the pack's tab, then resets it.
     */
    private boolean usePackageHorn = false;
    /**
     * Number of unread messages addressed to the user; the about-me banner shows it, and scrolling
     * up only locks the list while it is 0.
     */
    private int count = 0;
    /**
     * Room online count from the bus; -1 means no count has arrived yet, and the entry-message
     * filters hide entries in that state.
     */
    private int onlineNum = -1;
    /**
     * One record per displayed received message with its absolute index in the chat history; the
     * about-me banner scrolls to the first flagged record.
     */
    private List<ChatMsgAboutMe> listMsg = new ArrayList<ChatMsgAboutMe>();
    /**
     * Total items removed from the top of the chat list so far; subtracting it from an absolute
     * index gives the current adapter position.
     */
    private int trimmedMsgCount = 0;
    /**
     * Makes sendNoticeMsg add the room notice once; enterRoomResult clears it before a logged-in
     * user's own entry message so the notice can be added again.
     */
    private boolean showNotice = false;
    private long lastSendTime = 0l;
    /**
     * Role value sent with every outgoing message; it comes from identityData, type 16 messages
     * about the user, and is reset to 0 on logout.
     */
    private int identity;
    private LiveChatManager liveChatManager;
    private LiveChatVM mPresenter;
    private Disposable mDisposable;
    /**
     * Reply target for the current send; sendMessage clears both fields and fills them only when
     * the text is a reply to a long-pressed message.
     */
    String linkUserId = "";
    String linkNickName = "";
    /**
     * Scroll state of the ball-ticket gift list: the next position to show and how many queued
     * items are still unshown.
     */
    int ballTickIndex = 0;
    int ballTickListSize = 0;
    List<ChatMsgBody> ballTickList = new ArrayList<>();
    /**
     * Request code for the VIP page; onActivityResult refreshes VIP, colour, pack, barrage and
     * horn data when that page returns.
     */
    private int requestCodeVip = 10000;

    /**
     * Stores the room parameters under "params"; initVM reads them back from the arguments and
     * uses an empty LiveRoomParams when they are missing.
     */
    public static LiveChatFragment newInstance(LiveRoomParams liveRoomParams) {
        LiveChatFragment fragment = new LiveChatFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("params", liveRoomParams);
        fragment.setArguments(bundle);
        return fragment;
    }


    private ViewGroup llVipLayout, llGiftLayout, llRpLayout;
    private PlaceholderView placeholder;

    private UserVipInfo userVipInfo;

    private LiveChatAdapter liveGiftAdapter;
    private RecyclerView recyclerViewGift;
    private LiveChatAdapter liveChatAdapter;
    private LiveChatAdapterFormarquee liveChatAdapterFormarquee;
    private AutoPollRecyclerView mMarquee;
    private RecyclerView recyclerViewChat;
    private ImageView ivEmoji;
    private TextView tvInput, tvMore;
    private RelativeLayout rlHaveAboutMeMessageContainer;
    private TextView tvAboutMeMsgCount;
    private TextView tvBottomSend;
    /**
     * True while the user has scrolled up away from the newest message; scrollToBottom then leaves
     * the list alone and tvMore is shown.
     */
    private boolean recyclerViewIsClock;
    private LiveRoomParams params;
    /**
     * Message the user long-pressed to reply to; tapping the input box clears it, and sendMessage
     * uses it to attach the reply target.
     */
    private ChatMsgBody longPressChatMsg;
    /**
     * Time the chat room was entered; types 1 and 10 with an earlier send time, or arriving while
     * it is still 0, are dropped.
     */
    private long enterChatRoomTime;
    LifecycleHandler lifecycleHandler;
    private ImageView ivBanner;
    private ViewGroup layoutNotice;
    private TextView tvNotice;
    private ScrollView scrollView;
    private CommonBannerInfo topBannerData;
    /**
     * Spacer whose height follows the chat-height event, clamped to a minimum of 52dp in
     * bindEvent.
     */
    private View viewStub;

    /**
     * Registers the polling callback; the object is recreated when onDestroyView has nulled it, so
     * a recreated view gets ticks again.
     */
    private void inithread() {
        if (pollingCallEntryData == null) {
            pollingCallEntryData = new PollingInner(this);
        }
        PollingTimeHelper.instance.register(pollingCallEntryData);
    }


    /**
     * Static class holding only a weak reference, so the polling registration does not keep a
     * strong reference to the fragment; once the fragment is collected each tick does nothing.
     */
    static class PollingInner implements PollingCall {
        private WeakReference<LiveChatFragment> fragmentRef;

        public PollingInner(LiveChatFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void callBack(long times) {
            // The reference is read twice; the first read only decides whether to forward the
            // tick.
            if (fragmentRef.get() != null) {
                fragmentRef.get().optLiveEntryData();
            }
        }

        @Override
        public int getRateValue() {
            return 1;
        }
    }

    /**
     * Created with the fragment; inithread reuses it unless onDestroyView has cleared it.
     */
    private PollingInner pollingCallEntryData = new PollingInner(this);

    /**
     * Runs once per polling tick. It takes the oldest queued entry message; with none left it
     * schedules hiding the marquee 1 s later, and with one it cancels those pending hides and
     * shows the entry.
     */
    private void optLiveEntryData() {
        take = limitQueue.poll();
        if (take == null) {
            if (lifecycleHandler != null) {
                // An empty queue posts another hide on every tick; a later non-empty tick drops
                // all of them through removeCallbacks.
                lifecycleHandler.postDelayed(runnable, 1000);
            }
            return;
        }
        if (lifecycleHandler != null) {
            lifecycleHandler.removeCallbacks(runnable);
        }
        if (mMarquee != null) {
            mMarquee.setVisibility(View.VISIBLE);
            if (recyclerViewChat != null) {
                // Scrolls the chat list to its item count, its end, when the marquee becomes
                // visible.
                smoothScrollToPosition(((LinearLayoutManager) recyclerViewChat.getLayoutManager()).getItemCount());
            }
        }
        // Clearing first keeps the marquee adapter at exactly one item, the entry just taken.
        liveChatAdapterFormarquee.getData().clear();
        liveChatAdapterFormarquee.addData(take);
    }

    /**
     * Hides the marquee after a second with no queued entries; it is posted and cancelled only
     * through lifecycleHandler.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            mMarquee.setVisibility(View.GONE);
            isShowFinish = true;
        }
    };
    /**
     * Last entry taken from the queue, kept as a field between ticks.
     */
    ChatMsgBody take;

    /**
     * Wires every click and scroll listener; it runs at the end of initView because it touches
     * views and helpers created there.
     */
    private void handlerClickEvent() {
        giftLayout.setGiftSendClickListener(new GiftLayout.OnLayoutClickListener() {
            @Override
            public void onSendClick(Gift gift) {
                if (gift == null) {
                    return;
                }
                // Ball-ticket gifts are checked against the ticket balance. For example, a balance
                // of 100 and an integral of "30" leaves 70 on screen and shows "-30"; a
                // non-numeric integral throws, is caught, and nothing is sent.
                if (gift.getType() == 1) {//球票
                    try {
                        if (giftLayout.getTk() < Integer.parseInt(gift.getIntegral())) {
                            showNotTkDialog();
                            return;
                        }
                        int remain = giftLayout.getTk() - Integer.valueOf(gift.getIntegral());
                        if (remain < 0) {
                            remain = 0;
                        }
                        giftLayout.setTk(String.valueOf(remain));
                        giftLayout.showChangeText("-" + gift.getIntegral(), gift.getType());
                        // Gift marks 2 and 3 go through the pro path in sendGifts, so the pro send
                        // button is reset; other marks select the normal send button.
                        if ("2".equals(gift.getGiftMark()) || "3".equals(gift.getGiftMark())) {
                            giftLayout.setSendGiftProBtSelected(false);
                        } else {
                            giftLayout.setSendBtSelected(true);
                        }
                        sendGifts(gift);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (gift.getType() == 2) {//球钻
                    try {
                        // The price is stored in hundredths, so "500" costs 5.0. With a balance of
                        // 12.5 the local balance becomes 7.5 before the server confirms;
                        // giftPointData later refreshes it from the user info.
                        if (giftLayout.getMoney() < Double.parseDouble(gift.getPrice()) / 100) {
                            showNotMoneyDialog();
                            return;
                        }
                        double remain = giftLayout.getMoney() - (Double.parseDouble(gift.getPrice()) / 100);
                        if (remain < 0) {
                            remain = 0;
                        }
                        // The remaining balance is shown as a plain double string, such as "7.5",
                        // until a refresh puts back the formatted value.
                        giftLayout.setMoney(String.valueOf(remain));
                        giftLayout.showChangeText("-" + StringUtils.formatMoney(gift.getPrice()), gift.getType());

                        if ("2".equals(gift.getGiftMark()) || "3".equals(gift.getGiftMark())) {
                            giftLayout.setSendGiftProBtSelected(false);
                        } else {
                            giftLayout.setSendBtSelected(true);
                        }
                        sendGifts(gift);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // Pack gifts skip the balance check because they are owned items, and go straight to
        // sendGifts.
        giftLayout.setPackSendGiftListener(new GiftLayout.OnLayoutClickListener() {
            @Override
            public void onSendClick(Gift gift) {
                if (gift == null) {
                    return;
                }
                sendGifts(gift);
            }
        });
        // Article types 2 and 5 open the input dialog instead of calling the server; type 5 also
        // loads the pack into the helper as the selected barrage. Any other type is used at once
        // through sendPackUseProp with userPackData.
        giftLayout.setOnPackUseListener(new GiftLayout.OnPackSendClickListener() {
            @Override
            public void onPackClick(LivePackData data) {
                if (data == null) {
                    return;
                }
                userPackData = data;
                usePackageHorn = true;
                int articleType = data.getArticleType();
                if (2 == articleType || 5 == articleType) {
                    if (isSelfMute()) {
                        showToast("你已被禁言 暂时无法发言");
                    } else if (inputDialog != null) {
                        inputDialog.showInput(true);
                        if (5 == articleType) {
                            chatLayoutHelper.setBarrage(data);
                        }
                        if (giftDialog != null && giftDialog.isShowing()) {
                            giftDialog.dismiss();
                        }
                    }
                    // Runs even when the user is muted, so missing input data is still fetched.
                    reGetInputDialogData();
                } else {
                    sendPackUseProp();
                }
            }
        });
        // Cancelling applies only to packs other than types 2 and 5; those two are used through
        // the input dialog, so there is nothing to cancel on the server.
        giftLayout.setOnPackCancelListener(new GiftLayout.OnPackSendClickListener() {
            @Override
            public void onPackClick(LivePackData data) {
                if (data == null) {
                    return;
                }
                int articleType = data.getArticleType();
                if (2 != articleType && 5 != articleType) {
                    userPackData = data;
                    sendPackCancelProp();
                }
            }
        });
        giftLayout.setOnTkClickListener(new GiftLayout.onTkClickLisenter() {
            @Override
            public void onClick() {
                sendClickEvent("AJ_live_tk", "直播间-礼物页-球票");
                RouterIntent.openMissionDetails(getActivity());
            }
        });
        giftLayout.setOnMoneyClickListener(new GiftLayout.onMoneyClickLisenter() {
            @Override
            public void onClick() {
                sendClickEvent("AJ_live_diamond", "直播间-礼物页-球钻");
                RouterIntent.openWallet(getActivity());
            }
        });
        // Click types: 0 on a sender hands the message to the admin manager (login required), 1
        // opens the VIP page, 2 resends after resetting the status, 3 opens the delete dialog, 4
        // opens the message link.
        liveChatAdapter.setChatClickListener(new ILiveChatClickListener() {
            @Override
            public void onClick(ChatMsgBody msg, int clickType, int position) {
                if (clickType == 0) {
                    if (msg == null || TextUtils.isEmpty(msg.getUserId())) {
                        return;
                    }
                    if (!isLogin()) {
                        toLogin();
                        return;
                    }
                    if (adminManager != null) {
                        adminManager.onMessageClicked(msg);
                    }
                } else if (clickType == 1) {
                    toVipHomeActivity();
                } else if (clickType == 2) {
                    // Status 0 is the sending state; the row is redrawn before the single-argument
                    // checkMsg starts the check again.
                    msg.setStatus(0);
                    notifyItemChat(msg);
                    mPresenter.checkMsg(msg);
                } else if (clickType == 3) {
                    if (adminManager != null) {
                        adminManager.showDeleteMessageDialog(msg, getAdapterData());
                    }
                } else if (clickType == 4) {
                    String url = msg.getLink();
                    if (!TextUtils.isEmpty(url)) {
                        if (!url.startsWith("http://") && !url.startsWith("https://")) {
                            url = "https://" + url;
                        }
                        AppUtils.openUrl(url);
                    }

                }
            }
        });
        recyclerViewChat.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newStatus) {
                super.onScrollStateChanged(recyclerView, newStatus);
                // canScrollVertically(1) is false at the bottom, so coming to rest there releases
                // the scroll lock.
                boolean isStayBottom = !recyclerView.canScrollVertically(1);
                if (recyclerViewIsClock && isStayBottom) {
                    clockScroll(false);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Scrolling up locks the list only while no about-me messages are pending, so
                // tvMore is not shown while the about-me banner is visible.
                if (dy < 0 && count == 0) {
                    clockScroll(true);
                }
            }
        });

        tvMore.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                clockScroll(false);
                smoothScrollToPosition(recyclerViewChat.getLayoutManager().getItemCount());
            }
        });
        // Decrements the pending count, scrolls to the first record flagged as about-me, and
        // removes the record at the found index, which stays 0 when none is flagged.
        rlHaveAboutMeMessageContainer.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                handOtherUserSendMessageToMeEvent("remain");
                int index = 0;
                int listSize = listMsg.size();
                if (listSize > 0) {
                    for (int i = 0; i < listSize; i++) {
                        if (listMsg.get(i).isAboutMeMessage()) {
                            index = i;
                            Log.d("chatlog", "listMsg.get(i ).getCurrentMsgInListIndex():" + listMsg.get(i).getCurrentMsgInListIndex());
                            // Records keep absolute indexes; for a record at 820 with 151 items
                            // trimmed, the list scrolls to position 669.
                            smoothScrollToPosition(listMsg.get(i).getCurrentMsgInListIndex() - trimmedMsgCount);
                            break;
                        }
                    }
                    listMsg.remove(index);
                }


            }
        });

        // Long press starts a reply only for a logged-in, unmuted user and only on messages with a
        // different nickname; the dialog opens prefilled with that nickname, and sendMessage later
        // splits it off.
        liveChatAdapter.setLongClickListener(new ILiveLongChatClickListener() {
            @Override
            public void onLongClick(ChatMsgBody item, int msgTypeNew, int itemPosition) {
                if (!LoginManager.isLogin()) {
                    return;
                }
                if (isSelfMute()) {
                    return;
                }
                if (!item.getNickName().equals(LoginManager.getUserInfo().getNickName()) && inputDialog != null) {
                    longPressChatMsg = item;
                    // Remembering the pressed message lets sendMessage and sendDanMuToServer
                    // attach the reply target to what is sent.
                    inputDialog.showInputWithNickName(true, item.getNickName());
                }
            }
        });
        // Tapping the input box starts a plain message, so any earlier reply target is cleared;
        // logged-out users go to login with request code 3000.
        tvInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoginManager.isLogin()) {
                    if (isSelfMute()) {
                        return;
                    }
                    if (inputDialog != null) {
                        longPressChatMsg = null;
                        inputDialog.showInput(true);
                    }
                    reGetInputDialogData();
                } else {
                    ARouter.getInstance().build("/USER/LoginRegisterActivity")
                            .navigation(getActivity(), 3000);
                }
            }
        });

        // This button is only visible after the dialog was dismissed with text left in it; it
        // sends that text without reopening the dialog.
        tvBottomSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (chatLayoutHelper == null || chatLayout == null) return;

                sendMessage();

            }
        });
        // On each show, a pending pack selection picks its tab and barrage; the flag is reset
        // every time, so only the show right after a pack click preselects.
        if (inputDialog != null) {
            inputDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    if (usePackageHorn) {
                        if (chatLayoutHelper != null && userPackData != null) {
                            chatLayoutHelper.selectTab(userPackData.getArticleType());
                            if (barragePopProvider != null) {
                                barragePopProvider.selectBarrage(userPackData.getArticleId());
                            }
                        }

                    }
                    usePackageHorn = false;
                }
            });
        }
        llVipLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toVipHomeActivity();
            }
        });
        ivEmoji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLogin()) {
                    if (isSelfMute()) {
                        return;
                    }
                    if (inputDialog != null) {
                        inputDialog.showInput(false);
                    }
                    reGetInputDialogData();
                } else {
                    toLogin();
                }
            }
        });
        // The first open fetches gifts and packs if none are loaded. Each time the dialog is
        // shown, balances are filled from the cached user info and a refresh is requested, which
        // userPointData later applies.
        llGiftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isLogin()) {
                    toLogin();
                    return;
                }
                if (gifts == null || gifts.isEmpty()) {
                    mPresenter.getGifts();
                    mPresenter.getPacks();
                }
                if (gifts == null) {
                    gifts = new ArrayList<>();
                }
                if (giftDialog != null) {
                    if (!giftDialog.isShowing()) {
                        giftDialog.show();
                        mPresenter.updateUserInfo();
                        int integral = LoginManager.getUserInfo().getIntegralAmount();
                        giftLayout.setTk(String.valueOf(integral));
                        String moneyStr = LoginManager.getUserInfo().getRawBalance();
                        giftLayout.setMoney(StringUtils.formatMoney(moneyStr));
                    }
                }
            }
        });
        llRpLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The key carries the room UUID, so only listeners of this room react to the
                // lucky-package click.
                LiveEventBus.get("KEY_ON_LUCKY_PACKAGE_CLICK_EVENT__" + params.getLiveUUID(), Boolean.class)
                        .post(true);
            }
        });
        // 聊天输入框布局的事件 监听器
        chatLayoutHelper.setClickListener(new LiveChatLayoutHelper.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dispatches by view id; sending checks that the helper and layout exist, the same
                // as the bottom send button.
                int id = v.getId();
                if (R.id.tv_chat_send == id) {
                    if (chatLayoutHelper == null || chatLayout == null) return;

                    sendMessage();

                } else if (R.id.ivVip == id) {
                    toVipHomeActivity();

                } else if (R.id.ivText == id) {
                    if (barragePopProvider != null) {
                        barragePopProvider.clearSelection();
                    }
                } else if (R.id.ivHorn == id) {
                    // The horn tab shows the VIP offer dialog only when the user has no horns
                    // left.
                    if (chatLayoutHelper != null && chatLayoutHelper.getHornCount() == 0) {
                        showHornRightDialog();
                    }
                } else if (R.id.tvHornShow == id) {
                    // Opens the horn page by its ARouter path.
                    ARouter.getInstance().build("/LIVE/TheHornActivity")
                            .navigation(getActivity());
                } else if (R.id.vBarrage == id) {
                    if (barragePopProvider != null && !barragePopProvider.isShowing()) {
                        barragePopProvider.show(v);
                    }

                }
            }
        });
        // 设置弹出窗口 点击事件监听器
        ivAnimationPref.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animationPreference.showAt(v);
            }
        });
        // 聊天输入框布局的事件 监听器
        chatLayout.setOnAnimationPrefClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animationPreference.showAt(v);
            }
        });
        // 设置监听器 当切换了 设置状态 时 请求更新控件状态
        animationPreference.setListener(new LiveAnimationPreference.OnPreferenceChangeListener() {
            @Override
            public void onChange() {
                setAnimationPrefSelected();
            }
        });
        ivBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (topBannerData != null) {
                    AppUtils.openUrl(topBannerData.getLink());
                }
            }
        });
    }

    /**
     * 设置弹出按钮选择状态
     */
    private void setAnimationPrefSelected() {
        // The preference button is marked selected when any animation type is hidden; the chat
        // layout's copy of the button gets the same state.
        boolean hasSelected = animationPreference.hasHiddenPreference();
        ivAnimationPref.setSelected(hasSelected);
        chatLayout.setAnimationPrefSelected(hasSelected);
    }

    /**
     * Finds the message by equality in the adapter list and redraws only its row; a message that
     * was never added, such as type 11, is ignored.
     */
    private void notifyItemChat(ChatMsgBody msg) {
        if (msg == null) {
            return;
        }

        List<ChatMsgBody> arr = getAdapterData();
        if (arr.contains(msg)) {
            int position = arr.indexOf(msg);
            liveChatAdapter.notifyItemChanged(position);
        }
    }


    /**
     * Removes the first message whose id equals the given id or whose msgUid equals its text form,
     * so id 42 also matches msgUid "42". Rows missing either field are skipped, and a match
     * triggers a full redraw.
     */
    private void deleteItemChat(Long id) {
        if (liveChatAdapter != null && liveChatAdapter.getData() != null) {
            ChatMsgBody itemMsgBody = null;
            for (int i = 0; i < liveChatAdapter.getData().size(); i++) {
                ChatMsgBody msg = liveChatAdapter.getData().get(i);
                if (msg.getId() != null && msg.getMsgUid() != null && (msg.getId().equals(id) || msg.getMsgUid().equals(String.valueOf(id)))) {
                    itemMsgBody = msg;
                    break;
                }
            }
            if (itemMsgBody != null) {
                liveChatAdapter.getData().remove(itemMsgBody);
                liveChatAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Registers every bus and view-model observer against this fragment's lifecycle; keys with the
     * room UUID appended only carry events for this room.
     */
    @Override
    protected void bindEvent() {
        LiveEventBus.get("KEY_LIVE_CHAT_HEIGTH_CHANGE_" + params.getLiveUUID(), Integer.class).observe(this, new Observer<Integer>() {
            // Minimum spacer height; on a screen where dp_52 resolves to 156 px, a posted height
            // of 80 becomes 156.
            private int minHeight = (int) getResources().getDimension(R.dimen.dp_52);

            @Override
            public void onChanged(Integer integer) {
                if (integer != null) {
                    if (integer < minHeight) {
                        integer = minHeight;
                    }
                    //动态设置控件的高度
                    ViewGroup.LayoutParams layoutParams = viewStub.getLayoutParams();
                    layoutParams.height = integer;
                    viewStub.setLayoutParams(layoutParams);
                    // After a height change the lock is released and the list is moved to the
                    // newest message, so the bottom stays visible above the new spacer.
                    clockScroll(false);
                    scrollToBottom();
                }
                if (scrollView.getVisibility() == View.VISIBLE) {
                    scrollView.fullScroll(View.FOCUS_DOWN);
                }
            }
        });
        // A second observer on this same key is registered below, so each post runs both refresh
        // sets, including getPacks and getHornInfo twice.
        LiveEventBus.get("KEY_LIVE_ACTIVITYS_GET_BROADCAST_", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (mPresenter != null) {
                    mPresenter.getPacks();
                    mPresenter.getHornInfo();
                }
            }
        });

        LiveEventBus.get("KEY_LIVE_ACTIVITYS_GET_QZ_", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (mPresenter != null) {
                    mPresenter.updateUserInfo();
                }

            }
        });
        LiveEventBus.get("KEY_LIVE_ACTIVITYS_GET_BROADCAST_", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (mPresenter != null) {
                    mPresenter.getPacks();
                    mPresenter.getUserVipInfo();
                    mPresenter.getChatColors();
                    mPresenter.getBarrageData();
                    mPresenter.getHornInfo();
                }
            }
        });
        // Gifts sent from outside the panel go through the same sendGifts path as the panel's own
        // button.
        LiveEventBus.get("KEY_MAIN_BT_SEND_GIFT", Gift.class).observe(this, new Observer<Gift>() {
            @Override
            public void onChanged(Gift gift) {
                if (gift == null) {
                    return;
                }

                sendGifts(gift);
            }
        });
        // 礼物部分
        mPresenter.giftsData.observe(this, new Observer<List<Gift>>() {
            @Override
            public void onChanged(List<Gift> gifts) {
                // Replaces the catalogue that getGiftById searches and hands it to the panel.
                LiveChatFragment.this.gifts = gifts;
                giftLayout.setGiftsData(gifts);
            }
        });
        mPresenter.packsData.observe(this, new Observer<List<LivePackData>>() {
            @Override
            public void onChanged(List<LivePackData> livePackData) {
                packs = livePackData;
                giftLayout.setPacksData(livePackData);
                // The mount is chosen only from the first pack list. If the room was already
                // entered while logged in, the mount entry plays now; otherwise enterRoomResult
                // plays it, so either arrival order works.
                if (!hasGetMountData) {
                    hasGetMountData = true;
                    enterMout = mPresenter.getMoute(packs);
                    if (isLogin() && liveChatManager.hasEntered()) {
                        enterMsg(enterMout);
                    }
                }
            }
        });
        mPresenter.giftPointData.observe(this, new Observer<LiveDataResult<GiftPointLive>>() {
            @Override
            public void onChanged(LiveDataResult<GiftPointLive> giftPointLiveLiveDataResult) {
                // The result's tag carries the gift type given to sendGift; without an integer
                // tag, type stays -1 and no balance is refreshed.
                if (giftPointLiveLiveDataResult == null) {
                    return;
                }
                int type = -1;
                Object tag = giftPointLiveLiveDataResult.getTag();
                if (tag != null && tag instanceof Integer) {
                    type = (int) tag;
                }
                if (!giftPointLiveLiveDataResult.isSucceeded()) {
                    // Errors whose text contains the relogin phrase are replaced by a generic
                    // send-failure toast; other errors show as received.
                    if (!giftPointLiveLiveDataResult.getErrorMsg().contains("重新登录")) {
                        showToastMsgShort(giftPointLiveLiveDataResult.getErrorMsg());
                    } else {
                        showToastMsgShort("发送礼物失败");
                    }
                } else {
                    // Records an analytics click event with the match id on a successful send.
                    UmengUtil.onEventClick(getActivity(), "", "直播id: " + LiveChatFragment.this.params.getMatchId(), -1, "AJ_live_sendgift", "直播间-礼物页-赠送");
                }
                UserInfo userInfo = LoginManager.getUserInfo();
                if (userInfo == null) {
                    return;
                }
                // Whatever the outcome, the balance of the sent gift's currency is reloaded from
                // the cached user info, which undoes the local deduction made on click.
                if (type == GiftType.type_qiupiao) {
                    int tk = userInfo.getIntegralAmount();
                    giftLayout.setTk(String.valueOf(tk));
                } else if (type == GiftType.type_qiuzuan) {
                    String moneyStr = userInfo.getRawBalance();
                    giftLayout.setMoney(StringUtils.formatMoney(moneyStr));
                }
            }
        });
        LiveEventBus.get("KEY_WALLET_COUNT", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // The event payload is ignored; the balance is read from the cached user info, and
                // "0" is shown when there is none or reading it throws.
                String moneyStr = "0";
                try {
                    UserInfo info = LoginManager.getUserInfo();
                    if (info != null) {
                        moneyStr = info.getRawBalance();
                        moneyStr = StringUtils.formatMoney(moneyStr);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                giftLayout.setMoney(moneyStr);
            }
        });
        // Applies both balances from a fresh user info; updateUserInfo calls end here.
        mPresenter.userPointData.observe(this, new Observer<UserInfo>() {
            @Override
            public void onChanged(UserInfo userInfo) {
                if (userInfo == null) {
                    return;
                }
                try {
                    int tk = userInfo.getIntegralAmount();
                    giftLayout.setTk(String.valueOf(tk));
                    giftLayout.setMoney(StringUtils.formatMoney(userInfo.getRawBalance()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        LiveEventBus.get("KEY_LogoKEY_SEND_ANCHOR_MSG-utEvent", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String eventContent) {
                // Text posted on this key is sent as a type 0 chat message through the normal send
                // path, including the login prompt.
                ChatMsgBody msgBody = new ChatMsgBody();
                msgBody.setMsgType(0);
                msgBody.setContent(eventContent);
                sendMsg(msgBody);
            }
        });

        LiveEventBus.get("KEY_IMReceiveAnchorBroadcastRefuseMessageObserver\u2014\u2014", LiveBroadcastMsg.class).observe(this, new Observer<LiveBroadcastMsg>() {
            @Override
            public void onChanged(LiveBroadcastMsg bean) {
                // Only the user's own refused broadcast triggers a refresh of horns and packs.
                if (null != bean && isLogin() && isSelf(bean.getUserId())) {
                    mPresenter.getHornInfo();
                    mPresenter.getPacks();
                }
            }
        });
        LiveEventBus.get("KEY_LIVE_OPEN_LUCKY_BOX_RESULT_" + params.getLiveUUID(), Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Unboxes the payload, so posting null here would throw.
                if (aBoolean) {
                    mPresenter.updateUserInfo();
                    mPresenter.getPacks();
                    mPresenter.getBarrageData();
                    mPresenter.getHornInfo();
                } else {
                    mPresenter.getPacks();
                }
            }
        });
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, new Observer<UserInfo>() {
            @Override
            public void onChanged(UserInfo bean) {
                // Login refreshes everything that depends on the user: input hint, VIP, colours,
                // barrages, horns, role, animation preferences, packs and admin state.
                changeInputTextViewContent();
                mPresenter.getUserVipInfo();
                mPresenter.getChatColors();
                mPresenter.getBarrageData();
                mPresenter.getHornInfo();
                mPresenter.getUserIdentity(getUserId(), params.getRoomId());
                if (animationPreference != null) {
                    // setTourist receives whether the new user is the room's anchor.
                    animationPreference.setTourist(isAnchor(params.getAnchorUserId(), getUserId()));
                    animationPreference.refresh();
                }
                mPresenter.getPacks();
                mPresenter.getBarrageData();
                if (adminManager != null) {
                    adminManager.refreshUserInfo(true);
                }
            }
        });
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).observe(this, new Observer<LogoutEvent>() {
            @Override
            public void onChanged(LogoutEvent eventBean) {
                // Logout clears the cached VIP info and role so that later messages carry no noble
                // level and role 0.
                changeInputTextViewContent();
                userVipInfo = null;
                mPresenter.getChatColors();
                mPresenter.getBarrageData();
                mPresenter.getHornInfo();
                identity = 0;
                if (animationPreference != null) {
                    animationPreference.setTourist(false);
                    animationPreference.refresh();
                }
                if (adminManager != null) {
                    adminManager.refreshUserInfo(false);
                }
            }
        });
        LiveEventBus.get("KEY_IMDeleteMqttMessageObserver", Long.class).observe(this, new Observer<Long>() {
            @Override
            public void onChanged(Long id) {
                // Messages deleted on the server are removed locally by id or msgUid.
                deleteItemChat(id);
            }
        });

        LiveEventBus.get("KEY_LIVE_ACTIVITY_FINISH__" + params.getLiveUUID(), String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // The panel is told about the finish before the room is left; isLeave keeps
                // onDestroyView from leaving a second time.
                if (giftLayout != null) {
                    giftLayout.onActivityFinish();
                }
                leaveChatRoom();
            }
        });
        LiveEventBus.get("KEY_LIVE_PLAYER_ORIENTATION_CHANGE__" + params.getLiveUUID(), Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean == null) {
                    return;
                }
                // A true payload closes the gift dialog and preference popup and hides the
                // keyboard; false changes nothing.
                if (aBoolean) {
                    if (giftDialog != null && giftDialog.isShowing()) {
                        giftDialog.dismiss();
                    }
                    if (animationPreference != null) {
                        animationPreference.dismiss();
                    }
                    SoftInputUtils.hideSoftInput(getContext());
                }

            }
        });
        // 从服务器获取用户的当前贵族信息
        mPresenter.userVipData.observe(this, new Observer<UserVipInfo>() {
            @Override
            public void onChanged(UserVipInfo userVipInfo) {
                if (null != userVipInfo) {
                    // Kept for createMsg and sendGifts, which copy its rank into outgoing
                    // messages, and for isNobleUser.
                    LiveChatFragment.this.userVipInfo = userVipInfo;
                    showVipWillExpireDialog(userVipInfo);
                }
            }
        });
        mPresenter.chatColorData.observe(this, new Observer<ChatTxtColor>() {
            @Override
            public void onChanged(ChatTxtColor data) {
                // Colours and horns are handed to the input helper, which builds the input tabs
                // from them.
                if (chatLayoutHelper != null) {
                    chatLayoutHelper.setTextColors(data.getList());
                }

            }
        });
        mPresenter.hornInfo.observe(this, new Observer<List<HornBean>>() {
            @Override
            public void onChanged(List<HornBean> data) {
                if (chatLayoutHelper != null) {
                    chatLayoutHelper.setHornList(data);
                }

            }
        });
        LiveEventBus.get("KEY_ANIM_CB_TEN", Gift.class).observe(this, new Observer<Gift>() {
            @Override
            public void onChanged(Gift gift) {
                if (gift == null) {
                    return;
                }
                // The third argument of sendGift is 1 when the gift's current combo count is
                // exactly 11 and 2 otherwise; the number sent is the gift's combo count.
                if (gift.getCurrentCbCount() == 11) {
                    sendGiftNotify(gift, gift.getCbCount(), 1);
                } else {
                    sendGiftNotify(gift, gift.getCbCount(), 2);
                }
            }
        });
        LiveEventBus.get("KEY_ANIM_CB_END", Gift.class).observe(this, new Observer<Gift>() {
            @Override
            public void onChanged(Gift gift) {
                if (gift == null) {
                    return;
                }
                // Pack gifts end their combo through the prop call instead of sendGift.
                if (gift.isPackageGIft()) {
                    sendPackageGiftNotify(gift);
                    return;
                }

                giftLayout.setSendBtSelected(false);

                // With a combo count above 0: a combo whose current count is above 10 sends with
                // 3, any other sends with 0. For example, count 15 with current 15 sends 3,
                // current 5 sends 0; a count of 0 sends nothing.
                if (gift.getCbCount() > 0) {
                    if (gift.isCbStatus()) {
                        if (gift.getCurrentCbCount() > 10) {
                            sendGiftNotify(gift, gift.getCbCount(), 3);
                        } else {
                            sendGiftNotify(gift, gift.getCbCount(), 0);
                        }
                        return;
                    }
                    sendGiftNotify(gift, gift.getCbCount(), 0);
                }
            }
        });

        barragePopProvider = new LiveBarragePopProvider(getActivity(), new LiveBarragePopProvider.OnItemSelectListener() {
            @Override
            public void onCancel(View anchor) {
                // Cancelling the picker while input type 3 is active pauses the input layout.
                if (chatLayoutHelper != null) {
                    if (chatLayoutHelper.getInputType() == 3) {
                        chatLayoutHelper.pauseLayout();
                    }
                }
            }

            @Override
            public void onItemSelected(LivePackData data) {
                if (data != null) {
                    // A barrage chosen here is forced to article type 2 before it is kept as the
                    // active pack and shown in the input.
                    data.setArticleType(2);
                    userPackData = data;
                    if (chatLayoutHelper != null) {
                        chatLayoutHelper.selectBarrage(data);
                    }
                }
            }
        });
        mPresenter.barrageData.observe(this, new Observer<List<LivePackData>>() {
            @Override
            public void onChanged(List<LivePackData> datas) {
                if (datas != null && barragePopProvider != null) {
                    barragePopProvider.setBarrages(datas);
                }

            }
        });
        // An attention dialog closes the barrage picker so the two do not overlap.
        LiveEventBus.get("KEY_ATTENTION_DIALOG_SHOW", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    if (barragePopProvider != null) {
                        barragePopProvider.dismiss();
                    }
                }
            }
        });
        mPresenter.identityData.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // A null role counts as 0.
                if (integer == null) {
                    integer = 0;
                }
                identity = integer;
            }
        });
        LiveEventBus.get("KEY_LIVE_ACTIVITIES_INVITE_DATA_CHANGE_", Intent.class).observe(this, new Observer<Intent>() {
            @Override
            public void onChanged(Intent intent) {

                if (mPresenter != null) {
                    mPresenter.updateUserInfo();
                    mPresenter.getPacks();
                    mPresenter.getUserVipInfo();
                    mPresenter.getChatColors();
                    mPresenter.getBarrageData();
                    mPresenter.getHornInfo();
                }
            }
        });
        mPresenter.msgCheckData.observe(this, new Observer<LiveDataResult<ChatMsgBody>>() {
            @Override
            public void onChanged(LiveDataResult<ChatMsgBody> chatMsgBodyLiveDataResult) {
                // The message being checked travels in the result's tag; results without one
                // cannot be matched to a message and are ignored.
                if (chatMsgBodyLiveDataResult == null || chatMsgBodyLiveDataResult.getTag() == null || !(chatMsgBodyLiveDataResult.getTag() instanceof ChatMsgBody)) {
                    return;
                }
                ChatMsgBody body = (ChatMsgBody) chatMsgBodyLiveDataResult.getTag();
                if (chatMsgBodyLiveDataResult.isSucceeded()) {
                    // Success clears the mute flag; types 0 and 11 are mirrored to the danmu layer
                    // and the server, and every type except 11 then goes to the chat room.
                    body.setMute(false);
                    if (body.getMsgType() == 11 || body.getMsgType() == 0) {
                        sendDanMuToServer(body, true);
                    }

                    if (body.getMsgType() != 11) {
                        liveChatManager.sendMessage(body, sendMsgCallback);
                    }

                } else {
                    // A failed check marks the message as muted and redraws its row; the error
                    // text is only toasted in non-release builds.
                    body.setMute(true);
                    if (!DebugUtils.isRelease()) {
                        showToastMsgShort(chatMsgBodyLiveDataResult.getErrorMsg());
                    }
                    int position = getAdapterData().indexOf(body);
                    if (position >= 0) {
                        liveChatAdapter.notifyItemChanged(position);
                    }
                }
            }
        });
        // 公告
        mPresenter.noticeData.observe(this, new Observer<LiveDataResult<NoticeBean>>() {
            @Override
            public void onChanged(LiveDataResult<NoticeBean> noticeBeanLiveDataResult) {
                // The notice is shown only on success; its click handler keeps its own last-click
                // time and ignores taps under 1 s apart.
                if (noticeBeanLiveDataResult.isSucceeded()) {
                    layoutNotice.setVisibility(View.VISIBLE);
                    NoticeBean bean = noticeBeanLiveDataResult.getData();
                    String value = DefaultV.defaultIfNullEmpty(bean.getValue());
                    final String redirectUrl = bean.getRedirectUrl();
                    // Browser type "2" opens the link outside the app, any other value in the
                    // in-app web page.
                    final boolean isBrowserOpen = "2".equals(bean.getBrowserType());
                    tvNotice.setText(value);
                    tvNotice.setOnClickListener(new View.OnClickListener() {
                        private long lastClickTime = 0;

                        @Override
                        public void onClick(View v) {
                            long currentTime = System.currentTimeMillis();
                            if (currentTime - lastClickTime < 1000) return;
                            lastClickTime = currentTime;
                            if (TextUtils.isEmpty(redirectUrl)) {
                                return;
                            }
                            if (isBrowserOpen) {
                                AppUtils.openUrl(redirectUrl);
                            } else {
                                WebActivity.start(getContext(), redirectUrl, "", true, 1);
                            }
                        }
                    });
                    tvNotice.setSelected(true);
                } else {
                    layoutNotice.setVisibility(View.GONE);
                }
            }
        });
        mPresenter.topBannerData.observe(this, new Observer<LiveDataResult<CommonBannerInfo>>() {
            @Override
            public void onChanged(LiveDataResult<CommonBannerInfo> bannerInfoLiveDataResult) {
                // The banner needs both success and data; otherwise it is hidden and the last
                // banner stays in topBannerData for clicks.
                if (bannerInfoLiveDataResult.isSucceeded() && bannerInfoLiveDataResult.getData() != null) {
                    topBannerData = bannerInfoLiveDataResult.getData();
                    ivBanner.setVisibility(View.VISIBLE);
                    ImgLoadUtil.loadImageWithPlaceholderE24(mContext, topBannerData.getImgUrl(), ivBanner);
                } else {
                    ivBanner.setVisibility(View.GONE);
                }
            }
        });
        LiveEventBus.get("KEY_Live_OnLine_CountEvent", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                try {
                    // A count that does not parse keeps the previous value, which is -1 until one
                    // has parsed.
                    onlineNum = Integer.parseInt(s);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        LiveEventBus.get("KEY_LOGOUT_CODE_9530__", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // This event makes the fragment refresh the input hint and enter the chat room
                // again.
                changeInputTextViewContent();
                liveChatManager.enterChatRoom();
            }
        });
    }

    /**
     * Status values: 0 sending, 1 sent, 2 failed. sendMsg calls onSending directly; the others
     * come from LiveChatManager.
     */
    private SendMsgCallback sendMsgCallback = new SendMsgCallback() {
        @Override
        public void onSending(ChatMsgBody msg) {
            // Type 11 colour barrages are never added to the chat list.
            if ((msg.getMsgType() == 11)) {
                return;
            }
            msg.setStatus(0);
            addData(msg);
            showEmptyHint();

        }

        @Override
        public void onSuccess(ChatMsgBody msg) {
            msg.setStatus(1);
            notifyItemChat(msg);
            showEmptyHint();
        }

        @Override
        public void onFailed(ChatMsgBody msg, int error, String errorMsg) {
            msg.setStatus(2);
            notifyItemChat(msg);
            showEmptyHint();
            // Error 23408 switches the admin manager into the muted state; 23409 posts this room's
            // kick-out event.
            if (error == 23408) {//自己被禁言
                if (adminManager != null) {
                    adminManager.setMuteState(true);
                }
            } else if (error == 23409) {
                LiveEventBus.get("KEY_LIVE_KICKKOUT_ROOM__" + params.getLiveUUID(), Boolean.class).post(true);
            }
        }

        @Override
        public void onDelete(ChatMsgBody item) {
            // Removes the message from the list by equality.
            deleteData(item);
            showEmptyHint();
        }
    };

    /**
     * Public entry used by events and entry messages; it asks a logged-out user to log in.
     */
    public void sendMsg(ChatMsgBody msg) {
        sendMsg(msg, true);
    }

    /**
     * Checks run in this order: activity finishing, empty content, no network, login. isShowLogin
     * false lets guest entry messages through without a login.
     */
    private void sendMsg(ChatMsgBody msg, boolean isShowLogin) {
        if (isFinish()) {
            return;
        }
        if (msg == null || TextUtils.isEmpty(msg.getContent())) {
            showToastMsgShort("聊天内容不可以为空");
            return;
        }
        if (checkNotWork()) {
            ToastUtils.show("请检查网络");
            return;
        }

        if (isShowLogin && !isLogin()) {
            toLogin();
            return;
        }
        // createMsg overwrites sender fields only when a user is logged in, so a guest nickname
        // set by the caller survives; it also resets the id to 0.
        msg = createMsg(msg);
        // A muted user stops here without a toast; the input hint already shows the mute.
        if (isSelfMute()) {
            return;
        }
        int msgType = msg.getMsgType();
        // Entry types 1 and 10 are checked on the "LOGIN_SIGN" channel and everything else on
        // "LIVE_CHAT_ROOM".
        String channel = msgType != 1 && msgType != 10 ? "LIVE_CHAT_ROOM" : "LOGIN_SIGN";
        mPresenter.checkMsg(msg, channel, chatLayout.getNickName());
        // The message is added locally with status 0 before the asynchronous check returns;
        // msgCheckData later sends it or marks it muted.
        sendMsgCallback.onSending(msg);

        // Entry messages also add the room notice, once per showNotice cycle.
        if (msgType == 1 || msgType == 10) {
            sendNoticeMsg();
        }

        chatLayoutHelper.resumeLayout();
        changeInputTextViewContent();
        tvBottomSend.setVisibility(View.GONE);
        showEmptyHint();
    }

    /**
     * Returns true when the network is not available.
     */
    private boolean checkNotWork() {
        return !(NetWorkUtils.isNetworkAvailable(getContext()));
    }

    /**
     * Locks or unlocks auto-scroll and shows tvMore only while locked.
     */
    private void clockScroll(boolean b) {
        if (b) {
            recyclerViewIsClock = true;
            tvMore.setVisibility(View.VISIBLE);
        } else {
            recyclerViewIsClock = false;
            tvMore.setVisibility(View.GONE);
        }
    }

    /**
     * Fills every sender field of an outgoing message: identity, session, role, mute flag, wealth
     * badge and noble rank. Fields shown by the adapter are reset to empty or null so stale values
     * from a reused body are not sent.
     */
    private ChatMsgBody createMsg(ChatMsgBody msg) {
        if (msg == null) {
            return null;
        }
        UserInfo userInfo = LoginManager.getUserInfo();
        if (userInfo != null) {
            String nickName = userInfo.getNickName();
            Long uid = userInfo.getUid();
            String id = uid == null ? "" : "" + uid;
            msg.setUserId(id);
            msg.setNickName(nickName == null ? "" : nickName);
        }
        // Setting the id to 0 replaces any id the caller set, such as the random user id on entry
        // messages.
        msg.setId(0l);
        msg.setSessionId(params.getChatId());
        msg.setStatus(0);


        msg.setUserType("");
        msg.setUserLevel("");


        msg.setFontColor(null);
        msg.setIdentity(identity + "");
        msg.setFromAccount("");

        msg.setMute(isSelfMute());
        UserWealth wealth = LoginManager.getUserWealth();
        if (wealth != null) {
            msg.setWealthImgUrl(wealth.getWealthLevelImg());
        }
        if (userVipInfo != null) {
            msg.setNobleLevel(userVipInfo.getSorted());
        }
        return msg;
    }

    /**
     * Tears down in this order: popups and dialogs, the chat room, the marquee, the entry queue,
     * the polling registration, then the pending runnables on both handlers.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mActive = false;
        if (giftDialog != null) {
            if (giftDialog.isShowing()) {
                giftDialog.dismiss();
            }
        }
        if (barragePopProvider != null) {
            barragePopProvider.dismiss();
        }
        if (animationPreference != null) {
            animationPreference.dismiss();
        }
        if (adminManager != null) {
            adminManager.dismissDialogs();
        }
        leaveChatRoom();
        if (mMarquee != null) {
            mMarquee.stop();
        }
        if (limitQueue != null && limitQueue.size() > 0) {
            limitQueue.notifyAndClear();
        }
        PollingTimeHelper.instance.unregister(pollingCallEntryData);
        // Nulling the callback makes inithread build a new one when the view is created again.
        pollingCallEntryData = null;
        if (lifecycleHandler != null) {
            lifecycleHandler.removeCallbacks(runnable);
        }
        // Pending entry and gift merge runnables are dropped with the view as well.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Leaves both the chat room and the gray IM room once; initView enters the gray IM room only
     * for test rooms.
     */
    private void leaveChatRoom() {
        if (liveChatManager != null && !isLeave) {
            liveChatManager.leaveChatRoom();
            GrayImHelper.getInstance().leaveRoom(params.getChatId());
            isLeave = true;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.d_n;
    }

    /**
     * Returns the logged-in user's uid as text, or "" when logged out, which isAnchor and isSelf
     * never match.
     */
    private String getUserId() {
        UserInfo userInfo = LoginManager.getUserInfo();
        String userId = "";
        if (userInfo != null && userInfo.getUid() != null) {
            userId = "" + userInfo.getUid();
        }
        return userId;
    }

    private LiveGiftDialog giftDialog;

    private LiveChatInputDialog inputDialog;

    private LiveChatNewLayout chatLayout;

    /**
     * Builds the chat manager with its callbacks before enterChatRoom so no result is missed, then
     * the input dialog, adapters, marquee and gift list. handlerClickEvent runs last because it
     * needs all of these views.
     */
    @Override
    protected void initView() {
        inithread();
        mActive = true;
        placeholder = (PlaceholderView) findView(R.id.placeholder);
        liveChatManager = new LiveChatManager(this, this, params.getChatId());
        liveChatManager.setEnterCallback(roomCallback);
        liveChatManager.setReceiveCallback(receiveCallback);
        //初始化所需控件
        chatLayout = new LiveChatNewLayout(getActivity());
        // 创建弹窗 并设置 布局内容
        inputDialog = new LiveChatInputDialog(getActivity(), chatLayout);
        chatLayoutHelper = new LiveChatLayoutHelper();
        chatLayoutHelper.setLayout(chatLayout);
        // On dismiss, empty input restores the hint and hides the bottom send button; otherwise
        // the text is copied to the input box in the chosen colour and the button is shown.
        inputDialog.setOnDismissListener(dialog -> {
            String content = chatLayoutHelper.getInputText();

            if (TextUtils.isEmpty(content)) {
                tvInput.setTextColor(SkinCompatResources.getColor(tvInput.getContext(), R.color.skin_B6BFCE_668C98B4));
                tvBottomSend.setVisibility(View.GONE);

                changeInputTextViewContent();

            } else {
                tvInput.setTextColor(Color.parseColor(chatLayoutHelper.getSelectChatColor()));
                tvInput.setText(chatLayout.getInputEt().getText());

                tvBottomSend.setVisibility(View.VISIBLE);
            }

        });

        giftLayout = new GiftLayout(getActivity());
        giftDialog = new LiveGiftDialog(getActivity(), giftLayout);
        // The animation preference takes whether the current user is the anchor when the view is
        // built.
        animationPreference = new LiveAnimationPreference(getActivity(), isAnchor(params.getAnchorUserId(), getUserId()));
        viewStub = findView(R.id.view_stub);
        placeholder = (PlaceholderView) findView(R.id.placeholder);
        layoutNotice = (ViewGroup) findView(R.id.hintLayout);
        tvNotice = (TextView) findView(R.id.iv_room_notice);
        recyclerViewChat = (RecyclerView) findView(R.id.recyclerViewChat);
        scrollView = (ScrollView) findView(R.id.scroll);
        liveChatAdapter = new LiveChatAdapter(getContext(), params.getAnchorUserId(), params.getAnchorLevelUrl(), params.getStb());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerViewChat.setLayoutManager(linearLayoutManager);
        recyclerViewChat.setAdapter(liveChatAdapter);
        // No item animator on the chat list, so full redraws and removals apply without animation.
        recyclerViewChat.setItemAnimator(null);

        liveChatAdapterFormarquee = new LiveChatAdapterFormarquee(getContext(), params.getAnchorUserId(), params.getAnchorLevelUrl());
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getContext());
        mMarquee = (AutoPollRecyclerView) findView(R.id.marquee);

        mMarquee.setLayoutManager(linearLayoutManager1);
        mMarquee.setAdapter(liveChatAdapterFormarquee);
        // The marquee starts here, but optLiveEntryData controls when it is visible.
        mMarquee.start();

        mPresenter.getGifts();
        mPresenter.getPacks();
        mPresenter.updateUserInfo();
        ivBanner = (ImageView) findViewById(R.id.iv_top_banner);
        ViewGroup rlChatContent = (ViewGroup) findView(R.id.rl_chat_content);
        llVipLayout = (ViewGroup) rlChatContent.findViewById(R.id.layoutVip);
        llGiftLayout = (ViewGroup) rlChatContent.findViewById(R.id.layoutGift);
        llRpLayout = (ViewGroup) findView(R.id.layoutRp);
        tvInput = (TextView) rlChatContent.findViewById(R.id.et_chat_input);
        ivEmoji = (ImageView) rlChatContent.findViewById(R.id.iv_chat_emo_icon);
        tvBottomSend = (TextView) rlChatContent.findViewById(R.id.tvBottomSend);
        ImageView ivGiftGif = (ImageView) rlChatContent.findViewById(R.id.iv_gift_gif);
        // The default skin uses one gift image and sets the bottom bar to 52dp; other skins only
        // change the image and keep the layout height.
        if (SkinUpdateManager.getInstance().isDefaultSkinActive()) {
            ImgLoadUtil.loadImageResource(mContext, R.drawable.q_s, ivGiftGif);
            ViewGroup.LayoutParams layoutParams = rlChatContent.getLayoutParams();
            layoutParams.height = CommondUtil.dpToPxInt(52);
            rlChatContent.setLayoutParams(layoutParams);
        } else {
            ImgLoadUtil.loadImageResource(mContext, R.drawable.q_3, ivGiftGif);
        }
        ivAnimationPref = (ImageView) findView(R.id.iv_barrage_setting);
        setAnimationPrefSelected();

        if (params.isTest()) {
            GrayImHelper.getInstance().enterRoom(params.getChatId(), params.getShowImType());
        }

        // Entering triggers roomCallback, which calls enterRoomResult to clear the list and post
        // entry messages.
        liveChatManager.enterChatRoom();
        adminManager = new LiveChatAdminManager(getActivity(), this, params, chatMuteEventListener);
        changeInputTextViewContent();

        recyclerViewGift = (RecyclerView) findViewById(R.id.recyclerViewGift);
        liveGiftAdapter = new LiveChatAdapter(getContext(), params.getAnchorUserId(), params.getAnchorLevelUrl(), params.getStb());
        LinearLayoutManager linearLayoutManagerGift = new LinearLayoutManager(getContext());
        recyclerViewGift.setLayoutManager(linearLayoutManagerGift);
        recyclerViewGift.setAdapter(liveGiftAdapter);

        tvMore = (TextView) findView(R.id.tv_more);
        rlHaveAboutMeMessageContainer = (RelativeLayout) findViewById(R.id.rl_have_about_me_message_container);
        tvAboutMeMsgCount = (TextView) findViewById(R.id.tv_about_me_msg_count);

        SoftKeyBoardListener softKeyBoardListener = SoftKeyBoardListener.create(getLifecycle(), findView(R.id.rootView));
        // Keyboard height changes are passed to the input dialog so it can move its layout.
        softKeyBoardListener.addKeyBoardChangeListener((show, height) -> inputDialog.updateLayoutHeight(height, show));
        handlerClickEvent();
    }

    @Override
    public void initViewData() {
        super.initViewData();
    }

    /**
     * Analytics events are only recorded for logged-in users.
     */
    private void sendClickEvent(String eventID, String eventName) {
        if (LoginManager.getUserInfo() == null) {
            return;
        }
        UmengUtil.onEventClick(mContext, "", "直播id: " + params.getMatchId(), -1, eventID, eventName);
    }

    /**
     * Builds a sender message for the gift's animation, its tag holding the gift type as text.
     * Mark "1" plays the lite animation only and returns with no server call here; marks "2" and
     * "3" play the pro animation and send through the pack or gift path. Other marks do nothing.
     */
    private void sendGifts(Gift gift) {
        UserInfo userInfo = LoginManager.getUserInfo();
        if (userInfo == null) {
            return;
        }
        ChatMsgBody msg = new ChatMsgBody();
        UserVipInfo vipInfo = userVipInfo;
        if (vipInfo != null) {
            msg.setNobleLevel(vipInfo.getSorted());
        }
        msg.setUserId(userInfo.getUid() + "");
        msg.setNickName(userInfo.getNickName());
        msg.setHeadUrl(userInfo.getImg());
        msg.setTag(gift.getType() + "");
        if ("1".equals(gift.getGiftMark())) {
            showGiftAnimation(msg, gift, false);
            return;
        }
        if ("2".equals(gift.getGiftMark()) || "3".equals(gift.getGiftMark())) {
            showGiftAnimation(msg, gift, true);
            if (gift.isPackageGIft()) {
                sendPackageGiftNotify(gift);
            } else {
                sendGiftNotify(gift, 1, 0);
            }
        }
    }

    /**
     * Forwards one gift send to the view model; the count goes as text with the gift type last,
     * and giftPointData receives the result.
     */
    private void sendGiftNotify(Gift gift, int num, int xs) {
        try {
            if (gift == null) {
                return;
            }
            if (isFinish()) {
                return;
            }
            // Exceptions in this call are caught, so a failure shows no toast.
            mPresenter.sendGift(xs, params.getAnchorId(), params.getChatId(), gift.getId(), num + "", gift.getType());

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Pro gifts use the receiver builder with the anchor's name and go on the pro key; lite gifts
     * are built from the message and go on the lite key, both scoped to the room.
     */
    private void showGiftAnimation(ChatMsgBody msg, Gift gift, boolean isPro) {
        if (msg == null) {
            return;
        }

        if (isFinish()) {
            return;
        }

        if (isPro) {

            Gift mGift = LiveAnimManager.Builder.fromGiftForReceiver(msg, gift, params.getAnchorName());
            LiveEventBus.get("KEY_LIVE_ANIMATIONI_GIFT_PRO_" + params.getLiveUUID(), Gift.class)
                    .post(mGift);
            return;
        }

        Gift mGift = LiveAnimManager.Builder.fromGiftWithBody(msg, gift);
        LiveEventBus.get("KEY_LIVE_ANIMATIONI_GIFT_LITE_" + params.getLiveUUID(), Gift.class)
                .post(mGift);

    }

    /**
     * Sends an owned pack gift through the prop call; on success the panel is told the pack was
     * sent so its stock can change.
     */
    private void sendPackageGiftNotify(Gift gift) {
        try {
            if (gift == null) {
                return;
            }
            if (isFinish()) {
                return;
            }

            mPresenter.getUserProp(gift.getArticleId(), params.getAnchorId(), params.getChatId(), new LifecycleCallback<String>(this) {
                @Override
                public void onSuccess(String result) {
                    giftLayout.onPackSent(gift.getArticleId());
                }

                @Override
                public void onFailed(int code, String message) {
                    showToastMsgShort(TextUtils.isEmpty(message) ? "发送礼物失败" : message);
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 是否是主播{@code true}:是 {@code false}:否
     *
     * @param anchorId: 主播id
     * @param uid       :当前用户id
     */
    private boolean isAnchor(String anchorId, String uid) {
        // An empty anchor id is never the anchor, even for a logged-out user whose id is also
        // empty.
        if (TextUtils.isEmpty(anchorId)) {
            return false;
        }
        return anchorId.equals(uid);
    }

    /**
     * Fetches only the input data the view model has not loaded yet, so opening the input dialog
     * repeatedly does not refetch.
     */
    private void reGetInputDialogData() {
        if (!mPresenter.hasTxtColor) {
            mPresenter.getChatColors();
        }
        if (!mPresenter.hasBarrage) {
            mPresenter.getBarrageData();
        }
        if (!mPresenter.hashorn) {
            mPresenter.getHornInfo();
        }

    }

    /**
     * Records the entry time first, so entry messages sent before now are dropped by
     * receiveLiveRoomData.
     */
    public void enterRoomResult(boolean isSucceed) {
        enterChatRoomTime = new Date().getTime();
        hideEnterChatLoading();
        if (isSucceed) {
            if (isLogin()) {
                // The cleared items count as trimmed so absolute indexes stay consistent: with 30
                // items shown and 151 trimmed, the count becomes 181 and about-me records below
                // 181 are dropped.
                trimmedMsgCount += liveChatAdapter.getData().size();
                liveChatAdapter.getData().clear();
                liveChatAdapter.notifyDataSetChanged();
                dropTrimmedAboutMe();
                // Entry messages are only posted after the first entry and never when the room
                // came from the floating window.
                if (liveChatManager.hasEnteredOnce() && !params.isFromFloatWindow()) {
                    if (handler != null) {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // After 1.5 s, users without noble rank, wealth badge or mount
                                // post a plain type 1 entry; the others are covered by enterMsg
                                // after 2 s.
                                if (isNobleUser() || isWealthUser() || enterMout != null) {
                                    return;
                                }

                                ChatMsgBody entryBody = new ChatMsgBody();
                                entryBody.setMsgType(1);
                                entryBody.setNickName(LoginManager.getUserInfo().getNickName());
                                entryBody.setContent("进入直播间");
                                entryBody.setId((long) params.getRandomUserId());
                                entryBody.setIdentity("" + identity);
                                showNotice = false;
                                sendMsg(entryBody, false);
                                limitQueue.offer(entryBody);
                            }
                        }, 1500);
                        // If the packs have loaded, the mount or noble entry plays now; otherwise
                        // the packsData observer does it when they arrive.
                        if (hasGetMountData) {
                            enterMsg(enterMout);
                        }
                    }
                }

                if (adminManager != null) {
                    adminManager.refreshCurrentUserInfo();
                }
            } else {
                // Guests get a delayed entry named from the room's random user id, unless they
                // came from the floating window or are noble or wealth users.
                if (params.isFromFloatWindow()) {
                    return;
                }
                if (handler != null) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (isNobleUser() || isWealthUser()) {
                                return;
                            }
                            ChatMsgBody entryBody = new ChatMsgBody();
                            entryBody.setMsgType(1);
                            entryBody.setNickName("游客0" + params.getRandomUserId());
                            entryBody.setContent("进入直播间");
                            entryBody.setId((long) params.getRandomUserId());
                            sendMsg(entryBody, false);//进入游客信息
                            limitQueue.offer(entryBody);
                        }
                    }, 1500);
                }
            }
        }
    }

    /**
     * Both outcomes end in enterRoomResult, and none of it runs once the activity is finishing.
     */
    private ICallback roomCallback = new ICallback() {
        @Override
        public void onSuccess() {
            if (isFinish()) {
                return;
            }
            enterRoomResult(true);
        }

        @Override
        public void onFail(int code) {
            if (isFinish()) {
                return;
            }
            // Error 23409 also posts this room's kick-out event before the failure is handled.
            if (code == 23409) {
                LiveEventBus.get("KEY_LIVE_KICKKOUT_ROOM__" + params.getLiveUUID(), Boolean.class).post(true);
            }
            enterRoomResult(false);
        }
    };

    /**
     * Adds a local type -1 message with the room notice, or a default text when the notice is
     * empty, at most once until showNotice is cleared.
     */
    private void sendNoticeMsg() {
        try {
            if (isFinish()) {
                return;
            }
            if (params != null && !showNotice) {
                showNotice = true;
                ChatMsgBody bean = new ChatMsgBody();
                bean.setMsgType(-1);
                bean.setContent(TextUtils.isEmpty(params.getRoomNotice()) ? getString(R.string.h_l) : params.getRoomNotice());
                bean.setStatus(1);
                addData(bean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The first received message also hides the loading placeholder; links are handled by the view
     * model before routing.
     */
    private LiveChatManager.ReceiveCallback receiveCallback = new LiveChatManager.ReceiveCallback() {
        @Override
        public void onReceive(ChatMsgBody msg) {
            if (msg == null) {
                return;
            }
            if (isFinish()) {
                return;
            }
            hideEnterChatLoading();
            if (mPresenter != null) {
                mPresenter.handleMsgLink(msg);
            }
            receiveLiveRoomData(msg);

        }
    };

    /**
     * 加载完成后的状态将loading隐藏
     */
    public void hideEnterChatLoading() {
        if (placeholder != null) {
            placeholder.stopAndHide();
        }
    }

    @Override
    public boolean isActive() {
        return mActive;
    }


    @Override
    public void initVM() {
        // The view model and params are set here, since every later step reads them.
        mPresenter = getViewModel(LiveChatVM.class);
        params = ParamsUtil.parseParams(getArguments(), LiveRoomParams.class);
        if (params == null) {
            params = new LiveRoomParams();
        }
        // Tied to this fragment; it runs the marquee-hide runnable.
        lifecycleHandler = new LifecycleHandler(this);
    }

    @Override
    protected void initData() {
        // VIP info and role are only requested when logged in; colours, barrages, horns, notice
        // and banner are requested for everyone.
        if (isLogin()) {
            mPresenter.getUserVipInfo();
            mPresenter.getUserIdentity(getUserId(), params.getRoomId());
        }
        mPresenter.getChatColors();
        mPresenter.getBarrageData();
        mPresenter.getHornInfo();
        mPresenter.getLiveNotice();
        mPresenter.getChatRoomTopBanner();
        if (placeholder != null) {
            placeholder.showLoading();
        }
    }

    @Override
    protected void processClick(View view) {

    }

    /**
     * Routes one received message by type. Control types return after their side effect; the rest
     * may be reformatted, animated or merged, then recorded for the about-me banner and added to
     * the list. Most side effects skip history messages.
     */
    public void receiveLiveRoomData(ChatMsgBody msg) {
        // Types 22, 20 and 21 from other users are forwarded on bus keys that have no room UUID;
        // none of the three is shown in the chat.
        if (22 == msg.getMsgType()) {
            Logan.w3("MsgType.TYPE_BT_STATUS_CHANGE");
            if (!msg.isHistoryMsg() && !isSelf(msg.getUserId())) {
                LiveEventBus.get("KEY_MAIN_BT_STATUS_CHANGE", Boolean.class).post(true);
            }
            return;
        }
        if (20 == msg.getMsgType()) {
            Logan.w3("MsgType.TYPE_BT_INFO");
            if (!msg.isHistoryMsg() && !isSelf(msg.getUserId())) {
                // Type 20 content is parsed as JSON into BtInfo before it is forwarded.
                BtInfo btInfo = new Gson().fromJson(msg.getContent(), BtInfo.class);
                Logan.w3("btInfo", btInfo);
                if (btInfo != null) {
                    LiveEventBus.get("KEY_MAIN_BT_INFO", BtInfo.class).post(btInfo);
                }
            }
            return;
        }
        if (21 == msg.getMsgType()) {
            Logan.w3("MsgType.TYPE_BT_RESULT");
            if (!msg.isHistoryMsg() && !isSelf(msg.getUserId())) {
                LiveEventBus.get("KEY_MAIN_BT_RESULT", Boolean.class).post(true);
            }
            return;
        }
        if (100 == msg.getMsgType()) {
            // Type 100 carries a user id in its content; only a match with the current user
            // reports the account lock.
            if (isSelf(msg.getContent())) {
                if (adminManager != null) {
                    adminManager.onAccountLocked();
                }
            }
            return;
        }
        if (msg.getMsgType() == 102) {
            String userId = msg.getContent();
            // Type 102 kicks the current user out of this room when its content is the user's id
            // and it is not history.
            if (!msg.isHistoryMsg() && isSelf(userId)) {
                LiveEventBus.get("KEY_LIVE_KICKKOUT_ROOM__" + params.getLiveUUID(), Boolean.class).post(true);
            }
            return;
        }
        if (msg.getMsgType() == 16) {
            if (!msg.isHistoryMsg() && isSelf(msg.getUserId())) {
                // Type 16 about the current user updates the role used in outgoing messages.
                this.identity = StringParser.parseInt(msg.getIdentity());
            }
            return;
        }
        if (101 == msg.getMsgType()) {
            if (!msg.isHistoryMsg()) {
                String msgUid = msg.getContent();
                if (!TextUtils.isEmpty(msgUid)) {
                    List<ChatMsgBody> dataList = getAdapterData();
                    if (dataList != null && !dataList.isEmpty()) {
                        // Type 101 removes the newest message whose msgUid equals the content; the
                        // search runs from the end and stops at the first match.
                        for (int i = dataList.size() - 1; i > -1; i--) {
                            ChatMsgBody chatMsgBody = dataList.get(i);
                            if (chatMsgBody != null && msgUid.equals(chatMsgBody.getMsgUid()) && liveChatAdapter != null) {
                                liveChatAdapter.remove(i);
                                showEmptyHint();
                                return;
                            }
                        }
                    }
                }
            }
            return;
        }
        if (106 == msg.getMsgType()) {
            try {
                String userId = DefaultV.defaultIfNullEmpty(msg.getContent());
                List<ChatMsgBody> dataList = liveChatAdapter.getData();
                if (dataList != null && !dataList.isEmpty() && !TextUtils.isEmpty(userId)) {
                    // Type 106 removes every message by the user in its content, history included;
                    // looping backwards keeps the unvisited indexes valid.
                    for (int i = dataList.size() - 1; i > -1; i--) {
                        ChatMsgBody chatMsgBody = dataList.get(i);
                        if (chatMsgBody == null) {
                            continue;
                        }
                        if (userId.equals(chatMsgBody.getUserId())) {
                            liveChatAdapter.remove(i);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        if (19 == msg.getMsgType()) {
            if (!msg.isHistoryMsg()) {
                if (mPresenter != null) {
                    mPresenter.containSelf(msg.getContent());
                }
            }
            return;
        }
        // Type 103 mutes and 104 unmutes the current user when the content is their id.
        if (103 == msg.getMsgType() || 104 == msg.getMsgType()) {
            if (!msg.isHistoryMsg() && isSelf(msg.getContent())) {
                if (adminManager != null) {
                    adminManager.setMuteState(103 == msg.getMsgType());
                }
            }
            return;
        }
        if (1 == msg.getMsgType() || 10 == msg.getMsgType()) {
            long sendTime = msg.getSendTime();
            // For example, with entry at time 1000, an entry message sent at 900 is dropped, and
            // so is any entry message received while the entry time is still 0.
            if (sendTime < enterChatRoomTime || enterChatRoomTime == 0) {
                return;
            }
        }
        if (1 == msg.getMsgType() || 10 == msg.getMsgType()) {

            if (!msg.isHistoryMsg() && !isNobleUser(msg)) {
                if (params != null) {
                    // The anchor sees guest entries, whose nickname starts with the guest prefix,
                    // only when the tourist-entry preference is on.
                    if (isAnchor(params.getAnchorUserId(), getUserId())) {
                        String futUserName = msg.getNickName();
                        if (!TextUtils.isEmpty(futUserName) && futUserName.startsWith("游客") && !LiveAnimationPreference.isPreferenceShown("ID_SHOW_TOURIST_ENTER_MSG")) {
                            // 如果是游客 且忽略游客的进入消息 则不显示
                            return;
                        }
                    } else {
                        // Other viewers see no entry messages at all unless the entry preference
                        // is on.
                        if (!LiveAnimationPreference.isPreferenceShown("ID_SHOW_ENTER_MSG")) {
                            return;
                        }

                        if (1 == msg.getMsgType()) {
                            if (isLogin()) {
                                UserVipInfo userVipInfo = UserVipInfo.buildUserVipInfoByChatMsgBody(msg);
                                boolean shouldHideEnterMsg = showEntryMsgByOnlineNum(userVipInfo);
                                if (shouldHideEnterMsg) {
                                    return;
                                }
                            } else {
                                // Logged-out viewers see type 1 entries only when the online count
                                // is known and at most 200.
                                if (onlineNum > 200 || onlineNum == -1) {
                                    return;

                                }
                            }
                        }

                    }
                }
            } else if (1 == msg.getMsgType()) {
                // History or noble type 1 entries follow the same count rule: for example, shown
                // at 150 online, hidden at 300 or while the count is -1.
                if (onlineNum > 200 || onlineNum == -1) {
                    // 进入信息的显示取决于在线人数
                    return;
                }
            }
        }
        if (23 == msg.getMsgType()) {
            // Type 23 is shown only to the anchor; it then goes on through the display path below.
            if (params != null && !isAnchor(params.getAnchorUserId(), getUserId())) {
                return;
            }
        }
        if (24 == msg.getMsgType()) {
            if (!msg.isHistoryMsg()) {
                LiveEventBus.get("KEY_LIVE_AD_STATE_CHANGED_X" + params.getLiveUUID(), Boolean.class).post(true);
            }
            return;
        }
        if (105 == msg.getMsgType()) {
            if (!msg.isHistoryMsg()) {
                LiveEventBus.get("KEY_LIVE_RE_ONLINE_X" + params.getLiveUUID(), Boolean.class).post(true);
            }
            return;
        }
        // Type 115 posts its event but does not return, so the message is still displayed.
        if (115 == msg.getMsgType() && !msg.isHistoryMsg()) {
            LiveEventBus.get("KEY_LIVE_RECONTION_ONLINE_X" + params.getLiveUUID(), Boolean.class).post(true);
        }
        if (6 == msg.getMsgType()) {
            String eventContent = msg.getContent();
            if (!msg.isHistoryMsg() && eventContent != null) {
                LiveEventBus.get("KEY_LIVE_MODIFY_TITLE__" + params.getLiveUUID(), String.class).post(eventContent);
            }
        } else if (7 == msg.getMsgType()) {
            // Type 7 marks this room offline only when its record id matches the current one; the
            // anchor sees a fixed text in place of the content.
            if (!msg.isHistoryMsg() && params.getRoomRecordId().equals(msg.getRoomRecordId())) {
                LiveEventBus.get("KEY__LIVE_STATUS__" + params.getLiveUUID(), Boolean.class).post(false);
            }
            if (isAnchor(params.getAnchorUserId(), getUserId())) {
                // 当为主播本人时  所显示的内容为 您的开播状态异常 请尝试重新开播
                msg.setContent("您的开播状态异常，请尝试重新开播");
            }
        } else if (0 != msg.getMsgType() && 11 != msg.getMsgType()) {
            if (8 == msg.getMsgType()) {
                // The assignment also stores the gift id in the field that updateAdapter reads to
                // spot ball-ticket gifts.
                Gift gift = getGiftById(giftId = msg.getContent());
                if (gift != null) {
                    msg.setContent(gift.getName());
                    if (!msg.isHistoryMsg() && !isSelf(msg.getUserId())) {
                        if (LiveAnimationPreference.isPreferenceShown("ID_show_gift_animation")) {
                            showGiftAnimation(msg, gift, false);
                        }
                    }
                    // Combo parts are held by mergeGiftMsg and shown later as one message, so a
                    // merged message is not added here.
                    if (mergeGiftMsg(msg, giftId)) {
                        return;
                    }
                }
            } else if (9 == msg.getMsgType()) {
                Gift gift = getGiftById(giftId = msg.getContent());
                if (gift != null) {
                    msg.setContent(gift.getName());
                    if (!msg.isHistoryMsg() && !isSelf(msg.getUserId())) {
                        if (LiveAnimationPreference.isPreferenceShown("ID_show_gift_animation")) {
                            showGiftAnimation(msg, gift, true);
                        }
                    }
                }
            } else if (10 == msg.getMsgType()) {
                if (!msg.isHistoryMsg()) {
                    if (LiveAnimationPreference.isPreferenceShown("ID_show_enter_room_animation")) {
                        mountEnter(msg);
                    }
                }
            } else if (15 == msg.getMsgType()) {
                if (!msg.isHistoryMsg()) {
                    sendChatBroadcast(msg);
                }
            } else if (13 == msg.getMsgType()) {
                if (!msg.isHistoryMsg()) {
                    sendWealthLevelChange(msg);
                }
            } else if (14 == msg.getMsgType()) {
                if (!msg.isHistoryMsg()) {
                    senGiftFeedback(msg);
                }
            } else if (12 == msg.getMsgType()) {
                // Content that is not a positive number leaves type 12 unchanged; a valid rank
                // rewrites the text and plays the noble animation for live messages.
                int nobleLevel = StringParser.parseIntOrDefault(msg.getContent(), -1);
                if (nobleLevel > 0) {
                    String anchorName = params.getAnchorName();
                    String nickName = msg.getNickName();
                    String content = nickName + "在" + anchorName + "的直播间开通了" + VipConfigUtils.getNobleName(nobleLevel) + "贵族";
                    msg.setNobleLevel(nobleLevel + "");
                    msg.setContent(content);
                    if (!msg.isHistoryMsg()) {
                        sendNobleChange(anchorName, nickName, nobleLevel);
                    }
                }
            } else if (17 == msg.getMsgType()) {
                // Types 17 and 18 are dropped without display.
                return;
            } else if (18 == msg.getMsgType()) {
                return;
            }
        } else {
            // Plain chat (types 0 and 11) from other users is mirrored to the danmu layer with the
            // &nbsp; marker stripped. Passing false means it is only posted on the local bus and
            // is not sent to the server again.
            if (!isSelf(msg.getUserId())) {
                String content = msg.getContent();
                if (content.contains("&nbsp;")) {
                    content = content.replaceAll("&nbsp;", "");
                    msg.setContent(content);
                }
                sendDanMuToServer(msg, false);

            }
        }
        try {
            // The list size before the add, plus the items trimmed so far, is this message's
            // index. The about-me banner scrolls to it later.
            int currentMsgInListIndex = getAdapterData().size() + trimmedMsgCount;
            // A message whose link user is the current user counts as about-me: the banner count
            // goes up and tvMore gives way to the banner.
            if (LoginManager.getUserInfo() != null && (LoginManager.getUserInfo().getUid() + "").equals(msg.getLinkUserId())) {
                listMsg.add(new ChatMsgAboutMe(msg, currentMsgInListIndex, true));
                handOtherUserSendMessageToMeEvent("add");
                tvMore.setVisibility(View.GONE);
                rlHaveAboutMeMessageContainer.setVisibility(View.VISIBLE);
            } else {
                listMsg.add(new ChatMsgAboutMe(msg, currentMsgInListIndex, false));
            }
            // Entry messages from others also feed the marquee queue.
            if (msg.getMsgType() == 1 || msg.getMsgType() == 10) {
                limitQueue.offer(msg);
            }
            updateAdapter(msg);
            showEmptyHint();
        } catch (Exception e) {
            Log.d("chatlog", "size....................:" + e.toString());
        }
    }

    /**
     * Decides whether a logged-in viewer should hide an entry message, based on the online count.
     * Returns true to hide. The VIP flag and noble rank are read from the given info.
     * At 201–500 online, entries are hidden unless that info is VIP. At 501–1000 they are hidden
     * unless VIP or the rank is above 0. At 1001–2000 they are hidden unless VIP or the rank is
     * above 10. Above 2000 they are hidden unless VIP or the rank is at least 20.
     */
    private boolean showEntryMsgByOnlineNum(UserVipInfo info) {
        if (onlineNum >= 200 && info != null) {
            int nobleRank = StringParser.parseInt(info.getSorted());
            if (onlineNum > 200 && onlineNum <= 500) {
                if (!info.isVip()) {
                    return true;
                }
            } else if (onlineNum > 500 && onlineNum <= 1000) {
                if (!info.isVip() && nobleRank == 0) {
                    return true;
                }
            } else if (onlineNum > 1000 && onlineNum <= 2000) {
                if (!info.isVip() && nobleRank <= 10) {
                    return true;
                }
            } else if (onlineNum > 2000 && !info.isVip() && nobleRank < 20) {
                return true;
            }
        }
        // Outside the ranked bands, entries are hidden only while the count is unknown; for
        // example, 150 or exactly 200 online returns false, and -1 returns true.
        return onlineNum == -1;
    }

    /**
     * The dialog is created once; its confirm button opens the VIP page on a fixed tab name, or
     * login when logged out.
     */
    private void showHornRightDialog() {
        if (getActivity() == null) {
            return;
        }
        if (hornRightDialog == null) {
            hornRightDialog = new HornRightDialog(getActivity());
            hornRightDialog.setListener(new HornRightDialog.SureOrCancelListener() {
                @Override
                public void cancel() {
                    if (hornRightDialog != null) {
                        hornRightDialog.dismiss();
                    }

                }

                @Override
                public void sure() {
                    if (hornRightDialog != null) {
                        hornRightDialog.dismiss();
                    }
                    if (isLogin()) {
                        VipHomeParam vipParam = new VipHomeParam();
                        vipParam.setAnchorName(params.getAnchorName());
                        vipParam.setAnchorId(params.getAnchorId());
                        vipParam.setChatId(params.getChatId());
                        vipParam.setTabName("皇帝");
                        VipHomeActivity.lunch(LiveChatFragment.this, requestCodeVip, vipParam);
                    } else {
                        toLogin();
                    }

                }
            });
        }
        if (!hornRightDialog.isShowing()) {
            hornRightDialog.show();
        }
    }

    /**
     * Callers pass the item count to reach the end of the chat list.
     */
    private void smoothScrollToPosition(int itemCount) {
        recyclerViewChat.smoothScrollToPosition(itemCount);
    }

    private void smoothScrollToPositionGift(int itemCount) {
        recyclerViewGift.smoothScrollToPosition(itemCount);
    }

    /**
     * "add" raises the count and any other sign lowers it, never below 0; the banner hides when it
     * reaches 0.
     */
    private synchronized void handOtherUserSendMessageToMeEvent(String sign) {
        if ("add".equals(sign)) {
            count++;
        } else {
            if (count > 0) {
                count--;
            }
            if (count == 0) {
                rlHaveAboutMeMessageContainer.setVisibility(View.GONE);
            }
        }
        tvAboutMeMsgCount.setText(count + "");
    }

    /**
     * Installs an empty list when the adapter has none, so callers can use contains and indexOf
     * without a null check.
     */
    private List<ChatMsgBody> getAdapterData() {
        if (liveChatAdapter.getData() == null) {
            liveChatAdapter.setNewData(new ArrayList<ChatMsgBody>());
        }
        return liveChatAdapter.getData();
    }

    /**
     * Drops about-me records whose messages were trimmed; with 151 trimmed, records at indexes 0
     * to 150 go. The backward loop keeps removals from skipping records.
     */
    private void dropTrimmedAboutMe() {
        for (int i = listMsg.size() - 1; i >= 0; i--) {
            if (listMsg.get(i).getCurrentMsgInListIndex() < trimmedMsgCount) {
                listMsg.remove(i);
            }
        }
    }

    /**
     * 判断自己是否被禁言
     */
    public boolean isSelfMute() {
        return adminManager != null && adminManager.isMuted();
    }

    /**
     * A message already in the list is only redrawn, not added again; then the list follows the
     * bottom unless locked.
     */
    private void addData(ChatMsgBody msg) {
        if (msg == null) {
            return;
        }

        if (!getAdapterData().contains(msg)) {
            liveChatAdapter.addData(msg);
        } else {
            liveChatAdapter.notifyDataSetChanged();
        }
        scrollToBottom();
    }

    private void deleteData(ChatMsgBody msg) {
        if (msg == null) {
            return;
        }

        List<ChatMsgBody> arr = getAdapterData();
        if (arr.contains(msg)) {
            int position = arr.indexOf(msg);
            liveChatAdapter.remove(position);
        }
    }

    /**
     * Scrolls only when the newest item is not visible and the user has not locked the list.
     */
    private void scrollToBottom() {
        boolean isBottom = isStayBottom();
        if (!isBottom && !recyclerViewIsClock) {
            smoothScrollToPosition(recyclerViewChat.getLayoutManager().getItemCount());
        }
    }


    /**
     * True when the last visible row is the adapter's last item; false before the adapter exists.
     */
    private boolean isStayBottom() {
        if (liveChatAdapter == null) {
            return false;
        }

        LinearLayoutManager manager = (LinearLayoutManager) recyclerViewChat.getLayoutManager();
        int lastVisibleItemPosition = manager.findLastVisibleItemPosition();
        return lastVisibleItemPosition == liveChatAdapter.getItemCount() - 1;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCodeVip == requestCode) {
            // Returning from the VIP page reloads everything a purchase could change.
            mPresenter.getUserVipInfo();
            mPresenter.getChatColors();
            mPresenter.getPacks();
            mPresenter.getBarrageData();
            mPresenter.getHornInfo();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public boolean enableLazyData() {
        return true;
    }

    @Override
    protected void loadOnResume() {
        super.loadOnResume();
    }

    private boolean isNobleUser(ChatMsgBody chatMsgBody) {
        // A message counts as noble when its level text maps to a non-zero rank.
        return chatMsgBody != null && !TextUtils.isEmpty(chatMsgBody.getNobleLevel()) && (VipConfigUtils.getNobleRank(StringParser.parseInt(chatMsgBody.getNobleLevel())) != 0);
    }

    private boolean isWealthUser(ChatMsgBody chatMsgBody) {
        if (chatMsgBody == null) {
            return false;
        }
        return !TextUtils.isEmpty(chatMsgBody.getWealthImgUrl());
    }

    /**
     * True when the fragment has no activity or it is finishing; most send and animation paths
     * check it first.
     */
    private boolean isFinish() {
        return getActivity() == null || getActivity().isFinishing();
    }

    /**
     * The scroll view holds the empty-list hint; it is visible only while the chat list is empty
     * or missing.
     */
    private void showEmptyHint() {
        if (liveChatAdapter != null && liveChatAdapter.getData() != null && liveChatAdapter.getData().size() != 0) {
            scrollView.setVisibility(View.GONE);
        } else {
            scrollView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 贵族将在三天内过期时 每天提示一次
     */
    private void showVipWillExpireDialog(UserVipInfo info) {
        if (info == null) {
            return;
        }
        try {
            Date expireDate = DataUtils.parseDate(info.getExpireDate(), BaseCommonConstant.DATE_TIME_PATTERN);
            long serverTime = ResourceConfigApi.getServerTime();
            String today = DataUtils.formatDate(new Date());
            // The stored date makes the dialog show at most once per day for each uid.
            if (SpUtil.getString("Key_Is_Show_Nobility_Dialog" + LoginManager.getUid()).equals(today)) {
                return;
            }
            // Days are whole days rounded down: expiry in 50 hours gives 2 and shows the dialog,
            // 80 hours gives 3 and does not, and a past expiry shows nothing.
            int days = (int) ((DataUtils.toMillis(expireDate) - serverTime) / 86400000L);
            if (DataUtils.toMillis(expireDate) - serverTime > 0L && days < 3) {
                // The date is saved before the dialog is shown, so an exception inside the dialog
                // does not bring it back the same day.
                SpUtil.putString("Key_Is_Show_Nobility_Dialog" + LoginManager.getUid(), today);
                new NobilityWillExpireDialog(mContext, info.getExpireDate(), info.getName(),
                        () -> toVipHomeActivity()).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds a ball-ticket gift message to the gift list and schedules one step; each step scrolls
     * to the next unshown item, and once all are shown the list is cleared and hidden.
     */
    private synchronized void showBallTkEvent(ChatMsgBody msg) {
        if (recyclerViewGift.getVisibility() == View.GONE) {
            recyclerViewGift.setVisibility(View.VISIBLE);
        }
        liveGiftAdapter.addData(msg);
        ballTickList.add(msg);
        ballTickListSize = ballTickList.size();
        // 逐条滚动球票礼物消息 全部显示后隐藏列表
        ThreadManager.getInstance().scheduleTask(new Runnable() {
            @Override
            public void run() {
                // The scheduled task posts its step to handler so the views are touched on that
                // handler's thread.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (ballTickListSize > 0 && ballTickIndex < ballTickList.size()) {
                            smoothScrollToPositionGift(ballTickIndex);
                            ballTickIndex++;
                            ballTickListSize--;
                        } else {
                            if (recyclerViewGift.getVisibility() == View.VISIBLE) {
                                liveGiftAdapter.setNewData(null);
                                recyclerViewGift.setVisibility(View.GONE);
                                ballTickList.clear();
                                ballTickList = new ArrayList<>();
                                ballTickIndex = 0;
                            }
                            ThreadManager.getInstance().shutdown();
                        }
                    }
                });
            }
        }, 2L);
    }

    /**
     * Always posts the message to this room's local danmu bus. With isThisWindow, the text is also
     * sent to the server with &nbsp; removed. Type 11 also goes through the special call, which
     * uses up the pack in the tag.
     */
    public void sendDanMuToServer(ChatMsgBody msg, boolean isThisWindow) {
        if (msg != null && !TextUtils.isEmpty(msg.getContent())) {
            if (getActivity() != null) {
                LiveEventBus.get(EVENT_DANMU + params.getLiveUUID(), ChatMsgBody.class).post(msg);
            }
            if (isThisWindow) {
                mPresenter.sendNormalDanMu(getUserId(), params.getAnchorId(), params.getChatId(), msg.getContent().replaceAll("&nbsp;", ""));
            }
            if (isThisWindow && (msg.getMsgType() == 11)) {
                if (mPresenter != null && msg.getTag() != null && msg.getTag() instanceof LivePackData) {
                    LivePackData dv = (LivePackData) msg.getTag();
                    String linkTargertId = "";
                    String linkTargertName = "";
                    // The reply target, if any, comes from the long-pressed message and is sent
                    // with the special barrage.
                    if (longPressChatMsg != null) {
                        linkTargertId = longPressChatMsg.getUserId();
                        linkTargertName = longPressChatMsg.getNickName();
                    }
                    mPresenter.sendSpecialDanMu("" + dv.getArticleId(), params.getAnchorId(),
                            params.getChatId(), msg.getContent().replaceAll("&nbsp;", ""),
                            linkTargertId, linkTargertName, new LifecycleCallback<String>(this) {
                                @Override
                                public void onSuccess(String result) {
                                    try {
                                        if (giftLayout != null) {
                                            giftLayout.onPackSent(dv.getArticleId());
                                        }
                                        if (barragePopProvider != null) {
                                            // After success, the used barrage is removed, and the
                                            // next one with the same article, if any, is selected;
                                            // otherwise the input panels close.
                                            barragePopProvider.removeBarrage(dv.getArticleId());
                                            String articleId = barragePopProvider.findArticleId(dv.getArticleId());
                                            if (!TextUtils.isEmpty(articleId)) {
                                                barragePopProvider.selectBarrage(articleId);
                                            } else {
                                                chatLayoutHelper.hidePanels();
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onFailed(int code, String message) {
                                    showToastMsgShort(message);
                                    if (barragePopProvider != null) {
                                        // After a failure, the same selection logic runs so the
                                        // input reflects what is still available.
                                        String articleId = barragePopProvider.findArticleId(dv.getArticleId());
                                        if (!TextUtils.isEmpty(articleId)) {
                                            barragePopProvider.selectBarrage(articleId);
                                        } else {
                                            chatLayoutHelper.hidePanels();
                                        }
                                    }
                                }
                            });
                } else {
                    showToastMsgShort("发送失败，请稍后再试");
                }
            }
        }
    }

    /**
     * The current user is a wealth user when their wealth badge image is not empty.
     */
    private boolean isWealthUser() {
        UserWealth userWealth = LoginManager.getUserWealth();
        if (userWealth == null) {
            return false;
        }
        return !TextUtils.isEmpty(userWealth.getWealthLevelImg());
    }

    /**
     * The current user is noble when the cached VIP info maps to a non-zero rank; it is false
     * until VIP info loads.
     */
    private boolean isNobleUser() {
        UserVipInfo userVipInfo = this.userVipInfo;
        return userVipInfo != null && VipConfigUtils.getNobleRank(StringParser.parseInt(userVipInfo.getSorted())) != 0;
    }

    private void showNotMoneyDialog() {
        if (qiuZhuanDialog == null) {
            // The dialog's text is chosen on first creation from whether recharge is shown, and
            // that choice stays for the fragment's life.
            if (!ChannelInfoManager.INSTANCE.isShowRecharge()) {
                qiuZhuanDialog = new CommonDialog(mContext,"","球钻余额不足",true);
            } else {
                qiuZhuanDialog = new CommonDialog(mContext,"立即充值","球票余额不足,请前往充值");
            }
        }
        if (qiuZhuanDialog.isShowing()) {
            return;
        }
        qiuZhuanDialog.setSureOrCancelListener(new CommonDialog.SureOrCancelListener() {
            @Override
            public void cancel() {
                if (qiuZhuanDialog != null) {
                    qiuZhuanDialog.dismiss();
                }
            }

            @Override
            public void sure() {
                if (qiuZhuanDialog != null) {
                    qiuZhuanDialog.dismiss();
                    // Without recharge, confirming only closes the dialog; otherwise it opens the
                    // wallet.
                    if (!ChannelInfoManager.INSTANCE.isShowRecharge()) {
                        return;
                    }
                    RouterIntent.openWallet(getActivity());
                }
            }
        });
        qiuZhuanDialog.show();
        // The confirm text is set after the dialog is shown.
        qiuZhuanDialog.setSureText("确定");
    }

    /**
     * Built once; confirming opens the mission page where tickets are earned.
     */
    private void showNotTkDialog() {
        if (tkDialog == null) {
            tkDialog = new ChoiceDialog(getContext(), "球票余额不足,请前往充值");
        }
        if (tkDialog.isShowing()) {
            return;
        }
        tkDialog.setListener(new ChoiceDialog.SureOrCancelListener() {
            @Override
            public void cancel() {
                if (tkDialog != null) {
                    tkDialog.dismiss();
                }
            }

            @Override
            public void sure() {
                if (tkDialog != null) {
                    tkDialog.dismiss();
                    RouterIntent.openMissionDetails(getActivity());
                }
            }
        });
        tkDialog.show();
    }

    /**
     * Logged-in users open the VIP page with this room's anchor and chat ids; the result returns
     * through requestCodeVip.
     */
    private void toVipHomeActivity() {
        if (isLogin()) {
            VipHomeParam vipParam = new VipHomeParam();
            vipParam.setAnchorName(params.getAnchorName());
            vipParam.setAnchorId(params.getAnchorId());
            vipParam.setChatId(params.getChatId());
            VipHomeActivity.lunch(LiveChatFragment.this, requestCodeVip, vipParam);
        } else {
            toLogin();
        }
    }

    /**
     * Login is opened with request code 3000.
     */
    private void toLogin() {
        ARouter.getInstance().build("/USER/LoginRegisterActivity")
                .navigation(getActivity(), 3000);
    }

    private LiveChatAdminEventListener chatMuteEventListener = new LiveChatAdminEventListener() {

        // Removes every message whose msgUid is in the deleted keys, looping backwards so removals
        // do not shift unvisited rows.
        @Override
        public void onDeleteSuccess(List<String> keys) {
            try {
                if (keys != null && !keys.isEmpty()) {
                    List<ChatMsgBody> dataList = getAdapterData();
                    if (dataList != null && !dataList.isEmpty()) {
                        for (int i = dataList.size() - 1; i > -1; i--) {
                            ChatMsgBody chatMsgBody = dataList.get(i);
                            if (chatMsgBody == null) {
                                continue;
                            }
                            String msgUid = chatMsgBody.getMsgUid();
                            if (!TextUtils.isEmpty(msgUid) && keys.contains(msgUid)) {
                                if (liveChatAdapter == null) {
                                    return;
                                }
                                liveChatAdapter.remove(i);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onMuteStateChanged(boolean muted) {
            // Only a new mute shows a toast; both states refresh the input hint.
            if (muted) {
                showToastMsgShort("你已被禁言 暂时无法发言");
            }
            changeInputTextViewContent();
        }
    };

    /**
     * The input box has three states: logged out shows a login prompt, muted shows the mute text
     * and hides the emoji button, and otherwise the default hint is shown.
     */
    private void changeInputTextViewContent() {
        if (!LoginManager.isLogin()) {
            SpannableStringBuilder builder = new SpannableStringBuilder();

            builder.append(TextTinter.createColoredText("登录", Color.parseColor("#2679F4")))
                    .append("发弹幕参与主播互动");
            tvInput.setText(builder);
            ivEmoji.setVisibility(View.VISIBLE);
        } else if (isSelfMute()) {
            // A mute closes an open input dialog so nothing more can be typed.
            if (inputDialog != null && inputDialog.isShowing()) {
                inputDialog.dismiss();
            }
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append("你已被禁言 暂时无法发言");
            tvInput.setText(builder);
            ivEmoji.setVisibility(View.GONE);
        } else {
            tvInput.setText("说点有爱的评论~");
            ivEmoji.setVisibility(View.VISIBLE);
        }
    }

    private void sentLuckyPkg(ChatMsgBody body) {
        if (body == null
                || params == null
        ) {
            return;
        }
        Gift gift = LiveAnimManager.Builder.fromEnvelopeMsg(body, params.getAnchorId(),
                params.getAnchorName(), params.getAnchorLevelUrl(),
                isAnchor(params.getAnchorUserId(), body.getUserId()));
        LiveEventBus.get("KEY_LIVE_SEND_LUCKY_PKG_"
                + params.getLiveUUID(), Gift.class).post(gift);
    }

    private void receiveLuckyPkg(ChatMsgBody body) {
        if (body == null
                || params == null
        ) {
            return;
        }
        if (StringParser.parseDouble(body.getQz()) < 1000) {
            return;
        }
        Gift gift = LiveAnimManager.Builder.fromLuckyPkgMsg(body, params.getAnchorId(),
                params.getAnchorName(), params.getAnchorLevelUrl(),
                isAnchor(params.getAnchorUserId(), body.getUserId()));
        LiveEventBus.get("KEY_LIVE_RECEIVER_LUCKY_PKG2__"
                + params.getLiveUUID(), Gift.class).post(gift);
    }

    /**
     * 播放座驾的动画功能 延迟两秒
     */
    private void enterMsg(LivePackData mout) {
        // Nothing plays for rooms opened from the floating window.
        if (params.isFromFloatWindow()) {
            return;
        }
        // With a mount, after 2 s and unless muted, a type 10 entry with the mount's name and
        // animation is queued, sent and animated locally.
        if (mout != null) {
            if (handler != null) {
                handler.postDelayed(() -> {
                    try {
                        if (isSelfMute()) {
                            return;
                        }
                        ChatMsgBody chatMsgBody = new ChatMsgBody();
                        chatMsgBody.setMountName(mout.getName());
                        chatMsgBody.setMsgType(10);
                        chatMsgBody.setContent(mout.getName());
                        chatMsgBody.setMountUrl(mout.getAnimationUrl());
                        limitQueue.offer(chatMsgBody);
                        sendMsg(chatMsgBody);
                        mountEnter(chatMsgBody);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }, 2000);
            }
        } else {
            if (handler != null) {
                handler.postDelayed(() -> {
                    // Without a mount, noble or wealth users post a type 1 entry after 2 s;
                    // everyone else only gets the room notice.
                    if (isNobleUser() || isWealthUser()) {
                        try {
                            Log.d("chatlog2", "只有贵族或者财富等级用户才会发送..................");
                            ChatMsgBody chatMsgBody = new ChatMsgBody();
                            chatMsgBody.setMsgType(1);
                            chatMsgBody.setContent("进入直播间");
                            sendMsg(chatMsgBody);
                            limitQueue.offer(chatMsgBody);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        sendNoticeMsg();
                        showEmptyHint();
                    }
                }, 2000);
            }
        }
    }

    private void sendNobleChange(String anchorName, String uName, int nobleLevel) {
        // Builds the noble upgrade animation and posts it on this room's noble key.
        Gift gift = LiveAnimManager.Builder.fromNobleUpgrade(anchorName, uName, nobleLevel);
        LiveEventBus.get("KEY_LIVE_ANIMATIONI_NOBLE_" + params.getLiveUUID(), Gift.class)
                .post(gift);
    }

    private void mountEnter(ChatMsgBody msg) {
        if (msg == null) {
            return;
        }
        if (isFinish()) {
            return;
        }
        // Builds the mount animation from the message and posts it on this room's mount-enter key.
        Gift gift = LiveAnimManager.Builder.fromMountMsg(msg);
        LiveEventBus.get("KEY_LIVE_ANIMATIONI_MOUNT_ENTER_" + params.getLiveUUID(), Gift.class)
                .post(gift);
    }

    private void sendChatBroadcast(ChatMsgBody msg) {
        if (msg == null) {
            return;
        }
        if (isFinish()) {
            return;
        }
        // Chat broadcast messages become an animation on this room's broadcast key.
        Gift gift = LiveAnimManager.Builder.fromChatMsg(msg, params.getAnchorId());
        LiveEventBus.get("KEY_LIVE_BROADCAST_" + params.getLiveUUID(), Gift.class)
                .post(gift);
    }

    private void sendWealthLevelChange(ChatMsgBody msg) {
        Gift gift = LiveAnimManager.Builder.fromWealthLevelMsg(msg, params.getAnchorId());
        LiveEventBus.get("KEY_LIVE_WEALTH_LEVEL_CHANGE_" + params.getLiveUUID(), Gift.class)
                .post(gift);
    }

    private void senGiftFeedback(ChatMsgBody msg) {
        if (msg == null) {
            return;
        }
        if (isFinish()) {
            return;
        }
        // The user's own reward shows a toast with its multiple and amount; room show type "1"
        // also posts the feedback animation.
        if (isSelf(msg.getUserId())) {
            showToastMsgShort("恭喜您,获得" + msg.getMultiple() + "倍返奖" + msg.getQzNum() + "球钻");
        }
        if ("1".equals(msg.getRoomShowType())) {
            Gift gift = LiveAnimManager.Builder.fromChatMsgWithQz(msg, params.getAnchorId());
            LiveEventBus.get("KEY_LIVE_GIFT_FEED_BACK_CHANGE_" + params.getLiveUUID(), Gift.class)
                    .post(gift);
        }

    }

    /**
     * Login here means cached user info exists.
     */
    private boolean isLogin() {
        return LoginManager.getUserInfo() != null;
    }


    /**
     * Linear search by id; returns null while the catalogue is empty or the id is empty.
     */
    private Gift getGiftById(String id) {
        if (gifts == null || gifts.isEmpty() || TextUtils.isEmpty(id)) {
            return null;
        }
        for (Gift gift : gifts) {
            if (gift.getId().equals(id)) {
                return gift;
            }
        }
        return null;
    }

    /**
     * Compares against the logged-in uid as text; empty ids and logged-out users never match.
     */
    private boolean isSelf(String userId) {
        if (TextUtils.isEmpty(userId)) {
            return false;
        }
        UserInfo userInfo = LoginManager.getUserInfo();
        String id = userInfo == null ? "" : (userInfo.getUid() == null ? "" : "" + userInfo.getUid());
        return userId.equals(id);
    }

    private boolean mergeGiftMsg(ChatMsgBody body, String giftId) {
        if (body == null || TextUtils.isEmpty(giftId)) {
            return false;
        }
        // Only combo parts qualify: status 1 or 2 with a count of at least 10, or any status 3;
        // anything else is shown at once.
        int status = StringParser.parseInt(body.getContinuityStatus());
        int number = StringParser.parseInt(body.getCount());
        if (TextUtils.isEmpty(giftId) || TextUtils.isEmpty(body.getUserId())
                || !((status == 1 && number >= 10)
                || (status == 2 && number >= 10)
                || status == 3)
        ) {
            return false;
        }
        // The key joins the gift id and the sender's user id with a separator, so combos of the
        // same gift from different users never merge.
        String id = giftId + "_" + body.getUserId();
        ChatMsgBody originMsg = giftMsgMap.get(id);
        Runnable tempRunnable = null;
        int count = 0;
        // A pending entry for this gift and sender has its timer cancelled, and the runnable is
        // reused. Status 2 or 3 adds on to the pending count, while status 1 shows the pending
        // message now and starts a new combo.
        if (originMsg != null) {
            // 我们的 handle 所发的 消息字段里面存了 tag  数据  所以需要先取消掉这个runnable
            if (originMsg.getTag() != null && originMsg.getTag() instanceof Runnable) {
                if (handler != null) {
                    try {
                        handler.removeCallbacks((Runnable) originMsg.getTag());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                tempRunnable = (Runnable) originMsg.getTag();
                originMsg.setTag(null);
            }
            if (status != 1) {
                count = StringParser.parseInt(originMsg.getCount());
            } else {
                giftMsgMap.remove(id);
                updateAdapter(originMsg);
                showEmptyHint();
            }
        }
        // For example, status 2 with 10, then 2 with 12, then 3 with 5 holds 10, then 22, and
        // finally shows the last message with a count of 27.
        count += number;
        body.setCount(count + "");
        body.setTempTime(System.currentTimeMillis());
        // Status 1 and 2 keep the message pending and return true so the caller does not add it;
        // each update restarts the 6 s timer.
        if (status == 2 || status == 1) {
            giftMsgMap.put(id, body);
            if (handler != null) {
                Runnable runnable = tempRunnable == null ? new Runnable() {
                    @Override
                    public void run() {
                        if (isFinish()) {
                            return;
                        }
                        try {
                            ChatMsgBody originMsg = giftMsgMap.get(id);
                            if (originMsg != null) {
                                //当前时间和存储时间超过了4 秒  去除消息呈现到大厅
                                if (System.currentTimeMillis() - originMsg.getTempTime() > 4000) {
                                    giftMsgMap.remove(id);
                                    originMsg.setTag(null);
                                    // The field is reset to this gift before updateAdapter,
                                    // because its ball-ticket check reads the field, which later
                                    // messages may have changed.
                                    LiveChatFragment.this.giftId = giftId;
                                    updateAdapter(originMsg);
                                    showEmptyHint();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } : tempRunnable;
                body.setTag(runnable);
                handler.postDelayed(runnable, 6000);
            }
            return true;

        } else {
            // Status 3 clears the pending entry and returns false, so the caller adds the final
            // message with its total count.
            if (originMsg != null) {
                giftMsgMap.remove(id);
            }
        }
        return false;
    }

    /**
     * Adds a message to the chat list, trimming it when it grows large and sending ball-ticket
     * gifts to the separate gift list.
     */
    private void updateAdapter(final ChatMsgBody msg) {
        if (msg == null) {
            return;
        }
        try {
            int size = getAdapterData() == null ? 0 : getAdapterData().size();
            // Above 700 items the oldest 151 (positions 150 down to 0) are removed; a list of 701
            // drops to 550 before the new item.
            if (size > 700) {
                for (int i = 150; i >= 0; i--) {
                    liveChatAdapter.remove(i);
                }
                // The trimmed count keeps absolute indexes valid for the about-me banner.
                trimmedMsgCount += 151;
                dropTrimmedAboutMe();
            }
            Logan.i("infolive", "size=" + size);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // 球票礼物消息进入礼物滚动列表
        if (8 == msg.getMsgType() || 9 == msg.getMsgType()) {

            // Uses the giftId field set by the caller; type 1 gifts go to the ball-ticket list
            // instead of the chat.
            Gift gift = getGiftById(giftId);
            if (gift != null && gift.getType() == 1) {
                showBallTkEvent(msg);
                return;
            }


        }
        // At the bottom the list follows the new item; otherwise scrollToBottom still scrolls
        // unless the user locked the list.
        if (isStayBottom()) {
            liveChatAdapter.addData(msg);
            smoothScrollToPosition(recyclerViewChat.getLayoutManager().getItemCount());

        } else {
            liveChatAdapter.addData(msg);
            if (liveChatAdapter.getData() != null && liveChatAdapter.getData().size() > 0) {
                scrollToBottom();

            }
        }
    }

    /**
     * Uses the selected pack on the server; on success the panel is updated and the pack is marked
     * in use with status 1.
     */
    private void sendPackUseProp() {
        if (userPackData == null) {
            return;
        }
        mPresenter.getUserProp(userPackData.getArticleId(), params.getAnchorId(), params.getChatId(), new LifecycleCallback<String>(this) {
            @Override
            public void onSuccess(String result) {
                giftLayout.onPackUsed(userPackData.getArticleId(), userPackData.getArticleType());
                userPackData.setUserStatus(1);
            }

            @Override
            public void onFailed(int code, String message) {
                if (TextUtils.isEmpty(message)) {
                    showToastMsgShort("道具使用失败");
                } else {
                    showToastMsgShort(message);
                }
            }
        });

    }

    /**
     * Cancels the pack set by the cancel listener; on success the panel is updated and the status
     * goes back to 0.
     */
    private void sendPackCancelProp() {
        mPresenter.getCancelProp(userPackData.getArticleId(), params.getAnchorId(), params.getChatId(), new LifecycleCallback<String>(this) {
            @Override
            public void onSuccess(String result) {
                giftLayout.onPackCancelled(userPackData.getArticleId(), userPackData.getArticleType());
                userPackData.setUserStatus(0);
            }

            @Override
            public void onFailed(int code, String message) {
                if (TextUtils.isEmpty(message)) {
                    showToastMsgShort("道具取消失败");
                } else {
                    showToastMsgShort(message);
                }
            }
        });

    }

    /**
     * Clears the barrage picker's selection after a colour barrage is sent.
     */
    private void resetBarrageState() {
        if (barragePopProvider != null) {
            barragePopProvider.clearSelection();
        }
    }

    /**
     * 点击发送 按钮
     */
    private void sendMessage() {
        // Logged-out users get a toast instead of the login page.
        if (LoginManager.getUserInfo() == null) {
            ToastUtils.showShort("请登录..........");
            return;
        }
        // 输入类型 0/1 聊天信息 2 喇叭 3 炫彩弹幕
        int type = chatLayoutHelper.getInputType();
        String content = chatLayoutHelper.getInputText();

        // A fixed resource string is removed from the input text before anything else.
        content = content.replaceAll(getContext().getString(com.garneto.app1.baselib.R.string.c_w), "");
        String color = chatLayoutHelper.getSelectChatColor();
        // The default colour is sent as an empty string.
        if (color.equals("#505B71")) {
            color = "";
        }
        LivePackData pack = chatLayoutHelper.getSelectBarrage();

        // 回复他人时 拆分 @昵称 与内容 并记录被回复的用户
        linkUserId = "";
        linkNickName = "";
        // A reply "@Bob:hello" becomes "@Bob&nbsp;hello" and records Bob as the link target;
        // splitting at most once keeps later colons, so "@Bob:a:b" gives "@Bob&nbsp;a:b".
        if (longPressChatMsg != null && content.contains("@") && content.contains(":")) {
            String[] allContent = content.split(":", 2);
            if (allContent != null) {
                content = allContent.length > 0 ? allContent[0] : content;
                content = allContent.length > 1 ? content + "&nbsp;" + allContent[1] : content;
                linkUserId = longPressChatMsg.getUserId();
                linkNickName = longPressChatMsg.getNickName();
            }
        }
        // Input types 0 and 1 send plain chat through sendMsg; a locked list is released and moved
        // to the bottom after sending.
        if (type == 0 || type == 1) {
            ChatMsgBody msg = new ChatMsgBody();
            msg.setMsgType(0);
            if (longPressChatMsg != null && content.contains("@")) {
                msg.setLinkUserId(longPressChatMsg.getUserId());
                msg.setLinkNickName(longPressChatMsg.getNickName());
            }
            msg.setContent(content);
            msg.setContentColor(color);


            sendMsg(msg);
            if (recyclerViewIsClock) {
                clockScroll(false);
                scrollToBottom();
            }


        } else if (type == 2) {
            if (checkNotWork()) {
                ToastUtils.show("请检查网络");
                return;
            }
            // 发送喇叭内容
            if (TextUtils.isEmpty(content)) {
                showToastMsgShort("发送喇叭不能为空！");
                return;
            }

            // Horn text is limited to 20 characters, checked after the reply marker was inserted.
            if (content.length() > 20) {
                showToastMsgShort("您输入的文字已达上限！");
                return;
            }
            // Horn replies drop the marker, so "@Bob&nbsp;hi" is sent as "@Bobhi".
            if (linkNickName != null && !linkNickName.isEmpty()) {
                content = content.replaceAll("&nbsp;", "");
            }
            // The horn goes straight to the view model; on success the horn list and packs are
            // refreshed, and either outcome clears the selected barrage.
            mPresenter.sendHornMsg(params.getAnchorId(), chatLayoutHelper.getArticleId(), params.getChatId(), content,
                    linkUserId, linkNickName, new LifecycleCallback<List<HornBean>>(this) {
                        @Override
                        public void onSuccess(List<HornBean> result) {
                            chatLayoutHelper.setBarrage(null);
                            ToastUtils.show("已发喇叭待审核，审核通过后，全局广播！\n请知悉！");
                            if (result != null && chatLayoutHelper != null) {
                                chatLayoutHelper.setHornList(result);
                            }
                            mPresenter.getPacks();
                        }

                        @Override
                        public void onFailed(int code, String message) {
                            chatLayoutHelper.setBarrage(null);
                            ToastUtils.show(TextUtils.isEmpty(message) ? "网络出了小差，连接失败~" : message);
                        }
                    });
            chatLayoutHelper.resumeLayout();
            changeInputTextViewContent();
            tvBottomSend.setVisibility(View.GONE);
            chatLayoutHelper.hidePanels();

        } else if (type == 3) {
            // Type 3 sends a colour barrage as message type 11, decorated from the selected pack,
            // which also goes in the tag so sendDanMuToServer can use it up.
            ChatMsgBody msg = new ChatMsgBody();
            // 若无文字内容 且当前类型 为弹幕中的 彩色弹幕 则不发送
            if (TextUtils.isEmpty(content)) {
                showToastMsgShort("发送炫彩弹幕不能为空！");
                return;
            }
            if (longPressChatMsg != null && content.contains("@")) {
                msg.setLinkUserId(longPressChatMsg.getUserId());
                msg.setLinkNickName(longPressChatMsg.getNickName());
            }
            if (linkNickName != null && !linkNickName.isEmpty()) {
                content = content.replaceAll("&nbsp;", "");
            }
            msg.setMsgType(11);
            msg.setContent(content);
            msg.setLeftUrl(pack.getColorBarrageLeftUrl());
            msg.setCenterUrl(pack.getColorBarrageBottomUrl());
            msg.setRightUrl(pack.getColorBarrageRightUrl());
            msg.setColorBarrageLogoUrl(pack.getColorBarrageLogoUrl());
            msg.setColorBarrageBotColor(pack.getColorBarrageBotColor());

            msg.setTag(pack);
            // Colour barrages skip sendMsg and the content check, so they are never added to the
            // chat list.
            sendDanMuToServer(msg, true);
            resetBarrageState();

            if (recyclerViewIsClock) {
                clockScroll(false);
                scrollToBottom();
            }
        }
        // Every path that gets this far resets the input: the layout, the hint, the bottom send
        // button and the panels.
        chatLayoutHelper.resumeLayout();
        changeInputTextViewContent();
        tvBottomSend.setVisibility(View.GONE);
        chatLayoutHelper.hidePanels();
    }

}
