/*
 * Fetches the banner entries for the active center and publishes them through centerList.
 * getListData sends a fixed parameter map and hands the request to onScopeStart. It then turns the
 * response into either data or an error on the same LiveDataWrap.
 */
package com.garneto.app1.user.ui.account.activity.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.garneto.app1.baselib.data.live.CommonBannerInfo;
import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.callback.ScopeCallback;
import com.garneto.app1.common.livedata.LiveDataWrap;
import com.garneto.app1.user.data.UserHttpApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActiveCenterVM extends BaseViewModel {

    public LiveDataWrap<List<CommonBannerInfo>> centerList;
    private UserHttpApi httpApi;

    public ActiveCenterVM(@NonNull Application application) {
        super(application);
        httpApi = new UserHttpApi();
        centerList = new LiveDataWrap<>();
    }

    public void getListData() {

        // Both values are fixed strings, so callers cannot change the client or position that is
        // sent.
        Map<String, String> map = new HashMap<>();
        map.put("client", "APP/H5");
        map.put("position", "16");
        onScopeStart(httpApi.getUserActiveList(map, new ScopeCallback<List<CommonBannerInfo>>(this) {
            @Override
            public void onFailed(int errCode, String s) {
                centerList.setError(errCode, s);
            }

            @Override
            public void onSuccess(List<CommonBannerInfo> list) {
                // A null response becomes an empty list, so observers of centerList never receive
                // null as successful data.
                if (null != list) {
                    centerList.setData(list);
                } else {
                    centerList.setData(new ArrayList<>());
                }
            }
        }));


    }
}
