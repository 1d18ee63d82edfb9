/*
 * Shows a paged list of one user's past blocks, opened through lunch with a CommunityBlockBean in
 * the intent. initData reads that bean back, writes a title with the "@nickname" part colored,
 * gives the user id to CommunityBlockHistoryVM and asks it for the first page. Every result from
 * the view model arrives through the blockList observer set in bindEvent, which merges rows into
 * the adapter and switches load-more, the empty page or the error page. Pull-to-refresh, load-more
 * and the error page's retry all call back into the same view model.
 */
package com.garneto.app1.information.ui.community.view;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.base.BaseRefreshActivity;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.common.widget.CommonTitleBar;
import com.garneto.app1.information.R;
import com.garneto.app1.information.ui.community.adapter.CommunityBlockHistoryAdapter;
import com.garneto.app1.information.ui.community.data.CommunityBlockBean;
import com.garneto.app1.information.ui.community.presenter.CommunityBlockHistoryVM;

import java.util.ArrayList;
import java.util.List;

/**
 * 封禁历史页面
 */
public class CommunityBlockHistoryActivity extends BaseRefreshActivity {
    private CommonTitleBar commonTitleBar;
    private SmartRefreshLayout smartRefreshLayout;
    private PlaceholderView placeholder;

    private CommunityBlockHistoryVM blockHistoryVM;
    private TextView tvTitle;
    private RelativeLayout rlHeader;
    private RecyclerView rvBlockHistory;
    private CommunityBlockHistoryAdapter adapter;
    /**
     * Starting list handed to the adapter in initView; rows are added and cleared through
     * adapter.getData().
     */
    private List<CommunityBlockBean> dataList = new ArrayList<>();

    /**
     * Stores the bean under "blockBean", the key initData reads back with getSerializableExtra, so
     * the bean must reach the intent as a Serializable.
     */
    public static void lunch(Context context, CommunityBlockBean blockBean) {
        Intent intent = new Intent(context, CommunityBlockHistoryActivity.class);
        intent.putExtra("blockBean", blockBean);
        context.startActivity(intent);
    }

    @Override
    protected void bindEvent() {
        // Only title-bar action 2 is handled, and it closes the page; other actions do nothing.
        commonTitleBar.setListener((view, action, extra) -> {
            if (action == 2) {
                finish();
            }
        });

        // Retry shows the loading state again and asks for the first page, as initData does.
        placeholder.setPageErrorRetryListener(v -> {
            showPageLoading();
            blockHistoryVM.freshBlockList();
        });

        blockHistoryVM.blockList.observe(this, new Observer<LiveDataResult<List<CommunityBlockBean>>>() {
            @Override
            public void onChanged(LiveDataResult<List<CommunityBlockBean>> result) {
                // Loading and both refresh spinners are stopped before the null check, so even a
                // null result leaves no spinner running.
                hidePageLoading();
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                if (result == null) {
                    return;
                }
                if (result.isSucceeded()) {
                    // A successful result with code 100 clears the current rows before the new
                    // ones are appended, so the page replaces the list instead of growing it. For
                    // example, with 10 rows shown, a code-100 result of 10 rows leaves 10 rows,
                    // where any other successful result leaves 20.
                    if (result.getErrorCode() == 100) {
                        if (adapter.getData() != null) {
                            adapter.getData().clear();
                            adapter.notifyDataSetChanged();
                        }
                    }
                    List<CommunityBlockBean> data = result.getData();
                    if (data != null) {
                        // With no backing list the page becomes the adapter's data; otherwise it
                        // is appended and the whole list is redrawn.
                        if (adapter.getData() == null) {
                            adapter.setNewData(data);
                        } else {
                            adapter.getData().addAll(data);
                            adapter.notifyDataSetChanged();
                        }
                    }
                    if (adapter.getData() != null && adapter.getData().isEmpty()) {
                        showPageEmpty(getString(R.string.d_8));
                    }
                    // Load-more stays enabled only while at least one row is shown, so an empty
                    // first page turns paging off.
                    smartRefreshLayout.setEnableLoadMore(adapter.getData() != null && !adapter.getData().isEmpty());
                } else {
                    // Each failure code turns load-more off. Code 101 shows the empty page only
                    // when no rows are present, so rows already loaded stay visible. Code 102 only
                    // shows the server's message as a toast. Any other code replaces the content
                    // with the error page.
                    if (result.getErrorCode() == 101) {
                        if (adapter.getData() != null && adapter.getData().isEmpty()) {
                            showPageEmpty(getString(R.string.d_8));
                        }
                        smartRefreshLayout.setEnableLoadMore(false);
                    } else if (result.getErrorCode() == 102) {
                        showToastMsgShort(result.getErrorMsg());
                        smartRefreshLayout.setEnableLoadMore(false);
                    } else {
                        showPageError(getString(R.string.o_2));
                        smartRefreshLayout.setEnableLoadMore(false);
                    }
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.v_e;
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
        //获取数据
        Intent intent = getIntent();
        if (intent != null) {
            // Without a bean the title is not set and no request is made, so the page stays as it
            // was first shown.
            CommunityBlockBean data = (CommunityBlockBean) intent.getSerializableExtra("blockBean");
            if (data != null) {
                //设置标题
                String userNameStr = "@" + data.getNickName();
                String titleEnd = getString(R.string.d_v);
                // i is the length of "@nickname", so only that prefix gets the color. For the
                // nickname "Amy", "@Amy" has length 4 and characters 0 to 3 are colored, while the
                // title text after them keeps its own color.
                int i = userNameStr.length();
                SpannableString spannableString = new SpannableString(userNameStr + titleEnd);
                spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_cb9a66)),
                        0, i, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvTitle.setText(spannableString);
                //获取数据
                blockHistoryVM.setUserId(data.getUserId());
                blockHistoryVM.freshBlockList();
                showPageLoading();
            }
        }
    }

    @Override
    protected void initVM() {
        super.initVM();
        blockHistoryVM = getViewModel(CommunityBlockHistoryVM.class);
    }

    @Override
    protected void initView() {
        commonTitleBar = findViewById(R.id.commonTitleBar);
        smartRefreshLayout = findViewById(R.id.smartRefreshLayout);
        placeholder = findViewById(R.id.placeholder);

        // Load-more starts off and is switched on by the observer only after a successful result
        // leaves rows in the list.
        enableRefresh(true);
        enableLoadMore(false);
        initRefreshView();
        tvTitle = findViewById(R.id.tvTitle);
        rlHeader = findViewById(R.id.rlHeader);
        rvBlockHistory = findViewById(R.id.rvBlockHistory);
        adapter = new CommunityBlockHistoryAdapter(dataList);
        rvBlockHistory.setAdapter(adapter);
    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    protected void onLoadMoreData() {
        blockHistoryVM.loadMoreBlockList();
    }

    @Override
    protected void onRefreshData() {
        blockHistoryVM.freshBlockList();
    }
}
