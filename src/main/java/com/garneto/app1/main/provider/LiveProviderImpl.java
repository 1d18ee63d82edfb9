/*
 * Serves the live module's preload data through ARouter at /LIVE/live_service. Each getter issues
 * one API request, blocks the calling thread until the first item arrives, and wraps that item in
 * PreloaderResult.success. It returns PreloaderResult.failure when the stream completes without an
 * item. No state is kept between calls apart from the two API clients.
 */
package com.garneto.app1.main.provider;

import android.annotation.SuppressLint;
import android.content.Context;

import capture.utils.SchedulersUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralnoria.lib.preloader.entity.PreloaderResult;
import com.garneto.app1.baselib.data.live.CommonBannerInfo;
import com.garneto.app1.baselib.data.live.data.entity.Anchor;
import com.garneto.app1.baselib.data.live.data.entity.AnchorHotMatch;
import com.garneto.app1.baselib.data.live.data.entity.AnchorResponse;
import com.garneto.app1.baselib.provider.ILiveProvider;
import com.garneto.app1.common.api.httpapi.LiveHttpApi;
import com.garneto.app1.config.api.CommonApi;

import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/LIVE/live_service")
public class LiveProviderImpl implements ILiveProvider {
    LiveHttpApi httpApi = new LiveHttpApi();
    private CommonApi commonApi = new CommonApi();

    @Override
    public void init(Context context) {

    }

    @SuppressLint("CheckResult")
    @Override
    public PreloaderResult getLiveHomeData() {
        // subscribeOn moves the request onto the default schedulers, while blockingFirst still
        // holds the caller until the home data arrives or the stream ends.
        return httpApi.getAnchorHome().subscribeOn(SchedulersUtils.defaultSchedulers())
                .map(new Function<Anchor, PreloaderResult>() {
            @Override
            public PreloaderResult<Anchor> apply(Anchor anchor) {
                return PreloaderResult.success(anchor);
            }
        }).blockingFirst(PreloaderResult.failure());
    }

    @Override
    public PreloaderResult getLivePlayData() {
        // Requests the banner list with argument 1. Unlike the other getters, no subscribeOn is
        // applied here.
        return commonApi.getBannerList(1).map(new Function<List<CommonBannerInfo>, PreloaderResult>() {
            @Override
            public PreloaderResult<List<CommonBannerInfo>> apply(List<CommonBannerInfo> commonBannerBeans) {
                return PreloaderResult.success(commonBannerBeans);
            }
        }).blockingFirst(PreloaderResult.failure());
    }

    @Override
    public PreloaderResult getLiveRoomData() {
        // Fetches every hot match, wrapping the list unchanged as the success payload.
        return httpApi.getAllAnchorHotMatch().subscribeOn(SchedulersUtils.defaultSchedulers())
                .map(new Function<List<AnchorHotMatch>, PreloaderResult>() {
            @Override
            public PreloaderResult<List<AnchorHotMatch>> apply(List<AnchorHotMatch> anchorHome) {
                return PreloaderResult.success(anchorHome);
            }
        }).blockingFirst(PreloaderResult.failure());
    }


    @Override
    public PreloaderResult getLiveFollowData() {
        // Asks for page 1 with a page size of 1000, so up to 1000 followed anchors come back in
        // one response.
        Map<String, String> params = new HashMap<>();
        params.put("pageNum", "1");
        params.put("pageSize", "1000");
        return httpApi.getFollowAnchorList(params).subscribeOn(SchedulersUtils.defaultSchedulers())
                .map(new Function<AnchorResponse, PreloaderResult>() {
            @Override
            public PreloaderResult<AnchorResponse> apply(AnchorResponse anchorResponse) {
                return PreloaderResult.success(anchorResponse);
            }
        }).blockingFirst(PreloaderResult.failure());
    }

    @Override
    public PreloaderResult getLiveRecommendData() {

        // Returns a fresh PreloaderResult without making any request.
        return new PreloaderResult();
    }


}
