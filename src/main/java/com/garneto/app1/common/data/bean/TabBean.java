/*
 * Holds a tab's title and four int icon values, left and right, each with a matching Un variant,
 * through plain getters and setters.
 */
package com.garneto.app1.common.data.bean;

/**
 * A tab with optional icons left and right of its title, in selected and unselected forms.
 */
public class TabBean {

    private String title;
    /**
     * Icon values are ints that default to 0 when never set; nothing here gives 0 a special
     * meaning, so any reader must decide how to treat it.
     */
    private int leftIcon;
    private int leftIconUn;
    private int rightIcon;
    private int rightIconUn;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getLeftIcon() {
        return leftIcon;
    }

    public void setLeftIcon(int leftIcon) {
        this.leftIcon = leftIcon;
    }

    public int getLeftIconUn() {
        return leftIconUn;
    }

    public void setLeftIconUn(int leftIconUn) {
        this.leftIconUn = leftIconUn;
    }

    public int getRightIcon() {
        return rightIcon;
    }

    public void setRightIcon(int rightIcon) {
        this.rightIcon = rightIcon;
    }

    public int getRightIconUn() {
        return rightIconUn;
    }

    public void setRightIconUn(int rightIconUn) {
        this.rightIconUn = rightIconUn;
    }
}
