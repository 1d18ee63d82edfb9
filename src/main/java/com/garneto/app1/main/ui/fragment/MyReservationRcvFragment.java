/*
 * Shows the signed-in user's reserved matches as a paged list, with sticky headers that group the
 * rows by match date. MyReservationVM delivers pages through its refreshData and loadMoreData
 * LiveData, and bindEvent fills those results into the adapter. Before that, it derives each
 * match's date and marks every item as reserved. The reservation button opens a confirmation
 * dialog, then cancels through the view model and removes the row. It also lowers the view model's
 * total count and posts the new state on an event bus. The anchor area opens a picker dialog that
 * launches the chosen anchor's live room. The other callbacks expect initVM to have already set
 * mPresenter.
 */
package com.garneto.app1.main.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zalmebex.sncomponent.chartlib.view.utils.DensityUtil;
import com.garneto.app1.baselib.constant.RouterIntent;
import com.garneto.app1.baselib.data.live.data.anchor.entity.AnchorInfo2;
import com.garneto.app1.baselib.data.live.data.anchor.entity.MatchInfo;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.common.base.BaseRcvFragment;
import com.garneto.app1.common.baseapp.AppContext;
import com.garneto.app1.common.callback.LifecycleCallback;
import com.garneto.app1.common.dialog.CommonDialog;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.common.utils.NetWorkUtils;
import com.garneto.app1.common.utils.TimeUtil;
import com.garneto.app1.common.widget.sticky.PowerfulStickyDecoration;
import com.garneto.app1.common.widget.sticky.listener.PowerGroupListener;
import com.garneto.app1.launcher.LiveLauncher;
import com.garneto.app1.launcher.entity.LiveParams;
import com.garneto.app1.main.R;
import com.garneto.app1.main.anchor.widget.AnchorReservationSelectDialog;
import com.garneto.app1.main.ui.adapter.MyReservationRcvAdapter;
import com.garneto.app1.main.vm.MyReservationVM;

import java.util.ArrayList;
import java.util.List;

public class MyReservationRcvFragment extends BaseRcvFragment {

    /**
     * View model that loads pages, sends reservation requests and keeps the total count; it stays
     * null until initVM runs.
     */
    private MyReservationVM mPresenter;
    /**
     * Starts with an empty list. postAppointment and the load-more observer change this list in
     * place, and the positions given to the click listeners index into it.
     */
    private MyReservationRcvAdapter adapter = new MyReservationRcvAdapter(new ArrayList<>());
    /**
     * Created once in initView and refilled for each anchor tap through updateMatch. It is
     * dismissed in onDestroyView.
     */
    private AnchorReservationSelectDialog anchorSelectorDialog;


    //非空校验
    private String getAnchorId(MatchInfo matchInfo) {
        // The anchor list is used only when the match's own id is empty or parses to 0. For
        // example, an anchorId of "0" with a null or empty anchors list returns "".
        String anchorId = matchInfo.getAnchorId();
        if (TextUtils.isEmpty(anchorId) || StringParser.parseInt(anchorId) == 0) {
            if (matchInfo.getAnchors() != null && !matchInfo.getAnchors().isEmpty()) {
                List<AnchorInfo2> anchors = matchInfo.getAnchors();
                anchorId = mPresenter.getHotAnchorId(anchors);
            } else {
                anchorId = "";
            }
        }
        return anchorId;
    }

    public static MyReservationRcvFragment newInstance() {
        return new MyReservationRcvFragment();
    }

    //点击预约
    private void postAppointment(View view, int position) {
        // The MatchInfo object is captured here, so the callback updates and removes that same
        // object even if the list has changed meanwhile.
        MatchInfo matchInfo = adapter.getData().get(position);
        // Disabling the button blocks repeat taps while the request runs; both callbacks enable it
        // again.
        view.setEnabled(false);
        // This flag, read before the request, picks both the request kind and the toast texts. It
        // is only reached through the confirm dialog, which requires a reserved match, so here it
        // is true.
        boolean isAppointment = matchInfo.isUserIsAppointment();
        mPresenter.postAppointment(isAppointment, matchInfo.getMatchId(), new LifecycleCallback<String>(this) {

            @Override
            public void onFailed(int errCode, String errMsg) {
                view.setEnabled(true);
                // The server's message is preferred; the local failure text is used only when
                // errMsg is empty.
                showToastMsgShort(TextUtils.isEmpty(errMsg) ? isAppointment ? "取消失败" : "预约失败" : errMsg);
            }

            @Override
            public void onSuccess(String data) {
                view.setEnabled(true);
                showToastMsgShort(isAppointment ? "取消成功" : "预约成功");
                matchInfo.setUserIsAppointment(!isAppointment);
                //预约状态改变，通知其他页面
                Intent intent = new Intent();
                intent.putExtra("key_appointment_match_id", matchInfo.getMatchId());
                intent.putExtra("key_appointment_match_state", matchInfo.isUserIsAppointment());
                LiveEventBus.get("KEY_ANCHOR_REFRESH_APPOINTMENT_STATE", Intent.class)
                        .post(intent);
                // The row is removed by object, not by position, so a stale position can't drop
                // the wrong row.
                adapter.getData().remove(matchInfo);
                adapter.notifyDataSetChanged();
                // The count is lowered locally rather than fetched again. For example, a total of
                // 1 becomes 0 and the empty page appears.
                mPresenter.setTotalCount(mPresenter.getTotalCount() - 1);
                if (mPresenter.getTotalCount() < 1) {
                    setEmptyImage();
                    showPageEmpty("暂无预约");
                } else {
                    setDataCount();
                }
            }
        });
    }

