/*
 * Shows a paged list of an anchor's scheduled matches (AnchorAppointment rows) under sticky date
 * headers and lets a logged-in user book one. AnchorReservationVM fetches the data, and its
 * refreshData result is reformatted, pushed into the adapter or turned into an empty or error
 * page. The "params" argument carries an AnchorZoneParams whose parent hash code and index scope
 * the LiveEventBus keys. Those keys tell a parent when refresh and load-more start and end, and
 * deliver refresh requests from it. Booking runs from onItemChildClick through appointmentAction
 * to postAppointment, which flips the row state and broadcasts the change so other instances
 * refresh.
 */
package com.garneto.app1.main.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ralnoria.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zalmebex.sncomponent.chartlib.view.utils.DensityUtil;
import com.garneto.app1.base.event.TimeToRefreshScoreDataEvent;
import com.garneto.app1.baselib.data.live.data.anchor.entity.AnchorInfo2;
import com.garneto.app1.baselib.data.live.data.entity.AnchorAppointment;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.baselib.widget.AppointmentDialog;
import com.garneto.app1.common.base.BaseRcvFragment;
import com.garneto.app1.common.baseapp.AppContext;
import com.garneto.app1.common.callback.LifecycleCallback;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.common.smartrefresh.CustomClassicsFooter;
import com.garneto.app1.common.utils.NetWorkUtils;
import com.garneto.app1.common.utils.TimeUtil;
import com.garneto.app1.common.widget.sticky.PowerfulStickyDecoration;
import com.garneto.app1.common.widget.sticky.listener.PowerGroupListener;
import com.garneto.app1.information.data.AnchorZoneParams;
import com.garneto.app1.launcher.LiveLauncher;
import com.garneto.app1.launcher.entity.LiveParams;
import com.garneto.app1.main.R;
import com.garneto.app1.main.anchor.widget.AnchorReservationSelectDialog;
import com.garneto.app1.main.ui.adapter.AnchorReservationAdapter;
import com.garneto.app1.main.vm.AnchorReservationVM;
import com.garneto.app1.manager.VibratorManager;
import com.garneto.app1.skin.SkinUpdateManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/LIVE/AnchorReservationRcvFragment")
public class AnchorReservationRcvFragment extends BaseRcvFragment {
    private AnchorReservationVM mPresenter;
    /**
     * Created along with the fragment so bindEvent and initView can use it at once; each change it
     * reports is routed to setRvBG by the observer that bindEvent registers.
     */
    private AnchorReservationAdapter adapter = new AnchorReservationAdapter(new ArrayList<>());
    private AnchorReservationSelectDialog anchorSelectorDialog;
    /**
     * Taken from zoneParams and compared with the logged-in uid to stop users booking their own
     * broadcast.
     */
    private String userId;
    private AnchorZoneParams zoneParams;

    /**
     * Logged-in users go straight to postAppointment unless userId matches the current uid,
     * compared as strings. Guests get a dialog whose confirm button closes it and opens login
     * through toLogin, while cancel only closes it.
     */
    private void appointmentAction(View v, int positon) {
        if (LoginManager.isLogin()) {
            if (!TextUtils.isEmpty(userId) && userId.equals(LoginManager.getUid2() + "")) {
                ToastUtils.show("不能预约自己的直播哦~");
                return;
            }
            postAppointment(v, positon);
        } else {
            final AppointmentDialog dialog = new AppointmentDialog(getActivity());
            dialog.setSureOrCancelListener(new AppointmentDialog.SureOrCancelListener() {
                @Override
                public void cancel() {
                    dialog.dismiss();
                }

                @Override
                public void sure() {
                    dialog.dismiss();
                    toLogin();
                }
            });
            dialog.show();
        }

    }

    /**
     * Tells the parent this page's refresh has ended. The key carries the parent's hash code and
     * the payload is this page's index, so a parent with several pages can tell them apart.
     */
    private void onRefreshFinish() {
        LiveEventBus.get("KEY_ANCHOR_REFRESH_END____" + zoneParams.getParentHashCode(), Integer.class)
                .post(zoneParams.getIndex());
    }

