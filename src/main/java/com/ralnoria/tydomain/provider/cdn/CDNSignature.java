/*
 * Process-wide set of hosts, replaced as a whole each time updateDomains runs.
 */
package com.ralnoria.tydomain.provider.cdn;

import com.ralnoria.tydomain.provider.entity.DomainEntity;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Tracks the hosts whose requests go through the CDN.
 */
public class CDNSignature {

    private static final CDNSignature INSTANCE = new CDNSignature();

    private final Set<String> hosts = new CopyOnWriteArraySet<>();

    public static CDNSignature getInstance() {
        return INSTANCE;
    }

    public void updateDomains(java.util.List<DomainEntity> domains) {
        // The old hosts go first, so the set ends up holding only the hosts of these domains; null
        // hosts are left out.
        hosts.clear();
        for (DomainEntity entity : domains) {
            if (entity.getHost() != null) {
                hosts.add(entity.getHost());
            }
        }
    }
}
