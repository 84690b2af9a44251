/*
 * Gson-mapped response that holds a list of TabConfig entries under "beModule" and an int status
 * code. beModule is null when the JSON has no such key.
 */
package com.fennevo.mobile.baselib.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TabConfigRes {
    @SerializedName("beModule")
    private List<TabConfig> beModule;
    @SerializedName("status")
    private int status;

    public List<TabConfig> getBeModule() {
        return this.beModule;
    }

    public int getStatus() {
        return this.status;
    }

    public void setBeModule(List<TabConfig> list) {
        this.beModule = list;
    }

    public void setStatus(int i) {
        this.status = i;
    }

    /**
     * This overrides Object.toString. The list is printed through its own toString, and a missing
     * list shows as "null".
     */
    public String toString() {
        return "TabConfigRes{beModule=" + this.beModule + ", status=" + this.status + '}';
    }
}
