package com.fennevo.mobile.kqd2.model.entity;

public class MultStateTabBean {
    private ProphecyOdsVOBean prophecyOdsVOBean;
    private String prophecyResult;
    private String result;
    private String ptResult;

    public ProphecyOdsVOBean getProphecyOdsVOBean() {
        return prophecyOdsVOBean;
    }

    public String getProphecyResult() {
        return prophecyResult;
    }

    public String getResult() {
        return result;
    }

    public String getPtResult() {
        return ptResult;
    }
}
