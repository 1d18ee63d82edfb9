/*
 * Fetches the player's list of DataSubTotalBean with the category argument "2" and posts the list
 * or an error to the inherited dataSubTotalData; it differs from the league and total variants
 * only in that argument.
 */
package com.garneto.app1.information.ui.profile.presenter;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.garneto.app1.common.callback.ScopeCallback;
import com.garneto.app1.information.ui.profile.data.DataSubTotalBean;

import java.util.List;

public class DataCupVM extends DataSubTotalVM {


    public DataCupVM(@NonNull Application application) {
        super(application);
    }

    @Override
    public void loadDataSubTotal() {
        http.getPlayerDataSubTotal(playerId, "2", new ScopeCallback<List<DataSubTotalBean>>(this) {
            @Override
            public void onFailed(int code, String msg) {
               // TextUtils.isEmpty covers both null and "", so the observer gets either the
               // server's message or a generic network-error text.
               dataSubTotalData.setError(code,TextUtils.isEmpty(msg)?"网络异常，请稍后再试":msg);
            }
            @Override
            public void onSuccess(List<DataSubTotalBean> dataSubTotalBeans) {
                dataSubTotalData.setData(dataSubTotalBeans);
            }
        });
    }
}
