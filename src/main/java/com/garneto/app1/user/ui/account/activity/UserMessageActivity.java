/*
 * Lists the signed-in user's messages in a swipeable list with pull-to-refresh, a swipe delete on
 * each row and a placeholder for the loading, empty and error states. initView reads the user id
 * from LoginManager and builds the swipe menu and its confirm dialog. bindEvent gives datas to the
 * adapter and sets up the refresh and retry listeners. initData shows loading, fetches the list
 * and subscribes to read events. refreshMessageList parses the raw response and hands the result
 * to requestDataSuc, which replaces the contents of datas. Delete and mark-read requests go
 * through UserHttpApi and either remove one row or start another refresh.
 */
package com.garneto.app1.user.ui.account.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralnoria.util.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.base.BaseRefreshActivity;
import com.garneto.app1.common.callback.LifecycleCallback;
import com.garneto.app1.common.dialog.CommonDialog;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.common.widget.CommonTitleBar;
import com.garneto.app1.common.widget.swiperecyclerview.SwipeMenu;
import com.garneto.app1.common.widget.swiperecyclerview.SwipeMenuCreator;
import com.garneto.app1.common.widget.swiperecyclerview.SwipeMenuItem;
import com.garneto.app1.common.widget.swiperecyclerview.SwipeRecyclerView;
import com.garneto.app1.user.R;
import com.garneto.app1.user.data.UserHttpApi;
import com.garneto.app1.user.data.UserMessageListBeen;
import com.garneto.app1.user.data.UserMessagerBean;
import com.garneto.app1.user.ui.account.adapter.UserMessageNewAdapter;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.entity.ParameterizedTypeImpl;
import rxhttp.wrapper.entity.Response;
import rxhttp.wrapper.utils.GsonUtil;

/**
 * 消息
 */
public class UserMessageActivity extends BaseRefreshActivity {


    /**
     * Also returned by getSmartRefreshLayout for the base class.
     */
    private SmartRefreshLayout smartRefreshLayout;


    private SwipeRecyclerView recyclerView;


    private CommonTitleBar commonTitleBar;


    private PlaceholderView placeholder;


    /**
     * Replaced with a new dialog on every menu tap; the dialog callbacks dismiss it through this
     * field.
     */
    private CommonDialog commonDialog;
    private UserHttpApi userHttpApi = new UserHttpApi();
    private UserMessageNewAdapter userMessageAdapter;
    /**
     * Captured once in initView and sent with every list request from refreshMessageList, so
     * initView has to run before any refresh.
     */
    private long userId;

    /**
     * 消息清单
     */
    private List<UserMessageListBeen> datas = new ArrayList<>();
    private int current = 0;

    @Override
    public int getLayoutId() {
        return R.layout.k_v6;
    }

    @Override
    protected void initView() {
        // Read once here; a later change of account does not update this screen.
        userId = LoginManager.getUserInfo().getUid();
        placeholder = (PlaceholderView) findViewById(R.id.placeholder);
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.smartRefreshLayout);
        smartRefreshLayout.setRefreshHeader(getRefreshHeader());
        smartRefreshLayout.setRefreshFooter(getRefreshFooter());
        recyclerView = (SwipeRecyclerView) findViewById(R.id.recyclerView);

