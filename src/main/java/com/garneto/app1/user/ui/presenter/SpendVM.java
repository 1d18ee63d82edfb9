/*
 * Paged view model for wallet spending records filtered by year and month. setParams stores both
 * values as strings in a private map, and each load copies that map onto the base class's request
 * parameters before calling getWalletFlow. A later setParams call therefore takes effect on the
 * next load.
 */
package com.garneto.app1.user.ui.presenter;

import android.app.Application;

import androidx.annotation.NonNull;

import com.garneto.app1.common.presenter.LoadMoreVM;
import com.garneto.app1.user.data.UserHttpApi;
import com.garneto.app1.user.data.WallSpendData;

import java.util.HashMap;
import java.util.Map;

public class SpendVM extends LoadMoreVM<WallSpendData.WallSpendListData> {

    private Map<String, String> map = new HashMap<>();
    private UserHttpApi userHttpApi = new UserHttpApi();

    public SpendVM(@NonNull Application application) {
        super(application);
    }

    public void setParams(int year, int month) {
        map.put("year", year + "");
        map.put("month", month + "");
    }

    @Override
    protected void load() {
        Map<String, String> params = getParams();
        params.putAll(map);
        onScopeStart(userHttpApi.getWalletFlow(params, getScopeCallback()));
    }
}
