/*
 * Shows the user's ordered list of CusDataBean entries, loaded through CompanyVM, and lets the
 * user drag rows to reorder them, remove them or reset the list. It implements ICompanyController
 * so that CompanyActivity can add or remove entries from another list, and it forwards its own
 * removals and reloads to the controller the activity supplies. Every adapter change is followed
 * by onDataChange to keep the count label current. On back, if the VM reports changes, a dialog
 * offers to save. A successful save finishes the activity and posts a refresh event for the index
 * list.
 */
package com.garneto.app1.score.ui.detail.fragment;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garneto.app1.base.utils.TextTinter;
import com.garneto.app1.baselib.api.entity.CusDataBean;
import com.garneto.app1.baselib.api.entity.RefreshIndexListEvent;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.widget.drag.ItemDragHelperCallback;
import com.garneto.app1.baselib.widget.drag.OnDragAdapterListener;
import com.garneto.app1.baselib.widget.placeholder.HomePlaceholderView;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.base.BaseRefreshFragment;
import com.garneto.app1.common.baserx.OnRxMainListener;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.common.utils.SpUtil;
import com.garneto.app1.common.widget.dialog.ChoiceDialog;
import com.garneto.app1.score.R;
import com.garneto.app1.score.ui.detail.activity.CompanyActivity;
import com.garneto.app1.score.ui.detail.adapter.MyCompanyAdapter;
import com.garneto.app1.score.ui.detail.vm.CompanyVM;

import java.util.ArrayList;
import java.util.List;

public class MyCompanyFragment extends BaseRefreshFragment implements ICompanyController {

    /**
     * Persisted flag: once the first non-empty load has shown its one-time toast it is set to
     * true, and nothing here clears it.
     */
    private static String KEY = "company_switch_index";

    private CompanyVM companyVM;
    private RecyclerView recyclerView;
    private HomePlaceholderView placeHolder;
    private MyCompanyAdapter adapter;
    private ItemTouchHelper itemTouchHelper;
    private TextView tvCount;
    private TextView tvReset;

    private ChoiceDialog choiceDialog;
    private SmartRefreshLayout smartRefreshLayout;
    /**
     * Set in initData right after the first load request; add, remove, getData and onBackEvent do
     * nothing until then, so they never touch the adapter or VM before views exist.
     */
    private boolean isInit;

    /**
     * Looked up on every call. Outside CompanyActivity a new DefaultCompanyController is returned
     * each time, so nothing is shared between calls.
     */
    private ICompanyController getController() {
        if (getActivity() != null && getActivity() instanceof CompanyActivity) {
            return ((CompanyActivity) getActivity()).getListController();
        }
        return new DefaultCompanyController();
    }

    public static MyCompanyFragment newInstance() {
        return new MyCompanyFragment();
    }

    /**
     * Left empty because pull-to-refresh and load-more are both disabled in initView.
     */
    @Override
    public void onDataRefresh() {
        
    }

    @Override
    protected void initVM() {
        super.initVM();
        companyVM = getViewModel(CompanyVM.class);
    }

    /**
     * Rebuilds the label from the adapter's current size with the number tinted, e.g. three rows
     * give a coloured "3" between the two fixed texts; a missing list counts as 0.
     */
    private void onDataChange() {
        List<CusDataBean> data = adapter.getData();
        int count = 0;
        if (data != null) {
            count = data.size();
        }

        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(AppUtils.getString2(R.string.k_yo))
                .append(TextTinter.createColoredText(count + "", 0xFFE3AC72))
                .append(StringChartEncrypt.score_30_company);

        tvCount.setText(builder);
    }

    @Override
    public boolean onBackEvent() {
        if (!isInit) {
            return false;
        }

        // Only unsaved changes intercept back; returning true consumes the press so the activity
        // stays open until the user picks an option.
        if (companyVM.hasChange(adapter.getData())) {
            // The dialog is created once and reused, but the listener is set again on each back
            // press.
            if (choiceDialog == null) {
                choiceDialog = new ChoiceDialog(getActivity(), AppUtils.getString2(R.string.k_y4));
            }

            choiceDialog.setListener(new ChoiceDialog.SureOrCancelListener() {
                @Override
                public void sure() {
                    // The save result arrives through the saveCompanyData observer, which finishes
                    // the activity on success; if saveCompany throws, the activity is finished
                    // without saving.
                    try {
                        companyVM.saveCompany(adapter.getData());
                        choiceDialog.dismiss();
                    } catch (Exception e) {
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    }
                }

                @Override
                public void cancel() {
                    // Cancel drops the edits by finishing the activity; any exception here is
                    // ignored.
                    try {
                        choiceDialog.dismiss();
                        getActivity().finish();
                    } catch (Exception e) {
                    }
                }
            });
            choiceDialog.show();
            return true;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissed here so the dialog does not stay on screen after the fragment is destroyed.
        if (choiceDialog != null) {
            choiceDialog.dismiss();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.k_qb;
    }

    @Override
    protected void bindEvent() {
        // Retry repeats the same load that initData starts.
        placeHolder.setPageErrorRetryListener(v -> {
            showPageLoading();
            companyVM.getMyBook();
        });

        tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reset result comes back on myBookData, so the same observer that handles the
                // first load refreshes the list.
                showDialogLoading();
                companyVM.resetBook();
            }
        });

