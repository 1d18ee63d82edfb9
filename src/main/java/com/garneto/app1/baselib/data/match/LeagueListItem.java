/*
 * Header row for one league in a grouped list, typed for a multi-item adapter through getItemType.
 * buildLeagueListItem creates it open, named and given a logo from one match, with an empty map
 * that other code fills with matches keyed by integer.
 */
package com.garneto.app1.baselib.data.match;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.garneto.app1.score.data.MatchScheduleScoreBean;
import java.util.LinkedHashMap;
import java.util.Map;

public class LeagueListItem implements MultiItemEntity {
    private String allLeagueName;
    private String leagueLogo;
    public boolean isOpen;
    public Map<Integer, MatchScheduleScoreBean> itemList;
    public String leagueName;
    public int startPosition;

    public String getAllLeagueName() {
        return allLeagueName;
    }

    public String getLeagueLogo() {
        return leagueLogo;
    }

    private int itemType;

    /**
     * Returns itemType, which nothing in this class assigns, so every header from
     * buildLeagueListItem reports 0.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * The header row of the league that the match belongs to, opened, with no matches counted yet.
     */
    public static LeagueListItem buildLeagueListItem(MatchScheduleListItemBean match) {
        LeagueListItem item = new LeagueListItem();
        item.leagueName = match.getLeagueName();
        item.leagueLogo = match.leagueLogo;
        item.isOpen = true;
        item.itemList = new LinkedHashMap<>();
        return item;
    }
}
