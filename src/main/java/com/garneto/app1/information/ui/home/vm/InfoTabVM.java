/*
 * Loads the home tab configuration and exposes it through tabData: a TabEntity on success, or the
 * server's code and message on failure. The ScopeCallback is bound to this view model.
 */
package com.garneto.app1.information.ui.home.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.callback.ScopeCallback;
import com.garneto.app1.common.livedata.LiveDataWrap;
import com.garneto.app1.information.http.InfoHttpApi;
import com.garneto.app1.information.ui.home.bean.TabEntity;

public class InfoTabVM extends BaseViewModel {
    private InfoHttpApi httpApi = new InfoHttpApi();
    public LiveDataWrap<TabEntity> tabData = new LiveDataWrap<>();

    public InfoTabVM(@NonNull Application application) {
        super(application);
    }

    public void loadData() {
        // Nothing is cached or retried here; each call sends a fresh request, and tabData holds
        // whichever result was set last.
        httpApi.loadHomeTabs(new ScopeCallback<TabEntity>(this) {
            @Override
            public void onSuccess(TabEntity bean) {
                tabData.setData(bean);
            }

            @Override
            public void onFailed(int code, String msg) {
                tabData.setError(code, msg);
            }
        });
    }
}
