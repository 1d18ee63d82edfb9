/*
 * Base for the player statistics view models: it keeps the player id and a shared ProfileHttp, and
 * exposes dataSubTotalData, which each subclass's loadDataSubTotal fills with a list of
 * DataSubTotalBean or an error.
 */
package com.garneto.app1.information.ui.profile.presenter;

import android.app.Application;

import androidx.annotation.NonNull;

import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.livedata.LiveDataWrap;
import com.garneto.app1.information.ui.profile.data.DataSubTotalBean;
import com.garneto.app1.information.ui.profile.http.ProfileHttp;

import java.util.List;

public abstract class DataSubTotalVM extends BaseViewModel {
    protected String playerId;
    protected ProfileHttp http = new ProfileHttp();
    public DataSubTotalVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Call this before loadDataSubTotal, because subclasses read playerId when they send the
     * request.
     */
    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }
    public LiveDataWrap<List<DataSubTotalBean>> dataSubTotalData=new LiveDataWrap<>();
    public abstract void loadDataSubTotal() ;


}
