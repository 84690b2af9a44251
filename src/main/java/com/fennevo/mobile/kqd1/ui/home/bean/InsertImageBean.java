package com.fennevo.mobile.kqd1.ui.home.bean;

/**
 * State of inserting an image into the editor, with the state's data.
 */
public class InsertImageBean {

    public int state;
    public Object data;

    public int getState() {
        return state;
    }

    public Object getData() {
        return data;
    }
}
