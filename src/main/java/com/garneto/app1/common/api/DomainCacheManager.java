/*
 * Chooses the base addresses for the app's API, live, share, upload and update requests. A
 * DomainBean saved through saveDomain is kept in memory and as JSON in shared preferences under
 * NEW_DOMAIN. Each URL getter reloads it through getCachedDomain; when there is none or its url is
 * empty, the getter falls back to the dev, test, beta or release domain chosen by DebugUtils. The
 * H5, log-upload and secondary addresses come straight from HttpApiConstant and ignore the saved
 * domain.
 */
package com.garneto.app1.common.api;

import android.text.TextUtils;

import com.ralnoria.tydomain.provider.bean.DomainBean;
import com.garneto.app1.baselib.utils.DebugUtils;
import com.garneto.app1.common.api.encrypt.StringConstant;
import com.garneto.app1.common.utils.AndroidSpUtils;
import com.garneto.app1.common.utils.JsonUtil;

public class DomainCacheManager {
    /**
     * Created lazily in getInstance, with a check both outside and inside the class lock.
     */
    private static DomainCacheManager instance;
    private final static String NEW_DOMAIN = "NEW_DOMAIN";

    /**
     * In-memory copy of the chosen domain, refreshed by each URL getter and by saveDomain.
     */
    private DomainBean domainBean = null;

    public static DomainCacheManager getInstance() {
        if (instance == null) {
            synchronized (DomainCacheManager.class) {
                if (instance == null) {
                    instance = new DomainCacheManager();
                }
            }
        }
        return instance;
    }

    public String getApiUrl() {

        // A bean counts as present only when getUrl() is non-empty, yet the address is then built
        // from getHost().
        domainBean = getCachedDomain();
        if (domainBean == null || TextUtils.isEmpty(domainBean.getUrl())) {
            if (DebugUtils.isDev()) {

                return HttpApiConstant.buildSchemeUrl(HttpApiConstant.DEV_DOMAIN);
            } else if (DebugUtils.isTest()) {

                return HttpApiConstant.buildSchemeUrl(HttpApiConstant.TEST_DOMAIN);
            } else if (DebugUtils.isBeta()) {

                return HttpApiConstant.buildSchemeUrl(HttpApiConstant.BETA_DOMAIN);
            } else {

                return HttpApiConstant.buildSchemeUrl(HttpApiConstant.RELEASE_DOMAIN);
            }
        } else {
            return HttpApiConstant.buildSchemeUrl(domainBean.getHost());
        }


    }

    public String getH5Url() {
        return HttpApiConstant.getApiBaseUrl();

    }

    /**
     * Gives the default domain for the current build type; in release it picks one of two domains
     * at random.
     */
    public DomainBean getDefaultDomain() {
        if (DebugUtils.isDev()) {
            return new DomainBean(HttpApiConstant.buildSchemeUrl(HttpApiConstant.DEV_DOMAIN),"");
        } else if (DebugUtils.isTest()) {
            return StringConstant.getTestDomain1();
        } else if (DebugUtils.isBeta()) {
            return StringConstant.getBetaDomain1();
        } else {
            // randomNum lies in 0..99, so its 50 even values pick release domain 1 and its 50 odd
            // values pick domain 2, an even split; e.g. 37 gives domain 2.
            int randomNum = (int) (Math.random() * 100);
            if (randomNum % 2 == 0) {
                return StringConstant.getReleaseDomain1();
            } else {
                return StringConstant.getReleaseDomain2();

            }
        }
    }

    /**
     * Same fallback chain as getApiUrl, but built with buildLiveProductUrl.
     */
    public String getLiveUrl() {
        domainBean = getCachedDomain();
        if (domainBean == null || TextUtils.isEmpty(domainBean.getUrl())) {
            if (DebugUtils.isDev()) {
                return HttpApiConstant.buildLiveProductUrl(HttpApiConstant.DEV_DOMAIN);
            } else if (DebugUtils.isTest()) {
                return HttpApiConstant.buildLiveProductUrl(HttpApiConstant.TEST_DOMAIN);
            } else if (DebugUtils.isBeta()) {
                return HttpApiConstant.buildLiveProductUrl(HttpApiConstant.BETA_DOMAIN);
            } else {
                return HttpApiConstant.buildLiveProductUrl(HttpApiConstant.RELEASE_DOMAIN);
            }
        } else {
            return HttpApiConstant.buildLiveProductUrl(domainBean.getHost());
        }
    }

