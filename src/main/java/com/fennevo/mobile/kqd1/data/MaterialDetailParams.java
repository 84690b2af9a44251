package com.fennevo.mobile.kqd1.data;

import java.io.Serializable;

/**
 * Arguments of the material detail page.
 */
public class MaterialDetailParams implements Serializable {

    public String id;
    public boolean showVideo;
    public int fromActivityHasCode;

    public MaterialDetailParams() {
    }

    public MaterialDetailParams(String id) {
        this.id = id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public boolean isShowVideo() {
        return showVideo;
    }

    public int getFromActivityHasCode() {
        return fromActivityHasCode;
    }
}
