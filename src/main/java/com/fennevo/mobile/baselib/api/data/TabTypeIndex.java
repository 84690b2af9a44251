/*
 * Wraps a single origin-source number that Gson binds to the JSON key "originSource".
 */
package com.fennevo.mobile.baselib.api.data;

import com.google.gson.annotations.SerializedName;

public class TabTypeIndex {
    @SerializedName("originSource")
    public int originSource;

    public TabTypeIndex(int originSource) {
        this.originSource = originSource;
    }
}
