/*
 * Shows a home tab of live anchors: a header with banners, special entries, hot matches and a
 * rookie grid sits above a list of hot anchors. AnchorRecommendVM supplies the header list, rookie
 * data and reservation calls, and its recommendData is handed to BaseAnchorRecommendVM, which
 * loadData and the reload events drive. The recommendData observer pulls the AnchorTodayHotGroup
 * out of the header list and copies its anchors into mLiveData, the list behind anchorAdapter.
 * Load-more results and batched IM anchor pushes replace that same list. LiveEventBus keys trigger
 * reloads and keep reservation state in step between postAppointment and the header items.
 */
package com.garneto.app1.main.home.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.garneto.app1.anchor.AnchorInfo;
import com.garneto.app1.anchor.RandomAnchorInfo;
import com.garneto.app1.base.event.TimeToRefreshScoreDataEvent;
import com.garneto.app1.baselib.constant.RouterIntent;
import com.garneto.app1.baselib.data.UserInfo;
import com.garneto.app1.baselib.data.live.CommonBannerInfo;
import com.garneto.app1.baselib.data.live.data.entity.Anchor;
import com.garneto.app1.baselib.data.live.data.entity.AnchorHotMatch;
import com.garneto.app1.baselib.data.live.data.entity.AnchorHotMatchGroup;
import com.garneto.app1.baselib.data.live.data.entity.AnchorSpecial;
import com.garneto.app1.baselib.data.live.data.entity.AnchorTodayHotGroup;
import com.garneto.app1.baselib.entity.LogoutEvent;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.baselib.utils.utils.AnchorTitleBuilder;
import com.garneto.app1.baselib.web.WebActivity;
import com.garneto.app1.baselib.widget.AppointmentDialog;
import com.garneto.app1.common.callback.LifecycleCallback;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.common.utils.BannerClickManager;
import com.garneto.app1.common.utils.CommondUtil;
import com.garneto.app1.common.utils.SpUtil;
import com.garneto.app1.information.data.LiveVideoParams;
import com.garneto.app1.launcher.LiveLauncher;
import com.garneto.app1.launcher.entity.LiveParams;
import com.garneto.app1.main.R;
import com.garneto.app1.main.anchor.adapter.AnchorsAdapter;
import com.garneto.app1.main.home.vm.AnchorRecommendVM;
import com.garneto.app1.main.home.vm.BaseAnchorRecommendVM;
import com.garneto.app1.main.provider.LiveLoadDataManager;
import com.garneto.app1.main.ui.activity.LiveVideoNewActivity;
import com.garneto.app1.main.ui.adapter.AnchorHeadAdapter;
import com.garneto.app1.main.ui.adapter.helper.OnAnchorItemClickListener;
import com.garneto.app1.main.ui.fragment.BaseAnchorFragment;
import com.garneto.app1.main.widget.AnchorRegisterDialog;
import com.garneto.app1.manager.VibratorManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Uses recyclerView, smartRefreshLayout, placeholder, handler and enableRefresh from
 * BaseAnchorFragment, along with its page loading, empty, error and toast helpers.
 */
public class AnchorRecommendFragment extends BaseAnchorFragment {

    /**
     * Main list adapter, built in initView over mLiveData. Every update to the main list clears or
     * refills mLiveData in place and then calls notifyDataSetChanged.
     */
    private AnchorsAdapter anchorAdapter;
    //主播heard端
    private AnchorHeadAdapter headAdapter;
    /**
     * A ViewModel despite its name. It is set in initVM and must exist before loadOnResume,
     * initData or bindEvent dereference it.
     */
    private AnchorRecommendVM mPresenter;
    /**
     * Receives mPresenter.recommendData in initVM. loadData calls its refresh, the reload events
     * call its reload, and its getLoadMoreData results replace the main list.
     */
    private BaseAnchorRecommendVM baseAnchorRecommendVM;

    private List<AnchorInfo> mLiveData;
    /**
     * ID of the first hot anchor from the last successful load. It stays empty until one arrives
     * and is then posted on KEY_MATCH_HOTS_ANCHOR.
     */
    private String hotAnchorId = "";
    private RecyclerView headRecyclerView;

