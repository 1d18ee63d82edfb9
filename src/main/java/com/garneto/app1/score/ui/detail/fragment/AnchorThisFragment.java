/*
 * Shows the live anchors for one match. A header grid holds the anchors for this match and can
 * collapse to five; the main two-column grid holds anchors from other matches. initVM reads the
 * arguments and initView builds both lists. bindEvent then wires the observers, and every reload
 * goes through AnchorThisVM.getAnchors. The anchorsData observer fills both lists and stores
 * currentAnchorList, which setAnchorList reads together with isUp whenever the header's collapse
 * toggle changes. Tapping an anchor opens a live room, or, from the header, plays the recording or
 * books or cancels a reservation.
 */
package com.garneto.app1.score.ui.detail.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garneto.app1.anchor.AnchorInfo;
import com.garneto.app1.anchor.AnchorRecordBean;
import com.garneto.app1.anchor.MatchAnchorGroup;
import com.garneto.app1.anchor.MatchLiveAnchor;
import com.garneto.app1.base.event.TimeToRefreshScoreDataEvent;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.widget.AppointmentDialog;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.base.BaseRefreshFragment;
import com.garneto.app1.common.callback.LifecycleCallback;
import com.garneto.app1.common.im.entity.PsStatus;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.common.utils.OnMultiClickListener;
import com.garneto.app1.information.data.LiveVideoParams;
import com.garneto.app1.launcher.LiveLauncher;
import com.garneto.app1.launcher.entity.LiveParams;
import com.garneto.app1.manager.VibratorManager;
import com.garneto.app1.routerApi.IAnchorDetailProvider;
import com.garneto.app1.score.R;
import com.garneto.app1.score.ui.detail.adapter.AnchorThisHeadAdapter;
import com.garneto.app1.score.ui.detail.vm.AnchorThisVM;

import java.util.List;

/**
 * 此场比赛主播列表
 */
