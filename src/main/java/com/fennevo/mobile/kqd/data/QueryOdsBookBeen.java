package com.fennevo.mobile.kqd.data;

/**
 * One odds company of the settings list.
 */
public class QueryOdsBookBeen {

    public int id;
    public String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
