/*
 * Holds what DefaultDomainProvider starts from: the application context, the built-in domains and
 * the addresses of published domain lists. The fields are fixed after construction, but the lists
 * are kept as passed, not copied.
 */
package com.ralnoria.tydomain.provider.config;

import android.content.Context;

import com.ralnoria.tydomain.provider.bean.DomainBean;
import com.ralnoria.tydomain.provider.bean.OOSDomainUrl;

import java.util.List;
import java.util.Set;

/**
 * What the domain service starts from: the built-in domains and the addresses of the
 * published domain lists.
 */
public class Config {

    private final Context context;
    private final List<DomainBean> domains;
    private final Set<OOSDomainUrl> oosDomainUrls;

    public Config(Context context, List<DomainBean> domains, Set<OOSDomainUrl> oosDomainUrls) {
        // Only the application context is kept, so the config can outlive the screen that built
        // it; a null context throws here.
        this.context = context.getApplicationContext();
        // Either list may be null; DefaultDomainProvider.init then skips that source.
        this.domains = domains;
        this.oosDomainUrls = oosDomainUrls;
    }

    public Context getContext() {
        return context;
    }

    public List<DomainBean> getDomains() {
        return domains;
    }

    public Set<OOSDomainUrl> getOosDomainUrls() {
        return oosDomainUrls;
    }
}
