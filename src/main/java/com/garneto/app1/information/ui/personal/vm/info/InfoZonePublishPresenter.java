/*
 * Loads a user's published news page by page. The user id, media type and review status set
 * through setLoadParams are kept in loadParas and merged into the base paging params on every load
 * before calling loadInfoPublish.
 */
package com.garneto.app1.information.ui.personal.vm.info;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.garneto.app1.common.presenter.LoadMoreVM;
import com.garneto.app1.information.data.InfoNews;
import com.garneto.app1.information.http.PersonalHttpApi;
import com.garneto.app1.information.ui.personal.bean.info.InfoPublishLoadParams;

import java.util.HashMap;
import java.util.Map;

public class InfoZonePublishPresenter extends LoadMoreVM<InfoNews> {

    private PersonalHttpApi httpApi = new PersonalHttpApi();
    private Map<String, String> loadParas = new HashMap<>();

    public InfoZonePublishPresenter(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void load() {
        Map<String, String> params = getParams();
        // putAll lets a loadParas value replace a paging param that has the same key.
        params.putAll(loadParas);
        onScopeStart(httpApi.loadInfoPublish(params, getScopeCallback()));
    }

    /**
     * Entries are only ever added or overwritten, never removed, so an empty mediaType or
     * reviewStatus keeps whatever an earlier call stored. userId is always written, even when
     * null.
     */
    public void setLoadParams(InfoPublishLoadParams params) {
        loadParas.put("userId", params.getUserId());

        String mediaType = params.getMediaType();
        if (!TextUtils.isEmpty(mediaType)) {
            loadParas.put("mediaType", mediaType);
        }

        String reviewStatus = params.getReviewStatus();
        if (!TextUtils.isEmpty(reviewStatus)) {
            loadParas.put("reviewStatus", reviewStatus);
        }
    }
}
