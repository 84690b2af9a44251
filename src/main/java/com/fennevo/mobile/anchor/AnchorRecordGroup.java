package com.fennevo.mobile.anchor;

import java.util.List;

public class AnchorRecordGroup {
    private String date;
    private List<AnchorRecordBean> list;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<AnchorRecordBean> getList() {
        return list;
    }

    public void setList(List<AnchorRecordBean> list) {
        this.list = list;
    }
}
