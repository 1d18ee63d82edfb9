/*
 * Issues main-screen requests through one MainHttpApi. getMatchTabList hands a successful
 * MatchTabBean to ScoreTabUtil for saving and only logs failures. report posts an activation
 * access log of the given type and sets the ACTIVATION_ACCESS_LOG flag in SpUtil when the post
 * succeeds.
 */
package com.garneto.app.xmsport.ui.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.zalmebex.sncomponent.loglib.Logan;
import com.garneto.app.xmsport.httpapi.MainHttpApi;
import com.garneto.app1.common.api.bean.MatchTabBean;
import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.callback.ApiCallback;
import com.garneto.app1.common.callback.ScopeCallback;
import com.garneto.app1.common.utils.SpUtil;
import com.garneto.app1.score.util.ScoreTabUtil;

public class MainVM extends BaseViewModel {

    private final MainHttpApi mainHttpApi = new MainHttpApi();

    public MainVM(@NonNull Application application) {
        super(application);
    }

    public void getMatchTabList() {
        mainHttpApi.getMatchTabList(new ApiCallback<MatchTabBean>() {
            @Override
            public void onFailed(int code, String msg) {
                Logan.d("获取tab数据" +code+"  "+msg);
            }

            @Override
            public void onSuccess(MatchTabBean result) {
                // Nothing is kept in this view model; the result goes straight to ScoreTabUtil.
                ScoreTabUtil.INSTANCE.saveTabBean(result);

            }
        });
    }

    public void report(int type) {
        // ScopeCallback is given this view model. A failure is ignored, so the
        // ACTIVATION_ACCESS_LOG flag stays unset.
        mainHttpApi.postActivationAccessLog(type, new ScopeCallback<String>(this) {
            @Override
            public void onSuccess(String result) {
                SpUtil.putBoolean("ACTIVATION_ACCESS_LOG", true);
            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });
    }
}
