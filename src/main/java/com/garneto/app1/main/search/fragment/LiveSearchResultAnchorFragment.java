/*
 * Shows the anchors that match a live-search query in a list and keeps each row's follow state and
 * fan count up to date. The query goes from the fragment arguments into the view model, whose
 * refreshData result replaces the adapter contents or shows an empty or error page. Tapping follow
 * on an anchor the user does not follow sends a request and stores that row in lastDelete. When
 * attentionDelete reports success, that row is flipped and a FollowState event is posted. A
 * FollowState listener applies follow changes from other screens to matching rows. bindEvent
 * dereferences mPresenter, so initVM must have run first.
 */
package com.garneto.app1.main.search.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralnoria.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garneto.app1.baselib.data.UserInfo;
import com.garneto.app1.baselib.data.live.data.entity.LiveSearchAnchor;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.common.base.BaseRcvFragment;
import com.garneto.app1.common.baseapp.AppContext;
import com.garneto.app1.common.data.bean.FollowState;
import com.garneto.app1.common.livedata.LiveDataObserver;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.common.utils.NetWorkUtils;
import com.garneto.app1.launcher.LiveLauncher;
import com.garneto.app1.launcher.entity.LiveParams;
import com.garneto.app1.main.R;
import com.garneto.app1.main.search.vm.LiveSearchResultAnchorVM;
import com.garneto.app1.main.ui.adapter.LiveSearchResultAnchorAdapter;

import java.util.ArrayList;
import java.util.List;

public class LiveSearchResultAnchorFragment extends BaseRcvFragment {

    /**
     * Set in initVM. Every other method that uses it, including the observers in bindEvent and
     * refreshSearch, needs initVM to have run first.
     */
    private LiveSearchResultAnchorVM mPresenter;
    /**
     * Created with an empty list so getAdapter can return it before any result arrives. setNewData
     * later replaces its contents, and the follow handlers edit those items in place.
     */
    private LiveSearchResultAnchorAdapter adapter = new LiveSearchResultAnchorAdapter(new ArrayList<>());

    /**
     * The query is stored under the "search" key, which is the key initVM reads back.
     */
    public static LiveSearchResultAnchorFragment newInstance(String search) {
        Bundle args = new Bundle();
        args.putString("search", search);
        LiveSearchResultAnchorFragment fragment = new LiveSearchResultAnchorFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void initVM() {
        mPresenter = getViewModel(LiveSearchResultAnchorVM.class);

        Bundle bundle = getArguments();
        if (bundle != null) {
            String s = bundle.getString("search");
            // Without arguments no query is set, and the view model keeps whatever search it
            // already had.
            mPresenter.setSearch(s);
        }
    }

    @Override
    protected void initView() {
        super.initView();

        placeholderView.setEmptyImage(R.drawable.k_q8);

        // Pull-to-refresh and load-more gestures are turned off. Results only come in through the
        // refreshData observer set up in bindEvent.
        enableRefresh(false);
        enableLoadMore(false);
    }

    @Override
    protected void refreshData() {
        mPresenter.refresh();
    }

    @Override
    protected void loadMoreData() {
        mPresenter.loadMore();
    }

    @Override
    protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<LiveSearchAnchor> data = ((LiveSearchResultAnchorAdapter) adapter).getData();
        // Returns early if the position is past the current list, for example after setNewData has
        // replaced a longer list with a shorter one.
        if (data == null || position >= data.size()) {
            return;
        }
        LiveSearchAnchor anchor = data.get(position);
        if (anchor != null) {
            String anchorType = "";
            // An anchor with getIsLive equal to "1" opens with type "聊天". Any other value,
            // including null, gives "主播".
            if ("1".equals(anchor.getIsLive())) {
                anchorType = "聊天";
            } else {
                anchorType = "主播";
            }
            LiveLauncher.openLiveRoom(getActivity(), new LiveParams(anchor.getAnchorId(), anchorType));
        }
    }

