/*
 * Holds a URL together with its source kind, TYPE_OOS or TYPE_CNPM, and defaults to an empty URL
 * of kind TYPE_OOS; equality and hashing use the URL string alone.
 */
package com.fennevo.mobile.kqd4.bean;

public class OOSDomainUrl {

    public static final int TYPE_OOS = 1;
    public static final int TYPE_CNPM = 2;

    private String url = "";
    private int type = TYPE_OOS;

    public OOSDomainUrl() {
    }

    public OOSDomainUrl(String url, int type) {
        this.url = url;
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return "OOSDomainUrl{" +
                "url='" + url + '\'' +
                ", type=" + type +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        try {
            // The type is ignored here; if the other object's url is null, the exception is caught
            // and the result falls back to reference identity.
            if (o != null && o instanceof OOSDomainUrl){
                OOSDomainUrl domain = (OOSDomainUrl)o;
                return domain.url.equals(this.url);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        // Matches equals by hashing only the URL; a null URL hashes to 0.
        return url == null ? 0 : url.hashCode();
    }
}
