package com.garneto.app1.baselib.data.match;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class LeagueListItem implements MultiItemEntity {
    private String allLeagueName;
    private String leagueLogo;
    public boolean isOpen;
    public Object itemList;
    public String leagueName;
    public Object startPosition;

    public String getAllLeagueName() {
        return allLeagueName;
    }

    public String getLeagueLogo() {
        return leagueLogo;
    }

    private int itemType;

    @Override
    public int getItemType() {
        return itemType;
    }
}
