/*
 * One page of block records: page holds the entries and the total number of pages.
 */
package com.garneto.app1.information.ui.community.data;

import java.util.List;

/**
 * 屏蔽（禁言）记录，一页。
 */
public class CommunityBlockData {
    /**
     * Stays null if never assigned, and getPage then returns null.
     */
    private PageBean page;

    public PageBean getPage() {
        return page;
    }

    public static class PageBean {
        private List<CommunityBlockBean> list;
        private int totalPage;

        public List<CommunityBlockBean> getList() {
            return list;
        }

        public int getTotalPage() {
            return totalPage;
        }
    }
}
