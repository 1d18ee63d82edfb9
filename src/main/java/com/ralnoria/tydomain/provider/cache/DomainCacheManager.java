/*
 * Process-wide map from host to DomainEntity, filled by saveAll and emptied by clear.
 */
package com.ralnoria.tydomain.provider.cache;

import com.ralnoria.tydomain.provider.entity.DomainEntity;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * In-memory index of the known domains by host.
 */
public class DomainCacheManager {

    private static final DomainCacheManager INSTANCE = new DomainCacheManager();

    private final Map<String, DomainEntity> domains = new ConcurrentHashMap<>();

    public static DomainCacheManager getInstance() {
        return INSTANCE;
    }

    public void saveAll(List<DomainEntity> list) {
        for (DomainEntity entity : list) {
            if (entity.getHost() != null) {
                // Entities without a host are skipped; a later entity with the same host replaces
                // an earlier one, and keys are case-sensitive, unlike DomainEntity.equals.
                domains.put(entity.getHost(), entity);
            }
        }
    }

    public void clear() {
        domains.clear();
    }
}
