/*
 * Parses the date once, in the constructor, into a final Date; only the selected flag changes
 * afterwards, as the picker moves its selection.
 */
package com.garneto.app1.score.data;

import com.garneto.app1.baselib.utils.TimeUtils;

import java.util.Date;

/**
 * One day of the date picker, built from its yyyy-MM-dd text.
 */
public class MatchDateBean {

    private final Date date;
    private boolean selected;

    public MatchDateBean(String date, boolean selected) {
        this.date = TimeUtils.parseDate(date);
        this.selected = selected;
    }

    public Date getDate() {
        return date;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
