/*
 * Supplies withdrawal-record pages to WdListFragment. The LoadMoreVM base provides the request
 * parameters and the callback, and load sends them through a TaskHttpApi that lives as long as
 * this ViewModel.
 */
package com.garneto.app1.user.ui.task;

import android.app.Application;

import androidx.annotation.NonNull;

import com.garneto.app1.common.presenter.LoadMoreVM;
import com.garneto.app1.user.data.WdrawalListBean;

import java.util.HashMap;
import java.util.Map;

public class WdListPresenter extends LoadMoreVM<WdrawalListBean.WdItemBean> {


    public TaskHttpApi userHttpApi = new TaskHttpApi();

    public WdListPresenter(@NonNull Application application) {
        super(application);
    }

    private Map<String, String> map = new HashMap<>();

    @Override
    protected void load() {
        Map<String, String> params = getParams();
        userHttpApi.fetchWithdrawals(params, getScopeCallback());
    }


}
