/*
 * Collects a request's url, ordered params, headers, upload files, upload progress callback and
 * size limit, which subclasses read through the getters when they build the request. files,
 * progressCallback and upMaxLength are package-private, so helpers in this package can change them
 * directly.
 */
package rxhttp.wrapper.param;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;

import rxhttp.wrapper.callback.ProgressCallback;
import rxhttp.wrapper.entity.UpFile;

/**
 * Holds what every param collects; subclasses decide the method and the body.
 */
public abstract class AbstractParam implements Param {

    private final String url;
    /**
     * Params keep insertion order; adding a key again replaces its value but keeps its first
     * position.
     */
    private final Map<String, Object> params = new LinkedHashMap<>();
    private final Headers.Builder headers = new Headers.Builder();
    final List<UpFile> files = new ArrayList<>();
    ProgressCallback progressCallback;
    long upMaxLength = Long.MAX_VALUE;

    public AbstractParam(String url) {
        this.url = url;
    }

    /**
     * A null value is sent as an empty string.
     */
    @Override
    public Param add(String key, Object value) {
        params.put(key, value == null ? "" : value);
        return this;
    }

    @Override
    public Param addHeader(String key, String value) {
        // Earlier values of the same header name are kept, while setHeader below replaces them
        // all.
        headers.add(key, value);
        return this;
    }

    @Override
    public Param setHeader(String key, String value) {
        headers.set(key, value);
        return this;
    }

    public String getUrl() {
        return url;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public Headers getHeaders() {
        // Each call builds a new Headers from the builder's current state.
        return headers.build();
    }

    public List<UpFile> getFiles() {
        return files;
    }

    public ProgressCallback getProgressCallback() {
        return progressCallback;
    }

    public long getUpMaxLength() {
        return upMaxLength;
    }
}
