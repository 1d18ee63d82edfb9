/*
 * One page of author entries from a list response: the paging fields come from ResponseListBean,
 * and each ListBean holds one author's counters and whether the current user follows that author.
 */
package com.garneto.app1.information.ui.community.bean;

import com.garneto.app1.common.data.bean.ResponseListBean;

/**
 * 作者列表，一页。
 */
public class AuthorBeanList extends ResponseListBean<AuthorBeanList.ListBean> {

    /**
     * Has only getters, so a field that is never assigned reads as its Java default of 0, null or
     * false.
     */
    public static class ListBean {
        private int userId;
        private String nickname;
        private String headImgUrl;
        private int popularity;
        private int followerCount;
        private int postCount;
        private boolean isAttention;

        public int getUserId() {
            return userId;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public int getPopularity() {
            return popularity;
        }

        public int getFollowerCount() {
            return followerCount;
        }

        public int getPostCount() {
            return postCount;
        }

        public boolean isIsAttention() {
            return isAttention;
        }
    }
}
