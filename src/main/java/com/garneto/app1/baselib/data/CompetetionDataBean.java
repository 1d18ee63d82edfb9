/*
 * Holds a team's data page as read from JSON: header fields about the team, plus dataList, a list
 * of sections whose itemType chooses each section's row layout. getRcvDataType filters those
 * sections by sport. For each section it keeps, it copies the server's maps into mapList as
 * BaseNode, and each MapData node expands into its single MapDataChild. TeamPlayer turns a numeric
 * lane into a lane name for LOL or for KOG.
 */
package com.garneto.app1.baselib.data;

import com.chad.library.adapternew.base.entity.MultiItemEntity;
import com.chad.library.adapternew.base.entity.node.BaseExpandNode;
import com.chad.library.adapternew.base.entity.node.BaseNode;
import com.garneto.app1.baselib.data.MatchEnum;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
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

    private List<DataType> dataList;

    /**
     * The sections of the team's data page, in the server's order: stats (1), players (2), heroes
     * (3) and maps (4). CS has no heroes and only CS has maps.
     */
    public List<DataType> getRcvDataType(int sportId) {
        // A missing dataList gives an empty list, never null.
        List<DataType> rows = new ArrayList<>();
        if (dataList == null) {
            return rows;
        }
        boolean cs = sportId == MatchEnum.CS.code;
        for (DataType row : dataList) {
            // Heroes (3) are dropped for CS and maps (4) for every other sport. For a LOL team
            // with sections 1, 2, 3 and 4, the result is 1, 2 and 3.
            if ((row.getItemType() == 3 && cs) || (row.getItemType() == 4 && !cs)) {
                continue;
            }
            // The rows are the same DataType objects held in dataList, so every call rewrites
            // their mapList. It becomes a new list holding the same MapData nodes, or null when
            // the server sent no maps.
            row.mapList = row.maps == null ? null : new ArrayList<>(row.maps);
            rows.add(row);
        }
        return rows;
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
        public List<TeamPlayer> players;
        public String teamName;

        public int getItemType() {
            return itemType;
        }

        /**
         * The maps as the server sends them; mapList holds the same nodes for the map list.
         */
        @SerializedName("mapList")
        private List<MapData> maps;
        /**
         * transient keeps Gson from reading or writing this field; getRcvDataType fills it.
         */
        public transient List<BaseNode> mapList;
    }

    public static class MapData extends BaseExpandNode {
        public String adMapWR;
        public String mapLogo;
        public String mapName;
        public int mapUseCount;
        public String recentRecords;

        /**
         * The map's round figures, shown when its row is expanded.
         */
        private MapDataChild detail;

        @Override
        public List<BaseNode> getChildNode() {
            // With no detail the list is empty, so the map row has nothing to expand.
            List<BaseNode> children = new ArrayList<>();
            if (detail != null) {
                children.add(detail);
            }
            return children;
        }
    }

    public static class MapDataChild extends BaseNode {
        public int ctRate;
        public String pistolWR;
        public String pround;
        public int trate;
        public String win5Rate;

        @Override
        public List<BaseNode> getChildNode() {
            // The child is a leaf and has no further nodes.
            return null;
        }
    }

    public static class TeamPlayer {
        private String playerName;
        public String id;
        public String picUrl;
        public String teamId;

        public String getPlayerName() {
            return playerName;
        }

        private int position;

        private static final String[] LOL_POSITIONS = {"上单", "打野", "中单", "ADC", "辅助"};
        private static final String[] KOG_POSITIONS = {"对抗路", "打野", "中路", "发育路", "游走"};

        /**
         * The player's lane, 1 to 5, as named in LOL or in KOG; "" for another value.
         */
        public String getPostionDes(boolean lol) {
            String[] names = lol ? LOL_POSITIONS : KOG_POSITIONS;
            // position 3 gives the third name of the chosen array; 0, negative values and values
            // above 5 give "".
            return position >= 1 && position <= names.length ? names[position - 1] : "";
        }
    }
}
