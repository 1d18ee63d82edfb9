/*
 * Supplies the non-hot news request for the base paged list: load() passes the cache flag, the
 * tab, category, sport type, target and media type, plus the inherited paging params and callback,
 * to fetchNonHotNewsCached.
 */
package com.garneto.app1.information.ui.home.vm;

import android.app.Application;

import androidx.annotation.NonNull;

public class InfoNewsListVM extends BaseInfoListVM {

    public InfoNewsListVM(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void load() {
        httpApi.fetchNonHotNewsCached(isFromCache(), getLoadParams().getTabId(), getLoadParams().getCategoryId(), getLoadParams().getSportType(), getLoadParams().getTargetId(), getLoadParams().getMediaType(), getParams(), getScopeCallback());
    }
}
