package com.fennevo.mobile.kqd1.ui.home.bean;

/**
 * A category an article can be published under.
 */
public class InfoPublishCategoryBean {

    public String id;
    public String name;

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }
}
