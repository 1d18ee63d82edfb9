/*
 * Shows an anchor's profile header, a follow toggle and two child tabs, replays and upcoming
 * broadcasts, inside one pull-to-refresh layout. AnchorInfoNewVM supplies the detail data, which
 * showDetailInfo draws. Follow and unfollow requests also go through the view model, but the
 * toggle's selected state only changes through the shared FollowState event. Refresh start and end
 * and load-more start and end travel over LiveEventBus keys ending in this fragment's hashCode.
 * The same hashCode is given to each child as its parent hash code, so the events are scoped to
 * this instance. initVM must run before initView, because the tab fragments are built from
 * anchorId and userId.
 */
package com.garneto.app1.main.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.SlidingTabLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garneto.app1.baselib.data.live.data.entity.LiveDetailEntity;
import com.garneto.app1.baselib.data.live.data.entity.LiveDetailEntityV4;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.base.BaseFragmentAdapter;
import com.garneto.app1.common.base.BaseRefreshFragment;
import com.garneto.app1.common.data.bean.FollowState;
import com.garneto.app1.common.livedata.LiveDataObserver;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.common.utils.ButtonUtils;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.config.zone.ZoneConfig;
import com.garneto.app1.information.data.AnchorZoneParams;
import com.garneto.app1.main.R;
import com.garneto.app1.main.vm.AnchorInfoNewVM;
import com.garneto.app1.manager.VibratorManager;

import java.util.Arrays;
import java.util.List;

public class AnchorInfoNewFragment extends BaseRefreshFragment {

    /**
     * The anchor's user id is used for follow calls, the profile link and matching FollowState
     * events. It is an empty string when no argument was supplied.
     */
    private String userId;
    private String anchorId;
    private ImageView ivAvatar;
    private TextView tvNickName;
    private TextView tvFansCount;
    private TextView tvAbout;
    private TextView tvSign;
    private ImageView ivLevel;

    private ViewPager viewPager;
    private SlidingTabLayout tabLayout;

    private BaseFragmentAdapter fragmentAdapter;

    /**
     * Selected means the current user follows this anchor. The view is disabled while a follow or
     * unfollow request is pending.
     */
    private ViewGroup layoutFollow;
    /**
     * There is one flag per child tab index, set and cleared by the load-more start and end
     * events. While any flag is true, a pull-to-refresh is closed at once instead of reloading.
     */
    private boolean isLoadingMore0;
    private boolean isLoadingMore1;
    private boolean isLoadingMore2;

    private SmartRefreshLayout smartRefreshLayout;

    private String headImageUrl;


    private AnchorInfoNewVM mPresenter;

    private ViewGroup layoutTabParent;

    public static AnchorInfoNewFragment newInstance(String userId, String anchorId) {
        AnchorInfoNewFragment instance = new AnchorInfoNewFragment();
        Bundle args = new Bundle();
        args.putString("anchorId", anchorId);
        // The value is stored as a Serializable but read back with getString in initVM, which
        // works because it is a String.
        args.putSerializable("userId", userId);
        instance.setArguments(args);
        return instance;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.q_l;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return super.getPlaceholderView();
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    protected void initData() {


        mPresenter.loadLiveDetail();

    }

    @Override
    public void initVM() {
        Bundle arguments = getArguments();
        // Missing arguments fall back to an empty bundle, so both ids become empty strings rather
        // than null.
        if (arguments == null) {
            arguments = new Bundle();
        }
        this.userId = arguments.getString("userId", "");
        this.anchorId = arguments.getString("anchorId", "");

        mPresenter = getViewModel(AnchorInfoNewVM.class);
        mPresenter.setAnchorId(anchorId);
        mPresenter.setAnchorUserId(userId);

    }

    @Override
    protected void initView() {

        smartRefreshLayout = (SmartRefreshLayout) findView(R.id.smartRefreshLayout);

        viewPager = (ViewPager) findView(R.id.viewPager);
        ivAvatar = (ImageView) findViewById(R.id.iv_header);
        tvNickName = (TextView) findViewById(R.id.tv_nick_name);
        tvFansCount = (TextView) findViewById(R.id.tv_fans_count);

        layoutFollow.setSelected(false);
        tvAbout = (TextView) findViewById(R.id.tv_about);
        tvSign = (TextView) findViewById(R.id.tv_sign);
        ivLevel = (ImageView) findViewById(R.id.iv_level);

        layoutTabParent = (ViewGroup) findViewById(R.id.layout_tab_parent);
        tabLayout = (SlidingTabLayout) findViewById(R.id.tabLayout);


        initRefreshView();
        enableLoadMore(false);
        // The fragment order here must match the titles given to setViewPager: index 0 is replays
        // and index 1 is upcoming broadcasts.
        fragmentAdapter = new BaseFragmentAdapter(getChildFragmentManager(), getTabFragments());
        viewPager.setAdapter(fragmentAdapter);
        // The limit equals the page count, so neither tab fragment is destroyed when the user
        // swipes between them.
        viewPager.setOffscreenPageLimit(fragmentAdapter.getCount());


        tabLayout.setViewPager(viewPager, add("直播回放", "直播预告"));

        viewPager.setCurrentItem(0);


        VibratorManager.INSTANCE.hookView(tabLayout);
    }

    /**
     * Wraps the varargs in a fixed-size list backed by the argument array.
     */
    private <T> List<T> add(T... args) {
        return Arrays.asList(args);
    }

    @Override
    protected void onLazyLoadBefore() {
        super.onLazyLoadBefore();
        layoutFollow = (ViewGroup) findViewById(R.id.layout_follow);

    }

    @Override
    protected void processClick(View view) {

    }

    @Override
    protected void bindEvent() {
        // Any value posted on this key closes the shared refresh header.
        LiveEventBus.get("KEY_ANCHOR_REFRESH_END____" + hashCode(), Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                getSmartRefreshLayout().finishRefresh_2();
            }
        });
        // The posted value is a tab index. Null and any value other than 0, 1 or 2 are ignored.
        LiveEventBus.get("KEY_ANCHOR_LOAD_MORE_START____" + hashCode(), Integer.class).observe(this, new Observer<Integer>() {

            @Override
            public void onChanged(Integer integer) {
                if (integer == null) return;
                if (integer == 0) {
                    isLoadingMore0 = true;
                } else if (integer == 1) {
                    isLoadingMore1 = true;
                } else if (integer == 2) {
                    isLoadingMore2 = true;
                }
            }
        });

