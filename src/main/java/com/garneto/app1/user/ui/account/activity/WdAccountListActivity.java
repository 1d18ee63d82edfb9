/*
 * Lists the user's withdrawal accounts of one kind, chosen by the "bindType" extra: 1 (the
 * default) or any other value, such as 2. The view model is obtained in initVM and used by
 * initData and bindEvent, so both depend on initVM having run first. A fetch fills the list or
 * shows the empty or error placeholder. Unbinding asks for confirmation, sends a request built
 * from the row, and removes that row once the result succeeds. Tapping a row opens
 * WdConsumerPurseActivity, the bind button opens the bind screen for the current type, and
 * bind-success bus events refetch the list.
 */
package com.garneto.app1.user.ui.account.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnoria.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.base.SystemBarActivity;
import com.garneto.app1.common.dialog.CommonDialog;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.common.widget.CommonTitleBar;
import com.garneto.app1.user.R;
import com.garneto.app1.user.adapter.WdAccountListAdapter;
import com.garneto.app1.user.data.WdAccount;
import com.garneto.app1.user.data.WdAccountReqBody;
import com.garneto.app1.user.ui.account.activity.vm.AliPayAccountListVM;

import java.util.List;

public class WdAccountListActivity extends SystemBarActivity {
    /**
     * Type values carried in the BANK_TYPE extra; only 1 is tested explicitly, and every other
     * value takes the second branch.
     */
    public static final int BANK_TYPE_BANK = 2;
    public static final int BANK_TYPE_ALI_PAY = 1;
    public static final String BANK_TYPE = "bindType";

