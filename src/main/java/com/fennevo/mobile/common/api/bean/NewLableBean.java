/*
 * Plain holder for a label's name and URL, read and written through getters and setters with no
 * checks.
 */
package com.fennevo.mobile.common.api.bean;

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
