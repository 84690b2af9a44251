package com.fennevo.mobile.kqd1.data;

/**
 * One option of a choice list and whether it is picked.
 */
public class SelectData {

    public String text;
    public boolean select;

    public SelectData(String text, boolean select) {
        this.text = text;
        this.select = select;
    }
}
