package com.garneto.app1.routerApi;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.garneto.app1.common.callback.ScopeCallback;

/**
 * News service of the information module, found through ARouter at
 * "/INFORMATION/info_http_api_provider": the first page of community posts and of hot news.
 */
public interface IInfoHttpAPIProvider extends IProvider {

    void loadCommunityInfo(int pageSize, ScopeCallback callback);

    void loadHotInfo(int pageSize, ScopeCallback callback);
}
