/*
 * Runs the mission screen: a pager with the MISSION_NEWS, MISSION_DAYS and MISSION_CREATOR tabs,
 * whose data is requested from MissionVM and comes back as LiveData that this activity observes
 * and pushes into the tab fragments. Loading is driven by tab selection: initData and each page
 * change call onSelected, which shows a loading dialog and sends the request, and the matching
 * observer hides the dialog again. Taps on task items arrive through
 * MissionListDelegate.itemTapped. Each tap becomes a LiveEventBus TaskIntegralEvent, a navigation,
 * or a further view-model request whose answer another observer handles. initView must run before
 * bindEvent, because the observers fetch their fragments from the adapter built in
 * setupMissionTabs.
 */
package com.garneto.app1.mission;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ralnoria.util.ToastUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garneto.app1.anchor.RandomAnchorInfo;
import com.garneto.app1.baselib.R;
import com.garneto.app1.baselib.entity.MainTab;
import com.garneto.app1.baselib.entity.TaskIntegralEvent;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.utils.DefaultV;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.baselib.web.WebActivity;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.base.BaseRefreshActivity;
import com.garneto.app1.common.base.CommonFragmentAdapter;
import com.garneto.app1.common.data.bean.MissionAuthorBean;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.common.utils.OnMultiClickListener;
import com.garneto.app1.common.widget.CommonTitleBar;
import com.garneto.app1.config.zone.ZoneConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Registered with ARouter under this path, so it can be opened by route as well as through
 * goActivity; an optional "mediatype" extra picks the starting tab.
 */
@Route(path = "/BASE/MissionDetailsActivity")
public class MissionDetailsActivity extends BaseRefreshActivity implements MissionListDelegate {

    private static final String NEWS_TITLE = "新手任务";
    private static final String DAYS_TITLE = "每日任务";
    private static final String CREATOR_TITLE = "创作者";


    /**
     * Tab indexes; they match the order in which setupMissionTabs adds fragments, and the fragment
     * casts in bindEvent rely on that order.
     */
    private static final int MISSION_NEWS = 0; //新手任务
    private static final int MISSION_DAYS = 1; //每日任务
    private static final int MISSION_CREATOR = 2;//创作者


    /**
     * Set from the launch intent only when the starting tab is 1; autoShowQRCodeDialog consumes it
     * on the first daily-list response.
     */
    private boolean isShowQRCode;

    /**
     * Starts the screen without extras, so isShowQRCode stays false whatever tab getIntentData
     * picks.
     */
    public static void goActivity(Context ctx) {
        Intent it = new Intent(ctx, MissionDetailsActivity.class);
        ctx.startActivity(it);
    }


    //toolbar
    private CommonTitleBar commonTitleBar;
    private TextView tvMoneys;
    private FrameLayout frameMoney;
    private LinearLayout llMainLayout;

    //tab
    private ViewPager missionViewPager;
    private SlidingTabLayout tabLayout;
    private List<Fragment> mFragments;
    /**
     * Selected tab: read from the intent, clamped to 0..2, and updated on each page change so a
     * retry reloads the visible tab.
     */
    private int index_pos = 0;
    private CommonFragmentAdapter fragmentAdapter;

    //占位布局
    private PlaceholderView placeholderView;

    private MissionVM mPresenter;

    /**
     * Created once in initView and reused; goOther checks isShowing so no second code request is
     * sent while the dialog is open.
     */
    private MissionAddFriendDialog addFriendDialog;

    @Override
    protected void initData() {
        // Loads only the starting tab; other tabs load when the page listener added in bindEvent
        // sees them selected.
        onSelected(index_pos);
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarColor(R.color.transparent)
                .navigationBarColor(getNavigationBarColor())
                .init();
    }

    @Override
    public void initVM() {
        mPresenter = getViewModel(MissionVM.class);
    }

