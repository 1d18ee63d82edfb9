/*
 * Builds the account tab, which shows the logged-in user's nickname and avatar and opens login,
 * settings, feedback, service and profile screens. setUserData reads the cached user from
 * LoginManager, stores its uid and asks PersonHomePageVM for the user's identity. The view model's
 * userInfo result reaches setUserData2, which for the user's own profile starts getDetail and then
 * getAnchorNotice to fill isAnchor, anchorId and roomDesc. Those three fields are later sent as
 * extras to AccountInfoActivity. Event-bus messages and resume hooks call setUserData again, and
 * setUserData uses mPresenter, so initVM has to run before any of them.
 */
package com.garneto.app1.user.ui.account;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garneto.app1.baselib.data.UserInfo;
import com.garneto.app1.baselib.data.live.data.entity.AnchorDetailEntity;
import com.garneto.app1.baselib.entity.LogoutEvent;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.web.WebActivity;
import com.garneto.app1.common.api.H5UrlConstant;
import com.garneto.app1.common.api.httpapi.LiveHttpApi;
import com.garneto.app1.common.base.BaseFragment;
import com.garneto.app1.common.callback.LifecycleCallback;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.common.utils.OnMultiClickListener;
import com.garneto.app1.common.utils.StringUtils;
import com.garneto.app1.information.data.PersonalInfo;
import com.garneto.app1.manager.CallbackWithStatus;
import com.garneto.app1.manager.ChannelInfoManager;
import com.garneto.app1.user.R;
import com.garneto.app1.user.data.LiveDetailEntityV2;
import com.garneto.app1.user.data.UpdateUserInfo;
import com.garneto.app1.user.data.UserHttpApi;
import com.garneto.app1.user.ui.account.activity.AboutUsActivity;
import com.garneto.app1.user.ui.account.activity.AccountInfoActivity;
import com.garneto.app1.user.ui.account.activity.AccountSettingActivity;
import com.garneto.app1.user.ui.account.activity.OnlineServiceActivity;
import com.garneto.app1.user.ui.account.activity.UserAttentionActivity;
import com.garneto.app1.user.ui.account.activity.UserFeedbackActivity;
import com.garneto.app1.user.ui.account.activity.vm.PersonHomePageVM;
import com.garneto.app1.user.ui.login.UserLoginActivity;

/**
 * ARouter registers the fragment under this path, so other modules can get it by the path string
 * without a class reference.
 */
@Route(path = "/USER$USER/AccountFragment")
public class AccountNewFragment extends BaseFragment {

    private LinearLayout llPush;
    private ImageView ivUserHeader;
    private LinearLayout llAboutUs;
    private LinearLayout llPrivacy, llProtocol, llCommonProblem;
    private TextView tvUsername;
    private ImageView ivMyAttention;
    private LinearLayout llOnLineService;
    private ImageView ivUserProfile;

    /**
     * Its getUserIdentity call produces the userInfo LiveData result that bindEvent observes.
     */
    private PersonHomePageVM mPresenter;

    private UserHttpApi userHttpApi = new UserHttpApi();
    private PersonalInfo personalInfo;
    /**
     * Set by setUserData to the cached user's uid, or to -1 when no user info is cached; getDetail
     * and isSelf read it.
     */
    private long uid;
    /**
     * Filled later by getDetail and getAnchorNotice; a profile tap before those responses arrive
     * sends the defaults (false and null) or the values from an earlier load.
     */
    private boolean isAnchor = false;
    private String anchorId, roomDesc;

    /**
     * Stores the live detail's system description as roomDesc; a null entity or a failure leaves
     * roomDesc at its previous value.
     */
    private void getAnchorNotice(String anchorId, long uid) {
        userHttpApi.getLiveDetailV2(anchorId, uid, new LifecycleCallback<LiveDetailEntityV2>(this) {
            @Override
            public void onSuccess(LiveDetailEntityV2 liveDetailEntity) {
                if (liveDetailEntity == null) return;
                roomDesc = liveDetailEntity.getSystemDesc();
            }

            @Override
            public void onFailed(int code, String m) {

            }
        });
    }

