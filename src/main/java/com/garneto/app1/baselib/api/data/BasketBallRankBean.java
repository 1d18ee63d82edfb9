package com.garneto.app1.baselib.api.data;

import java.util.List;

public class BasketBallRankBean {
    private List list;

    public List getList() {
        return list;
    }

    public static class ListDTO {
        private Object categoryName;

        public Object getCategoryName() {
            return categoryName;
        }
    }
}
