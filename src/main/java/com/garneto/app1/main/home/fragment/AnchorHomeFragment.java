/*
 * Builds the live-anchor home screen: a five-tab pager of anchor lists, a search bar, an
 * appointment badge, ad banners, a register-money button and a notification bell, fed by
 * AnchorHomeVM LiveData and LiveEventBus messages. initView binds the views and starts
 * LivePushManager, and initVM fetches the view model and two margins. bindEvent then wires every
 * click listener and observer and ends by calling getData, so the observers exist before the
 * requests they answer go out. getData fills the tabs, fires the view-model requests and starts a
 * 60-second RxJava poll for the unread notification count, which onDestroy disposes. The
 * appointment badge text is kept through SpUtil under a per-user key: it is restored on login,
 * saved on logout and cleared when the appointment list returns.
 */
package com.garneto.app1.main.home.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.RectF;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garneto.app1.baselib.data.RegisterMoneyActivities;
import com.garneto.app1.baselib.data.UserInfo;
import com.garneto.app1.baselib.data.UserWealth;
import com.garneto.app1.baselib.data.live.CommonBannerInfo;
import com.garneto.app1.baselib.data.live.data.entity.AnchorGroup;
import com.garneto.app1.baselib.data.live.data.entity.LiveSearchPopular;
import com.garneto.app1.baselib.data.live.data.entity.Notification;
import com.garneto.app1.baselib.entity.LogoutEvent;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.baselib.widget.placeholder.HomePlaceholderView;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.activity.FullApkDialogActivity;
import com.garneto.app1.common.api.httpapi.LiveHttpApi;
import com.garneto.app1.common.base.BaseRefreshFragment;
import com.garneto.app1.common.base.CommonFragmentStateAdapter;
import com.garneto.app1.common.callback.LifecycleCallback;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.common.manager.levitation.FloatWindowManager;
import com.garneto.app1.common.statusbar.StatusBarUtils;
import com.garneto.app1.common.thirdparty.umeng.UmengUtil;
import com.garneto.app1.common.utils.BannerClickManager;
import com.garneto.app1.common.utils.CommondUtil;
import com.garneto.app1.common.utils.OnMultiClickListener;
import com.garneto.app1.common.utils.SpUtil;
import com.garneto.app1.common.widget.viewpager.NoScrollViewPager;
import com.garneto.app1.config.api.ChannelApkManager;
import com.garneto.app1.config.api.SwitchOpenEvent;
import com.garneto.app1.launcher.entity.LiveParams;
import com.garneto.app1.main.R;
import com.garneto.app1.main.home.vm.AnchorHomeVM;
import com.garneto.app1.main.manager.LivePushManager;
import com.garneto.app1.main.search.activity.LiveSearchActivity;
import com.garneto.app1.main.ui.activity.MyAnchorListActivity;
import com.garneto.app1.main.ui.activity.QrCodeActivity;
import com.garneto.app1.main.ui.activity.RegisterInfoWebActivity;
import com.garneto.app1.main.ui.adapter.AdvertisingAdapter;
import com.garneto.app1.main.ui.dialog.NotificationDialog;
import com.garneto.app1.main.ui.dialog.RegisterMoneyDialog;
import com.garneto.app1.main.ui.dialog.RegisterMoneyDialog1;
import com.garneto.app1.main.ui.fragment.AnchorMatchFrament;
import com.garneto.app1.main.ui.fragment.BaseAnchorFragment;
import com.garneto.app1.manager.VibratorManager;
import com.garneto.app1.routerApi.IAnchorApplyProvider;
import com.garneto.app1.rxjava.RxJavaUtils;
import com.garneto.app1.rxjava.task.RxAsyncTask;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import pl.droidsonroids.gif.GifImageView;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Registered under this ARouter path so other modules can build the fragment by route rather than
 * by class.
 */
@Route(path = "/LIVE/NewLiveMainFragment")
public class AnchorHomeFragment extends BaseRefreshFragment {
    /**
     * LiveEventBus key whose String payload is a tab title; bindEvent moves the pager to that
     * title when titles contains it.
     */
    public static final String EVENT_SWITCH_TA = "switch_tab_event";
    /**
     * LiveEventBus key that moves to the tab named by the rookieName field; the posted value
     * itself is not read.
     */
    public static final String EVENT_SWITCH_ROOKIE = "switch_tab_event_rookie";
    public static final String TAG = AnchorHomeFragment.class.getSimpleName();

    /**
     * Assigned in initVM; bindEvent and getData call it, so initVM has to run before them.
     */
    private AnchorHomeVM mPresenter;
    private ImageView mineOrder;
    private SlidingTabLayout xTabLayout;
    private ViewFlipper viewFlipper;
    private NoScrollViewPager viewPager;
    private HomePlaceholderView placeholder;
    private CommonFragmentStateAdapter adapter;
    /**
     * fragments and titles are parallel lists: the title at index i labels the page at index i,
     * and buildTabLayoutData clears and refills both together.
     */
    private ArrayList<Fragment> fragments = new ArrayList<Fragment>();
    private ArrayList<String> titles = new ArrayList<String>();
    private RelativeLayout btFollow;
    private ImageView ivMaskLeft, ivMaskRight;
    private GifImageView shApplyAnchor;
    private LinearLayout floatingBtnContainer;
    /**
     * Looked up through ARouter in initView; the lookup can yield null, so every use checks it
     * first.
     */
    private IAnchorApplyProvider anchorApplyProvider;
    private GifImageView notificationButton;
    private ConstraintLayout rlSkinLayout;
    private LiveHttpApi api = new LiveHttpApi();
    private TextView tvAppointment;
    //获取主播列表
    private List<AnchorGroup> anchorGroups;
    /**
     * Pixel values of dp_90 and dp_24, read in initVM; they stay 0 until then.
     */
    private int margin90 = 0;
    private int margin24 = 0;
    /**
     * Request code for the appointment list; a result with this code clears the appointment badge
     * in onActivityResult whatever its result code.
     */
    private int requestCodeAppointment = 10000;

