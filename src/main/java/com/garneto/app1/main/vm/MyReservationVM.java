/*
 * Paged view model for reservation matches. LoadMoreVM drives the paging and calls load, which
 * fetches using the base class's current params and callback. It also picks the hottest anchor
 * from a list and books or cancels a reservation for an anchor.
 */
package com.garneto.app1.main.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.garneto.app1.baselib.data.live.data.anchor.entity.AnchorInfo2;
import com.garneto.app1.baselib.data.live.data.anchor.entity.MatchInfo;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.common.api.httpapi.LiveHttpApi;
import com.garneto.app1.common.callback.LifecycleCallback;
import com.garneto.app1.common.presenter.LoadMoreVM;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MyReservationVM extends LoadMoreVM<MatchInfo> {
    private LiveHttpApi httpApi = new LiveHttpApi();

    public MyReservationVM(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void load() {
        httpApi.loadMatchList(getParams(), getScopeCallback());
    }


    /**
     * Orders anchors by descending hot value, so anchors with hot 10 and 25 come out with the 25
     * one first.
     */
    private Comparator hotComparator = (Comparator<AnchorInfo2>) (o1, o2) -> {
        long hot1 = StringParser.parseLongValue(o1.getAnchorHot());
        long hot2 = StringParser.parseLongValue(o2.getAnchorHot());
        long dif = hot1 - hot2;

        return dif > 0 ? -1 : (dif < 0 ? 1 : 0);
    };

    /**
     * Sorts the caller's list in place and returns the first anchor's id. The list must be
     * non-empty.
     */
    public String getHotAnchorId(List<AnchorInfo2> data) {
        Collections.sort(data, hotComparator);
        return data.get(0).getAnchorId();
    }

    public void postAppointment(boolean bol, String anchorId, LifecycleCallback<String> callback) {
        // true cancels an existing reservation; false adds one.
        if (bol) {
            httpApi.postAppointmentCancel(anchorId, callback);
        } else {
            httpApi.postAppointmentAdd(anchorId, callback);
        }

    }
}
