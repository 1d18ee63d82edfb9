/*
 * Loads pages of material entries for the list screen, using the filter set through setFilter. The
 * load override starts from the paging parameters that LoadMoreVM's getParams returns, then adds
 * the filter's order, pay, play and sport types. It passes the filter string as a separate request
 * argument, and results go through the base class's scope callback.
 */
package com.garneto.app1.material.model.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.garneto.app1.common.callback.ScopeCallback;
import com.garneto.app1.common.presenter.LoadMoreVM;
import com.garneto.app1.material.model.api.MaterialApi;
import com.garneto.app1.material.model.entity.MaterialData;
import com.garneto.app1.material.model.entity.SelectorFilter;

import java.util.Map;

public class MaterialListVM extends LoadMoreVM<MaterialData> {
    private MaterialApi httpApi = new MaterialApi();
    private SelectorFilter filter;

    public MaterialListVM(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void load() {

        String orderType = "";
        String playType = "";
        String paysType = "";
        String filters = "";
        String sports = "";
        // Without a filter every value is sent as an empty string.
        if (filter != null){
            orderType = filter.getOrderBy() + "";
            playType = filter.getPlayType();
            paysType = filter.getPayType();
            filters = filter.getFilters();
            sports = filter.getSportType();
        }

        Map<String, String> params = getParams();

        params.put("orderType", orderType);
        params.put("payType", paysType);
        params.put("playType", playType);
        params.put("sportType", sports);

        ScopeCallback sc = getScopeCallback();
        // The scope callback is tagged with the order-type string, which is empty when no filter
        // is set.
        sc.setTag(orderType);
        onScopeStart(httpApi.getMaterial(params, filters,sc));
    }

    public void setFilter(SelectorFilter filter) {
        this.filter = filter;
    }
}
