/*
 * ARouter service contract through which other modules trigger match-list loading and obtain
 * preloaded match data without referring to the implementing class.
 */
package com.garneto.app1.baselib.provider;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.ralnoria.lib.preloader.entity.PreloaderResult;

/**
 * Only loadMatchDataList, checkMatchTip and getMatchDetail return a PreloaderResult; the other
 * three loaders return nothing.
 */
public interface IMatchProvider extends IProvider {

    /**
     * 加载比赛列表页-列表页数据
     */
    PreloaderResult loadMatchDataList();

    /**
     * 加载比赛列表页-静态信息表
     */
    void loadMatchListStaticInfo();

    /**
     * 加载比赛列表页-额外信息表
     */
    void loadMatchListExtends();

    /**
     * 加载比赛列表页-时钟状态及赔率
     */
    void loadMatchListOds();

    /**
     * 检查是否存在比赛通知
     *
     * @param matchId 比赛ID
     */
    PreloaderResult checkMatchTip(long matchId);

    /**
     * 获取访问预加载的比赛 详情页数据
     *
     * @return 预加载结果（可能为 null）
     */
    PreloaderResult getMatchDetail(int matchId);
}
