/*
 * Builds the user's account page: a profile header, points and wallet figures, follow, fan and
 * unread-message counts, a wealth badge, and a grid of entries that open other screens. initView
 * binds the views and looks up the anchor-apply provider. initData runs the first load from
 * LoginManager's cached user and then fires the network requests, and bindEvent attaches the click
 * handlers and LiveEventBus observers. On later visits onResume and loadOnResume redraw from the
 * cache and refresh from the server. Most entries first check LoginManager.isLogin() and send
 * guests to a login screen instead.
 */
package com.garneto.app1.user.ui.account;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralnoria.util.ToastUtils;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garneto.app1.baselib.constant.RouterIntent;
import com.garneto.app1.baselib.data.UserAnchor;
import com.garneto.app1.baselib.data.UserInfo;
import com.garneto.app1.baselib.data.UserWealth;
import com.garneto.app1.baselib.data.event.PhotoCameraUserIconBean;
import com.garneto.app1.baselib.data.live.CommonBannerInfo;
import com.garneto.app1.baselib.entity.LogoutEvent;
import com.garneto.app1.baselib.helper.span.TextSpanHelper;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.utils.FileProvider7;
import com.garneto.app1.baselib.utils.PhotoUtils;
import com.garneto.app1.baselib.utils.ViewUtils;
import com.garneto.app1.baselib.web.WebActivity;
import com.garneto.app1.baselib.widget.ScrollListenerView;
import com.garneto.app1.common.base.BaseFragment;
import com.garneto.app1.common.callback.ApiCallback;
import com.garneto.app1.common.callback.LifecycleCallback;
import com.garneto.app1.common.dialog.RecyclerViewDialog;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.common.utils.NetWorkUtils;
import com.garneto.app1.common.utils.OnMultiClickListener;
import com.garneto.app1.common.utils.SpUtil;
import com.garneto.app1.common.utils.StringUtils;
import com.garneto.app1.common.widget.DialogInterface;
import com.garneto.app1.config.BaseConfig;
import com.garneto.app1.config.ConfigId;
import com.garneto.app1.information.data.PersonalInfo;
import com.garneto.app1.manager.CallbackWithStatus;
import com.garneto.app1.manager.ChannelInfoManager;
import com.garneto.app1.routerApi.IAnchorApplyProvider;
import com.garneto.app1.skin.ServiceSettingManager;
import com.garneto.app1.user.R;
import com.garneto.app1.user.data.Amount;
import com.garneto.app1.user.data.FileDataBean;
import com.garneto.app1.user.data.UpdateUserInfo;
import com.garneto.app1.user.data.UserHttpApi;
import com.garneto.app1.user.ui.account.activity.AccountSettingActivity;
import com.garneto.app1.user.ui.account.activity.ActiveCenterListActivity;
import com.garneto.app1.user.ui.account.activity.AlterUserIconActivity;
import com.garneto.app1.user.ui.account.activity.PersonalHomepageActivity;
import com.garneto.app1.user.ui.account.activity.PersonalizedPsActivity;
import com.garneto.app1.user.ui.account.activity.RechargeConsumptionActivity;
import com.garneto.app1.user.ui.account.activity.UserAttentionActivity;
import com.garneto.app1.user.ui.account.activity.UserFeedbackActivity;
import com.garneto.app1.user.ui.account.activity.UserMyMaterialActivity;
import com.garneto.app1.user.ui.account.activity.UserMyMessageActivity;
import com.garneto.app1.user.ui.account.activity.UserMyPublishActivity;
import com.garneto.app1.user.ui.account.activity.UserWealthActivity;
import com.garneto.app1.user.ui.account.activity.WalletActivity;
import com.garneto.app1.user.ui.account.dialog.ChangeSkinDialog;
import com.garneto.app1.user.ui.login.UserLoginActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 个人页面
 */
public class AccountFragment extends BaseFragment {

    /**
     * Looked up through ARouter in initView and null when no provider answers the route, so every
     * use checks for null first; the apply entry and the anchor-state query are then skipped.
     */
    private IAnchorApplyProvider anchorApplyProvider;
    private TextView tvUsername;
    private TextView tvDesc;
    /**
     * The fan number and its title are shown or hidden together by checkFanNum, based on a stored
     * preference.
     */
    private TextView tv_fan_num, tv_fan_tititle, tv_follow_num, tv_message_num;
    private TextView tvWallet, tvIntegralNumber;
    private TextView tvWalletType, tvIntegralType;
    private ImageView ivSetting, ivUserHeader, ivWealth, iv_changeskin;
    /**
     * Red-dot marker beside the message count. It is visible only while the server reports more
     * than zero unread messages.
     */
    private View viewHasMes01;
    private ScrollListenerView scrollView;
    private ImageView mIv_wallte_bg;
    // 用户
    private long uid;
    /**
     * One HTTP client instance shared by every request this fragment makes.
     */
    private UserHttpApi userHttpApi = new UserHttpApi();

    // 余额
    private Amount amount = new Amount();
    /**
     * Created in initView and filled by getCurrentAmount. bindEvent observes it, so it has to
     * exist before bindEvent runs, or observe would be called on null.
     */
    public MutableLiveData<LiveDataResult<Amount>> amountData = null;

