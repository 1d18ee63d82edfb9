/*
 * Typed list response whose elements are FocusBean records with public, directly assigned fields
 * and no accessors.
 */
package com.garneto.app1.material.model.entity;

import com.garneto.app1.common.data.bean.ResponseListBean;

public class FocusListBean extends ResponseListBean<FocusListBean.FocusBean> {
    //关注列表bean
    public static class FocusBean {
        public String headImgUrl;
        public int id;
        public String nickname;
        public boolean isAttention;
        public String createTime;
        /**
         * Rates are doubles and counts are ints, so any value left unset reads as 0.0 or 0 rather
         * than null.
         */
        public double weekResponseRate;
        public double monthResponseRate;
        public double quarterResponseRate;
        public int fansAmount;
        public int continuousRed;
        public int informationCount;
        public int redNumber;
        public int negativeNumber;
        public String personalDesc;
        public int userId;
        public int weekNum;
        public int weekWin;
        /**
         * Kept as a raw int, and nothing here validates its range.
         */
        public int levelLabel;
        public int platformLabel;
        public int weekChampionCount;
        public int monthChampionCount;
        public int newCount;
    }

}
