/*
 * Shows a live room's promotion area: advertising banners, a lucky-box feature and a
 * register-for-money entry placed below the video. Room parameters come from the fragment
 * arguments in initVM, and initView uses them to build the banner and lucky-box managers.
 * bindEvent then subscribes to event-bus keys suffixed with the room's liveUUID for tab,
 * orientation, live-status and exit events, plus global login and logout keys, and forwards each
 * to those managers. The register entry is shown only after the view model returns a non-empty
 * gift URL and the user has not dismissed it.
 */
package com.garneto.app1.main.liveroom.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garneto.app1.baselib.data.RegisterMoneyActivities;
import com.garneto.app1.baselib.data.UserInfo;
import com.garneto.app1.baselib.data.live.data.entity.LiveActivitiesParam;
import com.garneto.app1.baselib.entity.LogoutEvent;
import com.garneto.app1.common.base.BaseRefreshFragment;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.launcher.ParamsUtil;
import com.garneto.app1.launcher.entity.LiveRoomParams;
import com.garneto.app1.main.R;
import com.garneto.app1.main.liveroom.activity.BaseLiveActivity;
import com.garneto.app1.main.liveroom.activity.ILiveProvider;
import com.garneto.app1.main.manager.LiveRoomAdvertisingManager;
import com.garneto.app1.main.manager.LuckyBoxManager;
import com.garneto.app1.main.manager.LucyBoxEventListener;
import com.garneto.app1.main.ui.activity.RegisterInfoWebActivity;
import com.garneto.app1.main.vm.AdvertisingVM;
import com.garneto.app1.main.vm.LivePromotionVM;

import java.lang.ref.WeakReference;

/**
 * Every per-room event key and the lucky-box result key are built from params.getLiveUUID(), so
 * params must be set in initVM before initView or bindEvent runs.
 */
public class LivePromotionFragment extends BaseRefreshFragment {
    private RelativeLayout layoutPromotion;
    private LiveRoomAdvertisingManager advertisingManager;
    private LuckyBoxManager boxManager;
    private ViewGroup rootView;//根布局
    private FrameLayout frameRegister;//注册送钱入口
    private ImageView ivMoneyDel;//删除注册金钱图标
    /**
     * Once set by the delete icon it stays true for the fragment's lifetime, so later refetches of
     * the register data cannot bring the entry back.
     */
    private boolean isCloseRegister = false;//是否删除注册送钱

    private String registerMoneyGiftUrl;//注册送钱跳转地址

    private LiveRoomParams params;
    private LivePromotionVM mPresenter;

    /**
     * Looks up this room's provider in the activity's static map of weak references; returns false
     * when no provider is registered for the liveUUID or it has been collected, otherwise whether
     * the player is playable.
     */
    private boolean isLiving() {
        WeakReference<ILiveProvider> maxValue = BaseLiveActivity.providerMap.get(params.getLiveUUID());
        if (maxValue != null && maxValue.get() != null) {
            return maxValue.get().isPlayable();
        }
        return false;
    }

    /**
     * Puts the params in the arguments under "params", the Bundle that initVM reads them back
     * from.
     */
    public static LivePromotionFragment newInstance(LiveRoomParams params) {
        LivePromotionFragment promotionFragment = new LivePromotionFragment();
        Bundle args = new Bundle();
        args.putSerializable("params", params);
        promotionFragment.setArguments(args);
        return promotionFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_promotion;
    }

    @Override
    protected void initData() {
        //注册送钱
        mPresenter.getMoneyRegister();
    }

    @Override
    public void initVM() {
        mPresenter = getViewModel(LivePromotionVM.class);
        // Falls back to an empty LiveRoomParams so later params calls do not hit a null object
        // when the arguments are missing or unreadable.
        params = ParamsUtil.getParams(getArguments(), LiveRoomParams.class);
        if (params == null) {
            params = new LiveRoomParams();
        }
    }

