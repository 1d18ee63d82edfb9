/*
 * Holds a list of ColorList entries, each with an int groupKey, nobility and value strings, and a
 * click flag. Only click is writable, so callers can toggle it per entry. Nothing here clears
 * click on the other entries.
 */
package com.garneto.app1.baselib.data.match;

import java.util.List;

public class ChatTxtColor {
    private List<ColorList> list;

    public List<ColorList> getList() {
        return list;
    }

    public static class ColorList {
        private int groupKey;
        private String nobility;
        private String value;
        private boolean click;

        public int getGroupKey() {
            return groupKey;
        }

        public String getNobility() {
            return nobility;
        }

        public String getValue() {
            return value;
        }

        public boolean isClick() {
            return click;
        }

        public void setClick(boolean click) {
            this.click = click;
        }
    }
}
