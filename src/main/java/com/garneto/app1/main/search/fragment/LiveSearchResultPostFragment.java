/*
 * Shows the post results of a search as a list. The fragment reads the query from its arguments
 * and hands it to LiveSearchResultPostVM, then observes that view model's refreshData to fill
 * AnchorSearchPostAdapter. When the index community flag is off, posts whose circle name contains
 * LiveConstant.jcPlainText are removed before they are shown. A failed load shows an empty page
 * while the network is up, and an error page with the server message when it is down. Tapping a
 * post opens the topic detail screen for that post's id.
 */
package com.garneto.app1.main.search.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garneto.app1.base.constant.LiveConstant;
import com.garneto.app1.common.base.BaseRcvFragment;
import com.garneto.app1.common.baseapp.AppContext;
import com.garneto.app1.common.utils.NetWorkUtils;
import com.garneto.app1.config.index.IndexCommunityConfig;
import com.garneto.app1.information.data.CommunityPost;
import com.garneto.app1.main.R;
import com.garneto.app1.main.anchor.adapter.AnchorSearchPostAdapter;
import com.garneto.app1.main.search.vm.LiveSearchResultPostVM;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LiveSearchResultPostFragment extends BaseRcvFragment {

    /**
     * Starts with an empty list so getAdapter can return a usable adapter before any result
     * arrives; each later update replaces its data through setNewData.
     */
    private AnchorSearchPostAdapter postAdapter = new AnchorSearchPostAdapter(new ArrayList<>());

    private LiveSearchResultPostVM mPresenter;

    @Override
    protected void bindEvent() {
        super.bindEvent();

        // mPresenter must already be set by initVM when this runs. onDataLoadComplete is called
        // for every delivered result, null included, so the loading state ends before any branch
        // returns.
        mPresenter.refreshData.observe(this, result -> {
            onDataLoadComplete();
            if (result == null) {
                return;
            }
            if (result.isSucceeded()) {
                List<CommunityPost> posts = result.getData();
                if (posts != null && posts.size() > 0) {
                    //是否展示金彩贴
                    ifShowCircleJc(posts);

                    postAdapter.setNewData(posts);
                    // A list that arrives non-empty can be emptied by ifShowCircleJc, for example
                    // three posts all from a filtered circle leave zero, so emptiness is checked
                    // again after filtering.
                    if (posts.isEmpty()) {
                        showPageEmpty("暂无相关帖子");
                    }
                } else {
                    postAdapter.setNewData(new ArrayList<>());
                    showPageEmpty("暂无相关帖子");
                }
            } else {
                // On failure with the network up, the page is shown as empty rather than as an
                // error; the server's error message appears only when the device is offline.
                if (NetWorkUtils.isNetworkAvailable(AppContext.getContext())) {
                    postAdapter.setNewData(new ArrayList<>());
                    showPageEmpty("暂无相关帖子");
                } else {
                    postAdapter.setNewData(new ArrayList<>());
                    showPageError(result.getErrorMsg());
                }
            }
        });
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return postAdapter;
    }

    /**
     * 不展示金彩贴时，从列表中移除对应圈子的帖子
     */
    public void ifShowCircleJc(List<CommunityPost> posts) {
        //是否展示圈子的金彩贴；
        boolean indexCommunityFlag = IndexCommunityConfig.isIndexCommunityFlag2();
        // Filters the caller's list in place, and the fragment then passes that same list object
        // to the adapter. Null posts and posts with an empty circle name are always kept.
        if (!indexCommunityFlag) {   //不展示金彩贴
            try {
                // Removal goes through the iterator so the list can shrink while it is walked
                // without a ConcurrentModificationException.
                Iterator<CommunityPost> iter = posts.iterator();
                while (iter.hasNext()) {
                    CommunityPost info = iter.next();
                    if (info != null) {
                        if (!TextUtils.isEmpty(info.circleName)) {
                            if ((info.circleName).contains(LiveConstant.jcPlainText)) {// 圈子名含该标识的帖子屏蔽
                                iter.remove();
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // If removal fails, for instance on a list that does not support it, the error is
                // printed and the posts removed up to that point stay removed.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void initVM() {
        mPresenter = getViewModel(LiveSearchResultPostVM.class);

        // Reads back the query stored by newInstance; with no arguments, no search text is set on
        // the view model here.
        Bundle args = getArguments();
        if (args != null) {
            mPresenter.setSearch(args.getString("search"));
        }
    }

    @Override
    protected void initView() {
        super.initView();
        placeholderView.setEmptyImage(R.drawable.k_q8);

        // Pull-to-refresh and load-more are both switched off for this list.
        enableRefresh(false);
        enableLoadMore(false);
    }

    @Override
    protected void loadMoreData() {
        mPresenter.loadMore();
    }

    @Override
    protected void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // A click on a child view is treated the same as a click on the whole row.
        onItemClick(adapter, view, position);
    }

    @Override
    protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<CommunityPost> posts = postAdapter.getData();
        // The position is checked against the current data, so a stale index is ignored instead of
        // throwing.
        if (posts != null && position < posts.size()) {
            CommunityPost post = posts.get(position);
            if (post != null) {
                ARouter.getInstance().build("/INFORMATION/TopicDetailActivity")
                        .withString("topicId", post.id)
                        .withBoolean("isToFirst", true)
                        .navigation(getContext());
            }
        }
    }

    @Override
    protected void refreshData() {
        mPresenter.refresh();
    }

    /**
     * Lets a host change the query without recreating the fragment. setSearch must run before
     * refresh so that the new text is the one sent.
     */
    public void refreshSearch(String search) {
        mPresenter.setSearch(search);
        mPresenter.refresh();
    }

    /**
     * Stores the query under the "search" key, which initVM reads back.
     */
    public static LiveSearchResultPostFragment newInstance(String search) {
        Bundle args = new Bundle();
        args.putString("search", search);
        LiveSearchResultPostFragment fragment = new LiveSearchResultPostFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
