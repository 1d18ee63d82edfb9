/*
 * Inherits the InfoNews thumbnail and title and changes only the video URL, which passes through
 * the video cache proxy.
 */
package com.garneto.app1.information.ui.community.bean;

import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.information.data.InfoNews;
import com.garneto.app1.micro_video.cache.ProxyVideoCacheManager;

public class InfoPlayInfoCache extends InfoPlayInfo {

    @Override
    public String getVideoUrl(Object data) {
        if (null != data && data instanceof InfoNews) {
            // The proxy is obtained with the application context from AppUtils, not with a
            // caller's context.
            return ProxyVideoCacheManager.getProxy(AppUtils.getContext()).getProxyUrl(((InfoNews) data).getPlayUrl());
        }
        return "";
    }
}