    /**
     * Set by onPause and cleared by loadOnResume. While it is true, rookie results do not schedule
     * the next five-minute reload.
     */
    private boolean isPause = false;
    /**
     * Reservation held while the user logs in. It is set when the login dialog's sure is pressed,
     * replayed on KEY_APPOINTMENT_LOGIN_SUCCESS, and cleared when postAppointment finishes or in
     * onDestroy.
     */
    private AnchorHotMatch appointMatch = null;
    private View appointView = null;

    /**
     * Buffer of anchors pushed by IM messages, which collects entries until runnable merges them
     * into the main list.
     */
    List<AnchorInfo> list = new ArrayList<>();

    /**
     * True while a merge is pending. Further pushes inside the 2-second window only append to list
     * and do not repost runnable.
     */
    private boolean hasAdd;
    Runnable runnable = new Runnable() {
        @Override
        public void run() {

            // Example: 10 shown anchors and 3 buffered ones go through sortAndFilter, and its
            // result replaces mLiveData before the buffer is emptied.
            if (mPresenter != null && anchorAdapter != null) {
                // Merged before the clear: the adapter's data is mLiveData itself.
                List<AnchorInfo> data = mPresenter.sortAndFilter(anchorAdapter.getData(), list);
                mLiveData.clear();
                mLiveData.addAll(data);
                list.clear();
                anchorAdapter.notifyDataSetChanged();
                adapterHasContent();
            }
            // Reset even when the presenter or adapter is missing, so the next push can schedule a
            // new merge.
            hasAdd = false;
        }
    };
    /**
     * Two-column rookie grid in the header, with its own list separate from mLiveData.
     */
    private AnchorsAdapter rookieAdapter;
    /**
     * Posted five minutes after each rookie result and removed in onPause, which gives a rookie
     * reload loop that runs only while the page is active.
     */
    private final Runnable rookieRefreshRun = new Runnable() {
        @Override
        public void run() {
            mPresenter.loadRookieData();
        }
    };
    private View titleLayoutRookie;
    private RecyclerView recyclerRookie;
    /**
     * Title row above the main list. adapterHasContent shows it only while the list has anchors.
     */
    private ViewGroup titleView;

    /**
     * Plain factory that passes no arguments to the fragment.
     */
    public static AnchorRecommendFragment newInstance() {
        AnchorRecommendFragment anchorRecommendFragment = new AnchorRecommendFragment();
        return anchorRecommendFragment;
    }

    /**
     * Rookie data reloads on every resume. The recommendation list reloads only when enableRefresh
     * is set, and the flag is then cleared, so the next resume skips it unless the flag is set
     * again.
     */
    @Override
    protected void loadOnResume() {
        isPause = false;
        mPresenter.loadRookieData();
        if (enableRefresh) {
            loadData(false);
        }
        this.enableRefresh = false;
    }

    /**
     * Drops the held reservation so the KEY_APPOINTMENT_LOGIN_SUCCESS observer has nothing to
     * replay afterwards.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        appointView = null;
        appointMatch = null;
    }

    /**
     * Removes the pending rookie reload. loadOnResume requests rookie data directly when the page
     * returns.
     */
    @Override
    public void onPause() {
        super.onPause();
        isPause = true;
        handler.removeCallbacks(rookieRefreshRun);
    }

    /**
     * Results are read only from recommendData, rookie and random-anchor data on mPresenter, and
     * from the second VM's getLoadMoreData.
     */
    @Override
    public void initVM() {
        mPresenter = getViewModel(AnchorRecommendVM.class);
        baseAnchorRecommendVM = getViewModel(BaseAnchorRecommendVM.class);
        baseAnchorRecommendVM.setOwner(this);
        baseAnchorRecommendVM.setRecommendData(mPresenter.recommendData);
    }

