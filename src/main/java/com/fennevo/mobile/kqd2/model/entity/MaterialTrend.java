package com.fennevo.mobile.kqd2.model.entity;

public class MaterialTrend {
    private String prophecyResult;

    public String getProphecyResult() {
        return prophecyResult;
    }
}
