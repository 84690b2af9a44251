/*
 * Holds one tab title and three independent text values for win, draw and lose. Each has a plain
 * getter and setter with no default, so a getter returns null unless its field was set. No value
 * is derived from another.
 */
package com.fennevo.mobile.kqd2.model.entity;

import java.io.Serializable;

public class RecOddBean implements Serializable {
    private String tabTitle;
    private String contentWin;
    private String contentDraw;
    private String contentLose;

    public String getContentDraw() {
        return contentDraw;
    }

    public String getContentLose() {
        return contentLose;
    }

    public String getContentWin() {
        return contentWin;
    }

    public String getTabTitle() {
        return tabTitle;
    }

    public void setContentDraw(String contentDraw) {
        this.contentDraw = contentDraw;
    }

    public void setContentLose(String contentLose) {
        this.contentLose = contentLose;
    }

    public void setContentWin(String contentWin) {
        this.contentWin = contentWin;
    }

    public void setTabTitle(String tabTitle) {
        this.tabTitle = tabTitle;
    }
}
