package com.fennevo.mobile.baselib.api.entity;

import java.util.List;

public class ComitBookReqBody {
    private List<ComitBookBean> comitBookList;

    public List<ComitBookBean> getComitBookList() {
        return comitBookList;
    }

    public void setComitBookList(List<ComitBookBean> comitBookList) {
        this.comitBookList = comitBookList;
    }
}