    private RecyclerView rvAdvertising;
    private AdvertisingAdapter advertisingAdapter;

    private ImageView ivRegister, ivFullApk;
    private RegisterMoneyDialog registerMoneyDialog;
    private RegisterMoneyDialog1 moneyDialog1;
    /**
     * Gift URL from the register-money response; while it is empty, page changes leave the
     * register button and the ad list untouched.
     */
    private String registerMoneyGiftUrl;

    /**
     * Non-null while the unread-notification poll runs, which keeps getData from starting a second
     * poll when it is called again by the retry button.
     */
    private Disposable pollingDisposable;
    private FrameLayout frameNotification;
    private NotificationDialog notificationDialog;
    private ImageView codeScanIv;
    /**
     * Request code for QrCodeActivity; only RESULT_OK with this code opens a live room.
     */
    private final int REQUEST_CODE_QR_CODE = 15;

    private LinearLayout llSearch;

    /**
     * Hot search terms; seeded with one local entry in initView and replaced only by a successful,
     * non-empty hot-search result.
     */
    private List<LiveSearchPopular> liveSearchHotList = new ArrayList<>();
    /**
     * Anchor id last received on KEY_MATCH_HOTS_ANCHOR and handed to RegisterInfoWebActivity;
     * empty until that event arrives.
     */
    private String hotsAnchorId = "";

    private View container_bg;
    /**
     * Once true, later register-money results are ignored; it is set when the user is logged out
     * and the response says to show, and reset by the logout event.
     */
    private boolean hasShowRegisterMoney = false;

    /**
     * Main-thread handler used to postpone setOffscreenPageLimit by 500 ms after a new adapter is
     * attached.
     */
    private Handler handler = new Handler();
    /**
     * Lets the guide's onRemoved callback post guide1_remove at most once per showGuide call.
     */
    private boolean isFirstGuide = true;
    private String rookieName;

    LiveHttpApi liveHttpApi = new LiveHttpApi();

    /**
     * Binds every view that bindEvent later uses, seeds the search hint, sizes the header
     * background and starts the push manager.
     */
    @Override
    public void initView() {
        rlSkinLayout = findViewById(R.id.rl_anchor_skin_bg);
        xTabLayout = findView(R.id.xtablayout_info);
        viewPager = findView(R.id.viewPager_info);
        placeholder = findView(R.id.placeholder);
        btFollow = (RelativeLayout) findView(R.id.rl_right_follow);
        ivMaskLeft = (ImageView) findView(R.id.iv_mask_left);
        ivMaskRight = (ImageView) findView(R.id.iv_mask_right);
        shApplyAnchor = (GifImageView) findView(R.id.shApplyAnchor);
        floatingBtnContainer = (LinearLayout) findView(R.id.floating_btn_container);

        ivRegister = (ImageView) findView(R.id.iv_register);
        ivFullApk = findView(R.id.iv_full_apk);

        codeScanIv = findView(R.id.iv_anchor_code_scan);

        llSearch = findView(R.id.ll_search);
        viewFlipper = findView(R.id.viewFlipper);

        container_bg = findView(R.id.container_bg);
        mineOrder = findView(R.id.mine_order);

        // One local entry keeps the search hint list non-empty until the hot-search request
        // returns.
        LiveSearchPopular liveSearchPopular = new LiveSearchPopular();
        liveSearchPopular.setContent("搜索主播/直播");
        liveSearchHotList.add(liveSearchPopular);
        startSearchFlipping();
        viewPager.setScroll(true);

        // Top padding equal to the status bar height pushes the header content below the status
        // bar.
        rlSkinLayout.setPadding(0, StatusBarUtils.getStatusBarHeight(mContext), 0, 0);
        // Posted so it runs after layout, when getHeight returns the measured header height
        // including that padding; container_bg gets the same height, so the overlay covers exactly
        // the header.
        rlSkinLayout.post(new Runnable() {
            @Override
            public void run() {
                int height = rlSkinLayout.getHeight();
                ViewGroup.LayoutParams layoutParams = container_bg.getLayoutParams();
                layoutParams.height = height;
                container_bg.setLayoutParams(layoutParams);
            }
        });

        // The provider may come back null, in which case binding is skipped here and the apply
        // button does nothing for logged-in users.
        anchorApplyProvider = (IAnchorApplyProvider) ARouter.getInstance()
                .build("/LIVE/AnchorApplyProvider")
                .navigation();
        if (anchorApplyProvider != null) {
            anchorApplyProvider.bindFragment(this);
        }

        tvAppointment = findView(R.id.tvAppointment);
        // The unread appointment count is stored as text per user id; any non-empty stored value
        // shows the badge straight away.
        String notRed = SpUtil.getString("key_appointment_not_red_" + LoginManager.getUid2());
        if (!TextUtils.isEmpty(notRed)) {
            tvAppointment.setText(notRed);
            tvAppointment.setVisibility(View.VISIBLE);
        }

        // Stopped in onDestroy and restarted on each KEY_IMLoginCompleteObserver event.
        LivePushManager.getInstance().start();

        rvAdvertising = findViewById(R.id.rv_advertising);
        // Starts with an empty list; the advertisingData observer replaces it when the request
        // succeeds.
        advertisingAdapter = new AdvertisingAdapter(new ArrayList<>());
        rvAdvertising.setAdapter(advertisingAdapter);
        frameNotification = findView(R.id.frame_notifacation);
        notificationButton = findView(R.id.notification_button);
        settingSkin();
    }