        LiveEventBus.get("KEY_ANCHOR_LOAD_MORE_END____" + hashCode(), Integer.class).observe(this, new Observer<Integer>() {

            @Override
            public void onChanged(Integer integer) {
                if (integer == null) return;
                if (integer == 0) {
                    isLoadingMore0 = false;
                } else if (integer == 1) {
                    isLoadingMore1 = false;
                } else if (integer == 2) {
                    isLoadingMore2 = false;
                }
            }
        });

        mPresenter.getLiveDetail().observe(this, new LiveDataObserver<LiveDetailEntityV4>() {
            @Override
            public void onSuccess(LiveDetailEntityV4 liveDetailEntity) {
                if (liveDetailEntity != null) {
                    showDetailInfo(liveDetailEntity);
                } else {
                    showPageEmpty("");
                }

            }

            @Override
            public void onFailed(int errorCode, String msg) {
                showPageError("");
            }
        });

        // Fast repeat taps on the same view id are dropped before any vibration or request.
        layoutFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ButtonUtils.isFastDoubleClick(v.getId())) {
                    return;
                }
                VibratorManager.INSTANCE.vibrate();

                if (LoginManager.isLogin()) {
                    long uid = LoginManager.getUid2();
                    // The button stays disabled until the matching add or delete observer
                    // re-enables it, on success or failure, so no second request can start
                    // meanwhile.
                    layoutFollow.setEnabled(false);
                    if (layoutFollow.isSelected()) {
                        //关注过
                        mPresenter.deleteAttention(uid + "", userId);
                    } else {
                        //去关注
                        mPresenter.addAttention(uid + "", userId);
                    }
                } else {
                    // Request code 3000 is passed to the activity for the login result; the follow
                    // state is not touched here.
                    ARouter.getInstance().build("/USER/LoginRegisterActivity").navigation(getActivity(), 3000);
                }
            }
        });
        ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ButtonUtils.isFastDoubleClick(v.getId())) {
                    return;
                }

                // Both zone switches must be on, otherwise tapping the avatar does nothing.
                if (ZoneConfig.isZoneEnabled() && ZoneConfig.isAnchorZoneEnabled()) {
                    ARouter.getInstance().build("/USER/PersonalHomepageActivity").withString("userId", userId).withInt("type", 4).navigation(getActivity(), 0);
                }
            }
        });

        mPresenter.getAttentionAdd().observe(this, new LiveDataObserver<LiveDetailEntity>() {
            @Override
            public void onSuccess(LiveDetailEntity str) {
                // The toggle is not flipped here. The posted event reaches the FollowState
                // observer registered below, which updates layoutFollow.
                FollowState.postFollowChangeEvent(true, userId);
                layoutFollow.setEnabled(true);
            }

            @Override
            public void onFailed(int errorCode, String msg) {


                showToastMsgShort(msg);
                layoutFollow.setEnabled(true);
            }
        });
        mPresenter.getAttentionDelete().observe(this, new LiveDataObserver<String>() {
            @Override
            public void onSuccess(String s) {

                FollowState.postFollowChangeEvent(false, userId);
                layoutFollow.setEnabled(true);
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                showToastMsgShort(msg);
                layoutFollow.setEnabled(true);
            }
        });

        // Events for other users, and events that match the current selected state, change
        // nothing.
        FollowState.registerFollowChangeEvent(this, new Observer<FollowState>() {
            @Override
            public void onChanged(FollowState followState) {
                if (followState == null) return;
                if (followState.getUserId().equals(userId)) {
                    if (followState.isFollow() == layoutFollow.isSelected()) {
                        return;
                    } else {
                        layoutFollow.setSelected(followState.isFollow());
                    }
                }
            }
        });

    }

    private List<Fragment> getTabFragments() {
        // Both tabs get the same ids. The index matches the value carried by the load-more events,
        // and the hash code matches the suffix of the observed event keys.
        AnchorZoneParams liveParams_0 = (AnchorZoneParams) new AnchorZoneParams().setAnchorId(anchorId).setUserId(userId).setIndex(0).setParentHashCode(hashCode());
        AnchorZoneParams liveParams_1 = (AnchorZoneParams) new AnchorZoneParams().setAnchorId(anchorId).setUserId(userId).setIndex(1).setParentHashCode(hashCode());
        //回放
        Fragment mRoleReplay = (Fragment) ARouter.getInstance().build("/LIVEzone/AnchorRecordFragment").withSerializable("params", liveParams_0).navigation();
        //预告
        Fragment mRoleReservation = (Fragment) ARouter.getInstance().build("/LIVE/AnchorReservationRcvFragment").withSerializable("params", liveParams_1).navigation();
        return add(mRoleReplay, mRoleReservation);
    }

    @Override
    public boolean enableLazyData() {
        return true;
    }

    @Override
    protected void onLoadMoreData() {
        super.onLoadMoreData();
    }

    @Override
    protected void onRefreshData() {
        super.onRefreshData();

        // A pull made while any tab is loading more is closed immediately without reloading.
        // Otherwise -1 is posted on the refresh-start key and the header detail is reloaded.
        if (isLoadingMore0 || isLoadingMore1 || isLoadingMore2) {
            getSmartRefreshLayout().finishRefresh_2();
        } else {
            LiveEventBus.get("KEY_ANCHOR_REFRESH_START____" + hashCode(), Integer.class).post(-1);
            mPresenter.loadLiveDetail();
        }
    }

    /**
     * A value of 1 selects the follow toggle, 0 clears it, and any other value leaves it
     * unchanged.
     */
    private void refreshAttentionState(int type) {
        if (1 == type) {
            layoutFollow.setSelected(true);
        } else if (0 == type) {
            layoutFollow.setSelected(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private boolean isSelf() {
        try {
            // Compares the logged-in uid, as a string, with the anchor user id. Any exception is
            // printed and treated as not self.
            return (!TextUtils.isEmpty(userId) && String.valueOf(LoginManager.getUid2()).equals(userId));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private void showDetailInfo(LiveDetailEntityV4 liveDetailEntity) {
        LiveDetailEntityV4.AnchorDetailBean anchorDetail = liveDetailEntity.getAnchorDetail();
        if (anchorDetail == null) return;
        // This local variable shadows the field. It holds the id from the response and is only
        // used for the self check.
        String userId = anchorDetail.getUserId();

        if (String.valueOf(LoginManager.getUid2()).equals(userId)) {
            // INVISIBLE rather than GONE keeps the button's space, so the header does not shift
            // when viewing one's own profile.
            layoutFollow.setVisibility(View.INVISIBLE);
        } else {
            layoutFollow.setVisibility(View.VISIBLE);
        }

        headImageUrl = anchorDetail.getHeadImageUrl();
        // An empty URL leaves the avatar view unchanged instead of loading the placeholder.
        if (!TextUtils.isEmpty(headImageUrl)) {
            ImgLoadUtil.loadImageWithPlaceholder(getContext(), headImageUrl, ivAvatar, R.mipmap.n_y);
        }
        String nickname = anchorDetail.getNickname();
        tvNickName.setText(nickname);
        String profile = anchorDetail.getProfile();
        tvSign.setText(TextUtils.isEmpty(profile) ? "暂无简介" : profile);

        // The fans-type string is parsed to an int; for example, "1" marks the anchor as followed
        // and "0" as not followed.
        int fansListcnt = StringParser.parseInt(anchorDetail.getFansType());
        refreshAttentionState(fansListcnt);
        ImgLoadUtil.loadImage(getContext(), anchorDetail.getLevelImg(), ivLevel);

        // An empty or null system description falls back to a fixed no-announcement text.
        if (TextUtils.isEmpty(liveDetailEntity.getSystemDesc())) {
            tvAbout.setText("暂无主播公告");
        } else {
            tvAbout.setText(liveDetailEntity.getSystemDesc());
        }
    }

}