    //获取当前用户是否是主播信息（是否开通主播）
    private void getDetail() {
        LiveHttpApi liveHttpApi = new LiveHttpApi();
        // When the anchor id is 0 or the entity is null, this clears isAnchor, anchorId and
        // roomDesc and returns early, so a user who is not an anchor gets isAnchor false.
        liveHttpApi.getAnchorDetail(String.valueOf(uid), new LifecycleCallback<AnchorDetailEntity>(this) {
            @Override
            public void onSuccess(AnchorDetailEntity anchorDetailEntity) {
                if (anchorDetailEntity == null || anchorDetailEntity.getAnchorId() == 0) {
                    isAnchor = false;
                    anchorId = null;
                    roomDesc = null;
                    return;
                }
                isAnchor = true;
                anchorId = String.valueOf(anchorDetailEntity.getAnchorId());
                getAnchorNotice(anchorId, uid);
            }

            @Override
            public void onFailed(int code, String msg) {
                // Only isAnchor is reset on failure; anchorId and roomDesc keep any values from an
                // earlier successful call.
                isAnchor = false;
            }
        });
    }

    /**
     * Opens the web page only when the returned string is non-empty and the status is exactly 1;
     * an error or any other result opens the native OnlineServiceActivity. For example, ("", 1) or
     * (url, 0) both open OnlineServiceActivity.
     */
    private void getEchatUrl() {
        ChannelInfoManager.INSTANCE.loadChannelInfo(new CallbackWithStatus() {
            @Override
            public void onError(@Nullable Integer integer, @Nullable String s) {
                OnlineServiceActivity.Companion.start(getActivity());
            }

            @Override
            public void onSuccess(@Nullable String s, @Nullable Integer integer) {
                // The null check comes before the comparison, so a null status does not throw when
                // it is unboxed.
                if (!StringUtils.isEmpty(s) && (integer != null && integer == 1))
                    WebActivity.start(getContext(), s, AppUtils.getString2(R.string.k_zl), true, false, 1);
                else
                    OnlineServiceActivity.Companion.start(getActivity());
            }
        });
    }

    /**
     * 是否本人
     */
    private boolean isSelf() {
        if (uid == 0L && uid == -1) {
            return false;
        }
        // True only when the uid stored by setUserData equals the uid that LoginManager reports
        // now.
        return LoginManager.getUid2() == (uid);
    }

    /**
     * Passing loadIcon as false refreshes only the name, which reloadData uses after a server
     * refresh. With no cached user, the screen shows the placeholder name and avatar and uid
     * becomes -1. A uid of 0 skips the identity request, so the anchor lookup never starts.
     */
    private void setUserData(boolean loadIcon) {
        UserInfo userInfo = LoginManager.getUserInfo();
        if (userInfo != null) {
            uid = userInfo.getUid();
            tvUsername.setText(userInfo.getNickName());
            if (loadIcon) {
                ImgLoadUtil.loadImageWithPlaceholder(getContext(), userInfo.getImg(), ivUserHeader, R.drawable.e_nm);
            }
            // Starts the chain: view model, then the userInfo observer, then setUserData2, then
            // getDetail.
            if (uid != 0)
                mPresenter.getUserIdentity(uid);
        } else {
            uid = -1;
            tvUsername.setText(AppUtils.getString2(R.string.k_xd));
            ivUserHeader.setImageResource(R.drawable.e_nm);
        }
    }

    /**
     * Keeps the personal info and checks the anchor status only for the user's own profile.
     */
    private void setUserData2(LiveDataResult<PersonalInfo> result) {
        personalInfo = result.getData();
        if (isSelf()) {
            getDetail();
        }
    }

