/*
 * Builds cache file names from the MD5 of a URL, adding the URL's trailing extension when it is
 * short.
 */
package com.danikula.cache.file;

import android.text.TextUtils;

import com.danikula.cache.ProxyCacheUtils;

/**
 * Generates names for files by MD5 hashing.
 *
 */

public class Md5FileNameGenerator implements FileNameGenerator {

    private String getExtension(String url) {
        int dotIndex = url.lastIndexOf('.');
        int slashIndex = url.lastIndexOf('/');
        String extension;
        if (dotIndex != -1 && dotIndex > slashIndex && dotIndex + 2 + 4 > url.length()) {
            extension = url.substring(dotIndex + 1, url.length());
        } else {
            extension = "";
        }
        return extension;
    }

    @Override
    public String generate(String url) {

        String extension = getExtension(url);
        String name = ProxyCacheUtils.computeMD5(url);
        return TextUtils.isEmpty(extension) ? name : name + "." + extension;
    }
}
