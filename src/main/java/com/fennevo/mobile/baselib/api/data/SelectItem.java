/*
 * Holds one selectable entry, bound from JSON through Gson: a name, a confederation label and a
 * size count, with plain accessors.
 */
package com.fennevo.mobile.baselib.api.data;

import com.google.gson.annotations.SerializedName;

public class SelectItem{
    @SerializedName("cnName")
    public String cnName;
    @SerializedName("confederation")
    public String confederation;
    @SerializedName("size")
    public int size;

    /**
     * An explicit no-argument constructor that leaves every field at its default. Gson can use it
     * when building an instance from JSON.
     */
    public SelectItem() {
    }

    public String getCnName() {
        return this.cnName;
    }

    public String getConfederation() {
        return this.confederation;
    }

    public int getSize() {
        return this.size;
    }

    public void setCnName(String cnName) {
        this.cnName = cnName;
    }

    public void setConfederation(String confederation) {
        this.confederation = confederation;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
