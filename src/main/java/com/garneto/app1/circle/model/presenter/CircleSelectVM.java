/*
 * ViewModel that loads the hot circle list through CircleApi and publishes the outcome on
 * circleList for the screen to observe. Each call to getCircleSelectList issues one request.
 */
package com.garneto.app1.circle.model.presenter;

import android.app.Application;

import androidx.annotation.NonNull;

import com.garneto.app1.circle.model.api.CircleApi;
import com.garneto.app1.circle.model.entity.CircleHotItemBean;
import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.callback.ScopeCallback;
import com.garneto.app1.common.livedata.LiveDataWrap;

import java.util.List;

public class CircleSelectVM extends BaseViewModel {

    private CircleApi api = new CircleApi();
    public LiveDataWrap<List<CircleHotItemBean>> circleList = new LiveDataWrap<>();

    public CircleSelectVM(@NonNull Application application) {
        super(application);
    }

    public void getCircleSelectList() {
        // Success stores the list as data, and failure stores the error code and message instead,
        // so observers can tell the two apart.
        api.getHotCircles(new ScopeCallback<List<CircleHotItemBean>>(this) {
            @Override
            public void onSuccess(List<CircleHotItemBean> data) {
                circleList.setData(data);
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                circleList.setError(errorCode, msg);
            }
        });
    }


}
