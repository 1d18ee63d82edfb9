package com.garneto.app1.score.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A section header of a score list (item type 0). type is the section it heads: 1 upcoming,
 * 3 finished, 4 unknown; value is its text, such as the section's match count.
 */
public class MatchScoreRootBean implements MultiItemEntity {

    public String value;
    public int type;

    public MatchScoreRootBean(String value, int type) {
        this.value = value;
        this.type = type;
    }

    /**
     * The upcoming-matches header.
     */
    public MatchScoreRootBean(String value) {
        this(value, 1);
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getType() {
        return type;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
