package com.fennevo.mobile.kqd2.model.entity;

import java.util.List;

public class BeforePublishDetailBean {
    private List<OddInfoBean> ods;
    private MatchInfoBean match;

    public List<OddInfoBean> getOds() {
        return ods;
    }

    public MatchInfoBean getMatch() {
        return match;
    }
}
