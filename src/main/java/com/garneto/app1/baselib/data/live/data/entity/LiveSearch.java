/*
 * Search result that groups anchors, live rooms, matches, news, community posts and teams into
 * separate lists. Any of the lists may be null when it was never assigned. newsList is the only
 * list that can be replaced, and the others stay as received.
 */
package com.garneto.app1.baselib.data.live.data.entity;

import com.garneto.app1.baselib.data.live.data.anchor.entity.MatchInfo;
import com.garneto.app1.information.data.CommunityPost;
import com.garneto.app1.information.data.InfoNews;
import java.util.List;

public class LiveSearch {
    private List<LiveSearchAnchor> anchors;
    private List<LiveSearchLive> liveRooms;
    private List<MatchInfo> matchList;
    private List<InfoNews> newsList;
    private List<CommunityPost> postList;
    private List<Teams> teamList;

    public List<LiveSearchAnchor> getAnchors() {
        return anchors;
    }

    public List<LiveSearchLive> getLiveRooms() {
        return liveRooms;
    }

    public List<MatchInfo> getMatchList() {
        return matchList;
    }

    public List<InfoNews> getNewsList() {
        return newsList;
    }

    /**
     * Replaces the reference outright, with no copy or merge.
     */
    public void setNewsList(List<InfoNews> newsList) {
        this.newsList = newsList;
    }

    public List<CommunityPost> getPostList() {
        return postList;
    }

    public List<Teams> getTeamList() {
        return teamList;
    }
}
