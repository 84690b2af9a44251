/*
 * Gson fills these fields from the JSON keys named in the annotations; the getters for the picture
 * flag and the list replace null with an empty value, while getStr returns its field as is.
 */
package com.app.mobile1;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AppConfigBean {

    @SerializedName("introduction")
    private String introduction;
    @SerializedName("version")
    private String version;
    @SerializedName("appPath")
    private String appPath;
    @SerializedName("isViewPicture")
    private String isViewPicture;
    @SerializedName("content")
    private String content;
    @SerializedName("list")
    private List<ViewFlagBean> list;
    @SerializedName("str")
    private String str;

    /**
     * A null argument yields a fresh empty list on each call, so callers can iterate without
     * checking for null.
     */
    public final List<ViewFlagBean> nonNullList(List<ViewFlagBean> list) {
        return list == null ? new ArrayList<>() : list;
    }

    public final String nonNullString(String str) {
        return str == null ? "" : str;
    }

    public String getIsViewPicture() {
        return nonNullString(isViewPicture);

    }

    public List<ViewFlagBean> getList() {
        return nonNullList(list);
    }

    public String getStr() {
        return str;
    }
}
