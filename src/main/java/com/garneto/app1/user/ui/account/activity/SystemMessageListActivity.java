/*
 * Shows one type of message for one user in a pull-to-refresh list, with a placeholder view for
 * the loading, empty and error states. startActivity passes the type, title and uid as extras.
 * initView reads them and picks the adapter by type, and initData shows the loading state and
 * calls refresh. refresh asks UserHttpApi for the list, clears the shared datas list, refills it
 * from the JSON reply and notifies the adapter. bindEvent and initData use views that initView
 * looks up, so initView must run before both of them.
 */
package com.garneto.app1.user.ui.account.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.utils.JsonUtils;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.base.BaseRefreshActivity;
import com.garneto.app1.common.callback.LifecycleCallback;
import com.garneto.app1.common.widget.CommonTitleBar;
import com.garneto.app1.user.R;
import com.garneto.app1.user.data.MesTypeListBeen;
import com.garneto.app1.user.data.UserHttpApi;
import com.garneto.app1.user.ui.account.adapter.DianZaiAdapter;
import com.garneto.app1.user.ui.account.adapter.SystemMesListAdapter;

import java.util.ArrayList;
import java.util.List;

public class SystemMessageListActivity extends BaseRefreshActivity {
    /**
     * Read from the "type" extra, with 1 when it is missing; it picks the adapter and is sent with
     * every request.
     */
    private int messageType;
    /**
     * Read from the "uid" extra; it is -1 when the extra is missing.
     */
    private long uid;
    private SmartRefreshLayout smartRefreshLayout;
    private PlaceholderView placeholder;
    private RecyclerView recyclerView;
    /**
     * Stays null when messageType matches none of the cases in initView's switch.
     */
    BaseQuickAdapter baseQueciAdapter;
    /**
     * The adapter is built over this same list instance; refresh only clears and refills it and
     * never reassigns the field.
     */
    private List<MesTypeListBeen> datas = new ArrayList<MesTypeListBeen>();
    private UserHttpApi userHttpApi = new UserHttpApi();
    private CommonTitleBar commonTitleBar;
    boolean isNoticeRead = true;

    /**
     * The extra keys here must match the ones initView reads; for example, type 2 makes initView
     * build a DianZaiAdapter.
     */
    public static void startActivity(Context context, String title, int type, long uid) {
        Intent intent = new Intent(context, SystemMessageListActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("title", title);
        intent.putExtra("uid", uid);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.k_v6;
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        // This is null until initView has run.
        return smartRefreshLayout;
    }

    @Override
    protected void onRefreshData() {
        super.onRefreshData();
    }

    @Override
    protected void onLoadMoreData() {
        super.onLoadMoreData();
    }

    @Override
    protected void initData() {
        // Both refresh callbacks call stopAndHide, which takes this loading state away again.
        placeholder.showLoading();
        refresh();
    }

    @Override
    protected void bindEvent() {
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }
        });
        // This later call wins, so load-more ends up off and only pull-down refresh is active.
        smartRefreshLayout.setEnableLoadMore(false);

        if (baseQueciAdapter != null)
            baseQueciAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                }

            });

        placeholder.setEmptyImage(R.drawable.n_zn);
        // Retry goes through initData, so the loading state shows again before the new request.
        placeholder.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });
    }

    @Override
    protected void initView() {
        placeholder = findViewById(R.id.placeholder);
        smartRefreshLayout = findViewById(R.id.smartRefreshLayout);
        smartRefreshLayout.setRefreshHeader(getRefreshHeader());
        smartRefreshLayout.setRefreshFooter(getRefreshFooter());

        commonTitleBar = findViewById(R.id.commonTitleBar);
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        commonTitleBar.getCenterTextView().setText(title);
        // A missing type falls back to 1, which gives the SystemMesListAdapter.
        messageType = intent.getIntExtra("type", 1);
        uid = intent.getLongExtra("uid", -1);
        commonTitleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Only action 2 closes the screen; any other title bar action is ignored.
                if (action == 2) {
                    SystemMessageListActivity.this.finish();
                }
            }
        });

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Types 1, 3, 5 and 9 to 12 use SystemMesListAdapter, and types 2 and 6 use
        // DianZaiAdapter. Any other type leaves the adapter null, and that null is what the
        // RecyclerView receives.
        switch (messageType) {
            case 1:
            case 3:
            case 5:
            case 9:
            case 10:
            case 11:
            case 12:
                baseQueciAdapter = new SystemMesListAdapter(datas);
                break;
            case 2:
            case 6:
                baseQueciAdapter = new DianZaiAdapter(this, datas);
                break;
            default:
                break;
        }

        recyclerView.setAdapter(baseQueciAdapter);

    }

    @Override
    protected void processClick(View v) {
    }

    /**
     * Loads the whole list in one request; there is no paging, so every call replaces all earlier
     * items.
     */
    protected void refresh() {
        userHttpApi.userMessageTypeList(messageType, uid, new LifecycleCallback<String>(this) {
            @Override
            public void onSuccess(String response) {
                // The reply can arrive after the user has left the screen, so a finishing activity
                // does not touch its views.
                if (!isFinishing()) {
                    placeholder.stopAndHide();
                    smartRefreshLayout.finishRefresh();
                    // The list is cleared before parsing, so a reply that fails to parse leaves an
                    // empty list behind the error state rather than old items.
                    datas.clear();
                    // A reply of two characters or fewer counts as empty; for example, "[]" has
                    // length 2 and goes to showEmpty without being parsed.
                    if (!TextUtils.isEmpty(response) && response.length() > 2) {
                        try {
                            datas.addAll(JsonUtils.INSTANCE.getGson().fromJson(response, new TypeToken<List<MesTypeListBeen>>() {
                            }.getType()));

                        } catch (Exception e) {
                            e.printStackTrace();
                            placeholder.showError(AppUtils.getString2(R.string.k_n1));
                        }
                    } else {
                        placeholder.showEmpty(AppUtils.getString2(R.string.k_11));
                    }
                    // This runs after the success, empty and error branches alike, so the list
                    // always redraws to match the cleared or refilled datas.
                    baseQueciAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailed(int code, String error) {
                // datas is not cleared on failure, so items from an earlier successful load stay
                // in the list behind the error message.
                if (!isFinishing()) {
                    placeholder.stopAndHide();
                    smartRefreshLayout.finishRefresh();
                    placeholder.showError(error);
                }
            }
        });
    }
}
