package com.garneto.app1.baselib.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapternew.base.entity.node.BaseNode;
import java.util.List;

public class CompetetionDataBean {
    private String competetionTeamName;
    private DataType headViewData;
    public String countryName;
    public String establishDate;
    public int id;
    public int isFollow;
    public String logoUrl;
    public String playerAge;
    public String region;
    public String totalEarnings;
    public int tournamentRank;
    public int worldRank;

    public String getCompetetionTeamName() {
        return competetionTeamName;
    }

    public DataType getHeadViewData() {
        return headViewData;
    }

    public static class DataItem {
        public String firstValue;
        public String fistValue;
        public boolean isSelect;
        public String secondValue;
        public String thirdValue;
        public int type;
    }

    public static class DataType implements MultiItemEntity {
        private int itemType;
        public List<HeroRankingBean> heroList;
        public List<DataItem> list;
        public List<BaseNode> mapList;
        public Object players;
        public String teamName;

        public int getItemType() {
            return itemType;
        }
    }

    public static class MapData {
        private boolean expanded;
        public Object adMapWR;
        public Object mapLogo;
        public String mapName;
        public Object mapUseCount;
        public String recentRecords;

        public void setExpanded(boolean expanded) {
            this.expanded = expanded;
        }
    }

    public static class MapDataChild {
        public int ctRate;
        public Object pistolWR;
        public String pround;
        public int trate;
        public Object win5Rate;
    }

    public static class TeamPlayer {
        private String playerName;
        public Object id;
        public String picUrl;
        public Object teamId;

        public String getPlayerName() {
            return playerName;
        }
    }
}
