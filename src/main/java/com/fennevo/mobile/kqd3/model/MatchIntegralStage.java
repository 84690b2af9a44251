package com.fennevo.mobile.kqd3.model;

public class MatchIntegralStage {
    private String id;
    private String partId;
    private String nameZh;
    private String nameEn;
    private String partNameZh;
    private String partNameEn;

    public String getId() {
        return id;
    }

    public String getPartId() {
        return partId;
    }

    public String getNameZh() {
        return nameZh;
    }

    public String getNameEn() {
        return nameEn;
    }

    public String getPartNameZh() {
        return partNameZh;
    }

    public String getPartNameEn() {
        return partNameEn;
    }
}
