/*
 * Holds environment hosts, keys and CDN names as static strings, each produced by
 * IStringProcessorImpl.decrypt when the class is first initialized. The getters build DomainBean
 * fallback entries for the beta, release and test environments by combining a host field, a CDN
 * field and values decrypted again on each call. getCdnNames gathers the seven CDN constants into
 * one set.
 */
package com.garneto.app1.common.api.encrypt;

import com.ralnoria.tydomain.provider.bean.DomainBean;
import com.garneto.app.IStringProcessorImpl;

import java.util.HashSet;
import java.util.Set;

public class StringConstant {
    //===========================cdn开始========================
    public static final String A_CDN = IStringProcessorImpl.decrypt("", "");
    public static final String T_CDN = IStringProcessorImpl.decrypt("", "");
    public static final String H_CDN = IStringProcessorImpl.decrypt("", "");

    public static final String H_CDN2 = IStringProcessorImpl.decrypt("", "");
    public static final String AAA_CDN = IStringProcessorImpl.decrypt("", "");
    public static final String BBB_CDN = IStringProcessorImpl.decrypt("", "");
    public static final String CCC_CDN = IStringProcessorImpl.decrypt("", "");

    //===========================cdn结束========================
    public static String appKey_pls = IStringProcessorImpl.decrypt("", "");
    public static String appKey_dev = IStringProcessorImpl.decrypt("", "");
    public static String VIDEO_LIVE_REFERER = IStringProcessorImpl.decrypt("", "");
    public static String VIDEO_LIVE_TEST = IStringProcessorImpl.decrypt("", "");

    public static String DEV_DOMAIN = IStringProcessorImpl.decrypt("", "");
    public static String DEV_DOMAIN2 = IStringProcessorImpl.decrypt("", "");
    public static String TEST_DOMAIN = IStringProcessorImpl.decrypt("", "");
    public static String TEST_DOMAIN2 = IStringProcessorImpl.decrypt("", "");
    public static String BETA_DOMAIN = IStringProcessorImpl.decrypt("", "");
    public static String BETA_DOMAIN2 = IStringProcessorImpl.decrypt("", "");
    public static String RELEASE_DOMAIN = IStringProcessorImpl.decrypt("", "");
    public static String RELEASE_DOMAIN2 = IStringProcessorImpl.decrypt("", "");
    public static String RELEASE_DOMAIN3 = IStringProcessorImpl.decrypt("", "");

    public static String REQUEST_DOMAIN_DEV = IStringProcessorImpl.decrypt("", "");
    public static String REQUEST_DOMAIN_TEST = IStringProcessorImpl.decrypt("", "");
    public static String REQUEST_DOMAIN_BETA = IStringProcessorImpl.decrypt("", "");
    public static String REQUEST_DOMAIN_PRD = IStringProcessorImpl.decrypt("", "");
    public static String REQUEST_DOMAIN_PRD_UNPKG = IStringProcessorImpl.decrypt("", "");
    public static String REQUEST_DOMAIN_PRD_CNPM = IStringProcessorImpl.decrypt("", "");
    public static String REQUEST_DOMAIN_PRD_TAOBAO = IStringProcessorImpl.decrypt("", "");
    public static String REQUEST_DOMAIN_PRD_TENCENT = IStringProcessorImpl.decrypt("", "");
    public static String REQUEST_DOMAIN_PRD_YARN = IStringProcessorImpl.decrypt("", "");

    public static String UPDATE_DOMAIN_PRD = IStringProcessorImpl.decrypt("", "");


    /**
     * 获取beta环境1的备用域名
     */
    public static DomainBean getBetaDomain1() {
        // Builds a new bean on each call from the beta host, an empty second argument, CCC_CDN,
        // and a fourth value that is decrypted again every time.
        return new DomainBean(BETA_DOMAIN,"", CCC_CDN, IStringProcessorImpl.decrypt("", ""));
    }

    /**
     * 获取beta环境2的备用域名
     */
    public static DomainBean getBetaDomain2() {
        // Same shape as getBetaDomain1 but with BETA_DOMAIN2, so both beta fallbacks share
        // CCC_CDN.
        return new DomainBean(BETA_DOMAIN2, "", CCC_CDN, IStringProcessorImpl.decrypt("", ""));
    }

    /**
     * Returns a fresh HashSet on each call, so a caller may change it without affecting other
     * callers.
     */
    public static Set<String> getCdnNames() {
        Set<String> cdnNames = new HashSet<>();
        // Equal values collapse in the set, so if two CDN constants decrypt to the same string the
        // set holds fewer than seven entries.
        cdnNames.add(A_CDN);
        cdnNames.add(T_CDN);
        cdnNames.add(H_CDN);
        cdnNames.add(AAA_CDN);
        cdnNames.add(BBB_CDN);
        cdnNames.add(CCC_CDN);
        cdnNames.add(H_CDN2);
        return cdnNames;
    }

    /**
     * 获取release环境1的备用域名
     */
    public static DomainBean getReleaseDomain1() {
        // Release fallbacks differ from the beta and test ones: they decrypt a second argument
        // instead of passing an empty string, and they use A_CDN.
        return new DomainBean(RELEASE_DOMAIN, IStringProcessorImpl.decrypt("", ""), A_CDN, IStringProcessorImpl.decrypt("", ""));
    }

    /**
     * 获取release环境2的备用域名
     */
    public static DomainBean getReleaseDomain2() {
        // Differs from getReleaseDomain1 only in its host, RELEASE_DOMAIN2.
        return new DomainBean(RELEASE_DOMAIN2, IStringProcessorImpl.decrypt("", ""), A_CDN, IStringProcessorImpl.decrypt("", ""));
    }

    /**
     * 获取release环境3的备用域名
     */
    public static DomainBean getReleaseDomain3() {
        return new DomainBean(RELEASE_DOMAIN3, IStringProcessorImpl.decrypt("", ""), A_CDN, IStringProcessorImpl.decrypt("", ""));
    }

    /**
     * 获取test环境1的备用域名
     */
    public static DomainBean getTestDomain1() {
        // Test fallbacks follow the beta pattern, with an empty second argument and CCC_CDN, and
        // TEST_DOMAIN as host.
        return new DomainBean(TEST_DOMAIN,"", CCC_CDN, IStringProcessorImpl.decrypt("", ""));
    }

    /**
     * 获取test环境2的备用域名
     */
    public static DomainBean getTestDomain2() {
        // Identical to getTestDomain1 except for the host TEST_DOMAIN2, and it also decrypts the
        // fourth argument again on each call.
        return new DomainBean(TEST_DOMAIN2,"", CCC_CDN, IStringProcessorImpl.decrypt("", ""));
    }

}
