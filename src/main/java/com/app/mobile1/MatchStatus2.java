/*
 * Mutable holder for a count, type, title, enabled flag and url, read and written through plain
 * getters and setters.
 */
package com.app.mobile1;

public class MatchStatus2 {

    public int count;
    public int type;
    public String title;
    public boolean enabled;
    public String url;

    public int getCount() {
        return count;
    }

    public int getType() {
        return type;
    }


    /**
     * Never returns null: a missing title comes back as an empty string, while getUrl returns the
     * url as stored, null included.
     */
    public String getTitle() {
        return title == null ? "" : title;
    }



    public String getUrl() {
        return url;
    }


    public boolean isEnabled() {
        return enabled;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
