package com.app.mobile1;

import java.io.Serializable;

/**
 * One picture of a nine-grid: the thumbnail the grid shows and the big image a tap opens.
 */
public class ImageInfo implements Serializable {

    public String thumbnailUrl;
    public String bigImageUrl;

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getBigImageUrl() {
        return bigImageUrl;
    }

    public void setBigImageUrl(String bigImageUrl) {
        this.bigImageUrl = bigImageUrl;
    }
}
