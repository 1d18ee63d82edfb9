package com.danikula.cache.headers;

import java.util.HashMap;
import java.util.Map;

/**
 * Injector that doesn't add any headers to request.
 *
 */
public class EmptyHeadersInjector implements HeaderInjector {
    @Override
    public Map<String, String> getHeaders(String url) {
        // A new map on each call, so callers can add entries without affecting other calls.
        return new HashMap<>();
    }
}
