/*
 * Groups a list of MatchIntegralPromotion entries with pvpLineList. Its inner lists are typed as
 * Object, so callers must cast each element themselves.
 */
package com.fennevo.mobile.kqd3.model;

import java.util.List;

public class MatchIntegralData {

    public List<MatchIntegralPromotion> pvpList;
    public List<List<Object>> pvpLineList;

    public List<List<Object>> getPvpLineList() {
        return pvpLineList;
    }

    public List<MatchIntegralPromotion> getPvpList() {
        return pvpList;
    }

    public void setPvpLineList(List<List<Object>> pvpLineList) {
        this.pvpLineList = pvpLineList;
    }

    public void setPvpList(List<MatchIntegralPromotion> pvpList) {
        this.pvpList = pvpList;
    }
}