    @Override
    protected void initView() {
        commonTitleBar = findViewById(R.id.commonTitleBar);
        commonTitleBar.setBackgroundColor(mContext.getResources().getColor((R.color.transparent)));

        frameMoney = findViewById(R.id.frame_money_layout);
        llMainLayout = findViewById(R.id.ll_main_mission_layout);

        tvMoneys = findViewById(R.id.tv_mission_get_money);

        tabLayout = findView(R.id.mission_tab_layout);
        missionViewPager = findViewById(R.id.mission_list_view_pager);

        placeholderView = findViewById(R.id.placeholder);

        addFriendDialog = new MissionAddFriendDialog(mContext);

        // Must run here, since bindEvent reads the fragments back from fragmentAdapter.
        setupMissionTabs();
    }

    @Override
    protected void bindEvent() {
        // Answer to the request sent by the frameMoney click: jump type "1" opens the URL in the
        // external browser, and any other value opens it in the in-app WebActivity.
        mPresenter.serviceBean.observe(this, new Observer<LiveDataResult<LineServiceData>>() {
            @Override
            public void onChanged(LiveDataResult<LineServiceData> result) {
                hideDialogLoading();
                if (result.isSucceeded()) {
                    LineServiceData d = result.getData();
                    if (d.getEchatJumpType().equals("1")) { //外部浏览器打开
                        AppUtils.openUrl(d.getEchatUrl());
                    } else { //app里面打开
                        WebActivity.start(getContext(), d.getEchatUrl(), "在线客服", true, false, 1);
                    }

                } else {
                    ToastUtils.show(result.getErrorMsg());
                }
            }
        });

        // Only a true value acts. With zones enabled it opens the current user's homepage by route
        // and closes this screen; with zones disabled the event is ignored and the screen stays.
        LiveEventBus.get("REFRESH_MISSION_AUTHOR_LIST", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isRefresh) {
                if (isRefresh) {
                    if (!ZoneConfig.isZoneEnabled()) {
                        return;
                    }
                    ARouter.getInstance()
                            .build("/USER/PersonalHomepageActivity")
                            .withString("userId", String.valueOf(LoginManager.getUid2()))
                            .withInt("type", 0)
                            .navigation(MissionDetailsActivity.this,0);
                    finish();
                }
            }
        });

        // Retry reloads whichever tab index_pos names.
        placeholderView.setPageErrorRetryListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                initData();
            }
        });

        // Title bar action 2 closes the screen; other actions are ignored here.
        commonTitleBar.setListener((v, action, extra) -> {
            if (action == 2) {
                finish();
            }
        });

        // The anonymous listener keeps its own lastClickTime, so taps within 1000 ms of the last
        // accepted tap are dropped. For example, taps at 0 ms and 600 ms send one request, and a
        // tap at 1200 ms sends another.
        frameMoney.setOnClickListener(new View.OnClickListener() {
            private long lastClickTime = 0L;

            @Override
            public void onClick(View v) {
                long currentTime = System.currentTimeMillis();
                if ((currentTime - lastClickTime) < 1000) { // 判断时间间隔是否小于 1 秒
                    return; // 如果是，直接返回
                }
                lastClickTime = currentTime;
                // 弹出客服
                showDialogLoading();
                mPresenter.getEchatUrl(MissionDetailsActivity.this);
            }
        });

        // Every selection, including a return to a tab already seen, fetches that tab again
        // through onSelected.
        missionViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                index_pos = position;
                onSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The fragment is the lifecycle owner, so LiveData delivers results only while that
        // fragment is at least started.
        MissionListFragment newsFragment = (MissionListFragment) fragmentAdapter.getItem(MISSION_NEWS);
        mPresenter.newsData.observe(newsFragment, new Observer<LiveDataResult<MissionListBean>>() {

            @Override
            public void onChanged(LiveDataResult<MissionListBean> result) {
                hidePageLoading();
                hideDialogLoading();
                // newsIsEmpty is 1 when the response carries a data object. dataIsEmpty is 1 when
                // at least one of its two lists is present and non-empty; for example, an empty
                // cashList with a one-item consumeList gives 1 and 1.
                int newsIsEmpty = (result != null && result.getData() != null) ? 1 : 0;
                int dataIsEmpty = (newsIsEmpty != 0 && (result.getData().getCashList() != null || result.getData().getConsumeList() != null) &&
                        (!result.getData().getCashList().isEmpty() || !result.getData().getConsumeList().isEmpty())) ? 1 : 0;
                // Made visible before branching so a response undoes an earlier showErrorPage; the
                // error branch hides it again.
                llMainLayout.setVisibility(View.VISIBLE);
                if (dataIsEmpty != 0) {
                    newsFragment.showDataLayout();
                    if (commonTitleBar.getLeftImageButton() != null) {
                        commonTitleBar.getLeftImageButton().setImageResource(R.mipmap.ic_back_mission);
                    }
                    MissionListBean newsList = result.getData();
                    List<MissionAdapterUseDataBean> moneyList = result.getData().getCashList();
                    boolean mIsEmpty = (moneyList == null || moneyList.isEmpty());
                    newsFragment.updateMoneyList(!mIsEmpty, moneyList);
                    List<MissionItemBean> tkList = result.getData().getConsume();
                    boolean tIsEmpty = (tkList == null || tkList.isEmpty());
                    newsFragment.updateTkList(!tIsEmpty, newsList.getConsumeList());

                } else {
                    // When hasTks reports existing content, an empty or failed response leaves the
                    // shown lists and the money label untouched.
                    if (newsFragment.hasTks()) {
                        return;
                    }
                    // A data object without items shows the fragment's empty state, while no data
                    // object at all shows the page error.
                    if (newsIsEmpty != 0) {
                        showAllEmpty(1); // 显示所有为空
                    } else {
                        showErrorPage(); //显示网络错误页面
                    }
                }
                // With no data the amount falls back to "0". setMoneyTextView only writes while
                // the label is empty or shows a zero amount.
                setMoneyTextView(newsIsEmpty != 0 ? result.getData().getMoney() : "0");
            }
        });

        MissionListFragment dayFragment = (MissionListFragment) fragmentAdapter.getItem(MISSION_DAYS);
        // Same flow as newsData for the daily tab, plus the one-time automatic code dialog.
        mPresenter.dayData.observe(dayFragment, new Observer<LiveDataResult<MissionListBean>>() {
            @Override
            public void onChanged(LiveDataResult<MissionListBean> result) {
                hidePageLoading();
                hideDialogLoading();
                int newsIsEmpty = (result != null && result.getData() != null) ? 1 : 0;
                int dataIsEmpty = (newsIsEmpty != 0 && (result.getData().getCashList() != null || result.getData().getConsumeList() != null) &&
                        (!result.getData().getCashList().isEmpty() || !result.getData().getConsumeList().isEmpty())) ? 1 : 0;

                llMainLayout.setVisibility(View.VISIBLE);
                if (dataIsEmpty != 0) {
                    MissionListFragment newsFragment = (MissionListFragment) fragmentAdapter.getItem(MISSION_NEWS);
                    dayFragment.showDataLayout();
                    if (commonTitleBar.getLeftImageButton() != null) {
                        commonTitleBar.getLeftImageButton().setImageResource(R.mipmap.ic_back_mission);
                    }
                    MissionListBean dayList = result.getData();
                    List<MissionAdapterUseDataBean> dayListCashList = dayList.getCashList();
                    boolean mIsEmpty = (dayListCashList == null || dayListCashList.isEmpty());
                    dayFragment.updateMoneyList(!mIsEmpty, dayListCashList);
                    //按需自动弹出二维码弹框
                    autoShowQRCodeDialog(dayListCashList);

                    List<MissionAdapterUseDataBean> dayCashList = dayList.getConsumeList();
                    boolean tIsEmpty = (dayCashList == null || dayCashList.isEmpty());
                    dayFragment.updateTkList(!tIsEmpty, dayCashList);
                } else {
                    if (dayFragment.hasTks()) {
                        return;
                    }
                    if (newsIsEmpty != 0) {
                        showAllEmpty(2);
                    } else {
                        showErrorPage();
                    }
                }
                setMoneyTextView(newsIsEmpty != 0 ? result.getData().getMoney() : "0");
            }
        });

        MissionAuthorFragment creatorFragment = (MissionAuthorFragment) fragmentAdapter.getItem(MISSION_CREATOR);
        // Creator results skip the empty and error handling; whatever list the result holds, null
        // included, goes straight to dataChanged.
        mPresenter.creatorNewsData.observe(creatorFragment, new Observer<LiveDataResult<List<MissionAuthorBean>>>() {

            @Override
            public void onChanged(LiveDataResult<List<MissionAuthorBean>> result) {
                hideDialogLoading();
                creatorFragment.dataChanged(result.getData());
            }
        });

        // Answer to the code request made by goOther: it opens the shared dialog and hands it the
        // code URL. A missing result or missing data is ignored.
        mPresenter.addFriendData.observe(this, new Observer<LiveDataResult<MissionOtherBean>>() {
            @Override
            public void onChanged(LiveDataResult<MissionOtherBean> result) {
                if (result == null || result.getData() == null) {
                    return;
                }

                addFriendDialog.show();
                addFriendDialog.setShareContent(result.getData().getCodeUrl());
            }
        });

        // Answer to the request made by goAnchorInfo: posts the anchor id on KEY_MISSION_EVENT,
        // unless the request failed, carried no data, or the screen is already finishing.
        mPresenter.randomAnchorInfoData.observe(this, new Observer<LiveDataResult<RandomAnchorInfo>>() {
            @Override
            public void onChanged(LiveDataResult<RandomAnchorInfo> result) {
                if (result == null || !result.isSucceeded()) {
                    return;
                }
                RandomAnchorInfo bean = result.getData();
                if (bean == null) {
                    return;
                }
                if (isFinishing()) {
                    return;
                }
                LiveEventBus.get("KEY_MISSION_EVENT", String.class)
                        .post(bean.getAnchorId());
            }
        });
    }

    /**
     * Fragment order here defines the tab indexes. Both MissionListFragment tabs get this activity
     * as delegate so their taps reach itemTapped; the creator fragment gets no delegate.
     */
    private void setupMissionTabs() {
        mFragments = new ArrayList<>();
        MissionListFragment missionNewsFragment = new MissionListFragment();
        missionNewsFragment.setDelegate(this);
        mFragments.add(missionNewsFragment);

        MissionListFragment missionDayFragment = new MissionListFragment();
        missionDayFragment.setDelegate(this);
        mFragments.add(missionDayFragment);

        MissionAuthorFragment creatorFragment = new MissionAuthorFragment();
        mFragments.add(creatorFragment);
        List<String> titles = new ArrayList<>();
        titles.add(NEWS_TITLE);
        titles.add(DAYS_TITLE);
        titles.add(CREATOR_TITLE);
        fragmentAdapter = new CommonFragmentAdapter(getSupportFragmentManager(), mFragments);
        missionViewPager.setAdapter(fragmentAdapter);
        // Runs before the page listener exists, so it triggers no load; initData does that.
        missionViewPager.setCurrentItem(index_pos);
        // The tab strip is attached after the pager has already moved to index_pos, so it is told
        // of that page directly on the next line.
        tabLayout.setViewPager(missionViewPager, titles);
        //手动触发
        tabLayout.onPageSelected(index_pos);
    }

    /**
     * pos is 1-based: showAllEmpty(1) empties the fragment at index 0 and showAllEmpty(2) the one
     * at index 1. It must only name a MissionListFragment tab.
     */
    private void showAllEmpty(int pos) {
        MissionListFragment sf = (MissionListFragment) fragmentAdapter.getItem(pos - 1);
        sf.showEmpty();
    }

    /**
     * Hides the tab content, shows the base class's error placeholder and swaps the back icon; the
     * data branches of the list observers put the mission icon back.
     */
    private void showErrorPage() {
        llMainLayout.setVisibility(View.GONE);
        showPageError("网络出了小差，连接失败~");
        if (commonTitleBar.getLeftImageButton() != null) {
            commonTitleBar.getLeftImageButton().setImageResource(R.mipmap.ic_back_error_page);
        }
    }

    /**
     * Once a non-zero amount is shown, later responses from either list tab keep it. The string is
     * parsed and divided by 100: "250" gives 2.5f, passed on as "2.5". The zero text is built from
     * "" + 0f, which is "0.0", run through the same trimTrailingZeros.
     */
    private void setMoneyTextView(String str) {
        if (TextUtils.isEmpty(tvMoneys.getText()) || tvMoneys.getText().equals("0")
                || TextUtils.equals(tvMoneys.getText(), "已获得" + DefaultV.trimTrailingZeros("" + 0f) + "现金")) {
            String money = "" + StringParser.parseNumber(str) / 100f;
            String txt = "已获得" + DefaultV.trimTrailingZeros(money) + "现金";
            tvMoneys.setText(txt);
        }
    }

    /**
     * Maps a tab index to a request: 0 asks getMissionList for list type 1, 1 asks for type 2, and
     * 2 asks for the current user's creator list. Other values do nothing and show no loading
     * dialog.
     */
    private void onSelected(int pos) {
        switch (pos) {
            case MISSION_NEWS:
                showDialogLoading();
                mPresenter.getMissionList(1, this);
                break;
            case MISSION_DAYS:
                showDialogLoading();
                mPresenter.getMissionList(2, this);
                break;
            case MISSION_CREATOR:
                showDialogLoading();
                String userId = String.valueOf(LoginManager.getUid2());
                mPresenter.getMissionAuthorList(userId, this);
                break;
            default:
                break;
        }
    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mission_details;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    /**
     * Ignores null and finished items; an item at 0 of 0 counts as finished, since only equality
     * of the two counts is checked.
     */
    @Override
    public void itemTapped(MissionAdapterUseDataBean data) {
        if (data == null || (data.getCompletedCount() == data.getTotalCount())) {
            return;
        }
        clickItem(data);
    }

    /**
     * Turns an item into at most one TaskIntegralEvent by businessTypeId. "5" and unknown ids post
     * nothing, and branches that start a request or a navigation return null, so nothing is posted
     * yet. equals is called on the ids, so they must be non-null.
     */
    private void clickItem(MissionAdapterUseDataBean data) {
        String businessTypeId = data.getBusinessTypeId();
        String groupId = data.getGroupId();
        String taskTypeId = data.getTaskTypeId();
        TaskIntegralEvent eventData = null;
        if (businessTypeId.equals("1")) {//比赛
            eventData = new TaskIntegralEvent(MainTab.MATCH.getName());
        } else if (businessTypeId.equals("2")) {//资讯
            eventData = new TaskIntegralEvent(MainTab.INFO.getName());
        } else if (businessTypeId.equals("3")) {//直播
            eventData = goAnchorInfo(groupId, taskTypeId);
        } else if (businessTypeId.equals("4")) {//社区
            eventData = new TaskIntegralEvent(MainTab.COMMU.getName());
        } else if (businessTypeId.equals("5")) {//无跳转

        } else if (businessTypeId.equals("6")) {//其他
            eventData = goOther(groupId);
        }

        //处理事件
        if (eventData != null) {
            LiveEventBus.get("KEY_TASK_INTEGRAL_EVENT", TaskIntegralEvent.class).post(eventData);
        }
    }

    /**
     * taskTypeId "1" and other task types use different group id sets for fetching a random
     * anchor, whose answer arrives through randomAnchorInfoData. Group "16" picks one of three
     * tabs at random, and any other group targets the LIVE tab.
     */
    private TaskIntegralEvent goAnchorInfo(String groupId, String taskTypeId) {
        TaskIntegralEvent eventData = null;
        if (taskTypeId.equals("1")) {
            if (groupId.equals("3") || groupId.equals("4") || groupId.equals("7")) {
                mPresenter.getRandomAnchorInfo(this);
            } else if (groupId.equals("16")) {
                // nextInt(3) yields 0, 1 or 2, mapped to MATCH, INFO and COMMU, so each tab has an
                // equal chance and eventData is never null on this path.
                int random = new Random().nextInt(3); // 生成介于0（包含）到3（不包含）之间的随机整数
                if (random == 1) { // 生成等于1的场景
                    eventData = new TaskIntegralEvent(MainTab.INFO.getName());
                } else if (random == 2) { // 生成等于2的场景
                    eventData = new TaskIntegralEvent(MainTab.COMMU.getName());
                } else if (random == 0) { // 生成等于0的场景
                    eventData = new TaskIntegralEvent(MainTab.MATCH.getName());
                }
            } else {
                eventData = new TaskIntegralEvent(MainTab.LIVE.getName());
            }
        } else {
            if (groupId.equals("3") || groupId.equals("7") || groupId.equals("8") || groupId.equals("14")) {
                mPresenter.getRandomAnchorInfo(this);
            } else if (groupId.equals("16")) {//随机跳转资讯、社区或比赛
                int random = new Random().nextInt(3); // 生成介于0（包含）到3（不包含）之间的随机整数
                if (random == 1) { // 生成等于1的场景
                    eventData = new TaskIntegralEvent(MainTab.INFO.getName());
                } else if (random == 2) { // 生成等于2的场景
                    eventData = new TaskIntegralEvent(MainTab.COMMU.getName());
                } else if (random == 0) { // 生成等于0的场景
                    eventData = new TaskIntegralEvent(MainTab.MATCH.getName());
                }
            } else {
                eventData = new TaskIntegralEvent(MainTab.LIVE.getName());
            }
        }
        return eventData;
    }

    /**
     * Always returns null. Group "15" requests a code URL, shown by the addFriendData observer,
     * unless the dialog is already open; group "5" opens the wallet and closes this screen.
     */
    private TaskIntegralEvent goOther(String groupId) {
        TaskIntegralEvent eventData = null;
        if (groupId.equals("15")) {
            if (addFriendDialog.isShowing()) {
                return eventData;
            }
            mPresenter.getCodeUrl(9, "" + LoginManager.getUid2(), this);
        } else if (groupId.equals("5")) { //我的余额
            ARouter.getInstance().build("/USER/WalletActivity").navigation(mContext);
            finish();
        }
        return eventData;
    }

    /**
     * The flag is cleared before anything else, so the dialog opens automatically at most once
     * after the flag is set, even when the list has no matching item. The first item with
     * businessTypeId "6" and groupId "15" goes through clickItem, which leads to goOther's
     * code-URL request.
     */
    private void autoShowQRCodeDialog(List<MissionAdapterUseDataBean> dayList) {
        if (isShowQRCode) {
            isShowQRCode = false;
            if (dayList == null || dayList.isEmpty()) {
                return;
            }
            MissionAdapterUseDataBean targetItem = null;
            for (MissionAdapterUseDataBean item : dayList) {
                if (item == null) {
                    continue;
                }
                String businessTypeId = item.getBusinessTypeId();
                String groupId = item.getGroupId();
                if ("6".equals(businessTypeId) && "15".equals(groupId)) {
                    targetItem = item;
                    break;
                }
            }
            if (targetItem != null) {
                clickItem(targetItem);
            }
        }
    }

    /**
     * Clamps the "mediatype" extra to a valid tab, so "5" or "-1" becomes 0; the code-dialog flag
     * is read only when the starting tab is 1.
     */
    @Override
    protected void getIntentData() {
        super.getIntentData();
        if (getIntent() != null) {
            String mediatype = getIntent().getStringExtra("mediatype");
            index_pos = StringParser.parseInt(mediatype);
            if (index_pos > 2 || index_pos < 0) {
                index_pos = 0;
            }
            //判断二维码弹框
            if (index_pos == 1) {
                isShowQRCode = getIntent().getBooleanExtra("isShowQRCode", false);
            }
        }
    }
}