    private void setDataCount() {
        mPresenter.getTotalCount();
    }

    private void setEmptyImage() {
        // The placeholder view can be null, so the empty image is set only when it exists.
        if (getPlaceholderView() != null) {
            getPlaceholderView().setEmptyImage(R.drawable.n_wq);
        }
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return adapter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.d_s;
    }

    @Override
    public void initVM() {
        mPresenter = getViewModel(MyReservationVM.class);
    }


    @Override
    protected void initView() {
        super.initView();
        // The listener's adapter parameter is the dialog's own adapter, not the field. The dialog
        // closes first, then a live room opens for the tapped anchor.
        anchorSelectorDialog = new AnchorReservationSelectDialog(getActivity(), new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    if (anchorSelectorDialog != null) {
                        anchorSelectorDialog.dismiss();
                    }
                    AnchorInfo2 anchorInfo2 = (AnchorInfo2) adapter.getData().get(position);
                    if (anchorInfo2 == null || TextUtils.isEmpty(anchorInfo2.getAnchorId())) {
                        showToastMsgShort("网络出了小差，连接失败~");
                        return;
                    }
                    // Room status "1" opens with the anchor id alone; any other status also passes
                    // "主播".
                    if ("1".equals(anchorInfo2.getRoomStatus())) {
                        LiveLauncher.openLive(getActivity(), new LiveParams(anchorInfo2.getAnchorId()));
                    } else {
                        LiveLauncher.openLive(getActivity(), new LiveParams(anchorInfo2.getAnchorId(), "主播"));
                    }
                } catch (Exception e) {
                    // A bad cast or out-of-range position is only printed, so a failed tap does
                    // nothing.
                    e.printStackTrace();
                }
            }
        });
        PowerfulStickyDecoration mDecoration = PowerfulStickyDecoration.Builder.create(new PowerGroupListener() {
            @Override
            public String getGroupName(int position) {
                // An empty group name is returned when the position is out of range.
                String string = "";
                try {
                    // 获取组名回调
                    MatchInfo matchInfo = adapter.getData().get(position);
                    // Group names are the matchDate values that bindEvent fills in before the data
                    // reaches the adapter.
                    string = matchInfo.getMatchDate();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return string;
            }

            @Override
            public View getGroupView(int position) {
                //构建分组头部视图
                View collectionView = getLayoutInflater().inflate(R.layout.j_z, null, false);
                try {
                    // 获取barName
                    MatchInfo matchInfo = adapter.getData().get(position);
                    String barName = matchInfo.getMatchDate();
                    // 设置顶部标签
                    TextView mBarName = collectionView.findViewById(R.id.tvTime);
                    mBarName.setText(barName);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return collectionView;
            }
        })
                .setGroupHeight(DensityUtil.dip2px(getContext(), 35.0F))
                .setOverlay(false)
                .build();
        recyclerView.addItemDecoration(mDecoration);
    }

    @Override
    protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            MatchInfo matchInfo = (MatchInfo) adapter.getData().get(position);
            getAnchorId(matchInfo);
            // The match id and sport type strings are parsed to ints to open the match screen on
            // the "直播" tab.
            RouterIntent.openMatchActivityWithTab(getActivity(),
                    StringParser.parseInt(matchInfo.getMatchId()),
                    StringParser.parseInt(matchInfo.getSportType()),
                    "直播");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void bindEvent() {
        super.bindEvent();

        mPresenter.refreshData.observe(this, (LiveDataResult<List<MatchInfo>> dataResult) -> {
            // Runs before the null check so the loading state ends even when no result arrives.
            onDataLoadComplete();
            if (dataResult == null) {
                return;
            }
            if (dataResult.isSucceeded()) {
                List<MatchInfo> datas = dataResult.getData();
                if (datas != null && datas.size() > 0) {
                    for (int i = 0, size = datas.size(); i < size; i++) {
                        MatchInfo matchInfo = datas.get(i);
                        // Each matchTime is turned into millis and then into a "yyyy-MM-dd" date,
                        // which is the header group key. Every item is also marked reserved, which
                        // the reservation button checks.
                        String matchTime = matchInfo.getMatchTime();
                        long millis = StringParser.toMillis(matchTime);
                        String time = TimeUtil.formatTime(millis, "yyyy-MM-dd");
                        matchInfo.setMatchDate(time);
                        matchInfo.setUserIsAppointment(true);
                    }
                    adapter.setNewData(datas);
                    // Load more is enabled only after a non-empty first page; an empty page turns
                    // it off.
                    enableLoadMore(true);
                } else {
                    setEmptyImage();
                    showPageEmpty("暂无预约");
                    enableLoadMore(false);
                }
                setDataCount();
            } else {
                // Any error code but Integer.MIN_VALUE while offline shows the error page with its
                // message. Every other failure, including MIN_VALUE, clears the list and shows the
                // empty page.
                if (dataResult.getErrorCode() == Integer.MIN_VALUE) {
                    adapter.setNewData(new ArrayList<>());
                    enableLoadMore(false);
                    setEmptyImage();
                    showPageEmpty("暂无预约");
                } else {
                    if (NetWorkUtils.isNetworkConnected(AppContext.getContext())) {
                        adapter.setNewData(new ArrayList<>());
                        enableLoadMore(false);
                        setEmptyImage();
                        showPageEmpty("暂无预约");
                    } else {
                        showPageError(dataResult.getErrorMsg());
                    }
                }
            }
        });
        mPresenter.loadMoreData.observe(this, (LiveDataResult<List<MatchInfo>> dataResult) -> {
            onDataLoadComplete();
            if (dataResult == null) {
                return;
            }
            if (dataResult.isSucceeded()) {
                List<MatchInfo> datas = dataResult.getData();
                if (datas != null && datas.size() > 0) {
                    // Appended items get the same date and reserved marks as a refreshed page, so
                    // the headers and button behave alike across pages.
                    for (int i = 0, size = datas.size(); i < size; i++) {
                        MatchInfo matchInfo = datas.get(i);
                        String matchTime = matchInfo.getMatchTime();
                        long millis = StringParser.toMillis(matchTime);
                        String time = TimeUtil.formatTime(millis, "yyyy-MM-dd");
                        matchInfo.setMatchDate(time);
                        matchInfo.setUserIsAppointment(true);
                    }
                    // When the adapter has no list yet, the page becomes its data. Otherwise the
                    // page is appended in place and the whole list is redrawn.
                    if (adapter.getData() == null) {
                        adapter.replaceData(datas);
                    } else {
                        adapter.getData().addAll(datas);
                        adapter.notifyDataSetChanged();
                    }
                }
                setDataCount();
            } else if (dataResult.getErrorCode() == Integer.MAX_VALUE) {
                getSmartRefreshLayout().finishLoadMoreWithNoMoreData_2();
            }
        });
    }


    @Override
    protected void loadMoreData() {
        mPresenter.loadMore();
    }

    @Override
    public void onDestroyView() {
        // The dialog is dismissed before the view is torn down, because it was built on the
        // activity.
        if (anchorSelectorDialog != null) {
            anchorSelectorDialog.dismiss();
        }
        super.onDestroyView();
    }

    @Override
    protected void refreshData() {
        // Without user info no request is sent. The loader is hidden and an empty page asks the
        // user to log in.
        if (LoginManager.getUserInfo() != null) {
            mPresenter.refresh();
        } else {
            hidePageLoading();
            setEmptyImage();
            showPageEmpty("想知道预约的比赛，请先登录");
        }
    }

    @Override
    protected void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        if (R.id.tvReservation == id) {//预约
            MatchInfo matchInfo = (MatchInfo) adapter.getData().get(position);
            // Only a reserved match with status "1" gets the cancel dialog. Other taps are passed
            // to the adapter's item click listener, if one is set.
            if ("1".equals(matchInfo.getStatus()) && matchInfo.isUserIsAppointment()) {
                showReservationDialog(view, position);
            } else {
                if (adapter.getOnItemClickListener() != null)
                    adapter.getOnItemClickListener().onItemClick(adapter, view, position);
            }
        } else if (R.id.layoutAnchors == id) {
            try {
                MatchInfo matchInfo = (MatchInfo) adapter.getData().get(position);
                if (matchInfo != null) {
                    // A match with anchors opens the anchor picker. Otherwise a toast shows: "3"
                    // gives the match-ended message, and anything else the no-anchor message.
                    if (anchorSelectorDialog == null || matchInfo.getAnchors().isEmpty()) {
                        if ("3".equals(matchInfo.getStatus())) {
                            showToastMsgShort("该比赛已结束");
                        } else {
                            showToastMsgShort("暂无主播开播");
                        }
                    } else {
                        anchorSelectorDialog.updateMatch(matchInfo);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //显示提示对话框
    private void showReservationDialog(View view, int position) {
        // A new confirmation dialog is built for each tap.
        CommonDialog confirmDialog = new CommonDialog(getActivity(), "", "确定取消预约本场比赛？");
        confirmDialog.setSureOrCancelListener(new CommonDialog.SureOrCancelListener() {
            //取消按钮
            @Override
            public void cancel() {

                if (confirmDialog != null) {
                    confirmDialog.dismiss();
                }
            }

            //确定按钮
            @Override
            public void sure() {
                if (confirmDialog != null) {
                    confirmDialog.dismiss();
                    // The view and position captured when the dialog opened are passed on, and the
                    // request starts only after the dialog is dismissed.
                    postAppointment(view, position);
                }
            }
        });
        confirmDialog.show();
        // The confirm button text is set after show().
        confirmDialog.setSureText("确认");
    }
}
