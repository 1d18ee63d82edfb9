package com.garneto.app1.user.data;

import java.util.List;

/**
 * One group of the help page: a title and its questions with their answers.
 */
public class ProblemData {
    private String problemTitle;
    private List<ItemData> itemData;

    public String getProblemTitle() {
        return problemTitle;
    }

    public List<ItemData> getItemData() {
        return itemData;
    }

    public static class ItemData {
        private String title;
        private String desc;

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }
    }
}
