package com.garneto.app1.baselib.provider;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.ralnoria.lib.preloader.entity.PreloaderResult;

/**
 * ARouter provider, found by route path through RouteProviderManager.getProvider. Every getter may
 * return null, so callers must check.
 */
public interface ILiveProvider extends IProvider {

    /**
     * 获取预加载的直播页数据
     * @return 预加载结果（可能为 null）
     */
    PreloaderResult getLiveHomeData();

    /**
     * 获取访问预加载的直播页数据
     * @return 预加载结果（可能为 null）
     */
    PreloaderResult getLivePlayData();

    /**
     * 获取访问预加载的直播页数据
     * @return 预加载结果（可能为 null）
     */
    PreloaderResult getLiveRoomData();

    /**
     * 获取访问预加载的直播页数据
     * @return 预加载结果（可能为 null）
     */
    PreloaderResult getLiveFollowData();

    /**
     * 获取访问预加载的直播页数据
     * @return 预加载结果（可能为 null）
     */
    PreloaderResult getLiveRecommendData();
}
