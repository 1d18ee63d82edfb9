/*
 * Requests the player's DataSubTotalBean list with the argument "1" and sends the result to
 * dataSubTotalData from the base class, which observers share with no other field here.
 */
package com.garneto.app1.information.ui.profile.presenter;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.garneto.app1.common.callback.ScopeCallback;
import com.garneto.app1.information.ui.profile.data.DataSubTotalBean;

import java.util.List;

public class DataLeagueVM extends DataSubTotalVM {


    public DataLeagueVM(@NonNull Application application) {
        super(application);
    }

    @Override
    public void loadDataSubTotal() {
        http.getPlayerDataSubTotal(playerId, "1", new ScopeCallback<List<DataSubTotalBean>>(this) {
            @Override
            public void onFailed(int code, String msg) {
               // A null or empty server message falls back to a generic network-error text, so the
               // error state always carries readable text.
               dataSubTotalData.setError(code,TextUtils.isEmpty(msg)?"网络异常，请稍后再试":msg);
            }
            @Override
            public void onSuccess(List<DataSubTotalBean> dataSubTotalBeans) {
                dataSubTotalData.setData(dataSubTotalBeans);
            }
        });

    }
}
