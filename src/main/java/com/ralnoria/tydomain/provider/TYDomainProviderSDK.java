/*
 * Static front of the domain service. init builds a DefaultDomainProvider and starts it; the other
 * calls read or change the shared DomainDataManager directly. Success and failure reports update a
 * domain's flags, a failure of the current domain moves the current domain to another valid one,
 * and a pushed domain list is merged and then triggers a new probe round through the provider.
 */
package com.ralnoria.tydomain.provider;

import com.ralnoria.tydomain.provider.bean.DomainBean;
import com.ralnoria.tydomain.provider.bean.PingResultBean;
import com.ralnoria.tydomain.provider.cache.CacheUtils;
import com.ralnoria.tydomain.provider.cache.DomainCacheManager;
import com.ralnoria.tydomain.provider.callback.Callback;
import com.ralnoria.tydomain.provider.config.Config;
import com.ralnoria.tydomain.provider.entity.DomainEntity;

/**
 * Entry of the domain service. Until {@link #init} runs, every call is answered from the
 * (empty) domain list and refreshes do nothing.
 */
public final class TYDomainProviderSDK {

    /**
     * Volatile so a provider set by init on one thread is seen on others; a second init replaces
     * it.
     */
    private static volatile TYDomainProvider provider;

    private TYDomainProviderSDK() {
    }

    public static void init(Config config, Callback<Void> callback) {
        provider = new DefaultDomainProvider(config);
        provider.init(callback);
    }

    public static DomainBean getCurrentDomain() {
        DomainEntity current = DomainDataManager.getInstance().getCurrentDomain();
        return current == null ? null : current.toBean();
    }

    public static PingResultBean getPingResult() {
        return provider == null ? null : provider.getPingResult();
    }

    /**
     * Unknown domains are ignored, and marking a domain successful doesn't make it current.
     */
    public static void markDomainSuccess(DomainBean domain) {
        DomainEntity entity = DomainDataManager.getInstance().findDomain(domain);
        if (entity != null) {
            entity.setValid(true);
            entity.setChecked(true);
        }
    }

    /**
     * A failed current domain gives way to the first other domain still valid, if any.
     */
    public static void markDomainFailed(DomainBean domain) {
        DomainDataManager manager = DomainDataManager.getInstance();
        DomainEntity entity = manager.findDomain(domain);
        if (entity == null) {
            return;
        }
        entity.setValid(false);
        entity.setChecked(true);
        // Only a failure of the current domain changes it. The replacement is the first valid
        // domain in the manager's order, which can't be the failed one since it was just marked
        // invalid; with none valid, the current domain becomes null.
        if (entity.equals(manager.getCurrentDomain())) {
            DomainEntity next = null;
            for (DomainEntity item : manager.getDomains()) {
                if (item.isValid()) {
                    next = item;
                    break;
                }
            }
            manager.setCurrentDomain(next);
        }
    }

    /**
     * A pushed domain list (see {@link DefaultDomainProvider#parseDomains}) is merged in, then
     * all domains are probed again.
     */
    public static void handleDomainUpdateMessage(String content) {
        // Malformed JSON throws here before anything is added. The merged list is saved before
        // probing, so it is cached even when there is no provider to run the round.
        for (DomainBean bean : DefaultDomainProvider.parseDomains(content)) {
            DefaultDomainProvider.add(bean);
        }
        DomainDataManager.getInstance().saveToCache();
        refreshDomains(null);
    }

    public static void refreshDomains(Callback<Void> callback) {
        if (provider != null) {
            provider.ping(null, callback);
        }
    }

    /**
     * Clears the stored preferences, the host index and the domain list, and leaves no current
     * domain; the provider and its last ping result stay.
     */
    public static void clearCache() {
        CacheUtils.clear();
        DomainCacheManager.getInstance().clear();
        DomainDataManager.getInstance().clearDomains();
        DomainDataManager.getInstance().setCurrentDomain(null);
    }
}
