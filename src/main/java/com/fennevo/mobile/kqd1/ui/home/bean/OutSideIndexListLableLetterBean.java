package com.fennevo.mobile.kqd1.ui.home.bean;

import java.util.List;

/**
 * A titled group of labels.
 */
public class OutSideIndexListLableLetterBean {

    public String title;
    public List<IndexLableLetterBean> list;

    public String getTitle() {
        return title;
    }

    public List<IndexLableLetterBean> getList() {
        return list;
    }
}
