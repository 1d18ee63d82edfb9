package com.garneto.app1.common.data.bean;

import java.util.List;

/**
 * A page of a list answer: the items and the paging figures the server sends with them.
 */
public class ResponseListBean<T> {

    public List<T> list;
    public int totalCount;
    public int totalPage;
    public int pageNum;
    public int pageSize;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }
}
