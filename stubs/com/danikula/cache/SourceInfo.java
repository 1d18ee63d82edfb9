package com.danikula.cache;

/**
 * Part of the video proxy cache (the rest of the package is in src/main/java): what is known of
 * a source url, its length in bytes (-1 when unknown) and its mime type.
 */
public class SourceInfo {

    public final String url;
    public final long length;
    public final String mime;

    public SourceInfo(String url, long length, String mime) {
        this.url = url;
        this.length = length;
        this.mime = mime;
    }
}
