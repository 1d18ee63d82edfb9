/*
 * List ViewModel for one circle's posts. It builds each request by merging the base class's
 * parameters with the circle's filter, sort and id, then sends it through CircleApi with the cache
 * flag.
 */
package com.garneto.app1.circle.model.presenter;

import android.app.Application;

import androidx.annotation.NonNull;

import com.garneto.app1.circle.model.api.CircleApi;
import com.garneto.app1.circle.model.entity.CircleSortBean;
import com.garneto.app1.information.ui.community.presenter.CommunityBaseVM;

import java.util.HashMap;
import java.util.Map;

public class CircleVM extends CommunityBaseVM {

    private CircleApi circleApi = new CircleApi();
    private Map<String, String> loadParas = new HashMap<>();
    private boolean isFromCache = false;

    public CircleVM(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void load() {
        Map<String, String> params = getParams();
        // Added after the base parameters, so these keys overwrite any base value with the same
        // name.
        params.putAll(loadParas);
        circleApi.getCommunityCircleList(isFromCache, params, getScopeCallback());
    }

    public void setFromCache(boolean fromCache) {
        this.isFromCache = fromCache;
    }

    /**
     * Overwrites all three keys on every call; the long id is sent as text, so 42 becomes "42".
     */
    public void setLoadParams(CircleSortBean circleSortBean) {
        loadParas.put("recommendStatus", circleSortBean.getRecommendStatus());
        loadParas.put("circleId", String.valueOf(circleSortBean.getCircleId()));
        loadParas.put("sort", circleSortBean.getSort());
    }

}