        companyVM.myBookData.observe(this, new Observer<LiveDataResult<List<CusDataBean>>>() {
            @Override
            public void onChanged(LiveDataResult<List<CusDataBean>> listLiveDataResult) {
                // Both loaders are hidden because this observer serves the first load, retry and
                // reset.
                hideDialogLoading();
                hidePageLoading();

                if (listLiveDataResult.isSucceeded()) {
                    List<CusDataBean> data = listLiveDataResult.getData();
                    if (data != null && !data.isEmpty()) {
                        adapter.setNewData(data);
                        // The toast is shown only on the first non-empty load ever, guarded by the
                        // persisted KEY flag.
                        if (!SpUtil.getBoolean(KEY)) {
                            SpUtil.putBoolean(KEY, true);
                            showToast(AppUtils.getString2(R.string.k_yf));
                        }
                    } else {
                        // A successful but empty result shows the empty page and clears the
                        // adapter, as the error branch below also does.
                        showPageEmpty(AppUtils.getString2(R.string.u_z));
                        adapter.setNewData(new ArrayList<>());
                    }

                    Object tag = listLiveDataResult.getTag();
                    // Only a Boolean tag equal to true posts the index-list refresh; a missing or
                    // other tag posts nothing.
                    if (tag != null && tag instanceof Boolean) {
                        boolean isRefreshIndex = (boolean) tag;
                        if (isRefreshIndex) {
                            LiveEventBus.get("KEY_INDEX_REFRESH_INDEX_LIST", RefreshIndexListEvent.class)
                                    .post(new RefreshIndexListEvent());
                        }
                    }
                } else {
                    showPageError(listLiveDataResult.getErrorMsg());
                    adapter.setNewData(new ArrayList<>());
                }

                // Runs on success and on error, so the controller hears about every reload.
                getController().onDataRefresh();

                onDataChange();
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view == null) {
                    return;
                }

                if (view.getId() == R.id.iv_remove) {
                    // The item is read and passed to the controller before it is removed here,
                    // since after the removal the position would point at another row or none.
                    getController().remove((CusDataBean) adapter.getItem(position));
                    MyCompanyFragment.this.adapter.remove(position);
                    onDataChange();
                }
            }
        });

        companyVM.saveCompanyData.observe(this, new Observer<LiveDataResult<String>>() {
            @Override
            public void onChanged(LiveDataResult<String> stringLiveDataResult) {
                hideDialogLoading();
                hidePageLoading();

                // On success the activity finishes and the event asks the index list to reload
                // with the saved order.
                if (stringLiveDataResult.isSucceeded()) {
                    showToastMsgLong(AppUtils.getString2(R.string.b_1));
                    getActivity().finish();
                    LiveEventBus.get("KEY_INDEX_REFRESH_INDEX_LIST", RefreshIndexListEvent.class)
                            .post(new RefreshIndexListEvent());
                } else {
                    showToastMsgLong(stringLiveDataResult.getErrorMsg());
                }
            }
        });
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    protected void processClick(View view) {

    }

    @Override
    protected void initData() {
        // isInit becomes true as soon as the request is sent, so add and remove work before the
        // data arrives.
        showPageLoading();
        companyVM.getMyBook();
        isInit = true;
    }

    @Override
    protected void initView() {
        smartRefreshLayout = (SmartRefreshLayout) findView(R.id.smartRefreshLayout);
        tvCount = (TextView) findView(R.id.tv_count);
        tvReset = (TextView) findView(R.id.tv_reset);

        initRefreshView();
        // Both gestures are turned off; the layout is only handed to the base class through
        // getSmartRefreshLayout.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setEnableRefresh(false);
        recyclerView = (RecyclerView) findView(R.id.recyclerView);
        placeHolder = (HomePlaceholderView) findView(R.id.placeholder);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Dragging is started only from the adapter's long-press callback below, which hands the
        // row's holder to this helper.
        ItemDragHelperCallback callback = new ItemDragHelperCallback();
        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(recyclerView);

        adapter = new MyCompanyAdapter();
        adapter.setDragAdapterListener(new OnDragAdapterListener() {
            @Override
            public void onLongPress(BaseViewHolder viewHolder, int pos) {
                if (itemTouchHelper != null && viewHolder != null) {
                    itemTouchHelper.startDrag(viewHolder);
                }
            }

            @Override
            public void onPress(BaseViewHolder viewHolder, int pos) {

            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeHolder;
    }

    @Override
    public void add(CusDataBean cusDataBean) {
        if (!isInit) {
            return;
        }

        if (cusDataBean == null) {
            return;
        }

        // The adapter receives the object the VM's cloneObject delivers on the main thread, not
        // the argument itself, stamped with the current time as its add time. The result is
        // dropped if the adapter is gone or the activity is missing or finishing.
        companyVM.cloneObject(cusDataBean, new OnRxMainListener<CusDataBean>() {
            @Override
            public void onMainThread(@NonNull CusDataBean result) {
                if (result != null && adapter != null) {
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        result.setAddTime(System.currentTimeMillis());
                        adapter.addData(result);
                        onDataChange();
                    }
                }
            }
        });
    }

    @Override
    public void remove(CusDataBean cusDataBean) {
        if (!isInit) {
            return;
        }

        if (cusDataBean == null) {
            return;
        }

        // Matches by book id rather than by object identity, so an instance from another list
        // still finds its row; -1 means it is absent and nothing changes.
        int indexById = companyVM.getIndexById(cusDataBean.getBookId(), adapter.getData());
        if (indexById > -1) {
            adapter.remove(indexById);
            onDataChange();
        }
    }

    @Override
    public List<CusDataBean> getData() {
        // Gives the adapter's own list, not a copy, and null before init or without an adapter, so
        // callers must handle null.
        if (isInit) {
            if (adapter != null) {
                return adapter.getData();
            }
        }
        return null;
    }
}
