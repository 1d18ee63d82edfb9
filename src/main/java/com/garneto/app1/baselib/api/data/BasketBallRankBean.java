/*
 * Basketball standings grouped by category; each ListDTO turns a group into table rows by wrapping
 * it in a ScoreBasketballData and passing it to IntegralBasketballUseData's builder with the tab
 * type.
 */
package com.garneto.app1.baselib.api.data;

import java.util.Collections;
import java.util.List;

public class BasketBallRankBean {
    private List<ListDTO> list;

    public List<ListDTO> getList() {
        return list;
    }

    public static class ListDTO {
        private String categoryName;

        public String getCategoryName() {
            return categoryName;
        }

        private List<ScoreDataBean> list;

        /**
         * The rows of the standings table of this group, through the basketball standings builder.
         */
        public List<IntegralBasketballUseData.IntegralBean> replaceIntegralBean(ListDTO group, int tabType) {
            ScoreBasketballData data = new ScoreBasketballData();
            // String.valueOf turns a null categoryName into the text "null" instead of leaving the
            // group name null.
            data.groupName = String.valueOf(group.categoryName);
            data.setStatList(group.list);
            // The one-element list makes the builder see exactly one group; the list returned by
            // Collections.singletonList cannot be changed.
            return new IntegralBasketballUseData().replaceIntegralBean(Collections.singletonList(data), tabType);
        }
    }
}
