/*
 * Holds search parameters as nullable string fields filled through setters. Most getters return an
 * empty string in place of null.
 */
package com.app.mobile1;

public class SearchParams extends PlaceholderB {
    /**
     * These fields are public, so reading them directly skips the null-to-empty conversion that
     * the getters apply.
     */
    public String url, extra, title, region, code, type, label;

    /**
     * Applies the same mapping as the getters: null becomes "" and any other value is returned
     * unchanged.
     */
    public final String orEmpty(String str) {
        return str == null ? "" : str;
    }

    public void setUrl(String str) {
        this.url = str;
    }

    public void setExtra(String str) {
        this.extra = str;
    }

    public void setTitle(String str) {
        this.title = str;
    }

    public void setRegion(String str) {
        this.region = str;
    }

    public void setCode(String str) {
        this.code = str;
    }

    public void setType(String str) {
        this.type = str;
    }

    public void setLabel(String str) {
        this.label = str;
    }

    /**
     * For example, if setUrl was never called or was called with null, this returns "" rather than
     * null.
     */
    public String getUrl() {
        String str = this.url;
        return str == null ? "" : str;
    }

    public String getExtra() {
        String str = this.extra;
        return str == null ? "" : str;
    }

    public String getRegion() {
        String str = this.region;
        return str == null ? "" : str;
    }

    public String getCode() {
        String str = this.code;
        return str == null ? "" : str;
    }

    public String getType() {
        String str = this.type;
        return str == null ? "" : str;
    }

    public String getLabel() {
        String str = this.label;
        return str == null ? "" : str;
    }

}
