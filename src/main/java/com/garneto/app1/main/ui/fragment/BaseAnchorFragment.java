/*
 * Base for anchor list fragments. initView binds the placeholder, a two-column grid RecyclerView
 * and a SmartRefreshLayout with load-more turned off, so subclasses only supply data. An event
 * channel keyed by this instance's hashCode lets other code scroll the list to the top and start a
 * refresh when the tab is selected. Helpers open a match detail page, an anchor's live room or a
 * news page. Launching a live room records startTime, and onActivityResult sets enableRefresh when
 * the user returns more than three minutes later.
 */
package com.garneto.app1.main.ui.fragment;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garneto.app1.anchor.AnchorInfo;
import com.garneto.app1.baselib.constant.RouterIntent;
import com.garneto.app1.baselib.widget.placeholder.HomePlaceholderView;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.api.BaseHttpApi;
import com.garneto.app1.common.api.httpapi.LiveHttpApi;
import com.garneto.app1.common.base.BaseRefreshFragment;
import com.garneto.app1.common.base.LifecycleHandler;
import com.garneto.app1.common.callback.LifecycleCallback;
import com.garneto.app1.launcher.LiveLauncher;
import com.garneto.app1.launcher.entity.LiveParams;
import com.garneto.app1.main.R;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseAnchorFragment extends BaseRefreshFragment {

    /**
     * Used by both startAnchorLive overloads and checked in onActivityResult, which ties a
     * returning live room to the three-minute timer.
     */
    protected static final int REQUEST_CODE_TO_LIVE_DETAIL = 10003;

    protected Handler handler = new LifecycleHandler(this);

    /**
     * Set to true only by onActivityResult and never cleared in this class; it is protected so
     * subclasses can read it.
     */
    protected boolean enableRefresh;

    protected boolean isFirstCreate = true;

    /**
     * 占位页
     */
    protected HomePlaceholderView placeholder;

    protected RecyclerView recyclerView;

    protected HomePlaceholderView empty_view;

    protected SmartRefreshLayout smartRefreshLayout;

    @Override
    protected void bindEvent() {
        // The key includes hashCode, so a poster must build the key from this exact instance. The
        // Boolean payload is ignored: any posted value, true or false, scrolls the list and
        // refreshes.
        LiveEventBus
                .<Boolean>get("KEY_MAIN_ANCHOR_TAB_SELECTED____" + this.hashCode(), Boolean.class)
                .observe(this,new Observer<Boolean>() {
                    @Override
                    public void onChanged(@Nullable Boolean isSelected) {
                        if (null != recyclerView) {
                            try {
                                // Wrapped so that an exception is only logged and cannot stop the
                                // autoRefresh call below.
                                recyclerView.scrollToPosition(0);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        if (null != smartRefreshLayout) {
                            smartRefreshLayout.autoRefresh();
                        }
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_1;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void processClick(View v) {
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
    protected void initView() {
        // Looks views up by id in layout f_1. smartRefreshLayout and recyclerView are used right
        // away, so the layout must contain them.
        placeholder = (HomePlaceholderView) findView(R.id.placeholder);
        recyclerView = (RecyclerView) findView(R.id.recyclerView);
        empty_view = (HomePlaceholderView) findView(R.id.empty_view);
        smartRefreshLayout = (SmartRefreshLayout) findView(R.id.smartRefreshLayout);

        smartRefreshLayout.setRefreshHeader(getRefreshHeader());
        smartRefreshLayout.setRefreshFooter(getRefreshFooter());
        // Load-more starts disabled; subclasses turn it on once they have a page of data.
        smartRefreshLayout.setEnableLoadMore(false);
        final GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(manager);
        initRefreshView();
    }

    /**
     * Written by both startAnchorLive overloads at launch and read when the live room returns a
     * result.
     */
    protected long startTime;
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (REQUEST_CODE_TO_LIVE_DETAIL == requestCode) {
            // 3 * 60 * 1000 = 180000 ms. For example, a user who returns 200000 ms after launch
            // sets the flag, and one who returns after 100000 ms does not. resultCode is not
            // checked.
            if (System.currentTimeMillis() - startTime > 3 * 60 * 1000) {
                enableRefresh = true;
            }
        }
    }

    @Override
    public boolean enableLazyData() {
        return true;
    }

    protected void sendTrace(String matchId){
        // Sends a fire-and-forget GET with matchId to the live base URL plus MATCH_TRACE_PATH.
        // Both callbacks are empty, so the response and any failure are discarded.
        BaseHttpApi httpApi = new LiveHttpApi();
        Map<String, Object> params = new HashMap<>();
        params.put("matchId", matchId);
        httpApi.getRequest(BaseHttpApi.getLiveBaseUrl() + LiveHttpApi.MATCH_TRACE_PATH, params, String.class, new LifecycleCallback<String>(this) {
            @Override
            public void onSuccess(@Nullable String s) {
            }

            @Override
            public void onFailed(int errorCode, String errorInfo) {

            }
        });
    }

    /**
     * 跳转到比赛详情
     */
    protected void startMatchActivity(String matchId, String liveType) {
        try {
            // Integer.valueOf throws for a null or non-numeric matchId or liveType. The catch only
            // logs it, so nothing opens and no trace is sent. The trace also goes out only after
            // startMatchDetail returns without throwing.
            RouterIntent.startMatchDetail(getContext(), Integer.valueOf(matchId), Integer.valueOf(liveType));
            sendTrace(matchId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转到主播直播间
     */
    protected void startAnchorLive(AnchorInfo anchorInfo) {
        // FLAG_ACTIVITY_REORDER_TO_FRONT brings an already running live activity to the front
        // instead of stacking a new one. The request code routes the result back to
        // onActivityResult.
        LiveParams params = new LiveParams();
        params.setAnchorId(anchorInfo.getAnchorId());
        params.setMatchType(anchorInfo.getLiveType());
        params.setIsGreenLive(anchorInfo.getIsGreenLive());
        params.setFlag(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        params.setRequestCode(REQUEST_CODE_TO_LIVE_DETAIL);
        LiveLauncher.startLive(this, params);
        startTime = System.currentTimeMillis();
    }

    /**
     * Same launch as the AnchorInfo overload, for callers that hold the raw fields.
     */
    protected void startAnchorLive(String anchorId, String matchType, int isGreenLive) {
        LiveParams params = new LiveParams();
        params.setAnchorId(anchorId);
        params.setMatchType(matchType);
        params.setIsGreenLive(isGreenLive);
        params.setFlag(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        params.setRequestCode(REQUEST_CODE_TO_LIVE_DETAIL);
        LiveLauncher.startLive(this, params);
        startTime = System.currentTimeMillis();
    }

    /**
     * 跳转到咨询详情
     */
    protected void startInformation(String path, String newsId) {
        // Opens the page at the given router path, passing the news id and fixed NEWS_TYPE and
        // IS_REVIEW extras, using request code 0 from the host activity.
        ARouter.getInstance().build(path)
                .withString("NEWS_ID", newsId)
                .withBoolean("NEWS_TYPE", true)
                .withString("IS_REVIEW","2")
                .navigation(getActivity(), 0);
    }
}
