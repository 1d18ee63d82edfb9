package com.danikula.cache.headers;

import java.util.Map;

/**
 * Injects custom headers to HTTP request.
 *
 */
public interface HeaderInjector {

    /**
     * Build headers to be injected to HTTP request.
     *
     * @param url the requested URL.
     * @return Map of key-value pairs. Keys represents header names. Values represent value for header.
     */
    public Map<String, String> getHeaders(String url);

}
