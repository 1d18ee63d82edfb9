/*
 * Pages the horn list through LoadMoreVM: load passes the base class's paging parameters and scope
 * callback straight to getHornList and adds nothing of its own.
 */
package com.garneto.app1.main.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.garneto.app1.baselib.data.live.data.itemdata.TheHornItem;
import com.garneto.app1.common.api.httpapi.LiveHttpApi;
import com.garneto.app1.common.presenter.LoadMoreVM;

public class HornVM extends LoadMoreVM<TheHornItem> {

    private LiveHttpApi httpApi = new LiveHttpApi();



    public HornVM(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void load() {

        httpApi.getHornList(getParams(),getScopeCallback());
    }



}
