package com.garneto.app1.baselib.data.live.data.entity;

import com.garneto.app1.anchor.AnchorInfo;
import java.util.List;

public class Anchor {
    private List bannerList;
    private List baseballMatch;
    private List basketballMatch;
    private List footballMatch;
    private List hotAnchorList;
    private List matchLiveList;
    private List<AnchorInfo> rookieMatch;
    private List tennisMatch;

    public List getBannerList() {
        return bannerList;
    }

    public List getBaseballMatch() {
        return baseballMatch;
    }

    public List getBasketballMatch() {
        return basketballMatch;
    }

    public List getFootballMatch() {
        return footballMatch;
    }

    public List getHotAnchorList() {
        return hotAnchorList;
    }

    public List getMatchLiveList() {
        return matchLiveList;
    }

    public List<AnchorInfo> getRookieMatch() {
        return rookieMatch;
    }

    public List getTennisMatch() {
        return tennisMatch;
    }
}
