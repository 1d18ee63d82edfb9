/*
 * Shows one fan ranking: the first three entries go into three fixed podium slots and the rest go
 * into a RecyclerView list, with follow and profile actions on each entry. newInstance stores a
 * loadType argument. getIntentData reads it back, and initData asks AnchorRankFansVM for that
 * ranking. The result arrives through the rankList LiveData observer set up in bindEvent, which
 * fills mRankTopList and mRankBottomList. Both lists stay shared state for the click handlers and
 * for refreshDAta. refreshDAta patches one entry in place whenever a FollowState change event
 * arrives, so a follow changes the screen without reloading the whole ranking.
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
import com.garneto.app1.main.liveroom.vm.AnchorRankFansVM;
import com.garneto.app1.main.ui.adapter.FansBaseRankAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Each of the three podium slots has its own name, amount, avatar and follow-view fields.
 * setRank01Data, setRank02Data and setRank03Data write to their slot's set.
 */
public class LiveRankFansDataFragment extends BaseRefreshFragment {

    private AnchorRankFansVM mPresenter;
    private SmartRefreshLayout smartLayout;
    private PlaceholderView placeholder;

    private LinearLayout llRefreshTime;
    private TextView tvRefresh;
    /**
     * Holds the first three ranked entries, in podium order. Index 0 to 2 map to slots 01 to 03.
     */
    private List<AnchorRankBean> mRankTopList = new ArrayList<>();
    /**
     * Holds the entries after the first three. An index here equals the entry's adapter position.
     */
    private List<AnchorRankBean> mRankBottomList = new ArrayList<>();

    private TextView tvUserName01;
    private TextView tvExNumber01;
    private ImageView ivHeader01;
    private AnchorRankAttentionView attentionView01;

    private TextView tvUserName02;
    private TextView tvExNumber02;
    private ImageView ivHeader02;
    private AnchorRankAttentionView attentionView02;

    private TextView tvUserName03;
    private TextView tvExNumber03;
    private ImageView ivHeader03;
    private AnchorRankAttentionView attentionView03;

    private FansBaseRankAdapter rankAdapter;
    /**
     * Selects the ranking to request and the countdown to show: 2 gives a week-end countdown, 3 a
     * next-month countdown, and 0 hides the countdown row.
     */
    private int loadType;

    /**
     * Takes a millisecond timestamp and finds the end of its week with DateUtil.getWeekEnd. It
     * divides the gap by 1000 and formats the seconds. For example, a week end 90,000,000 ms after
     * tims gives formatDuration(90000). Any exception falls back to a fixed zero-duration text.
     */
    public static String getWeek(long tims) {
        String desc;
        try {
            Date date = new Date();
            date.setTime(tims);
            Date dateEnd = DateUtil.getWeekEnd(date);
            String content = DateUtil.formatDuration((dateEnd.getTime() - tims) / 1000);
            desc = content;
        } catch (Exception e) {
            e.printStackTrace();
            desc = "0天0小时";
        }
        return desc;
    }

    /**
     * Same as getWeek, but counts down to the start of the next month from
     * DateUtil.getNextMonthStart. The fallback text on any exception is the same.
     */
    public static String getMonth(long tims) {
        String desc;
        try {
            Date date = new Date();
            date.setTime(tims);
            Date dateEnd = DateUtil.getNextMonthStart(date);
            String content = DateUtil.formatDuration((dateEnd.getTime() - tims) / 1000);
            desc = content;
        } catch (Exception e) {
            e.printStackTrace();
            desc = "0天0小时";
        }
        return desc;
    }

    /**
     * A null bean still navigates, with an empty userId. Nothing happens at all when
     * ZoneConfig.isZoneEnabled() is false.
     */
    private void goPersonalActivity(AnchorRankBean bean) {
        String userId = "";
        if (bean != null) {
            userId = bean.getUserId();
        }
        if (ZoneConfig.isZoneEnabled()) {
            ARouter.getInstance().build("/USER/PersonalHomepageActivity")
                    .withString("userId", userId).withInt("type", 1).navigation();
        }
    }

    /**
     * Clears both lists before it resets the slots, so later clicks and FollowState events find no
     * stale entries. Each podium slot gets a placeholder bean whose anchor id is "-100".
     * setRankNNData then hides that slot's follow view and leaves its amount blank.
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
     * Resets the screen the same way as initEmptyData, but shows the error page. Its retry
     * listener calls initData again.
     */
    private void initErrorData() {
        mRankTopList.clear();
        mRankBottomList.clear();
        setRank01Data(new AnchorRankBean("虚位以待", "-100"));
        setRank02Data(new AnchorRankBean("虚位以待", "-100"));
        setRank03Data(new AnchorRankBean("虚位以待", "-100"));
        showPageError("网络出了小差，连接失败~");
    }