    @Override
    protected void bindEvent() {
        super.bindEvent();

        mPresenter.refreshData.observe(this, liveDataResult -> {
            // Runs before the null check, so the loading state ends on every result, even a null
            // one.
            onDataLoadComplete();
            if (liveDataResult == null) {
                return;
            }
            if (liveDataResult.isSucceeded()) {
                List data = (List) liveDataResult.getData();
                if (data != null && data.size() > 0) {
                    adapter.setNewData(data);
                } else {
                    adapter.setNewData(new ArrayList<>());
                    showPageEmpty("暂无相关主播");
                }
            } else {
                // A failed request shows the empty page when the network is up. The error page
                // with the server's message appears only when no network is available.
                if (NetWorkUtils.isNetworkAvailable(AppContext.getContext())) {
                    adapter.setNewData(new ArrayList<>());
                    showPageEmpty("暂无相关主播");
                } else {
                    adapter.setNewData(new ArrayList<>());
                    showPageError(liveDataResult.getErrorMsg());
                }
            }
        });

        mPresenter.attentionDelete().observe(this, new LiveDataObserver<String>() {
            @Override
            public void onSuccess(String data) {
                try {
                    hideDialogLoading();

                    List<LiveSearchAnchor> datas = adapter.getData();
                    // The change only applies if the remembered anchor is still in the current
                    // list, checked with contains. If a refresh has replaced the list in the
                    // meantime, the success changes nothing.
                    if (lastDelete != null && datas.contains(lastDelete)) {
                        String isAttention = lastDelete.getIsAttention();
                        // Flips the flag: "1" becomes "0" and any other value becomes "1". The fan
                        // count then moves the same way, so fans "12" becomes "13" on follow and
                        // "11" on unfollow.
                        isAttention = "1".equals(isAttention) ? "0" : "1";
                        lastDelete.setIsAttention(isAttention);

                        boolean followed = "1".equals(lastDelete.getIsAttention());
                        long fans = StringParser.toLong(lastDelete.getFans());
                        fans = followed ? fans + 1 : fans - 1;
                        lastDelete.setFans(String.valueOf(fans));
                        adapter.notifyDataSetChanged();

                        // Passes this fragment's hashCode along with the event. The listener below
                        // returns early when that number matches its own.
                        FollowState.postFollowChangeEvent("1".equals(lastDelete.getIsAttention()), lastDelete.getUserId(), LiveSearchResultAnchorFragment.this.hashCode());
                    }
                } catch (Exception ignore) {
                    ignore.printStackTrace();
                }
            }

            @Override
            public void onFailed(int errorCode, String message) {
                hideDialogLoading();
                ToastUtils.showToast(message);
            }
        });

        FollowState.registerFollowChangeEvent(this, new Observer<FollowState>() {
            @Override
            public void onChanged(FollowState event) {
                if (event == null) {
                    return;
                }
                if (adapter == null) {
                    return;
                }
                // Skips events whose hashCode equals this fragment's, so a change this fragment
                // already applied is not counted twice.
                if (LiveSearchResultAnchorFragment.this.hashCode() == event.hashCode()) {
                    return;
                }

                List<LiveSearchAnchor> datas = adapter.getData();
                if (datas != null && datas.size() > 0) {
                    for (LiveSearchAnchor data : datas) {
                        if (data == null) {
                            continue;
                        }
                        String userID = data.getUserId();
                        if (TextUtils.isEmpty(userID)) {
                            continue;
                        }
                        if (userID.equals(event.getUserId())) {
                            Boolean followed = event.isFollow();
                            // The row is updated only when its stored flag differs from the event.
                            // A repeated event therefore leaves the fan count alone, and the loop
                            // stops after the first row that changed.
                            if (followed != ("1".equals(data.getIsAttention()))) {
                                data.setIsAttention(event.isFollow() ? "1" : "0");

                                followed = "1".equals(data.getIsAttention());
                                long fans = StringParser.toLong(data.getFans());
                                fans = followed ? fans + 1 : fans - 1;
                                data.setFans(String.valueOf(fans));
                                adapter.notifyDataSetChanged();

                                break;
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            List<LiveSearchAnchor> data = adapter.getData();
            LiveSearchAnchor anchor = data.get(position);
            // Only the follow button is handled. A position outside the list throws inside the try
            // and is printed, not propagated.
            if (view.getId() == R.id.layout_follow) {
                // 关注
                boolean followed = "1".equals(anchor.getIsAttention());
                // For an anchor the user already follows, the button acts like a row tap and goes
                // to the adapter's item click listener if one is set.
                if (followed) {
                    BaseQuickAdapter.OnItemClickListener itemClickListener = adapter.getOnItemClickListener();
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(adapter, view, position);
                    }
                } else {
                    UserInfo user = LoginManager.getUserInfo();
                    if (user != null) {
                        showDialogLoading();
                        mPresenter.attention(user.getUid(), anchor.getUserId());
                        // Records which row the next attentionDelete result belongs to. A second
                        // tap before that result arrives replaces it.
                        lastDelete = anchor;
                    } else {
                        // With no logged-in user, no request is sent and the login screen opens
                        // instead.
                        toLogin();
                    }
                }
            }
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
    }

    private void toLogin() {
        // Opens the login route for a result, using REQUEST (3000) as the request code.
        ARouter.getInstance().build("/USER/LoginRegisterActivity").navigation(getActivity(), REQUEST);
    }

    private final int REQUEST = 3000;
    /**
     * The anchor of the most recent follow request. It is null until the first request, and the
     * success handler checks for that.
     */
    private LiveSearchAnchor lastDelete;


    /**
     * Replaces the query and reloads at once. New rows arrive through the refreshData observer,
     * just like the first load.
     */
    public void refreshSearch(String search) {
        mPresenter.setSearch(search);
        mPresenter.refresh();
    }
}
