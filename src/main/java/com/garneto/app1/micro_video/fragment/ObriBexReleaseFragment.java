/*
 * Shows one user's short videos as a three-column grid, as one of three lists chosen by `type`:
 * works, likes or favourites. The presenter supplies pages through two LiveData streams. A refresh
 * replaces the adapter data and posts the total count on the event bus for the zone fragment's tab
 * titles. A load-more appends rows to the list. Tapping an item opens either a delete dialog or
 * the detail screen, and the detail screen gets the cached list and the current paging state. The
 * tapped item is held in `tempObriBex` until the dialog is confirmed.
 */
package com.garneto.app1.micro_video.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.base.BaseRefreshFragment;
import com.garneto.app1.common.callback.LifecycleCallback;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.common.widget.GridLayoutDividerItemDecoration;
import com.garneto.app1.information.R;
import com.garneto.app1.information.data.PersonalInfo;
import com.garneto.app1.information.ui.home.widget.DeleteObriBexDialog;
import com.garneto.app1.micro_video.activity.ObriBexActivity;
import com.garneto.app1.micro_video.adapter.ObriBexReleaseAdapter;
import com.garneto.app1.micro_video.bean.Count;
import com.garneto.app1.micro_video.bean.ObriBex;
import com.garneto.app1.micro_video.presenter.ObriBexReleasePresenter;
import com.garneto.app1.micro_video.util.ObriBexParams;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 发布短视频/我的喜欢/收藏的短视频页面
 */
public class ObriBexReleaseFragment extends BaseRefreshFragment {
    //数据
    private ObriBexReleasePresenter mPresenter;
    /**
     * Read from the arguments in initVM and replaced by an empty object when absent, so the later
     * getId() calls never run on null.
     */
    private PersonalInfo personalInfo;
    /**
     * List kind: 1 works, 2 likes, 3 favourites. It must equal the matching
     * ObriBexZoneFragment.TYPE_* value, because the zone uses it to pick which tab title gets
     * the count.
     */
    private int type = 1;


    private SmartRefreshLayout mLayout;
    private RecyclerView recyclerView;
    private PlaceholderView placeholderView;
    private ObriBexReleaseAdapter adapter;
    // 删除 弹窗
    DeleteObriBexDialog deleteDialog;
    // 临时缓存当前的 点击项
    private ObriBex tempObriBex;
    /**
     * Index of the item whose delete dialog was opened; removal after a confirmed delete goes by
     * the cached object, not by this index.
     */
    private int tempPosition;

    /**
     * True only when the profile id equals the logged-in uid turned into a string; a null id or
     * null profile gives false.
     */
    private boolean isSelf() {
        if (personalInfo != null) {
            String userId = personalInfo.getId();
            return String.valueOf(LoginManager.getUid2()).equals(userId);
        }
        return false;
    }


    /**
     * The type must follow the tab order in ObriBexZoneFragment, since the count event posted
     * back is matched to a tab by this value.
     */
    public static ObriBexReleaseFragment newInstance(PersonalInfo personalInfo, int type) {
        // Both values are read back in initVM, so the keys here must match the ones used there.
        ObriBexReleaseFragment fragment = new ObriBexReleaseFragment();
        // type ( 1：发布短视频 ；2：我的喜欢 ；3：收藏的短视频 默认是1）
        // 注：这边的type tab下的type 需要保持一致
        Bundle bundle = new Bundle();
        bundle.putSerializable("personalInfo", personalInfo);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_micro_video_release;
    }

    @Override
    protected void initVM() {
        super.initVM();
        Bundle arguments = getArguments();
        if (arguments == null) {
            arguments = new Bundle();
        }
        personalInfo = (PersonalInfo) arguments.getSerializable("personalInfo");
        // A missing type falls back to 1, the works list.
        type = arguments.getInt("type", 1);
        if (personalInfo == null) {
            personalInfo = new PersonalInfo();
        }

        // The presenter must know the list type and user before the first refresh, which initData
        // starts later.
        mPresenter = getViewModel(ObriBexReleasePresenter.class);
        mPresenter.setType(type);
        mPresenter.setUserId(personalInfo.getId());
    }

