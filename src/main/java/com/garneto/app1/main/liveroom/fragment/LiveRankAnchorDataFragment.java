/*
 * Shows one anchor ranking board. The view model's rank list is split into a three-slot podium and
 * a scrolling list, and each entry has follow and profile actions. The loadType argument set
 * through newInstance picks the board the view model fetches and the countdown text above it: 2
 * uses the week-end countdown, 3 the month-start countdown, and 0 hides the countdown row.
 * bindEvent and initData rely on the views and adapter that initView finds and creates. Results
 * arrive through the rankList observer, which refills mRankTopList and mRankBottomList, and
 * FollowState broadcasts update the matching entry in place.
 */
package com.garneto.app1.main.liveroom.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.garneto.app1.baselib.data.live.data.anchor.data.AnchorRankBean;
import com.garneto.app1.baselib.utils.DateUtil;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.api.ResourceConfigApi;
import com.garneto.app1.common.base.BaseRefreshFragment;
import com.garneto.app1.common.data.bean.FollowState;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.common.utils.ButtonUtils;
import com.garneto.app1.common.utils.DisplayUtil;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.common.utils.StringUtils;
import com.garneto.app1.common.widget.AnchorRankAttentionView;
import com.garneto.app1.config.zone.ZoneConfig;
import com.garneto.app1.launcher.LiveLauncher;
import com.garneto.app1.launcher.entity.LiveParams;
import com.garneto.app1.main.R;
import com.garneto.app1.main.liveroom.activity.LiveDetailsHelper;
import com.garneto.app1.main.ui.adapter.AnchorBaseRankAdapter;
import com.garneto.app1.main.vm.AnchorRankRechargeVM;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LiveRankAnchorDataFragment extends BaseRefreshFragment {

    private TextView tvUserName01, tvExNumber01;
    private ImageView ivHeader01, ivLevel01;
    private TextView tvUserName02, tvExNumber02;
    private ImageView ivHeader02, ivLevel02;
    private TextView tvUserName03, tvExNumber03;
    private ImageView ivHeader03, ivLevel03;

    private SmartRefreshLayout smartLayout;
    private PlaceholderView placeholder;

    private AnchorBaseRankAdapter rankAdapter;
    private AnchorRankAttentionView attentionView01, attentionView02, attentionView03;
    private LinearLayout llRefreshTime;
    private TextView tvRefresh;
    private AnchorRankRechargeVM mPresenter;

    /**
     * Podium entries, where index 0, 1 and 2 feed slots 01, 02 and 03; cleared on empty or error
     * results, so the podium click handlers then do nothing.
     */
    private List<AnchorRankBean> mRankTopList = new ArrayList<>();
    /**
     * Entries from rank four onward; adapter positions are used directly as indexes into this
     * list.
     */
    private List<AnchorRankBean> mRankBottomList = new ArrayList<>();

    /**
     * Board selector read from the arguments; stays 0 when no arguments are set.
     */
    private int loadType;

    /**
     * Returns the time from millis to the start of the following month, formatted by
     * DateUtil.formatDuration from whole seconds, so 90,061,500 ms of difference is passed as
     * 90,061. Any exception keeps the fallback text of zero days and zero hours.
     */
    public static String getMonth(long millis) {
        String str = "0天0小时";
        try {
            Date date = new Date();
            date.setTime(millis);
            Date monthStart = DateUtil.getNextMonthStart(date);
            long diff = monthStart.getTime() - millis;
            str = DateUtil.formatDuration(diff / 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * Same as getMonth but measures to the date returned by DateUtil.getWeekEnd, with the same
     * zero fallback on any exception.
     */
    public static String getWeek(long millis) {
        String str = "0天0小时";
        try {
            Date date = new Date();
            date.setTime(millis);
            Date monthStart = DateUtil.getWeekEnd(date);
            long diff = monthStart.getTime() - millis;
            str = DateUtil.formatDuration(diff / 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * loadType travels in the arguments Bundle, which Android keeps across fragment recreation;
     * getIntentData reads it back.
     */
    public static LiveRankAnchorDataFragment newInstance(int loadType) {
        Bundle bundle = new Bundle();
        bundle.putInt("loadType", loadType);
        LiveRankAnchorDataFragment fragment = new LiveRankAnchorDataFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        if (getArguments() != null) {
            loadType = getArguments().getInt("loadType", 0);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.d_o;
    }

    @Override
    protected void initView() {
        // Assigned before initRefreshView is called, so getSmartRefreshLayout already returns it
        // by then.
        smartLayout = findView(R.id.smartRefreshLayout);
        initRefreshView();

        placeholder = findView(R.id.placeholder);
        llRefreshTime = findViewById(R.id.llRefreshTime);
        tvRefresh = findViewById(R.id.tvRefreshTime);
        tvUserName01 = findViewById(R.id.tv_rank_name_01);
        tvExNumber01 = findViewById(R.id.tv_rank_ex_01);
        ivHeader01 = findViewById(R.id.iv_rank_header_01);
        ivLevel01 = findViewById(R.id.iv_rank_level_01);
        attentionView01 = findViewById(R.id.follow_attention_01);

        tvUserName02 = findViewById(R.id.tv_rank_name_02);
        tvExNumber02 = findViewById(R.id.tv_rank_ex_02);
        ivHeader02 = findViewById(R.id.iv_rank_header_02);
        ivLevel02 = findViewById(R.id.iv_rank_level_02);
        attentionView02 = findViewById(R.id.follow_attention_02);

        tvUserName03 = findViewById(R.id.tv_rank_name_03);
        tvExNumber03 = findViewById(R.id.tv_rank_ex_03);
        ivHeader03 = findViewById(R.id.iv_rank_header_03);
        ivLevel03 = findViewById(R.id.iv_rank_level_03);
        attentionView03 = findViewById(R.id.follow_attention_03);

        RecyclerView rankRecycler = findView(R.id.recycler_anchor_rank);
        // The adapter starts with an empty list; the rankList observer fills it.
        rankRecycler.setAdapter(rankAdapter = new AnchorBaseRankAdapter(new ArrayList<>()));
    }

    @Override
    protected void initData() {
        // Loading is shown before the request; the rankList observer hides it whatever the result.
        showPageLoading();
        mPresenter.getAnchorRank(loadType);

        // INVISIBLE rather than GONE keeps the row's space on the total board.
        llRefreshTime.setVisibility(loadType == 0 ? View.INVISIBLE : View.VISIBLE);
        // The countdown is computed once per initData call and not ticked afterward, so it changes
        // only when initData runs again, such as on error retry; loadType values other than 2 and
        // 3 leave it empty.
        String text = "";
        if (loadType == 2) {
            text = "距榜单刷新还有" + getWeek(ResourceConfigApi.getServerTimeOffset()) + "！";
        } else if (loadType == 3) {
            text = "距榜单刷新还有" + getMonth(ResourceConfigApi.getServerTimeOffset()) + "！";
        }
        tvRefresh.setText(text);
    }

    @Override
    protected void bindEvent() {
        // Each podium tile opens the profile of the entry at its fixed index 0, 1 or 2.
        findViewById(R.id.ll_live_fans_top_1_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mRankTopList.isEmpty() && mRankTopList.get(0) != null) {
                    goPersonalActivity(mRankTopList.get(0));
                }
            }
        });

        findViewById(R.id.ll_live_fans_top_2_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mRankTopList.isEmpty() && mRankTopList.get(1) != null) {
                    goPersonalActivity(mRankTopList.get(1));
                }
            }
        });

        findViewById(R.id.ll_live_fans_top_3_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mRankTopList.isEmpty() && mRankTopList.get(2) != null) {
                    goPersonalActivity(mRankTopList.get(2));
                }
            }
        });

        // position indexes mRankBottomList, the same order handed to the adapter through
        // setNewData.
        rankAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mRankBottomList.get(position) != null) {
                    goPersonalActivity(mRankBottomList.get(position));
                }
            }
        });

        rankAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the attention_rank child reacts; the empty check returns before any index
                // is read.
                if (R.id.attention_rank == view.getId()) {
                    if (mRankBottomList.isEmpty() || mRankBottomList.get(position) == null) {
                        return;
                    }
                    followAction(mRankBottomList.get(position));
                }
            }
        });

        // Registered with this fragment as owner; follow changes posted elsewhere reach
        // refreshDAta so the ranking shows the new state.
        FollowState.registerFollowChangeEvent(this, new Observer<FollowState>() {
            @Override
            public void onChanged(FollowState mState) {
                if (mState != null) {
                    refreshDAta(mState);
                }
            }
        });

        placeholder.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry reruns initData, which shows loading, refetches and recomputes the
                // countdown text.
                initData();
            }
        });
        mPresenter.rankList.observe(this, (result -> {
            // Both the pull-to-refresh spinner and the page loader are stopped, whichever one
            // started the request.
            smartLayout.finishRefresh();
            hidePageLoading();
            // Clearing first leaves the list empty on both the empty and the error path.
            rankAdapter.setNewData(null);

            if (result.isSucceeded()) {
                if (result.getData() != null) {
                    // the first three entries go to the podium, the rest to the list
                    List<AnchorRankBean> list = result.getData();
                    mRankTopList.clear();
                    mRankTopList.addAll(list.subList(0, 3));
                    mRankBottomList.clear();
                    // addAll copies the elements into the fields. For example, 10 results give 3
                    // podium entries and 7 list entries (result indexes 3 to 9).
                    mRankBottomList.addAll(list.subList(3, list.size()));

                    setRank01Data(mRankTopList.get(0));
                    setRank02Data(mRankTopList.get(1));
                    setRank03Data(mRankTopList.get(2));

                    rankAdapter.setNewData(mRankBottomList);
                } else {
                    initEmptyData();
                }
            } else {
                initErrorData();
            }

        }));

        attentionView01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A quick repeat tap, tracked by the view id in ButtonUtils.isFastDoubleClick, is
                // dropped. followAction gets null when the podium is empty.
                if (ButtonUtils.isFastDoubleClick(v.getId())) {
                    return;
                }
                followAction(mRankTopList.isEmpty() ? null : mRankTopList.get(0));
            }
        });

        attentionView02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ButtonUtils.isFastDoubleClick(v.getId())) {
                    return;
                }
                followAction(mRankTopList.isEmpty() ? null : mRankTopList.get(1));
            }
        });

        attentionView03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ButtonUtils.isFastDoubleClick(v.getId())) {
                    return;
                }
                followAction(mRankTopList.isEmpty() ? null : mRankTopList.get(2));
            }
        });
        // Pull-to-refresh only refetches; it does not recompute the countdown text or show the
        // page loader.
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.getAnchorRank(loadType);
            }
        });

    }

    /**
     * Logged-out users go to login. Otherwise nothing happens for null data or the user's own
     * entry; isShow "1" opens that anchor's live room; fansType "1" does nothing; anything else
     * sends a follow through the view model. Because login is checked first, a null entry still
     * leads to login when logged out.
     */
    protected void followAction(AnchorRankBean data) {
        if (LoginManager.isLogin()) {
            if (data == null) {
                return;
            }

            if (mPresenter.isSelf(data.getUserId())) {
                return;
            }

            if (data.getIsShow().equals("1")) {
                LiveParams liveParams = new LiveParams();
                liveParams.setAnchorId(data.getAnchorId());
                LiveLauncher.launchLive(getActivity(), liveParams);
            } else {
                // fansType "1" is the followed state, the value refreshDAta writes when
                // FollowState.isFollow() is true, so an existing follow is not sent again.
                if (data.getFansType().equals("1")) {
                    return;
                } else {
                    mPresenter.follow(data.getUserId());
                }
            }
        } else {
            LiveDetailsHelper.navigateToLogin(getActivity());
        }
    }

    /**
     * Clears both lists so podium and list clicks do nothing. Each podium slot then gets a
     * placeholder bean whose anchor id "-100" hides its follow button and level icon and blanks
     * its popularity text.
     */
    private void initEmptyData() {
        mRankTopList.clear();
        mRankBottomList.clear();
        setRank01Data(new AnchorRankBean("虚位以待", "-100"));
        setRank02Data(new AnchorRankBean("虚位以待", "-100"));
        setRank03Data(new AnchorRankBean("虚位以待", "-100"));
        showPageEmpty("暂无数据");
    }

    /**
     * Same reset as initEmptyData but shows the error page, whose retry button reruns initData.
     */
    private void initErrorData() {
        mRankTopList.clear();
        mRankBottomList.clear();
        setRank01Data(new AnchorRankBean("虚位以待", "-100"));
        setRank02Data(new AnchorRankBean("虚位以待", "-100"));
        setRank03Data(new AnchorRankBean("虚位以待", "-100"));
        showPageError("网络出了小差，连接失败~");
    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    public void initVM() {
        mPresenter = getViewModel(AnchorRankRechargeVM.class);
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return smartLayout;
    }

    /**
     * Sets the name's top margin to 2dp for a real entry or 11dp for a placeholder slot, converted
     * by DisplayUtil.dpToPx; the cast requires the view's parent to be a LinearLayout.
     */
    private void setLayoutParams(TextView name, boolean isAnchor) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) name.getLayoutParams();
        params.setMargins(0, DisplayUtil.dpToPx(isAnchor ? 2.0F : 11.0F), 0, 0);
        name.setLayoutParams(params);
    }

    /**
     * Sets follow-button margins to 9dp top and 10dp bottom for a real entry, or 3dp and 5dp for a
     * placeholder, under the same LinearLayout parent requirement.
     */
    private void setAttentionParams(View view, boolean isAnchor) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        params.setMargins(0, DisplayUtil.dpToPx(isAnchor ? 9.0F : 3.0F), 0, DisplayUtil.dpToPx(isAnchor ? 10.0F : 5.0F));
        view.setLayoutParams(params);
    }

    /**
     * Searches the podium first, then the list, for the first entry whose user id equals the
     * event's, sets its fansType to "1" or "0", and redraws only that entry. A match at podium
     * index 1 calls setRank02Data and skips the list. A match at list index 4 notifies adapter
     * item 4 when the adapter holds at least 5 items, and otherwise redraws the whole list.
     */
    private void refreshDAta(FollowState mState) {
        boolean flag = false;
        for (int i = 0; i < mRankTopList.size(); i++) {
            if (mRankTopList.get(i).getUserId().equals(mState.getUserId())) {
                mRankTopList.get(i).setFansType(mState.isFollow() ? "1" : "0");
                flag = true;
                if (i == 0) {
                    setRank01Data(mRankTopList.get(i));
                } else if (i == 1) {
                    setRank02Data(mRankTopList.get(i));
                } else if (i == 2) {
                    setRank03Data(mRankTopList.get(i));
                }
                break;
            }
        }
        if (!flag) {
            for (int i = 0; i < mRankBottomList.size(); i++) {
                if (mRankBottomList.get(i).getUserId().equals(mState.getUserId())) {
                    mRankBottomList.get(i).setFansType(mState.isFollow() ? "1" : "0");
                    if (rankAdapter.getData().size() > i) {
                        rankAdapter.notifyItemChanged(i);
                    } else {
                        rankAdapter.notifyDataSetChanged();
                    }
                    break;
                }
            }
        }
    }

    /**
     * A null bean leaves the slot unchanged. setAttentionIsTop receives 0 when isShow is "1", 1
     * when fansType is "1", and 2 otherwise, the same cases followAction uses to choose the live
     * room, nothing, or a follow.
     */
    private void setRank01Data(AnchorRankBean bean) {
        if (bean == null) {
            return;
        }
        tvUserName01.setText(bean.getNickname());
        // an anchor id of "-100" marks an empty podium slot
        boolean isAnchor = !bean.getAnchorId().equals("-100");
        attentionView01.setVisibility(isAnchor ? View.VISIBLE : View.INVISIBLE);
        ivLevel01.setVisibility(isAnchor ? View.VISIBLE : View.GONE);
        tvExNumber01.setText(isAnchor ? "人气" + StringUtils.formatNumber(bean.getExperience()) : "");

        setLayoutParams(tvUserName01, isAnchor);
        setAttentionParams(attentionView01, isAnchor);

        ImgLoadUtil.loadImageWithPlaceholder(mContext, bean.getHeadImageUrl(), ivHeader01, R.drawable.e_nm);
        ImgLoadUtil.loadImage(mContext, bean.getLevelLogo(), ivLevel01);

        if (bean.getIsShow().equals("1")) {
            attentionView01.setAttentionIsTop(0);
        } else {
            attentionView01.setAttentionIsTop(bean.getFansType().equals("1") ? 1 : 2);
        }
    }

    /**
     * Same as setRank01Data for the second podium slot.
     */
    private void setRank02Data(AnchorRankBean bean) {
        if (bean == null) {
            return;
        }
        tvUserName02.setText(bean.getNickname());
        boolean isAnchor = !bean.getAnchorId().equals("-100");
        attentionView02.setVisibility(isAnchor ? View.VISIBLE : View.INVISIBLE);
        ivLevel02.setVisibility(isAnchor ? View.VISIBLE : View.GONE);
        tvExNumber02.setText(isAnchor ? "人气" + StringUtils.formatNumber(bean.getExperience()) : "");
        setLayoutParams(tvUserName02, isAnchor);
        setAttentionParams(attentionView02, isAnchor);

        ImgLoadUtil.loadImageWithPlaceholder(mContext, bean.getHeadImageUrl(), ivHeader02, R.drawable.e_nm);
        ImgLoadUtil.loadImage(mContext, bean.getLevelLogo(), ivLevel02);
        if (bean.getIsShow().equals("1")) {
            attentionView02.setAttentionIsTop(0);
        } else {
            attentionView02.setAttentionIsTop(bean.getFansType().equals("1") ? 1 : 2);
        }
    }

    /**
     * Same as setRank01Data for the third podium slot.
     */
    private void setRank03Data(AnchorRankBean bean) {
        if (bean == null) {
            return;
        }
        tvUserName03.setText(bean.getNickname());
        boolean isAnchor = !bean.getAnchorId().equals("-100");
        attentionView03.setVisibility(isAnchor ? View.VISIBLE : View.INVISIBLE);
        ivLevel03.setVisibility(isAnchor ? View.VISIBLE : View.GONE);
        tvExNumber03.setText(isAnchor ? "人气 " + StringUtils.formatNumber(bean.getExperience()) : "");
        setLayoutParams(tvUserName03, isAnchor);
        setAttentionParams(attentionView03, isAnchor);

        ImgLoadUtil.loadImageWithPlaceholder(mContext, bean.getHeadImageUrl(), ivHeader03, R.drawable.e_nm);
        ImgLoadUtil.loadImage(mContext, bean.getLevelLogo(), ivLevel03);
        if (bean.getIsShow().equals("1")) {
            attentionView03.setAttentionIsTop(0);
        } else {
            attentionView03.setAttentionIsTop(bean.getFansType().equals("1") ? 1 : 2);
        }
    }

    /**
     * Does nothing when ZoneConfig.isZoneEnabled() is false. Otherwise routes to the profile page
     * with the user id, or an empty string for a null bean, and type 4.
     */
    private void goPersonalActivity(AnchorRankBean bean) {
        String id = bean != null ? bean.getUserId() : "";
        if (!ZoneConfig.isZoneEnabled()) {
            return;
        }
        ARouter.getInstance().build("/USER/PersonalHomepageActivity").withString("userId", id).withInt("type", 4).navigation();
    }
}
