/*
 * Plain mutable holder for a lableName string and a url string, each with a getter and a setter.
 * Both stay null until they are set.
 */
package com.garneto.app1.common.api.bean;

public class NewLableBean {
    private String lableName;

    private String url;

    public String getLableName() {

        return lableName;
    }

    public String getUrl() {
        return url;
    }

    public void setLableName(String lableName) {
        this.lableName = lableName;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
