/*
 * Lets a live screen expose its recommended anchors and whether its stream is playable.
 */
package com.garneto.app1.main.liveroom.activity;

import com.garneto.app1.baselib.data.live.data.entity.LiveDetailEntityV4;

import java.util.List;

public interface ILiveProvider {
    public List<LiveDetailEntityV4.RecommendAnchorBean> getRecommendAnchors();

    public boolean isPlayable();

}