    @Override
    public boolean enableLazyData() {
        return true;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    @Override
    public void initVM() {
        mPresenter = getViewModel(AnchorHomeVM.class);
        if (titles == null) {
            titles = new ArrayList<>();
        }
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        // Dimension resources resolve to pixels for the current density, and the int cast drops
        // the fraction.
        margin90 = (int) getResources().getDimension(R.dimen.dp_90);
        margin24 = (int) getResources().getDimension(R.dimen.dp_24);
    }

    /**
     * 初始化数据
     */
    private void getData() {
        // Fills the five fixed tabs before any server data arrives, so the pager has pages at
        // once; the error page's retry button also calls this method.
        buildTabLayoutData(null);
        if (LoginManager.isLogin()) {
            getUserWealth();
        } else {
            // Logged-out users get a RegisterMoneyDialog1 built here; onDestroy dismisses it if it
            // is showing.
            moneyDialog1 = new RegisterMoneyDialog1(mContext);
        }
        mPresenter.getLiveHotSearch();
        // The reply arrives through registerMoney, which bindEvent observes; login and the H5
        // result event repeat the request with false.
        mPresenter.getMoneyRegister(true);
        //获取轮播
        mPresenter.getAdvertising();
        //获取未读消息
        if (pollingDisposable == null) {
            // An initial delay of 0 makes the first count request immediate, then one follows
            // every 60 seconds; counts come back through notificationCountData.
            pollingDisposable = Observable.interval(0, 60, TimeUnit.SECONDS).subscribe(new Consumer<Long>() {
                @Override
                public void accept(Long aLong) throws Exception {
                    mPresenter.getUnreadNotificationCount();
                }
            });
        }
    }

    /**
     * The callback is tied to the view lifecycle owner; on success a non-null wealth is stored in
     * LoginManager, and on failure the server message is shown as a long toast.
     */
    private void getUserWealth() {
        api.getUserWealth(new LifecycleCallback<UserWealth>(getViewLifecycleOwner()) {
            @Override
            public void onSuccess(UserWealth data) {
                if (data != null) {
                    LoginManager.setUserWealth(data);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                showToastMsgLong(message);
            }
        });
    }

    /**
     * Shows the full-APK button only when ChannelApkManager reports ready; runs during bindEvent
     * if the switch is already open and again on every KEY_SwitchOpenEvent.
     */
    private void handleFullApkView() {
        boolean isReady = ChannelApkManager.getInstance().isReady();

        ivFullApk.setVisibility(isReady ? View.VISIBLE : View.GONE);
        if (isReady) {
            // Loaded as a GIF so the listener receives a GifDrawable whose playback it can
            // control.
            Glide.with(this).asGif()
                    .listener(new RequestListener<GifDrawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                            // Rewinds to the first frame, limits playback to two loops and stops
                            // it; returning false lets Glide still set the drawable on ivFullApk.
                            resource.startFromFirstFrame();
                            resource.setLoopCount(2);
                            resource.stop();
                            return false;
                        }
                    }).load(R.drawable.e_bh).into(ivFullApk);
        }
        // The listener is set whether or not the view is visible; a GONE view receives no taps.
        ivFullApk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FullApkDialogActivity.startActivity(getActivity());
            }
        });
    }

    /**
     * 根据API结果构建标题
     *
     * @param anchorGroups
     */
    private void handlerData(List<AnchorGroup> anchorGroups) {
        // A null group list shows the error page and leaves the current tabs as they are.
        if (anchorGroups == null) {
            showPageError("暂无主播直播，请您观看其他频道");
            return;
        }
        // Rebuilds the same five fixed tabs and attaches an adapter before the asynchronous step
        // below.
        buildTabLayoutData(anchorGroups);
        // The background step returns an empty string; the UI step then attaches another new
        // adapter over the same lists on the main thread.
        RxJavaUtils.execute(new RxAsyncTask<List<AnchorGroup>, String>(anchorGroups) {

            @Override
            public String doInThread(List<AnchorGroup> objects) {

                return "";
            }

            @Override
            public void doInUIThread(String str) {
                //通过key关联获取fragment索引
                int currentCheckedPosition = 0;
                // With the fixed tabs, "推荐" sits at index 0, so the pager opens on the first page.
                if (titles != null && titles.contains("推荐")) {
                    currentCheckedPosition = titles.indexOf("推荐");
                }

                // If either list is empty the pager is left as it was and the error page is shown
                // instead.
                if (titles != null && titles.size() != 0 && fragments.size() != 0) {
                    adapter = new CommonFragmentStateAdapter(getChildFragmentManager(), fragments);
                    viewPager.setAdapter(adapter);
                    viewPager.setCurrentItem(currentCheckedPosition);
                    xTabLayout.setViewPager(viewPager, titles);
                    xTabLayout.onPageSelected(currentCheckedPosition);
                    VibratorManager.INSTANCE.hookView(xTabLayout);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Run 500 ms later; with five tabs the limit becomes 5, so every tab
                            // page stays alive once it has been created.
                            viewPager.setOffscreenPageLimit(fragments.size());
                        }
                    }, 500);
                } else {
                    showPageError("暂无主播直播，请您观看其他频道");
                }
            }
        });
    }

    /**
     * Clears and refills both lists in the same order so titles and fragments stay index-aligned:
     * "推荐" 0, "足球" 1, "篮球" 2, "电竞" 3, "其他" 4; each match tab hands its id string and title to
     * AnchorMatchFrament.
     */
    private void buildTabLayoutData(List<AnchorGroup> anchorGroups) {
        titles.clear();
        fragments.clear();
        titles.add("推荐");
        fragments.add(AnchorRecommendFragment.newInstance());
        titles.add("足球");
        fragments.add(AnchorMatchFrament.newInstance("1", "足球"));
        titles.add("篮球");
        fragments.add(AnchorMatchFrament.newInstance("2", "篮球"));
        titles.add("电竞");
        fragments.add(AnchorMatchFrament.newInstance("7", "电竞"));
        titles.add("其他");
        fragments.add(AnchorMatchFrament.newInstance("4", "其他"));

        int currentCheckedPosition = 0;
        if (titles != null && titles.contains("推荐")) {
            currentCheckedPosition = titles.indexOf("推荐");
        }
        if (titles != null && titles.size() != 0 && fragments.size() != 0) {
            // Each call builds a new adapter on the child fragment manager over freshly created
            // fragment instances and re-links the tab strip to the pager, replacing the previous
            // pages.
            adapter = new CommonFragmentStateAdapter(getChildFragmentManager(), fragments);
            viewPager.setAdapter(adapter);
            viewPager.setCurrentItem(currentCheckedPosition);
            xTabLayout.setViewPager(viewPager, titles);
            xTabLayout.onPageSelected(currentCheckedPosition);
            VibratorManager.INSTANCE.hookView(xTabLayout);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    viewPager.setOffscreenPageLimit(fragments.size());
                }
            }, 500);
        }
    }

    @Override
    protected void initData() {
        liveHttpApi.loadInitData();
    }

    @Override
    protected void bindEvent() {
        mineOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged-in users open the anchor list with showType 1; everyone else goes to
                // login.
                if (LoginManager.isLogin()) {
                    ARouter.getInstance().build("/LIVE/MyAnchorListActivity")
                            .withInt("showType", 1).navigation();
                } else {
                    toLogin();
                }
            }
        });

        advertisingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only CommonBannerInfo items are handled; each is marked to show the web view's
                // right view before BannerClickManager routes it.
                Object item = adapter.getItem(position);
                if (item instanceof CommonBannerInfo) {
                    CommonBannerInfo data = (CommonBannerInfo) item;
                    data.setShowWebViewRightView(true);
                    BannerClickManager.handleBannerClick(getActivity(), data);
                }
            }
        });

        LiveEventBus.get("KEY_IMLoginCompleteObserver", Integer.class)
                .observe(this, new Observer<Integer>() {
                    @Override
                    public void onChanged(Integer integer) {
                        // Stop followed by start restarts the push manager after each IM login
                        // completion.
                        LivePushManager.getInstance().stop();
                        LivePushManager.getInstance().start();
                    }
                });

        LiveEventBus.get("KEY_MATCH_HOTS_ANCHOR", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String s) {
                        hotsAnchorId = s;
                    }
                });

        LiveEventBus.get("key_slide_up", Float.class)
                .observe(this, new Observer<Float>() {
                    @Override
                    public void onChanged(Float aFloat) {
                        // Any positive value shows the overlay and turns off pager swiping; 0 or
                        // less hides it and turns swiping back on. Example: 0.4 shows the overlay
                        // at 40% opacity with swiping off.
                        if (aFloat > 0) {
                            container_bg.setVisibility(View.VISIBLE);
                            viewPager.setScroll(false);
                        } else {
                            container_bg.setVisibility(View.GONE);
                            viewPager.setScroll(true);
                        }
                        container_bg.setAlpha(aFloat);
                    }
                });
        container_bg.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Tapping the overlay posts 0 on key_slide_view_close.
                LiveEventBus.get("key_slide_view_close", Integer.class).post(0);
            }
        });

        //申请主播
        shApplyAnchor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged-out taps go to login; a logged-in tap without a provider does nothing.
                if (LoginManager.isLogin()) {
                    if (anchorApplyProvider != null) {
                        anchorApplyProvider.openApply(AnchorHomeFragment.this);
                    }
                } else {
                    toLogin();
                }
            }
        });

        // Tapping the bell only requests the list; the dialog is opened by the notificationData
        // observer.
        notificationButton.setOnClickListener(v -> mPresenter.getNotificationList());

        ivRegister.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (LoginManager.isLogin()) {
                    // Logged out, the login screen opens with channel 1 and request code 3000, the
                    // same code toLogin uses.
                    RegisterInfoWebActivity.toRegisterInfoWebActivity(getActivity(), hotsAnchorId, registerMoneyGiftUrl, false);
                } else {
                    ARouter.getInstance().build("/USER/LoginRegisterActivity")
                            .withInt("GO_USER_LOGIN_CHANNEL", 1).navigation(getActivity(), 3000);
                }
            }
        });

        btFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoginManager.isLogin()) {
                    MyAnchorListActivity.goMyAnchorListActivity(AnchorHomeFragment.this, requestCodeAppointment);
                } else {
                    toLogin();
                }
                // Disabled even when the tap leads to login and enabled again in onResume, so a
                // second tap cannot launch another screen before the fragment resumes.
                btFollow.setEnabled(false);
            }
        });
        placeholder.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry reruns getData; the poll is not started again because pollingDisposable is
                // still set.
                getData();
            }
        });
        // Each scroll phase hides one or both edge masks; nothing in this listener shows them
        // again.
        xTabLayout.setOnScrollListener(new SlidingTabLayout.OnScrollListener() {
            @Override
            public void onScrollStart(View view, int currentItem) {
                //滚动开始（拖动开始）
                ivMaskLeft.setVisibility(View.GONE);
            }

            @Override
            public void onScrollEnd(View view, int currentItem) {
                //滚动结束（拖动结束，子view全部定位下来）
                ivMaskRight.setVisibility(View.GONE);
            }

            @Override
            public void onScrolling(View view, int currentItem) {
                //滚动中
                ivMaskLeft.setVisibility(View.GONE);
                ivMaskRight.setVisibility(View.GONE);
            }
        });

        LiveEventBus.get(EVENT_SWITCH_TA, String.class).observe(this, tabName -> {
            try {
                // An empty or unknown title is ignored; otherwise the tab strip and pager move to
                // its index, and any exception is caught and printed.
                if (TextUtils.isEmpty(tabName)) {
                    return;
                }
                if (titles != null && titles.contains(tabName)) {
                    int index = titles.indexOf(tabName);
                    if (index > -1) {
                        xTabLayout.onPageSelected(index);
                        viewPager.setCurrentItem(index);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        LiveEventBus.get(EVENT_SWITCH_ROOKIE, String.class).observe(this, s -> {
            // The target tab comes from rookieName, and the event is ignored while that field is
            // empty or not among the titles.
            if (TextUtils.isEmpty(rookieName)) {
                return;
            }

            if (titles != null && titles.contains(rookieName)) {
                int index = titles.indexOf(rookieName);
                if (index > -1) {
                    xTabLayout.onPageSelected(index);
                    viewPager.setCurrentItem(index);
                }
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                try {
                    // Reports a page event whose name ends with the selected tab's title.
                    UmengUtil.onPageEventSimple(getContext(), "首页-直播-" + titles.get(position));
                    // When a group list is present and the group at this index has a tournament
                    // id, the main tab shadow is turned off and the guide is shown 500 ms later;
                    // otherwise the shadow is turned on.
                    if (anchorGroups != null && !TextUtils.isEmpty(anchorGroups.get(position).getTournamentId())) {
                        LiveEventBus.get("KEY_MAIN_TAB_SHADOW", Boolean.class).post(false);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                showGuide(position);
                            }
                        }, 500);
                    } else {
                        LiveEventBus.get("KEY_MAIN_TAB_SHADOW", Boolean.class).post(true);
                    }
                    // Broadcasts the selected title on tab_select.
                    LiveEventBus.get("tab_select", String.class).post(titles.get(position));

                    boolean isShow = false;
                    if (titles != null) {
                        // "分类" is not among the fixed titles, so isShow is false with them; both
                        // branches hide shApplyAnchor anyway.
                        isShow = titles.contains("分类") && position == titles.indexOf("分类");
                    }
                    boolean isShowRegister = false;
                    if (titles != null) {
                        isShowRegister = titles.contains("推荐") && position == titles.indexOf("推荐");
                    }
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) floatingBtnContainer.getLayoutParams();
                    if (isShow) {
                        shApplyAnchor.setVisibility(View.GONE);
                        layoutParams.bottomMargin = margin90;
                    } else {
                        shApplyAnchor.setVisibility(View.GONE);
                        layoutParams.bottomMargin = margin24;
                    }
                    // The margin set here is the one applied: 70 dp when a tournament id exists
                    // for this index and the title is not "全部", otherwise 24 dp. Example: on "足球"
                    // with no group list the container sits 24 dp above the bottom.
                    if (!titles.get(position).equals("全部") && anchorGroups != null && !TextUtils.isEmpty(anchorGroups.get(position).getTournamentId())) {
                        layoutParams.bottomMargin = CommondUtil.dpToPxInt(70);
                    } else {
                        layoutParams.bottomMargin = CommondUtil.dpToPxInt(24);
                    }
                    floatingBtnContainer.setLayoutParams(layoutParams);
                    // requestLayout makes the new margin take effect on the next layout pass.
                    floatingBtnContainer.requestLayout();

                    //显示隐藏消息通知
                    if (isShowRegister) {
                        // The bell frame shows only on the "推荐" tab, index 0 with the fixed tabs,
                        // and is hidden on every other tab.
                        frameNotification.setVisibility(View.VISIBLE);
                    } else {
                        frameNotification.setVisibility(View.GONE);
                    }

                    // The register button and the ad list follow the selected tab only after a
                    // gift URL has been received.
                    if (!TextUtils.isEmpty(registerMoneyGiftUrl)) {
                        showRegisterMoneyBtn(position);
                    }
                } catch (Exception e) {
                    // Any exception from index lookups or casts in this handler is caught and
                    // printed, and the page change itself still stands.
                    e.printStackTrace();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        LiveEventBus.get("KEY_ANCHOR_REFRESH_APPOINTMENT_STATE", Intent.class)
                .observe(this, new Observer<Intent>() {
                    @Override
                    public void onChanged(Intent intent) {
                        try {
                            // Parses the badge text, adds 1 when a match was appointed and
                            // subtracts 1 otherwise, and shows the badge only for a positive
                            // count. Example: "3" with state true gives "4"; "1" with state false
                            // gives 0, so the text is cleared and the badge hidden.
                            boolean matchState = intent.getBooleanExtra("key_appointment_match_state", false);
                            int appointNum = StringParser.parseInt(tvAppointment.getText().toString());
                            if (matchState) {
                                appointNum += 1;
                            } else {
                                appointNum -= 1;
                            }
                            if (appointNum > 0) {
                                tvAppointment.setText(String.valueOf(appointNum));
                                tvAppointment.setVisibility(View.VISIBLE);
                            } else {
                                tvAppointment.setText("");
                                tvAppointment.setVisibility(View.GONE);
                            }
                            // The resulting text, possibly empty, is stored under the current
                            // user's key so it comes back after a restart.
                            SpUtil.putString("key_appointment_not_red_" + LoginManager.getUid2(), tvAppointment.getText().toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

        codeScanIv.setOnClickListener(v -> {
            // The scanner and the permission request both need an attached activity.
            if (getActivity() == null) {
                return;
            }
            // With camera permission, a showing floating window is hidden, the scanner opens for a
            // result and the button stays disabled until onResume; without it EasyPermissions asks
            // with request code 1120.
            if (EasyPermissions.hasPermissions(getActivity(), "android.permission.CAMERA")) {
                if (FloatWindowManager.getInstance().isShowing()) {
                    FloatWindowManager.getInstance().hide();
                }
                startActivityForResult(new Intent(getActivity(), QrCodeActivity.class), REQUEST_CODE_QR_CODE);
                codeScanIv.setEnabled(false);
            } else {
                EasyPermissions.requestPermissions(AnchorHomeFragment.this, "扫码需要相机权限", 1120, "android.permission.CAMERA");
            }
        });

        llSearch.setOnClickListener(v -> LiveSearchActivity.lunch(this));

        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class)
                .observe(this, new Observer<UserInfo>() {
                    @Override
                    public void onChanged(UserInfo userInfo) {
                        // After login the badge for the new user id is restored from storage and
                        // register-money is requested again.
                        String notRed = SpUtil.getString("key_appointment_not_red_" + LoginManager.getUid2());
                        if (!TextUtils.isEmpty(notRed)) {
                            tvAppointment.setText(notRed);
                            tvAppointment.setVisibility(View.VISIBLE);
                        }

                        if (mPresenter != null) {
                            mPresenter.getMoneyRegister(false);
                        }
                    }
                });

        LiveEventBus.get("KEY_INTENT_H5_ACTIVITIES", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Opens the register info page with the current anchor id and gift URL each time
                // this event fires.
                RegisterInfoWebActivity.toRegisterInfoWebActivity(getActivity(), hotsAnchorId, registerMoneyGiftUrl, false);
            }
        });

        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).observe(this, new Observer<LogoutEvent>() {
            @Override
            public void onChanged(LogoutEvent logoutEvent) {
                // The badge text is stored under the current uid before it is cleared, so the same
                // user sees it again after logging back in.
                SpUtil.putString("key_appointment_not_red_" + LoginManager.getUid2(), tvAppointment.getText().toString());
                tvAppointment.setText("");
                tvAppointment.setVisibility(View.GONE);
                // Resetting the flag lets the next register-money result be handled again.
                hasShowRegisterMoney = false;
            }
        });

        LiveEventBus.get("KEY_H5_ACTIVITIES_RESULT", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Re-requests register-money whenever the H5 activities page reports a result.
                mPresenter.getMoneyRegister(false);
            }
        });

        mPresenter.homeTitle.observe(this, new Observer<LiveDataResult<List<AnchorGroup>>>() {
            @Override
            public void onChanged(LiveDataResult<List<AnchorGroup>> result) {
                // Loading is hidden for any result; a null result changes nothing else, and a
                // failure shows the network error page.
                hidePageLoading();
                if (result != null) {
                    if (result.isSucceeded()) {
                        handlerData(result.getData());
                    } else {
                        showPageError("网络出了小差，连接失败~");
                    }
                }

            }
        });

        mPresenter.hotSearchData.observe(this, liveDataResult -> {
            // Failures and empty lists are ignored, so the search hints keep their previous
            // entries.
            if (liveDataResult == null || !liveDataResult.isSucceeded()) {
                return;
            }
            List<LiveSearchPopular> searchPopularList = liveDataResult.getData();
            if (searchPopularList == null || searchPopularList.isEmpty()) {
                return;
            }
            liveSearchHotList = searchPopularList;
            startSearchFlipping();
        });

        mPresenter.registerMoney.observe(this, new Observer<LiveDataResult<RegisterMoneyActivities>>() {
            @Override
            public void onChanged(LiveDataResult<RegisterMoneyActivities> result) {
                // After the flag is set, every later emission is skipped until the logout event
                // clears it.
                if (hasShowRegisterMoney) {
                    return;
                }
                // On success the gift URL comes from getCashAdds and the button is shown or hidden
                // for the current page; a logged-out user with isShow true also sets the flag. A
                // failure or null data hides the register button.
                if (result.isSucceeded() && result.getData() != null) {
                    registerMoneyGiftUrl = result.getData().getCashAdds();
                    if (!LoginManager.isLogin() && result.getData().isShow()) {
                        hasShowRegisterMoney = true;
                    }
                    showRegisterMoneyBtn(viewPager.getCurrentItem());
                } else {
                    ivRegister.setVisibility(View.GONE);
                }
            }
        });

        mPresenter.advertisingData.observe(this, new Observer<LiveDataResult<List<CommonBannerInfo>>>() {
            @Override
            public void onChanged(LiveDataResult<List<CommonBannerInfo>> result) {
                if (result.isSucceeded()) {
                    // The data is copied into a new list before the adapter takes it, and the list
                    // then scrolls to its last banner.
                    List<CommonBannerInfo> list = new ArrayList<>(result.getData());
                    advertisingAdapter.setNewData(list);
                    rvAdvertising.scrollToPosition(list.size() - 1);
                }
            }
        });

        LiveEventBus.get("KEY_SwitchOpenEvent", SwitchOpenEvent.class)
                .observe(this, new Observer<SwitchOpenEvent>() {
                    @Override
                    public void onChanged(SwitchOpenEvent switchOpenEvent) {
                        handleFullApkView();
                    }
                });

        // If the switch is already open when events are bound, the button is set up now instead of
        // waiting for the event.
        if (ChannelApkManager.getInstance().isSwitchOpen()) {
            handleFullApkView();
        }

        LiveEventBus.get("KEY_MAIN_ANCHOR_TAB_SELECTED____", Boolean.class)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        // Forwards the home-tab selection to the current page over a key suffixed
                        // with that fragment's hashCode, so only that instance receives it; pages
                        // that are not BaseAnchorFragment get nothing.
                        Fragment fragment = getCurrentFramgment();
                        if (fragment instanceof BaseAnchorFragment) {
                            LiveEventBus.get("KEY_MAIN_ANCHOR_TAB_SELECTED____" + fragment.hashCode(), Boolean.class)
                                    .post(true);
                        }
                    }
                });

        xTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {

            }

            @Override
            public void onTabReselect(int i) {
                // Reselecting the current tab sends the same per-fragment message as the home-tab
                // selection event.
                Fragment fragment = getCurrentFramgment();
                if (fragment instanceof BaseAnchorFragment) {
                    LiveEventBus.get("KEY_MAIN_ANCHOR_TAB_SELECTED____" + fragment.hashCode(), Boolean.class)
                            .post(true);
                }
            }
        });

        mPresenter.notificationCountData.observe(this, new Observer<LiveDataResult<Integer>>() {
            @Override
            public void onChanged(LiveDataResult<Integer> result) {
                //接口返回null 也需要把icon显示出来的
                if (result.isSucceeded()) {
                    notificationButton.setVisibility(View.VISIBLE);
                } else {
                    notificationButton.setVisibility(View.GONE);
                }
            }
        });
        mPresenter.notificationData.observe(this, new Observer<LiveDataResult<List<Notification>>>() {
            @Override
            public void onChanged(LiveDataResult<List<Notification>> result) {
                if (result.isSucceeded()) {
                    // A dialog that is already showing is kept and the newly fetched list is
                    // dropped.
                    if (notificationDialog != null && notificationDialog.isShowing()) {
                        return;
                    }
                    notificationDialog = new NotificationDialog(result.getData());
                    notificationDialog.showDialog(getFragmentManager());
                    notificationDialog.setListener(new NotificationDialog.OnReadFinishListener() {
                        @Override
                        public void onReadFinished(List<String> readIds) {
                            // Ids the user finished reading are sent back through the view model.
                            mPresenter.postReadNotifications(readIds);
                        }
                    });
                } else {
                    // A failed list request shows the error message as a short toast and opens no
                    // dialog.
                    showToastMsgShort(result.getErrorMsg());
                }
            }
        });

        getData();
    }

    /**
     * Returns the page at the pager's current index, or null when the pager or list is missing or
     * the index is outside fragments.
     */
    public Fragment getCurrentFramgment() {
        if (viewPager == null || fragments == null) {
            return null;
        }
        int position = viewPager.getCurrentItem();
        if (fragments.size() > position && position >= 0) {
            return fragments.get(position);
        }
        return null;
    }

    /**
     * Opens the login screen for a result with request code 3000.
     */
    private void toLogin() {
        ARouter.getInstance().build("/USER/LoginRegisterActivity")
                .navigation(getActivity(), 3000);
    }

    /**
     * Called from initView and applySkin; the null checks cover a call made before the views are
     * bound. The apply button's drawable comes from skin resources, while the bell uses a fixed
     * resource.
     */
    private void settingSkin() {
        if (shApplyAnchor != null) {
            shApplyAnchor.setBackground(SkinCompatResources.getDrawable(mContext, R.drawable.k_a6));
        }
        if (notificationButton != null) {
            notificationButton.setBackgroundResource(R.drawable.e_m1);
        }
    }

    /**
     * Highlights the tab title at the given index with a one-time guide overlay; isFirstGuide is
     * reset so the removal event can be posted again.
     */
    private void showGuide(int position) {
        isFirstGuide = true;
        //动态取出索引位的view
        View targetView = xTabLayout.getTitleView(position);
        final int[] location = new int[2]; //一个整型数组，用来存储按钮的位置
        // Fills location with the window coordinates of the title view's top-left corner.
        targetView.getLocationInWindow(location);
        // Pads the highlight around the title: 15 dp to the left, 8 dp above, 10 dp past its
        // width, and a bottom 24 dp below its top. Example at 1 px per dp, a 60 px title at (100,
        // 200) gives (85, 192, 170, 224).
        RectF rectF = new RectF(location[0] - CommondUtil.dpToPxInt(15), location[1] - CommondUtil.dpToPxInt(8),
                location[0] + targetView.getWidth() + CommondUtil.dpToPxInt(10), location[1] + CommondUtil.dpToPxInt(24));

        NewbieGuide.with(this)
                .setLabel("anchor_guide1")
                .setShowCounts(1)//能够显示引导的次数
                .addGuidePage(GuidePage.newInstance()//创建一个guidepage实例
                        .addHighLight(rectF, HighLight.Shape.ROUND_RECTANGLE, CommondUtil.dpToPxInt(5))//添加高亮区域
                        .setLayoutRes(R.layout.q_2)//设置引导页布局
                        .setOnLayoutInflatedListener((view, controller) -> {
                            ImageView imageView = view.findViewById(R.id.ivGuideArrow);
                            LinearLayout linearLayout = view.findViewById(R.id.llLocation);
                            TextView textView = view.findViewById(R.id.tv_next);
                            // The arrow is placed at the tab's x and 20 dp below its top, with the
                            // text block and next button stacked under it using the heights those
                            // views report when inflated.
                            imageView.setX(location[0]);
                            imageView.setY(location[1] + CommondUtil.dpToPxInt(20));

                            linearLayout.setY(location[1] + imageView.getHeight() + CommondUtil.dpToPxInt(20));
                            textView.setY(location[1] + imageView.getHeight() + linearLayout.getHeight() + CommondUtil.dpToPxInt(20));
                        })
                ).setOnGuideChangedListener(new OnGuideChangedListener() {
            @Override
            public void onShowed(Controller controller) {
            }

            @Override
            public void onRemoved(Controller controller) {
                // Posts guide1_remove with a fixed string only the first time the guide is removed
                // after each showGuide call.
                if (!isFirstGuide) return;
                isFirstGuide = false;
                LiveEventBus.get("guide1_remove", String.class).post("欧冠");
            }
        })
                .show();//将引导页显示到界面上
    }

    private void startSearchFlipping() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any exception here, such as one from reading null data, is caught and printed.
        try {
            if (requestCodeAppointment == requestCode) {
                // 赛事按钮点击后置红点为空
                tvAppointment.setText("");
                tvAppointment.setVisibility(View.GONE);
                SpUtil.putString("key_appointment_not_red_" + LoginManager.getUid2(),
                        tvAppointment.getText().toString());
            }
            if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_QR_CODE) {
                // The scanner's text result becomes the anchor id, and the room is opened by
                // posting LiveParams on KEY_START_LIVE_DETAILACTIVITY_ rather than by starting an
                // activity here.
                String roomId = data.getStringExtra("result_string");
                LiveParams liveParams = new LiveParams();
                liveParams.setAnchorId(roomId);
                liveParams.setFlag(131072);
                LiveEventBus.get("KEY_START_LIVE_DETAILACTIVITY_", LiveParams.class).post(liveParams);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void processClick(View view) {

    }

    /**
     * Re-applies the skin drawables and recolours each TextView child of the search flipper;
     * children of other types keep their colours.
     */
    public void applySkin() {

        settingSkin();

        if (viewFlipper == null) {
            return;
        }

        int count = viewFlipper.getChildCount();
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                View child = viewFlipper.getChildAt(i);
                if (child instanceof TextView) {
                    ((TextView) child).setTextColor(SkinCompatResources.getColor(mContext, R.color.skin_B6BFCE_668C98B4));
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Stops the push manager and dismisses any showing register dialog before super, then
        // disposes the poll and clears the field so a later getData could start a new one.
        LivePushManager.getInstance().stop();
        if (registerMoneyDialog != null && registerMoneyDialog.isShowing()) {
            registerMoneyDialog.dismiss();
        }
        if (moneyDialog1 != null && moneyDialog1.isShowing()) {
            moneyDialog1.dismiss();
        }
        super.onDestroy();
        if (pollingDisposable != null && !pollingDisposable.isDisposed()) {
            pollingDisposable.dispose();
            pollingDisposable = null;
        }
    }

    @Override
    public void onNetworkChanger(boolean isNetworkActive) {
        // The push manager is enabled only while the network is active.
        LivePushManager.getInstance().setEnabled(isNetworkActive);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-enables the scan and follow buttons that were disabled when they launched another
        // screen.
        codeScanIv.setEnabled(true);
        btFollow.setEnabled(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.f_f;
    }

    /**
     * Shows the register button and the ad list together only when the index is that of "推荐"; any
     * other index hides both.
     */
    private void showRegisterMoneyBtn(int position) {
        boolean isShowRegister = false;
        if (titles != null) {
            isShowRegister = titles.contains("推荐") && position == titles.indexOf("推荐");
        }
        if (isShowRegister) {
            ivRegister.setVisibility(View.VISIBLE);
            rvAdvertising.setVisibility(View.VISIBLE);
        } else {
            ivRegister.setVisibility(View.GONE);
            rvAdvertising.setVisibility(View.GONE);
        }
    }
}