        commonTitleBar = (CommonTitleBar) findViewById(R.id.commonTitleBar);
        // Only action 2 closes the screen; other title bar actions are ignored.
        commonTitleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                switch (action) {
                    case 2:
                        UserMessageActivity.this.finish();
                        break;
                }
            }
        });


        // Every row, whatever its viewType, gets one right-side item. The dimension resources come
        // back as pixel floats, and the int casts truncate them.
        recyclerView.setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
                SwipeMenuItem rightMenu = new SwipeMenuItem(mContext);

                rightMenu.setWidth((int) getResources().getDimension(R.dimen.dp_76));
                rightMenu.setHeight((int) getResources().getDimension(R.dimen.dp_100));
                rightMenu.setBackgroundColor(getResources().getColor(R.color.color_ff5d5d));
                rightMenu.setTextColor(getResources().getColor(R.color.white));
                rightMenu.setText(AppUtils.getString2(R.string.k_1o));
                swipeRightMenu.addMenuItem(rightMenu);// 各个位置上添加Item。

            }
        });
        // 菜单点击监听。
        recyclerView.setOnItemMenuClickListener((menuBridge, position) -> {
            commonDialog = new CommonDialog(UserMessageActivity.this, "", AppUtils.getString2(R.string.k_14));
            commonDialog.setSureOrCancelListener(new CommonDialog.SureOrCancelListener() {
                @Override
                public void cancel() {
                    if (null != commonDialog) {
                        commonDialog.dismiss();
                    }
                }

                @Override
                public void sure() {
                    if (null != commonDialog) {
                        commonDialog.dismiss();
                        // Dismiss first, then send the delete; nothing is deleted unless the user
                        // confirms.
                        requestDelete(datas.get(position).getId(), position);
                    }
                }
            });
            commonDialog.show();
            commonDialog.setSureText(AppUtils.getString2(R.string.k_mb));


        });
        recyclerView.setSwipeItemMenuEnabled(true);


    }

    @Override
    protected void bindEvent() {
        // The adapter receives datas, and each change below is followed by a notify call or an
        // adapter remove so the list redraws.
        userMessageAdapter = new UserMessageNewAdapter(this, datas);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(userMessageAdapter);
        // Load-more is switched off, so only pull-to-refresh triggers a reload here.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshMessageList();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMore();
            }
        });

        placeholder.setEmptyImage(R.drawable.n_zz);
        // Retry from the error state shows loading again and fetches the whole list anew.
        placeholder.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                placeholder.showLoading();
                refreshMessageList();
            }
        });
    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    protected void initData() {
        placeholder.showLoading();
        refreshMessageList();
        // Observed with this activity as lifecycle owner, so the observer goes away with the
        // activity.
        LiveEventBus.get("KEY_USER_MESSAGE_READ")
                .observe(this, message -> {
                    try {
                        // The payload is cast to Integer. A null or non-Integer payload throws,
                        // the exception is logged and the event is dropped.
                        requestMesRead((Integer) message);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
    }

    protected void loadMore() {
        current = 1;
        // Both callbacks check isFinishing so views are not touched after the screen is closing,
        // and both stop the load-more footer.
        userHttpApi.getSystemMessageList(1, new LifecycleCallback<UserMessagerBean>(UserMessageActivity.this) {
            @Override
            public void onFailed(int code, String message) {
                if (!isFinishing()) {
                    placeholder.stopAndHide();
                    smartRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onSuccess(UserMessagerBean userMessagerBean) {
                if (!isFinishing()) {
                    placeholder.stopAndHide();
                    smartRefreshLayout.finishLoadMore();
                    if (userMessagerBean.getRecords() != null) {
                        datas.addAll(datas);
                    }
                    userMessageAdapter.notifyDataSetChanged();
                }
            }
        });


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    public void refreshMessageList() {
        // The response is taken as a raw string and decoded by hand in onSuccess.
        userHttpApi.getUserMessageList(userId, new LifecycleCallback<String>(UserMessageActivity.this) {
            @Override
            public void onFailed(int code, String message) {
                // Unlike the success path, this path has no isFinishing check. Hiding comes first,
                // then the error state is shown with the server's message.
                placeholder.stopAndHide();
                smartRefreshLayout.finishRefresh();
                placeholder.showError(message);
            }

            @Override
            public void onSuccess(String s) {
                // Stays null when the string is empty or the decode yields null; requestDataSuc
                // then treats it as an empty result.
                List<UserMessageListBeen> dataList = null;
                try {
                    if (!TextUtils.isEmpty(s)) {
                        // The parameterized type describes Response<List<UserMessageListBeen>>, so
                        // Gson builds typed list items instead of generic maps.
                        Response<List<UserMessageListBeen>> decode =
                                GsonUtil.fromJson(s, ParameterizedTypeImpl.get(Response.class, List.class, UserMessageListBeen.class));
                        if (decode != null) {
                            dataList = decode.getData();
                        }
                    }

                    requestDataSuc(dataList);
                } catch (Exception e) {
                    e.printStackTrace();
                    smartRefreshLayout.finishRefresh();
                    datas.clear();
                    userMessageAdapter.notifyDataSetChanged();
                    String msg = AppUtils.getString2(R.string.k_n1);
                    placeholder.showEmpty(msg);
                }

            }
        });
    }

    /**
     * Replaces the whole list instead of appending. Example: 3 received items leave datas with 3
     * rows; null or 0 items leave it empty and show the empty placeholder.
     */
    public void requestDataSuc(List<UserMessageListBeen> dataList) {
        if (!isFinishing()) {
            // Hiding before the empty check lets the empty view stay visible when there is no
            // data.
            placeholder.stopAndHide();
            smartRefreshLayout.finishRefresh();
            {
                datas.clear();
                if (dataList != null && dataList.size() > 0) {
                    datas.addAll(dataList);
                } else {
                    String msg = AppUtils.getString2(R.string.k_11);
                    placeholder.showEmpty(msg);
                }
                userMessageAdapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * 删除消息
     */
    public void requestDelete(int id, int adapterPosition) {
        // The loading dialog is shown for the request and hidden in the failure callback and after
        // the success handling.
        showDialogLoading();
        userHttpApi.userMessageDelete(id, new LifecycleCallback<String>(UserMessageActivity.this) {
            @Override
            public void onFailed(int code, String message) {
                ToastUtils.show(AppUtils.getString2(R.string.k_13));
                hideDialogLoading();
            }

            @Override
            public void onSuccess(String s) {
                Response response = GsonUtil.fromJson(s, Response.class);
                // Only code 200 counts as deleted. A null response or any other code shows the
                // failure toast and keeps the row.
                if (response != null && response.getCode() == 200) {
                    // Removes the row through the adapter, using the position captured when the
                    // swipe menu was tapped.
                    userMessageAdapter.remove(adapterPosition);
                    ToastUtils.show(AppUtils.getString2(R.string.k_16));
                } else {
                    ToastUtils.show(AppUtils.getString2(R.string.k_13));
                }

                hideDialogLoading();
            }
        });
    }

    /**
     * Marks one message as read. On code 200 the whole list is fetched again, so the read state
     * shown comes from the server; a failed request is ignored.
     */
    public void requestMesRead(int id) {
        userHttpApi.userMessageRead(id, new LifecycleCallback<String>(UserMessageActivity.this) {
            @Override
            public void onFailed(int code, String message) {

            }

            @Override
            public void onSuccess(String s) {
                try {
                    Response<String> decode = GsonUtil.fromJson(s, ParameterizedTypeImpl.get(Response.class, String.class));
                    // A null decode throws here, and the catch below logs it, so no refresh
                    // follows.
                    if (decode.getCode() == 200) {
                        refreshMessageList();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
