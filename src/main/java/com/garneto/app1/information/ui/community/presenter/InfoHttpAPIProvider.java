/*
 * Exposes the information module's community and hot-post paging requests through the router
 * service interface. Each load call is passed straight to a single InforMationHttpApi instance
 * along with the caller's page size and callback.
 */
package com.garneto.app1.information.ui.community.presenter;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garneto.app1.common.callback.ScopeCallback;
import com.garneto.app1.information.http.InforMationHttpApi;
import com.garneto.app1.routerApi.IInfoHttpAPIProvider;

/**
 * The router finds this implementation by this path string, so it must match the path callers
 * build.
 */
@Route(path = "/INFORMATION/info_http_api_provider")
public class InfoHttpAPIProvider implements IInfoHttpAPIProvider {

    private InforMationHttpApi httpApi = new InforMationHttpApi();
    private Context context;

    @Override
    public void loadCommunityInfo(int pageSize, ScopeCallback callback) {
        httpApi.loadCommunityInfo(pageSize, callback);
    }

    @Override
    public void loadHotInfo(int pageSize, ScopeCallback callback) {
        httpApi.loadHotInfo(pageSize, callback);
    }

    @Override
    public void init(Context context) {
        this.context = context;
    }
}
