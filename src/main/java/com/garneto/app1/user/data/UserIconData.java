package com.garneto.app1.user.data;

/**
 * One preset avatar of the avatar picker and whether it is the chosen one.
 */
public class UserIconData {
    private String strImage;
    private boolean click;

    public String getStrImage() {
        return strImage;
    }

    public void setStrImage(String strImage) {
        this.strImage = strImage;
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }
}
