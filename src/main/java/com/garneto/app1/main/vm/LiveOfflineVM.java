/*
 * Serves an offline live room. It looks up the anchor's next noticed match and the subscribed
 * appointments, and posts each into its own LiveDataWrap. Both requests report any failure as
 * error -1 with an empty message, whatever the server returned, so observers can only tell success
 * from failure.
 */
package com.garneto.app1.main.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.garneto.app1.baselib.data.live.data.entity.AnchorAppointment;
import com.garneto.app1.baselib.data.live.data.entity.NextNoticeMatch;
import com.garneto.app1.common.api.httpapi.LiveHttpApi;
import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.callback.ScopeCallback;
import com.garneto.app1.common.livedata.LiveDataWrap;

import java.util.List;

public class LiveOfflineVM extends BaseViewModel {

    private LiveHttpApi liveHttpApi = new LiveHttpApi();

    public LiveDataWrap<Integer> matchData = new LiveDataWrap<>();
    public LiveDataWrap<AnchorAppointment> nextMatchData = new LiveDataWrap<>();
    public LiveDataWrap<NextNoticeMatch> nextMatchData2 = new LiveDataWrap<>();


    public LiveOfflineVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Returns the first non-null item whose status is "1" and whose status code is not 40, 41, 42
     * or 43, or null when none qualifies. For items with (status, code) of ("1","41"), ("0","10"),
     * ("1","10"), the third is returned.
     */
    private AnchorAppointment getNextMatch(List<AnchorAppointment> items) {
        if (items == null || items.isEmpty()) {
            return null;
        }
        for (AnchorAppointment item : items) {
            if (item == null || !"1".equals(item.getStatus())) {
                continue;
            }
            String code = item.getStatusCode();
            if (!"40".equals(code) && !"41".equals(code) && !"42".equals(code) && !"43".equals(code)) {
                return item;
            }

        }
        return null;
    }

    /**
     * @param anchorId
     */
    public void getNextNoticeMatch(String anchorId) {
        liveHttpApi.getNextNoticeMatch(anchorId, new ScopeCallback<NextNoticeMatch>(this) {
            @Override
            public void onSuccess(NextNoticeMatch nextNoticeMatch) {
                // A null body is routed to onFailed, so nextMatchData2 gets an error instead of
                // null data.
                if (nextNoticeMatch != null) {
                    nextMatchData2.setData(nextNoticeMatch);
                } else {
                    onFailed(-1, "没数据");
                }
            }

            @Override
            public void onFailed(int code, String message) {
                // The incoming code and message are dropped; every failure is posted as -1 with an
                // empty message.
                nextMatchData2.setError(-1, "");
            }
        });
    }

    /**
     * 获取 订阅 列表
     * @param params
     */
    public void getSubscribeList(String params){
        liveHttpApi.getSubscribeList(params,new ScopeCallback<List<AnchorAppointment>>(this) {
            @Override
            public void onSuccess(List<AnchorAppointment> anchorAppointments) {
                // Only the first qualifying appointment is published; a list with none is treated
                // as a failure.
                AnchorAppointment nextAnchorAppointment = getNextMatch(anchorAppointments);
                if (nextAnchorAppointment != null) {
                    nextMatchData.setData(nextAnchorAppointment);
                } else {
                    onFailed(-1, "没数据");
                }
            }

            @Override
            public void onFailed(int code, String message) {
                nextMatchData.setError(-1, "");
            }
        });
    }

}
