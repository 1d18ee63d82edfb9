package com.garneto.app.xmsport;

import android.app.Application;

import com.ralnoria.tydomain.provider.TYDomainProviderSDK;
import com.ralnoria.tydomain.provider.bean.DomainBean;
import com.ralnoria.tydomain.provider.callback.Callback;
import com.ralnoria.tydomain.provider.config.Config;
import com.garneto.app.xmsport.service.HandlerTimerService;
import com.garneto.app1.baselib.utils.DebugUtils;
import com.garneto.app1.common.api.DomainCacheManager;
import com.garneto.app1.common.api.HttpApiConstant;
import com.garneto.app1.common.api.encrypt.StringConstant;

import java.util.ArrayList;
import java.util.List;

/**
 * Sets up the domain SDK with this build's API domains and the object-storage domains it reads its
 * domain lists from. Once the SDK has checked them, the domain it prefers becomes the app's API
 * domain.
 */
public class TYDomainProviderConfig {

    public static void init(Application application) {
        Config config = new Config(application, getDomains(), HttpApiConstant.getOosDomainUrls());
        TYDomainProviderSDK.init(config, new Callback<Void>() {
            @Override
            public void onCallback(Void aVoid) {
                HandlerTimerService.updateDomain();
            }
        });
    }

    /**
     * Dev builds have the one dev domain; any flavour not recognised is treated like release.
     */
    private static List<DomainBean> getDomains() {
        List<DomainBean> domains = new ArrayList<>();
        if (DebugUtils.isDev()) {
            domains.add(DomainCacheManager.getInstance().getDefaultDomain());
        } else if (DebugUtils.isTest()) {
            domains.add(StringConstant.getTestDomain1());
            domains.add(StringConstant.getTestDomain2());
        } else if (DebugUtils.isBeta()) {
            domains.add(StringConstant.getBetaDomain1());
            domains.add(StringConstant.getBetaDomain2());
        } else {
            domains.add(StringConstant.getReleaseDomain1());
            domains.add(StringConstant.getReleaseDomain2());
            domains.add(StringConstant.getReleaseDomain3());
        }
        return domains;
    }
}
