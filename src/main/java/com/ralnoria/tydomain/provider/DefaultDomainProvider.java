/*
 * Runs the domain service. init reads the cached domains and adds the configured ones, then on a
 * background thread it fetches each published domain list, merges its domains and probes every
 * known domain. Domains live in the shared DomainDataManager. pingAll times one HTTP request per
 * domain, marks each one valid or not, makes the fastest domain that answered current, keeps that
 * outcome for getPingResult and saves the list. init's work and later ping calls share one
 * single-thread executor, so a refresh runs only after the first fetch-and-probe round has
 * finished.
 */
package com.ralnoria.tydomain.provider;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralnoria.tydomain.provider.bean.DomainBean;
import com.ralnoria.tydomain.provider.bean.OOSDomainUrl;
import com.ralnoria.tydomain.provider.bean.PingResultBean;
import com.ralnoria.tydomain.provider.cache.CacheUtils;
import com.ralnoria.tydomain.provider.callback.Callback;
import com.ralnoria.tydomain.provider.config.Config;
import com.ralnoria.tydomain.provider.entity.DomainEntity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The domain service: starts from the configured and cached domains, adds those of the
 * published domain lists, and probes them all to pick the fastest one that answers.
 */
class DefaultDomainProvider implements TYDomainProvider {

    /**
     * Used as both connect and read timeout, so one silent domain can hold a probe for about ten
     * seconds.
     */
    private static final int TIMEOUT_MS = 5000;

    private final Config config;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Written on the executor thread and read from any thread; null until the first round ends.
     */
    private volatile PingResultBean pingResult;

    DefaultDomainProvider(Config config) {
        this.config = config;
    }

    @Override
    public void init(Callback<Void> callback) {
        // CacheUtils load returns null and save does nothing until this sets its preferences, so
        // it comes first.
        CacheUtils.init(config.getContext());
        DomainDataManager.getInstance().loadFromCache();
        if (config.getDomains() != null) {
            for (DomainBean bean : config.getDomains()) {
                addDomain(bean);
            }
        }
        executor.execute(() -> {
            if (config.getOosDomainUrls() != null) {
                for (OOSDomainUrl oosUrl : config.getOosDomainUrls()) {
                    // A list that can't be fetched or parsed is skipped; the other lists and the
                    // probe round still go ahead.
                    try {
                        for (DomainBean bean : parseDomains(fetch(withScheme(oosUrl.getUrl())))) {
                            addDomain(bean);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // Runs without a progress callback; callback is called on the executor thread once
            // probing ends.
            pingAll(null, callback);
        });
    }

    @Override
    public void addDomain(DomainBean domain) {
        add(domain);
    }

    static void add(DomainBean domain) {
        // Domains with a null or empty url are ignored.
        if (domain != null && domain.getUrl() != null && !domain.getUrl().isEmpty()) {
            DomainDataManager.getInstance().addOrUpdate(new DomainEntity(domain));
        }
    }

    @Override
    public void removeDomain(DomainBean domain) {
        DomainEntity entity = DomainDataManager.getInstance().findDomain(domain);
        if (entity != null) {
            DomainDataManager.getInstance().remove(entity);
        }
    }

    @Override
    public void ping(Callback<PingResultBean> progressCallback, Callback<Void> callback) {
        executor.execute(() -> pingAll(progressCallback, callback));
    }

    @Override
    public Config getConfig() {
        return config;
    }

    @Override
    public PingResultBean getPingResult() {
        return pingResult;
    }

    /**
     * Probes every domain in turn; the fastest that answered becomes the current domain.
     */
    private void pingAll(Callback<PingResultBean> progressCallback, Callback<Void> callback) {
        DomainDataManager manager = DomainDataManager.getInstance();
        DomainEntity fastest = null;
        // Domains are probed one after another, so a round takes the sum of their probe times.
        for (DomainEntity entity : manager.getDomains()) {
            long start = System.currentTimeMillis();
            boolean available = probe(entity.getUrl());
            // Latency is the wall time of the whole probe and is stored even for a failed domain,
            // where it is the time until failure.
            entity.setLatency(System.currentTimeMillis() - start);
            entity.setValid(available);
            entity.setChecked(true);
            // The strict comparison keeps the earlier domain on a tie: with answers of 120, 80 and
            // 80 ms the second domain wins.
            if (available && (fastest == null || entity.getLatency() < fastest.getLatency())) {
                fastest = entity;
            }
            if (progressCallback != null) {
                progressCallback.onCallback(new PingResultBean(true, available, entity.toBean(), entity.getLatency()));
            }
        }
        // When no domain answered, the result is a success without a domain, and the current
        // domain is left as it was.
        pingResult = fastest == null ? new PingResultBean(true, false, null, 0)
                : new PingResultBean(true, true, fastest.toBean(), fastest.getLatency());
        if (fastest != null) {
            manager.setCurrentDomain(fastest);
        }
        manager.saveToCache();
        if (callback != null) {
            callback.onCallback(null);
        }
    }

    /**
     * A domain answers when it returns any response below 500 within the timeout.
     */
    private static boolean probe(String url) {
        HttpURLConnection connection = null;
        try {
            connection = open(withScheme(url));
            // Any HTTP status below 500, such as 404, counts as available; a 5xx status or a
            // failed connection does not.
            return connection.getResponseCode() < 500;
        } catch (Exception e) {
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static String fetch(String url) throws Exception {
        HttpURLConnection connection = open(url);
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            // The whole body is collected before it is decoded as UTF-8, so a multibyte character
            // split across reads stays intact.
            return out.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }

    private static HttpURLConnection open(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(TIMEOUT_MS);
        connection.setReadTimeout(TIMEOUT_MS);
        return connection;
    }

    private static String withScheme(String url) {
        return url.startsWith("http://") || url.startsWith("https://") ? url : "https://" + url;
    }

    /**
     * A domain list is a JSON array of domain objects, as {@link DomainBean} writes them.
     */
    static List<DomainBean> parseDomains(String json) {
        // Gson gives null for empty input, which becomes an empty list here; malformed JSON
        // throws.
        List<DomainBean> list = new Gson().fromJson(json, new TypeToken<List<DomainBean>>() {
        }.getType());
        return list == null ? new ArrayList<>() : list;
    }
}
