/*
 * Shows one user's profile page, with a collapsing header, follow and fan counts, follow or
 * unfollow actions, and a tab pager of content fragments. The user id arrives as a string extra,
 * and initData asks the view model for that user's data. The result comes back through
 * mPresenter.userInfo, which bindEvent observes, and setUserData then fills the header and builds
 * the tabs through initFragment. When the page shows the logged-in user, getDetail and then
 * getAnchorNotice fill anchorId, isAnchor and roomDesc, which the edit button passes on to
 * AccountInfoActivity. Fields set by those network callbacks are shared with the click handlers
 * registered in bindEvent.
 */
package com.garneto.app1.user.ui.account.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ralnoria.util.ToastUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garneto.app1.base.user.bean.AttentionResult;
import com.garneto.app1.baselib.data.UserInfo;
import com.garneto.app1.baselib.data.live.data.entity.AnchorDetailEntity;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.widget.InfoPublishPopView;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.api.httpapi.LiveHttpApi;
import com.garneto.app1.common.base.CommonFragmentStateAdapter;
import com.garneto.app1.common.base.SystemBarActivity;
import com.garneto.app1.common.callback.ApiCallback;
import com.garneto.app1.common.callback.LifecycleCallback;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.common.utils.SpUtil;
import com.garneto.app1.common.widget.FollowLayout1;
import com.garneto.app1.common.widget.dialog.ConfirmCancleDialog;
import com.garneto.app1.common.widget.viewpager.NoScrollViewPager;
import com.garneto.app1.config.BaseConfig;
import com.garneto.app1.config.ConfigId;
import com.garneto.app1.hook.HookUtil;
import com.garneto.app1.information.data.AnchorZoneParams;
import com.garneto.app1.information.data.PersonalInfo;
import com.garneto.app1.information.data.ZoneParams;
import com.garneto.app1.launcher.LiveLauncher;
import com.garneto.app1.launcher.entity.LiveParams;
import com.garneto.app1.manager.VibratorManager;
import com.garneto.app1.skin.SkinUpdateManager;
import com.garneto.app1.user.R;
import com.garneto.app1.user.data.LiveDetailEntityV2;
import com.garneto.app1.user.data.UpdateUserInfo;
import com.garneto.app1.user.data.UserHttpApi;
import com.garneto.app1.user.ui.account.activity.vm.PersonHomePageVM;
import com.garneto.app1.user.ui.login.UserLoginActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人主页 - 我、他的主页
 */
@Route(path = "/USER/PersonalHomepageActivity")
public class PersonalHomepageActivity extends SystemBarActivity {
    //头条发布弹窗
    private InfoPublishPopView popupWindow;
    /**
     * View model that loads the profile and performs follow actions; created in initVM, so any
     * call before initVM finds it null.
     */
    private PersonHomePageVM mPresenter;
    /**
     * Parsed from the "userId" extra; stays null when the extra is missing or empty.
     */
    private Long userId;
    /**
     * Set only from a non-zero anchor id returned by getDetail, and only for the user's own page;
     * forwarded to the edit screen.
     */
    private String anchorId;
    private boolean isAnchor = false;
    /**
     * Room notice text fetched by getAnchorNotice; forwarded to the edit screen and left unchanged
     * when that request fails or returns null.
     */
    private String roomDesc;
    private UserHttpApi userHttpApi = new UserHttpApi();
    /**
     * Profile from the last successful load; null until the first result arrives.
     */
    private PersonalInfo personalInfo;
    /**
     * Index of the selected tab, kept so the publish button can read that tab's title.
     */
    private int tabSelectPos = 0;
    /**
     * Tab titles built in initFragment, in the same order as the pager fragments; the publish
     * button finds the current tab by matching a substring of its title.
     */
    private ArrayList<String> titles;
    /**
     * Header fade fraction computed in the app bar offset listener, from 0 to 1 within each half
     * of the scroll range.
     */
    private float ratio;