    private void onloadMorefinish() {
        LiveEventBus.get("KEY_ANCHOR_LOAD_MORE_END____" + zoneParams.getParentHashCode(), Integer.class)
                .post(zoneParams.getIndex());
    }

    /**
     * The tapped view stays disabled until the request answers, which blocks repeat taps.
     * isAppointed is read before the call and picks both the request and the messages; on success
     * the flag is inverted, so a row that was false becomes true.
     */
    private void postAppointment(View view, final int position) {
        final AnchorAppointment appointment = adapter.getData().get(position);
        view.setEnabled(false);
        final boolean isAppointed = appointment.isUserIsAppointment();
        mPresenter.postAppointment(isAppointed, appointment.getMatchId(), new LifecycleCallback<String>(this) {
            @Override
            public void onFailed(int type, String msg) {
                view.setEnabled(true);
                // When the server sends no message, the fallback text follows the request
                // direction: a cancel failure if the row was appointed, a booking failure
                // otherwise.
                showToastMsgShort(TextUtils.isEmpty(msg) ? isAppointed ? "取消失败" : "预约失败" : msg);
            }

            @Override
            public void onSuccess(String data) {
                view.setEnabled(true);
                showToastMsgShort(isAppointed ? "取消成功" : "预约成功");
                appointment.setUserIsAppointment(!isAppointed);
                adapter.notifyItemChanged(position);
                // Posts this fragment's hashCode so its own observer in bindEvent ignores the
                // event while other instances refresh.
                LiveEventBus.get("KEY_LIVE_ANCHOR_APPOINT_MENT_CHANGED", Integer.class)
                        .post(AnchorReservationRcvFragment.this.hashCode());

                // A second broadcast carries the match id and the new booking state for listeners
                // that track individual matches.
                Intent intent = new Intent();
                intent.putExtra("key_appointment_match_id", appointment.getMatchId());
                intent.putExtra("key_appointment_match_state", appointment.isUserIsAppointment());
                LiveEventBus.get("KEY_ANCHOR_REFRESH_APPOINTMENT_STATE", Intent.class).post(intent);
            }
        });
    }

    /**
     * Acts only under a non-default skin: a tinted background when the list has rows, white when
     * it is empty. The default skin leaves the background untouched.
     */
    private void setRvBG() {
        if (adapter != null && recyclerView != null) {
            List<AnchorAppointment> list = adapter.getData();
            if (!SkinUpdateManager.getInstance().isDefaultSkinActive()) {
                if (list != null && list.size() > 0) {
                    recyclerView.setBackgroundColor(0xFFF8FAFF);
                } else {
                    recyclerView.setBackgroundColor(Color.WHITE);
                }
            }
        }
    }