    private CommonTitleBar commonTitleBar;
    private Button btnBind;
    private PlaceholderView placeholder;
    private WdAccountListAdapter accountListAdapter;
    private AliPayAccountListVM mPresenter;
    /**
     * Starts at 1 and is replaced in initView by the intent extra, if one is present.
     */
    private int bindType = BANK_TYPE_ALI_PAY;
    /**
     * Adapter position of the row whose unbind was confirmed; it is set on the child click and
     * read when the unbind result arrives. It stays -1 until the first unbind click.
     */
    private int curPos = -1;

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, WdAccountListActivity.class);
        intent.putExtra(BANK_TYPE, type);
        context.startActivity(intent);
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    @Override
    protected void initView() {
        commonTitleBar = (CommonTitleBar) findView(R.id.common_title_bar);
        placeholder = (PlaceholderView) findView(R.id.placeholder);
        btnBind = (Button) findView(R.id.btn_bind);
        RecyclerView recyclerView = (RecyclerView) findView(R.id.recyclerView);
        // The adapter is created here because bindEvent attaches its click listeners to it.
        recyclerView.setAdapter(accountListAdapter = new WdAccountListAdapter());

        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra falls back to type 1.
            bindType = intent.getIntExtra(BANK_TYPE, BANK_TYPE_ALI_PAY);
        }
        // Type 1 picks the first string of each pair; any other value, for example 2, picks the
        // second.
        commonTitleBar.setCenterTitle(AppUtils.getString2(BANK_TYPE_ALI_PAY == bindType ? R.string.k_e6 : R.string.k_1l));
        btnBind.setText(AppUtils.getString2(BANK_TYPE_ALI_PAY == bindType ? R.string.k_xy : R.string.k_xw));
    }

    @Override
    protected void initData() {
        // The page loading state is cleared in the wdAccountData observer, whatever the result.
        showPageLoading();
        mPresenter.getWdAccountList(bindType);
    }

    @Override
    public void initVM() {
        mPresenter = getViewModel(AliPayAccountListVM.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.k_vd;
    }

    @Override
    protected void bindEvent() {
        placeholder.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry repeats the whole load, including the page loading state.
                initData();
            }
        });
        commonTitleBar.setListener((v, action, extra) -> {
            // Only title bar action 2 is handled here, and it closes the screen.
            if (action == 2) {
                finish();
            }
        });
        btnBind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bindAction();
            }
        });
        accountListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    int id = view.getId();
                    WdAccount wdAccount = accountListAdapter.getItem(position);
                    // A position with no item is ignored, so no dialog opens and curPos stays
                    // unchanged.
                    if(null == wdAccount){
                        return;
                    }
                    if (id == R.id.tv_un_band) {
                        WdAccountListActivity.this.curPos = position;
                        showUnBindDialog(wdAccount);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        accountListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the current type and the tapped row's account to the purse screen.
                WdConsumerPurseActivity.goActivity(WdAccountListActivity.this, bindType, accountListAdapter.getData().get(position).getAccount());
            }
        });
        mPresenter.wdAccountData.observe(this, new Observer<LiveDataResult<List<WdAccount>>>() {
            @Override
            public void onChanged(LiveDataResult<List<WdAccount>> result) {
                hidePageLoading();
                if (result != null) {
                    if (result.isSucceeded()) {
                        List<WdAccount> wdAccounts = result.getData();
                        // A null or empty list shows the empty placeholder; otherwise the
                        // adapter's data is replaced with the new list.
                        if (wdAccounts == null || wdAccounts.isEmpty()) {
                            showPageEmpty("");
                        } else {
                            accountListAdapter.setNewData(wdAccounts);
                        }
                    } else {
                        showPageError("");
                    }

                }
            }
        });
        mPresenter.wdAccountUnBindData.observe(this, new Observer<LiveDataResult<String>>() {
            @Override
            public void onChanged(LiveDataResult<String> result) {
                // Hides the dialog loading that unBind shows before it sends the request.
                hideDialogLoading();
                if (result != null) {
                    if (result.isSucceeded()) {
                        ToastUtils.show(AppUtils.getString2(R.string.k_xm));
                        // Removes the row recorded in curPos when the dialog was opened, so this
                        // relies on curPos still pointing at that row.
                        accountListAdapter.remove(curPos);
                    } else {
                        ToastUtils.show(result.getErrorMsg());
                    }
                }
            }
        });
        // A successful bind of either type refetches the current type without showing the page
        // loading state, and the observer then replaces the list.
        LiveEventBus.get("KEY_WD_ACCOUNT_ALI_PAY_BIND_SUCCESS", Intent.class).observe(this, new Observer<Intent>() {
            @Override
            public void onChanged(Intent event) {
                mPresenter.getWdAccountList(bindType);
            }
        });
        LiveEventBus.get("KEY_WD_ACCOUNT_BANK_BIND_SUCCESS", Intent.class).observe(this, new Observer<Intent>() {
            @Override
            public void onChanged(Intent event) {
                mPresenter.getWdAccountList(bindType);
            }
        });
    }

    @Override
    protected void processClick(View v) {

    }

    private void bindAction() {
        // Type 1 opens AliPayBindActivity; every other type opens BindBankCardActivity with false.
        if (BANK_TYPE_ALI_PAY == bindType) {
            AliPayBindActivity.start(getContext());
        } else {
            BindBankCardActivity.goActivity(this, false);
        }
    }

    private void showUnBindDialog(WdAccount wdAccount) {
        CommonDialog commonDialog = new CommonDialog(this, "", AppUtils.getString2(R.string.k_xe));
        // Cancel only dismisses the dialog; confirm dismisses it and then sends the unbind
        // request.
        commonDialog.setSureOrCancelListener(new CommonDialog.SureOrCancelListener() {
            @Override
            public void cancel() {
                if (commonDialog != null) {
                    commonDialog.dismiss();
                }
            }

            @Override
            public void sure() {
                if (commonDialog != null) {
                    commonDialog.dismiss();
                }
                unBind(wdAccount);
            }
        });
        commonDialog.show();
        // The confirm button text is set after show().
        commonDialog.setSureText(AppUtils.getString2(R.string.k_mb));
    }

    private void unBind(WdAccount wdAccount) {
        // Copies the row's identifying fields into the request and sets the code to an empty
        // string, then shows dialog loading until wdAccountUnBindData reports.
        WdAccountReqBody body = new WdAccountReqBody();
        body.setAccount(wdAccount.getAccount());
        body.setBankName(wdAccount.getBankName());
        body.setBankType(wdAccount.getBankType());
        body.setCode("");
        body.setId(wdAccount.getId());
        body.setIdCard(wdAccount.getIdCard());
        body.setName(wdAccount.getName());
        showDialogLoading();
        mPresenter.unBindAccount(body);
    }
}
