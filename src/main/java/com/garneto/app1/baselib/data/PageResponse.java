/*
 * Holds one page of T items with its pageNum and totalPage; the list stays null until filled.
 */
package com.garneto.app1.baselib.data;

import java.util.List;

public class PageResponse<T> {
    private List<T> list;
    private int pageNum;
    private int totalPage;

    public List<T> getList() {
        return list;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getTotalPage() {
        return totalPage;
    }
}
