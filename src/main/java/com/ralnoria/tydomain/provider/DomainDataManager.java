/*
 * Keeps one process-wide list of domain entries plus a current domain. Entries are matched with
 * indexOf, so an incoming entity equal to a stored one is merged into the stored object, while an
 * unmatched one is appended. loadFromCache merges a list from CacheUtils and passes that list on
 * to DomainCacheManager and CDNSignature. sortDomains puts valid entries first, then preferred
 * ones, then lower latency.
 */
package com.ralnoria.tydomain.provider;

import com.ralnoria.tydomain.provider.bean.DomainBean;
import com.ralnoria.tydomain.provider.cache.CacheUtils;
import com.ralnoria.tydomain.provider.cache.DomainCacheManager;
import com.ralnoria.tydomain.provider.cdn.CDNSignature;
import com.ralnoria.tydomain.provider.entity.DomainEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Unified management domain name.
 */
public class DomainDataManager {

    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built object.
     */
    private static volatile DomainDataManager instance;

    private volatile CopyOnWriteArrayList<DomainEntity> domains; // 全部域名
    private DomainEntity currentDomain; // 当前域名

    /**
     * Starts with an empty list, so methods that use domains without a null check work from the
     * first call.
     */
    private DomainDataManager() {
        super();

        currentDomain = null;
        domains = null;
        domains = new CopyOnWriteArrayList<>();
    }

    /**
     * Merge domain name parameters.
     *
     * @param baseCpy The domain name to be merged.
     * @param another The domain name to merge.
     */
    private void merge(DomainEntity baseCpy, DomainEntity another) {
        if(baseCpy == null || another == null) {
            return;
        }

        // Plain fields are overwritten by the incoming values, but checked and preferred only move
        // from false to true: a stored entry with preferred=true keeps it even if the update says
        // false.
        baseCpy.setValid(another.isValid());
        baseCpy.setUrl(another.getUrl());
        baseCpy.setLatency(another.getLatency());
        baseCpy.setHost(another.getHost());
        baseCpy.setPort(another.getPort());
        baseCpy.setId(another.getId());
        baseCpy.setType(another.getType());
        if(!baseCpy.isChecked()) {
            baseCpy.setChecked(another.isChecked());
        }
        if(!baseCpy.isPreferred()) {
            baseCpy.setPreferred(another.isPreferred());
        }
    }

    public static DomainDataManager getInstance() {
        // The first check skips the lock once the instance exists; the second, inside the lock,
        // stops two threads that both saw null from creating two managers.
        if(instance == null) {
            synchronized (DomainDataManager.class) {
                if(instance == null) {
                    instance = new DomainDataManager();
                }
            }
        }

        return instance;
    }

    /**
     * Compare domain objects.
     *
     * @return The comparator object.
     */
    private Comparator<DomainEntity> getComparator(){
        Comparator<DomainEntity> comparator = new Comparator<DomainEntity>() {
            @Override
            public int compare(DomainEntity o1, DomainEntity o2) {
                // A null on either side counts as equal, leaving its position to the stable sort.
                if(o1 == null || o2 == null) {
                    return 0;
                }
                // Available situation
                else if(o1.isValid() && o2.isValid()) {
                    // Between two valid entries a preferred one wins; if both or neither are
                    // preferred, lower latency comes first, e.g. 30 against 80 gives -1.
                    if(o1.isPreferred() && !o2.isPreferred()) {
                        return -1;
                    }else if(!o1.isPreferred() && o2.isPreferred()) {
                        return 1;
                    }else {
                        if(o1.getLatency() - o2.getLatency() < 0) {
                            return -1;
                        }else if(o1.getLatency() - o2.getLatency() > 0){
                            return 1;
                        }
                    }
                }else { // invalid situation
                    // Otherwise a valid entry goes before an invalid one, and two invalid entries
                    // compare equal.
                    if(o1.isValid() && !o2.isValid()) {
                        return -1;
                    }else if (!o1.isValid() && o2.isValid()){
                        return 1;
                    }
                }

                return 0;
            }
        };

        return comparator;
    }