    public String getLogUpUrl() {
        return HttpApiConstant.getHttpHost();
    }

    /**
     * Checks the in-memory copy first, then the stored JSON; this method does not write the parsed
     * bean back to the field, which happens only in the callers that assign its result. Returns
     * null when nothing is stored.
     */
    public DomainBean getCachedDomain() {
        if (domainBean != null && !TextUtils.isEmpty(domainBean.getUrl())) {
            return domainBean;
        }
        String s = AndroidSpUtils.getString(NEW_DOMAIN, "");
        if (!TextUtils.isEmpty(s)) {
            return JsonUtil.parseObject(s, DomainBean.class);
        }

        return null;
    }

    /**
     * Same fallback chain, built with buildMobileUrl.
     */
    public String getShareAnchorRoomUrl() {
        domainBean = getCachedDomain();
        if (domainBean == null || TextUtils.isEmpty(domainBean.getUrl())) {
            if (DebugUtils.isDev()) {
                return HttpApiConstant.buildMobileUrl(HttpApiConstant.DEV_DOMAIN);
            } else if (DebugUtils.isTest()) {
                return HttpApiConstant.buildMobileUrl(HttpApiConstant.TEST_DOMAIN);
            } else if (DebugUtils.isBeta()) {
                return HttpApiConstant.buildMobileUrl(HttpApiConstant.BETA_DOMAIN);
            } else {
                return HttpApiConstant.buildMobileUrl(HttpApiConstant.RELEASE_DOMAIN);
            }
        } else {
            return HttpApiConstant.buildMobileUrl(domainBean.getHost());
        }
    }

    /**
     * Same fallback chain, built with buildUrlWithSuffix.
     */
    public String getUpBaseUrl() {
        domainBean = getCachedDomain();
        if (domainBean == null || TextUtils.isEmpty(domainBean.getUrl())) {
            if (DebugUtils.isDev()) {
                return HttpApiConstant.buildUrlWithSuffix(HttpApiConstant.DEV_DOMAIN);
            } else if (DebugUtils.isTest()) {
                return HttpApiConstant.buildUrlWithSuffix(HttpApiConstant.TEST_DOMAIN);
            } else if (DebugUtils.isBeta()) {
                return HttpApiConstant.buildUrlWithSuffix(HttpApiConstant.BETA_DOMAIN);
            } else {
                return HttpApiConstant.buildUrlWithSuffix(HttpApiConstant.RELEASE_DOMAIN);
            }
        } else {
            return HttpApiConstant.buildUrlWithSuffix(domainBean.getHost());
        }
    }

    /**
     * Returns the same address getApiUrl would, since both use buildSchemeUrl over the same
     * fallback chain.
     */
    public String getUpdateUrl() {
        domainBean = getCachedDomain();
        if (domainBean == null || TextUtils.isEmpty(domainBean.getUrl())) {
            if (DebugUtils.isDev()) {
                return HttpApiConstant.buildSchemeUrl(HttpApiConstant.DEV_DOMAIN);
            } else if (DebugUtils.isTest()) {
                return HttpApiConstant.buildSchemeUrl(HttpApiConstant.TEST_DOMAIN);
            } else if (DebugUtils.isBeta()) {
                return HttpApiConstant.buildSchemeUrl(HttpApiConstant.BETA_DOMAIN);
            } else {
                return HttpApiConstant.buildSchemeUrl(HttpApiConstant.RELEASE_DOMAIN);
            }
        } else {
            return HttpApiConstant.buildSchemeUrl(domainBean.getHost());
        }
    }

    public String getSecondaryUrl() {

        return HttpApiConstant.getVideoReferer();
    }

    /**
     * A null bean or one with an empty url is ignored, so the last valid domain stays in use;
     * otherwise the bean replaces the in-memory copy and is persisted for getCachedDomain to find
     * later.
     */
    public void saveDomain(DomainBean domainBean) {
        if (domainBean == null || TextUtils.isEmpty(domainBean.getUrl())) {
            return;
        }
        this.domainBean = domainBean;
        AndroidSpUtils.putString(NEW_DOMAIN, JsonUtil.toJson(domainBean));
    }
}
