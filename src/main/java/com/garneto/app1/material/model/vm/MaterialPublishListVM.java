/*
 * Loads pages of materials published by one user, filtered by sport and play type. The setters
 * must run before a load for their values to be sent.
 */
package com.garneto.app1.material.model.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.garneto.app1.baselib.utils.DefaultV;
import com.garneto.app1.common.presenter.LoadMoreVM;
import com.garneto.app1.material.model.api.MaterialApi;
import com.garneto.app1.material.model.entity.MaterialData;

import java.util.Map;

public class MaterialPublishListVM extends LoadMoreVM<MaterialData> {
    protected MaterialApi httpApi = new MaterialApi();
    private String userId;
    private int sportType;
    private int playType;

    public MaterialPublishListVM(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void load() {
        Map<String, String> params = getParams();
        // sportType and playType default to 0 when their setters are never called and are sent as
        // decimal strings. A null or empty userId goes through DefaultV.defaultIfNullEmpty before
        // being sent.
        params.put("focusUserId", DefaultV.defaultIfNullEmpty(userId));
        params.put("playType", playType + "");
        params.put("sportType", sportType + "");

        onScopeStart(httpApi.getPublishMaterial(params, getScopeCallback()));
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }

    public void setSetPlayType(int playType) {
        this.playType = playType;
    }
}
