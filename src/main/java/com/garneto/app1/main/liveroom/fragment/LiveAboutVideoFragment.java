/*
 * Shows the live rooms related to the anchor in LiveRoomParams in a two-column grid. Data comes
 * from LiveAboutVideoVM, and each LiveAboutVideo is converted into an AnchorInfo so AnchorsAdapter
 * can render it. A load can start from the first data load, pull-to-refresh, the placeholder's
 * retry button or a tab-change event carrying this tab's title. Every load ends in the observer in
 * bindEvent, which clears all loading indicators before showing the data, an empty page or an
 * error page. Tapping an item opens that anchor's room only while the host is JytyStreamActivity.
 * initVM must run before the other setup methods, because they read params and mPresenter without
 * null checks.
 */
package com.garneto.app1.main.liveroom.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garneto.app1.anchor.AnchorInfo;
import com.garneto.app1.baselib.data.live.data.LiveAboutVideo;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.base.BaseRefreshFragment;
import com.garneto.app1.common.livedata.LiveDataObserver;
import com.garneto.app1.launcher.LiveLauncher;
import com.garneto.app1.launcher.ParamsUtil;
import com.garneto.app1.launcher.entity.LiveParams;
import com.garneto.app1.launcher.entity.LiveRoomParams;
import com.garneto.app1.main.R;
import com.garneto.app1.main.anchor.adapter.AnchorsAdapter;
import com.garneto.app1.main.liveroom.activity.JytyStreamActivity;
import com.garneto.app1.main.liveroom.vm.LiveAboutVideoVM;
import com.garneto.app1.main.widget.LiveRecyclerViewHeader;

import java.util.ArrayList;
import java.util.List;

public class LiveAboutVideoFragment extends BaseRefreshFragment  {
    private SmartRefreshLayout smartRefreshLayout;
    private PlaceholderView placeholder;
    private RecyclerView rvVideo;
    private LiveAboutVideoVM mPresenter;

    private AnchorsAdapter adapter;
    private LiveRoomParams params;


    @Override
    public boolean enableLazyData() {
        return true;
    }

    /**
     * Retrying from the error page shows the loading dialog, unlike pull-to-refresh.
     */
    private void initReLoadEvent() {
        placeholder.setPageErrorRetryListener(view -> loadData(true));
    }

    /**
     * Passes false so no dialog appears; the refresh spinner is stopped by hideLoading when the
     * result or failure arrives.
     */
    @Override
    protected void onRefreshData() {
        loadData(false);
    }

    @Override
    protected void initData() {
        loadData(true);
    }

    /**
     * Skips silently while the view model is not yet created; otherwise the request is
     * asynchronous and its result reaches the getVideo observer registered in bindEvent. params
     * cannot be null here because initVM substitutes an empty LiveRoomParams.
     */
    private void loadData(boolean isShowLoading) {
        if (null != mPresenter) {
            if (isShowLoading) showDialogLoading();
            mPresenter.loadVideo(params.getAnchorId());
        }
    }

    /**
     * Stores params under the "params" key, which initVM reads back through ParamsUtil.
     */
    public static LiveAboutVideoFragment newInstance(LiveRoomParams params) {
        LiveAboutVideoFragment fragment = new LiveAboutVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("params", params);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        smartRefreshLayout = (SmartRefreshLayout) findView(R.id.smart_refresh_layout);
        placeholder = (PlaceholderView) findView(R.id.placeholder);
        rvVideo = (RecyclerView) findView(R.id.rv_live_about_video);
        rvVideo.setLayoutManager(new GridLayoutManager(getActivity(),2));
        initRefreshView();
        enableLoadMore(false);
        enableRefresh(true);
        // The adapter starts with an empty list and is filled only by setNewData in the success
        // branch of the observer.
        adapter = new AnchorsAdapter(new ArrayList<>());
        rvVideo.setAdapter(adapter);
        LiveRecyclerViewHeader liveRecyclerViewHeader = new LiveRecyclerViewHeader(getContext());
        liveRecyclerViewHeader.setTitleBarText("正在直播");
        liveRecyclerViewHeader.setTitleBarIcon(R.drawable.q_o);
        adapter.addHeaderView(liveRecyclerViewHeader);

        initReLoadEvent();
    }

