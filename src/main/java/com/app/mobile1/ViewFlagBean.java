/*
 * Gson-mapped holder of the string fields id and isView whose getters return an empty string
 * instead of null; setters store values unchanged.
 */
package com.app.mobile1;

import com.google.gson.annotations.SerializedName;

public class ViewFlagBean {
    @SerializedName("id")
    private String id;
    @SerializedName("isView")
    private String isView;
    public final String nullToEmpty(String str){
        return str==null?"":str;
    }
    public String getId() {
        return nullToEmpty(id);
    }

    public String getIsView() {
        return nullToEmpty(isView);
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsView(String isView) {
        this.isView = isView;
    }
}