    private void toLogin() {
        startActivity(new Intent(getContext(), UserLoginActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.k_hb;
    }

    @Override
    protected void initView() {
        llPush = (LinearLayout) findView(R.id.ll_push);
        /**
         * 头像
         */
        ivUserHeader = (ImageView) findView(R.id.ivUserHeader);
        /**
         * 关于我们
         */
        llAboutUs = findView(R.id.ll_about_us);
        /**
         * 其他
         */
        llPrivacy = findView(R.id.ll_privacy);
        llProtocol = findView(R.id.ll_protocol);
        llCommonProblem = findView(R.id.ll_common_problem);
        tvUsername = (TextView) findView(R.id.tvUsername);
        // Bolds the text through the paint's fake-bold flag instead of changing the typeface.
        tvUsername.getPaint().setFakeBoldText(true);
        ivMyAttention = (ImageView) findView(R.id.iv_my_attention);
        llOnLineService = (LinearLayout) findView(R.id.ll_online_service);
        ivUserProfile = (ImageView) findView(R.id.iv_user_profile);
    }

    public static AccountFragment newInstance() {
        return new AccountFragment();
    }

    /**
     * When logged in, fetches the user again by uid, saves the result to LoginManager and then
     * redraws without reloading the avatar. Exceptions in the success path are caught and printed.
     * A failed request leaves the cached user as it was. When logged out, it only redraws from the
     * local state.
     */
    private void reloadData() {
        UserInfo userInfo = LoginManager.getUserInfo();
        if (LoginManager.isLogin() && userInfo != null) {
            // This callback is tied to the view's lifecycle owner, while the others use the
            // fragment itself; its success handler also checks isActive before touching the views.
            userHttpApi.getUserInfoByUid(userInfo.getUid(), new LifecycleCallback<UserInfo>(getViewLifecycleOwner()) {
                @Override
                public void onSuccess(UserInfo userInfo) {
                    try {
                        LoginManager.setUserInfo(userInfo);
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
        } else {
            setUserData(false);
        }
    }

    @Override
    protected void initData() {
        // The first draw also loads the avatar.
        setUserData(true);
    }

    @Override
    public void initVM() {
        mPresenter = getViewModel(PersonHomePageVM.class);
    }

    @Override
    protected void bindEvent() {

        // Skin changes, login success and profile updates each redraw the screen and reload the
        // avatar.
        LiveEventBus.get("KEY_SKIN_CHANGE", String.class).observe(this, msg -> setUserData(true));

        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, userInfo -> setUserData(true));
        LiveEventBus.get("KEY_UpdateUserInfo", UpdateUserInfo.class).observe(this, userInfo -> setUserData(true));
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).observe(this, event -> {
            // Clears the cached wealth and anchor data before redrawing in the logged-out state.
            LoginManager.setUserWealth(null);
            LoginManager.setUserAnchor(null);
            setUserData(true);
        });
        // Only successful results go on to setUserData2; a failure leaves the anchor fields
        // untouched.
        mPresenter.userInfo.observe(this, userInfoResult -> {
            if (userInfoResult.isSucceeded()){
                setUserData2(userInfoResult);
            }
        });
        llOnLineService.setOnClickListener(v -> getEchatUrl());
        // Both pages open with fixed titles and their URLs from H5UrlConstant.
        llPrivacy.setOnClickListener(v -> WebActivity.start(mContext, H5UrlConstant.getPrivacyUrl(), "示例应用隐私政策", true, 0));
        llProtocol.setOnClickListener(v -> WebActivity.start(mContext, H5UrlConstant.getUserAgreementUrl(), "示例应用用户协议", true, 0));
        llCommonProblem.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                UserFeedbackActivity.toActivity(getActivity(), 1);
            }
        });

        //点击我的关注按钮
        ivMyAttention.setOnClickListener(v -> {
            // A logged-out user goes to login instead; a logged-in user gets the attention list
            // for their own uid.
            if (!LoginManager.isLogin()) {
                toLogin();
                return;
            }
            UserAttentionActivity.goActivity(mContext,
                    1, 0, String.valueOf(LoginManager.getUid2()));
        });

        llAboutUs.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                AboutUsActivity.startActivity(getActivity());
            }
        });

        llPush.setOnClickListener(v -> {
            if (!LoginManager.isLogin()) {
                toLogin();
                return;
            }
        });
        tvUsername.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (!LoginManager.isLogin()) {
                    toLogin();
                }
            }
        });
        ivUserHeader.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (!LoginManager.isLogin()) {
                    toLogin();
                }
            }
        });

        // Logged out, this opens login. Logged in, it opens AccountInfoActivity only when isSelf
        // is true; otherwise the tap does nothing.
        ivUserProfile.setOnClickListener(v -> {
            if (!LoginManager.isLogin()) {
                toLogin();
                return;
            }
            if (isSelf()) {
                Intent intent = new Intent();
                intent.setClass(getContext(), AccountInfoActivity.class);
                // The receiving activity reads these extras by key, so renaming a key here needs
                // the same change where it is read.
                intent.putExtra("isAnchor", isAnchor);
                intent.putExtra("anchorId", anchorId);
                intent.putExtra("roomDesc", roomDesc);
                startActivity(intent);
            }
        });
        findView(R.id.iv_setting).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Intent intent = new Intent();
                intent.setClass(mContext, AccountSettingActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Left empty; every click is wired in bindEvent.
     */
    @Override
    protected void processClick(View v) {

    }

    /**
     * enableLazyData always returns true here, so only the first branch runs and the redraw waits
     * until isLazyLoadFinish reports true. Exceptions are caught and printed.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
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
     * Returning true sends onResume into its lazy branch.
     */
    @Override
    public boolean enableLazyData() {
        return true;
    }

    /**
     * The BaseFragment resume hook; here it refreshes the user from the server through reloadData.
     */
    @Override
    protected void loadOnResume() {
        reloadData();
    }


}
