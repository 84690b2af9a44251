package com.fennevo.mobile.kqd2.model.entity;

import java.util.List;

public class BeforePublishDetailBean {
    private List<OddInfoBean> ods;
    private String match;

    public List<OddInfoBean> getOds() {
        return ods;
    }

    public String getMatch() {
        return match;
    }
}
