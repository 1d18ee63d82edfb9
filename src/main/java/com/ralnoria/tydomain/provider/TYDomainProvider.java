package com.ralnoria.tydomain.provider;

import com.ralnoria.tydomain.provider.bean.DomainBean;
import com.ralnoria.tydomain.provider.bean.PingResultBean;
import com.ralnoria.tydomain.provider.callback.Callback;
import com.ralnoria.tydomain.provider.config.Config;

/**
 * Unified domain service Interface.
 */
public interface TYDomainProvider {

    /**
     * Initialize the provider.
     * @param callback The result callback.
     */
    void init(Callback<Void> callback);

    /**
     * Add a domain name.
     * @param domain The domain to be added.
     */
    void addDomain(DomainBean domain);

    /**
     * Remove a domain name from the domain name list.
     *
     * @param domain The domain to be removed.
     */
    void removeDomain(DomainBean domain);

    /**
     * Detect the domains.
     *
     * @param progressCallback Progress callback of domain name detection.
     * @param callback Result callback interface.
     */
    void ping(Callback<PingResultBean> progressCallback, Callback<Void> callback);

    /**
     *
     * @return Service Config
     */
    Config getConfig();

    /**
     * Overall ping result of the domain name detection process.
     * @return Result of ping domain name.
     */
    PingResultBean getPingResult();
}