    @Override
    protected void processClick(View view) {

    }

    @Override
    protected void bindEvent() {
        // LiveDataObserver splits each delivery into onFailed and onSuccess, and both branches
        // first clear the page loader, the dialog and the refresh spinner.
        mPresenter.getVideo().observe(this, new LiveDataObserver<List<LiveAboutVideo>>() {
            @Override
            public void onFailed(int code, String msg) {
                hideLoading();
                showPageError("");
            }

            @Override
            public void onSuccess(List<LiveAboutVideo> data) {
                hideLoading();
                // A null or empty list shows the empty page and leaves the adapter's current items
                // as they are.
                if (null != data && data.size() > 0) {
                    // Each record is copied field by field into a new AnchorInfo; any AnchorInfo
                    // field not set here keeps its default value.
                    List<AnchorInfo> videoList =new ArrayList<>();
                    for (int i = 0; i < data.size(); i++) {
                        LiveAboutVideo vipVO = data.get(i);
                        AnchorInfo vipVOS = new AnchorInfo();
                        vipVOS.setTitle(vipVO.getLiveTitle());
                        vipVOS.setAnchorId(vipVO.getAnchorId());
                        vipVOS.setNickName(vipVO.getNickname());
                        vipVOS.setRoomImg(vipVO.getLiveImage());
                        vipVOS.setHeadImageUrl(vipVO.getLiveHeadImage());
                        vipVOS.setAnchorHot(vipVO.getAnchorHot());
                        vipVOS.setIsHide(vipVO.getIsHide());
                        videoList.add(vipVOS);
                    }
                    // Replaces the adapter's whole data set, so items are never appended across
                    // loads.
                    adapter.setNewData(videoList);
                } else {
                    showPageEmpty("");

                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Any exception from the lookup or the cast leaves item null, and the tap is then
                // ignored.
                AnchorInfo item = null;
                try{
                    item = (AnchorInfo)adapter.getItem(position);
                } catch (Exception e){
                    e.printStackTrace();
                }
                if(item != null) {
                    //在直播间内直接切换主播
                    if(getActivity() instanceof JytyStreamActivity) {
                        // Starts the tapped anchor's room, tagged with the same tab title that the
                        // tab-change observer below compares against.
                        LiveParams liveParams = new LiveParams(item.getAnchorId());
                        liveParams.setTabName("相关视频");
                        LiveLauncher.startLive(getActivity(), liveParams);
                    }
                }
            }
        });

        // The key carries this room's live UUID, so only tab changes from the same room arrive
        // here; a matching tab title reloads without the dialog.
        LiveEventBus.get("KEY_LIVE_TAB_CHANGE_EVENT" + params.getLiveUUID(), String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String tab) {
                        if ("相关视频".equals(tab) ) {
                            loadData(false);
                        }
                    }
                });
    }

    /**
     * Falls back to an empty LiveRoomParams when the arguments hold none, so later reads of params
     * never meet null.
     */
    @Override
    public void initVM() {
        mPresenter = getViewModel(LiveAboutVideoVM.class);
        params = ParamsUtil.getParams(getArguments(), LiveRoomParams.class);
        if (null == params) {
            params = new LiveRoomParams();
        }
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }


    protected int getLayoutId() {
        return R.layout.f_2;
    }


    /**
     * Clears all three indicators because a load may have started from the page loader, the dialog
     * or pull-to-refresh.
     */
    private void hideLoading() {
        hidePageLoading();
        hideDialogLoading();
        stopRefresh();
    }


}
