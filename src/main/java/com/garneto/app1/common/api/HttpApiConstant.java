/*
 * Resolves the hosts and URLs the app talks to, based on the build type that DebugUtils reports
 * (release, beta, test, dev). Most methods pick a scheme and a host for that build. Release and
 * beta usually get https and test and dev get http. When no build flag matches, a final else
 * branch falls back to the release value. Some values come from stored preferences instead: the H5
 * static domain and the video referer. ServiceSettingManager can override the service host.
 * getBackupHosts fills one shared list on its first call and returns that same list on every later
 * call.
 */
package com.garneto.app1.common.api;

import android.text.TextUtils;

import com.ralnoria.tydomain.provider.bean.OOSDomainUrl;
import com.chad.library.adapter.base.constant.BaseCommonConstant;
import com.zalmebex.sncomponent.loglib.Logan;
import com.garneto.app1.baselib.utils.DebugUtils;
import com.garneto.app1.baselib.utils.DefaultV;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.api.encrypt.StringConstant;
import com.garneto.app1.common.utils.SpUtil;
import com.garneto.app1.skin.ServiceSettingManager;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class HttpApiConstant {
    /**
     * Both referer constants put a scheme in front of a bare host constant from StringConstant.
     * getDefaultVideoReferer chooses between them by build.
     */
    public static final String HTTPS_VIDEO_LIVE_REFERER = "https://" + StringConstant.VIDEO_LIVE_REFERER;
    public static final String HTTP_VIDEO_LIVE_TEST = "http://" + StringConstant.VIDEO_LIVE_TEST;

    public static final String DEV_DOMAIN = StringConstant.DEV_DOMAIN;
    public static final String TEST_DOMAIN = StringConstant.TEST_DOMAIN;
    public static final String BETA_DOMAIN = StringConstant.BETA_DOMAIN;
    public static final String RELEASE_DOMAIN = StringConstant.RELEASE_DOMAIN;
    public static final String RELEASE_DOMAIN2 = StringConstant.RELEASE_DOMAIN2;

    /**
     * Shared by every caller and filled lazily by getBackupHosts. Because it is a
     * CopyOnWriteArrayList, callers can iterate the returned list without
     * ConcurrentModificationException.
     */
    private static final List<String> backupHosts = new CopyOnWriteArrayList<>();

    public static String buildSchemeUrl(String host) {
        if (DebugUtils.isRelease() || DebugUtils.isBeta()) {
            return "https://" + host;
        } else {
            return "http://" + host;
        }
    }

    /**
     * Synchronized so that two first callers cannot both see size 0 and fill the list twice. The
     * service host and default host are captured on that first call, so a later change to the H5
     * URL in ServiceSettingManager does not reach this list. If an add throws, the exception is
     * printed and the entries added before it stay. Since the list is then non-empty, it is not
     * refilled later.
     */
    public static synchronized List<String> getBackupHosts() {
        try {
            if (backupHosts.size() == 0) {
                backupHosts.add(StringConstant.VIDEO_LIVE_TEST);
                backupHosts.add(getServiceHost());
                backupHosts.add(getDefaultHost());
                backupHosts.add("h5down." + StringChartEncrypt.qx + "1.example");
                backupHosts.add("sta-beta.static-a.example");
                backupHosts.add("live.cdn-b.example");

                backupHosts.add("pic-a.cloud-storage.example");
                backupHosts.add("pic-b.cloud-storage.example");
                backupHosts.add("prod-pic.static-c.example");
                backupHosts.add("sta-beta01.static-a.example");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return backupHosts;
    }

    /**
     * Produces the suffix used by getOosDomainUrls. Dev maps to "test", the same as test. A build
     * that matches no flag falls back to "prod".
     */
    private static String getBuildEnv() {
        if (DebugUtils.isRelease()) {
            return "prod";
        } else if (DebugUtils.isBeta()) {
            return "beta";
        } else if (DebugUtils.isTest()) {
            return "test";
        } else if (DebugUtils.isDev()) {
            return "test";
        } else {
            return "prod";
        }
    }


    /**
     * A non-empty H5 URL from ServiceSettingManager wins over the per-build constant. It is read
     * twice, once for the check and once for the return.
     */
    private static String getServiceHost() {
        if (!TextUtils.isEmpty(ServiceSettingManager.getInstance().getH5Url())) {
            return ServiceSettingManager.getInstance().getH5Url();
        }
        if (DebugUtils.isDev()) {
            return BaseCommonConstant.SERVICE_HOST_DEV;
        } else if (DebugUtils.isTest()) {
            return BaseCommonConstant.SERVICE_HOST_TEST;
        } else if (DebugUtils.isBeta()) {
            return BaseCommonConstant.SERVICE_HOST_BETA;
        } else {
            return BaseCommonConstant.SERVICE_HOST_RELEASE;
        }
    }

    /**
     * When nothing is stored, BaseCommonConstant.H5_STATIC_DOMAIN is used. The same value is logged and
     * returned.
     */
    public static String getH5StaticDomain() {
        // The BaseCommonConstant default applies only when the key has never been stored.
        String domain = SpUtil.getString("KEY_H5_STATIC_DOMAIN", BaseCommonConstant.H5_STATIC_DOMAIN);
        Logan.i("0xH5Domain", "get/domain=" + DefaultV.defaultIfNullEmpty(domain));
        return DefaultV.defaultIfNullEmpty(domain);
    }

    /**
     * Here beta is given http as well. Only the final else branch, which covers release and any
     * unmatched build, uses https.
     */
    public static String getApiBaseUrl() {
        if (DebugUtils.isDev()) {
            return "http://" + getServiceHost();
        } else if (DebugUtils.isTest()) {
            return "http://" + getServiceHost();
        } else if (DebugUtils.isBeta()) {
            return "http://" + getServiceHost();
        } else {
            return "https://" + getServiceHost();
        }
    }

    public static String buildLiveProductUrl(String host) {
        if (DebugUtils.isRelease() || DebugUtils.isBeta()) {
            return "https://" + host + "/live-product";
        } else {
            return "http://" + host + "/live-product";
        }
    }


    /**
     * Dev returns an empty string rather than a domain. Unmatched builds get the production
     * domain.
     */
    public static String getRequestDomain() {
        if (DebugUtils.isRelease()) {
            return StringConstant.REQUEST_DOMAIN_PRD;
        } else if (DebugUtils.isBeta()) {
            return StringConstant.REQUEST_DOMAIN_BETA;
        } else if (DebugUtils.isTest()) {
            return StringConstant.REQUEST_DOMAIN_TEST;
        } else if (DebugUtils.isDev()) {
            return "";
        } else {
            return StringConstant.REQUEST_DOMAIN_PRD;
        }
    }

    /**
     * Builds a new HashSet on each call. It holds the per-build request domain with second
     * argument 1, plus five fallback domains with second argument 2, each suffixed by
     * getBuildEnv(). For example, in a beta build each fallback is its constant followed by
     * "beta". When no build flag matches, no entry with argument 1 is added, only the five with
     * argument 2.
     */
    public static Set<OOSDomainUrl> getOosDomainUrls() {
        Set<OOSDomainUrl> domainUrls = new HashSet<>();
        if (DebugUtils.isRelease()) {
            domainUrls.add(new OOSDomainUrl(StringConstant.REQUEST_DOMAIN_PRD, 1));
        } else if (DebugUtils.isBeta()) {
            domainUrls.add(new OOSDomainUrl(StringConstant.REQUEST_DOMAIN_BETA, 1));
        } else if (DebugUtils.isTest()) {
            domainUrls.add(new OOSDomainUrl(StringConstant.REQUEST_DOMAIN_TEST, 1));
        } else if (DebugUtils.isDev()) {
            domainUrls.add(new OOSDomainUrl(StringConstant.REQUEST_DOMAIN_DEV, 1));
        }

        domainUrls.add(new OOSDomainUrl(StringConstant.REQUEST_DOMAIN_PRD_UNPKG + getBuildEnv(), 2));
        domainUrls.add(new OOSDomainUrl(StringConstant.REQUEST_DOMAIN_PRD_CNPM + getBuildEnv(), 2));
        domainUrls.add(new OOSDomainUrl(StringConstant.REQUEST_DOMAIN_PRD_TAOBAO + getBuildEnv(), 2));
        domainUrls.add(new OOSDomainUrl(StringConstant.REQUEST_DOMAIN_PRD_TENCENT + getBuildEnv(), 2));
        domainUrls.add(new OOSDomainUrl(StringConstant.REQUEST_DOMAIN_PRD_YARN + getBuildEnv(), 2));

        return domainUrls;
    }

    /**
     * An unmatched build falls through to the release host.
     */
    public static String getDefaultHost() {
        if (DebugUtils.isDev()) {
            return BaseCommonConstant.DEFAULT_HOST_DEV;
        } else if (DebugUtils.isTest()) {
            return BaseCommonConstant.DEFAULT_HOST_TEST;
        } else if (DebugUtils.isBeta()) {
            return BaseCommonConstant.DEFAULT_HOST_BETA;
        } else {
            return BaseCommonConstant.DEFAULT_HOST_RELEASE;
        }
    }

    /**
     * Same scheme rule as buildSchemeUrl, with BaseCommonConstant.UPLOAD_PATH appended right after
     * the host.
     */
    public static String buildUrlWithSuffix(String host) {
        if (DebugUtils.isRelease() || DebugUtils.isBeta()) {
            return "https://" + host + BaseCommonConstant.UPLOAD_PATH;
        } else {
            return "http://" + host + BaseCommonConstant.UPLOAD_PATH;
        }
    }

    /**
     * Always uses http, whatever the build.
     */
    public static String getHttpHost() {
        return "http://" + getDefaultHost();
    }

    /**
     * Reads the key that ResourceConfigApi.cacheConfig writes from ResourceConfig.getVideoDomain.
     * An empty value or the literal text "null" both fall back to the per-build default.
     */
    public static String getVideoReferer() {
        String referer = SpUtil.getString("KEY_VIDEO_LIVE_REFERER_", getDefaultVideoReferer());
        if (TextUtils.isEmpty(referer) || "null".equals(referer)) {
            referer = getDefaultVideoReferer();
        }
        Logan.i("0xVideoReferer", "referer=" + DefaultV.defaultIfNullEmpty(referer));
        return DefaultV.defaultIfNullEmpty(referer);
    }

    /**
     * Dev and test use the http test host. Beta, release and unmatched builds use the https
     * referer.
     */
    private static String getDefaultVideoReferer() {
        if (DebugUtils.isDev()) {
            return HTTP_VIDEO_LIVE_TEST;
        } else if (DebugUtils.isTest()) {
            return HTTP_VIDEO_LIVE_TEST;
        } else if (DebugUtils.isBeta()) {
            return HTTPS_VIDEO_LIVE_REFERER;
        } else {
            return HTTPS_VIDEO_LIVE_REFERER;
        }
    }

    /**
     * Same scheme rule as buildSchemeUrl, with the "/m/" path appended, including its trailing
     * slash.
     */
    public static String buildMobileUrl(String host) {
        if (DebugUtils.isRelease() || DebugUtils.isBeta()) {
            return "https://" + host + "/m/";
        } else {
            return "http://" + host + "/m/";
        }
    }
}
