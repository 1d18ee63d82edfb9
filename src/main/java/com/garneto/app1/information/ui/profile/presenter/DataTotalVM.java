/*
 * Loads the player's DataSubTotalBean list with the argument "0" and posts it, or the error, to
 * the inherited dataSubTotalData; playerId must already be set through setPlayerId.
 */
package com.garneto.app1.information.ui.profile.presenter;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.garneto.app1.common.callback.ScopeCallback;
import com.garneto.app1.information.ui.profile.data.DataSubTotalBean;

import java.util.List;

public class DataTotalVM extends DataSubTotalVM {


    public DataTotalVM(@NonNull Application application) {
        super(application);
    }

    @Override
    public void loadDataSubTotal() {
        http.getPlayerDataSubTotal(playerId, "0", new ScopeCallback<List<DataSubTotalBean>>(this) {
            @Override
            public void onFailed(int code, String msg) {
               // Null or empty messages become a generic network-error text, so observers never
               // receive a blank error message.
               dataSubTotalData.setError(code,TextUtils.isEmpty(msg)?"网络异常，请稍后再试":msg);
            }
            @Override
            public void onSuccess(List<DataSubTotalBean> dataSubTotalBeans) {
                dataSubTotalData.setData(dataSubTotalBeans);
            }
        });
    }


}
