package com.garneto.app1.baselib.api.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

public class IntegralUseData {
    private List<Promotion> desc;
    private List<IntegralBean> integralList;

    public List<Promotion> getDesc() {
        return desc;
    }

    public void setDesc(List<Promotion> desc) {
        this.desc = desc;
    }

    public List<IntegralBean> getIntegralList() {
        return integralList;
    }

    public static class IntegralBean implements MultiItemEntity {
        private String bgColor;
        private Object integral;
        private int itemType;
        private Object lose;
        private String math;
        private String rank;
        private String teamId;
        private Object teamLogo;
        private String teamName;
        private String title;
        private Object winNum;
        private String winType;

        public String getBgColor() {
            return bgColor;
        }

        public Object getIntegral() {
            return integral;
        }

        public int getItemType() {
            return itemType;
        }

        public Object getLose() {
            return lose;
        }

        public String getMath() {
            return math;
        }

        public String getRank() {
            return rank;
        }

        public String getTeamId() {
            return teamId;
        }

        public Object getTeamLogo() {
            return teamLogo;
        }

        public String getTeamName() {
            return teamName;
        }

        public String getTitle() {
            return title;
        }

        public Object getWinNum() {
            return winNum;
        }

        public String getWinType() {
            return winType;
        }
    }
}
