/*
 * Stores three stream addresses as given and runs each through StringUtils2.decode on every read.
 * Setters therefore take the stored form, while getters return the decoded form.
 */
package com.fennevo.mobile.common.data.bean;

import com.app.mobile1.StringUtils2;

public class PlayAddrBean {

    private String flv;
    private String m3u8;
    private String rtmp;

    public String getFlv() {
        return StringUtils2.decode(flv);
    }

    public String getM3u8() {
        return StringUtils2.decode(m3u8);
    }

    public String getRtmp() {
        return StringUtils2.decode(rtmp);
    }

    public void setFlv(String flv) {
        this.flv = flv;
    }

    public void setM3u8(String m3u8) {
        this.m3u8 = m3u8;
    }

    public void setRtmp(String rtmp) {
        this.rtmp = rtmp;
    }
}