    private AppBarLayout app_bar_layout;
    private ConstraintLayout head_layout;
    private LinearLayout ll_tittle_right_layout;
    private RelativeLayout rl_empty;
    private PlaceholderView placeView;
    private ImageView iv_return_back;
    private ImageView iv_back;
    private TextView tv_user_live;
    private TextView tv_title_user_live;
    private ImageView iv_user_vertify;
    private ImageView iv_publish;
    private TextView tv_user_edit;
    private TextView tv_title_user_edit;
    private FollowLayout1 tv_title_user_follow;
    private TextView tv_my_label;
    private TextView tv_popular_anchor;
    private SlidingTabLayout toolbar_tab;
    private NoScrollViewPager main_vp_container;
    private FollowLayout1 tv_follow_info_detail;
    private TextView tv_fan_title;
    private TextView tv_fan_num;

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_homepage;
    }

    @Override
    protected boolean hasImmersionBar() {
        return true;
    }


    @Override
    public PlaceholderView getPlaceholderView() {
        return placeView;
    }

    @Override
    public void initVM() {
        mPresenter = getViewModel(PersonHomePageVM.class);
    }


    @Override
    protected void getIntentData() {
        super.getIntentData();
        // A missing or empty extra leaves userId null, and initData then skips the request; a
        // non-numeric value makes Long.valueOf throw.
        String stringExtra = getIntent().getStringExtra("userId");
        if (!TextUtils.isEmpty(stringExtra)) {
            userId = Long.valueOf(stringExtra);
        }
    }

    @Override
    protected void initView() {
        app_bar_layout = (AppBarLayout) findViewById(R.id.app_bar_layout);
        head_layout = (ConstraintLayout) findViewById(R.id.head_layout);
        ll_tittle_right_layout = (LinearLayout) findViewById(R.id.ll_tittle_right_layout);
        rl_empty = (RelativeLayout) findViewById(R.id.rl_empty);
        placeView = (PlaceholderView) findViewById(R.id.placeView);
        iv_return_back = (ImageView) findViewById(R.id.iv_return_back);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_user_live = (TextView) findViewById(R.id.tv_user_live);
        tv_title_user_live = (TextView) findViewById(R.id.tv_title_user_live);
        iv_user_vertify = (ImageView) findViewById(R.id.iv_user_vertify);
        iv_publish = (ImageView) findViewById(R.id.iv_publish);
        tv_user_edit = (TextView) findViewById(R.id.tv_user_edit);
        tv_title_user_edit = (TextView) findViewById(R.id.tv_title_user_edit);
        tv_title_user_follow = (FollowLayout1) findViewById(R.id.tv_title_user_follow);
        tv_my_label = (TextView) findViewById(R.id.tv_my_label);
        tv_popular_anchor = (TextView) findViewById(R.id.tv_popular_anchor);
        toolbar_tab = (SlidingTabLayout) findViewById(R.id.x_tab_layout_attention);
        main_vp_container = (NoScrollViewPager) findViewById(R.id.main_vp_container);
        tv_follow_info_detail = (FollowLayout1) findViewById(R.id.tv_follow_info_detail);
        tv_fan_title = (TextView) findViewById(R.id.tv_fan_title);
        tv_fan_num = (TextView) findViewById(R.id.tv_fan_num);
        // Runs after all views are bound, because it needs both fan views.
        checkFanNum();

    }

    private void checkFanNum() {
        // Saved flag that decides whether fan figures are shown, false when never stored;
        // INVISIBLE keeps their space in the layout, unlike GONE.
        boolean b = SpUtil.getBoolean("anchor_fans_count_show", false);
        int v = b ? View.VISIBLE : View.INVISIBLE;
        tv_fan_num.setVisibility(v);
        int v2 = b ? View.VISIBLE : View.INVISIBLE;
        tv_fan_title.setVisibility(v2);
    }

    @Override
    protected void initData() {
        // Null and zero both mean no user, so no request is made and the page keeps its initial
        // state.
        if (null != userId && 0 != userId) {
            // The result is delivered through the mPresenter.userInfo observer set up in
            // bindEvent, not returned here.
            mPresenter.getUserIdentity(userId);

        }
    }


    @Override
    protected void processClick(View view) {

    }

    private void toLogin() {
        startActivity(new Intent(getContext(), UserLoginActivity.class));
    }

    /**
     * 关注或者取消关注（参数：user_id：关注对象ID）
     *
     * @param user_id
     * @param attention
     */
    private void reqFollowOrCancel(String user_id, boolean attention) {
        // The loading dialog is hidden in both callbacks, so it never stays up after the request
        // ends.
        showDialogLoading();
        mPresenter.attentionAction(user_id, attention, new ApiCallback<AttentionResult>() {
            @Override
            public void onSuccess(AttentionResult data) {
                hideDialogLoading();
                // Both follow buttons and personalInfo are updated together, so the next click on
                // either button reads the new state and takes the other branch.
                tv_follow_info_detail.setSelected(attention);
                tv_title_user_follow.setSelected(attention);
                personalInfo.setAttention(attention);
            }

            @Override
            public void onFailed(int code, String message) {
                hideDialogLoading();
                // The failure message follows the requested direction, and on failure the buttons
                // and personalInfo keep their previous state.
                if (!attention) {
                    ToastUtils.show(AppUtils.getString2(R.string.unfollow_failed));
                } else {
                    ToastUtils.show(AppUtils.getString2(R.string.follow_failed));
                }

            }
        });
    }

    private void headNewsPublish(View view) {
        // Created once with the logged-in uid and reused on later clicks.
        if (null == popupWindow) {
            UserInfo userInfo = LoginManager.getUserInfo();
            popupWindow = new InfoPublishPopView(this, "" + userInfo.getUid());
        }
        popupWindow.show(view);
    }

    /**
     * 用户信息
     *
     * @param data
     */
    private void setUserData(LiveDataResult<PersonalInfo> data) {
        // Header and title-bar copies of the avatar and nickname are both filled, one for the
        // expanded header and one for the collapsed bar.
        personalInfo = data.getData();

        ImgLoadUtil.loadImageWithDefaultPlaceholder(mContext, personalInfo.getHeadImgUrl(), findView(R.id.iv_user_pic));
        ImgLoadUtil.loadImageWithDefaultPlaceholder(mContext, personalInfo.getHeadImgUrl(), findView(R.id.iv_title_bar_user_pic));
        ((TextView) findViewById(R.id.tv_user_des)).setText(personalInfo.getNickname());
        ((TextView) findViewById(R.id.tv_title_bar_user_des)).setText(personalInfo.getNickname());

        ((TextView) findViewById(R.id.tv_follow_num)).setText(String.valueOf(personalInfo.getFocusCount()));
        ((TextView) findViewById(R.id.tv_fan_num)).setText(String.valueOf(personalInfo.getFansCount()));

        // 直播按钮隐藏
        tv_user_live.setVisibility(personalInfo.isAnchor() ? View.GONE : View.GONE);
        tv_title_user_live.setVisibility(personalInfo.isAnchor() ? View.GONE : View.GONE);
        findViewById(R.id.tv_title_user_live).setVisibility(personalInfo.isAnchor() ? View.GONE : View.GONE);
        // 贵族等级和财富等级图标
        ImgLoadUtil.loadImage(mContext, personalInfo.getNobiliyImg(), findView(R.id.iv_user_level));
        // The wealth image slot is resized to 66 by 28 dp only when an image URL exists; otherwise
        // it keeps its layout size.
        if(!TextUtils.isEmpty(personalInfo.getWealthLevelImg())){
            ViewGroup.LayoutParams layoutParams = iv_user_vertify.getLayoutParams();
            layoutParams.width = dpToPx(66);
            layoutParams.height = dpToPx(28);
        }

        ImgLoadUtil.loadImage(mContext, personalInfo.getWealthLevelImg(), iv_user_vertify);
        tv_my_label.setText(isSelf() ? "我的标签" : "TA的标签");

        // 主播标识 tv_popular_anchor

        boolean anchor = personalInfo.isAnchor();
        // Combines the roles into one code: anchor gives 1; editor gives 2, or 4 if also anchor;
        // prophecy author turns 1 into 5, 2 into 6, 4 into 7, and anything else into 3. Example:
        // anchor plus editor gives 4, and adding prophecy author gives 7.
        int anchor_type = 0;
        if (anchor) {
            tv_popular_anchor.setVisibility(View.VISIBLE);
            anchor_type = 1;
        }
        // 编辑 tv_special_anchor
        if (1 == personalInfo.getIsEditor()) {
            findViewById(R.id.tv_special_anchor).setVisibility(View.VISIBLE);
            // Role flags only raise the code, so it stays 0 when the user has none of the three
            // roles.
            anchor_type = anchor_type == 1 ? 4 : 2;
        }

        // 预言家 tv_material_anchor
        if (1 == personalInfo.getIsProphecyAuthor()) {
            findViewById(R.id.tv_material_anchor).setVisibility(View.VISIBLE);
            switch (anchor_type) {
                case 1:
                    anchor_type = 5;
                    break;
                case 2:
                    anchor_type = 6;
                    break;
                case 4:
                    anchor_type = 7;
                    break;
                default:
                    anchor_type = 3;
                    break;
            }

        }

        // 标签都隐藏
        findViewById(R.id.ll_my_label_layout).setVisibility(View.GONE);
        findViewById(R.id.view_devider).setVisibility(View.GONE);


        // 自己不能关注自己，隐藏关注按钮
        tv_title_user_follow.setVisibility(isSelf() ? View.GONE : View.VISIBLE);
        tv_follow_info_detail.setVisibility(isSelf() ? View.GONE : View.VISIBLE);
        // Selected state mirrors the stored follow state, which the follow click handler reads to
        // choose follow or unfollow.
        tv_follow_info_detail.setSelected(personalInfo.isAttention());
        tv_title_user_follow.setSelected(personalInfo.isAttention());

        // 个人编辑按钮
        if (!BaseConfig.isMenuEnabled(ConfigId.personalEdit())) {
            tv_user_edit.setVisibility(View.GONE);
        } else {
            tv_user_edit.setVisibility(isSelf() ? View.VISIBLE : View.GONE);
        }
        tv_title_user_edit.setVisibility(!isSelf() ? View.GONE : View.VISIBLE);

        iv_publish.setVisibility(isSelf() ? View.GONE : View.GONE);
        // Runs on every successful load, so a retry replaces the pager adapter and tab titles.
        initFragment(anchor_type);
        if (isSelf()) {
            // Only the user's own page fetches anchor detail, because only the own-page edit
            // screen uses it.
            getDetail();
        }
    }


    private boolean isSelf() {
        // Compares the page's id with the logged-in uid; an id of 0 never counts as the user's own
        // page.
        return 0 != userId && LoginManager.getUid2() == userId;
    }

    /**
     * 根据身份类型组装tab：帖子、动态/头条、评论
     * <p>
     * 头条/帖子发布：点击发布 => 权限判断 => 发布页面
     */
    private void initFragment(int anchor_type) {
        // All four fragments are built through ARouter, but only those that match anchor_type go
        // into the pager. Each gets this activity's hashCode so it can be tied to this page.
        titles = new ArrayList<>();
        ZoneParams zoneParams = new ZoneParams()
                .setUserId("" + userId)
                .setIndex(0)
                .setParentHashCode(hashCode());
        Fragment postFragment = (Fragment) ARouter.getInstance()
                .build("/INFORMATION/PersonalPostReleaseFragment")
                .withBoolean("isHomePageJump", true)
                .withSerializable("params", zoneParams)
                .navigation();

        Fragment commonFragment = (Fragment) ARouter.getInstance()
                .build("/INFORMATION/InfoZoneCommentFragment")
                .withString("personal_user_id", "" + userId)
                .withString("personal_user_name", personalInfo.getNickname())
                .withInt("index", 1)
                .withInt("parentHashCode", hashCode())
                .withString("personal_head_url", personalInfo.getHeadImgUrl())
                .withBoolean("isHomePageCommen", true)
                .navigation();

        Fragment articleFragment = (Fragment) ARouter.getInstance()
                .build("/INFORMATION/InfoZonePublishFragment")
                .withString("personal_user_id", "" + userId)
                .withInt("type", -1)
                .withInt("index", 0)
                .withBoolean("isHomePageJump", true)
                .withInt("parentHashCode", hashCode())
                .navigation();

        AnchorZoneParams anchorZoneParams = ((AnchorZoneParams) (new AnchorZoneParams()
                .setAnchorId(anchorId).setUserId("" + userId).setIndex(0)).setParentHashCode(hashCode()));

        Fragment dynamicFragment = (Fragment) ARouter.getInstance()
                .build("/LIVEzone/AnchorDynamicFragment")
                .withBoolean("isHomePageJump", true)
                .withSerializable("params", anchorZoneParams)
                .navigation();


        List<Fragment> fragments = new ArrayList<>();

        // Tabs are always posts first and comments last. Codes 1 and 5 add dynamics, 2 and 6 add
        // headlines, and 3, 4 and 7 add both; for example, code 4 yields 帖子, 动态, 头条, 评论, and code
        // 0 yields just 帖子 and 评论.
        titles.add("帖子(" + personalInfo.getPostCount() + ")");
        fragments.add(postFragment);

        switch (anchor_type) {
            // 主播
            case 1:
                titles.add("动态(" + personalInfo.getDynamicCount() + ")");
                fragments.add(dynamicFragment);
                break;

            // 编辑
            case 2:
                titles.add("头条(" + personalInfo.getArticleCount() + ")");
                fragments.add(articleFragment);
                break;

            case 3:
                titles.add("动态(" + personalInfo.getDynamicCount() + ")");
                fragments.add(dynamicFragment);
                titles.add("头条(" + personalInfo.getArticleCount() + ")");
                fragments.add(articleFragment);
                break;
            case 4:
                titles.add("动态(" + personalInfo.getDynamicCount() + ")");
                fragments.add(dynamicFragment);
                titles.add("头条(" + personalInfo.getArticleCount() + ")");
                fragments.add(articleFragment);
                break;
            case 5:
                titles.add("动态(" + personalInfo.getDynamicCount() + ")");
                fragments.add(dynamicFragment);
                break;
            case 6:
                titles.add("头条(" + personalInfo.getArticleCount() + ")");
                fragments.add(articleFragment);
                break;
            case 7:
                titles.add("动态(" + personalInfo.getDynamicCount() + ")");
                fragments.add(dynamicFragment);
                titles.add("头条(" + personalInfo.getArticleCount() + ")");
                fragments.add(articleFragment);
                break;

        }


        // Counts sit in parentheses after each label, so any match on a title must use contains,
        // not equals.
        titles.add("评论(" + personalInfo.getCommentAndReplyCount() + ")");
        fragments.add(commonFragment);

        // Fragments and titles are added in pairs, which keeps pager page n aligned with tab title
        // n.
        CommonFragmentStateAdapter contentPagerAdapter = new CommonFragmentStateAdapter(getSupportFragmentManager(), fragments);
        main_vp_container.setAdapter(contentPagerAdapter);
        toolbar_tab.setViewPager(main_vp_container, titles);

        VibratorManager.INSTANCE.hookViews(toolbar_tab);
    }
    @Override
    protected void initImmersionBar() {
        // The default skin uses a fixed navigation bar color, and other skins take the color from
        // the base class; the status bar text stays light in both cases.
        if (SkinUpdateManager.getInstance().isDefaultSkinActive()) {
            ImmersionBar.with(this).statusBarDarkFont(false,0.5f).navigationBarColor(R.color.color_181920).init();
        }else {
            ImmersionBar.with(this).statusBarDarkFont(false,0.5f).navigationBarColor(getNavigationBarColor()).init();
        }
    }

    private void judgeUserState(boolean isPost) {
        // Checks whether the account is frozen before opening a publish screen; a failed check is
        // ignored and nothing opens.
        userHttpApi.judgeUserFreeze(new LifecycleCallback<Boolean>(this) {
            @Override
            public void onSuccess(Boolean data) {
                if (!data) {
                    if (isPost) {
                        // isPost true opens the community post editor; false opens the anchor
                        // publish screen with circleId -1.
                        ARouter.getInstance().build("/INFORMATION/CommunityNewActivity").navigation();
                    } else {
                        ARouter.getInstance().build("/LIVE/AnchorPublishActivity")
                                .withLong("circleId", -1)
                                .navigation(PersonalHomepageActivity.this);
                    }
                } else {
                    ToastUtils.show("用户已冻结");
                }
            }

            @Override
            public void onFailed(int code, String message) {
            }
        });
    }

    private void getDetail() {
        LiveHttpApi liveApi = new LiveHttpApi();
        liveApi.getAnchorDetail(String.valueOf(userId), new LifecycleCallback<AnchorDetailEntity>(this) {
            @Override
            public void onSuccess(AnchorDetailEntity data) {
                if (null != data) {
                    // An anchor id of 0 means not an anchor, and the earlier values stay as they
                    // are.
                    if (0 != data.getAnchorId()) {
                        isAnchor = true;
                        anchorId = String.valueOf(data.getAnchorId());
                        // Chained here because the notice request needs the anchor id.
                        getAnchorNotice(anchorId, userId);
                    }
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // A failure clears isAnchor but leaves anchorId unchanged.
                isAnchor = false;
            }
        });
    }

    /**
     * 获取直播间公告
     */
    private void getAnchorNotice(String anchorId, long userId) {
        userHttpApi.getLiveDetailV2(anchorId, userId, new LifecycleCallback<LiveDetailEntityV2>(this) {
            @Override
            public void onSuccess(LiveDetailEntityV2 v) {
                if (v != null) {
                    // A null result keeps the previous roomDesc.
                    roomDesc = v.getSystemDesc();
                }
            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });
    }


    /**
     * Passes the id as a string, the form getIntentData expects; it must be numeric or empty.
     */
    public static void startActivity(Activity activity, String userId) {

        Intent intent = new Intent();
        intent.setClass(activity, PersonalHomepageActivity.class);
        intent.putExtra("userId", userId);
        activity.startActivity(intent);
    }

    @Override
    protected void bindEvent() {
        // Sends every header offset over the event bus under this key, for other parts of the app
        // that subscribe to it.
        app_bar_layout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            LiveEventBus.get("KEY_PERSION_ACTIVITY_APP_BAR_STATE", Integer.class).post(verticalOffset);
        });
        iv_return_back.setOnClickListener(view -> {
            finish();
        });
        iv_back.setOnClickListener(view -> {
            finish();
        });
        app_bar_layout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Fades in two halves of the scroll range. Example with a range of 400 (half 200
                // by integer division): offset -100 gives ratio 0.5 with the header fully shown
                // and the title bar hidden; offset -300 gives ratio 300/200 - 1 = 0.5, so both are
                // at half alpha; at -400 the header is 0 and the title bar is 1.
                if (Math.abs(verticalOffset) < (app_bar_layout.getTotalScrollRange()) / 2) {
                    ratio = (float) Math.abs(verticalOffset) / (float) (app_bar_layout.getTotalScrollRange() / 2);
                    head_layout.setAlpha(1f);
                    ll_tittle_right_layout.setAlpha(0f);
                } else {
                    ratio = ((float) Math.abs(verticalOffset) / (float) (app_bar_layout.getTotalScrollRange() / 2)) - 1;
                    head_layout.setAlpha(1f - ratio);
                    ll_tittle_right_layout.setAlpha(ratio);
                }
                // Only a fully collapsed header switches the tab strip to the collapsed drawable;
                // any other position uses the skin color.
                if (Math.abs(verticalOffset) >= app_bar_layout.getTotalScrollRange()) {
                    toolbar_tab.setBackgroundResource(R.drawable.bg_tab_collapsed);
                } else {
                    toolbar_tab.setBackgroundColor(SkinCompatResources.getColor(getContext(), R.color.skin_ffffff_181920));
                }
            }
        });

        mPresenter.userInfo.observe(this, result -> {
            // A failed load shows the empty layout and error page, and the retry listener below
            // requests again.
            if (result.isSucceeded()) {
                rl_empty.setVisibility(View.GONE);
                setUserData(result);
            } else {
                rl_empty.setVisibility(View.VISIBLE);
                showPageError("");
            }


        });

        setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (0 != userId) {
                    mPresenter.getUserIdentity(userId);
                }
            }
        });

        tv_follow_info_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!LoginManager.isLogin()) {
                    // 去登陆页
                    toLogin();
                    return;
                }

                // Unfollowing asks for confirmation first, and only a confirm sends the request;
                // following is sent at once.
                if (personalInfo.isAttention()) {
                    new ConfirmCancleDialog(PersonalHomepageActivity.this, personalInfo.getNickname(), "是否取消对ta的关注？", new ConfirmCancleDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                reqFollowOrCancel(String.valueOf(personalInfo.getUserId()), false);
                            }
                        }
                    }).show();
                } else {
                    reqFollowOrCancel(String.valueOf(personalInfo.getUserId()), true);
                }
            }
        });
        VibratorManager.INSTANCE.hookViews(tv_follow_info_detail);

        tv_title_user_follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Title-bar and header buttons share one handler through performClick, so the
                // login check and the confirm dialog apply to both.
                tv_follow_info_detail.performClick();
            }
        });
        VibratorManager.INSTANCE.hookViews(tv_title_user_follow);

        tv_user_live.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Launching the live room needs loaded data that marks the user as an anchor.
                if (personalInfo != null && personalInfo.isAnchor()) {
                    LiveParams liveBuilder = new LiveParams(personalInfo.getAnchorId());
                    liveBuilder.setTabName("聊天");
                    LiveLauncher.launch(PersonalHomepageActivity.this, liveBuilder);
                }
            }
        });
        tv_title_user_live.setOnClickListener(view -> {
            tv_user_live.performClick();
        });


        tv_user_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Forwards the anchor fields gathered by getDetail and getAnchorNotice, which are
                // still null or false if those calls have not returned.
                if (isSelf()) {
                    Intent intent = new Intent();
                    intent.setClass(PersonalHomepageActivity.this.getContext(), AccountInfoActivity.class);
                    intent.putExtra("isAnchor", isAnchor);
                    intent.putExtra("anchorId", anchorId);
                    intent.putExtra("roomDesc", roomDesc);
                    startActivity(intent);
                }
            }
        });
        tv_title_user_edit.setOnClickListener(view -> {
            tv_user_edit.performClick();
        });

        findViewById(R.id.tv_follow_num).setOnClickListener(view -> {
            if (!LoginManager.isLogin()) {
                toLogin();
                return;
            }
            // Mode 1 opens the followed-users list and mode 2, below, opens the fans list, each
            // for this page's user; both require login.
            UserAttentionActivity.goActivity(mContext, 1, 0, String.valueOf(userId));
        });
        findViewById(R.id.tv_follow_title).setOnClickListener(view -> {
            findViewById(R.id.tv_follow_num).performClick();

        });
        findViewById(R.id.tv_fan_num).setOnClickListener(view -> {
            if (!LoginManager.isLogin()) {
                toLogin();
                return;
            }
            UserAttentionActivity.goActivity(mContext, 2, 0, String.valueOf(userId));
        });
        findViewById(R.id.tv_fan_title).setOnClickListener(view -> {
            findViewById(R.id.tv_fan_num).performClick();
        });

        toolbar_tab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (isSelf() && null != titles && !titles.get(position).contains("有料") && !titles.get(position).contains("评论")) {
                    iv_publish.setVisibility(View.GONE);
                } else {
                    iv_publish.setVisibility(View.GONE);
                }
                // Stored for the publish click, which reads titles at this index.
                tabSelectPos = position;
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        iv_publish.setOnClickListener(view -> {
            if (!LoginManager.isLogin()) {
                // 去登陆页
                toLogin();
                return;
            }
            // Tabs exist only after a successful load, so an early click does nothing.
            if (null == titles || titles.size() <= 0) {
                return;
            }
            // Routes by the substring in the selected tab's title: dynamics and posts go through
            // the freeze check, headlines open the publish popup, and the comments tab does
            // nothing.
            if (titles.get(tabSelectPos).contains("动态")) {
                judgeUserState(false);
            } else if (titles.get(tabSelectPos).contains("帖子")) {
                judgeUserState(true);
            } else if (titles.get(tabSelectPos).contains("头条")) {
                headNewsPublish(iv_publish);
            }
        });
        HookUtil.hookClickListener(iv_publish);
    }

    @Override
    protected void observeEvent() {
        super.observeEvent();
        // 头像更新
        LiveEventBus.get("KEY_UpdateUserInfo", UpdateUserInfo.class).observe(this, data -> {
            // Updates with no avatar are ignored, so the current picture stays.
            if (null == data || TextUtils.isEmpty(data.getAvatar())) {
                return;
            }
            ImgLoadUtil.loadImageWithDefaultPlaceholder(mContext, data.getAvatar(), findView(R.id.iv_user_pic));
            ImgLoadUtil.loadImageWithDefaultPlaceholder(mContext, data.getAvatar(), findView(R.id.iv_title_bar_user_pic));
        });
    }

    public int dpToPx(int dp) {
        // Uses the system display metrics and truncates toward zero; at density 3.0, 66 dp gives
        // 198 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }
}
