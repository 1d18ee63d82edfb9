/*
 * Holds the state shared by paged info lists built on LoadMoreVM: one InfoHttpApi instance, a
 * cache flag and an InfoListParam filter. Subclasses read these inside load() when building their
 * request. Both values can be replaced at any time and are read again on the next load.
 */
package com.garneto.app1.information.ui.home.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.garneto.app1.common.presenter.LoadMoreVM;
import com.garneto.app1.information.data.InfoNews;
import com.garneto.app1.information.http.InfoHttpApi;
import com.garneto.app1.information.ui.home.bean.InfoListParam;

public abstract class BaseInfoListVM extends LoadMoreVM<InfoNews> {
    protected InfoHttpApi httpApi = new InfoHttpApi();
    private boolean isFromCache = false;
    /**
     * Starts as a fresh object, so the getters used in load() have a target before setLoadParams
     * is called.
     */
    private InfoListParam loadParams = new InfoListParam();

    public BaseInfoListVM(@NonNull Application application) {
        super(application);
    }

    public InfoListParam getLoadParams() {
        return loadParams;
    }

    public boolean isFromCache() {
        return isFromCache;
    }

    public void setFromCache(boolean isFromCache) {
        this.isFromCache = isFromCache;
    }

    public void setLoadParams(InfoListParam loadParams) {
        this.loadParams = loadParams;
    }
}
