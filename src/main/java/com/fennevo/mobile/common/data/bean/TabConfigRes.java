/*
 * Wraps an int status and a list of TabConfig entries held under the name beModule. beModule stays
 * null when never set, and toString prints it before status.
 */
package com.fennevo.mobile.common.data.bean;

import java.util.List;

import com.fennevo.mobile.baselib.data.TabConfig;

public class TabConfigRes {

    private int status;
    private List<TabConfig> beModule;

    public List<TabConfig> getBeModule() {
        return beModule;
    }

    public int getStatus() {
        return status;
    }

    public void setBeModule(List<TabConfig> beModule) {
        this.beModule = beModule;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "TabConfigRes{" +

                "beModule=" + beModule +
                ", status=" + status +
                '}';
    }


}
