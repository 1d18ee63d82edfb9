/*
 * Runs the login-gift dialog on an anchor page. It fetches the gift list, decides whether the
 * first load counts as shown, handles claim taps and claim results, and keeps instances in step
 * through LiveEventBus keys. All observers are bound to the activity in the constructor. List
 * results carry a RegisterTag whose registered and flag fields choose the branch taken. Claim
 * results update the matching gift in place, post broadcast events and show the outcome. In
 * landscape, a display is deferred through showPending and replayed when the orientation event
 * reports portrait. onDestroy sets destroyed, and most observers check it.
 */
package com.garneto.app1.main.manager;

import android.content.res.Configuration;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralnoria.util.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garneto.app1.baselib.data.live.CommonBannerInfo;
import com.garneto.app1.baselib.data.live.data.itemdata.LoginGift;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.utils.DefaultV;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.information.data.LoginParams;
import com.garneto.app1.main.vm.LiveActivitesRegisterVM;
import com.garneto.app1.main.widget.AnchorRegisterGiftDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 登录有礼相关Manager
 */
public class LiveActivitiesRegisterManager implements ILiveActivitiesManager {

    private FragmentActivity activity;
    private AnchorRegisterGiftDialog dialog;

    /**
     * Replaced on each list result, with failures and null data becoming empty. A successful claim
     * changes gift statuses in this same list.
     */
    private List<LoginGift> gifts = new ArrayList<>();
    private LiveActivitesRegisterVM viewModel;
    /**
     * Only used to fill the login parameters in gotoLogin.
     */
    private String anchorId;
    /**
     * Gates the first-load branch of the list observer.
     */
    private boolean autoShow;
    private boolean destroyed = false;
    /**
     * Set when a display is requested or interrupted in landscape, and used up when the portrait
     * event arrives.
     */
    private boolean showPending = false;
    /**
     * 是否已弹框
     */
    public boolean giftShown = false;

    private LiveActivitiesRegisterManager() {
    }

    public LiveActivitiesRegisterManager(FragmentActivity activity, String anchorId, CommonBannerInfo commonBannerInfo, boolean autoShow) {
        this.activity = activity;
        viewModel = AppUtils.getViewModel(activity, LiveActivitesRegisterVM.class);
        this.anchorId = anchorId;
        this.autoShow= autoShow;
        dialog = new AnchorRegisterGiftDialog(activity);
        // Banner info is optional; without it the view model keeps whatever it already holds.
        if (commonBannerInfo != null) {
            viewModel.setActivities(commonBannerInfo);
        }
        bindObservers();
    }

