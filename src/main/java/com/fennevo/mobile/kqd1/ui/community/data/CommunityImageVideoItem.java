/*
 * Describes one picked media file: its id, MIME type, size, duration and list row type, plus a
 * mutable file path and cover file. The is-methods classify the file through MimeType, and getItem
 * turns it back into a matisse Item for the picker library.
 */
package com.fennevo.mobile.kqd1.ui.community.data;

import com.google.gson.annotations.SerializedName;
import com.app.mobile1.ItemTyped;
import com.app.mobile1.MimeType;
import com.zhihu.matisse.internal.entity.Item;

import java.io.File;
import java.io.Serializable;

public class CommunityImageVideoItem implements Serializable, ItemTyped {
    @SerializedName("id")
    public final long id;
    @SerializedName("mimeType")
    public final String mimeType;
    @SerializedName("size")
    public final long size;
    @SerializedName("duration")
    public final long duration;
    @SerializedName("filePath")
    public String filePath;
    @SerializedName("faceFile")
    public File faceFile;
    /**
     * This is the value getItemType reports; it is fixed at construction and does not depend on
     * the MIME type.
     */
    @SerializedName("type")
    public final int type;

    public CommunityImageVideoItem(long id, String mimeType, long size, long duration, int type) {
        this.id = id;
        this.mimeType = mimeType;
        this.size = size;
        this.duration = duration;
        this.type = type;

    }

    public boolean isImage() {
        return MimeType.isImage(mimeType);
    }

    public boolean isGif() {
        return MimeType.isGif(mimeType);
    }

    public boolean isVideo() {
        return MimeType.isVideo(mimeType);
    }

    @Override
    public int getItemType() {
        return type;
    }

    /**
     * Builds a new Item on each call from id, mimeType, size and duration only; filePath and
     * faceFile are not carried over.
     */
    public Item getItem() {
        return new Item(id, mimeType, size, duration);
    }
}
