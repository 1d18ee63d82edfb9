/*
 * Shows a pull-to-refresh list of circle entries fetched through CircleSelectVM and hands the
 * tapped entry back to the caller as an activity result. initVM creates the view model, initView
 * builds the adapter over circleSelectList, and bindEvent then uses both and subscribes to
 * circleList, so bindEvent relies on those two having run first. Every load path (first load,
 * error retry, pull-to-refresh) calls getCircleSelectList, and each response comes back through
 * the one circleList observer. That observer decides between the list, the empty page and the
 * error page.
 */
package com.garneto.app1.circle.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.circle.model.entity.CircleHotItemBean;
import com.garneto.app1.circle.model.presenter.CircleSelectVM;
import com.garneto.app1.circle.ui.adapter.CircleSelectAdapter;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.base.BaseRefreshActivity;
import com.garneto.app1.common.livedata.LiveDataObserver;
import com.garneto.app1.common.widget.CommonTitleBar;
import com.garneto.app1.config.index.IndexCommunityConfig;
import com.garneto.app1.information.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 版块更多
 */
public class CircleSelectActivity extends BaseRefreshActivity {

    private CommonTitleBar commonTitleBar;
    private PlaceholderView placeholder;
    private SmartRefreshLayout smartRefreshLayout;
    /**
     * The list instance given to the adapter at construction; later responses replace the
     * adapter's data through setNewData.
     */
    private List<CircleHotItemBean> circleSelectList = new ArrayList<>();
    private CircleSelectVM circleSelectVM;
    private CircleSelectAdapter circleSelectAdapter;

    /**
     * The caller receives the picked entry in onActivityResult under this requestCode, with the
     * extras circleId, circleName and circleLogo set in the item click handler.
     */
    public static void goCircleSelectActivity(Activity context, int requestCode) {
        context.startActivityForResult(new Intent(context, CircleSelectActivity.class), requestCode);
    }

    @Override
    protected void initView() {
        commonTitleBar = (CommonTitleBar) findViewById(R.id.commonTitleBar);
        placeholder = (PlaceholderView) findViewById(R.id.placeholder);
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.smartRefreshLayout);
        RecyclerView rvCircle = (RecyclerView) findViewById(R.id.rvCircle);

        initRefreshView();
        enableRefresh(true);
        enableLoadMore(false);
        initReLoadEvent();
        placeholder.setBackgroundColor(getResources().getColor(R.color.color_f7f7f7));


        rvCircle.setAdapter(circleSelectAdapter = new CircleSelectAdapter(circleSelectList));
    }

    private void initReLoadEvent() {
        // The error-page retry shows the loading page again and re-requests; its result arrives
        // through the circleList observer registered in bindEvent.
        placeholder.setPageErrorRetryListener(v -> {
            showPageLoading();
            circleSelectVM.getCircleSelectList();
        });
    }

    @Override
    protected void processClick(View v) {
    }


    @Override
    protected void initData() {
        showPageLoading();
        circleSelectVM.getCircleSelectList();
    }

    @Override
    protected void initVM() {
        super.initVM();
        circleSelectVM = getViewModel(CircleSelectVM.class);
    }

    @Override
    protected void bindEvent() {
        commonTitleBar.setListener((v, action, extra) -> {
            // Title-bar action 2 closes without setResult, so the caller gets
            // Activity.RESULT_CANCELED and no extras.
            if (action == 2) {
                finish();
            }
        });

        circleSelectAdapter.setOnItemClickListener((adapter, view, position) -> {
            // position indexes the adapter's current data, which is the list as filtered before
            // setNewData.
            CircleHotItemBean bean = circleSelectAdapter.getData().get(position);
            Intent intent = new Intent();
            intent.putExtra("circleId", bean.id);
            intent.putExtra("circleName", bean.circleName);
            intent.putExtra("circleLogo", bean.icon);
            setResult(Activity.RESULT_OK, intent);
            finish();
        });

        circleSelectVM.circleList.observe(this, new LiveDataObserver<List<CircleHotItemBean>>() {
            @Override
            public void onFailed(int code, String message) {
                // Each callback ends the refresh first, so the pull-to-refresh header stops on
                // success and on failure alike.
                smartRefreshLayout.finishRefresh();
                showPageError(message);
            }

            @Override
            public void onSuccess(List<CircleHotItemBean> list) {
                smartRefreshLayout.finishRefresh();
                if (list != null && !list.isEmpty()) {
                    hidePageLoading();
                    // With the community config closed, entries whose circleName contains the
                    // string from StringChartEncrypt.getJCai() are removed in place. For example,
                    // three entries with one match leave two for the adapter. Iterator.remove is
                    // used because removing through the list during iteration would throw
                    // ConcurrentModificationException. Any exception ends the filtering, and the
                    // list is shown as far as it got.
                    if(!IndexCommunityConfig.isCommunityOpen()){
                        try {
                            Iterator<CircleHotItemBean> it = list.iterator();
                            while(it.hasNext()){
                                CircleHotItemBean bean = it.next();
                                if (bean != null && !TextUtils.isEmpty(bean.circleName)
                                        && bean.circleName.contains(StringChartEncrypt.getJCai())) {
                                    it.remove();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // If filtering removes every entry, the adapter gets an empty list and the
                    // empty page is shown as well.
                    circleSelectAdapter.setNewData(list);
                    if (list.isEmpty()) {
                        showPageEmpty(getString(R.string.m_y));
                    }
                } else {
                    // A null or empty response shows the empty page without calling setNewData.
                    showPageEmpty(getString(R.string.m_y));
                }
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.v_m;
    }

    @Override
    protected void onRefreshData() {
        // Pull-to-refresh re-requests without the full-page loading state; the observer ends the
        // refresh.
        circleSelectVM.getCircleSelectList();
    }

    @Override
    public CommonTitleBar getCommonTitleBar() {
        return commonTitleBar;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }


    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }
}