    public static LiveRankFansDataFragment newInstance(int loadNum) {
        Bundle args = new Bundle();
        args.putInt("loadType", loadNum);
        LiveRankFansDataFragment fragment = new LiveRankFansDataFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Checks the podium first and the list only when the user is not among the top three. Within
     * each list it stops at the first matching userId. A match gets fansType "1" if followed and
     * "0" if not. A podium match redraws only its own slot. A list match notifies only position j
     * when the adapter holds that many items, and falls back to a full refresh otherwise.
     */
    private void refreshDAta(FollowState result) {
        boolean isFristFind = false;
        for (int i = 0; i < mRankTopList.size(); i++) {
            if (mRankTopList.get(i).getUserId().equals(result.getUserId())) {
                isFristFind = true;
                mRankTopList.get(i).setFansType(result.isFollow() ? "1" : "0");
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
        if (!isFristFind) {
            for (int j = 0; j < mRankBottomList.size(); j++) {
                if (mRankBottomList.get(j).getUserId().equals(result.getUserId())) {
                    isFristFind = true;
                    mRankBottomList.get(j).setFansType(result.isFollow() ? "1" : "0");
                    if (rankAdapter.getData().size() > j) {
                        rankAdapter.notifyItemChanged(j);
                    } else {
                        rankAdapter.notifyDataSetChanged();
                    }
                    break;
                }
            }
        }
    }

    @Override
    protected void initView() {
        smartLayout = findView(R.id.smartRefreshLayout);
        initRefreshView();
        placeholder = findView(R.id.placeholder);

        llRefreshTime = findViewById(R.id.llRefreshTime);
        tvRefresh = findViewById(R.id.tvRefreshTime);

        tvUserName01 = findViewById(R.id.tv_rank_name_01);
        tvExNumber01 = findViewById(R.id.tv_rank_ex_01);
        ivHeader01 = findViewById(R.id.iv_rank_header_01);
        attentionView01 = findViewById(R.id.follow_attention_01);

        tvUserName02 = findViewById(R.id.tv_rank_name_02);
        tvExNumber02 = findViewById(R.id.tv_rank_ex_02);
        ivHeader02 = findViewById(R.id.iv_rank_header_02);
        attentionView02 = findViewById(R.id.follow_attention_02);

        tvUserName03 = findViewById(R.id.tv_rank_name_03);
        tvExNumber03 = findViewById(R.id.tv_rank_ex_03);
        ivHeader03 = findViewById(R.id.iv_rank_header_03);
        attentionView03 = findViewById(R.id.follow_attention_03);
        RecyclerView recyclerView = findView(R.id.recycler_anchor_rank);
        rankAdapter = new FansBaseRankAdapter(new ArrayList<>());
        recyclerView.setAdapter(rankAdapter);
    }

    @Override
    public void initVM() {
        // Sets mPresenter, which initData, bindEvent and followAction all call, so it must run
        // before them.
        mPresenter = getViewModel(AnchorRankFansVM.class);
    }

    @Override
    protected void processClick(View view) {

    }

    /**
     * Starts the request and sets the countdown text at once. The list itself is filled later by
     * the rankList observer. With loadType 0 the row is INVISIBLE, not GONE, so it still takes up
     * its space. Its text stays empty.
     */
    @Override
    protected void initData() {
        showPageLoading();
        mPresenter.getFansRank(loadType);
        llRefreshTime.setVisibility(loadType == 0 ? View.INVISIBLE : View.VISIBLE);
        String content = "";
        if (loadType == 2) {
            // The value from ResourceConfigApi.getServerTimeOffset() is passed in as the
            // millisecond timestamp that the countdown runs from.
            content = "距榜单刷新还有" + getWeek(ResourceConfigApi.getServerTimeOffset()) + "！";
        } else if (loadType == 3) {
            content = "距榜单刷新还有" + getMonth(ResourceConfigApi.getServerTimeOffset()) + "！";
        }
        tvRefresh.setText(content);
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        if (getArguments() != null) {
            // Defaults to 0 (no countdown row) when the argument is missing.
            loadType = getArguments().getInt("loadType", 0);
        }
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_live_rank_fans_data;
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return smartLayout;
    }

    @Override
    protected void bindEvent() {
        findViewById(R.id.ll_live_fans_top_1_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The empty check guards only the empty case. Indices 1 and 2 are read on the
                // assumption that a non-empty top list holds all three entries. The success branch
                // of the observer always fills it with exactly three.
                if (!mRankTopList.isEmpty()) {
                    if (mRankTopList.get(0) != null) {
                        goPersonalActivity(mRankTopList.get(0));
                    }
                }
            }
        });

        findViewById(R.id.ll_live_fans_top_2_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mRankTopList.isEmpty()) {
                    if (mRankTopList.get(1) != null) {
                        goPersonalActivity(mRankTopList.get(1));
                    }
                }
            }
        });

        findViewById(R.id.ll_live_fans_top_3_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mRankTopList.isEmpty()) {
                    if (mRankTopList.get(2) != null) {
                        goPersonalActivity(mRankTopList.get(2));
                    }
                }
            }
        });

        rankAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The adapter position is used directly as the index into mRankBottomList, because
            // both follow the same order.
            if (mRankBottomList != null && mRankBottomList.get(position) != null) {
                goPersonalActivity(mRankBottomList.get(position));
            }
        });

        rankAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.attention_rank) {
                if (!mRankBottomList.isEmpty()) {
                    followAction(mRankBottomList.get(position));
                }
            }
        });

        // Registered with this fragment as lifecycle owner. Every follow change for any user goes
        // through refreshDAta, which ignores users that are not on this ranking.
        FollowState.registerFollowChangeEvent(this, new Observer<FollowState>() {
            @Override
            public void onChanged(FollowState result) {
                if (result != null) {
                    refreshDAta(result);
                }
            }
        });
        placeholder.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });
        // Each response ends the pull-to-refresh, hides the loading state and empties the adapter
        // before it decides between the data, empty and error cases.
        mPresenter.rankList.observe(this, result -> {
            smartLayout.finishRefresh();
            hidePageLoading();
            rankAdapter.setNewData(null);
            if (result.isSucceeded()) {
                if (result.getData() != null) {
                    List<AnchorRankBean> data = result.getData();
                    mRankTopList.clear();
                    // The split relies on the data holding at least three entries. For example,
                    // ten entries give three podium entries and seven list rows at adapter
                    // positions 0 to 6.
                    mRankTopList.addAll(data.subList(0, 3));
                    mRankBottomList.clear();
                    mRankBottomList.addAll(data.subList(3, data.size()));
                    setRank01Data(mRankTopList.get(0));
                    setRank02Data(mRankTopList.get(1));
                    setRank03Data(mRankTopList.get(2));
                    // The adapter receives mRankBottomList itself, so refreshDAta's index j lines
                    // up with adapter positions.
                    rankAdapter.setNewData(mRankBottomList);
                } else {
                    initEmptyData();
                }
            } else {
                initErrorData();
            }
        });

        attentionView01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ButtonUtils.isFastDoubleClick is keyed by view id and drops repeated taps on the
                // same follow view.
                if (!ButtonUtils.isFastDoubleClick(v.getId())) {
                    followAction(mRankTopList.isEmpty() ? null : mRankTopList.get(0));
                }
            }
        });

        attentionView02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ButtonUtils.isFastDoubleClick(v.getId())) {
                    followAction(mRankTopList.isEmpty() ? null : mRankTopList.get(1));
                }
            }
        });

        attentionView03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ButtonUtils.isFastDoubleClick(v.getId())) {
                    followAction(mRankTopList.isEmpty() ? null : mRankTopList.get(2));
                }
            }
        });
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-to-refresh requests the same loadType again without showing the page
                // loading state. The observer later calls finishRefresh.
                mPresenter.getFansRank(loadType);
            }
        });


    }

    /**
     * Checks run in a fixed order: login first, then a null bean, then the user's own entry. An
     * anchor whose isShow is "1" opens its live room by anchorId instead of following. An entry
     * already marked with fansType "1" does nothing. This method does not change the on-screen
     * follow state. That happens in refreshDAta when a FollowState event arrives.
     */
    protected void followAction(AnchorRankBean bean) {
        if (LoginManager.isLogin()) {
            if (bean == null) {
                return;
            }
            //判断自己
            if (mPresenter.isSelf(bean.getUserId())) {
                return;
            }
            if (bean.getIsShow().equals("1")) {
                LiveParams liveParams = new LiveParams();
                liveParams.setAnchorId(bean.getAnchorId());
                LiveLauncher.openLive(getActivity(),liveParams);
            } else {
                if (bean.getFansType().equals("1")) {
                    return;
                }
                mPresenter.follow(bean.getUserId());
            }

        } else {
            LiveDetailsHelper.navigateToLogin(getActivity());
        }
    }

    /**
     * The cast needs the TextView's parent to be a LinearLayout. A real entry gets a 2dp top
     * margin, and a placeholder gets 11dp.
     */
    private void setLayoutParams(TextView textView, boolean isAnchor) {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) textView.getLayoutParams();
        lp.setMargins(0, DisplayUtil.dpToPx(isAnchor ? 2.f : 11.f), 0, 0);
        textView.setLayoutParams(lp);
    }

    /**
     * A real entry gets 9dp above and 10dp below. A placeholder gets 3dp above and 5dp below, even
     * though its follow view is invisible there.
     */
    private void setAttentionParams(View attentionView, boolean isAnchor) {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) attentionView.getLayoutParams();
        lp.setMargins(0, DisplayUtil.dpToPx(isAnchor ? 9.f : 3.f), 0, DisplayUtil.dpToPx(isAnchor ? 10.f : 5.f));
        attentionView.setLayoutParams(lp);
    }

    private void setRank01Data(AnchorRankBean data) {
        if (data == null) {
            return;
        }
        tvUserName01.setText(data.getNickname());
        // An anchor id of "-100" marks the empty placeholder. It hides the follow view and blanks
        // the amount line, but the name and the default avatar are still shown.
        boolean isAnchor = !data.getAnchorId().equals("-100");
        attentionView01.setVisibility(isAnchor ? View.VISIBLE : View.INVISIBLE);
        String price = StringUtils.formatPrice(data.getPrice());
        tvExNumber01.setText(isAnchor ? "壕气 " + StringUtils.formatWithUnit(price) : "");
        setLayoutParams(tvUserName01, isAnchor);
        setAttentionParams(attentionView01, isAnchor);
        ImgLoadUtil.loadImageWithPlaceholder(mContext, data.getHeadImageUrl(), ivHeader01, R.drawable.ic_rank_header_default);
        // Follow-view state: 0 when isShow is "1", 1 when fansType is "1", otherwise 2.
        // followAction branches on the same two fields.
        if (data.getIsShow().equals("1")) {
            attentionView01.setAttentionIsTop(0);
        } else {
            attentionView01.setAttentionIsTop(data.getFansType().equals("1") ? 1 : 2);
        }
    }

    private void setRank02Data(AnchorRankBean data) {
        if (data == null) {
            return;
        }
        tvUserName02.setText(data.getNickname());
        // Same placeholder test as slot 01, applied to the second podium slot.
        boolean isAnchor = !data.getAnchorId().equals("-100");
        attentionView02.setVisibility(isAnchor ? View.VISIBLE : View.INVISIBLE);
        String price = StringUtils.formatPrice(data.getPrice());
        tvExNumber02.setText(isAnchor ? "壕气 " + StringUtils.formatWithUnit(price) : "");
        setLayoutParams(tvUserName02, isAnchor);
        setAttentionParams(attentionView02, isAnchor);
        ImgLoadUtil.loadImageWithPlaceholder(mContext, data.getHeadImageUrl(), ivHeader02, R.drawable.ic_rank_header_default);
        if (data.getIsShow().equals("1")) {
            attentionView02.setAttentionIsTop(0);
        } else {
            attentionView02.setAttentionIsTop(data.getFansType().equals("1") ? 1 : 2);
        }
    }

    private void setRank03Data(AnchorRankBean data) {
        if (data == null) {
            return;
        }
        tvUserName03.setText(data.getNickname());
        // Same placeholder test as slot 01, applied to the third podium slot.
        boolean isAnchor = !data.getAnchorId().equals("-100");
        attentionView03.setVisibility(isAnchor ? View.VISIBLE : View.INVISIBLE);
        String price = StringUtils.formatPrice(data.getPrice());
        tvExNumber03.setText(isAnchor ? "壕气 " + StringUtils.formatWithUnit(price) : "");
        setLayoutParams(tvUserName03, isAnchor);
        setAttentionParams(attentionView03, isAnchor);
        ImgLoadUtil.loadImageWithPlaceholder(mContext, data.getHeadImageUrl(), ivHeader03, R.drawable.ic_rank_header_default);
        if (data.getIsShow().equals("1")) {
            attentionView03.setAttentionIsTop(0);
        } else {
            attentionView03.setAttentionIsTop(data.getFansType().equals("1") ? 1 : 2);
        }
    }
}
