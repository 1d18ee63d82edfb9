/*
 * Bundles the lists behind the live tab: banners as AnchorSpecial, hot anchors as AnchorHot, and
 * the baseball, basketball, football, tennis, rookie and match live lists as AnchorInfo.
 */
package com.garneto.app1.baselib.data.live.data.entity;

import com.garneto.app1.anchor.AnchorInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The anchor lists of the live tab. Each list is empty, never null, until it is filled: the
 * screens read them with isEmpty() straight away.
 */
public class Anchor {
    private List<AnchorSpecial> bannerList = new ArrayList<>();
    private List<AnchorInfo> baseballMatch = new ArrayList<>();
    private List<AnchorInfo> basketballMatch = new ArrayList<>();
    private List<AnchorInfo> footballMatch = new ArrayList<>();
    private List<AnchorHot> hotAnchorList = new ArrayList<>();
    private List<AnchorInfo> matchLiveList = new ArrayList<>();
    private List<AnchorInfo> rookieMatch = new ArrayList<>();
    private List<AnchorInfo> tennisMatch = new ArrayList<>();

    public List<AnchorSpecial> getBannerList() {
        return bannerList;
    }

    public List<AnchorInfo> getBaseballMatch() {
        return baseballMatch;
    }

    public List<AnchorInfo> getBasketballMatch() {
        return basketballMatch;
    }

    public List<AnchorInfo> getFootballMatch() {
        return footballMatch;
    }

    public List<AnchorHot> getHotAnchorList() {
        return hotAnchorList;
    }

    public List<AnchorInfo> getMatchLiveList() {
        return matchLiveList;
    }

    /**
     * This is the only setter, and a null argument would break the empty-not-null rule stated
     * above. Each getter returns the stored list itself, so adding to a returned list changes this
     * object.
     */
    public void setMatchLiveList(List<AnchorInfo> matchLiveList) {
        this.matchLiveList = matchLiveList;
    }

    public List<AnchorInfo> getRookieMatch() {
        return rookieMatch;
    }

    public List<AnchorInfo> getTennisMatch() {
        return tennisMatch;
    }
}
