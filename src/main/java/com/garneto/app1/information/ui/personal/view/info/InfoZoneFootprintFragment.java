/*
 * Shows a user's browsing footprint as a refreshable list of news items grouped under sticky date
 * headers, with inline video playback and per-item deletion. initVM reads the arguments and
 * obtains InfoZoneFootprintPresenter, initView builds the adapter and the header grouping,
 * bindEvent wires the LiveData observers and adapter listeners, and initData shows the loading
 * page, refreshes and attaches an AutoPlayPresenter to the list. Each page is passed through the
 * presenter's setDataClassification before reaching the adapter. A refresh posts the presenter's
 * total count on an event bus key built from the parent hash code. Playback is released when the
 * fragment pauses or is hidden and paused on destroy.
 */
package com.garneto.app1.information.ui.personal.view.info;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zalmebex.sncomponent.chartlib.view.utils.DensityUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.base.BaseActivity;
import com.garneto.app1.common.base.BaseRefreshFragment;
import com.garneto.app1.common.baseapp.AppContext;
import com.garneto.app1.common.callback.OnUICallback;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.common.utils.NetWorkUtils;
import com.garneto.app1.common.widget.sticky.StickyRecycleviewUtil;
import com.garneto.app1.common.widget.sticky.listener.PowerGroupListener;
import com.garneto.app1.information.R;
import com.garneto.app1.information.data.InfoNews;
import com.garneto.app1.information.ui.community.bean.InfoPlayInfo;
import com.garneto.app1.information.ui.community.presenter.AutoPlayPresenter;
import com.garneto.app1.information.ui.personal.adapter.ItemPraiseAdapterHelper;
import com.garneto.app1.information.ui.personal.adapter.info.InfoZoneCollectionAdapter;
import com.garneto.app1.information.ui.personal.adapter.info.InfoZoneFootprintAdapter;
import com.garneto.app1.information.ui.personal.vm.ItemPraisePresenter;
import com.garneto.app1.information.ui.personal.vm.info.InfoZoneFootprintPresenter;
import com.garneto.app1.information.widget.GoodView;
import com.garneto.app1.micro_video.bean.Count;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class InfoZoneFootprintFragment extends BaseRefreshFragment {
    private String personId = "";
    private InfoZoneFootprintPresenter mPresenter;

    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView recyclerView;
    private PlaceholderView placeholder;
    /**
     * Created in initData, so it is null before the first load; every use checks for null.
     */
    private AutoPlayPresenter playPresenter;
    private InfoZoneCollectionAdapter quickAdapter;
    private GoodView goodView;
    private CompositeDisposable compositeDisposable;
    /**
     * Tab index and parent hash code from newInstance, used only to address the count event.
     */
    private int index;
    private int parentHashCode;


    private void initDataObserver() {
        // Every refresh result first stops the indicators; a successful page has each item set not
        // gray and is then run through setDataClassification, and that output, not the raw page,
        // becomes the adapter data that the sticky headers read.
        mPresenter.refreshData.observe(this, new Observer<LiveDataResult<List<InfoNews>>>() {
            @Override
            public void onChanged(@Nullable LiveDataResult<List<InfoNews>> result) {
                onDataLoadComplete();
                if (result == null) {
                    return;
                }
                if (result.isSucceeded()) {
                    List<InfoNews> data = result.getData();
                    if (data != null && data.size() > 0) {
                        for (int i = 0, len = data.size(); i < len; i++) {
                            data.get(i).setGray(false);

                        }
                        List<InfoNews> classification = mPresenter.setDataClassification(data);
                        quickAdapter.setNewData(classification);
                    } else {
                        quickAdapter.setNewData(new ArrayList<>());
                    }
                    // A successful but empty refresh clears the previous adapter contents, so
                    // the empty page shows.
                    boolean isEnable = (null != quickAdapter.getData() && quickAdapter.getData().size() > 0);
                    enableLoadMore(isEnable);
                    if (!isEnable) {
                        showPageEmpty(AppUtils.getString2(R.string.m_y));
                    }
                } else {
                    // A failure with error code Integer.MIN_VALUE, or any failure while the
                    // network is reachable, empties the list and shows the empty page; the error
                    // page with its retry button appears only when there is no network.
                    if (result.getErrorCode() == Integer.MIN_VALUE) {
                        quickAdapter.setNewData(new ArrayList<>());
                        enableLoadMore(false);
                        showPageEmpty(AppUtils.getString2(R.string.m_y));
                    } else if (NetWorkUtils.isNetworkAvailable(AppContext.getContext())) {
                        quickAdapter.setNewData(new ArrayList<>());
                        enableLoadMore(false);
                        showPageEmpty(AppUtils.getString2(R.string.m_y));
                    } else {
                        showPageError(result.getErrorMsg());
                    }
                }
                // Sent after every non-null refresh result, success or failure, carrying the
                // presenter's total and this tab's index.
                LiveEventBus.get("KEY_EVENT_INFO_ZONE_COUNT_" + parentHashCode, Count.class).post(new Count(mPresenter.getTotalCount(), index));

            }
        });
        mPresenter.loadMoreData.observe(this, new Observer<LiveDataResult<List<InfoNews>>>() {
            @Override
            public void onChanged(@Nullable LiveDataResult<List<InfoNews>> result) {
                onDataLoadComplete();
                if (result == null) {
                    return;
                }
                if (result.isSucceeded()) {
                    List<InfoNews> data = result.getData();
                    // Each load-more page is classified on its own and appended after the existing
                    // rows; an empty page changes nothing.
                    if (data != null && data.size() > 0) {
                        for (int i = 0, len = data.size(); i < len; i++) {
                            data.get(i).setGray(false);
                        }
                        List<InfoNews> classification = mPresenter.setDataClassification(data);
                        if (quickAdapter.getData() == null) {
                            quickAdapter.replaceData(classification);
                        } else {
                            quickAdapter.getData().addAll(classification);
                            quickAdapter.notifyDataSetChanged();
                        }
                    }
                } else if (result.getErrorCode() == Integer.MAX_VALUE) {
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    private void initReLoadEvent() {
        placeholder.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The loading page is shown again before retrying because the refresh observer
                // calls hidePageLoading when the result arrives.
                showPageLoading();
                mPresenter.refresh();
            }
        });
    }

    /**
     * Example: newInstance("42", 1, 777) stores personId "42" and posts counts on
     * "KEY_EVENT_INFO_ZONE_COUNT_777" with index 1.
     */
    public static InfoZoneFootprintFragment newInstance(String userId, int position, int hashCode) {
        InfoZoneFootprintFragment fragment = new InfoZoneFootprintFragment();
        Bundle bundle = new Bundle();
        bundle.putString("personId", userId);
        bundle.putInt("index", position);
        bundle.putInt("parentHashCode", hashCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void onDataLoadComplete() {
        hidePageLoading();
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
    }

    @Override
    protected void bindEvent() {
        compositeDisposable = new CompositeDisposable();
        initDataObserver();
        initReLoadEvent();
        // Forwards the tapped adapter position to the auto-play presenter; taps before initData
        // has created it are ignored.
        quickAdapter.setOnPlayItemChildClickListener(new InfoZoneCollectionAdapter.OnPlayItemChildClickListener() {
            @Override
            public void onPlayItemChildClick(int position) {
                if (playPresenter != null) {
                    playPresenter.playPosition(position);
                }
            }
        });
        quickAdapter.setOnItemDeleteListener(new InfoZoneCollectionAdapter.OnItemDeleteListener() {
            @Override
            public void onItemDelete(InfoNews newsData) {
                // The blocking dialog is shown only when the host is a BaseActivity, and both
                // callback paths hide it through the same check.
                if (getActivity() instanceof BaseActivity) {
                    ((BaseActivity) getActivity()).showDialogLoading(AppUtils.getString2(R.string.y_x));
                }
                mPresenter.footprintDelete(newsData.getId(), new OnUICallback<String>() {
                    @Override
                    public void onUIFailed(int errCode, String errMsg) {
                        try {
                            // Nothing is shown once the activity is finishing, and any exception
                            // in this handler is printed and dropped so a late callback cannot
                            // crash.
                            if (getActivity().isFinishing())
                                return;
                            if (getActivity() instanceof BaseActivity) {
                                ((BaseActivity) getActivity()).hideDialogLoading();
                                // An empty server message is replaced by a default string resource
                                // before the toast.
                                if (TextUtils.isEmpty(errMsg)) {
                                    errMsg = AppUtils.getString2(R.string.f_h);
                                }
                                showToastMsgShort(errMsg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onUISuccess(String response) {
                        try {
                            // The body must be JSON whose integer code equals 200 for the delete
                            // to count. Any other code goes to onUIFailed with the body's msg, and
                            // an empty body or a parse error calls onUIFailed(-1, ""), which shows
                            // the default message; for example {"code":500,"msg":"x"} toasts "x".
                            if (!TextUtils.isEmpty(response)) {
                                JSONObject jsonObject = new JSONObject(response);
                                int code = jsonObject.optInt("code");
                                if (200 == code) {
                                    if (getActivity().isFinishing())
                                        return;
                                    if (getActivity() instanceof BaseActivity) {
                                        ((BaseActivity) getActivity()).hideDialogLoading();
                                    }
                                    // Removes the item by equality from the adapter's list and
                                    // redraws every row, so the date headers are rebuilt from the
                                    // remaining items.
                                    quickAdapter.getData().remove(newsData);
                                    quickAdapter.notifyDataSetChanged();
                                } else {
                                    onUIFailed(code, jsonObject.optString("msg"));
                                }
                            } else {
                                onUIFailed(-1, "");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            onUIFailed(-1, "");
                        }
                    }
                });
            }
        });
        // Uses the adapter and the +1 animation view from initView, so those must exist before
        // bindEvent runs.
        ItemPraiseAdapterHelper.bindFootprintPraise(quickAdapter, new ItemPraisePresenter(), goodView);
    }

    /**
     * Only the hidden case acts: playback is released when the tab pauses or becomes invisible,
     * and nothing here restarts it when the tab is shown again.
     */
    private void onVisibility(boolean isVisible) {
        if (playPresenter != null && !isVisible) {
            playPresenter.release();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.t_t;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    protected void initData() {
        // The loading page stays up until the refresh observer hides it through
        // onDataLoadComplete.
        showPageLoading();
        mPresenter.refresh();
        // The player is attached to the list built in initView, so initView must have run first.
        playPresenter = new AutoPlayPresenter(new InfoPlayInfo());
        playPresenter.attach(getActivity(), recyclerView);
    }

    @Override
    protected void initVM() {
        super.initVM();
        mPresenter = getViewModel(InfoZoneFootprintPresenter.class);
        // personId has to be read before initView, because initView passes it to the adapter.
        Bundle bundle = getArguments();
        if (bundle != null) {
            personId = bundle.getString("personId");
            index = bundle.getInt("index");
            parentHashCode = bundle.getInt("parentHashCode");
        }
    }

    @Override
    protected void initView() {
        goodView = new GoodView(getActivity());
        goodView.setText("+1");
        goodView.setImage(getResources().getDrawable(R.drawable.e_st));

        placeholder = (PlaceholderView) findView(R.id.placeholder);
        smartRefreshLayout = (SmartRefreshLayout) findView(R.id.smartRefreshLayout);
        recyclerView = (RecyclerView) findView(R.id.recyclerView);
        // The footprint adapter starts with an empty list so getData is never null before the
        // first refresh.
        quickAdapter = new InfoZoneFootprintAdapter(getActivity(), new ArrayList<>(), personId);
        recyclerView.setAdapter(quickAdapter);
        initRefreshView();
        // Load-more stays off until a refresh returns items.
        smartRefreshLayout.setEnableLoadMore(false);
        // sticky date headers grouping the footprint items
        PowerGroupListener groupListener = new PowerGroupListener() {
            @Override
            public String getGroupName(int position) {
                // Both header callbacks index straight into the adapter data, so the position
                // passed in must lie within the current list.
                return quickAdapter.getData().get(position).getShowDateForm();
            }

            @Override
            public View getGroupView(int position) {
                // A fresh header view is inflated with no parent on every call and filled with the
                // same date string used as the group name.
                View view = getLayoutInflater().inflate(R.layout.k_mf, null, false);
                TextView tvTitle = (TextView) view.findViewById(R.id.tvTitle);
                tvTitle.setText(quickAdapter.getData().get(position).getShowDateForm());
                return view;
            }
        };
        // The header height is 30 dp converted to pixels, about 90 px on a density 3.0 screen; the
        // list's LinearLayoutManager is handed to the sticky-header utility rather than set here.
        StickyRecycleviewUtil.bindStickyHeader(recyclerView, DensityUtil.dip2px(getContext(), 30), new LinearLayoutManager(getContext()), groupListener);
        placeholder.setBackgroundColor(mContext.getResources().getColor(R.color.grey_f7));
    }

    @Override
    public void onDestroy() {
        // Playback is paused here; release happens earlier through onPause and setUserVisibleHint.
        super.onDestroy();
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
        if (playPresenter != null) {
            playPresenter.pause();
        }
    }

    @Override
    protected void onLoadMoreData() {
        mPresenter.loadMore();
    }

    @Override
    public void onPause() {
        super.onPause();
        onVisibility(false);
    }


    @Override
    protected void onRefreshData() {
        mPresenter.refresh();
    }

    @Override
    protected void processClick(View view) {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        onVisibility(isVisibleToUser);
    }

    @Override
    public boolean enableLazyData() {
        return true;
    }

}
