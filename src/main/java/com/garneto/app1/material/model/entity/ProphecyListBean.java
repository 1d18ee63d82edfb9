/*
 * Holds one page of the expert ranking as a ResponseListBean of RankingBean rows. Each row keeps
 * the server's fields public and adds getters, a few of which rename or convert a field for
 * display.
 */
package com.garneto.app1.material.model.entity;

import com.garneto.app1.common.data.bean.ResponseListBean;

/**
 * A page of the expert ranking.
 */
public class ProphecyListBean extends ResponseListBean<ProphecyListBean.RankingBean> {

    /**
     * One expert of a ranking. Public fields as the server names them; adWR is the hit rate and
     * type the ranking kind ("WIN", "STREAK" or the return-rate ranking).
     */
    public static class RankingBean {
        /**
         * Hit rate as text; it is read through getWRate, not a getter named after the field.
         */
        public String adWR;
        public int continuousRed;
        public String headImgUrl;
        /**
         * Follow state of this expert, changed in place through setAttention.
         */
        public boolean isAttention;
        public int levelLabel;
        public int maxStreakCount;
        public int newCount;
        public String nickname;
        public String personalDesc;
        public int platformLabel;
        public String responseRate;
        public String sumCount;
        public String type;
        public String userId;
        public int winCount;

        public int getContinuousRed() {
            return continuousRed;
        }

        /**
         * Turns the int streak into text for display, so 5 gives "5" and the result is never null.
         */
        public String getContinuousRedStr() {
            return String.valueOf(continuousRed);
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public int getLevelLabel() {
            return levelLabel;
        }

        public int getNewCount() {
            return newCount;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPersonalDesc() {
            return personalDesc;
        }

        public int getPlatformLabel() {
            return platformLabel;
        }

        public String getResponseRate() {
            return responseRate;
        }

        public String getSumCount() {
            return sumCount;
        }

        public String getUserId() {
            return userId;
        }

        /**
         * Returns adWR unchanged, so it is null when the server sent no hit rate.
         */
        public String getWRate() {
            return adWR;
        }

        public int getWinCount() {
            return winCount;
        }

        public void setAttention(boolean attention) {
            isAttention = attention;
        }

        /**
         * Overwrites the server's response rate in place on this row.
         */
        public void setResponseRate(String responseRate) {
            this.responseRate = responseRate;
        }
    }
}