    private void bindObservers() {
        LiveActivitesRegisterVM.RegisterTag registerTag = new LiveActivitesRegisterVM.RegisterTag(true);
        // The tag comes back on the list result through getTag. Setting flag makes this first
        // result take the first-load branch instead of calling show2.
        registerTag.flag = true;
        viewModel.getLoginGiftList(registerTag);
        dialog.setOnGetBtClickListener(new AnchorRegisterGiftDialog.OnGetBtClickListener() {
            @Override
            public void onGetClick(LoginGift gift) {
                // A logged-out user is sent to login and no claim is made.
                if (viewModel.isLogin()) {
                    if (gift == null) {//数据错误
                        return;
                    }

                    // Status 0 sends a claim request and status 2 shows the not-receivable view.
                    // Any other status, such as the 1 set after a successful claim, does nothing.
                    if (gift.getStatus() == 0) {//可领取，请求领取
                        viewModel.getLoginGift(gift.getActivityId(), gift.getPrizeType());
                    } else if (gift.getStatus() == 2) {
                        dialog.showNotReceive();
                    }
                } else {
                    gotoLogin();
                }
            }
        });
        viewModel.listData.observe(activity, new Observer<LiveDataResult<List<LoginGift>>>() {
            @Override
            public void onChanged(LiveDataResult<List<LoginGift>> liveDataResult) {
                if (destroyed) {
                    return;
                }
                if (liveDataResult == null || activity == null  || activity.isFinishing()) {
                    return;
                }

                if (liveDataResult.isSucceeded()) {
                    gifts = liveDataResult.getData();
                    if (gifts == null) {
                        gifts = new ArrayList<>();
                    }
                } else {
                    gifts = new ArrayList<>();
                }

                //弹框
                Object tagObj = liveDataResult.getTag();
                // Results without a RegisterTag, or with registered false, only update gifts. With
                // flag set, the code only marks the gift as shown and posts HAS_SHOW: always when
                // logged out, and when logged in only if isReceive(gifts) is true, after
                // preloading. With flag unset it calls show2.
                if (tagObj != null && tagObj instanceof LiveActivitesRegisterVM.RegisterTag) {
                    LiveActivitesRegisterVM.RegisterTag tag = (LiveActivitesRegisterVM.RegisterTag) tagObj;
                    if (tag.registered) {
                        if (tag.flag) {
                            if (autoShow && !giftShown) {
                                if (!LoginManager.isLogin()) {
                                    giftShown = true;
                                    // This post reaches every HAS_SHOW observer, including this
                                    // instance's own.
                                    LiveEventBus.get("KEY_LIVE_ACTIVITYS_REGISTER_HAS_SHOW_", Boolean.class).post(true);
                                } else {
                                    if (viewModel.isReceive(gifts)) {
                                        //预加载礼物
                                        viewModel.preloadGift(gifts);
                                        giftShown = true;
                                        LiveEventBus.get("KEY_LIVE_ACTIVITYS_REGISTER_HAS_SHOW_", Boolean.class).post(true);
                                    }
                                }
                            }
                        } else {
                            show2();
                        }
                    }
                }
            }
        });
        viewModel.getResultData.observe(activity, new Observer<LiveDataResult<String>>() {
            @Override
            public void onChanged(LiveDataResult<String> liveDataResult) {
                if (destroyed) {
                    return;
                }
                if (liveDataResult == null || activity == null || activity.isFinishing()) {
                    return;
                }

                if (liveDataResult.isSucceeded()) {
                    //领取成功
                    //更新注册有礼数据
                    LiveEventBus.get("KEY_LIVE_ACTIVITYS_REGISTER_DATA_CHANGE_", Integer.class).post(LiveActivitiesRegisterManager.this.hashCode());

                    Object tagObj = liveDataResult.getTag();
                    // The claimed prize type comes back as the result tag. A missing, non-string
                    // or empty tag ends the handling after the change notice.
                    String prizeType = "";
                    if (tagObj != null) {
                        if (tagObj instanceof String)
                        prizeType = (String) tagObj;
                    }

                    if (TextUtils.isEmpty(prizeType)) {
                        return;
                    }
                    //更新弹框数据
                    LoginGift tempGift = null;
                    // Only the first gift with a matching prizeType is set to status 1; with no
                    // match nothing is shown.
                    if (gifts != null && !gifts.isEmpty()) {
                        for (LoginGift item : gifts) {
                            if (item != null && prizeType.equals(item.getPrizeType())) {
                                item.setStatus(1);
                                tempGift = item;
                                break;
                            }
                        }
                    }
                    if (tempGift == null) {
                        return;
                    }

                    // Null data becomes the default value. Data "1" with prize type "1" posts
                    // GET_QZ. Data "1" with "2", or "2" with "3", posts GET_BROADCAST. Other pairs
                    // post nothing, but the result is still shown.
                    String broadCastTime = DefaultV.defaultIfNullEmpty(liveDataResult.getData());
                    if (broadCastTime.equals("1") && tempGift.getPrizeType().equals("1")) {
                        LiveEventBus.get("KEY_LIVE_ACTIVITYS_GET_QZ_", Boolean.class).post(true);
                    } else if (broadCastTime.equals("1") && tempGift.getPrizeType().equals("2")) {
                        LiveEventBus.get("KEY_LIVE_ACTIVITYS_GET_BROADCAST_", Boolean.class).post(true);
                    } else if (broadCastTime.equals("2") && tempGift.getPrizeType().equals("3")) {

                        LiveEventBus.get("KEY_LIVE_ACTIVITYS_GET_BROADCAST_", Boolean.class).post(true);
                    }
                    //展示领取结果
                    dialog.showReceiveGift(tempGift, gifts, broadCastTime);
                } else {
                    // A failed claim only shows a toast with the error message or its default.
                    ToastUtils.show(DefaultV.defaultIfNullEmpty(liveDataResult.getErrorMsg()));
                }
            }
        });

        //数据变动通知
        LiveEventBus.get("KEY_LIVE_ACTIVITYS_REGISTER_DATA_CHANGE_", Integer.class).observe(activity, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if (!destroyed) {
                    if (integer != null) {
                        // Events from other instances dismiss this dialog and reload with
                        // RegisterTag(false). The list observer's tag checks then decide whether
                        // to display it.
                        if (LiveActivitiesRegisterManager.this.hashCode() != integer) {//非自身
                            dismissDialog();
                            viewModel.getLoginGiftList(new LiveActivitesRegisterVM.RegisterTag(false));
                        }
                    }
                }
            }
        });

        LiveEventBus.get("KEY_LIVE_ACTIVITYS_REGISTER_HAS_SHOW_", Boolean.class).observe(activity, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean show) {
                if (destroyed) {
                    return;
                }
                // Any posted value, even false, marks the gift as shown.
                giftShown = true;
            }
        });

        // The key includes the activity's hashCode, so only orientation events for this activity
        // arrive. The value true dismisses an open dialog and remembers it; false replays a
        // pending display and clears the flag.
        LiveEventBus.get("KEY_LIVE_DETAIL_ORIENTATION_CHANGED_" + activity.hashCode(), Boolean.class).observe(activity, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean orientationChanged) {
                if (orientationChanged) {
                    //横竖屏切换
                    if (dialog != null && dialog.isShowing()) {
                        dismissDialog();
                        showPending = true;
                    }
                } else {
                    //竖屏
                    if (showPending) {
                        show2();
                    }
                    showPending = false;
                }
            }
        });
    }

    /**
     * 去登录
     */
    private void gotoLogin() {
        // Starts login for a result with request code 3002 and passes the anchor id in the params.
        LoginParams params = new LoginParams();
        params.setChannelType("1");
        params.setAnchorId(anchorId);
        ARouter.getInstance().build("/USER/LoginRegisterActivity")
                .withSerializable("params", params)
                .navigation(activity, 3002);
    }

    @Override
    public void show() {
        // Goes through show2, so in landscape the display is deferred.
        show2();
    }

    @Override
    public void dismissIf(boolean isNeed) {
        if (isNeed) {
            dismissDialog();
        }
    }

    @Override
    public void refreshIf(boolean isNeed) {
        if (isNeed) {
            // Acts only on an open dialog. It closes the dialog and fetches again, so reopening
            // depends on the list observer.
            if (dialog != null && dialog.isShowing()) {
                displayDialog(true);
            }
        }
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        destroyed = true;
        dismissDialog();
    }

    public void show2() {
        // Any orientation other than portrait defers the display until the orientation observer
        // gets a portrait event.
        if (activity.getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
            //横屏不显示
            showPending = true;
            return;
        }
        displayDialog(false);
    }

    public void displayDialog(boolean isSilent) {
        // Always closes first, so the dialog is never shown twice.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }

        // Silent mode always fetches again. Otherwise the cached gifts are shown at once, or, when
        // there are none, a fetch is made and the list observer decides what happens.
        if (isSilent) {
            viewModel.getLoginGiftList(new LiveActivitesRegisterVM.RegisterTag(true));
        } else {
            if (gifts != null && !gifts.isEmpty()) {
                dialog.showWithGifts(gifts);
            } else {
                viewModel.getLoginGiftList(new LiveActivitesRegisterVM.RegisterTag(true));
            }
        }

    }


}
