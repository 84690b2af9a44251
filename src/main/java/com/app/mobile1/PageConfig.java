/*
 * Mutable holder for a page's enabled flag, title, int values and index, exposed through public
 * fields and plain setters.
 */
package com.app.mobile1;

public final class PageConfig {

    public boolean enable;

    // 标题
    public String title;

    public int[] values;

    public int index;
    public void setTitle(String title) {
        this.title = title;
    }
    public void setEnabled(boolean enabled) {
        this.enable = enabled;
    }
    public void setValues(int[] values) {
        this.values = values;
    }

    public void setIndex(int index) {
        this.index = index;
    }

}
