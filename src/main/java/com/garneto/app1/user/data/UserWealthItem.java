package com.garneto.app1.user.data;

/**
 * One line of the wealth and anchor level help: a title, a hint and its icon.
 */
public class UserWealthItem {
    private String title;
    private String hintTxt;
    private int resId;

    public UserWealthItem(String title, String hintTxt, int resId) {
        this.title = title;
        this.hintTxt = hintTxt;
        this.resId = resId;
    }

    public String getTitle() {
        return title;
    }

    public String getHintTxt() {
        return hintTxt;
    }

    public int getResId() {
        return resId;
    }
}
