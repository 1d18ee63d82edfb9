package com.garneto.app1.common.data.bean;

/**
 * An uploaded picture: the caller's slot and the address the server gave it.
 */
public class ULResult {

    private int position;
    private String url;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public ULResult() {
    }

    public ULResult(int position, String url) {
        this.position = position;
        this.url = url;
    }
}
