/*
 * Pairs two HistoryFirstBean summaries, all and cur, with three strings named value0. Every getter
 * returns the stored reference, or null, with no default.
 */
package com.fennevo.mobile.baselib.api.entity;

import java.io.Serializable;

public class HistoryTPResBean implements Serializable {

    private HistoryFirstBean all;
    private HistoryFirstBean cur;
    private String value0;
    private String value0ForType1;
    private String value0ForType2;

    /**
     * Null until setAll is called, so callers must check before reading its list or counts.
     */
    public HistoryFirstBean getAll() {
        return all;
    }

    public HistoryFirstBean getCur() {
        return cur;
    }

    public String getValue0() {
        return value0;
    }

    public String getValue0ForType1() {
        return value0ForType1;
    }

    public String getValue0ForType2() {
        return value0ForType2;
    }

    public void setAll(HistoryFirstBean all) {
        this.all = all;
    }

    public void setCur(HistoryFirstBean cur) {
        this.cur = cur;
    }

    public void setValue0(String value0) {
        this.value0 = value0;
    }

    public void setValue0ForType1(String value0ForType1) {
        this.value0ForType1 = value0ForType1;
    }

    public void setValue0ForType2(String value0ForType2) {
        this.value0ForType2 = value0ForType2;
    }
}
