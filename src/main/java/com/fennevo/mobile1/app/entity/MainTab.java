/*
 * Holds two image resource ids, a gif resource id and a name, and offers five ready-made shared
 * instances built when the class is loaded. Gson maps the four fields to JSON keys, and getName
 * normalizes the stored name each time it is read.
 */
package com.fennevo.mobile1.app.entity;

import com.google.gson.annotations.SerializedName;
import com.fennevo.mobile.R;
import com.app.mobile1.ResourceUtils;
import com.app.mobile1.StringUtils2;

public class MainTab {

    /**
     * The five shared instances below are created once, when the class initializes, so each name
     * string is fetched at that moment and then kept. Every one of them passes -1 as the gif id.
     * The setters can change them, so a change made through one reference is seen by every user of
     * that constant.
     */
    public static final MainTab match = new MainTab(R.drawable.jf, R.drawable.jt,
            -1, ResourceUtils.getString(R.string.dn));

    public static final MainTab news = new MainTab(R.drawable.jp, R.drawable.jj,
            -1, ResourceUtils.getString(R.string.dy));

    public static final MainTab anchor = new MainTab(R.drawable.jd, R.drawable.jb,
            -1, ResourceUtils.getString(R.string.ds));

    public static final MainTab material = new MainTab(R.drawable.jx, R.drawable.jw,
            -1, ResourceUtils.getString(R.string.d7));

    public static final MainTab user= new MainTab(R.drawable.jn, R.drawable.jc,
            -1, ResourceUtils.getString(R.string.du));

    /**
     * Gson reads and writes these fields under the keys given, which here equal the field names,
     * so renaming a field in Java does not change the JSON keys.
     */
    @SerializedName("normalImageRes")
    private int normalImageRes;

    @SerializedName("selectImageRes")
    private int selectImageRes;

    @SerializedName("selectGifRes")
    private int selectGifRes;

    @SerializedName("name")
    private String name;

    public MainTab(int normalImageRes, int selectImageRes, int selectGifRes, String name) {
        this.normalImageRes = normalImageRes;
        this.selectImageRes = selectImageRes;
        this.selectGifRes = selectGifRes;
        this.name = name;
    }

    /**
     * Passes the stored name through StringUtils2.normalize on every call, so the raw value given
     * to the constructor or setName is never returned as is.
     */
    public String getName() {
        return StringUtils2.normalize(name);
    }

    public int getNormalImageRes() {
        return normalImageRes;
    }

    public int getSelectGifRes() {
        return selectGifRes;
    }

    public int getSelectImageRes() {
        return selectImageRes;
    }

    /**
     * Stores the value exactly as given; normalization happens only on read, in getName.
     */
    public void setName(String name) {
        this.name = name;
    }

    public void setNormalImageRes(int normalImageRes) {
        this.normalImageRes = normalImageRes;
    }

    public void setSelectGifRes(int selectGifRes) {
        this.selectGifRes = selectGifRes;
    }

    public void setSelectImageRes(int selectImageRes) {
        this.selectImageRes = selectImageRes;
    }
}
