/*
 * Runs the chat panel of a match live room. It joins the IM chat room whose id is the match id and
 * receives messages through LiveEventBus observers. Messages appear in three places: the main
 * list, a one-line marquee for entry and mount notices, and a ticket-gift strip. Outgoing chat and
 * entry notices go through chatFilter, which sends the text to a content-check service and hands
 * the returned text to IMUtils. Gift sends lower the local balance, post animations on keys tied
 * to the live UUID and report through MatchLiveChatVM. initData must set isInit before joining,
 * and the entry notice waits for the join and, when logged in, the mount list.
 */
package com.garneto.app1.score.ui.detail.fragment;

import android.content.res.Configuration;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ralnoria.util.ToastUtils;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zalmebex.sncomponent.loglib.Logan;
import com.garneto.app1.base.LimitQueue;
import com.garneto.app1.base.event.IChatAdminManager;
import com.garneto.app1.base.event.ILiveChatClickListener;
import com.garneto.app1.base.event.ILiveLongChatClickListener;
import com.garneto.app1.base.event.LiveChatAdminEventListener;
import com.garneto.app1.base.manager.LiveAnimManager;
import com.garneto.app1.base.manager.LiveAnimationPreference;
import com.garneto.app1.baselib.constant.RouterIntent;
import com.garneto.app1.baselib.dao.DatabaseManager;
import com.garneto.app1.baselib.data.ChatMsgAboutMe;
import com.garneto.app1.baselib.data.Gift;
import com.garneto.app1.baselib.data.UserInfo;
import com.garneto.app1.baselib.data.UserWealth;
import com.garneto.app1.baselib.data.live.ChatMsgBody;
import com.garneto.app1.baselib.data.live.UserVipInfo;
import com.garneto.app1.baselib.data.match.LivePackData;
import com.garneto.app1.baselib.entity.LogoutEvent;
import com.garneto.app1.baselib.repository.ChatBlackRepository;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.utils.DefaultV;
import com.garneto.app1.baselib.utils.ListUtil;
import com.garneto.app1.baselib.utils.SoftInputUtils;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.baselib.utils.utils.ThreadManager;
import com.garneto.app1.baselib.widget.chat.GiftLayout;
import com.garneto.app1.baselib.widget.chat.LiveGiftDialog;
import com.garneto.app1.baselib.widget.chat.MatchChatLayout;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.base.BaseRefreshFragment;
import com.garneto.app1.common.base.LifecycleHandler;
import com.garneto.app1.common.callback.OnUICallback;
import com.garneto.app1.common.dialog.CommonDialog;
import com.garneto.app1.common.im.ChatContent;
import com.garneto.app1.common.im.ImHttpApi;
import com.garneto.app1.common.im.iminterface.ICallback;
import com.garneto.app1.common.im.iminterface.IMUtils;
import com.garneto.app1.common.im.iminterface.ISendCallback;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.common.thirdparty.umeng.UmengUtil;
import com.garneto.app1.common.utils.NetWorkUtils;
import com.garneto.app1.common.utils.OnMultiClickListener;
import com.garneto.app1.common.utils.SpUtil;
import com.garneto.app1.common.utils.StringUtils;
import com.garneto.app1.common.widget.MultTextView;
import com.garneto.app1.common.widget.StyleString;
import com.garneto.app1.common.widget.dialog.ChoiceDialog;
import com.garneto.app1.launcher.ParamsUtil;
import com.garneto.app1.launcher.entity.LiveRoomParams;
import com.garneto.app1.manager.VibratorManager;
import com.garneto.app1.routerApi.IAnchorApplyProvider;
import com.garneto.app1.routerApi.IReportProvider;
import com.garneto.app1.score.R;
import com.garneto.app1.score.data.MatchIndex;
import com.garneto.app1.score.ui.detail.adapter.LiveChatAdapterMatch;
import com.garneto.app1.score.ui.detail.adapter.chat.LiveChatAdapterFormarquee;
import com.garneto.app1.score.ui.detail.adapter.chat.LiveChatHolder;
import com.garneto.app1.score.ui.detail.vm.MatchLiveChatVM;
import com.garneto.app1.score.ui.match.score.adapter.YPanAdapter;
import com.garneto.app1.utils.HiExecutor;
import com.garneto.app1.utils.PollingCall;
import com.garneto.app1.utils.PollingTimeHelper;
import com.garneto.app1.widget.AutoPollRecyclerView;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

/**
 * Registered under an ARouter path so the fragment can be built by path. newInstance is the direct
 * way to build it and stores the match id and LiveRoomParams in the arguments that initVM reads
 * back.
 */
@Route(path = "/E_LIVE/LIVE_CHAT_ROOM_FRAGMENT")
public class MatchLiveChatFragment extends BaseRefreshFragment {


    private static final String TAG = "MatchLiveChatFragment";


    private RelativeLayout hintLayout;
    private ImageView iv_hint;
    private TextView tv_notice;
    private TextView tv_connect_status;

    //输入框布局
    private MatchChatLayout inputChatLayout;

    private MatchLiveChatVM matchLiveChatVM;

    //加载占位符
    private PlaceholderView placeholder;

    private boolean thread_run = true;
    /**
     * Holds entry (type 1) and mount (type 10) notices waiting for the marquee. enterMsg and
     * reciverData offer to it, and optLiveEntryData polls one message per polling tick.
     */
    LimitQueue<ChatMsgBody> limitQueue = new LimitQueue<>(50, null);

    //用户信息
    private UserInfo mUserInfo = null;

    private volatile boolean isShowFinish = true;
    //是否成功加入聊天室
    private boolean isJoinChatRoom = false;

    //直播间帖子ID
    private String mMatchId = "";

    private int tempTime = 3;

    //当前列表大小
    private int size = 0;
    /**
     * Backing list handed to the LiveChatHolder constructor in bindEvent; rows are read back
     * through mAdapter.getData() everywhere else.
     */
    private LinkedList<ChatMsgBody> list = new LinkedList<>();
    /**
     * Rows that onConfigurationChanged replays into the adapter when the screen returns to
     * portrait, after which the list is cleared.
     */
    private LinkedList<ChatMsgBody> tempList = new LinkedList<>();

    //消息列表
    private RecyclerView msgRecyclerView;
    /**
     * Created in bindEvent, not initView. Many later methods read it without a null check, so they
     * depend on bindEvent having run.
     */
    private LiveChatHolder mAdapter = null;

    //礼物列表
    private GiftLayout giftLayout;

    //礼物数据列表
    private List<Gift> giftsMatch = new ArrayList<>();

    //座驾数据列表
    private List<LivePackData> packs = new ArrayList<>();

    //礼物弹窗
    private LiveGiftDialog giftDialog;

    //动画
    private LiveAnimManager animManager;

    private Handler handler = new Handler();
    /**
     * Open combo-gift runs, keyed by gift id plus sender id as built in mergeGiftMsg. Each stored
     * body carries its pending flush Runnable in its tag so a newer message for the same key can
     * cancel and reuse it.
     */
    private Map<String, ChatMsgBody> giftMsgMap = new HashMap<>();
    private NestedScrollView scroll;
    private RecyclerView recyclerViewGift;
    private RelativeLayout layoutContainer;
    private TextView tv_to_top;
    private TextView tv_to_bottom;


    /**
     * 默认进会文案
     */
    private LivePackData enterMout;
    /**
     * Both top-up dialogs are created on first use and reused; the listeners are set again on each
     * show.
     */
    private CommonDialog qiuZhuanDialog;
    private ChoiceDialog tkDialog;

    private IReportProvider reportProvider;

    /**
     * Set when packsData first delivers. enterMsg waits for it when the user is logged in, so the
     * entry notice can pick a mount.
     */
    boolean hasGetMountData = false;

    /**
     * The user's role in this room from identityData, with null turned into 0. It is stamped into
     * the identity field of every outgoing message.
     */
    private int identity = 0;
    private LiveChatAdapterMatch liveGiftAdapter;
    /**
     * One entry per chat message shown, holding its absolute row index (rows already trimmed
     * included) and a flag set when the message replies to the current user. The @-me badge click
     * uses these entries to scroll.
     */
    private List<ChatMsgAboutMe> listMsg = new ArrayList<>();
    /**
     * Total rows dropped from the top of the list by updateAdapter, in steps of 151. Subtracting
     * it from an absolute index in listMsg gives the row's current position.
     */
    private int trimmedMsgCount = 0;
    /**
     * Changed only in handOtherUserSendMessageToMeEvent, which never lets it go below 0.
     */
    private int count = 0;//有消息来@我的数量
    /**
     * Tracks which jump button was last used, not the real scroll position. It is true until the
     * top button is pressed, and only the two jump buttons flip it.
     */
    private boolean is_bottom = true;
    private RelativeLayout rlHaveAboutMeMessageContainer;
    private TextView tvAboutMeMsgCount;
    ImHttpApi imHttpApi = new ImHttpApi();

    /**
     * Created in initView only when the anchor-apply provider resolves through ARouter, so every
     * use checks it for null first.
     */
    private IChatAdminManager chatAdminManger;

    /**
     * Handle of the periodic book-data refresh from createTask. onResume starts a new one only
     * while this is null, and the delete event and onDetach dispose it and set it back to null.
     */
    private Disposable disposable;
    private Disposable mDisposable;

    /**
     * Maps IM connection status codes to the status text. -1, 1, 2 and 5 each pick a string
     * resource, 0 clears the text, and any other code leaves the previous text in place.
     */
    private Observer<Integer> imStatusChangeObserver = new Observer<Integer>() {
        @Override
        public void onChanged(Integer status) {
            Logan.d(TAG, "imStatusChangeObserver status:" + status);
            if (-1 == status) {
                tv_connect_status.setText(AppUtils.getString2(R.string.k_y1));

            } else if (1 == status) {
                tv_connect_status.setText(AppUtils.getString2(R.string.k_yx));
            } else if (2 == status) {
                tv_connect_status.setText(AppUtils.getString2(R.string.k_y2));
            } else if (5 == status) {
                tv_connect_status.setText(AppUtils.getString2(R.string.k_yt));
            } else if (status == 0) {
                tv_connect_status.setText("");
            }
        }
    };