    /**
     * Builds one inflated header holding the header list, rookie grid and title row, attaches it
     * to anchorAdapter, wires pull-to-refresh and error retry to loadData, and starts the first
     * load with the loading page allowed.
     */
    @Override
    protected void initView() {
        super.initView();
        enableRefresh(true);
        enableLoadMore(false);
        setFooterNoMoreDataMsg("暂无更多内容");
        // Top padding is 16 dp converted by dpToPxInt; bottom padding comes from the dp_12
        // dimension resource.
        recyclerView.setPadding(0, CommondUtil.dpToPxInt(16), 0, (int) getResources().getDimension(R.dimen.dp_12));
        mLiveData = new ArrayList<>();
        anchorAdapter = new AnchorsAdapter(mLiveData);
        anchorAdapter.setHasStableIds(true);

        // Inflated against recyclerView for its layout params but not attached; setHeaderView adds
        // it to the list.
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.d_v, recyclerView, false);
        headRecyclerView = headView.findViewById(R.id.recyclerView_headView);
        recyclerRookie = headView.findViewById(R.id.recyclerView_rookie);
        titleView = headView.findViewById(R.id.layout_title);
        ((TextView) headView.findViewById(R.id.tv_name)).getPaint().setFakeBoldText(true);
        //headRecyclerView初始化
        headRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        headAdapter = new AnchorHeadAdapter();
        headRecyclerView.setAdapter(headAdapter);

