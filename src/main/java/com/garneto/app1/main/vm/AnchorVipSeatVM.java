/*
 * Pages an anchor's VIP seat list through LoadMoreVM: load sends the anchor id along with the
 * paging parameters and scope callback from the base class, so setAnchorId must be called before
 * any load.
 */
package com.garneto.app1.main.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.garneto.app1.baselib.data.live.data.entity.AnchorVipSeat;
import com.garneto.app1.common.api.httpapi.LiveHttpApi;
import com.garneto.app1.common.presenter.LoadMoreVM;

public class AnchorVipSeatVM extends LoadMoreVM<AnchorVipSeat> {

    private LiveHttpApi httpApi = new LiveHttpApi();

    private String anchorId;


    public AnchorVipSeatVM(@NonNull Application application) {
        super(application);
    }

    public String getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    @Override
    protected void load() {

        httpApi.getAnchorVipSeats(getAnchorId(),getParams(),getScopeCallback());
    }



}