    @Override
    protected void bindEvent() {
        super.bindEvent();
        LiveEventBus.get("KEY_LIVE_ANCHOR_APPOINT_MENT_CHANGED", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Skip changes posted by this fragment itself
                if (AnchorReservationRcvFragment.this.hashCode() != integer) {
                    onRefreshData();
                }
            }
        });
        // Refresh requested by the parent, scoped by its hash code; every page listening under
        // that parent refreshes whatever index is posted.
        LiveEventBus.get("KEY_ANCHOR_REFRESH_START____" + zoneParams.getParentHashCode(), Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                onRefreshData();
            }
        });
        LiveEventBus.get("KEY_TimeToRefreshScoreData", TimeToRefreshScoreDataEvent.class)
                .observe(this, event -> {
                    // Rebinds every row without refetching and is skipped when there is nothing to
                    // bind.
                    if (adapter != null && !adapter.getData().isEmpty()) {
                        adapter.notifyDataSetChanged();
                    }
                });
        mPresenter.refreshData.observe(this, new Observer<LiveDataResult<List<AnchorAppointment>>>() {
            @Override
            public void onChanged(LiveDataResult<List<AnchorAppointment>> listLiveDataResult) {
                // Both end signals go out before any check, so the parent and the base class leave
                // the loading state even for a null result.
                onRefreshFinish();
                onDataLoadComplete();
                if (listLiveDataResult == null) return;
                if (listLiveDataResult.isSucceeded()) {
                    List<AnchorAppointment> list = listLiveDataResult.getData();
                    if (list != null && list.size() > 0) {
                        int size = list.size();
                        for (int i = 0; i < size; i++) {
                            AnchorAppointment entity = list.get(i);
                            // matchTime is a string parsed to a long and formatted as yyyy-MM-dd.
                            // The sticky headers read this matchDate, so it must be filled in
                            // before setNewData.
                            entity.setMatchDate(TimeUtil.formatTime(StringParser.toLong(entity.getMatchTime()), "yyyy-MM-dd"));
                        }
                        adapter.setNewData(list);

                        // Load-more is switched on and then at once marked as having no more data.
                        enableLoadMore(true);
                        getSmartRefreshLayout().finishLoadMoreWithNoMoreData_2();
                    } else {
                        showPageEmpty("暂无预告\n看看其他内容吧~");
                    }
                } else {
                    // A failure while online is shown as the empty page; only when offline is the
                    // error message shown. Both branches clear the list first so stale rows do not
                    // stay visible.
                    if (NetWorkUtils.isNetConnected(AppContext.getContext())) {
                        adapter.setNewData(new ArrayList<>());
                        showPageEmpty("暂无预告\n看看其他内容吧~");
                    } else {
                        adapter.setNewData(new ArrayList<>());
                        showPageError(listLiveDataResult.getErrorMsg());
                    }
                }
            }
        });
        if (adapter != null) {
            // Covers each change notification, including setNewData and the notifyItemChanged
            // after a booking, so the background follows the item count.
            adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    super.onChanged();
                    setRvBG();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    super.onItemRangeChanged(positionStart, itemCount);
                    setRvBG();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
                    super.onItemRangeChanged(positionStart, itemCount, payload);
                    setRvBG();
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    super.onItemRangeInserted(positionStart, itemCount);
                    setRvBG();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    super.onItemRangeRemoved(positionStart, itemCount);
                    setRvBG();
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    super.onItemRangeMoved(fromPosition, toPosition, itemCount);
                    setRvBG();
                }
            });
        }
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return adapter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_anchor_reservation;
    }

    @Override
    public void initVM() {
        mPresenter = getViewModel(AnchorReservationVM.class);
    }

    @Override
    protected void initView() {
        super.initView();

        View placeHoldView = getPlaceholderView();
        try {
            if (!SkinUpdateManager.getInstance().isDefaultSkinActive()) {
                placeHoldView.findViewById(R.id.placeholderLayout).setBackgroundColor(Color.WHITE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        placeHoldView.setClickable(false);
        ViewGroup.LayoutParams params = placeHoldView.getLayoutParams();
        // zoneParams is assigned only when arguments exist; bindEvent, onRefreshFinish,
        // onloadMorefinish and loadMoreData all read it to build their event keys. A missing or
        // wrongly typed entry falls back to an empty AnchorZoneParams.
        Bundle bundle = getArguments();
        if (bundle != null) {
            Serializable serializable = bundle.getSerializable("params");
            if (serializable != null && serializable instanceof AnchorZoneParams) {
                zoneParams = (AnchorZoneParams) serializable;
            } else {
                zoneParams = new AnchorZoneParams();
            }
            String anchorId = zoneParams.getAnchorId();
            userId = zoneParams.getUserId();
            if (!TextUtils.isEmpty(anchorId)) mPresenter.setAnchorId(anchorId);
            // The "zone" origin gets a full-height placeholder and keeps refresh on. Any other
            // origin turns refresh off, makes the placeholder wrap its content and adds dp_40 to
            // its current top padding.
            if ("zone".equals(zoneParams.getFrom())) {
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                placeHoldView.setLayoutParams(params);
            } else {
                enableRefresh(false);
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                placeHoldView.setLayoutParams(params);
                int pad = (int) getResources().getDimension(R.dimen.dp_40);
                placeHoldView.setPadding(getPlaceholderView().getPaddingLeft(),
                        getPlaceholderView().getPaddingTop() + pad,
                        getPlaceholderView().getPaddingRight(),
                        getPlaceholderView().getPaddingBottom());
            }
        }

        // Picking an anchor closes the dialog and opens its live room. Room status "1" opens with
        // default params, any other status opens with the tab name set to "主播", and an item
        // without an anchor id shows a connection toast instead.
        anchorSelectorDialog = new AnchorReservationSelectDialog(getActivity(), new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    if (anchorSelectorDialog != null) {
                        anchorSelectorDialog.dismiss();
                    }
                    AnchorInfo2 info = (AnchorInfo2) adapter.getData().get(position);
                    if (info != null && !TextUtils.isEmpty(info.getAnchorId())) {
                        if ("1".equals(info.getRoomStatus())) {
                            LiveLauncher.startLive(getActivity(), new LiveParams(info.getAnchorId()));
                        } else {
                            LiveParams params = new LiveParams(info.getAnchorId());
                            params.setTabName("主播");
                            LiveLauncher.startLive(getActivity(), params);
                        }
                    } else {
                        showToastMsgShort("网络出了小差，连接失败~");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Casts the footer to CustomClassicsFooter so its nothing text and that text's colour can
        // be customised.
        CustomClassicsFooter footer = (CustomClassicsFooter) smartRefreshLayout.getRefreshFooter();
        footer.setTextNothing("我是有底线的人");
        footer.setTextNothingColor(0xFFD9D9D9);
        PowerGroupListener groupListener = new PowerGroupListener() {
            @Override
            public String getGroupName(int position) {
                try {
                    return adapter.getData().get(position).getMatchDate();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return "";
            }

            @Override
            public View getGroupView(int position) {
                View groupView2 = getLayoutInflater().inflate(R.layout.item_anchor_reservation_date_header, null, false);
                try {
                    String str = adapter.getData().get(position).getMatchDate();
                    ((TextView) groupView2).setText(str);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return groupView2;
            }
        };
        // The header height of 20dp is converted to pixels for the device, e.g. 60px at density 3.
        // The background is 0 and header caching is turned off.
        PowerfulStickyDecoration stickyDecoration = PowerfulStickyDecoration.Builder.init(groupListener)
                .setGroupHeight(DensityUtil.dip2px(getContext(), 20.0F))
                .setGroupBackground(0)
                .setCacheEnable(false)
                .build();
        recyclerView.addItemDecoration(stickyDecoration);
        if (!SkinUpdateManager.getInstance().isDefaultSkinActive()) {
            recyclerView.setBackgroundColor(Color.WHITE);
        }
    }

    @Override
    protected void loadMoreData() {
        // Starts the view model's paging and announces the load-more start to the parent, the
        // counterpart of onloadMorefinish.
        mPresenter.loadMore();
        LiveEventBus.get("KEY_ANCHOR_LOAD_MORE_START____" + zoneParams.getParentHashCode(), Integer.class)
                .post(zoneParams.getIndex());
    }

    @Override
    public void onDestroyView() {
        // The dialog is dismissed before super so it does not outlive the fragment's view.
        if (anchorSelectorDialog != null) {
            anchorSelectorDialog.dismiss();
        }
        super.onDestroyView();
    }

    @Override
    protected void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (R.id.tvReservation == view.getId()) {
            // A button whose text equals "未开赛" ignores the tap, before any vibration.
            if ("未开赛".equals(((TextView) view).getText().toString())) {
                return;
            }
            VibratorManager.INSTANCE.vibrate();
            // Only rows not yet booked go on to appointmentAction; tapping a booked row just
            // vibrates.
            if (!((AnchorAppointment) adapter.getData().get(position)).isUserIsAppointment()) {
                appointmentAction(view, position);
            }
        }
    }

    @Override
    protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    protected void refreshData() {
        mPresenter.refresh();
    }

    protected void toLogin() {
        // Request code 3000 sends the login result back to the host activity's onActivityResult.
        ARouter.getInstance().build("/USER/LoginRegisterActivity").navigation(getActivity(), 3000);
    }

    @Override
    public boolean enableLazyData() {
        return true;
    }
}