    /**
     * Every 30 seconds, with the first tick after 30 seconds, it re-reads the saved bookId. When
     * one is set, it asks the index view model for that book's data for this match. An error is
     * only printed, and it ends the Rx stream, so no more ticks follow.
     */
    public void createTask() {
        disposable = Observable.interval(30, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(
                        l -> {
                            String bookId = SpUtil.getString("bookId");
                            if(!TextUtils.isEmpty(bookId)){
                                matchLiveChatVM.indexVM.getBookDataById(mMatchId,bookId);
                            }
                        },
                        throwable -> System.err.println("发生错误: " + throwable.getMessage())
                );
    }

    /**
     * Join time used to drop old entry and mount notices. It is reset to 0 before a join that
     * loads history and set to the join time when that join succeeds. Joins with a count of 0 or
     * less leave it as is.
     */
    private long enterChatRoomTime = 0;//进入聊天室的时间

    /**
     * On logout it forgets the cached user and passes false to setAllMuted on the admin manager;
     * the login observer passes true.
     */
    private Observer<LogoutEvent> userExitBeanBusObserver = new Observer<LogoutEvent>() {
        @Override
        public void onChanged(LogoutEvent loginEvent) {
            Logan.d(TAG, "userExitBeanBusObserver success");
            mUserInfo = null;
            if (chatAdminManger != null) {
                chatAdminManger.setAllMuted(false);
            }
        }
    };


    /**
     * When IM login starts, it hides the loading placeholder and refreshes the cached user.
     */
    private Observer<Integer> imLoginStartObserver = new Observer<Integer>() {
        @Override
        public void onChanged(Integer chatRoomId) {
            Logan.d(TAG, "imLoginStartObserver");
            placeholder.stopAndHide();
            mUserInfo = LoginManager.getUserInfo();
        }
    };

    /**
     * After IM login, it rejoins only for the default IM type, with the same history rule as
     * enterChatRoom(): 50 when the list is empty and -1 when rows already exist. Other IM types
     * just hide the placeholder.
     */
    private Observer<Integer> imLoginCompleteObserver = new Observer<Integer>() {
        @Override
        public void onChanged(Integer imType) {
            Logan.d(TAG, "imLoginCompleteObserver");
            mUserInfo = LoginManager.getUserInfo();

            if (IMUtils.defaultImType == imType) {
                if (getActivity() != null) {

                    int joinCount = 50;
                    if (mAdapter.getData() != null && mAdapter.getData().size() != 0) {
                        joinCount = -1;
                    }

                    enterChatRoom(getRoomID(), joinCount);

                }

            } else {
                placeholder.stopAndHide();
            }
        }
    };

    //用户登录消息
    private Observer<UserInfo> userLoginSuccessBusObserver = new Observer<UserInfo>() {
        @Override
        public void onChanged(UserInfo userInfo) {
            Logan.d(TAG, "userLoginSuccessBusObserver message:" + userInfo);
            mUserInfo = LoginManager.getUserInfo();
            if (chatAdminManger != null) {
                chatAdminManger.setAllMuted(true);
            }

            // Identity is requested again with the new user's uid, so the role stamped on outgoing
            // messages follows the account that just logged in.
            matchLiveChatVM.getUserIdentity(
                    String.valueOf(userInfo.getUid()), params.getRoomId());
        }
    };

    //IM消息
    private Observer<ChatMsgBody> imReceiveChatMessageObserver = new Observer<ChatMsgBody>() {
        @Override
        public void onChanged(ChatMsgBody chatMsgBody) {
            Logan.d(TAG, "imReceiveChatMessageObserver message:" + chatMsgBody);
            receiveChatMessageObserver(chatMsgBody);

        }
    };

    /**
     * Ticket-gift strip state. ballTickList holds the rows added in showBallTkEvent, ballTickIndex
     * is the next row to scroll to, and ballTickListSize counts the rows still to show.
     */
    int ballTickIndex = 0;
    int ballTickListSize = 0;
    List<ChatMsgBody> ballTickList = new ArrayList<>();

    /**
     * Last message polled for the marquee by optLiveEntryData.
     */
    ChatMsgBody take;
    private AutoPollRecyclerView mMarquee;
    private LiveChatAdapterFormarquee mMadaterformarquee;
    private LiveRoomParams params;

    //输入框中的是否在添加了@某个用户替他回复
    private ChatMsgBody longPressChatMsg;
    private View odd_layout;
    private MultTextView mult_tv_01, mult_tv_02;

    private LinearLayout llMainLayout;

    /**
     * Latest non-null VIP info. It supplies the noble level of outgoing messages and decides
     * whether a non-mount entry notice is sent at all.
     */
    private UserVipInfo userVipInfo;

    /**
     * Callbacks from the chat admin manager. Mute changes are ignored here, and successful deletes
     * remove the matching rows from the main list.
     */
    private LiveChatAdminEventListener chatMuteEventListener = new LiveChatAdminEventListener() {

        @Override
        public void onMuteStateChanged(boolean isAllMuted) {

        }

        @Override
        public void onDeleteSuccess(List<String> deleteMsgUidList) {
            if (deleteMsgUidList == null || deleteMsgUidList.isEmpty()) {
                return;
            }
            try {
                List<ChatMsgBody> adapterData = getAdapterData();

                if (adapterData == null || adapterData.isEmpty()) {
                    return;
                }

                // Walks from the end so that removing row i does not shift rows still to be
                // checked. Every row whose msgUid is in the list is removed, not just the first
                // one.
                for (int i = adapterData.size() - 1; i > -1; i--) {
                    ChatMsgBody chatMsgBody = adapterData.get(i);
                    if (chatMsgBody != null) {
                        String msgUid = chatMsgBody.getMsgUid();
                        if (!TextUtils.isEmpty(msgUid) && deleteMsgUidList.contains(msgUid) && mAdapter != null) {
                            mAdapter.remove(i);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    };

    /**
     * LIVE_ID comes back as mMatchId, which doubles as the room id. params is read back as
     * LiveRoomParams through ParamsUtil in initVM.
     */
    public static MatchLiveChatFragment newInstance(String matchId, LiveRoomParams params) {
        MatchLiveChatFragment fragment = new MatchLiveChatFragment();

        Bundle bundle = new Bundle();
        bundle.putString("LIVE_ID", matchId);
        bundle.putSerializable("params", params);

        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Registered with PollingTimeHelper in initView and unregistered in onDestroyView. Each
     * callback polls one marquee message.
     */
    private PollingInner pollingCallEntryData = new PollingInner(this);


    @Override
    public void initVM() {
        // Reads the match id and params from the arguments. A missing params object is replaced by
        // an empty LiveRoomParams, so later params getters have an object to call.
        BaseBundle bundle = getArguments();
        matchLiveChatVM = getViewModel(MatchLiveChatVM.class);
        if (null != bundle) {
            mMatchId = bundle.getString("LIVE_ID");
        }
        //params赋值
        params = ParamsUtil.fromBundle(getArguments(), LiveRoomParams.class);
        if (params == null) {
            params = new LiveRoomParams();
        }

        // optLiveEntryData posts the marquee hide through this handler and skips posting while it
        // is null.
        lifecycleHandler = new LifecycleHandler(this);

    }


    @Override
    protected void initView() {
        hintLayout = (RelativeLayout) findView(R.id.hintLayout);
        iv_hint = (ImageView) findView(R.id.iv_hint);
        tv_notice = (TextView) findView(R.id.tv_notice);
        tv_connect_status = (TextView) findView(R.id.tv_connect_status);
        inputChatLayout = (MatchChatLayout) findView(R.id.inputChatLayout);
        placeholder = (PlaceholderView) findView(R.id.placeholder);
        msgRecyclerView = (RecyclerView) findView(R.id.msgRecyclerView);
        scroll = (NestedScrollView) findView(R.id.scroll);
        scroll.setVisibility(View.VISIBLE);
        mult_tv_01 = (MultTextView) findView(R.id.mult_tv_01);
        mult_tv_02 = (MultTextView) findView(R.id.mult_tv_02);
        llMainLayout = (LinearLayout) findView(R.id.ll_match_chat);
        odd_layout = findView(R.id.odd_layout);
        // The gift panel is built in code and hosted by LiveGiftDialog; its pack row is hidden.
        giftLayout = new GiftLayout(getActivity());
        giftLayout.getRlPack().setVisibility(View.GONE);
        giftDialog = new LiveGiftDialog(getActivity(), giftLayout);
        inithread();

        IAnchorApplyProvider iAnchorApplyProvider =
                (IAnchorApplyProvider) ARouter.getInstance().build("/LIVE/AnchorApplyProvider").navigation();

        if (iAnchorApplyProvider != null) {
            // A separate params object carries the chat id and room id to the admin manager, both
            // taken from the match id. It is a local object, so the params field stays untouched.
            LiveRoomParams params = new LiveRoomParams();
            params.setChatId(getRoomID());
            params.setRoomId(mMatchId);
            chatAdminManger = iAnchorApplyProvider.createChatAdminManager(getActivity(), this, params
                    , chatMuteEventListener);
        }
        rlHaveAboutMeMessageContainer = (RelativeLayout) findViewById(R.id.rl_have_about_me_message_container);
        tvAboutMeMsgCount = (TextView) findViewById(R.id.tv_about_me_msg_count);
        recyclerViewGift = (RecyclerView) findViewById(R.id.recyclerViewGiftMatch);
        // The ticket-gift strip adapter takes the anchor user id and the anchor level image from
        // params.
        liveGiftAdapter = new LiveChatAdapterMatch(getContext(), params.getAnchorUserId(), params.getAnchorLevelUrl());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerViewGift.setLayoutManager(linearLayoutManager);
        recyclerViewGift.setAdapter(liveGiftAdapter);
        tv_to_top = (TextView) findViewById(R.id.tv_to_top);
        tv_to_bottom = (TextView) findViewById(R.id.tv_to_bottom);

        handlerClickEvent();

        // The animation manager's bounds start at the video height and at the video height plus
        // 100 dp for the player controls. That sum is passed for both of the last two arguments.
        int videoHeight = params.getVideoHeight();
        int playerControllerHeight = (int) AppUtils.getDimension2(com.garneto.app1.baselib.R.dimen.dp_100);
        layoutContainer = (RelativeLayout) findView(R.id.layout_live_animation);
        animManager = new LiveAnimManager(layoutContainer, videoHeight
                , videoHeight + playerControllerHeight, playerControllerHeight + videoHeight);
        // Closing the odds bar clears the saved bookId and posts KEY_DELETE_INDEX. This fragment's
        // own observer of that key, set up in bindEvent, then hides the bar and stops the
        // 30-second refresh.
        findView(R.id.iv_close).setOnClickListener(view -> {
            odd_layout.setVisibility(View.GONE);
            SpUtil.putString("bookId","");
            LiveEventBus.get("KEY_DELETE_INDEX", String.class).post("book");

        });

    }

    @Override
    protected void processClick(View v) {

    }


    /**
     * Wires the gift panel buttons, the @-me badge and the two jump buttons. It needs giftLayout
     * and the views found earlier in initView, so it runs near the end of view setup.
     */
    private void handlerClickEvent() {

        giftLayout.setOnTkClickListener(new GiftLayout.onTkClickLisenter() {
            @Override
            public void onClick() {
                //球票点击

                sendClickEvent("AJ_live_tk", "直播间-礼物页-球票");
                RouterIntent.openMissionDetails(getActivity());
            }
        });

        /**
         * 球钻点击界面
         */
        giftLayout.setOnMoneyClickListener(new GiftLayout.onMoneyClickLisenter() {
            @Override
            public void onClick() {
                sendClickEvent("AJ_live_diamond", "直播间-礼物页-球钻");
                RouterIntent.openWallet(getActivity());
            }
        });

        //礼物气泡相应点击事件
        giftLayout.setGiftSendClickListener(new GiftLayout.OnLayoutClickListener() {
            // Checks the balance shown in the gift panel and lowers it locally, then plays the
            // send state and calls sendGifts. Type 1 gifts cost tickets (integral), and type 2
            // gifts cost diamonds (price divided by 100). Any other type does nothing. Parse
            // errors are caught and printed, so a malformed price sends nothing.
            @Override
            public void onSendClick(Gift data) {
                //判断礼物的价格， 选显后扣除球票或者球钻
                if (data == null) {
                    return;
                }
                //球票
                if (data.getType() == 1) {
                    try {
                        // An integral above the current ticket count opens the ticket dialog
                        // instead of sending. For example, a gift of 8 with 5 tickets left stops
                        // here.
                        if (giftLayout.getTk() < Integer.parseInt(data.getIntegral())) {
                            showNotTkDialog();
                            //显示提示框
                            return;
                        }
                        // The new ticket count is written back as text, clamped at 0. For example,
                        // 20 tickets minus an 8-ticket gift shows 12.
                        int tk = giftLayout.getTk() - Integer.valueOf(data.getIntegral());
                        if (tk < 0) {
                            tk = 0;
                        }
                        giftLayout.setTk(String.valueOf(tk));
                        giftLayout.showCostAnim("-" + data.getIntegral(), data.getType());
                        // Marks 2 and 3, which sendGifts plays with the pro animation, deselect
                        // the pro send button; other marks select the plain send button.
                        if ("2".equals(data.getGiftMark()) || "3".equals(data.getGiftMark())) {
                            giftLayout.setSendGiftProBtSelected(false);
                        } else {
                            giftLayout.setSendBtSelected(true);
                        }
                        sendGifts(data);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (data.getType() == 2) {//球钻
                    try {
                        // For example, a price of "1500" costs 15.0 against the diamond balance.
                        // With 12.5 left, the top-up dialog shows and nothing is sent.
                        if (giftLayout.getMoney() < Double.parseDouble(data.getPrice()) / 100) {
                            showNotMoneyDialog();
                            //显示提示框
                            return;
                        }
                        double money = giftLayout.getMoney() - Double.parseDouble(data.getPrice()) / 100;
                        if (money < 0) {
                            money = 0;
                        }
                        giftLayout.setMoney(String.valueOf(money));
                        giftLayout.showCostAnim("-" + StringUtils.formatAmount(data.getPrice()), data.getType());
                        if ("2".equals(data.getGiftMark()) || "3".equals(data.getGiftMark())) {
                            giftLayout.setSendGiftProBtSelected(false);
                        } else {
                            giftLayout.setSendBtSelected(true);
                        }
                        sendGifts(data);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // 监听所有人跟我发的信息
        rlHaveAboutMeMessageContainer.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // Lowers the badge count, then scrolls to the first listMsg entry flagged as a
                // reply to me, converting its absolute index with trimmedMsgCount, and removes
                // that entry. If no entry is flagged, currentMsgIndex stays 0 and the first entry
                // is removed without scrolling.
                handOtherUserSendMessageToMeEvent("remain");
                int currentMsgIndex = 0;
                //将一条有人@我的消息置为已读
                int havePositionSize = listMsg.size();
                if (havePositionSize > 0) {
                    for (int i = 0; i < havePositionSize; i++) {
                        if (listMsg.get(i).isAboutMeMessage()) {
                            //设置为已读
                            smoothScrollToPosition(listMsg.get(i).getCurrentMsgInListIndex() - trimmedMsgCount);
                            currentMsgIndex = i;
                            break;
                        }
                    }
                    listMsg.remove(currentMsgIndex);
                }
            }
        });
        tv_to_top.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (mAdapter == null || mAdapter.getData() == null || mAdapter.getData().size() <= 0) {
                    return;
                }
                // Acts only while is_bottom is true: it jumps to row 0 and swaps in the bottom
                // button. Another tap does nothing until the bottom button has been used.
                if(is_bottom){
                    smoothScrollToPosition(0);
                    tv_to_bottom.setVisibility(View.VISIBLE);
                    tv_to_top.setVisibility(View.GONE);
                    is_bottom = !is_bottom;
                }
            }
        });
        tv_to_bottom.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (mAdapter == null || mAdapter.getData() == null || mAdapter.getData().size() <= 0) {
                    return;
                }

                    // Mirror of the top button. It acts only after a jump to the top, scrolls to
                    // the item count and swaps the buttons back.
                    if(!is_bottom) {


                    RecyclerView recyclerView = msgRecyclerView;
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    smoothScrollToPosition(layoutManager.getItemCount());
                    tv_to_bottom.setVisibility(View.GONE);
                    tv_to_top.setVisibility(View.VISIBLE);
                    is_bottom = !is_bottom;
                }
            }
        });
    // Only the bottom jump button is passed to VibratorManager.hookViews.
    VibratorManager.INSTANCE.hookViews(tv_to_bottom);
    }
    /**
     * Shows the odds bar for the first two index entries; an empty list hides it. setYpanView
     * returns on a null entry, so a null second entry leaves the second text unchanged.
     */
    private void initYpanView(List<MatchIndex> matchIndices){
        if (ListUtil.isEmpty(matchIndices)) {
            odd_layout.setVisibility(View.GONE);
            return;
        }
        odd_layout.setVisibility(View.VISIBLE);

        setYpanView(mult_tv_01, ListUtil.get(matchIndices, 0));
        setYpanView(mult_tv_02, ListUtil.get(matchIndices, 1));
    }
    /**
     * Builds a three-part colored line. The first and last parts are colored by
     * YPanAdapter.getColor from their value0 and value pairs. Type ids "1" and "121" show the
     * middle value in slash form colored by getRateColor. Any other type shows the numeric middle
     * value colored by getColor.
     */
    private void setYpanView(MultTextView multTextView, MatchIndex item) {
        if (item == null) {
            return;
        }

        String val2;
        int color2;
        if (item.getTypeId().equals("1") || item.getTypeId().equals("121")) {
            color2 = YPanAdapter.getRateColor(item.getOvalue0Num(), item.getOvalueNum());
            val2 = item.getOvalueSlash();
        } else {
            color2 = YPanAdapter.getColor(item.getOvalue0Num(), item.getOvalueNum());
            val2 = item.getOvalueNum();
        }
        multTextView.setTexts(
                new StyleString(item.getValueForType1(), YPanAdapter.getColor(item.getValue0ForType1(), item.getValueForType1()))
                , new StyleString(val2, color2)
                , new StyleString(item.getValueForType2(), YPanAdapter.getColor(item.getValue0ForType2(), item.getValueForType2()))

        );

    }


    /**
     * Shows the empty view only when it changes from GONE to VISIBLE, so showPageEmpty is not
     * called again while the view is already showing. With rows present, it hides the view. A null
     * data list leaves it as it is.
     */
    private void showEmptyHint() {
        if (mAdapter.getData() != null) {
            if (mAdapter.getData().size() > 0) {
                if (scroll.getVisibility() == View.VISIBLE) {
                    scroll.setVisibility(View.GONE);
                }
            } else {
                if (scroll.getVisibility() == View.GONE) {
                    scroll.setVisibility(View.VISIBLE);
                    showPageEmpty(getString(R.string.e_f));
                }
            }
        }
    }

    private void inithread() {
        PollingTimeHelper.instance.register(pollingCallEntryData);
    }


    /**
     * Runs on each polling tick. An empty queue posts the marquee hide one second later. A message
     * cancels the pending hide, shows the marquee, moves the main list to its end and replaces the
     * marquee content with that single message. The marquee therefore stays up while notices keep
     * arriving and disappears about a second after the first empty poll.
     */
    private void optLiveEntryData() {

        take = limitQueue.poll();
        if (take == null) {
            if (lifecycleHandler != null)
                lifecycleHandler.postDelayed(runnable, 1000);
            return;
        }

        if (lifecycleHandler != null)
            lifecycleHandler.removeCallbacks(runnable);


        if (null != mMarquee) {
            mMarquee.setVisibility(View.VISIBLE);
            if (null != msgRecyclerView)

                msgRecyclerView.smoothScrollToPosition(((LinearLayoutManager) msgRecyclerView.getLayoutManager()).getItemCount());
        }

        mMadaterformarquee.getData().clear();

        mMadaterformarquee.addData(ChatMsgBody.class.cast(take));
    }


    /**
     * Hides the marquee; optLiveEntryData posts it whenever the queue is empty.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            mMarquee.setVisibility(View.GONE);
            isShowFinish = true;
        }
    };


    /**
     * 加载直播间信息
     */
    public void enterChatRoom() {
        // isInit is set in initData, so calls made before initData has run return at once. The
        // history count is 50 for an empty list and -1 once rows exist.
        if (!isInit) return;

        Logan.d(TAG, "enterChatRoom");

        if (placeholder != null) {
            placeholder.showLoading();
        }
        //如果聊天列表暂无消息，则拉取最近50条消息列表
        int joinCount = 50;
        if (mAdapter.getData() != null && mAdapter.getData().size() != 0) {
            joinCount = -1;
        }
        enterChatRoom(getRoomID(), joinCount);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.k_bz;
    }


    /**
     * 获得直播间ID
     *
     * @return
     */
    private String getRoomID() {
        // The room id is simply the match id taken from the arguments.
        return mMatchId;
    }


    LifecycleHandler lifecycleHandler;
    private boolean isInit;


    /**
     * Creates the main list adapter, the marquee and every observer. Bus observers are added at
     * the end through addLiveEventBusObserve, after mAdapter exists, because the message observers
     * write to it.
     */
    @Override
    protected void bindEvent() {

        msgRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new LiveChatHolder(list, getActivity(), "");


        mMadaterformarquee = new LiveChatAdapterFormarquee(getContext(), "", "");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mMarquee = (AutoPollRecyclerView) findView(R.id.marquee);
        mMarquee.setLayoutManager(linearLayoutManager);
        mMarquee.setAdapter(mMadaterformarquee);

        mMarquee.start();

        // A null identity becomes 0 before it is stored.
        matchLiveChatVM.identityData.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer value) {
                if (value == null) {
                    value = 0;
                }
                identity = value;
            }
        });

        matchLiveChatVM.indexVM.headerMatchIndex.observe(this, new Observer<List<MatchIndex>>() {
            @Override
            public void onChanged(List<MatchIndex> matchIndices) {
                initYpanView(matchIndices);
            }
        });
        // Handles removal of the odds bar. It hides the bar and disposes the periodic refresh, so
        // onResume may start a new one if a bookId is saved later.
        LiveEventBus.get("KEY_DELETE_INDEX", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {

                odd_layout.setVisibility(View.GONE);
                if (disposable != null) {

                    disposable.dispose();
                    disposable  = null;
                }
            }
        });
        //删除消息
        mAdapter.setOnILiveChatClickListener(new ILiveChatClickListener() {
            // Operator 0 deletes the message through the admin manager; it needs a sender id and a
            // logged-in user, otherwise the login screen opens. Operator 3 passes the message and
            // the whole list to showMessages. Other operator values are ignored.
            @Override
            public void onClick(ChatMsgBody chatMsgBody, final int operatorType, int position) {
                if (operatorType == 0) {
                    if (chatMsgBody == null || TextUtils.isEmpty(chatMsgBody.getUserId())) return;
                    if (!LoginManager.isLogin()) {
                        toLogin();
                        return;
                    }
                    if (chatAdminManger != null) {
                        chatAdminManger.deleteMessage(chatMsgBody);
                    }
                } else if (operatorType == 3) {
                    if (chatAdminManger != null) {
                        chatAdminManger.showMessages(chatMsgBody, getAdapterData());
                    }
                }
            }
        });


        /**
         * 消息重试
         */
        mAdapter.setMsgOnRetryListener(new LiveChatHolder.OnRetryListener() {
            // Re-runs the filter-and-send path for a message with showInMsgList false, as a type 0
            // message, so no second row is added for it.
            @Override
            public void onRetry(@NotNull ChatMsgBody chatMsgBody) {
                onSendMsg(chatMsgBody, false, 0, inputChatLayout.getNickName());
            }
        });

        msgRecyclerView.setAdapter(mAdapter);
        mUserInfo = LoginManager.getUserInfo();

        /**
         * 发送消息
         */
        inputChatLayout.setOnSendListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the typed text as a type 0 chat message through the validating overload of
                // onSendMsg.
                String inputContent = inputChatLayout.getInputContent();
                onSendMsg(inputContent, 0);
            }
        });

        /**
         * 举报发帖用户
         */
        inputChatLayout.setOnReportListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // Reports type 7 with the match id. Nothing happens when the report provider did
                // not resolve in initData.
                if (reportProvider != null) {
                    reportProvider.report(mMatchId, 7);
                }
            }
        });

        /**
         * 进入直播间送礼弹窗
         */
        inputChatLayout.setOnGiftDialogListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // Needs a cached user, otherwise the login screen opens. The dialog opens only
                // when it is not already showing. Balances are filled from the cached UserInfo
                // while updateUserInfo asks for fresh data; tickets show as a count and diamonds
                // pass through StringUtils.formatAmount.
                if (!isLogin()) {
                    toLogin();
                    return;
                }
                if (giftsMatch == null) {
                    giftsMatch = new ArrayList<>();
                }
                if (giftDialog != null && !giftDialog.isShowing()) {
                    giftDialog.show();
                    matchLiveChatVM.updateUserInfo();
                    //判断是否有球票
                    int tk = LoginManager.getUserInfo().getIntegralAmount();
                    giftLayout.setTk(String.valueOf(tk));
                    String rawBalance = LoginManager.getUserInfo().getRawBalance();
                    giftLayout.setMoney(StringUtils.formatAmount(rawBalance));
                }
            }
        });

        mAdapter.setLongChatClickListener(new ILiveLongChatClickListener() {
            @Override
            public void onLongClick(ChatMsgBody chatMsgBody, int type, int position) {
                // Works only for logged-in users. A message whose nickname equals the user's own
                // nickname is skipped. The chosen message is kept in longPressChatMsg for
                // onSendMsg, and the input shows @nickname.
                if (LoginManager.isLogin()) {
                    //判断是否是自己，自己不可以长按@自己
                    if (chatMsgBody.getNickName().equals(LoginManager.getUserInfo().getNickName())) {
                        return;
                    }

                    //当前输入框中加入@用户的消息
                    longPressChatMsg = chatMsgBody;

                    inputChatLayout.setNickName("@" + longPressChatMsg.getNickName());
                }
            }
        });
        /**
         * 设置滚动监听
         */
        msgRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                recyclerView.canScrollVertically(1);
            }
        });


        //收起输入框优化
        inputChatLayout.setOnSizeChangeListener(new MatchChatLayout.OnSizeChangeListener() {
            @Override
            public void onChange() {
                // When the input panel resizes, it keeps the newest row in view and scrolls the
                // empty view to its bottom.
                if (mAdapter != null && mAdapter.getItemCount() != 0) {
                    scrollToBottom();
                }

                if (scroll.getVisibility() == View.VISIBLE) {
                    scroll.fullScroll(View.FOCUS_DOWN);
                }
            }
        });

        addLiveEventBusObserve();
        /**
         * 登出重复登录
         */
        LiveEventBus.get("KEY_LOGOUT_CODE_9530__", String.class).observe(this, new Observer<String>() {

            @Override
            public void onChanged(String code) {
                // This logout code triggers a fresh join through enterChatRoom(), which picks the
                // history count again from the current list size.
                enterChatRoom();
            }
        });
    }

    /**
     * 发送礼物
     *
     * @param data
     */
    private void sendGifts(Gift data) {

        // Builds a local message from the logged-in user and plays the animation; nothing happens
        // when logged out. Mark "1" plays the lite animation only. Marks "2" and "3" play the pro
        // animation and, unless the gift comes from the package, report one gift with continuity
        // 0. Other marks do nothing here.
        UserInfo userInfo = LoginManager.getUserInfo();

        if (userInfo == null) {
            return;
        }
        ChatMsgBody chatMsgBody = new ChatMsgBody();
        chatMsgBody.setUserId(userInfo.getUid() + "");
        chatMsgBody.setNickName(userInfo.getNickName());
        chatMsgBody.setHeadUrl(userInfo.getImg());
        chatMsgBody.setTag(data.getType() + "");
        if ("1".equals(data.getGiftMark())) {
            showGiftAnimation(chatMsgBody, data, false);
        } else if ("2".equals(data.getGiftMark())
                || "3".equals(data.getGiftMark())) {
            showGiftAnimation(chatMsgBody, data, true);
            if (!data.isPackageGIft()) {
                sendGiftNotify(data, 1, 0);
            }
        }

    }


    /**
     * 获取礼物数据
     */
    @Override
    protected void initData() {
        // Order matters: isInit must be true before enterChatRoom(), or the join is skipped. The
        // dialog loading shown here is hidden when the gift list arrives. The mount list, VIP info
        // and wealth requests feed enterMsg and the styling of outgoing messages.
        if (LoginManager.isLogin()) {
            matchLiveChatVM.getUserIdentity(String.valueOf(LoginManager.getUid2()),
                    getRoomID());
        }
        //进入房间后显示对话Loading状态
        showDialogLoading();

        isInit = true;
        enterChatRoom();

        reportProvider = (IReportProvider) ARouter.getInstance().build("/INFORMATION/ireport_provider").navigation();
        if (reportProvider != null) {
            reportProvider.init(getActivity());
        }

        matchLiveChatVM.getGifts();
        matchLiveChatVM.getPacks();
        matchLiveChatVM.updateUserInfo();
        matchLiveChatVM.getUserVipInfo();
        //刷新财富等级
        matchLiveChatVM.refreshWealth();

    }


    private void addLiveEventBusObserve() {
        // Every observer here uses this fragment as its lifecycle owner, so deliveries follow the
        // fragment's lifecycle.
        Logan.d(TAG, "addLiveEventBusObserve");
        //IM登录开始
        LiveEventBus.get("KEY_IMLoginStartObserver", Integer.class)
                .observe(this, imLoginStartObserver);

        //IM登录完成
        LiveEventBus.get("KEY_IMLoginCompleteObserver", Integer.class)
                .observe(this, imLoginCompleteObserver);

        //IM接收消息
        LiveEventBus.get("KEY_IMReceiveChatMessageObserver", ChatMsgBody.class)
                .observe(this, imReceiveChatMessageObserver);

        //用户登录成功
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class)
                .observe(this, userLoginSuccessBusObserver);

        //用户注销通知
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class)
                .observe(this, userExitBeanBusObserver);

        LiveEventBus.get("KEY_IMStatusChangeObserver", Integer.class)
                .observe(this, imStatusChangeObserver);

        //IM删除消息
        LiveEventBus.get("KEY_IMDeleteMqttMessageObserver", Long.class)
                .observe(this, new Observer<Long>() {
                    @Override
                    public void onChanged(Long id) {
                        // Deletion by id; deleteItemChat matches it against both the numeric id
                        // and the msgUid text.
                        deleteItemChat(id);
                    }
                });

        //IM重加入聊天室
        LiveEventBus.get("KEY_IMRejoinChatRoomObserver", Boolean.class)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        // Rejoins with a history count of 0, which keeps the current
                        // enterChatRoomTime.
                        enterChatRoom(getRoomID(), 0);
                    }
                });

        //礼物 数据观察
        matchLiveChatVM.giftsData.observe(this, new Observer<List<Gift>>() {
            @Override
            public void onChanged(List<Gift> keymodes) {
                // giftsMatch is the lookup table for getGiftById. Until it arrives, gift messages
                // keep their raw id as content, skip merging and are not recognized as ticket
                // gifts.
                giftsMatch = keymodes;

                giftLayout.setGiftsData(keymodes);

                hideDialogLoading();
            }
        });

        //礼物包(座驾) 数据观察
        matchLiveChatVM.packsData.observe(this, new Observer<List<LivePackData>>() {
            @Override
            public void onChanged(List<LivePackData> keymodes) {
                // Marks mount data as loaded and tries the entry notice. enterMsg still waits for
                // the room join, and the join's success path calls it too, so whichever of the two
                // finishes second sends the notice.
                hasGetMountData = true;
                packs = keymodes;
                giftLayout.setPacksData(keymodes);
                //取出一个进会座驾
                enterMout = matchLiveChatVM.getMoute(packs);
                enterMsg(enterMout);
            }
        });

        //用户VIP信息 数据观察
        matchLiveChatVM.userVipData.observe(this, new Observer<UserVipInfo>() {
            @Override
            public void onChanged(UserVipInfo userVipInfo) {
                if (userVipInfo != null) {
                    MatchLiveChatFragment.this.userVipInfo = userVipInfo;
                }
            }
        });

        //礼物动画10连击
        LiveEventBus.get("KEY_ANIM_CB_TEN", Gift.class)
                .observe(this, new Observer<Gift>() {
                    @Override
                    public void onChanged(Gift gift) {
                        // Ten-combo callback from the animation. A current count of exactly 11
                        // reports continuity 1, and any other count reports continuity 2, both
                        // with the total cbCount.
                        if (gift == null) {
                            return;
                        }
                        if (gift.getCurrentCbCount() == 11) {
                            sendGiftNotify(gift, gift.getCbCount(), 1);
                        } else {
                            sendGiftNotify(gift, gift.getCbCount(), 2);
                        }
                    }
                });

        //礼物动画连击结束
        LiveEventBus.get("KEY_ANIM_CB_END", Gift.class)
                .observe(this, new Observer<Gift>() {
                    @Override
                    public void onChanged(Gift gift) {
                        // End of a combo. Package gifts are not reported. Otherwise the send
                        // button is released and, if cbCount is above 0, continuity 3 is reported
                        // when cbStatus is set and the current count is above 10, and 0 in every
                        // other case. For example, cbStatus true with a current count of 14 gives
                        // 3, and a current count of 6 gives 0.
                        if (gift == null) {
                            return;
                        }
                        if (!gift.isPackageGIft()) {
                            giftLayout.setSendBtSelected(false);
                            if (gift.getCbCount() > 0) {
                                if (gift.isCbStatus()) {
                                    if (gift.getCurrentCbCount() > 10) {
                                        sendGiftNotify(gift, gift.getCbCount(), 3);
                                    } else {
                                        sendGiftNotify(gift, gift.getCbCount(), 0);
                                    }
                                } else {
                                    sendGiftNotify(gift, gift.getCbCount(), 0);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Checks only for a cached UserInfo from LoginManager.
     */
    private boolean isLogin() {
        return LoginManager.getUserInfo() != null;
    }


    /**
     * 加入聊天室
     */
    private void enterChatRoom(final String roomId, int joinCount) {

        Logan.d(TAG, "enterChatRoom :" + roomId);

        // An empty or null room id is only logged. A positive joinCount clears enterChatRoomTime
        // before the request, so the receive check drops no notice during the join; success then
        // sets it to the join time.
        if (roomId == null || roomId.isEmpty()) {
            Logan.d(TAG, "enterChatRoom mRoomId:" + roomId);
            return;
        }


        if (joinCount > 0) {
            enterChatRoomTime = 0;
        }
        //joinCount 历史消息
        IMUtils.getInstance().joinChatRoom(roomId, joinCount, new ICallback() {
            @Override
            public void onSuccess() {


                // The UI work is moved onto the main thread with runOnUiThread, and it is skipped
                // when the activity is gone, destroyed or finishing.
                if (getActivity() == null
                        || getActivity().isDestroyed()
                        || getActivity().isFinishing()) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        if (joinCount > 0) {
                            enterChatRoomTime = System.currentTimeMillis();
                        }


                        Logan.d(TAG, "enterChatRoom success");
                        // isJoinChatRoom is set even when the fragment is not active, so a later
                        // enterMsg call from packsData can still go ahead.
                        isJoinChatRoom = true;
                        if (isActive()) {
                            placeholder.stopAndHide();
                            hidePageLoading();
                            // For logged-in users, admin message state is cleared on each
                            // successful join.
                            if (LoginManager.isLogin() && chatAdminManger != null) {
                                chatAdminManger.clearMessages();
                            }
                            //取出一个进会座驾
                            enterMout = matchLiveChatVM.getMoute(packs);
                            enterMsg(enterMout);
                        }
                    }
                });
            }

            @Override
            public void onFail(int code) {
                Logan.d(TAG, "enterChatRoom fail");
                // Marks the room as not joined, which keeps enterMsg from sending, and shows the
                // page error when the fragment is active.
                isJoinChatRoom = false;
                if (isActive()) {
                    //加入房间失败，提示出错
                    placeholder.stopAndHide();
                    showPageError(AppUtils.getString2(R.string.k_yq));
                }
            }
        });
    }


    /**
     * 离开聊天室
     *
     * @param roomId
     */
    private void leaveChatRoom(String roomId) {
        // Called from onDestroy; the result of the leave is only logged.
        Logan.d(TAG, "leaveChatRoom roomId:" + roomId);

        isJoinChatRoom = false;

        IMUtils.getInstance().leaveChatRoom(roomId, new ICallback() {
            @Override
            public void onFail(int code) {
                Logan.d(TAG, "leaveChatRoom fail");
            }

            @Override
            public void onSuccess() {
                Logan.d(TAG, "leaveChatRoom success");

            }
        });
    }

    /**
     * 接收消息 方法
     *
     * @param chatMsgBody
     */
    private void receiveChatMessageObserver(ChatMsgBody chatMsgBody) {

        if (chatMsgBody == null) {
            Logan.d(TAG, "receiveChatMessageObserver chatMsgBody == null");
            return;
        }

        // Entry (1) and mount (10) notices sent before the join time are dropped. For example,
        // after a history join at time T, a notice stamped T-5000 is ignored; with
        // enterChatRoomTime at 0, none are dropped.
        if (chatMsgBody.getMsgType() == 1 || chatMsgBody.getMsgType() == 10) {
            if (chatMsgBody.getSendTime() < enterChatRoomTime) {
                return;
            }
        }


        // Only messages for this room reach the block check, which answers through a callback.
        // Only unblocked senders are shown, and a block-check error drops the message.
        if (getRoomID().equals(chatMsgBody.getSessionId())) {

            //判断用户是否屏蔽
            ChatBlackRepository.checkChatBlocked(chatMsgBody.getFromAccount(), chatMsgBody.getSessionId(), new DatabaseManager.DatabaseCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean isBlocked) {
                    if (!isBlocked) {
                        handleNotFullScreen(chatMsgBody);
                    }
                }

                @Override
                public void onError(Exception error) {

                }
            });
        }
    }

    /**
     * 处理非满屏，前台可见状态
     *
     * @param chatMsgBody 接收的消息
     */
    private void handleNotFullScreen(ChatMsgBody chatMsgBody) {
        // Messages without a nickname are dropped. Mount notices get their display text rebuilt
        // from the mount name and, when the enter animation is enabled in LiveAnimationPreference,
        // play the noble animation before reciverData handles them.
        if (chatMsgBody == null) {
            return;
        }
        if (chatMsgBody.getNickName() == null || chatMsgBody.getNickName().isEmpty()) {
            return;
        }

        try {
            //座驾特殊处理
            if (10 == chatMsgBody.getMsgType()) {
                //座驾 内容文案
                chatMsgBody.setContent("骑着 " + chatMsgBody.getMountName() + " 驾临");
                if (LiveAnimationPreference.isPreferenceShown("ID_show_enter_room_animation")) {
                    Gift gift = LiveAnimManager.Builder.fromMountMsg(chatMsgBody);
                    if (animManager != null) {
                        animManager.showNobleGift(gift);
                    }
                }
            }

            reciverData(chatMsgBody);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * 更新Adapter
     *
     * @param chatMsgBody
     */
    private void updateAdapter(ChatMsgBody chatMsgBody) {
        if (chatMsgBody == null) {
            return;
        }

        try {
            int size = 0;
            List<ChatMsgBody> adapterData = getAdapterData();
            if (adapterData == null) {
                size = 0;
            } else {
                size = adapterData.size();
            }
            // Caps the list. Once it holds more than 700 rows, rows 150 down to 0 are removed,
            // highest index first so lower indexes stay valid, 151 rows in all. listMsg entries
            // that point into the removed range are then dropped. For example, with 701 rows and T
            // already trimmed, reciverData recorded 701+T; after the trim the new row lands at
            // 550, which is 701+T-(T+151).
            if (size > 700) {
                for (int i = 150; i >= 0; i--) {
                    mAdapter.remove(i);
                }
                trimmedMsgCount += 151;
                for (int i = listMsg.size() - 1; i >= 0; i--) {
                    if (listMsg.get(i).getCurrentMsgInListIndex() < trimmedMsgCount) {
                        listMsg.remove(i);
                    }
                }
            }
            Logan.i("infolive","size="+size);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Gift messages are resolved through the giftId field, which holds the id of the gift
        // message being handled; a merge flush sets it for the run it flushes. Ticket gifts (gift
        // type 1) go to the gift strip, not the main list.
        if (chatMsgBody.getMsgType() == 8 || chatMsgBody.getMsgType() == 9) {
            Gift gift = getGiftById(giftId);
            if (gift != null && gift.getType() == 1) {
                showBallTkEvent(chatMsgBody);
                return;
            }

        }
        // Entry and mount notices are not added here; reciverData queues them for the marquee
        // instead.
        if (chatMsgBody.getMsgType() == 10 || chatMsgBody.getMsgType() == 1) {
            return;
        }

        //如果在底部,添加之后，自动滑动到底部
        if (!isStayBottom()) {
            mAdapter.addData(chatMsgBody);
            if (mAdapter.getData() != null && mAdapter.getData().size() > 0) {
                scrollToBottom();
            }
        } else {
            mAdapter.addData(chatMsgBody);
            // 滚动到底部
            RecyclerView recyclerView = msgRecyclerView;
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            smoothScrollToPosition(layoutManager.getItemCount());
        }
    }

    /**
     * 获取占位控件
     */
    public PlaceholderView getPlaceholder() {
        return placeholder;
    }

    /**
     * 移除adpater
     *
     * @param chatMsgBody
     */
    private void removeAdapterItem(ChatMsgBody chatMsgBody) {
        // Removes the row at the indexPos stored by addData instead of searching for it, and shows
        // the empty placeholder if the list becomes empty.
        if (chatMsgBody == null) return;

        if (mAdapter.getData() != null) {
            if (mAdapter.getData().contains(chatMsgBody)) {
                mAdapter.remove(chatMsgBody.getIndexPos());

                if (mAdapter.getData() != null) {
                    if (mAdapter.getData().isEmpty()) {
                        //显示占位
                        if (placeholder != null) {
                            placeholder.showEmpty(getString(R.string.e_f));
                        }
                    }
                }
            }
        }
    }

    /**
     * 删除adapter 中消息
     *
     * @param id
     */
    private void deleteItemChat(Long id) {
        // Finds the first row whose numeric id equals the given id or whose msgUid equals its
        // decimal text. Rows missing either the id or the msgUid are skipped. The whole list is
        // redrawn after the removal.
        if (mAdapter != null && mAdapter.getData() != null) {

            ChatMsgBody deleteMsg = null;

            for (int i = 0; i < mAdapter.getData().size(); i++) {
                ChatMsgBody msgBody = mAdapter.getData().get(i);
                if (msgBody.getId() != null && msgBody.getMsgUid() != null) {
                    if (msgBody.getId().equals(id)) {
                        deleteMsg = msgBody;
                        break;
                    }

                    if (msgBody.getMsgUid().equals(String.valueOf(id))) {
                        deleteMsg = msgBody;
                        break;
                    }
                }
            }

            if (deleteMsg != null) {
                mAdapter.getData().remove(deleteMsg);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * @param id 礼物ID
     * @return
     */
    private Gift getGiftById(String id) {

        // Linear search of the loaded gift list. It returns null for an empty id, an empty or null
        // list, or no match.
        if (giftsMatch != null && !giftsMatch.isEmpty() && !TextUtils.isEmpty(id)) {
            for (Gift gift : giftsMatch) {
                if (gift.getId().equals(id)) {
                    return gift;
                }
            }
        }
        return null;
    }

    /**
     *
     * @param chatMsgBody
     */
    private void notifyItemChat(ChatMsgBody chatMsgBody) {
        // Redraws only the first row whose id equals the message's id; nothing happens when no row
        // matches.
        if (mAdapter != null && mAdapter.getData() != null) {
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                ChatMsgBody msgBody = mAdapter.getData().get(i);
                if (msgBody != null && msgBody.getId() != null) {
                    if (msgBody.getId().equals(chatMsgBody.getId())) {
                        mAdapter.notifyItemChanged(i);
                        break;
                    }
                }
            }
        }
    }

    private String giftId;

    /**
     * 是否为本人
     *
     * @param userId
     * @return
     */
    private boolean isSelf(String userId) {
        // Compares against the logged-in uid as text. When logged out, that uid is empty, and an
        // empty userId always returns false.
        if (TextUtils.isEmpty(userId)) {
            return false;
        }
        UserInfo userInfo = LoginManager.getUserInfo();
        String currentUserId = "";
        if (userInfo != null && userInfo.getUid() != null) {
            currentUserId = "" + userInfo.getUid();
        }

        return userId.equals(currentUserId);
    }

    /**
     * 获取礼物动画
     *
     * @param chatMsgBody
     * @param chatGift
     * @param pro         连击图片列表
     */
    private void showGiftAnimation(ChatMsgBody chatMsgBody, Gift chatGift, boolean pro) {
        // Posts the built animation on a bus key ending in params' live UUID, so it reaches the
        // listeners for this live. pro selects the receiver builder and the PRO key; otherwise the
        // lite key is used.
        if (chatMsgBody == null || isFinish()) {
            return;
        }

        if (pro) {
            Gift gift = LiveAnimManager.Builder.fromGiftForReceiver(chatMsgBody, chatGift, params.getAnchorName());
            LiveEventBus.get("KEY_LIVE_ANIMATIONI_GIFT_PRO_" + params.getLiveUUID(), Gift.class).post(gift);
        } else {
            Gift gift = LiveAnimManager.Builder.fromGiftWithBody(chatMsgBody, chatGift);
            LiveEventBus.get("KEY_LIVE_ANIMATIONI_GIFT_LITE_" + params.getLiveUUID(), Gift.class).post(gift);
        }
    }

    /**
     * 送礼物回调
     *
     * @param body
     */
    private void senGiftFeedback(ChatMsgBody body) {
        // Toasts the reward multiple and diamond count only to the sender. The feedback animation
        // is posted only when roomShowType is "1".
        if (body == null || isFinish()) {
            return;
        }
        if (isSelf(body.getUserId())) {
            showToastMsgShort("恭喜您,获得" + body.getMultiple() + "倍返奖" + body.getQzNum() + "球钻");
        }
        if ("1".equals(body.getRoomShowType())) {
            Gift gift = LiveAnimManager.Builder.fromChatMsgWithQz(body, params.getAnchorId());
            LiveEventBus.get("KEY_LIVE_GIFT_FEED_BACK_CHANGE_" + params.getLiveUUID(), Gift.class).post(gift);
        }

    }

    /**
     * Reports a gift send to the view model with the caller's continuity code: 0 from sendGifts
     * and plain combo ends, 1 or 2 from the ten-combo event, and 3 from a combo end past ten. The
     * match id fills two argument positions, and errors are only printed.
     */
    private void sendGiftNotify(Gift gift, int count, int giftContinuity) {
        try {
            if (gift == null || isFinish()) {
                return;
            }
            matchLiveChatVM.sendGiftMatch(giftContinuity, mMatchId, mMatchId, gift.getId(), count + "", gift.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean checkNotWork() {
        return !NetWorkUtils.isNetworkAvailable(getActivity());
    }

    private boolean isFinish() {
        return getActivity() == null || getActivity().isFinishing();
    }


    /**
     * 连击礼物处理
     *
     * @param chatMsgBody
     * @param giftId
     */
    private boolean mergeGiftMsg(ChatMsgBody chatMsgBody, String giftId) {
        // Decides whether a gift message is held back to merge with the same sender's run of the
        // same gift. It returns true when the message was stored for a later flush, in which case
        // the caller must not show it now.
        if (chatMsgBody == null) {
            return false;
        }
        if (TextUtils.isEmpty(giftId)) {
            return false;
        }
        // The continuity status and the count both arrive as text and are parsed by StringParser.
        int type = StringParser.parseInt(chatMsgBody.getContinuityStatus());
        int count = StringParser.parseInt(chatMsgBody.getCount());

        boolean isMergeGift = false;

        if (TextUtils.isEmpty(giftId) ||
                TextUtils.isEmpty(chatMsgBody.getUserId())) {
            return isMergeGift;
        }
        //本地连击
        if ((type == 1 && count >= 10) || (type == 2 && count >= 10) || type == 3) {
            // The key is the gift id with a separator and the sender id appended, so each sender
            // keeps a separate run per gift. For example, gift "7" from user "42" gives "7_42".
            String giftKey = giftId + "_" + chatMsgBody.getUserId();
            // Only runs worth merging get here: status 1 or 2 with a count of at least 10, or
            // status 3 at any count. Everything else returns false and is shown as it arrived.
            ChatMsgBody tempChatMsgBody = giftMsgMap.get(giftKey);
            int tempCount = 0;

            Runnable task = null;
            // An existing run has its pending flush cancelled and its Runnable kept for reuse.
            // Status 1 starts a new run, so the old body is flushed to the list at once. Statuses
            // 2 and 3 carry the old count forward instead.
            if (tempChatMsgBody != null) {
                if (tempChatMsgBody.getTag() != null
                        && tempChatMsgBody.getTag() instanceof Runnable) {

                    if (handler != null) {
                        try {
                            handler.removeCallbacks((Runnable) tempChatMsgBody.getTag());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    task = (Runnable) tempChatMsgBody.getTag();
                    tempChatMsgBody.setTag(null);
                }
                if (type != 1) {
                    tempCount = StringParser.parseInt(tempChatMsgBody.getCount());
                } else {
                    giftMsgMap.remove(giftKey);
                    //移除前一个消息
                    updateAdapter(tempChatMsgBody);
                    //显示占位图
                    showEmptyHint();
                }
            }
            // For example, a stored run of 10 followed by a status 2 message of 10 gives 20,
            // stored with a fresh timestamp.
            count = count + tempCount;
            chatMsgBody.setCount(count + "");
            chatMsgBody.setTempTime(System.currentTimeMillis());
            // Statuses 1 and 2 store the message and post the flush 6 seconds later. Status 3 ends
            // the run: it removes the entry and returns false, so the caller shows this message
            // with the summed count.
            if (type == 2 || type == 1) {
                giftMsgMap.put(giftKey, chatMsgBody);

                if (handler != null) {
                    if (task == null) {
                        // The flush reads the map when it runs, so it shows the latest body for
                        // the key. It acts only when more than 4 seconds have passed since that
                        // body's timestamp, which a post made 6 seconds after the last update
                        // meets. It sets the giftId field before updateAdapter so the ticket-gift
                        // check uses this gift.
                        task = () -> {
                            if (isFinish()) return;
                            try {
                                ChatMsgBody msgBody = giftMsgMap.get(giftKey);
                                if (msgBody != null) {
                                    long time = System.currentTimeMillis();
                                    long tempTime = time - msgBody.getTempTime();
                                    if (tempTime > 4000) {
                                        giftMsgMap.remove(giftKey);
                                        msgBody.setTag(null);
                                        MatchLiveChatFragment.this.giftId = giftId;
                                        updateAdapter(msgBody);
                                        //显示占位图
                                        showEmptyHint();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        };
                    }
                    chatMsgBody.setTag(task);
                    handler.postDelayed(task, 6000);
                }
                isMergeGift = true;
            } else {
                if (tempChatMsgBody != null) {
                    giftMsgMap.remove(giftKey);
                }
            }
        }
        return isMergeGift;
    }

    /**
     * Sends the entry notice once per fragment. enterFlag is set before the delayed work runs, so
     * later calls do nothing even if that work returns early. It waits until the room is joined
     * and, for a logged-in user, until the mount list has loaded.
     */
    private void enterMsg(LivePackData data) {
        if (enterFlag) {
            return;
        }
        if (!hasGetMountData && isLogin()) {
            return;
        }
        if (!isJoinChatRoom) {
            return;
        }
        enterFlag = true;
        // With a mount, after 2 seconds and only if enter animations are enabled, a type 10 notice
        // is sent with login required, queued for the marquee and animated. Without a mount, after
        // 2 seconds, only a VIP or a user with a wealth level image sends a type 1 notice; no
        // login is required, and the notice is queued.
        if (data != null) {
            if (handler != null) {
                handler.postDelayed(() -> {
                    try {
                        if (!LiveAnimationPreference.isPreferenceShown("ID_show_enter_room_animation")) {
                            return;
                        }
                        ChatMsgBody chatMsgBody = new ChatMsgBody();
                        chatMsgBody.setMountName(data.getName());
                        chatMsgBody.setMsgType(10);
                        chatMsgBody.setContent("骑着 " + chatMsgBody.getMountName() + " 驾临");
                        chatMsgBody.setMountUrl(data.getAnimationUrl());
                        sendMsg(chatMsgBody, true);
                        limitQueue.offer(chatMsgBody);

                        Gift gift = LiveAnimManager.Builder.fromMountMsg(chatMsgBody);
                        if (animManager != null) {
                            animManager.showNobleGift(gift);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }, 2000);
            }


        } else {
            if (handler != null) {
                handler.postDelayed(() -> {

                    //查看个人是否为VIP或者贵族
                    //查看是否有财富
                    boolean isHaveWealth = false;
                    if (LoginManager.isLogin()) {
                        if (LoginManager.getUserWealth() != null) {
                            if (!TextUtils.isEmpty(LoginManager.getUserWealth().getWealthLevelImg())) {
                                isHaveWealth = true;
                            }
                        }
                    }
                    if ((userVipInfo != null && userVipInfo.isVip()) || isHaveWealth) {

                    } else {
                        return;
                    }
                    try {
                        ChatMsgBody chatMsgBody = new ChatMsgBody();
                        chatMsgBody.setMsgType(1);
                        chatMsgBody.setContent("进入直播间");

                        sendMsg(chatMsgBody, false);

                        limitQueue.offer(chatMsgBody);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }, 2000);
            }
        }
    }

    /**
     * 发送进场消息
     *
     * @param chatMsgBody 消息
     * @param needLogin   是否需要登录
     */
    private void sendMsg(ChatMsgBody chatMsgBody, boolean needLogin) {
        // Stops when the activity is finishing, the content is empty, there is no network, or
        // login is required but missing. Otherwise it fills the sender fields, replaces the text
        // with the fixed entry text and sets status 1 before chatFilter. sendMsgToServer restores
        // the mount wording after a successful send.
        if (isFinish()) {
            return;
        }
        if (chatMsgBody == null || TextUtils.isEmpty(chatMsgBody.getContent())) {
            showToastMsgShort("聊天内容不可以为空");
            return;
        }
        if (checkNotWork()) {
            ToastUtils.showShort("请检查网络");
            return;
        }
        if (needLogin && !isLogin()) {
            toLogin();
            return;
        }
        createEnterMoutMsg(chatMsgBody);
        chatMsgBody.setContent("进入直播间");
        chatMsgBody.setStatus(1);
        chatFilter(chatMsgBody, chatMsgBody.getMsgType());
    }

    /**
     * 补全进场消息的用户信息，未登录时使用游客身份
     *
     * @param chatMsgBody
     */
    private ChatMsgBody createEnterMoutMsg(ChatMsgBody chatMsgBody) {
        // Fills the sender fields of an entry notice. When logged out, the user id is "0" and the
        // nickname is the guest prefix plus mmssSSS; a time of 10:12:34.567 gives the prefix plus
        // 1234567. The id is set to 0, the session to this room and the status to 0. Wealth image
        // and noble level are added when known.
        if (chatMsgBody == null) {
            return null;
        }
        UserInfo userInfo = LoginManager.getUserInfo();
        if (userInfo == null) {
            chatMsgBody.setNickName("游客" + new SimpleDateFormat("mmssSSS").format(new Date()));
            chatMsgBody.setUserId("0");
        } else {
            String nickName = userInfo.getNickName();
            Long uid = userInfo.getUid();
            chatMsgBody.setUserId(uid == null ? "" : "" + uid);
            chatMsgBody.setNickName(nickName == null ? "" : nickName);
        }
        chatMsgBody.setId(0L);
        chatMsgBody.setSessionId(getRoomID());
        chatMsgBody.setStatus(0);
        chatMsgBody.setUserType("");
        chatMsgBody.setUserLevel("");
        chatMsgBody.setFontColor(null);
        chatMsgBody.setIdentity("" + identity);
        chatMsgBody.setFromAccount("");
        UserWealth userWealth = LoginManager.getUserWealth();
        if (userWealth != null) {
            chatMsgBody.setWealthImgUrl(userWealth.getWealthLevelImg());
        }
        if (userVipInfo != null) {
            chatMsgBody.setNobleLevel(userVipInfo.getSorted());
        }
        return chatMsgBody;
    }


    // 显示球票流动
    private void showBallTkEvent(final ChatMsgBody chatMsgBody) {
        // Shows the ticket-gift strip, appends the message and schedules a task on ThreadManager
        // that hops to the main handler. Each run either scrolls the strip to the next unseen row
        // or, when none remain, clears and hides the strip, resets the index and shuts
        // ThreadManager down.
        if (recyclerViewGift.getVisibility() == View.GONE) {
            recyclerViewGift.setVisibility(View.VISIBLE);
        }
        liveGiftAdapter.addData(chatMsgBody);
        ballTickList.add(chatMsgBody);
        ballTickListSize = ballTickList.size();
        ThreadManager.getInstance().scheduleTask(new Runnable() {
            @Override
            public void run() {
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
        }, 2);
    }


    /**
     * 发送点击事对应ID
     *
     * @param eventId
     * @param evtLbl
     */
    private void sendClickEvent(String eventId, String evtLbl) {
        // Click events go to Umeng only when a cached user exists, labelled with params' match id.
        String uid = "";
        if (LoginManager.getUserInfo() != null) {
            UmengUtil.onEventClick(mContext, uid, "直播id: " + params.getMatchId(), -1, eventId, evtLbl);
        }
    }


    /**
     * 显示需要充值的弹窗
     */

    private void showNotMoneyDialog() {
        // A second call while the dialog is showing does nothing. Confirm dismisses it and opens
        // the wallet; cancel only dismisses it.
        if (qiuZhuanDialog == null) {
            qiuZhuanDialog = new CommonDialog(mContext, "立即充值", "球钻余额不足,请前往充值");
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
                    RouterIntent.openWallet(getActivity());
                }

            }
        });
        qiuZhuanDialog.show();
        qiuZhuanDialog.setSureText("确定");
    }


     /**
      * Same pattern as the diamond dialog, but confirm opens the mission details page.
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

    // 点击登录
    private void toLogin() {
        // Opens the login screen through ARouter with request code 3000.
        ARouter.getInstance().build("/USER/LoginRegisterActivity").navigation(getActivity(), 3000);
    }


    /**
     * True when the last visible row is the last adapter row, and false without an adapter. With
     * no rows, both sides are -1, so it returns true.
     */
    private boolean isStayBottom() {
        if (mAdapter != null) {
            LinearLayoutManager linearLayoutManager;
            linearLayoutManager = (LinearLayoutManager) msgRecyclerView.getLayoutManager();
            int childAdapterPosition = linearLayoutManager.findLastVisibleItemPosition();
            int offset = mAdapter.getItemCount() - 1;
            if (childAdapterPosition == offset) {
                return true;
            }
        }
        return false;
    }

    private boolean enterFlag = false;
    private void smoothScrollToPosition(int position) {
        msgRecyclerView.smoothScrollToPosition(position);
    }
    private void smoothScrollToPositionGift(int position) {
        recyclerViewGift.smoothScrollToPosition(position);
    }

    /**
     * Serializes a message's text, type, styling, mount, identity, sign and reply fields into a
     * ChatContent JSON string with Gson.
     */
    private String transfer(ChatMsgBody chatMsgBody) {

        ChatContent chatContent = new ChatContent();
        chatContent.content = chatMsgBody.getContent();
        chatContent.type = chatMsgBody.getMsgType();

        if (chatMsgBody.getMsgType() == 1 && !TextUtils.isEmpty(chatMsgBody.getNickName())) {
            chatContent.nickname = chatMsgBody.getNickName();
        } else {

            //生成用户信息
            UserInfo userInfo = LoginManager.getUserInfo();
            chatContent.nickname = userInfo != null ? DefaultV.defaultIfNullEmpty(userInfo.getNickName()) : "";
        }

        //字体颜色
        chatContent.contentColor = chatMsgBody.getContentColor();

        //贵族
        chatContent.nobleLevel = chatMsgBody.getNobleLevel();
        chatContent.wealthLevel = chatMsgBody.getWealthLevel();

        //彩色弹幕信息
        chatContent.leftUrl = chatMsgBody.getLeftUrl();
        chatContent.centerUrl = chatMsgBody.getCenterUrl();
        chatContent.rightUrl = chatMsgBody.getRightUrl();
        chatContent.colorBarrageBotColor = chatMsgBody.getColorBarrageBotColor();
        chatContent.colorBarrageLogoUrl = chatMsgBody.getColorBarrageLogoUrl();

        chatContent.headUrl = chatMsgBody.getHeadUrl();
        chatContent.wealthImgUrl = chatMsgBody.getWealthImgUrl();

        //设置座驾 url
        chatContent.mountUrl = chatMsgBody.getMountUrl();

        //设置座驾 Name
        chatContent.mountName = chatMsgBody.getMountName();

        chatContent.identity = chatMsgBody.getIdentity();

        //生成用户信息
        chatContent.userId = chatMsgBody.getUserId();
        chatContent.nickname = chatMsgBody.getNickName();

        //维护聊天内容相关
        chatContent.sign = chatMsgBody.getSign();
        chatContent.pushTime = chatMsgBody.getPushTime();
        chatContent.isLink = chatMsgBody.getIsLink();
        chatContent.linkUserId = chatMsgBody.getLinkUserId();
        chatContent.linkNickName = chatMsgBody.getLinkNickName();

        String conent = new Gson().toJson(chatContent);
        conent = DefaultV.defaultIfNullEmpty(conent);
        return conent;

    }

    /**
     * Resumes HiExecutor and, when a bookId is saved, fetches its data at once. It starts the
     * 30-second refresh only if none is held.
     */
    @Override
    public void onResume() {
        super.onResume();
        HiExecutor.instance.resume();
        thread_run = true;


        String bookId = SpUtil.getString("bookId");
        if(!TextUtils.isEmpty(bookId)){
            matchLiveChatVM.indexVM.getBookDataById(mMatchId,bookId);
        }
        if(!TextUtils.isEmpty(bookId) && disposable == null)
            createTask();


    }

    /**
     * Hides the keyboard and pauses HiExecutor; the book-data refresh keeps running until it is
     * disposed.
     */
    @Override
    public void onPause() {
        super.onPause();
        SoftInputUtils.hideSoftInput(getContext());
        HiExecutor.instance.pause();
    }

    /**
     * Tears down the work tied to the views: input, admin manager, marquee, the queued notices and
     * the poller. Without unregistering, the poller would keep calling optLiveEntryData while the
     * fragment object is still alive.
     */
    @Override
    public void onDestroyView() {
        inputChatLayout.release();
        thread_run = false;
        super.onDestroyView();
        SoftInputUtils.hideSoftInput(getContext());
        if (chatAdminManger != null) {
            chatAdminManger.onDestroy();
        }
        if(mMarquee!=null){
            mMarquee.stop();
        }
        if (limitQueue != null && limitQueue.size() >0){
            limitQueue.notifyAndClear();
        }
        PollingTimeHelper.instance.unregister(pollingCallEntryData);
    }

    /**
     * Leaves the IM room only when the fragment itself is destroyed, not when only its view is.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        leaveChatRoom(getRoomID());
    }

    /**
     * Disposes the periodic book-data refresh and clears its handle.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        if(disposable != null){
            disposable.dispose();
            disposable = null;
        }
    }

    /**
     * Does nothing when the last row is already in view; otherwise it smooth-scrolls to the
     * adapter's item count.
     */
    private void scrollToBottom() {
        if (isStayBottom()) {
            return;
        }

        RecyclerView recyclerView = msgRecyclerView;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        smoothScrollToPosition(layoutManager.getItemCount());
    }

    /**
     * Never returns null. Without an adapter it returns a new empty list, and a null data list is
     * first replaced in the adapter with an empty one.
     */
    private List<ChatMsgBody> getAdapterData() {
        if (mAdapter == null) {
            return new ArrayList<>();
        }
        if (mAdapter.getData() == null) {
            mAdapter.setNewData(new ArrayList<>());
        }
        return mAdapter.getData();
    }


    /**
     * 最后一条消息处理
     */
    static class PollingInner implements PollingCall {

        /**
         * A weak link, so registration with PollingTimeHelper does not keep the fragment alive;
         * callbacks stop once the fragment is collected.
         */
        private WeakReference<MatchLiveChatFragment> chatWeak;

        public PollingInner(MatchLiveChatFragment groupChatMessageListFragment) {
            chatWeak = new WeakReference<>(groupChatMessageListFragment);
        }

        @Override
        public void callBack(long time) {

            if (chatWeak.get() != null)
                chatWeak.get().optLiveEntryData();

        }

        @Override
        public int getRateValue() {
            return 1;
        }
    }

    /**
     * Routes an unblocked message. Chat (0) and recall (101) messages are handled in the first
     * branch. Every other type, including entry, mount and gift messages, goes through the else
     * branch to updateAdapter.
     */
    private void reciverData(ChatMsgBody chatMsgBody) {

        Logan.d(TAG, "reciverData chatMsgBody:" + new Gson().toJson(chatMsgBody));
        // Entry notices from guests are dropped; these have a nickname starting with the guest
        // prefix, as set in createEnterMoutMsg. Notices whose sender has no noble level, no wealth
        // level (empty or "0") and no wealth image are dropped too.
        if (chatMsgBody.getMsgType() == 1) {
            //先 判断送贵族 送财富
            boolean isWealthLevelEmpty = TextUtils.isEmpty(chatMsgBody.getWealthLevel()) || chatMsgBody.getWealthLevel().equals("0");
            boolean isNobleLevelEmpty = TextUtils.isEmpty(chatMsgBody.getNobleLevel()) || chatMsgBody.getNobleLevel().equals("0");
            boolean isWealthImgUrlEmpty = TextUtils.isEmpty(chatMsgBody.getWealthImgUrl());

            if (!TextUtils.isEmpty(chatMsgBody.getNickName()) && chatMsgBody.getNickName().startsWith("游客")) {
                return;
            }
            //都不是vip,不展示收到的聊天消息
            if (isNobleLevelEmpty && isWealthLevelEmpty && isWealthImgUrlEmpty) {
                return;
            }

        }
        //消息处理
        if (101 == chatMsgBody.getMsgType() || chatMsgBody.getMsgType() == 0) {

            // A recall carries the recalled msgUid as its content. The newest matching row is
            // removed and the empty hint refreshed.
            if (101 == chatMsgBody.getMsgType()) {
                String content = chatMsgBody.getContent();
                if (TextUtils.isEmpty(content)) {
                    return;
                }
                //撤回消息处理
                List<ChatMsgBody> adapterData = getAdapterData();

                if (adapterData == null || adapterData.isEmpty()) {
                    return;
                }
                for (int i = adapterData.size() - 1; i > -1; i--) {
                    ChatMsgBody chatMsgBody1 = adapterData.get(i);
                    if (chatMsgBody1 != null && content.equals(chatMsgBody1.getMsgUid())) {
                        if (mAdapter != null) {
                            mAdapter.remove(i);
                            showEmptyHint();
                            break;
                        }
                    }
                }
                return;
            }
            // Senders join a reply prefix and its text with &nbsp; (see onSendMsg), so it is
            // stripped from other users' messages before display.
            if (!isSelf(chatMsgBody.getUserId())) {
                String content = chatMsgBody.getContent();
                if (content.contains("&nbsp;")) {
                    chatMsgBody.setContent(content.replaceAll("&nbsp;", ""));
                }
            }
            try {
                // Each chat message is recorded in listMsg with the list size before it is added,
                // plus the rows trimmed so far, which is the row index it will take. The flag is
                // true only when the message replies to the logged-in user. Those replies also
                // raise the @-me counter and show its badge.
                if (LoginManager.getUserInfo() == null) {
                    int size = 0;
                    List<ChatMsgBody> adapterData = getAdapterData();
                    size = adapterData.size() + trimmedMsgCount;
                    listMsg.add(new ChatMsgAboutMe(chatMsgBody, size, false));
                } else if (("" + LoginManager.getUserInfo().getUid()).equals(chatMsgBody.getLinkUserId())) {
                    int size = 0;
                    List<ChatMsgBody> adapterData = getAdapterData();
                    size = adapterData.size() + trimmedMsgCount;
                    listMsg.add(new ChatMsgAboutMe(chatMsgBody, size, true));

                    // 跟我发的信息，显示信息数量
                    handOtherUserSendMessageToMeEvent("add");
                    rlHaveAboutMeMessageContainer.setVisibility(View.VISIBLE);
                } else {
                    int size = 0;
                    List<ChatMsgBody> adapterData = getAdapterData();
                    size = adapterData.size() + trimmedMsgCount;
                    listMsg.add(new ChatMsgAboutMe(chatMsgBody, size, false));
                }
                updateAdapter(chatMsgBody);
                showEmptyHint();
            } catch (Exception e) {
                Log.d("justin", "size....................:" + e.toString());
            }
            //如果在底部,添加之后，自动滑动到底部
            if (!isStayBottom()) {
                if (mAdapter.getData() != null && mAdapter.getData().size() > 0) {
                    scrollToBottom();
                }
            } else {
                RecyclerView recyclerView = msgRecyclerView;
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                smoothScrollToPosition(layoutManager.getItemCount());
            }

            // The first rows in the list hide the page loading view.
            if (mAdapter.getData() != null && mAdapter.getData().size() > 0) {
                hidePageLoading();
            }

        } else {
            // Gift messages carry the gift id as content. The shared giftId field is set before
            // the lookup so updateAdapter can tell ticket gifts apart, and a known gift's name
            // then replaces the id.
            if (8 == chatMsgBody.getMsgType()) {//处理单个礼物
                //礼物
                giftId = chatMsgBody.getContent();

                Gift gift = getGiftById(giftId);
                if (gift != null) {
                    chatMsgBody.setContent(gift.getName());

                    // Live gifts from other users play their animation when it is enabled.
                    // sendGifts has already played the sender's own, and history messages play
                    // none.
                    if (!chatMsgBody.isHistoryMsg() && !isSelf(chatMsgBody.getUserId())) {
                        if (LiveAnimationPreference.isPreferenceShown("ID_show_gift_animation")) {
                            //单个向其他观众展示
                            showGiftAnimation(chatMsgBody, gift, false);
                        }
                    }
                    //合并礼物
                    if (mergeGiftMsg(chatMsgBody, giftId)) {
                        // A merged message is shown later by the flush in mergeGiftMsg.
                        return;
                    }
                }
            } else if (9 == chatMsgBody.getMsgType()) {//处理连击礼物
                //礼物
                giftId = chatMsgBody.getContent();

                // Type 9 is never merged; it is shown directly after the optional pro animation.
                Gift gift = getGiftById(giftId);
                if (gift != null) {
                    chatMsgBody.setContent(gift.getName());
                    if (!chatMsgBody.isHistoryMsg() && !isSelf(chatMsgBody.getUserId())) {
                        if (LiveAnimationPreference.isPreferenceShown("ID_show_gift_animation")) {
                            showGiftAnimation(chatMsgBody, gift, true);
                        }
                    }

                }

            } else if (14 == chatMsgBody.getMsgType()) {//发送礼物 回复
                // Gift feedback (14) runs only for live messages, then falls through to
                // updateAdapter like the other types.
                if (!chatMsgBody.isHistoryMsg()) {
                    senGiftFeedback(chatMsgBody);
                }

            }

            // Entry and mount notices go to the marquee queue; updateAdapter keeps them out of the
            // main list.
            if (chatMsgBody.getMsgType() == 1 || chatMsgBody.getMsgType() == 10) {
                limitQueue.offer(chatMsgBody);
            }

            //更新 adapter
            updateAdapter(chatMsgBody);
        }
        showEmptyHint();

    }


    /**
     * 发送消息（统一管理消息控制）
     *
     * @param messageBody   消息
     * @param showInMsgList 是否显示在消息列表
     */
    private void onSendMsg(ChatMsgBody messageBody, boolean showInMsgList, int msgType, String replyStr) {
        // Stamps the sender id, status 0 and identity, optionally adds the row, then filters and
        // sends. Status changes later: success paths set 1, failure paths set 2, and the retry
        // listener calls this again without adding a row.
        messageBody.setUserId(LoginManager.getUid2() + "");
        messageBody.setStatus(0);
        messageBody.setIdentity(identity + "");

        if (showInMsgList) {
            addData(messageBody);
        }
        //隐藏加载动画
        hidePageLoading();
        chatFilter(messageBody, msgType);
        if (mAdapter.getData() != null) {
            if (mAdapter.getData().size() > 0) {
                if (scroll.getVisibility() == View.VISIBLE) {
                    scroll.setVisibility(View.GONE);
                }
            } else {
                if (scroll.getVisibility() == View.GONE) {
                    scroll.setVisibility(View.VISIBLE);
                    showPageEmpty(getString(R.string.e_f));
                }
            }
        }
    }

    /**
     * Checks the network, login (refreshing the cached user), room id and non-empty text; type 1
     * may skip the text check. It then builds the chat body, adds VIP and wealth styling, sends it
     * and clears the input.
     */
    private void onSendMsg(String inputContent, int msgType) {
        //检查网络与登录
        if (checkNotWork()) {
            showToastMsgShort(AppUtils.getString2(R.string.k_yn));
            return;
        }
        if (mUserInfo == null) {
            mUserInfo = LoginManager.getUserInfo();
            if (mUserInfo == null) {
                toLogin();
                return;
            }
        }
        if (TextUtils.isEmpty(getRoomID()) || getRoomID().isEmpty()) {
            showToastMsgShort(AppUtils.getString2(R.string.k_yz));
            return;
        }

        if (TextUtils.isEmpty(inputContent) && msgType != 1) {
            showToastMsgShort(getString(R.string.e_q));
            return;
        }

        //消息
        long sendTime = System.currentTimeMillis();
        String nickName = "";
        if (mUserInfo != null) {
            nickName = mUserInfo.getNickName();
        }
        String nickName2 = "";
        String linkUserId = "";
        // Replies apply only after a long press and when the text has both @ and :. A string
        // resource is removed from the text as a regex, the rest is split at the first colon and
        // rejoined with &nbsp;, and the target's id and nickname are attached. If that resource
        // does not occur, "@name:hi:there" becomes "@name&nbsp;hi:there". Otherwise the text goes
        // out as typed.
        if (longPressChatMsg != null) {
            //判断内容是否包含@用户，并且包含用户名
            if (inputContent.contains("@") && inputContent.contains(":")) {
                inputContent = inputContent.replaceAll(getContext().getString(com.garneto.app1.baselib.R.string.c_w), "");
                String[] content3 = inputContent.split(":", 2);
                if (content3 != null && content3.length > 1) {
                    //检查@用户，和消息内容
                    if (content3.length > 0) {
                        inputContent = content3[0] + "";
                    }
                    if (content3.length > 1) {
                        inputContent += "&nbsp;" + content3[1];
                    }
                    linkUserId = longPressChatMsg.getUserId();
                    nickName2 = longPressChatMsg.getNickName();
                }
            }
        }
        ChatMsgBody chatMsgBody = new ChatMsgBody(0l, mMatchId, LoginManager.getUid2()
                + "", nickName, "", msgType, inputContent, "", "", null, 0,
                "", "", sendTime, linkUserId, nickName2, false, "");

        if (userVipInfo != null) {
            chatMsgBody.setNobleLevel(userVipInfo.getSorted());
        }

        if (LoginManager.getUserWealth() != null && LoginManager.getUserWealth().getWealthLevelImg() != null) {
            chatMsgBody.setWealthImgUrl(LoginManager.getUserWealth().getWealthLevelImg());
        }
        onSendMsg(chatMsgBody, true, msgType, inputChatLayout.getNickName());
        inputChatLayout.clearInput();
    }

    /**
     * 过滤消息
     *
     * @param messageBody
     */
    private void chatFilter(final ChatMsgBody messageBody, int msgType) {

        // Copies the display fields into a ChatContent, asks imHttpApi.checkMsgContent to vet the
        // text, and sends only what the check returns. Entry and mount notices use the LOGIN_SIGN
        // app name; everything else uses LIVE_CHAT_ROOM. longPressChatMsg is cleared right after
        // the request is issued, before the reply arrives.
        final ChatContent chatContent = new ChatContent();
        chatContent.content = messageBody.getContent();
        chatContent.type = messageBody.getMsgType();

        //单独赋值
        if (messageBody.getMsgType() == 1 && !TextUtils.isEmpty(messageBody.getNickName())) {
            // An entry notice keeps its own nickname, such as a guest name; other messages take
            // the logged-in user's nickname.
            chatContent.nickname = messageBody.getNickName();
        } else {
            //生成用户信息
            UserInfo userInfo = LoginManager.getUserInfo();
            chatContent.nickname = userInfo != null ? DefaultV.defaultIfNullEmpty(userInfo.getNickName()) : "";
        }

        //字体颜色
        chatContent.contentColor = messageBody.getContentColor();

        //贵族
        chatContent.nobleLevel = messageBody.getNobleLevel();
        chatContent.wealthLevel = messageBody.getWealthLevel();

        //先设置成，跟我相关的
        chatContent.linkUserId = messageBody.getLinkUserId();
        chatContent.linkNickName = messageBody.getLinkNickName();
        chatContent.userId = messageBody.getUserId();

        //设置座驾 url
        chatContent.mountUrl = messageBody.getMountUrl();

        //设置座驾 Name
        chatContent.mountName = messageBody.getMountName();

        chatContent.identity = messageBody.getIdentity();

        chatContent.headUrl = messageBody.getHeadUrl();
        chatContent.wealthImgUrl = messageBody.getWealthImgUrl();

        String appname = msgType != 1 && msgType != 10 ? "LIVE_CHAT_ROOM" : "LOGIN_SIGN";
        imHttpApi.checkMsgContent(messageBody.getContent(), new OnUICallback<String>() {
            @Override
            public void onUIFailed(int failureCode, String msg) {
                Logan.d(TAG, "IM=====消息敏感词过滤失败:" + new Gson().toJson(chatContent));
                if (getActivity() == null
                        || getActivity().isFinishing()
                        || getActivity().isDestroyed()) {
                    return;
                }

                // Only chat messages (type 0) are marked as failed; notices fail silently.
                if (chatContent.type == 0) {
                    messageBody.setStatus(2);
                    notifyItemChat(messageBody);
                }

            }

            @Override
            public void onUISuccess(String content) {
                try {
                    if (getActivity() == null
                            || getActivity().isFinishing()
                            || getActivity().isDestroyed()) {
                        return;
                    }


                    // A guest entry reply comes back as a JSON object starting with userId. Its
                    // content, user id, sign, push time and nickname replace the local ones before
                    // sending.
                    if (content.startsWith("{\"userId\"") && content.contains("游客") && content.contains("进入直播间")) {
                        JSONObject userInfo = new JSONObject(content);
                        chatContent.content = userInfo.getString("content");
                        messageBody.setContent(chatContent.content);
                        //生成用户信息
                        chatContent.userId = userInfo.getString("userId");
                        messageBody.setUserId(chatContent.userId);

                        chatContent.sign = userInfo.getString("sign");
                        messageBody.setSign(chatContent.sign);

                        chatContent.pushTime = userInfo.getString("pushTime");
                        messageBody.setPushTime(chatContent.pushTime);

                        chatContent.nickname = userInfo.getString("nickname");
                        messageBody.setNickName(chatContent.nickname);

                        String conent = new Gson().toJson(chatContent);
                        sendMsgToServer(messageBody, chatContent, conent);
                        return;
                    }


                    String status = "";
                    JSONObject jsonObject = new JSONObject(content);
                    // Otherwise success must be the text "true". A missing key leaves the status
                    // empty and takes the rejection branch.
                    if (jsonObject.has("success")) {
                        status = jsonObject.getString("success");
                    }

                    //成功
                    if (status.equalsIgnoreCase("true")) {
                        chatContent.content = jsonObject.getString("content");
                        messageBody.setContent(chatContent.content);
                        //生成用户信息
                        if (jsonObject.has("user")) {
                            JSONObject uinfo = new JSONObject(jsonObject.getString("user"));
                            if (uinfo.has("id")) {
                                chatContent.userId = uinfo.getString("id");
                                messageBody.setUserId(chatContent.userId);
                            }
                            if (uinfo.has("nickname")) {
                                chatContent.nickname = uinfo.getString("nickname");
                                messageBody.setNickName(chatContent.nickname);
                            }
                        }


                        //维护聊天内容相关
                        if (jsonObject.has("sign")) {
                            chatContent.sign = jsonObject.getString("sign");
                            messageBody.setSign(chatContent.sign);
                        }
                        if (jsonObject.has("pushTime")) {
                            chatContent.pushTime = jsonObject.getString("pushTime");
                            messageBody.setPushTime(chatContent.pushTime);
                        }
                        if (jsonObject.has("isLink")) {
                            chatContent.isLink = jsonObject.getString("isLink");
                            messageBody.setIsLink(chatContent.isLink);
                        }


                        // For VIP users, the noble level comes from userVipInfo and the wealth
                        // image from LoginManager when known. The outgoing JSON is built only
                        // after these overrides.
                        if (userVipInfo != null) {
                            chatContent.nobleLevel = userVipInfo.getSorted();
                            chatContent.wealthImgUrl = LoginManager.getUserWealth() != null ? LoginManager.getUserWealth().getWealthLevelImg() : chatContent.wealthImgUrl;
                        }
                        String conent = new Gson().toJson(chatContent);
                        sendMsgToServer(messageBody, chatContent, conent);
                    } else {
                        if (jsonObject.has("clientRes")) {
                            // 非对象的 clientRes 会进入异常处理
                            jsonObject.getJSONObject("clientRes");
                        }

                        // A rejected message gets status 1, and the whole list is redrawn.
                        messageBody.setStatus(1);
                        mAdapter.notifyDataSetChanged();

                    }
                } catch (Exception e) {
                    // Any parse error marks the message as failed (status 2).
                    e.printStackTrace();

                    messageBody.setStatus(2);
                    notifyItemChat(messageBody);

                }
            }
        }, appname);

        if (longPressChatMsg != null) {
            longPressChatMsg = null;
        }
    }

    /**
     * Sends the JSON to the room through IMUtils. On success, the message takes the server id, the
     * account (also used as the user id), the msgUid and status 1. Type 0 rows are redrawn in
     * place, and type 10 gets its mount wording back because sendMsg had replaced it.
     */
    private void sendMsgToServer(final ChatMsgBody messageBody, final ChatContent chatContent, final String conent) {
        IMUtils.getInstance().sendChatRoomMessage(getRoomID(), conent, new ISendCallback() {
            @Override
            public void onSuccess(long id, String fromAccount, String msgUid, long sendTime) {

                messageBody.setId(id);
                messageBody.setFromAccount(fromAccount);
                messageBody.setUserId(fromAccount);
                messageBody.setMsgUid(msgUid);
                messageBody.setStatus(1);

                int messageType = chatContent.type;
                if (messageType == 0) {
                    //聊天消息
                    notifyItemChat(messageBody);
                } else if (messageType == 10) {
                    //座驾
                    if (messageBody.getMsgType() == 10 && "进入直播间".equals(messageBody.getContent())) {
                        messageBody.setContent("骑着 " + messageBody.getMountName() + " 驾临");
                    }
                    addData(messageBody);
                    showEmptyHint();
                } else if (messageType == 1) {
                    addData(messageBody);
                    showEmptyHint();
                }

                Logan.d(TAG, "IM=====消息发送成功:" + conent);
            }

            @Override
            public void onFail(int code) {
                Logan.d(TAG, "IM=====消息发送失败:" + conent);

                // Only chat messages show a failed state after a send failure.
                if (chatContent.type == 0) {
                    //聊天消息才处理
                    messageBody.setStatus(2);
                    notifyItemChat(messageBody);
                }
            }
        });
    }


    /**
     * Entry and mount notices are never added. The index returned by the adapter is kept in
     * indexPos for removeAdapterItem.
     */
    private void addData(ChatMsgBody chatMsgBody) {
        //过滤进场消息和座驾消息
        if (chatMsgBody == null || (chatMsgBody.getMsgType() == 1 || chatMsgBody.getMsgType() == 10)) {
            return;
        }
        int index = mAdapter.addData(chatMsgBody);
        chatMsgBody.setIndexPos(index);

        if (mAdapter.getData() != null && mAdapter.getData().size() > 0) {
            scrollToBottom();
        }

    }

    /**
     * "add" raises the @-me count. Any other value lowers it, never below 0, and hides the badge
     * at 0. The label always shows the new count; for example, a count of 1 with "remain" gives 0
     * and hides the badge.
     */
    private synchronized void handOtherUserSendMessageToMeEvent(String type) {
        if ("add".equals(type)) {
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

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Back in portrait, it waits 150 ms, replays tempList into the adapter, scrolls to the end
        // and clears tempList.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            AppUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    for (ChatMsgBody chatMsgBody : tempList) {
                        mAdapter.addData(chatMsgBody);
                    }
                    scrollToBottom();
                    tempList.clear();
                }
            }, 150);
        }
    }

}
