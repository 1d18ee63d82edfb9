/*
 * Loads the appointments of the anchor set through setAnchorId as a LoadMoreVM refresh, and
 * creates or cancels a single appointment through a callback the caller supplies.
 */
package com.garneto.app1.main.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.garneto.app1.baselib.data.live.data.entity.AnchorAppointment;
import com.garneto.app1.common.api.httpapi.LiveHttpApi;
import com.garneto.app1.common.callback.ApiCallback;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.common.presenter.LoadMoreVM;

import java.util.ArrayList;
import java.util.List;

public class AnchorReservationVM extends LoadMoreVM<AnchorAppointment> {
    private LiveHttpApi httpApi = new LiveHttpApi();

    private String anchorId;


    public AnchorReservationVM(@NonNull Application application) {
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
        // No paging parameters are passed, so each load posts the anchor's whole appointment list
        // to refreshData.
        onScopeStart(httpApi.getAnchorAppointments(getAnchorId(), new ApiCallback<List<AnchorAppointment>>() {

            @Override
            public void onSuccess(List<AnchorAppointment> data) {
                LiveDataResult<List<AnchorAppointment>> result = new LiveDataResult<>();
                if (data!=null){
                    result.setData(data);
                }else {
                    // A null list becomes an empty one, so observers get a success result instead
                    // of a null payload.
                    result.setData(new ArrayList<>());
                }
                refreshData.setValue(result);
            }

            @Override
            public void onFailed(int code, String msg) {
                LiveDataResult<List<AnchorAppointment>> result = new LiveDataResult<>();
                result.setError(code, msg);
                refreshData.setValue(result);
            }
        }));
    }


    /**
     * isReserve true cancels the appointment by id, and false books it with id and the current
     * anchorId. Both requests go through onScopeStart and report to the given callback.
     */
    public void postAppointment(boolean isReserve, String id, ApiCallback<String> callback) {
        if (isReserve) {
            onScopeStart(httpApi.postAppointmentCancel(id, callback));
        }else {
            onScopeStart(httpApi.postAppointment(id, anchorId, callback));
        }
    }
}
