/*
 * Public-field container with HotMatchEntity lists for each sport, plus MatchLiveEntity and
 * RecommendInfo lists. Fields are read and written directly, and any list may be null.
 */
package com.garneto.app1.baselib.data.live.data.response;

import com.garneto.app1.baselib.data.live.data.entity.HotMatchEntity;
import com.garneto.app1.baselib.data.live.data.entity.MatchLiveEntity;
import com.garneto.app1.baselib.data.live.data.entity.RecommendInfo;
import java.util.List;

public class HotMatchResponse {
    public List<HotMatchEntity> baseballMatch;
    public List<HotMatchEntity> basketballMatch;
    public List<HotMatchEntity> footballMatch;
    public List<MatchLiveEntity> matchLiveList;
    public List<RecommendInfo> recommendInfoList;
    public List<HotMatchEntity> tennisMatch;
}