    @Override
    protected void initView() {
        rootView = (ViewGroup) findViewById(R.id.layout_parent);
        // The top padding equals the video height, so the promotion content starts below the
        // player area.
        rootView.setPadding(rootView.getPaddingLeft(), params.getVideoHeight(), rootView.getPaddingRight(), rootView.getPaddingBottom());
        layoutPromotion = (RelativeLayout) findViewById(R.id.rlActivities);
        frameRegister = (FrameLayout) findViewById(R.id.frame_register_money);
        ivMoneyDel = (ImageView) findViewById(R.id.iv_register_money_del);

        LiveActivitiesParam mParams = new LiveActivitiesParam();
        mParams.setAnchorId(params.getAnchorId());
        AdvertisingVM viewModel = getViewModel(AdvertisingVM.class);
        // lucyBoxEventListener is a field initializer, so it already exists when this runs even
        // though it is declared further down.
        boxManager = new LuckyBoxManager(getActivity(), this, lucyBoxEventListener);
        advertisingManager = new LiveRoomAdvertisingManager(getActivity(), viewModel, layoutPromotion, mParams, boxManager);

        if (boxManager != null) {
            // Hands the box manager the current playable state as the starting state.
            boxManager.onLoginStateChanged(isLiving());
        }
    }

    /**
     * The flag works inverted: true hides the entry. If the user closed it or the gift URL is
     * empty it is GONE; otherwise shown=true gives GONE and shown=false gives VISIBLE.
     */
    private void showRegisterMoney(Boolean shown) {
        if (frameRegister == null) return ;
        if (isCloseRegister) {
            frameRegister.setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(registerMoneyGiftUrl)) {
                frameRegister.setVisibility(shown ? View.GONE : View.VISIBLE);
            } else {
                frameRegister.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void bindEvent() {
        // 切换tab后显示或隐藏横幅
        LiveEventBus
                .get("KEY_LIVE_TAB_CHANGE_EVENT" + params.getLiveUUID(), String.class)
                .observeSticky(this, new Observer<String>() {
                    @Override
                    public void onChanged(String s) {
                        if (TextUtils.isEmpty(s)) {
                            return;
                        }
                        // The tab is passed to the manager before branching, so it knows the
                        // current tab even when the banner ends up hidden.
                        advertisingManager.setTab(s);
                        // The chat tab adds the lucky-box banner and the anchor tab removes it;
                        // either tab shows the banner only if the user has not closed that tab's
                        // ad.
                        if ("聊天".equals(s) && !advertisingManager.isChatAdClosed()) {
                            advertisingManager.addLuckyBoxBanner();
                            layoutPromotion.setVisibility(View.VISIBLE);
                            advertisingManager.refreshBanners();
                        } else if ("主播".equals(s) && !advertisingManager.isAnchorAdClosed()) {
                            advertisingManager.removeLuckyBoxBanner();
                            layoutPromotion.setVisibility(View.VISIBLE);
                            advertisingManager.refreshBanners();
                        } else {
                            // 其他 tab 隐藏横幅
                            layoutPromotion.setVisibility(View.GONE);
                        }
                    }
                });

        // 登录完成后刷新横幅广告数据
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this,
                new Observer<UserInfo>() {
                    @Override
                    public void onChanged(UserInfo userInfo) {
                        // After login the banners are refreshed and the box manager is told to
                        // become visible; logout below sends false.
                        advertisingManager.refreshIf(true);
                        if (boxManager != null) boxManager.onVisibilityChanged(true);
                    }
                });

        //注销
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).observe(this, new Observer<LogoutEvent>() {
            @Override
            public void onChanged(LogoutEvent logoutEvent) {
                if (boxManager != null) boxManager.onVisibilityChanged(false);
            }
        });


        // 切换横竖屏
        LiveEventBus.get("KEY_LIVE_PLAYER_ORIENTATION_CHANGE__" + params.getLiveUUID(), Boolean.class)
                .observe(this,
                        new Observer<Boolean>() {
                            @Override
                            public void onChanged(Boolean isFullScreen) {
                                // Full screen dismisses the banners and hides any lucky-box
                                // dialog; the same flag is passed to both managers.
                                if (advertisingManager != null) advertisingManager.dismissIf(isFullScreen);
                                if (boxManager != null) boxManager.hideDialog(isFullScreen);
                            }
                        });

        // 退出直播间
        LiveEventBus.get("KEY_LIVE_ACTIVITY_FINISH__" + params.getLiveUUID(), String.class)
                .observe(this,
                        new Observer<String>() {
                            @Override
                            public void onChanged(String aVoid) {
                                if (boxManager != null) {
                                    // The box manager is released as soon as the room is exited,
                                    // not only when the view is destroyed.
                                    boxManager.release();
                                }
                            }
                        });

        // 直播状态
        LiveEventBus.get("KEY__LIVE_STATUS__" + params.getLiveUUID(), Boolean.class)
                .observe(this,
                        new Observer<Boolean>() {
                            @Override
                            public void onChanged(Boolean aBoolean) {
                                // Only a stopped-live status is acted on; a true value leaves the
                                // box manager as it is.
                                if (!aBoolean) {
                                    if (boxManager != null) {
                                        boxManager.onLoginStateChanged(false);
                                    }
                                }
                            }
                        });


        frameRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logged-in user opens the register web page with the anchor id and gift URL;
                // otherwise the login screen is opened through the router with a channel extra and
                // a request code.
                if (LoginManager.isLogin()) {
                    RegisterInfoWebActivity.toRegisterInfoWebActivity(getActivity(), params.getAnchorId(), registerMoneyGiftUrl, true);
                } else {
                    ARouter.getInstance().build("/USER/LoginRegisterActivity").withInt("GO_USER_LOGIN_CHANNEL", 1).navigation(getActivity(), 3000);
                }
            }
        });

        ivMoneyDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the entry right away, then sets the flag so any later showRegisterMoney
                // call keeps it hidden.
                showRegisterMoney(true);
                isCloseRegister = true;
            }
        });

        LiveEventBus.get("KEY_H5_ACTIVITIES_RESULT", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean show) {
                //H5活动结果返回后重新获取注册送钱接口
                mPresenter.getMoneyRegister();
            }
        });

        mPresenter.registerMoney.observe(this, new Observer<LiveDataResult<RegisterMoneyActivities>>() {
            @Override
            public void onChanged(LiveDataResult<RegisterMoneyActivities> liveDataResult) {
                // A failed request or a missing payload hides the entry directly and leaves the
                // stored URL unchanged.
                if (liveDataResult.isSucceeded() && liveDataResult.getData() != null) {
                    // The URL is stored before showRegisterMoney runs because that method checks
                    // it to decide visibility.
                    registerMoneyGiftUrl = liveDataResult.getData().getCashAdds();
                    showRegisterMoney(false);
                } else {
                    frameRegister.setVisibility(View.GONE);
                }
            }
        });
    }


    private final LucyBoxEventListener lucyBoxEventListener = new LucyBoxEventListener() {
        @Override
        public boolean canShow() {
             // Boxes may show only while this room's player is playable.
             return isLiving();
        }

        @Override
        public void onBoxStateChanged(boolean isOpend) {

        }

        @Override
        public void onOpenResult(boolean suc, String msg) {
            if (suc) {
                LiveEventBus.get("KEY_LIVE_OPEN_LUCKY_BOX_RESULT_" + params.getLiveUUID(), Boolean.class).post(true);
            } else {
                showToastMsgShort(msg);
                LiveEventBus.get("KEY_LIVE_OPEN_LUCKY_BOX_RESULT_" + params.getLiveUUID(), Boolean.class).post(false);
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (advertisingManager != null) {
            // Both managers are torn down with the view, since they hold views and the activity
            // from initView.
            advertisingManager.destroyManagers();
        }
        if (boxManager != null) {
            boxManager.release();
        }
    }

    @Override
    protected boolean disableDispatchEvent() {
        return false;
    }

}
