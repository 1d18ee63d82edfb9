/*
 * Requests tennis statistics for a match by wrapping the id in a parameter map and passing that
 * map to MatchHttpApi together with the public tenisMatchStatis holder.
 */
package com.garneto.app1.score.ui.detail.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import com.garneto.app1.baselib.api.MatchHttpApi;
import com.garneto.app1.baselib.api.entity.TennisMatchStatisticsBean;
import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.livedata.LiveDataWrap;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TennisMatchStatisticsVM extends BaseViewModel {

    MatchHttpApi matchHttpApi = new MatchHttpApi();
    public LiveDataWrap<List<TennisMatchStatisticsBean>> tenisMatchStatis = new LiveDataWrap<>();


    public TennisMatchStatisticsVM(@NonNull Application application, LifecycleOwner lifecycleOwner, FragmentManager fm) {
        super(application);
    }
    public void getTenisMatchStatis(long  matchId){
        // The id is sent under the key matchId as a boxed Long, so it is not narrowed to an int on
        // the way.
        Map<String, Object> params = new HashMap<>();
        params.put("matchId", matchId);
        matchHttpApi.getTenisMatchStatis(params, tenisMatchStatis);
    }

}
