package com.fennevo.mobile.kqd2.model.entity;

public class MaterialDetailAuthorOdd {
    private String result;
    private String prophecyResult;
    private String ptResult;
    private String bothPtResult;
    private String ods;
    private String bothOds;

    public String getResult() {
        return result;
    }

    public String getProphecyResult() {
        return prophecyResult;
    }

    public String getPtResult() {
        return ptResult;
    }

    public String getBothPtResult() {
        return bothPtResult;
    }

    public String getOds() {
        return ods;
    }

    public String getBothOds() {
        return bothOds;
    }
}
