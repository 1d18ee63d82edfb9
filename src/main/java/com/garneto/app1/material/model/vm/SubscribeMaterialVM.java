/*
 * Loads pages of MaterialData for one user by passing the paging parameters and the shared paging
 * callback to MaterialApi.getSubscribeMaterial. setUserId should be called before load, so that
 * the request carries that user's id.
 */
package com.garneto.app1.material.model.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.garneto.app1.baselib.utils.DefaultV;
import com.garneto.app1.common.presenter.LoadMoreVM;
import com.garneto.app1.material.model.api.MaterialApi;
import com.garneto.app1.material.model.entity.MaterialData;

import java.util.Map;

public class SubscribeMaterialVM extends LoadMoreVM<MaterialData> {
    private MaterialApi httpApi = new MaterialApi();

    public SubscribeMaterialVM(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void load() {
        // Adds focusUserId and isAll=1 to the map from getParams. userId is first passed through
        // DefaultV.defaultIfNullEmpty, so an unset id does not go into the map as null.
        Map<String, String> params = getParams();
        params.put("focusUserId", DefaultV.defaultIfNullEmpty(userId));
        params.put("isAll", "1");
        httpApi.getSubscribeMaterial(params, getScopeCallback());
    }

    private String userId;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    private boolean isConsume;

    public void setConsume(boolean consume) {
        isConsume = consume;
    }
}
