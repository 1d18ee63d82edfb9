/*
 * Loads a paged list of material items from the consume endpoint, adding isAll=1 and, when a user
 * id is set, a focusUserId filter to the base paging params. setUserId must run before a load for
 * the filter to be sent.
 */
package com.garneto.app1.material.model.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.garneto.app1.common.presenter.LoadMoreVM;
import com.garneto.app1.material.model.api.MaterialApi;
import com.garneto.app1.material.model.entity.MaterialData;

import java.util.Map;

public class ConsumeMaterialVM extends LoadMoreVM<MaterialData> {

    protected MaterialApi httpApi = new MaterialApi();
    /**
     * Null means no user filter; an empty string is still sent, since only null is checked.
     */
    private String userId;

    public ConsumeMaterialVM(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void load() {
        Map<String, String> map = getParams();
        map.put("isAll", "1");
        if (userId != null) {
            map.put("focusUserId", userId);
        }
        // Results and errors go to the base paging logic through getScopeCallback.
        onScopeStart(httpApi.getConsumeMaterial(map, getScopeCallback()));
    }

    public void setUserId(String userId){
        this.userId=userId;
    }

}
