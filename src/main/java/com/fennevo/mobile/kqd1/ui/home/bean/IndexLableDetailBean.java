package com.fennevo.mobile.kqd1.ui.home.bean;

/**
 * A label of an article, shown as a tag.
 */
public class IndexLableDetailBean {

    public String id;
    public String lable;
}
