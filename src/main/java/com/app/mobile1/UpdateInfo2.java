/*
 * Gson-mapped holder for the info, latest and officialUrl keys of a JSON object; it has only
 * getters, so its values come from deserialization.
 */
package com.app.mobile1;

import com.google.gson.annotations.SerializedName;

public class UpdateInfo2 {

    @SerializedName("info")
    private UpdateInfo info;
    @SerializedName("latest")
    private UpdateInfo latest;
    @SerializedName("officialUrl")
    private String officialUrl;

    public UpdateInfo getInfo() {
        return info;
    }

    public UpdateInfo getLatest() {
        return latest;
    }

    public String getOfficialUrl() {
        return officialUrl;
    }
}
