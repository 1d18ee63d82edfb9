/*
 * Shows a selectable list of companies loaded through CompanyVM and keeps the selection in step
 * with a controller. initData shows the loading page and requests data. The companyData observer
 * then shows an empty page, an error page or the list. Before the list is shown, it is passed to
 * companyVM.compare along with the controller's data. Tapping an item's edit icon toggles its
 * selection, limited to 30 selected items, and forwards the change to the controller. The
 * controller calls back through remove to clear a row's selection by book id.
 */
package com.garneto.app1.score.ui.detail.fragment;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garneto.app1.base.utils.TextTinter;
import com.garneto.app1.baselib.api.entity.CusDataBean;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.widget.placeholder.HomePlaceholderView;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.base.BaseRefreshFragment;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.score.R;
import com.garneto.app1.score.ui.detail.activity.CompanyActivity;
import com.garneto.app1.score.ui.detail.adapter.CompanyAdapter;
import com.garneto.app1.score.ui.detail.vm.CompanyVM;

import java.util.ArrayList;
import java.util.List;

public class CompanyListFragment extends BaseRefreshFragment implements ICompanyController {
    private HomePlaceholderView placeHolder;
    private TextView tvTip;
    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView recyclerView;
    private CompanyAdapter adapter;
    private List<CusDataBean> dataList = new ArrayList<>();
    private CompanyVM companyVM;
    /**
     * Stays false until initData has sent the first request; while it is false, onDataRefresh and
     * remove return at once.
     */
    private boolean isInit = false;

    /**
     * Resolved again on every call: the hosting CompanyActivity's controller, or else a fresh
     * DefaultCompanyController whose methods do nothing and whose getData returns null.
     */
    private ICompanyController getController() {
        if (getActivity() != null && getActivity() instanceof CompanyActivity) {
            return ((CompanyActivity) getActivity()).getMyController();
        } else {
            return new DefaultCompanyController();
        }
    }

    public static CompanyListFragment newInstance() {
        CompanyListFragment fragment = new CompanyListFragment();
        return fragment;
    }

    @Override
    protected void bindEvent() {
        // Retry runs the same loading-page-plus-request sequence as initData, so the observer
        // below handles its result.
        placeHolder.setPageErrorRetryListener(v -> {
            showPageLoading();
            companyVM.getCompany();
        });
        // 获取数据
        companyVM.companyData.observe(this, new Observer<LiveDataResult<List<CusDataBean>>>() {
            @Override
            public void onChanged(LiveDataResult<List<CusDataBean>> dataResult) {
                // Both loading indicators are hidden for every result, whichever path started the
                // request.
                hideDialogLoading();
                hidePageLoading();
                if (dataResult.isSucceeded()) {
                    List<CusDataBean> list = dataResult.getData();
                    if (list == null || list.isEmpty()) {
                        showPageEmpty(AppUtils.getString2(R.string.u_z));
                    } else {
                        // The controller's current data and the new list both go to compare before
                        // the adapter shows the list; with DefaultCompanyController the first
                        // argument is null.
                        companyVM.compare(getController().getData(), list);
                        adapter.setNewData(list);
                    }
                } else {
                    showPageError(dataResult.getErrorMsg());
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view != null) {
                    if (view.getId() == R.id.iv_edit) {
                        CusDataBean dataBean = (CusDataBean) adapter.getItem(position);
                        if (dataBean != null) {
                            if (dataBean.isSelected()) {
                                // banned items cannot be deselected
                                if (!dataBean.isBan()) {
                                    dataBean.setSelected(!dataBean.isSelected());
                                    adapter.notifyItemChanged(position);
                                    // The deselection is also forwarded so the controller can drop
                                    // the item from its own data.
                                    getController().remove(dataBean);
                                }
                            } else {
                                // The cap is counted over the adapter's current list: with 30 rows
                                // already selected, tapping a 31st only shows the toast and leaves
                                // the row unchanged. Deselecting never checks the cap.
                                if (companyVM.getSelectedCount(adapter.getData()) >= 30) {
                                    showToast(AppUtils.getString2(R.string.t_i));
                                } else {
                                    dataBean.setSelected(!dataBean.isSelected());
                                    adapter.notifyItemChanged(position);
                                    getController().add(dataBean);
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.k_tf;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeHolder;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    protected void initData() {
        showPageLoading();
        companyVM.getCompany();
        isInit = true;
    }

    @Override
    protected void initVM() {
        super.initVM();
        companyVM = getViewModel(CompanyVM.class);
    }

    @Override
    protected void initView() {
        smartRefreshLayout = findView(R.id.smartRefreshLayout);
        tvTip = findView(R.id.tv_tip);
        // Pull-to-refresh and load-more are both off; reloads come only from onDataRefresh or the
        // error retry.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setEnableRefresh(false);
        // 初始化recyclerView
        recyclerView = findView(R.id.recyclerView);
        placeHolder = findView(R.id.placeholder);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        // Starts on the empty dataList; each successful result replaces it through setNewData.
        adapter = new CompanyAdapter(dataList);
        recyclerView.setAdapter(adapter);
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        // The tip is built from five parts in order, with the second and fourth tinted 0xffe3ac72.
        tvTip.setText(stringBuilder.append(AppUtils.getString2(R.string.t_5))
                .append(TextTinter.createColoredText(AppUtils.getString2(R.string.t_h), 0xffe3ac72))
                .append(StringChartEncrypt.score_zhu_liu_company)
                .append(TextTinter.createColoredText(AppUtils.getString2(R.string.t_l), 0xffe3ac72))
                .append(AppUtils.getString2(R.string.t_0))
        );
    }

    @Override
    protected void processClick(View view) {

    }

    @Override
    public void onDataRefresh() {
        if (!isInit) {
            return;
        }
        showPageLoading();
        companyVM.getCompany();
    }

    @Override
    public void remove(CusDataBean dataBean) {
        if (!isInit) {
            return;
        }
        if (dataBean != null) {
            // Matching by book id lets a bean from another list, such as the controller's, find
            // its row here; -1 means the item is not shown and nothing changes.
            int pos = companyVM.getIndexById(dataBean.getBookId(), adapter.getData());
            if (pos > -1) {
                CusDataBean find = adapter.getItem(pos);
                if (find != null) {
                    // Unlike the click path, this only clears the flag and redraws the row,
                    // without calling the controller back.
                    find.setSelected(false);
                    adapter.notifyItemChanged(pos);
                }
            }
        }
    }

    /**
     * Does nothing, so items added elsewhere are not marked as selected here; only remove changes
     * rows from outside.
     */
    @Override
    public void add(CusDataBean dataBean) {

    }

    @Override
    public List<CusDataBean> getData() {
        // Returns null; the selection data comes from the controller returned by getController,
        // not from this fragment.
        return null;
    }

    @Override
    public boolean onBackEvent() {
        // Returning false leaves back handling to the caller.
        return false;
    }
}