    @Override
    protected void initView() {
        // Only the likes list (type 2) uses the "remove like" wording; works and favourites share
        // the delete wording.
        String content = AppUtils.getString2(type == 2 ? R.string.micro_video_delete_like_content : R.string.micro_video_delete_content);
        deleteDialog = new DeleteObriBexDialog(getActivity(), getString(R.string.micro_video_delete_title), content);

        recyclerView = (RecyclerView) findView(R.id.recyclerView);
        mLayout = (SmartRefreshLayout) findView(R.id.smartRefreshLayout);
        placeholderView = (PlaceholderView) findView(R.id.placeholder);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(gridLayoutManager);

        //设置网格间隙
        recyclerView.addItemDecoration(new GridLayoutDividerItemDecoration(getContext(), 8));

        adapter = new ObriBexReleaseAdapter(new ArrayList<>());

        recyclerView.setAdapter(adapter);

        initRefreshView();
        enableRefresh(true);
        // Load-more stays off until a refresh returns at least one row, which the refresh observer
        // checks.
        enableLoadMore(false);
        setFooterNoMoreDataMsg(getString(R.string.no_more_data));
    }

    @Override
    protected void bindEvent() {
        // Retry from the error page shows the loader and runs a fresh first-page request.
        getPlaceholderView().setPageErrorRetryListener(v -> {
            showPageLoading();
            initData();
        });
        mPresenter.refreshData.observe(this, new Observer<LiveDataResult<List<ObriBex>>>() {
            @Override
            public void onChanged(LiveDataResult<List<ObriBex>> listLiveDataResult) {
                // Both indicators are stopped because the same result can arrive while either a
                // refresh or a load-more is showing.
                hidePageLoading();
                getSmartRefreshLayout().finishLoadMore();
                getSmartRefreshLayout().finishRefresh();
                if (listLiveDataResult == null) {
                    return;
                }
                boolean isLoadMore = false;
                if (listLiveDataResult.isSucceeded()) {
                    // Old rows are cleared first so the new first page fully replaces them.
                    if (adapter.getData() != null) {
                        adapter.getData().clear();
                        adapter.notifyDataSetChanged();
                    }
                    adapter.setNewData(listLiveDataResult.getData());

                    // For example, a refresh with 12 rows turns load-more on, while one with 0
                    // rows turns it off and shows the empty page.
                    isLoadMore = adapter.getData() != null && adapter.getData().size() > 0;
                    getSmartRefreshLayout().setEnableLoadMore(isLoadMore);
                    if (!isLoadMore) {
                        showPageEmpty(getString(R.string.micro_video_empty));
                    }

                } else {

                    // A failed refresh empties the list instead of keeping stale rows.
                    adapter.setNewData(new ArrayList<>());
                    getSmartRefreshLayout().setEnableLoadMore(false);
                    showPageEmpty(getString(R.string.micro_video_empty));
                }
                // Posted after every refresh, success or failure. The key and the type must match
                // the observer in ObriBexZoneFragment, which puts the total in the tab title.
                LiveEventBus.get("KEY_EVENT_MICRO_VIDEO_ZONE_COUNT_", Count.class).post(
                        new Count(mPresenter.getTotalCount(), type)
                );

            }
        });
        mPresenter.loadMoreData.observe(this, new Observer<LiveDataResult<List<ObriBex>>>() {
            @Override
            public void onChanged(LiveDataResult<List<ObriBex>> listLiveDataResult) {
                hidePageLoading();
                getSmartRefreshLayout().finishLoadMore();
                getSmartRefreshLayout().finishRefresh();
                if (listLiveDataResult == null) {
                    return;
                }
                if (listLiveDataResult.isSucceeded()) {
                    // With no backing list yet, the page becomes the whole list; otherwise it is
                    // appended in place.
                    if (adapter.getData() == null) {
                        adapter.setNewData(listLiveDataResult.getData());
                    } else {
                        adapter.getData().addAll(listLiveDataResult.getData());
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // Only error code Integer.MAX_VALUE ends paging with the no-more-data footer;
                    // other failures just stop the indicator.
                    if (listLiveDataResult.getErrorCode() == Integer.MAX_VALUE) {
                        getSmartRefreshLayout().finishLoadMoreWithNoMoreData();
                    }
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    // The outer adapter field is named explicitly because the listener parameter
                    // of the same name shadows it.
                    ObriBex obriBex = ObriBexReleaseFragment.this.adapter.getData().get(position);
                    if (obriBex != null) {

                        // Items flagged as deleted do not open the detail screen; they only offer
                        // the delete dialog.
                        if (obriBex.isDeleted()) {//删除弹窗
                            if (deleteDialog != null) {
                                // Any dialog already showing is closed before the new item and
                                // position are cached.
                                dismissDialog();
                                tempObriBex = obriBex;
                                tempPosition = position;
                                deleteDialog.show();
                            }

                        } else {//视频详情页面
                            // 缓存列表数据，拼接参数，跳转详情页
                            ObriBexParams.setCachedList(adapter.getData());
                            // The current page number, size, load-more and reset flags and the
                            // tapped position are passed on, so the detail screen can continue
                            // paging this list from the same place.
                            Map<String, String> params = ObriBexParams.buildParams(
                                    "2",//从 哪里 进入 详情页
                                    "" + type,//当前页面列表 type 1 2 3
                                    "" + obriBex.getUserId(),
                                    "" + mPresenter.getPageNum(),//当前页码
                                    "" + mPresenter.getPageSize(),//每页条数
                                    "" + mPresenter.isEnableLoadMore(),
                                    "" + mPresenter.isReset(),
                                    "" + position);
                            ObriBexActivity.lunch(ObriBexReleaseFragment.this,params,10000);
                        }
                    }
                } catch (Exception e) {
                    // Errors while reading the tapped row are printed and the tap is ignored.
                    e.printStackTrace();
                }
            }
        });


        deleteDialog.setSureOrCancelListener(new DeleteObriBexDialog.SureOrCancelListener() {
            @Override
            public void cancel() {
                dismissDialog();

            }

            @Override
            public void sure() {

                dismissDialog();
                if (tempObriBex != null) {
                    // The callback is tied to this fragment's lifecycle, and the delete uses the
                    // id of the item cached when the dialog opened.
                    mPresenter.delete(tempObriBex.getId(), new LifecycleCallback<String>(ObriBexReleaseFragment.this) {
                        @Override
                        public void onFailed(int errorCode, String errorMsg) {
                            showToastMsgShort(errorMsg);
                        }

                        @Override
                        public void onSuccess(String s) {
                            try {
                                showToastMsgShort(s);
                                // The cached item is removed from the list by object equality and
                                // the grid is redrawn.
                                adapter.getData().remove(tempObriBex);
                                adapter.notifyDataSetChanged();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    });

                }
            }
        });

    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return mLayout;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void initData() {
        // Used for the first load, pull-to-refresh and error retry alike; each one asks the
        // presenter for a fresh first page.
        mPresenter.refresh();
    }

    @Override
    protected void onRefreshData() {
        initData();
    }

    @Override
    protected void onLoadMoreData() {
        mPresenter.loadMore();
    }

    @Override
    protected void processClick(View v) {

    }

    /**
     * Dismisses only a dialog that is showing and prints any exception instead of throwing.
     */
    private void dismissDialog() {
        try {
            if (deleteDialog != null && deleteDialog.isShowing()) {
                deleteDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the delete dialog if it is still showing when the fragment is destroyed.
        dismissDialog();
    }
}