    public synchronized void addOrUpdate(DomainEntity entity) {
        try {
            int index = domains.indexOf(entity);
            // replace the existing domains
            if(index >= 0 && index < domains.size()) {
                DomainEntity baseCpy = domains.get(index);
                merge(baseCpy, entity);
            }else { // add a new domain
                domains.add(entity);
            }
        }catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Add or update domains.
     * @param domains Domains to be updated.
     */
    public void addOrUpdateAll(List<DomainEntity> domains) {
        if(domains == null) {
            return;
        }

        // Each item takes the lock separately, so other threads may change the list between items.
        for(DomainEntity item : domains) {
            addOrUpdate(item);
        }
    }

    /**
     * Same steps as addOrUpdate under the same lock.
     */
    public synchronized void addOrUpdateEntity(DomainEntity entity) {
        try {
            int index = domains.indexOf(entity);
            // replace the existing domains
            if(index >= 0 && index < domains.size()) {
                DomainEntity baseCpy = domains.get(index);
                merge(baseCpy, entity);
            }else { // add a new domain
                domains.add(entity);
            }
        }catch(Exception e) {
            e.printStackTrace();
        }

    }

    public void saveToCache() {
        // Hands over the live list without taking the lock.
        CacheUtils.save(this.domains);
    }

    public synchronized void clearDomains() {
        if(this.domains != null) {
            this.domains.clear();
        }
    }

    public synchronized DomainEntity getCurrentDomain() {
        return this.currentDomain;
    }

    /**
     * 获取某一域名，如果index超标则返回null
     *
     * @param index 域名索引号
     * @return 域名对象
     */
    public DomainEntity getDomain(int index) {
        DomainEntity domain = null;
        try {
            // A too-large index yields null; a negative one throws inside the try and also yields
            // null.
            if(index < domains.size()) {
                domain = domains.get(index);
            }
        }catch(Exception e) {
            e.printStackTrace();
        }

        return domain;
    }

    /**
     * 获取域名总数
     *
     * @return 域名总数
     */
    public int getDomainCount() {
        return domains.size();
    }

    /**
     * Returns the live list itself, so a caller's changes alter the manager's state.
     */
    public CopyOnWriteArrayList<DomainEntity> getDomains() {
        return this.domains;
    }

    public void loadFromCache() {
        List<DomainEntity> domains = CacheUtils.load();
        // A null load leaves the list and both other caches untouched.
        if(domains != null) {
            addOrUpdateAll(domains);

            // 更新域名缓存
            DomainCacheManager.getInstance().saveAll(domains);

            // 更新域名签名功能
            CDNSignature.getInstance().updateDomains(domains);
        }
    }

    public synchronized void remove(DomainEntity entity) {
        if(domains.contains(entity)) {
            domains.remove(entity);
        }
    }

    public synchronized void setCurrentDomain(DomainEntity domain) {
        currentDomain = domain;
    }

    public void sortDomains() {
        try {
            // If the in-place sort throws, for example because a CopyOnWriteArrayList iterator
            // refuses set, the entries are copied, sorted in an ArrayList and written back under
            // the lock.
            Collections.sort(domains, getComparator());
        }catch(Exception e) {
            e.printStackTrace();
            synchronized (this) {
                List<DomainEntity> ref = new ArrayList<>(domains);
                Collections.sort(ref, getComparator());
                domains.clear();
                domains.addAll(ref);
            }
        }
    }

    /**
     * 添加或更新域名（不加锁）
     *
     * @param entity 待添加的域名实体
     */
    public void addOrUpdateUnsynchronized(DomainEntity entity) {
        // Same add-or-merge as addOrUpdate, but without the lock or the exception catch.
        int index = domains.indexOf(entity);
        // replace the existing domains
        if(index >= 0 && domains != null && index < domains.size()) {
            DomainEntity baseCpy = domains.get(index);
            merge(baseCpy, entity);
        }else { // add a new domain
            domains.add(entity);
        }
    }

    public synchronized DomainEntity findDomain(DomainBean domain) {
        // Wraps the bean in a new DomainEntity only to look up the stored entry equal to it;
        // returns that stored object, or null if none matches.
        int index = domains.indexOf(new DomainEntity(domain));
        if(index >= 0 && index < domains.size()) {
            return domains.get(index);
        }

        return null;
    }
}