    /**
     * Output path handed back by the crop call; photoBack reads it again when the crop result
     * arrives to find the file to upload.
     */
    private String strImage = "";
    private RecyclerViewDialog dialog = null;
    /**
     * openCamera points this at the file the camera writes to; after cropping, photoBack replaces
     * it with a File built from strImage.
     */
    private File imgFile = null;

    private double statusColor = 0;

    @Override
    public int getLayoutId() {
        return R.layout.k_h4;
    }

    /**
     * onResume reads this to decide whether to wait for isLazyLoadFinish() before redrawing the
     * user data.
     */
    @Override
    public boolean enableLazyData() {
        return true;
    }

    @Override
    protected void initView() {
        // The recharge button is bound before anything else so that setRechargeVisible can apply
        // the chat-enabled setting to it straight away.
        tvRechargeHint = (TextView) findViewById(R.id.btn_recharge);
        setRechargeVisible();
        ivSetting = (ImageView) findView(R.id.iv_setting);
        // Must be created here, ahead of bindEvent, which registers an observer on it.
        amountData = new MutableLiveData<LiveDataResult<Amount>>();
        tvIntegralType = (TextView) findView(R.id.tv_integral_type);
        tvWalletType = (TextView) findView(R.id.tv_wallet_type);
        tvWallet = (TextView) findView(R.id.tv_wallet);
        // Both number views use the DIN typeface and start at "0.0" until setUserData or a server
        // response replaces the text.
        tvWallet.setTypeface(TextSpanHelper.loadDinTypeface());
        tvWallet.setText("0.0");
        iv_changeskin = (ImageView) findView(R.id.iv_changeskin);
        scrollView = (ScrollListenerView) findView(R.id.scroll_account_fragment);
        tvIntegralNumber = (TextView) findView(R.id.tv_user_integral);
        tvIntegralNumber.setTypeface(TextSpanHelper.loadDinTypeface());
        tvIntegralNumber.setText("0.0");
        ivWealth = (ImageView) findView(R.id.iv_user_wealth);
        ivUserHeader = (ImageView) findView(R.id.ivUserHeader);
        tvUsername = (TextView) findView(R.id.tvUsername);
        tvUsername.getPaint().setFakeBoldText(true);
        tvDesc = (TextView) findView(R.id.tvDesc);
        viewHasMes01 = findView(R.id.viewHasMes01);
        // The skin dialog is created on the first tap and the same instance is shown on later
        // taps.
        iv_changeskin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (changeSKinDialog == null) {
                    changeSKinDialog = new ChangeSkinDialog();
                }
                changeSKinDialog.show(getFragmentManager(), "");
            }
        });
        // The provider is found by route string. If it resolves, it is given this fragment before
        // getUserAnchor asks it for the anchor state.
        anchorApplyProvider = (IAnchorApplyProvider) ARouter.getInstance().build("/LIVE/AnchorApplyProvider").navigation();
        if (anchorApplyProvider != null) {
            anchorApplyProvider.bindFragment(AccountFragment.this);
        }
        tv_follow_num = (TextView) findViewById(R.id.tv_follow_num);
        tv_fan_num = (TextView) findViewById(R.id.tv_fan_num);
        tv_fan_tititle = (TextView) findViewById(R.id.tv_fan_tititle);
        tv_fan_num.setText("0");
        tv_message_num = (TextView) findViewById(R.id.tv_message_num);
        // The my-material entry is removed from the layout entirely when its menu id is disabled
        // in BaseConfig.
        if (!BaseConfig.isMenuEnabled(ConfigId.myMaterial())) {
            findView(R.id.tv_my_material).setVisibility(View.GONE);
        }
        mIv_wallte_bg = (ImageView) findView(R.id.iv_wallte_bg);
        // Chooses one of two wallet backgrounds depending on whether the channel shows recharge.
        // The wallet-switch event in bindEvent makes the same choice again later.
        mIv_wallte_bg.setImageResource(ChannelInfoManager.INSTANCE.isShowRecharge() ? R.drawable.e_hl : R.drawable.e_h0);
    }

    @Override
    protected void initData() {
        // setUserData runs first because it sets uid, which requestFindUnReadMes checks before it
        // queries the server; the remaining calls are independent requests whose callbacks each
        // update their own views.
        setUserData(true);
        getUserWealth();
        getUserAnchor();
        getBannerAdversing();
        getFollowAndFanNum();
        requestFindUnReadMes();
    }

    @Override
    protected void processClick(View view) {
    }

    @Override
    protected void loadOnResume() {
        // Every later resume goes through reloadData, which fetches fresh user info when logged
        // in.
        reloadData();
    }

    @Override
    protected void bindEvent() {
        // A skin change redraws the header, including the avatar, because isUpdate is true.
        LiveEventBus.get("KEY_SKIN_CHANGE", String.class)
                .observe(this, s -> setUserData(true));

        ivWealth.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Guests are sent to UserLoginActivity by toLogin; this same guard starts most
                // handlers below.
                if (!LoginManager.isLogin()) {
                    toLogin();
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(getContext(), UserWealthActivity.class);
                startActivity(intent);
            }
        });
        tvUsername.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (!LoginManager.isLogin()) {
                    toLogin();
                    return;
                }
                // uid was set by setUserData from the cached user info. The login check keeps the
                // guest value of -1 from being passed on.
                PersonalHomepageActivity.startActivity(getActivity(), String.valueOf(uid));


            }
        });
        ivUserHeader.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (!LoginManager.isLogin()) {
                    toLogin();
                    return;
                }
                PersonalHomepageActivity.startActivity(getActivity(), String.valueOf(uid));

            }
        });
        ivSetting.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Intent intent = new Intent();
                intent.setClass(mContext, AccountSettingActivity.class);
                startActivity(intent);
            }
        });
        findView(R.id.rl_me).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (!LoginManager.isLogin()) {
                    toLogin();
                    return;
                }
                PersonalHomepageActivity.startActivity(getActivity(), String.valueOf(uid));
            }
        });
        tv_follow_num.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (!LoginManager.isLogin()) {
                    toLogin();
                    return;
                }
                // The follow entry passes 1 and the fan entry passes 2 as the first argument. Both
                // use LoginManager.getUid2() rather than the uid field.
                UserAttentionActivity.goActivity(mContext, 1, 0, String.valueOf(LoginManager.getUid2()));
            }
        });
        // Tapping the title forwards to the number's click handler, so both share one login check
        // and target.
        findViewById(R.id.tv_follow_tititle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_follow_num.performClick();
            }
        });
        tv_fan_num.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (!LoginManager.isLogin()) {
                    toLogin();
                    return;
                }
                UserAttentionActivity.goActivity(mContext, 2, 0, String.valueOf(LoginManager.getUid2()));
            }
        });
        findViewById(R.id.tv_fan_tititle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_fan_num.performClick();
            }
        });
        findView(R.id.tv_my_order).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (!LoginManager.isLogin()) {
                    toLogin();
                    return;
                }
                // Opens the routed list screen with showType 1 after the login check.
                ARouter.getInstance().build("/LIVE/MyAnchorListActivity").withInt("showType", 1).navigation();
            }
        });
        findView(R.id.tv_apply).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // When logged in but no provider was found, the tap does nothing.
                if (LoginManager.isLogin()) {
                    if (anchorApplyProvider != null) {
                        anchorApplyProvider.applyAnchor(getViewLifecycleOwner());
                    }
                } else {
                    toLogin();
                }
            }
        });
        findView(R.id.tv_my_material).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (!LoginManager.isLogin()) {
                    toLogin();
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(mContext, UserMyMaterialActivity.class);
                // Passes the uid field as a long extra under "user_id".
                intent.putExtra("user_id", uid);
                startActivity(intent);
            }
        });

        tv_message_num.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (!LoginManager.isLogin()) {
                    toLogin();
                    return;
                }
                // The mark-read request is fired before navigation; the dot and count are cleared
                // only when the server answers with success.
                updateMessageRead();
                Intent intent = new Intent();
                intent.setClass(mContext, UserMyMessageActivity.class);
                startActivity(intent);

            }
        });

        // Forwards to the message number's click handler, which holds the login check and the
        // mark-read call.
        findViewById(R.id.tv_message_tititle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                findView(R.id.tv_message_num).performClick();
            }
        });

        findView(R.id.tv_wealth_level).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (!LoginManager.isLogin()) {
                    toLogin();
                    return;
                }

                Intent intent = new Intent();
                intent.setClass(getContext(), UserWealthActivity.class);
                startActivity(intent);
            }
        });
        findView(R.id.tv_my_publish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!LoginManager.isLogin()) {
                    toLogin();
                    return;
                }

                Intent intent = new Intent();
                intent.setClass(getContext(), UserMyPublishActivity.class);
                startActivity(intent);

            }
        });
        findView(R.id.tv_recharge_consumption).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!LoginManager.isLogin()) {
                    toLogin();
                    return;
                }
                RechargeConsumptionActivity.goActivity(getActivity(), false, 0);

            }
        });
        // Three gates apply in order: login, the channel's recharge switch and
        // isShowRechargeEntrance. The balance passed on is amount.balance, which setUserData
        // stores scaled by 100, or 0.0 if amount is null.
        findView(R.id.tv_user_integral).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (!LoginManager.isLogin()) {
                    toLogin();
                    return;
                }

                if (!ChannelInfoManager.INSTANCE.isShowRecharge()) {
                    return;
                }

                if (isShowRechargeEntrance) {
                    WalletActivity.start(getActivity(), uid, amount == null ? 0.0 : amount.balance);
                }
            }
        });
        findView(R.id.tv_wallet).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (!LoginManager.isLogin()) {
                    toLogin();
                    return;
                }
                // The wallet figure opens mission details through RouterIntent, not the wallet
                // screen.
                RouterIntent.openMissionDetails( getActivity());
            }
        });
        findView(R.id.tv_activity_center).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (!LoginManager.isLogin()) {
                    toLogin();
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(mContext, ActiveCenterListActivity.class);
                startActivity(intent);
            }
        });
        findView(R.id.tv_my_private_message).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Opens without a login check, as do the common-problem and online-customer
                // entries below.
                PersonalizedPsActivity.start(mContext);
            }
        });

        findView(R.id.tv_loudspeaker_hostory).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (!LoginManager.isLogin()) {
                    toLogin();
                    return;
                }
                ARouter.getInstance().build("/LIVE/TheHornActivity").navigation(getActivity());
            }
        });

        findView(R.id.tv_common_problem).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // UserFeedbackActivity is opened with 1 as its second argument.
                UserFeedbackActivity.toActivity(getActivity(), 1);
            }
        });

        findView(R.id.tv_online_customer).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Nothing opens until getEchatUrl's callback returns a URL.
                getEchatUrl();
            }
        });


        // Collections and browse history use the same routed list, with type 1 for collections and
        // type 2 for history. Guests are routed to LoginRegisterActivity with request code 3000
        // instead of toLogin.
        findView(R.id.tv_my_collect).setOnClickListener(v -> {
            if (!LoginManager.isLogin()) {
                ARouter.getInstance().build("/USER/LoginRegisterActivity").navigation(getActivity(), 3000);
                return;
            }
            ARouter.getInstance().build("/USER/UserCollectionList")
                    .withInt("type", 1)
                    .withLong("userId", LoginManager.getUid2())
                    .navigation(getActivity());
        });

        findView(R.id.tv_my_browse_histroy).setOnClickListener(v -> {
            if (!LoginManager.isLogin()) {
                ARouter.getInstance().build("/USER/LoginRegisterActivity").navigation(getActivity(), 3000);
                return;
            }
            ARouter.getInstance().build("/USER/UserCollectionList")
                    .withInt("type", 2)
                    .withLong("userId", LoginManager.getUid2())
                    .navigation(getActivity());
        });


        // After login, the wealth badge, anchor state and header are refreshed. Fan and message
        // counts wait until the next resume runs reloadData.
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this,
                userInfo -> {
                    getUserWealth();
                    getUserAnchor();
                    setUserData(true);
                });

        LiveEventBus.get("KEY_UpdateUserInfo", UpdateUserInfo.class).observe(this, updateUserInfo -> {
            setUserData(true);
        });

        // Cached wealth and anchor are cleared first, so the fallback in getUserWealth's failure
        // path finds no stale badge for the next account.
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).observe(this, logoutEvent -> {
            LoginManager.setUserWealth(null);
            LoginManager.setUserAnchor(null);
            setUserData(true);
        });


        // The view check avoids a crash if the event arrives before initView has bound the
        // background.
        LiveEventBus.get("key_refresh_accountfragmnet_wallet_switchy", String.class).observe(this, (Observer<String>) s -> {
            if (mIv_wallte_bg == null) return;
            mIv_wallte_bg.setImageResource(ChannelInfoManager.INSTANCE.isShowRecharge() ? R.drawable.e_hl : R.drawable.e_h0);
        });
        // Same target as the recharge button, but this entry does not check the channel's recharge
        // switch.
        findView(R.id.view_ball_diamond).setOnClickListener(new OnMultiClickListener() {

            @Override
            public void onMultiClick(View v) {
                if (!LoginManager.isLogin()) {
                    toLogin();
                    return;
                }

                if (isShowRechargeEntrance) {
                    WalletActivity.start(getActivity(), uid, amount == null ? 0.0 : amount.balance);
                }

            }
        });

        // The channel's recharge switch is checked before login, so when recharge is hidden a
        // guest's tap does nothing rather than opening the login screen.
        findViewById(R.id.btn_recharge).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ChannelInfoManager.INSTANCE.isShowRecharge()) {
                    return;
                }

                if (!LoginManager.isLogin()) {
                    toLogin();
                    return;
                }

                if (isShowRechargeEntrance) {
                    WalletActivity.start(getActivity(), uid, amount == null ? 0.0 : amount.balance);
                }
            }
        });

        findView(R.id.view_ball_tk).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (!LoginManager.isLogin()) {
                    toLogin();
                    return;
                }
                ARouter.getInstance().build("/BASE/MissionDetailsActivity").navigation((Activity)mContext);
            }
        });


        // A successful result replaces the amount field with the server object and redraws the
        // count through setWalletText. Any exception from formatting or missing data is printed
        // and otherwise ignored.
        amountData.observe(this, new Observer<LiveDataResult<Amount>>() {
            @Override
            public void onChanged(LiveDataResult<Amount> result) {
                try {
                    if (result.isSucceeded()) {
                        amount = result.getData();
                        setWalletText(StringUtils.formatNumber(String.valueOf(amount.getBalance())));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Redraws the header, including the avatar, whenever this key is posted.
        LiveEventBus.get("KEY_LOGOUT_CODE_9530__SUB", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                setUserData(true);
            }
        });

        // Any post on this key triggers a fresh balance request, whose result arrives through
        // amountData.
        LiveEventBus.get("KEY_WALLET_COUNT", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                getCurrentAmount();
            }
        });
    }


    /**
     * Creates a plain instance with no arguments; everything is loaded from LoginManager and the
     * server.
     */
    public static AccountFragment newInstance() {
        AccountFragment fragment = new AccountFragment();
        return fragment;
    }

    private ChangeSkinDialog changeSKinDialog;

    /**
     * Starts true and is overwritten by setRechargeVisible in initView and on each resume. It
     * gates every path into WalletActivity.
     */
    private boolean isShowRechargeEntrance = true;
    private TextView tvRechargeHint;

    /**
     * Uses the chat-enabled service setting as the recharge flag. INVISIBLE rather than GONE keeps
     * the button's space in the layout.
     */
    private void setRechargeVisible() {
        boolean enable = ServiceSettingManager.getInstance().isChatEnabled();
        isShowRechargeEntrance = enable;
        if (tvRechargeHint != null) tvRechargeHint.setVisibility(enable ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Loads the channel info and opens the returned string in WebActivity with a title taken from
     * resources. An empty result shows a fixed toast, and an error shows the server message when
     * there is one, otherwise the same fixed toast.
     */
    private void getEchatUrl() {
        ChannelInfoManager.INSTANCE.loadChannelInfo(new CallbackWithStatus() {
            @Override
            public void onSuccess( @Nullable String s, @Nullable Integer i) {
                if (!StringUtils.isNullOrEmpty(s)) {
                    WebActivity.start(getContext(), s, AppUtils.getString2(R.string.k_zl), true, false,
                            1);
                } else {
                    showToast(AppUtils.getString2(R.string.k_n1));
                }
            }

            @Override
            public void onError(@Nullable Integer i, @Nullable String s) {
                showToast(TextUtils.isEmpty(s) ? AppUtils.getString2(R.string.k_n1) : s);
            }
        });

    }

    private void setWindowStatusColor(int color) {
        ((Activity) mContext).getWindow();
    }

    /**
     * Draws the header from LoginManager's cached user. isUpdate only decides whether the avatar
     * is reloaded: initData, onResume and the events pass true, while reloadData passes false to
     * keep the current image. A guest, meaning null user info, gets placeholder text, zeros and a
     * hidden badge.
     */
    private void setUserData(boolean isUpdate) {
        UserInfo userInfo = LoginManager.getUserInfo();
        if (userInfo != null) {
            uid = userInfo.getUid();
            tvUsername.setText(userInfo.getNickName());
            tvDesc.setText("个人主页");
            if (isUpdate) {
                ImgLoadUtil.loadImageWithPlaceholder(getContext(), userInfo.getImg(), ivUserHeader, R.drawable.e_nm);
            }
            // Both figures go through StringUtils.formatNumber and then the unit-suffix helpers
            // below.
            setIntegralText(StringUtils.formatNumber(String.valueOf(userInfo.getIntegralAmount())));

            setWalletText(StringUtils.formatNumber(String.valueOf(userInfo.getBalance())));

            // Stores the balance scaled by 100: a cached balance of "12.34" becomes 1234.0, and an
            // empty string becomes 0. A non-numeric string would make Double.parseDouble throw.
            amount.setBalance(TextUtils.isEmpty(userInfo.getBalance()) ? 0 : Double.parseDouble(userInfo.getBalance()) * 100);

        } else {
            // A uid of -1 makes requestFindUnReadMes skip its request and show zero.
            uid = -1;
            setIntegralText("0.00");
            setWalletText("0.00");
            amount.setBalance(0);

            ivWealth.setVisibility(View.GONE);
            tvUsername.setText(AppUtils.getString2(R.string.k_xd));
            tvDesc.setText(AppUtils.getString2(R.string.k_xa));
            // Removes any drawables attached to the description text for the guest view.
            tvDesc.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            ivUserHeader.setImageResource(R.drawable.e_nm);
            tv_fan_num.setText("0");
            tv_follow_num.setText("0");
            tv_message_num.setText("0");
            viewHasMes01.setVisibility(View.GONE);
        }
    }

    /**
     * 主播申请入口与主播信息
     */
    private void getUserAnchor() {
        // The apply entry is hidden once the provider reports the user is an anchor. The query
        // is skipped when no provider is registered.
        if (anchorApplyProvider != null) {
            anchorApplyProvider.queryAnchorState(new IAnchorApplyProvider.OnCallback() {
                @Override
                public void onResult(boolean isAnchor) {
                    findView(R.id.tv_apply).setVisibility(isAnchor ? View.GONE : View.VISIBLE);
                }
            });
        }
        // The anchor info is fetched whether or not a provider exists and stored in LoginManager.
        // A failed request leaves the cached value as it was.
        userHttpApi.getUserAnchor(new LifecycleCallback<UserAnchor>(getViewLifecycleOwner()) {

            @Override
            public void onSuccess(UserAnchor userAnchor) {
                LoginManager.setUserAnchor(userAnchor);
            }

            @Override
            public void onFailed(int i, String s) {
            }
        });
    }

    /**
     * 设置积分
     */
    private void setIntegralText(String s) {
        // If the formatted text contains 万, its last character is removed and the unit becomes 万张;
        // otherwise the unit is 张. For example "3.5万" becomes "3.5" with 万张. This works only when
        // 万 is the final character.
        String typeStr = "张";
        if (s.contains("万")) {
            s = s.substring(0, s.length() - 1);
            typeStr = "万张";
        }
        tvWalletType.setText(typeStr);
        tvWallet.setText(s);
    }

    /**
     * Same suffix handling as setIntegralText, with 个 and 万个 as the units: "12万" becomes "12" with
     * 万个.
     */
    private void setWalletText(String s) {
        String typeStr = "个";
        if (s.contains("万")) {
            s = s.substring(0, s.length() - 1);
            typeStr = "万个";
        }
        tvIntegralType.setText(typeStr);
        tvIntegralNumber.setText(s);
    }

    /**
     * 获取用户财富等级
     */
    private void getUserWealth() {
        // Guests skip the request; the guest branch of setUserData has already hidden the badge.
        if (!LoginManager.isLogin()) {
            return;
        }
        userHttpApi.getUserWealth(new LifecycleCallback<UserWealth>(getViewLifecycleOwner()) {

            @Override
            public void onSuccess(UserWealth userWealth) {
                if (userWealth != null) {
                    LoginManager.setUserWealth(userWealth);
                    // The badge shows only for a non-zero level with a non-empty image URL while
                    // the user is still logged in. The login state is checked again because the
                    // response can arrive after a logout.
                    if (userWealth.getWealthLevel() != 0 && !TextUtils.isEmpty(userWealth.getWealthLevelImg()) && LoginManager.isLogin()) {
                        ivWealth.setVisibility(View.VISIBLE);
                        ImgLoadUtil.loadImage(getContext(), userWealth.getWealthLevelImg(), ivWealth);
                    } else {
                        ivWealth.setVisibility(View.GONE);
                    }
                } else {
                    ivWealth.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailed(int i, String s) {
                // 取缓存
                UserWealth userWealth = LoginManager.getUserWealth();
                // On failure the cached wealth from LoginManager is drawn instead, but only while
                // logged in. The logout event clears this cache.
                if (userWealth != null && LoginManager.isLogin()) {
                    ivWealth.setVisibility(View.VISIBLE);
                    ImgLoadUtil.loadImage(getContext(), userWealth.getWealthLevelImg(), ivWealth);
                } else {
                    ivWealth.setVisibility(View.GONE);
                }

            }
        });

    }

    private void getUserAddress() {
        ivUserHeader.setEnabled(false);
        userHttpApi.getUserAddress(new LifecycleCallback<String>(this) {
            @Override
            public void onSuccess(String result) {
                ivUserHeader.setEnabled(true);
                if (!TextUtils.isEmpty(result) && result.equals("true")) {
                    showPhotoCameraPop();
                } else {
                    AlterUserIconActivity.toAlterUserIconActivity(getActivity());
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                showToastMsgShort(TextUtils.isEmpty(msg) ? AppUtils.getString2(R.string.k_ne) : msg);
                ivUserHeader.setEnabled(true);

            }
        });
    }

    /**
     * Opens UserLoginActivity with a plain startActivity and expects no result back.
     */
    private void toLogin() {
        startActivity(new Intent(getContext(), UserLoginActivity.class));
    }

    private void getBannerAdversing() {
        Map<String, String> param = new HashMap<>();
        param.put("client", "APP/H5");
        param.put("position", "26");
        // The request asks for client "APP/H5" and position "26"; failures are ignored.
        userHttpApi.getUserActiveList(param, new ApiCallback<List<CommonBannerInfo>>() {
            @Override
            public void onSuccess(List<CommonBannerInfo> mBannerInfo) {
                // Only the first banner in the list is used; its image is loaded with a Glide
                // RoundedCorners radius of 24.
                if (mBannerInfo != null && mBannerInfo.size() > 0) {
                    RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(24));
                    ImgLoadUtil.loadImagePosted(getContext(), mBannerInfo.get(0).getImgUrl(), ((ImageView) findViewById(R.id.tv_adviser)), 0, options, true);
                    findViewById(R.id.tv_adviser).setOnClickListener(v -> {

                    });
                    findViewById(R.id.tv_adviser).setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });
    }

    /**
     * The two permission codes are passed to requestPermissions. The three photo codes are matched
     * in onActivityResult to tell gallery, camera and crop results apart.
     */
    private static final int CAMERA_REQUEST = 1000;
    private static final int PERMISSION_STORAGE = 1002;
    private static final int SELECT_PHOTO = 2001;//选择照片
    private static final int PHOTO_REQUEST_CAREMA = 2000;//相机
    private static final int PHOTO_REQUEST_CUT = 2002;//裁剪


    /**
     * Offers two options. Position 0 goes to openCamera; position 1 opens the gallery once storage
     * permission is granted, and otherwise only requests it, so the user has to choose again
     * afterwards.
     */
    private void showPhotoCameraPop() {
        List<String> optionList = new ArrayList<>();
        optionList.add(getString(R.string.k_mn));
        optionList.add(getString(R.string.k_mz));
        dialog = new RecyclerViewDialog(mContext, optionList);
        dialog.setListener(new DialogInterface<String>() {
            @Override
            public void onItemClick(String result, int position) {
                dialog.dismiss();
                switch (position) {
                    case 0:
                        openCamera();
                        break;
                    case 1:
                        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_STORAGE);
                            return;
                        }
                        PhotoUtils.INSTANCE.openPic(AccountFragment.this, SELECT_PHOTO);
                        break;
                    default:
                        break;
                }
            }
        });
        dialog.show();
    }

    /**
     * Maps each photo request code to a PhotoCameraUserIconBean type: 1 for gallery, with its uri
     * and resolved path, 2 for camera and 3 for crop. A gallery result with no data is ignored,
     * and exceptions are printed and dropped.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (requestCode == SELECT_PHOTO) {
                if (data == null) {
                    return;
                }
                Uri uri = data.getData();
                String path = PhotoUtils.INSTANCE.getPath(getActivity(), uri);
                photoBack(new PhotoCameraUserIconBean(1, uri, path));

            } else if (requestCode == PHOTO_REQUEST_CAREMA) {
                photoBack(new PhotoCameraUserIconBean(2, null, ""));
            } else if (requestCode == PHOTO_REQUEST_CUT) {
                photoBack(new PhotoCameraUserIconBean(3, null, ""));

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Types 1 and 2 start a crop of the picked or captured image and keep the crop's output path
     * in strImage. Type 3 arrives after cropping and uploads that file only if it exists.
     */
    void photoBack(PhotoCameraUserIconBean epb) {
        switch (epb.photo_or_camera) {
            case 1:
                strImage = PhotoUtils.INSTANCE.cropImage(this, getActivity(), epb.pathStr, PHOTO_REQUEST_CUT);
                break;
            case 2:
                // imgFile is the file openCamera created for the capture.
                String path = imgFile.getAbsolutePath();
                strImage = PhotoUtils.INSTANCE.cropImage(this, getActivity(), path, PHOTO_REQUEST_CUT);
                break;
            case 3:
                imgFile = new File(strImage);
                if (imgFile.exists()) {
                    upAvatar(imgFile);
                }

                break;
        }

    }

    /**
     * Checks camera permission first and then storage. A missing permission is requested and the
     * method returns, so the user must tap again once it is granted. Without an SD card it returns
     * silently.
     */
    private void openCamera() {
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, CAMERA_REQUEST);
            return;
        }
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_STORAGE);
            return;
        }
        if(!PhotoUtils.INSTANCE.hasSdcard()){
            return;
        }
        File path = new File(PhotoUtils.INSTANCE.getPhotoDir());
        if (!path.exists()) {
            path.mkdir();
        }
        // The capture file is named after the current time in milliseconds with a .png extension
        // and is exposed to the camera through a FileProvider uri.
        imgFile = new File(path, System.currentTimeMillis() + ".png");
        Uri uri = FileProvider7.INSTANCE.getUriForFile(getActivity(), imgFile);
        PhotoUtils.INSTANCE.takePicture(getActivity(), uri, PHOTO_REQUEST_CAREMA);
        PhotoUtils.INSTANCE.takePictureFromFragment(this, getActivity(), uri, PHOTO_REQUEST_CAREMA);
    }


    /**
     * Requires a network connection, otherwise it shows a toast and stops. A successful upload
     * passes the returned image URL on to updateUserInfo. Both callbacks do nothing once the host
     * activity is finishing.
     */
    private void upAvatar(File file) {
        if (!NetWorkUtils.isConnected()) {
            ToastUtils.showShort(R.string.k_f);
            return;
        }
        showDialogLoading("上传中…");
        if (!LoginManager.isLogin()) {
            return;
        }
        // Uploads the file with type argument "1".
        userHttpApi.upFile(file, "1", new LifecycleCallback<FileDataBean>(this) {
            @Override
            public void onSuccess(FileDataBean fileData) {
                if (getActivity().isFinishing()) {
                    return;
                }
                hideDialogLoading();
                updateUserInfo(fileData.getImgUrl());
            }

            @Override
            public void onFailed(int code, String msg) {
                if (getActivity().isFinishing()) {
                    return;
                }
                hideDialogLoading();
                showToastMsgShort(msg);
            }
        });
    }

    /**
     * Saves the new avatar URL as headImg. On success it shows the image, writes the URL into
     * LoginManager's cached user, shows a toast and posts two events.
     */
    void updateUserInfo(String url) {
        HashMap<String, String> mParams = new HashMap<>();
        mParams.put("headImg", url);
        userHttpApi.updateUserData(mParams, new LifecycleCallback<String>(this) {
            @Override
            public void onSuccess(String result) {
                if (getActivity().isFinishing()) {
                    return;
                }
                hideDialogLoading();

                ImgLoadUtil.loadImageWithPlaceholderResource(mContext, url, ivUserHeader, R.drawable.e_nm);
                UserInfo mInfo = LoginManager.getUserInfo();
                if (mInfo != null) {
                    mInfo.setImg(url);
                    LoginManager.setUserInfo(mInfo);
                }

                showToastMsgShort(getString(R.string.k_m6));
                // This fragment also observes KEY_UpdateUserInfo, so the post runs
                // setUserData(true), which reloads the avatar from the cache updated just above.
                LiveEventBus.get("KEY_UpdateUserInfo").post(new UpdateUserInfo(4, "", "", "", url, ""));
                LiveEventBus.get("KEY_UserUpdateAvatar").post(url);
            }

            @Override
            public void onFailed(int code, String msg) {
                if (getActivity().isFinishing()) {
                    return;
                }
                hideDialogLoading();
                showToastMsgShort(msg);
            }
        });

    }

    /**
     * A guest, or a logged-in user with no cached info, only gets a redraw. Otherwise fresh user
     * info is fetched and stored in LoginManager, and wealth, anchor, counts and unread messages
     * are requested in parallel without waiting for it.
     */
    private void reloadData() {
        UserInfo userInfo = LoginManager.getUserInfo();
        if (!LoginManager.isLogin() || userInfo == null) {
            setUserData(false);
        } else {
            userHttpApi.getUserInfoByUid(userInfo.getUid(), new LifecycleCallback<UserInfo>(getViewLifecycleOwner()) {
                @Override
                public void onSuccess(UserInfo userInfo) {
                    try {
                        LoginManager.setUserInfo(userInfo);
                        // isActive() guards against drawing into a fragment that is no longer
                        // showing when the response lands.
                        if (isActive()) {
                            setUserData(false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailed(int code, String msg) {

                }
            });
            getUserWealth();
            getUserAnchor();
            getFollowAndFanNum();
            // The unread query reads the uid field as it is now, not the uid in the response still
            // in flight.
            requestFindUnReadMes();

        }

    }

    private void getFollowAndFanNum() {
        // Sent even for guests, using LoginManager.getUid2(). The result is shown only when cached
        // user info exists; otherwise, and on failure, both counts show 0.
        userHttpApi.getHomePagePersonalPersonInfo(String.valueOf(LoginManager.getUid2()), new ApiCallback<PersonalInfo>() {
            @Override
            public void onSuccess(PersonalInfo data) {
                if (LoginManager.getUserInfo() != null) {//登录
                    tv_fan_num.setText(String.valueOf(data.getFansCount()));
                    tv_follow_num.setText(String.valueOf(data.getFocusCount()));
                } else {
                    tv_fan_num.setText("0");
                    tv_follow_num.setText("0");
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                tv_fan_num.setText("0");
                tv_follow_num.setText("0");
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recharge visibility, fan-count visibility and the header arrow are reapplied on every
        // resume, since settings or login state may have changed elsewhere.
        setWindowStatusColor((int) statusColor);
        setRechargeVisible();
        checkFanNum();
        findView(R.id.ivArrow).setVisibility(LoginManager.isLogin() ? View.VISIBLE : View.INVISIBLE);
        try {
            // With lazy loading on, the header is redrawn only after the first lazy load has
            // finished; before that, initData will draw it. Any exception is printed and ignored.
            if (enableLazyData()) {
                if (isLazyLoadFinish()) {
                    setUserData(true);
                }
            } else {
                setUserData(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The view check covers calls made before initView has run. A uid of 0 or less, set by
     * setUserData for guests, shows zero without asking the server.
     */
    private void requestFindUnReadMes() {
        if (viewHasMes01 == null) {
            return;
        }
        if (uid <= 0) {
            tv_message_num.setText("0");
            ViewUtils.setVisibility(viewHasMes01, View.GONE);
            return;
        }
        userHttpApi.getUnreadMessageCount(new ApiCallback<Integer>() {

            @Override
            public void onSuccess(Integer integer) {
                tv_message_num.setText("" + integer);
                // The red dot follows the count: shown for any count above zero and hidden for
                // zero.
                viewHasMes01.setVisibility(integer > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailed(int code, String msg) {
                tv_message_num.setText("0");
                viewHasMes01.setVisibility(View.GONE);
            }
        });


    }

    /**
     * On success it clears the red dot and resets the count to 0; a failure leaves both unchanged.
     */
    private void updateMessageRead() {
        userHttpApi.updateMessageRead(new ApiCallback<String>() {
            @Override
            public void onSuccess(String s) {
                viewHasMes01.setVisibility(View.GONE);
                tv_message_num.setText("0");
            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });


    }

    /**
     * A non-null balance is wrapped in a LiveDataResult and set on amountData; the observer in
     * bindEvent then applies it. Failures are ignored.
     */
    public void getCurrentAmount() {
        userHttpApi.getCurAmount(new LifecycleCallback<Amount>(this) {
            @Override
            public void onSuccess(Amount amount) {
                if (amount != null) {
                    LiveDataResult<Amount> liveDataResult = new LiveDataResult<>();
                    liveDataResult.setData(amount);
                    amountData.setValue(liveDataResult);
                }
            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });
    }

    /**
     * The preference defaults to false, which hides both the fan number and its title. INVISIBLE
     * keeps their space in the layout.
     */
    private void checkFanNum() {
        boolean showFansCount = SpUtil.getBoolean("anchor_fans_count_show", false);
        tv_fan_num.setVisibility(showFansCount ? View.VISIBLE : View.INVISIBLE);
        tv_fan_tititle.setVisibility(!showFansCount ? View.INVISIBLE : View.VISIBLE);
    }
}
