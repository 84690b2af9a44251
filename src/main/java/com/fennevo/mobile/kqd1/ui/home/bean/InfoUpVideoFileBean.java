package com.fennevo.mobile.kqd1.ui.home.bean;

/**
 * State of a video upload: 0 going or done; otherwise failed, with the reason in data.
 */
public class InfoUpVideoFileBean {

    public int state;
    public Object data;

    public int getState() {
        return state;
    }

    public Object getData() {
        return data;
    }
}
