/*
 * Shows the system message list, fetched in a single request through UserHttpApi with no paging:
 * load-more does nothing, and auto load-more and pull-to-refresh are turned off. The raw JSON
 * reply is parsed into a Response of MySystemMessageInfo items, and requestDataSuc replaces the
 * adapter contents with them. Tapping a row opens SystemMessageDetailsActivity for that message.
 */
package com.garneto.app1.user.ui.account.fragment;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.base.BaseRcvFragment;
import com.garneto.app1.common.callback.LifecycleCallback;
import com.garneto.app1.user.R;
import com.garneto.app1.user.data.MySystemMessageInfo;
import com.garneto.app1.user.data.UserHttpApi;
import com.garneto.app1.user.ui.account.activity.SystemMessageDetailsActivity;
import com.garneto.app1.user.ui.account.adapter.MySystemMessageAdapter;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.entity.ParameterizedTypeImpl;
import rxhttp.wrapper.entity.Response;
import rxhttp.wrapper.utils.GsonUtil;

public class MySystemMessageFragment extends BaseRcvFragment {

    /**
     * Holds the same instance handed to the base class in getAdapter, so requestDataSuc can edit
     * its data list directly.
     */
    private MySystemMessageAdapter adapter;
    private UserHttpApi api = new UserHttpApi();
    private PlaceholderView placeholder;

    @Override
    protected BaseQuickAdapter getAdapter() {
        adapter = new MySystemMessageAdapter(new ArrayList<>());
        return adapter;
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    @Override
    protected void initView() {
        super.initView();
        placeholder = findView(R.id.placeholder);
        enableAutoLoadMore(false);
        enableRefresh(false);
    }

    @Override
    protected void loadMoreData() {

    }

    @Override
    protected void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MySystemMessageInfo systemMessageInfo = (MySystemMessageInfo) adapter.getItem(position);
        SystemMessageDetailsActivity.startActivity(getActivity(), systemMessageInfo);
    }

    @Override
    protected void refreshData() {
        //获取我的消息信息
        getSystemMessageList();
    }

    //消息列表
    private void getSystemMessageList() {
        api.getMySystemMessageList(new LifecycleCallback<String>(this) {
            @Override
            public void onFailed(int state, String msg) {
                hideDialogLoading();
                // The placeholder is hidden and then shown again in its error state with the
                // failure message.
                placeholder.stopAndHide();
                smartRefreshLayout.finishRefresh();
                placeholder.showError(msg);
            }

            @Override
            public void onSuccess(String data) {
                hideDialogLoading();
                // An empty reply or a null parsed response leaves this null, and requestDataSuc
                // then shows the no-data placeholder.
                List<MySystemMessageInfo> messageList = null;
                try {
                    if (!TextUtils.isEmpty(data)) {
                        // Parses the reply as Response<List<MySystemMessageInfo>> and keeps only
                        // its data list.
                        Response<List<MySystemMessageInfo>> response = GsonUtil.fromJson(data, ParameterizedTypeImpl.get(Response.class, List.class, MySystemMessageInfo.class));
                        if (response != null) {
                            messageList = response.getData();
                        }
                    }
                    requestDataSuc(messageList);
                } catch (Exception e) {
                    String tip = AppUtils.getString2(R.string.data_error);
                    placeholder.showEmpty(tip);
                }
            }
        });
    }

    public void requestDataSuc(List<MySystemMessageInfo> pageInfo) {
        placeholder.stopAndHide();
        smartRefreshLayout.finishRefresh();

        //更新adapter列表
        adapter.getData().clear();
        // The old rows are cleared first, so the list is replaced, not appended; a null or empty
        // list shows no_data.
        if (pageInfo != null && pageInfo.size() > 0) {
            adapter.getData().addAll(pageInfo);
        } else {
            placeholder.showEmpty(AppUtils.getString2(R.string.no_data));
        }
        // Called in both branches, so a list that was cleared with nothing added still redraws as
        // empty.
        adapter.notifyDataSetChanged();
    }
}