        titleLayoutRookie = headView.findViewById(R.id.layout_title_rookie);
        TextView titleName = titleLayoutRookie.findViewById(R.id.tv_name);
        TextView titleMore = titleLayoutRookie.findViewById(R.id.tv_more);
        ImageView titleIcon = titleLayoutRookie.findViewById(R.id.iv_icon);
        recyclerRookie.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rookieAdapter = new AnchorsAdapter(new ArrayList<>());
        recyclerRookie.setAdapter(rookieAdapter);
        titleName.setText("新秀主播");
        titleMore.setVisibility(View.VISIBLE);
        // Icon for type "14" from AnchorTitleBuilder. setBackgroundResource(0) clears any
        // background behind it.
        titleIcon.setImageResource(AnchorTitleBuilder.getTypeIconRes("14"));
        titleIcon.setBackgroundResource(0);
        // The more link posts an empty string on switch_tab_event_rookie instead of navigating
        // from here.
        titleMore.setOnClickListener(v -> LiveEventBus.get("switch_tab_event_rookie", String.class).post(""));
        // Rookie taps open the live room through the same startAnchorLive used by the main list,
        // skipping null items.
        rookieAdapter.setOnItemClickListener((adapter, view, position) -> {
            AnchorInfo info = (AnchorInfo) adapter.getItem(position);
            if (info != null) {
                startAnchorLive(info);
            }
        });
        anchorAdapter.setHeaderView(headView);
        recyclerView.setAdapter(anchorAdapter);

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh passes false, so the full-page loader never covers the list; the
                // recommendData observer ends the refresh animation.
                loadData(false);
            }
        });

        smartRefreshLayout.setEnableLoadMore(false);

        placeholder.setPageErrorRetryListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Retry passes true, so the loading page shows again when LiveLoadDataManager has
                // no items.
                loadData(true);
            }
        });

        loadData(true);
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.loadRookieData();
    }

    /**
     * Example: on a first start with an empty LiveLoadDataManager, loadData(true) shows the
     * loader, while loadData(false) never does. Both always call refresh.
     */
    private void loadData(boolean showLoadInfo) {
        if (showLoadInfo && LiveLoadDataManager.getInstance().hasItems() == false) {
            showPageLoading();
        }
        baseAnchorRecommendVM.refresh();
    }

    /**
     * Every adapter listener and every LiveData or LiveEventBus observer here uses this fragment
     * as its lifecycle owner.
     */
    @Override
    protected void bindEvent() {
        super.bindEvent();
        anchorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item can be a non-AnchorInfo or null, so the type check guards the cast.
                Object object = adapter.getItem(position);
                if (object instanceof AnchorInfo) {
                    AnchorInfo info = (AnchorInfo) object;
                    startAnchorLive(info);
                }

            }
        });

        headAdapter.setOnBannerClickListener(new OnAnchorItemClickListener<CommonBannerInfo>() {

            @Override
            public void onAnchorSelected(CommonBannerInfo bannerInfo, int position) {
                BannerClickManager.handleBannerClick(getActivity(), bannerInfo);
            }
        });

        headAdapter.setSpecailListener(new OnAnchorItemClickListener<AnchorSpecial>() {
            @Override
            public void onAnchorSelected(AnchorSpecial anchorSpecial, int position) {
                // Types other than "1", "2" and "3" do nothing.
                switch (anchorSpecial.getType()) {
                    //1 anchor直播
                    case "1":
                        // The last argument is 0 when the stored riskFlag is true or absent
                        // (default true), otherwise 1.
                        startAnchorLive(anchorSpecial.getAnchorId(), anchorSpecial.getMatchType(), SpUtil.getBoolean("riskFlag", true) ? 0 : 1);
                        break;
                    //2赛事
                    case "2":
                        startMatchActivity(anchorSpecial.getMatchId(), anchorSpecial.getMatchType());
                        break;
                    //3资讯
                    case "3":
                        String newsType;
                        try {
                            newsType = anchorSpecial.getNewsType();
                            if ("1".equals(newsType)) {
                                startInformation("/INFORMATION/InformationDetailActivity", anchorSpecial.getNewsId());
                            } else if ("2".equals(newsType)) {
                                String path = "";
                                // Devices above Lollipop open NewsTextDetailActivity; Lollipop and
                                // older use the Lollipop-specific route.
                                if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.LOLLIPOP) {
                                    path = "/INFORMATION/NewsTextDetailActivity";
                                } else {
                                    path = "/INFORMATION/NewsTextDetailActivityLollipop";
                                }
                                startInformation(path, anchorSpecial.getNewsId());
                            } else if ("3".equals(newsType)) {
                                WebActivity.start(getContext(), anchorSpecial.getUrl(), "详情", true, 1);
                            }
                        } catch (Exception e) {
                            // Any exception while reading the news fields or starting a screen is
                            // printed and the tap is dropped.
                            e.printStackTrace();
                        }
                        break;
                }
            }
        });
        headAdapter.setHotMatchListener(new OnAnchorItemClickListener<AnchorHotMatch>() {
            @Override
            public void onAnchorSelected(AnchorHotMatch anchorHotMatch, int position) {
                jumpAnchorSchedule(anchorHotMatch);
            }

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Handles child-view clicks in the hot-match list; only the tvReservation view is
                // acted on.
                int id = view.getId();
                if (R.id.tvReservation != id) {
                    return;
                }
                Object object = adapter.getData().get(position);
                if (!(object instanceof AnchorHotMatch)) {
                    return;
                }
                AnchorHotMatch anchorHotMatch = (AnchorHotMatch) object;
                boolean userIsAppointment = anchorHotMatch.isUserIsAppointment();
                // When the status is not "1", the button behaves like tapping the row, and the
                // click is forwarded to the list's item click listener.
                if (!"1".equals(anchorHotMatch.getStatus())) {
                    if (adapter.getOnItemClickListener() != null) {
                        adapter.getOnItemClickListener().onItemClick(adapter, view, position);
                    }
                } else {
                    // With status "1", a reservation starts only if the user has not reserved and
                    // the button still reads 预约. Otherwise the click is forwarded like a row tap.
                    if (!userIsAppointment && "预约".equals(((TextView) view).getText().toString())) {
                        VibratorManager.INSTANCE.vibrate();
                        appointmentAction(anchorHotMatch, view);
                    } else {
                        if (adapter.getOnItemClickListener() != null) {
                            adapter.getOnItemClickListener().onItemClick(adapter, view, position);
                        }
                    }
                }
            }
        });
        mPresenter.matchRookieData.observe(this, new androidx.lifecycle.Observer<LiveDataResult<Anchor>>() {
            @Override
            public void onChanged(LiveDataResult<Anchor> anchorLiveDataResult) {
                // The reload is rescheduled before the result is checked, so null or failed
                // results still keep polling. 5 * 60 * 1000 = 300000 ms, and removeCallbacks keeps
                // only one reload pending.
                if (!isPause) {
                    handler.removeCallbacks(rookieRefreshRun);
                    handler.postDelayed(rookieRefreshRun, 5 * 60 * 1000);
                }
                if (anchorLiveDataResult == null) {
                    return;
                }
                if (!anchorLiveDataResult.isSucceeded()) {
                    return;
                }
                List<AnchorInfo> newMatch = anchorLiveDataResult.getData().getRookieMatch();
                // 新秀区域在两种情况下都隐藏
                if (newMatch == null || newMatch.isEmpty()) {
                    titleLayoutRookie.setVisibility(View.GONE);
                    recyclerRookie.setVisibility(View.GONE);
                } else {
                    titleLayoutRookie.setVisibility(View.GONE);
                    recyclerRookie.setVisibility(View.GONE);
                }
            }
        });
        mPresenter.recommendData.observe(this, new androidx.lifecycle.Observer<LiveDataResult<List<MultiItemEntity>>>() {
            @Override
            public void onChanged(LiveDataResult<List<MultiItemEntity>> listLiveDataResult) {

                // The loader and both refresh and load-more animations end before the result is
                // read, so a null result still stops the spinner.
                hidePageLoading();
                getSmartRefreshLayout().finishLoadMore();
                getSmartRefreshLayout().finishRefresh();
                getSmartRefreshLayout().resetNoMoreData();
                if (listLiveDataResult == null)
                    return;
                if (listLiveDataResult.isSucceeded()) {
                    List<MultiItemEntity> data = listLiveDataResult.getData();
                    // Removes every AnchorTodayHotGroup from the header list. If there are
                    // several, group ends up as the last one found.
                    Iterator<MultiItemEntity> iterator = data.iterator();
                    AnchorTodayHotGroup group = null;
                    while (iterator.hasNext()) {
                        MultiItemEntity next = iterator.next();
                        if (next instanceof AnchorTodayHotGroup) {
                            group = (AnchorTodayHotGroup) next;
                            iterator.remove();
                        }
                    }
                    // The header adapter receives the list with the hot-anchor group already
                    // removed.
                    headAdapter.setNewData(data);

                    //加载主播数据
                    if (group != null) {
                        // The hot group's anchors replace the main list.
                        mLiveData.clear();
                        mLiveData.addAll(group.getHotAnchors());
                        anchorAdapter.notifyDataSetChanged();
                        //通知首个热门主播ID
                        try {
                            // An empty hot list makes get(0) throw. The catch then skips the post,
                            // and hotAnchorId keeps its previous value.
                            hotAnchorId = group.getHotAnchors().get(0).getAnchorId();
                            LiveEventBus.get("KEY_MATCH_HOTS_ANCHOR", String.class).post(hotAnchorId);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Since && binds before ||, the page counts as empty only when the header list
                    // is empty and no group has anchors. For example, an empty header list with 5
                    // hot anchors is still content.
                    boolean notEmpty = !data.isEmpty() || group != null && group.getHotAnchors() != null && !group.getHotAnchors().isEmpty();
                    if (!notEmpty) {
                        showPageEmpty("暂无主播直播，请您观看其他频道");
                    }
                    // Also used after the empty page is shown: with anchors absent it only hides
                    // the title row.
                    adapterHasContent();
                } else {
                    // A failed load clears the main list before the error page, so stale anchors
                    // do not remain underneath.
                    mLiveData.clear();
                    anchorAdapter.notifyDataSetChanged();
                    showPageError("网络出小差，连接失败～");
                }
            }
        });
        baseAnchorRecommendVM.getLoadMoreData().observe(this, new androidx.lifecycle.Observer<LiveDataResult<List<AnchorInfo>>>() {
            @Override
            public void onChanged(LiveDataResult<List<AnchorInfo>> listLiveDataResult) {
                // A successful load-more result replaces mLiveData rather than appending to it; a
                // failure leaves the list unchanged.
                hidePageLoading();
                if (listLiveDataResult == null) {
                    return;
                }
                if (listLiveDataResult.isSucceeded()) {
                    List<AnchorInfo> data = listLiveDataResult.getData();
                    mLiveData.clear();
                    mLiveData.addAll(data);
                    anchorAdapter.notifyDataSetChanged();
                    adapterHasContent();
                }
            }
        });

        // Applies reservation changes posted on this key, including those posted by
        // postAppointment, to the hot matches held by the header adapter.
        LiveEventBus.get("KEY_ANCHOR_REFRESH_APPOINTMENT_STATE", Intent.class).observe(this, new androidx.lifecycle.Observer<Intent>() {
            @Override
            public void onChanged(Intent intent) {
                try {
                    boolean state = intent.getBooleanExtra("key_appointment_match_state", false);
                    String matchId = intent.getStringExtra("key_appointment_match_id");
                    List<MultiItemEntity> data = headAdapter.getData();
                    if (data == null || data.isEmpty())
                        return;
                    for (MultiItemEntity multiItemEntity : data) {
                        if (multiItemEntity == null)
                            continue;
                        // Only the first header item of type 13 is searched, cast to
                        // AnchorHotMatchGroup, and the break after its loop stops there.
                        if (multiItemEntity.getItemType() == 13) {
                            AnchorHotMatchGroup hotMatchGroup = (AnchorHotMatchGroup) multiItemEntity;
                            List<AnchorHotMatch> hotMatchs = hotMatchGroup.getHotMatchs();
                            for (AnchorHotMatch anchorHotMatch : hotMatchs) {
                                if (anchorHotMatch == null)
                                    continue;
                                if (TextUtils.isEmpty(matchId))
                                    continue;
                                // Only matches whose stored state differs are changed. The event
                                // this fragment posts after its own reservation finds the state
                                // already flipped and causes no redraw.
                                if (anchorHotMatch.isUserIsAppointment() != state && anchorHotMatch.getMatchId().equals(matchId)) {
                                    anchorHotMatch.setUserIsAppointment(state);
                                    headAdapter.notifyDataSetChanged();
                                }

                            }
                            // 只处理第一个热门赛事分组
                            break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Batches IM pushes. The first push in a quiet period posts runnable for 2 seconds later,
        // so pushes at 0, 0.5 and 1.5 s are merged in a single pass at 2 s.
        LiveEventBus.get("KEY_IMReceiveAnchorInfoMessageObserver", AnchorInfo.class).observe(this, new androidx.lifecycle.Observer<AnchorInfo>() {
            @Override
            public void onChanged(AnchorInfo anchorInfo) {
                if (anchorInfo != null) {
                    list.add(anchorInfo);

                    if (mPresenter != null && handler != null && !hasAdd) {
                        handler.removeCallbacks(runnable);
                        handler.postDelayed(runnable, 2000);
                        hasAdd = true;
                    }
                }
            }
        });

        LiveEventBus.get("KEY_REFRESH_RATE_30S", TimeToRefreshScoreDataEvent.class).observe(this, new androidx.lifecycle.Observer<TimeToRefreshScoreDataEvent>() {
            @Override
            public void onChanged(TimeToRefreshScoreDataEvent timeToRefreshScoreDataEvent) {
                // Reloads only while resumed, so a page that is not in front skips this periodic
                // reload.
                if (isResumed()) {
                    baseAnchorRecommendVM.reload();
                }
            }
        });

        LiveEventBus.get("KEY_REFRESH_HOME_ANCHOR", Boolean.class)
                .observe(this, new androidx.lifecycle.Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        if (aBoolean) {
                            baseAnchorRecommendVM.reload();
                        }
                    }
                });

        // Shows AnchorRegisterDialog only for a successful, non-null result while the activity is
        // not finishing.
        mPresenter.randomAnchorInfoData.observe(this, new androidx.lifecycle.Observer<LiveDataResult<RandomAnchorInfo>>() {
            @Override
            public void onChanged(LiveDataResult<RandomAnchorInfo> randomAnchorInfoLiveDataResult) {
                if (randomAnchorInfoLiveDataResult != null && randomAnchorInfoLiveDataResult.isSucceeded()) {
                    RandomAnchorInfo randomAnchor = randomAnchorInfoLiveDataResult.getData();
                    if (randomAnchor != null && getActivity() != null && !getActivity().isFinishing()) {
                        AnchorRegisterDialog dialog = new AnchorRegisterDialog(getActivity());
                        dialog.show();
                        dialog.setListener(new AnchorRegisterDialog.SureOrCancelListener() {
                            @Override
                            public void cancel() {
                                try {
                                    dialog.dismiss();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void sure() {
                                try {
                                    dialog.dismiss();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // An isLive of "1" opens the live room by anchor ID. Otherwise a
                                // recording is played with params copied from the result, and the
                                // play URL stays unset when getPlayUrl is null.
                                if ("1".equals(randomAnchor.getIsLive())) {
                                    LiveLauncher.startLive(getActivity(), new LiveParams(randomAnchor.getAnchorId()));
                                } else {
                                    LiveVideoParams videoParams = new LiveVideoParams();
                                    videoParams.setAnchorId(randomAnchor.getAnchorId());
                                    videoParams.setUserId(randomAnchor.getUserId());
                                    videoParams.setTitle(randomAnchor.getTitle());
                                    videoParams.setThumbUrl(randomAnchor.getThumbUrl());
                                    videoParams.setRecordId(randomAnchor.getRecordId());
                                    videoParams.setLeagueId(randomAnchor.getLeagueId());
                                    if (randomAnchor.getPlayUrl() != null) {
                                        videoParams.setPlayUrl(randomAnchor.getPlayUrl().getCanPlayUrl());
                                    }
                                    LiveVideoNewActivity.startActivity(getActivity(), videoParams);
                                }
                            }
                        });
                    }
                }
            }
        });

        /**
         * 定时刷新头部数据
         */
        LiveEventBus.get("KEY_TimeToRefreshScoreData", TimeToRefreshScoreDataEvent.class).observe(this, event -> {
            // Only redraws the header from its current data; nothing is reloaded.
            if (headAdapter != null && !headAdapter.getData().isEmpty()) {
                headAdapter.notifyDataSetChanged();
            }
        });

        //登录成功 | 注销 | 预约成功 | 取消预约--
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, userInfo -> {
            // Login, logout and reservation-change events all reload without the full-page loader.
            loadData(false);
        });
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).observe(this, logoutEvent -> {
            loadData(false);
        });
        LiveEventBus.get("KEY_APPOINTMENT_LOGIN_SUCCESS", Intent.class).observe(this, intent -> {
            // Replays the reservation held before login, but only if both the match and its button
            // are still kept.
            if (appointView != null && appointMatch != null)
                postAppointment(appointView, appointMatch);
        });

        LiveEventBus.get("KEY_LIVE_ANCHOR_APPOINT_MENT_CHANGED", Integer.class).observe(this, integer -> {
            loadData(false);
        });
        LiveEventBus.get("KEY_REFRESH_HOME_ANCHOR", Boolean.class).observe(this, new androidx.lifecycle.Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    baseAnchorRecommendVM.reload();
                }
            }
        });
        /**
         * 首页banner请求方法
         */
        LiveEventBus.get("KEY_HOME_BANNER", String.class).observe(this, new androidx.lifecycle.Observer<String>() {
            @Override
            public void onChanged(String getBanner) {
                // Banner data is requested only while the page is resumed.
                if (isResumed()) {
                    baseAnchorRecommendVM.loadBannerData();
                }
            }
        });
    }

    /**
     * Shows the title row only when the main list has anchors, and then hides the loader. An empty
     * list hides the title and leaves any loader, empty or error page as it is.
     */
    private void adapterHasContent() {
        if (anchorAdapter != null && titleView != null) {
            boolean hasData = anchorAdapter.getData() != null && !anchorAdapter.getData().isEmpty();
            titleView.setVisibility(hasData ? View.VISIBLE : View.GONE);
            if (hasData) {
                hidePageLoading();
            }
        }
    }

    /**
     * Logged-in users post the reservation at once. Others see AppointmentDialog, and confirming
     * it holds the match and button and then opens login.
     */
    private void appointmentAction(AnchorHotMatch anchorHotMatch, View tvReservation) {
        if (isLogin()) {
            postAppointment(tvReservation, anchorHotMatch);
        } else {
            AppointmentDialog dialog = new AppointmentDialog(getActivity());
            dialog.setSureOrCancelListener(new AppointmentDialog.SureOrCancelListener() {
                @Override
                public void cancel() {
                    dialog.dismiss();
                }

                @Override
                public void sure() {
                    dialog.dismiss();
                    appointMatch = anchorHotMatch;
                    appointView = tvReservation;
                    appointmentLogin();
                }
            });
            dialog.show();
        }
    }

    private void appointmentLogin() {
        // Opens the login screen through ARouter with appointment set to true and request code
        // 3000.
        ARouter.getInstance().build("/USER/LoginRegisterActivity")
                .withBoolean("appointment", true)
                .navigation(getActivity(),
                        3000);

    }

    private boolean isLogin() {
        // Login is judged only by LoginManager holding user info.
        return LoginManager.getUserInfo() != null;
    }

    private void jumpAnchorSchedule(AnchorHotMatch anchorHotMatch) {
        if (anchorHotMatch != null) {
            // Opens the match screen on the 直播 tab, with matchId and sportType parsed to ints by
            // StringParser.
            RouterIntent.openMatchActivityWithTab(getActivity(), StringParser.toInt(anchorHotMatch.getMatchId()), StringParser.toInt(anchorHotMatch.getSportType()), "直播");
        }
    }

    private void postAppointment(View appointment, AnchorHotMatch currentAnchorHotMatch) {
        // The button stays disabled until the call ends. A true userIsAppointment means this call
        // cancels a reservation; false means it makes one.
        appointment.setEnabled(false);
        boolean userIsAppointment = currentAnchorHotMatch.isUserIsAppointment();//true  已预约
        mPresenter.postAppointment(userIsAppointment, currentAnchorHotMatch.getMatchId(), new LifecycleCallback<String>(AnchorRecommendFragment.this) {
            @Override
            public void onFailed(int code, String msg) {
                appointment.setEnabled(true);
                // When a held reservation was replayed after login, it is cleared. A 9046 code
                // with the duplicate-reservation message then shows no toast.
                if (appointMatch != null && appointView != null) {
                    appointMatch = null;
                    appointView = null;
                    if (9046 == code && "预约失败:比赛不可重复预约!".equals(msg)) {
                        return;
                    }
                }
                // Shows msg when it is present; otherwise shows a cancel or reserve failure text
                // chosen by userIsAppointment.
                showToastMsgShort(TextUtils.isEmpty(msg) ? userIsAppointment ? "取消失败" : "预约失败" : msg);
            }

            @Override
            public void onSuccess(String data) {
                appointment.setEnabled(true);
                appointMatch = null;
                appointView = null;
                //预约成功
                showToastMsgShort(userIsAppointment ? "取消成功" : "预约成功");
                // Flips the stored state and restyles the button. A cancel restores 预约 with color
                // -1 (opaque white as ARGB) and q_6; a reservation shows 已预约 with the skin color
                // and q_4.
                currentAnchorHotMatch.setUserIsAppointment(!userIsAppointment);
                ((TextView) appointment).setText(userIsAppointment ? "预约" : "已预约");
                ((TextView) appointment).setTextColor(userIsAppointment ? -1 : SkinCompatResources.getColor(getContext(), R.color.skin_A4D3FF_66FFFFFF));
                ((TextView) appointment).setBackgroundResource(userIsAppointment ? R.drawable.q_6 : R.drawable.q_4);
                headAdapter.notifyDataSetChanged();

                // Broadcasts the new state with match ID and sport type. This fragment's own
                // observer then finds it already applied.
                Intent intent = new Intent();
                intent.putExtra("key_appointment_match_id", currentAnchorHotMatch.getMatchId());
                intent.putExtra("key_appointment_match_state", currentAnchorHotMatch.isUserIsAppointment());
                intent.putExtra("key_appointment_match_sport_type", currentAnchorHotMatch.getSportType());
                //发送通知预约成功 给主播列表
                LiveEventBus.get("KEY_ANCHOR_REFRESH_APPOINTMENT_STATE", Intent.class).post(intent);

            }
        });
    }

}