@Route(path = "/SCORE/AnchorThisFragment")
public class AnchorThisFragment extends BaseRefreshFragment {
    private SmartRefreshLayout smartRefreshLayout;
    private AnchorThisVM anchorThisVM;
    private RecyclerView recyclerView;
    private BaseQuickAdapter<AnchorInfo, BaseViewHolder> adapter;
    private PlaceholderView placeholder;
    private boolean isInit;
    private int matchId;
    private int isESport = 0;
    private String anchorId;
    private RecyclerView headRecyclerView;
    private AnchorThisHeadAdapter headAdapter;
    private View headView;
    private View layoutMore;
    private boolean isFirst = true;
    private boolean isUp = true;
    private TextView tvTitle;
    private TextView tv_switch;
    private List<MatchLiveAnchor> currentAnchorList;
    /**
     * Shared by the four sport status channels in bindEvent. Events for other matches are dropped
     * by the matchId check. A status of 3 or 4 for this match schedules a full reload one second
     * later, and the reload is skipped if the activity has gone or is finishing.
     */
    private Observer observer = new Observer<PsStatus>() {
        @Override
        public void onChanged(PsStatus status) {
            if (status == null || matchId != status.getMatchId()) {
                return;
            }
            if (status.getStatus() == 4 || status.getStatus() == 3) {
                if (recyclerView != null) {
                    recyclerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (getActivity() == null || getActivity().isFinishing()) {
                                return;
                            }
                            initData();
                        }
                    }, 1000);
                }
            }
        }
    };

    @Override
    protected void processClick(View v) {
    }

    /**
     * When LIVE_ID was stored as a String, Bundle.getInt returns 0. The e-sport path therefore
     * re-reads the key as a String and parses it. If parsing fails, matchId keeps whatever getInt
     * returned.
     */
    private void getParams() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            matchId = arguments.getInt("LIVE_ID");
            isESport = arguments.getInt("LIVE_MATCH_IS_ESPORT", 0);
            if (isESport == 1) {
                try {
                    String s = arguments.getString("LIVE_ID", "0");
                    matchId = Integer.parseInt(s);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            anchorId = arguments.getString("anchorId");
        }
    }

    private void initHead() {
        // Inflated against recyclerView with attach set to false, so it takes its layout params
        // without being added. It becomes the main adapter's header at the end of this method.
        headView = LayoutInflater.from(getActivity()).inflate(R.layout.k_64, recyclerView, false);
        headRecyclerView = headView.findViewById(R.id.head_recycle_view);
        tvTitle = headView.findViewById(R.id.tv_title);
        tv_switch = headView.findViewById(R.id.tv_switch);
        tv_switch.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // When isUp is true the header is collapsed to at most five anchors and the switch
                // offers "全部". When it is false every anchor is listed and the switch offers "收起".
                // setAnchorList re-applies the list for the new state.
                isUp = !isUp;
                if (isUp) {
                    tv_switch.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.e_1x, 0);
                    tv_switch.setText("全部");
                } else {
                    tv_switch.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.e_1q, 0);
                    tv_switch.setText("收起");
                }
                setAnchorList();
            }
        });
        layoutMore = headView.findViewById(R.id.layout_more);
        headAdapter = new AnchorThisHeadAdapter();
        headRecyclerView.setAdapter(headAdapter);
        // adapter must already be assigned, which is why initView calls initHead only after
        // obtaining it from the router.
        adapter.addHeaderView(headView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.k_2h;
    }

    @Override
    public boolean enableLazyData() {
        return true;
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    protected void initData() {
        // Shows the full-page loader, requests the anchors, and marks the fragment initialised so
        // that later onResume calls also reload. It is also the delayed reload triggered by the
        // status observer.
        showPageLoading();
        anchorThisVM.getAnchors(matchId, isESport);
        isInit = true;
    }

    @Override
    protected void onRefreshData() {
        // Pull-to-refresh reloads without the page loader; the anchorsData observer ends the
        // refresh animation.
        anchorThisVM.getAnchors(matchId, isESport);
    }

    @Override
    public void initVM() {
        anchorThisVM = getViewModel(AnchorThisVM.class);
        // Runs after the view model exists, and sets matchId and isESport, which every getAnchors
        // call sends.
        getParams();
    }

    @Override
    protected void initView() {
        smartRefreshLayout = (SmartRefreshLayout) findView(R.id.smart_refresh_layout);
        placeholder = (PlaceholderView) findView(R.id.placeholder);
        recyclerView = (RecyclerView) findView(R.id.rv_anchor_ranking);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        initRefreshView();

        // The other-match adapter comes from the provider registered at /LIVE/anchor_detail, so
        // its item layout is defined outside this fragment.
        adapter = ((IAnchorDetailProvider) ARouter.getInstance().build("/LIVE/anchor_detail").navigation()).getAnchorAdapter();
        recyclerView.setAdapter(adapter);

        initHead();

        enableRefresh(true);
        // The whole anchor group arrives in one response, so there is no paging.
        enableLoadMore(false);
        showPageLoading();
    }

    @Override
    protected void bindEvent() {
        placeholder.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The error page's retry repeats the same request as initData, without touching
                // isInit.
                showPageLoading();
                anchorThisVM.getAnchors(matchId, isESport);
            }
        });
        headAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickEvent(position);
            }
        });

        headAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The reservation data comes from the clicked adapter's list, while playback below
            // reads the same position through headAdapter.getItem.
            MatchLiveAnchor item = (MatchLiveAnchor) adapter.getData().get(position);
            if (view.getId() == R.id.rl_status_container) {
                VibratorManager.INSTANCE.vibrate();
                // status "3": the match is over, so play the recording
                if ("3".equals(headAdapter.getStatus())) {
                    playBack(headAdapter.getItem(position));
                    return;
                }
                appointmentAction(view, item);
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A failed lookup, for example a position with no item, leaves item null, so
                // nothing is opened. Otherwise the live room starts and the hosting activity is
                // finished.
                AnchorInfo item = null;
                try {
                    item = (AnchorInfo) adapter.getItem(position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (item != null) {
                    LiveLauncher.startLive(getActivity(), new LiveParams(item.getAnchorId()));
                    getActivity().finish();
                }
            }
        });

        anchorThisVM.anchorsData.observe(this, new Observer<LiveDataResult<MatchAnchorGroup>>() {
            @Override
            public void onChanged(LiveDataResult<MatchAnchorGroup> result) {
                // Runs for success and failure alike, so the refresh animation, page loader and
                // dialog loader are always cleared before the result is shown.
                getSmartRefreshLayout().finishRefresh();
                hidePageLoading();
                hideDialogLoading();

                if (result.isSucceeded()) {
                    MatchAnchorGroup matchAnchorGroup = result.getData();
                    // Kept in a field so the collapse toggle can rebuild the header later without
                    // a new request.
                    currentAnchorList = matchAnchorGroup.getMatchList();
                    List<AnchorInfo> otherMatchList = matchAnchorGroup.getOtherMatchList();

                    String matchStatus = matchAnchorGroup.getMatchStatus();

                    if ("3".equals(matchStatus)) {
                        tvTitle.setText(AppUtils.getString2(R.string.t_t));
                    } else {
                        tvTitle.setText(AppUtils.getString2(R.string.t_q));
                    }

                    // Header and "more" section are shown independently. For example, with no
                    // anchors on this match and three elsewhere, the header is hidden, layoutMore
                    // is visible, and the grid gets a dp_8 top padding. With both lists empty the
                    // empty page is shown.
                    if (currentAnchorList.isEmpty()) {
                        headView.setVisibility(View.GONE);
                    } else {
                        headView.setVisibility(View.VISIBLE);
                    }
                    if (otherMatchList.isEmpty()) {
                        layoutMore.setVisibility(View.GONE);
                    } else {
                        layoutMore.setVisibility(View.VISIBLE);
                    }
                    if (currentAnchorList.isEmpty() && otherMatchList.isEmpty()) {
                        showPageEmpty(AppUtils.getString2(R.string.u_z));
                    }
                    if (currentAnchorList.isEmpty() && !otherMatchList.isEmpty()) {
                        recyclerView.setPadding(0,
                                (int) AppUtils.getDimension2(R.dimen.dp_8),
                                0,
                                0);
                    } else {
                        recyclerView.setPadding(0,
                                0,
                                0,
                                0);
                    }

                    // The status is set before the header list is rebuilt, so items bind with the
                    // new status and the playback check in the child-click handler sees it.
                    headAdapter.setStatus(matchStatus);
                    setAnchorList();
                    adapter.setNewData(otherMatchList);
                } else {
                    showPageError(result.getErrorMsg());
                }
            }
        });

        // Each channel is observed with this fragment as lifecycle owner, so the shared observer
        // stops receiving events when the fragment is destroyed.
        LiveEventBus.get("status_football_single", PsStatus.class).observe(this, observer);
        LiveEventBus.get("status_basketball_single", PsStatus.class).observe(this, observer);
        LiveEventBus.get("status_tennisball_single", PsStatus.class).observe(this, observer);
        LiveEventBus.get("status_baseball_single", PsStatus.class).observe(this, observer);
        LiveEventBus.get("KEY_REFRESH_RATE_180S", TimeToRefreshScoreDataEvent.class).observe(this, new Observer<TimeToRefreshScoreDataEvent>() {
            @Override
            public void onChanged(TimeToRefreshScoreDataEvent event) {
                // The periodic refresh event is ignored unless the fragment is resumed, so hidden
                // pages do not request data.
                if (!isResumed() || anchorThisVM == null) {
                    return;
                }
                anchorThisVM.getAnchors(matchId, isESport);
            }
        });
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    /**
     * Stores LIVE_ID as an int and sets no e-sport flag, so getParams keeps isESport at 0 and uses
     * the int value.
     */
    public static AnchorThisFragment newInstance(int matchId, String anchorId) {
        AnchorThisFragment instance = new AnchorThisFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("LIVE_ID", matchId);
        arguments.putString("anchorId", anchorId);
        instance.setArguments(arguments);
        return instance;
    }

    private void onItemClickEvent(int position) {
        MatchLiveAnchor item = null;
        try {
            // An exception from the lookup leaves item null, and the click then does nothing.
            item = headAdapter.getItem(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (item != null) {
            LiveLauncher.startLive(getActivity(), new LiveParams(item.getAnchorId()));
            getActivity().finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume is skipped because lazy loading performs the first fetch through
        // initData. Later resumes reload only once isInit shows that initData has run.
        if (isFirst) {
            isFirst = false;
            return;
        }
        if (isInit) {
            anchorThisVM.getAnchors(matchId, isESport);
        }
    }

    /**
     * 回放
     */
    private void playBack(MatchLiveAnchor data) {
        // If the record address is null or the lookup throws, playUrl stays empty and
        // LiveVideoActivity is still opened with the remaining fields.
        AnchorRecordBean.RecordAddrBean playAddrBean = data.getPlayAddr();
        String playUrl = "";
        try {
            playUrl = playAddrBean.getCanPlayUrl();
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
        LiveVideoParams liveVideoParams = new LiveVideoParams();
        liveVideoParams.setAnchorId(data.getAnchorId());
        liveVideoParams.setUserId(data.getUserId());
        liveVideoParams.setPlayUrl(playUrl);
        liveVideoParams.setTitle(data.getLiveTitle());
        liveVideoParams.setThumbUrl(data.getScreenShotUrl());
        liveVideoParams.setRecordId(data.getRecordId());
        ARouter.getInstance().build("/LIVE/LiveVideoActivity")
                .withSerializable("params", liveVideoParams)
                .navigation(getActivity());
    }

    /**
     * 判断是否登录
     */
    private boolean isLogin() {
        return LoginManager.getUserInfo() != null;
    }

    /**
     * 直播间预约
     */
    private void appointmentAction(View view, MatchLiveAnchor data) {
        // A missing user info means not logged in. The dialog's confirm button opens the login
        // screen for a result with request code 3000, and no reservation is sent. Logged-in users
        // get the loading dialog and the request.
        if (!isLogin()) {
            AppointmentDialog dialog = new AppointmentDialog(getActivity());
            dialog.setSureOrCancelListener(new AppointmentDialog.SureOrCancelListener() {
                @Override
                public void cancel() {
                    dialog.dismiss();
                }

                @Override
                public void sure() {
                    dialog.dismiss();
                    ARouter.getInstance()
                            .build(
                                    "/USER/LoginRegisterActivity"
                            ).navigation(getActivity(), 3000);
                }
            });
            dialog.show();
        } else {
            showDialogLoading();
            postAppointment(view, data);
        }
    }

    /**
     * 直播间预约
     *
     * @param view      view
     * @param matchInfo info
     */
    private void postAppointment(final View view, final MatchLiveAnchor matchInfo) {
        // The flag is captured before the request. true means this call cancels an existing
        // reservation, false means it books one, and the captured value picks the messages in both
        // callbacks.
        final boolean userIsAppointment = matchInfo.isUserIsAppointment();
        anchorThisVM.postAppointment(userIsAppointment, String.valueOf(matchId), matchInfo.getAnchorId(), new LifecycleCallback<String>(this) {
            @Override
            public void onFailed(int errorCode, String errorMsg) {
                hideDialogLoading();
                view.setEnabled(true);
                // An empty server message is replaced by a message for the attempted action:
                // cancel failed or booking failed.
                String msg = "";
                if (TextUtils.isEmpty(errorMsg)) {
                    if (userIsAppointment) {
                        msg = "取消失败";
                    } else {
                        msg = "预约失败";
                    }
                } else {
                    msg = errorMsg;
                }
                showToastMsgShort(msg);
            }

            @Override
            public void onSuccess(String data) {
                hideDialogLoading();
                view.setEnabled(true);
                showToastMsgShort(userIsAppointment ? "取消成功" : "预约成功");
                // The item is flipped locally and the whole header is redrawn, rather than
                // reloading anchors from the server.
                matchInfo.setUserIsAppointment(!userIsAppointment);
                headAdapter.notifyDataSetChanged();
            }
        });
    }

    private void setAnchorList() {
        // Returns early until the first successful load has set the list, so an early tap on the
        // toggle does nothing.
        if (currentAnchorList == null) {
            return;
        }

        if (isUp) {
            // With eight anchors, the collapsed state shows subList(0, 5), the first five, and the
            // expanded state shows all eight. With five or fewer, both states show the full list.
            // The subList is a view backed by currentAnchorList.
            if (currentAnchorList.size() > 5) {
                headAdapter.setNewData(currentAnchorList.subList(0, 5));
            } else {
                headAdapter.setNewData(currentAnchorList);
            }
        } else {
            headAdapter.setNewData(currentAnchorList);
        }
        // The switch appears only when there are more than five anchors. INVISIBLE keeps its space
        // in the header so the title row does not shift.
        if (currentAnchorList != null && currentAnchorList.size() > 5) {
            tv_switch.setVisibility(View.VISIBLE);
        } else {
            tv_switch.setVisibility(View.INVISIBLE);
        }
    }
}
