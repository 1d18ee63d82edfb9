/*
 * Loads the common banner list for one fixed slot and exposes it through advertisingData, which
 * the view observes for either the list or an error.
 */
package com.garneto.app1.main.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.garneto.app1.baselib.data.live.CommonBannerInfo;
import com.garneto.app1.common.api.httpapi.LiveHttpApi;
import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.callback.ScopeCallback;
import com.garneto.app1.common.livedata.LiveDataWrap;

import java.util.List;

public class AdvertisingVM extends BaseViewModel {


    private LiveHttpApi api = new LiveHttpApi();
    public LiveDataWrap<List<CommonBannerInfo>> advertisingData = new LiveDataWrap<>();

    public AdvertisingVM(@NonNull Application application) {
        super(application);
    }

    public void getAdvertising(){
        // The request goes through onScopeStart so it is tied to this view model's scope; "4" is
        // passed unchanged to getCommonBanner.
        onScopeStart(api.getCommonBanner("4",new ScopeCallback<List<CommonBannerInfo>>(this) {

            @Override
            public void onFailed(int i, String s) {
                advertisingData.setError(i, TextUtils.isEmpty(s)?"网络出了小差，连接失败~":s);
            }

            @Override
            public void onSuccess(List<CommonBannerInfo> result) {
                // A null or empty list is reported as failure -1 with an empty message, so the
                // observer gets the fixed fallback text instead of an empty banner.
                if (result!=null&&result.size()>0){
                    advertisingData.setData(result);
                }else {
                    onFailed(-1,"");
                }
            }
        }));
    }
}
