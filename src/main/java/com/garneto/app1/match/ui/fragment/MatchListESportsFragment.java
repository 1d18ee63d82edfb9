/*
 * Shows one e-sports match list, chosen by a game type and a list kind read from the arguments, in
 * a pull-to-refresh RecyclerView. Rows come from MatchListVM, and follow toggles go through
 * CommonMatchVM. Both view models report back through LiveData observers registered in bindVM.
 * Those observers feed handlerListData or changeCollection, which update the shared dataList and
 * both adapters; only one adapter is attached at a time, chosen by a layout-style flag. Event-bus
 * messages drive timed refreshes, filter changes, layout switches, live score pushes and finishing
 * a follow after login, while list kinds 1 and 3 also get a date strip and a calendar that set the
 * date sent with each query.
 */
package com.garneto.app1.match.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garneto.app1.baselib.data.MatchEnum;
import com.garneto.app1.baselib.data.MatchItem;
import com.garneto.app1.baselib.data.UserInfo;
import com.garneto.app1.baselib.utils.TimeUtils;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.livedata.LiveDataObserver;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.common.utils.ErrorUtil;
import com.garneto.app1.common.utils.SpUtil;
import com.garneto.app1.common.utils.TimeUtil;
import com.garneto.app1.common.vm.CommonMatchVM;
import com.garneto.app1.common.widget.FilterHeaderView;
import com.garneto.app1.common.widget.calendar.CalendarDialog;
import com.garneto.app1.common.widget.xpopup.XPopup;
import com.garneto.app1.manager.MatchListManager;
import com.garneto.app1.manager.MatchNoticeManager;
import com.garneto.app1.manager.VibratorManager;
import com.garneto.app1.match.R;
import com.garneto.app1.match.base.BaseRefreshESportsFragment;
import com.garneto.app1.match.manager.MatchFilterManager;
import com.garneto.app1.match.model.MatchPush;
import com.garneto.app1.match.model.MatchPushEvent;
import com.garneto.app1.match.ui.activity.CsDetailESportsActivity;
import com.garneto.app1.match.ui.activity.DotaDetailESportsActivity;
import com.garneto.app1.match.ui.activity.KogDetailESportsActivity;
import com.garneto.app1.match.ui.activity.LolDetailESportsActivity;
import com.garneto.app1.match.ui.adapter.MatchListRcvAdapter;
import com.garneto.app1.match.vm.MatchListVM;
import com.garneto.app1.utils.ViewUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MatchListESportsFragment extends BaseRefreshESportsFragment {

    private MatchListVM matchListVM;
    private CommonMatchVM commonMatchVM;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private PlaceholderView placeholderView;
    private FilterHeaderView filterLayout;
    /**
     * Starts at the DOTA code and is replaced by the argument when arguments exist; it also keys
     * the per-game event names and saved filter dates.
     */
    private int matchType = MatchEnum.DOTA.code;
    /**
     * Kind 4 loads the collection list, kinds 1 and 3 query by selectDate and show the date
     * filter, and every other value queries today's date.
     */
    private int matchListType = 0;
    /**
     * Child clicks and score pushes look rows up here by adapter position, so this list must stay
     * in the same order as the rows both adapters hold.
     */
    private List<MatchItem> dataList;
    private String selectDate;//日期，用于今天，未来的数据查询
    /**
     * Kept while the login screen is open, then replayed by the login-success handler and cleared.
     */
    private MatchItem collectMatch = null;//未登录时，点击收藏的比赛
    private MatchListRcvAdapter rcvAdapter;
    /**
     * Every data reset and item notify goes to both adapters, so switching the attached one shows
     * the same rows.
     */
    private MatchListRcvAdapter rcvAdapterH;
    /**
     * -1 is also the fallback when the argument is absent.
     */
    private int leagueId = -1;//赛事筛选，（默认为全部）

    /**
     * The bundle keys here must match the ones read in getIntentData.
     */
    public static MatchListESportsFragment newInstance(int matchType, int matchTypeList, int leagueId) {
        Bundle bundle = new Bundle();
        bundle.putInt("matchType", matchType);
        bundle.putInt("matchListType", matchTypeList);
        bundle.putInt("leagueId", leagueId);
        MatchListESportsFragment fragment = new MatchListESportsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.l_s;
    }

    @Override
    protected void getIntentData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            matchType = bundle.getInt("matchType");
            // getInt without a default yields 0 when the key is missing, which sends refreshData
            // to its today-only branch.
            matchListType = bundle.getInt("matchListType");
            leagueId = bundle.getInt("leagueId", -1);
        }
    }

    @Override
    protected void initVM() {
        matchListVM = getViewModel(MatchListVM.class);
        commonMatchVM = getViewModel(CommonMatchVM.class);
    }

    @Override
    protected void bindVM() {
        matchListVM.getMatchListResult.observe(this, new LiveDataObserver<List<MatchItem>>() {
            @Override
            public void onFailed(int code, @Nullable String resultMsg) {
                stopRefresh();
                hideDialogLoading();
                // A full page error is shown only when the result's tag is a Boolean false.
                // Otherwise a failure just ends the refresh and leaves the current rows.
                if (getTag() instanceof Boolean && !(Boolean) getTag()) {
                    showPageError(ErrorUtil.getErrorMsg(resultMsg));
                }
            }

            @Override
            public void onSuccess(List<MatchItem> result) {
                // A success clears the refresh spinner, the page loader and the dialog loader
                // before the rows are replaced.
                stopRefresh();
                hidePageLoading();
                hideDialogLoading();
                handlerListData(result);
            }
        });
        commonMatchVM.addCollectionResult.observe(this, new LiveDataObserver<String>() {
            @Override
            public void onFailed(int code, @Nullable String resultMsg) {
                showToastMsgShort(resultMsg);
            }

            @Override
            public void onSuccess(String result) {
                // The result string is used as the match id for finding the row whose follow flag
                // turns on.
                changeCollection(result, true);
            }
        });

        commonMatchVM.cancelCollectionResult.observe(this, new LiveDataObserver<String>() {
            @Override
            public void onFailed(int code, @Nullable String resultMsg) {
                showToastMsgShort(resultMsg);
            }

            @Override
            public void onSuccess(String result) {
                // This dialog is hidden again by a later list result or by the
                // MATCH_COLLECTION_NUM_CHANGE handler.
                showDialogLoading();
                changeCollection(result, false);
            }
        });
    }

    @Override
    protected void initView() {
        refreshLayout = findView(R.id.srl_refresh);
        recyclerView = findView(R.id.rcv_recycler);
        placeholderView = findView(R.id.pv_placeholder);
        filterLayout = findView(R.id.filterLayout);
        filterLayout.initView();
        //当前页面为未来或赛程
        if (matchListType == 1 || matchListType == 3) {
            filterLayout.setVisibility(View.VISIBLE);
        }
        // On first creation no date is chosen yet, so the strip is built around today's yyyy-MM-dd
        // and the same value is later used by refreshData.
        if (TextUtils.isEmpty(selectDate)) {
            selectDate = TimeUtil.getCurrentTime("yyyy-MM-dd");
        }
        // Builds a seven-day strip whose direction depends on the list kind; other kinds get an
        // empty list, but the filter stays hidden for them.
        filterLayout.setDateList(buildDateList(7), selectDate);

        initRefreshLayout();
        initRecyclerView();
        // Paging is off, so every refresh replaces the whole list.
        enableLoadMore(false);
        // Must run after filterLayout is found above; it returns early for list kinds other than 1
        // and 3.
        initDateRecyclerView();
    }

    @Override
    protected void setListener() {
        // The retry button reuses the normal refresh path behind a page loader.
        placeholderView.setPageErrorRetryListener((View v) -> {
            showPageLoading();
            onRefreshData();
        });

    }

    @Override
    protected void initData() {
        //自动加载数据
        showPageLoading();
        onRefreshData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume tells listeners whether the visible tab is the collection tab.
        boolean isCollection = matchListType == 4;
        LiveEventBus.get("MATCH_TAB_COLLECTION", Boolean.class).post(isCollection);
    }

    /**
     * 加载界面数据
     */
    @Override
    protected void loadOnResume() {
        // Re-queries every time the base class calls this, with noLogin false.
        onRefreshData();
    }

    /**
     * 观察事件
     */
    @Override
    protected void observeEvent() {
        // The timer refresh passes noLogin true and shows no loader; it runs only while this
        // fragment is resumed and the saved home tab name equals the fixed tab string.
        LiveEventBus.get("COMMON_TIMER_POST_30", Boolean.class).observe(this, object -> {
            //如果当前界面在最前台，定时刷新
            String curHomeTab = SpUtil.getString("CUR_HOME_TAB_NAME");
            if (isResumed() && "\u7535\u7ade".equals(curHomeTab)) {
                refreshData(true);
            }
        });
        // The key carries matchType, so only fragments of the same game react to a filter change.
        LiveEventBus.get("MATCH_FILTER_CHANGE" + matchType, Boolean.class).observe(this, isFilter -> {
            String curHomeTab = SpUtil.getString("CUR_HOME_TAB_NAME");
            if (isResumed() && "\u7535\u7ade".equals(curHomeTab)) {
                onRefreshData();
            }
        });

        // True attaches the second adapter and false the plain one; the event is ignored until
        // both adapters exist.
        LiveEventBus.get("KEY_change_esport_Typesetting", Boolean.class).observe(this, res -> {
            if (rcvAdapter == null || rcvAdapterH == null) {
                return;
            }
            if (res) {
                recyclerView.setAdapter(rcvAdapterH);
            } else {
                recyclerView.setAdapter(rcvAdapter);
            }
        });
        // A push changes one row in place instead of reloading the list, and it is dropped while
        // the fragment is paused or before any rows have loaded.
        LiveEventBus.get("MATCH_PUSH_SCORE", MatchPush.class).observe(this, push -> {
            if (!isResumed() || dataList == null || dataList.isEmpty()) {
                return;
            }
            //单条数据刷新，这里追加局比分数据
            if (push != null) {
                String pushMatchId = push.getMatchId();
                if (TextUtils.isEmpty(pushMatchId)) {
                    return;
                }
                List<MatchPushEvent> pushEvents = push.getEvents();
                //当前没有比分消息
                if (pushEvents == null || pushEvents.isEmpty()) {
                    return;
                }
                //获取第一条
                MatchPushEvent pushEvent = pushEvents.get(0);
                //这里相同的比赛（正在停留在比赛tab）,只保存变化的比分，并发起刷新
                int dataSize = dataList.size();
                // The loop stops at the first row whose id matches; the same index is then
                // notified on both adapters.
                for (int i = 0; i < dataSize; i++) {
                    MatchItem item = dataList.get(i);
                    String matchId = item.getMatchId();
                    if (pushMatchId.equals(matchId)) {
                        item.isScorePush = true;
                        item.teamChange = pushEvent.getTeam();
                        if (push.getBattle() != null) {
                            item.setHostBattleScore(push.getBattle().getHostScore());
                            item.setAwayBattleScore(push.getBattle().getAwayScore());
                        }
                        // Team 1 adds the event type to the host list; any other team value goes
                        // to the away list.
                        if (pushEvent.getTeam() == 1) {//主队有得分
                            // The list is extended in place and then set back on the item.
                            List<Integer> hostAchieveList = item.getHostAchieveList();
                            hostAchieveList.add(pushEvent.getType());
                            item.setHostAchieveList(hostAchieveList);
                        } else {
                            //取出客队成就
                            List<Integer> awayAchieveList = item.getAwayAchieveList();
                            awayAchieveList.add(pushEvent.getType());
                            item.setAwayAchieveList(awayAchieveList);
                        }
                        rcvAdapter.notifyItemChanged(i);
                        rcvAdapterH.notifyItemChanged(i);
                        break;
                    }
                }
            }
        });
        // On the collection tab the rows are rebuilt from MatchListManager's stored collection
        // list for this game, with no network call.
        LiveEventBus.get("MATCH_COLLECTION_NUM_CHANGE" + matchType, Boolean.class).observe(this, object -> {
            hideDialogLoading();
            if (matchListType == 4) {
                //从本地获取收藏数据
                List<MatchItem> collectionList = MatchListManager.getInstance().getCollectionList(matchType);
                handlerListData(collectionList);
            }
        });
        //登录成功后，继续执行收藏操作
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, userInfo -> refreshLayout.postDelayed(() -> {
            if (collectMatch == null) {
                return;
            }
            actionCollect(collectMatch);
            collectMatch = null;
        }, 1000));
    }


    /**
     * 下拉刷新数据
     */
    @Override
    protected void onRefreshData() {
        refreshData(false);
    }

    /**
     * 刷新数据
     */
    private void refreshData(boolean noLogin) {
        // Collection tabs skip dates; kinds 1 and 3 send the chosen date, and the rest always send
        // today's date, while the league filter is passed along for all of them.
        if (matchListType == 4) {
            matchListVM.getCollectionList(matchType, noLogin);
        } else if (matchListType == 1 || matchListType == 3) {
            //日期判断
            if (TextUtils.isEmpty(selectDate)) {
                selectDate = TimeUtil.getCurrentTime("yyyy-MM-dd");
            }
            matchListVM.getMatchList(selectDate, matchType, matchListType, noLogin, leagueId);
            // Announces the date actually queried, so other views can follow it.
            LiveEventBus.get("MATCH_LIST_SELECT_DATE", String.class).post(selectDate);
        } else {
            String today = TimeUtil.getCurrentTime("yyyy-MM-dd");
            matchListVM.getMatchList(today, matchType, matchListType, noLogin, leagueId);
            LiveEventBus.get("MATCH_LIST_SELECT_DATE", String.class).post(today);
        }
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    /**
     * 获取占位View
     *
     * @return
     */
    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    /**
     * 初始化列表界面
     */
    private void initRecyclerView() {
        //列表
        //正常显示
        rcvAdapter = new MatchListRcvAdapter(getContext());
        // The second adapter gets the style flag and the list kind, which the plain one does not.
        rcvAdapterH = new MatchListRcvAdapter(getContext(), true, matchListType);
        //获取当前排版
        boolean changeStyle = MatchNoticeManager.isChangeStyle();
        if (changeStyle) {
            recyclerView.setAdapter(rcvAdapterH);
        } else {
            recyclerView.setAdapter(rcvAdapter);
        }
        //列表
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(getItemDivider());
        rcvAdapter.setOnItemClickListener((adapter, view, position) -> itemClickEvent(adapter, view, position));
        rcvAdapterH.setOnItemClickListener((adapter, view, position) -> itemClickEvent(adapter, view, position));
        // Both adapters learn whether they are showing the collection tab.
        rcvAdapter.setCollection(matchListType == 4);
        rcvAdapterH.setCollection(matchListType == 4);
        rcvAdapter.setOnItemChildClickListener((adapter, view, position) -> itemChildClickEvent(view, position));
        rcvAdapterH.setOnItemChildClickListener((adapter, view, position) -> itemChildClickEvent(view, position));
        //滑动时暂停加载图片
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Glide.with(getBaseActivity()).resumeRequests();
                } else {
                    LiveEventBus.get("MATCH_LIST_SCROLL", String.class).post("");
                    Glide.with(getBaseActivity()).pauseRequests();
                }
            }
        });
    }

    private void actionCollect(MatchItem item) {
        // hasFollow 0 means not followed, so it asks to add; any other value asks to cancel.
        if (item.getHasFollow() == 0) {
            commonMatchVM.addCollection(item.getMatchType(), item.getMatchId());
        } else {
            commonMatchVM.cancelCollection(item.getMatchType(), item.getMatchId());
        }
    }

    /**
     * 列表数据点击事件
     *
     * @param adapter
     * @param view
     * @param position
     */
    private void itemClickEvent(BaseQuickAdapter adapter, View view, int position) {
        // Positions outside the adapter's data are ignored.
        if (position < 0 || position >= adapter.getData().size()) {
            return;
        }
        MatchItem item = (MatchItem) adapter.getData().get(position);
        // Type 2 rows are league dividers and do not open a detail page.
        if (item.getItemType() == 2) {
            //赛事分割线不做点击
            return;
        }
        startDetailActivity(item.getMatchId(), item.getMatchType());
    }

    /**
     * 内部view点击事件
     *
     * @param view
     * @param position
     */
    private void itemChildClickEvent(View view, int position) {
        // Unlike item clicks, child clicks read the row from dataList instead of the adapter.
        if (position < 0 || position >= dataList.size()) {
            return;
        }
        MatchItem item = dataList.get(position);
        if (item == null) {
            return;
        }
        // A star tap while logged out stores the row and opens login with request code 3003; the
        // login-success event then finishes the follow.
        if (view.getId() == R.id.hisfrStarIv) {
            if (LoginManager.getUserInfo() == null) {
                //登录，保存当前内容
                collectMatch = item;
                ARouter.getInstance().build("/USER/LoginRegisterActivity").navigation(getActivity(), 3003);
            } else {
                actionCollect(item);
            }
        } else if (view.getId() == R.id.anchor_view) {
            //赛事分割线不做点击
            if (item.getItemType() == 2) {
                return;
            }
            //详情跳转
            startDetailActivity(item.getMatchId(), item.getMatchType());
        }
    }

    /**
     * 跳转详情界面
     *
     * @param matchId
     * @param matchType
     */
    private void startDetailActivity(String matchId, int matchType) {//判断是否启动过快
        // A second tap that comes too fast is ignored, so a detail page opens only once.
        if (ViewUtil.isFastClick()) {
            return;
        }
        // Each game code opens its own detail activity; an unknown code opens nothing.
        if (matchType == MatchEnum.CS.code) {
            CsDetailESportsActivity.start(getBaseActivity(), matchId);
        } else if (matchType == MatchEnum.DOTA.code) {
            DotaDetailESportsActivity.start(getBaseActivity(), matchId);
        } else if (matchType == MatchEnum.KOG.code) {
            KogDetailESportsActivity.start(getBaseActivity(), matchId);
        } else if (matchType == MatchEnum.LOL.code) {
            LolDetailESportsActivity.start(getBaseActivity(), matchId);
        }
    }

    /**
     * 处理数据
     *
     * @param result
     */
    private void handlerListData(List<MatchItem> result) {
        // The reference is kept for later lookups; an empty result shows the empty-match page but
        // still clears both adapters.
        dataList = result;
        //如果当前查询无数据，显示空界面
        if (dataList.isEmpty()) {
            showPageEmptyMatch();
        }
        // Both adapters are cleared and refilled with the same rows so either one can be attached.
        rcvAdapter.getData().clear();
        rcvAdapter.addData(dataList);
        //刷新界面
        rcvAdapterH.getData().clear();
        rcvAdapterH.addData(dataList);
    }

    /**
     * 未来比赛日期选择
     */
    private void initDateRecyclerView() {
        if (getContext() == null) {
            return;
        }
        if (matchListType != 1 && matchListType != 3) {
            return;
        }
        filterLayout.setOnDateItemClickListener((bean, position) -> {
            // The tapped date becomes the yyyy-MM-dd query date and is saved per game before the
            // reload.
            selectDate = TimeUtils.formatDate(bean.getDate());
            MatchFilterManager.getInstance().saveSelectDate(matchType, selectDate);
            showPageLoading();//显示进度条
            onRefreshData();
        });
        filterLayout.setSelectDateListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VibratorManager.INSTANCE.vibrate();
                //这里需要判断当第tab是赛程，还是未来
                boolean isUpcoming = matchListType == 1;
                showDateSet(isUpcoming);
            }
        });
    }


    /**
     * 改变收藏状态
     */
    private void changeCollection(String matchId, boolean collection) {
        // position stays -1 when matchId is empty or no row matches, and that value is still
        // passed to both notifies.
        int position = -1;
        int listSize = dataList.size();
        for (int i = 0; i < listSize; i++) {
            MatchItem item = dataList.get(i);
            if (TextUtils.isEmpty(matchId)) {
                break;
            }
            if (matchId.equals(item.getMatchId())) {
                int hasFollow = collection ? 1 : 0;
                item.setHasFollow(hasFollow);
                position = i;
                break;
            }
        }
        rcvAdapter.notifyItemChanged(position);
        rcvAdapterH.notifyItemChanged(position);
        // Sent after every add or cancel so other screens can refresh their follow counts.
        LiveEventBus.get("MATCH_COLLECTION_ADD_CHANGE", Boolean.class).post(true);
    }


    /**
     * 生成日期数据
     *
     * @param num 需要生成几天
     * @return
     */
    public List<FilterHeaderView.MatchDateBean> buildDateList(int num) {
        // Dates are offset from the current moment, so they keep the current time of day.
        Date currentDate = new Date(System.currentTimeMillis());
        List<FilterHeaderView.MatchDateBean> dateList = new ArrayList<>();
        if (matchListType == 1) {//未来
            //从今天起往后的日期
            for (int i = 0; i < num; i++) {
                Date date = TimeUtils.addDays(currentDate, i);
                dateList.add(new FilterHeaderView.MatchDateBean(date, i == 0));
            }
        } else if (matchListType == 3) {//赛程
            //截至今天的日期
            for (int i = num - 1; i >= 0; i--) {
                Date date = TimeUtils.addDays(currentDate, -i);
                dateList.add(new FilterHeaderView.MatchDateBean(date, i == 0));
            }
        }
        return dateList;
    }

    public void showDateSet(boolean isUpcoming) {
        CalendarDialog dialog = new CalendarDialog(getBaseActivity());
        dialog.setOnDateSelectListener((year, monthOfYear, dayOfMonth, dayOfWeek) -> {
            // The picked date is built as year-MM-dd with zero padding, so month 3 and day 5
            // become "-03-05" after the year, matching the format used elsewhere.
            selectDate = year + "-";
            if (monthOfYear < 10) {
                selectDate += "0" + monthOfYear + "-";
            } else {
                selectDate += monthOfYear + "-";
            }
            if (dayOfMonth < 10) {
                selectDate += "0" + dayOfMonth;
            } else {
                selectDate += dayOfMonth;
            }
            // The string is parsed back into a Date so the strip can mark it.
            Date date = TimeUtils.parseDate(selectDate);
            MatchFilterManager.getInstance().saveSelectDate(matchType, selectDate);
            //刷新日期列表
            // The date strip always follows the picked date.
            filterLayout.updateSelectDate(date);
            showPageLoading();//显示进度条
            onRefreshData();
        });
        long curTime = System.currentTimeMillis();
        if (isUpcoming) {
            // 1000L * 60 * 60 * 24 * 90 is 7,776,000,000 ms, or 90 days; the long literal keeps
            // the product from overflowing int, whose maximum is about 2.1 billion.
            long week = 1000L * 60 * 60 * 24 * 90;
            // Upcoming picks run from now to 90 days ahead.
            dialog.setDateRange(curTime, curTime + week);
        } else {
            long week = 1000L * 60 * 60 * 24 * 90;
            // Past picks run from 90 days back to now.
            dialog.setDateRange(curTime - week, curTime);
        }

        // The calendar is shown as a custom popup over a shadowed background.
        XPopup.Builder window = new XPopup.Builder(getBaseActivity()).setHasShadowBg(true);
        window.asCustom(dialog).show();
    }


}
