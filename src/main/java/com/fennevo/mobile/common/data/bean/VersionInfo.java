/*
 * Describes an available app version: whether to show a prompt, a download URL, a version name,
 * description text and an int update method. It is Parcelable, and writeToParcel, the Parcel
 * constructor and readFromParcel all use one order (versionName, content, updateMethod, url,
 * showPrompt), with the boolean sent as a single byte. Any change to that order has to be made in
 * all three places.
 */
package com.fennevo.mobile.common.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * <p>
 * 版本更新 实体
 */

public class VersionInfo implements Parcelable {

    //是否显示更新版本框
    private boolean showPrompt;
    //下载的地址
    private String url;

    //版本号
    private String versionName;
    //版本描述
    private String content;
    //升级方式
    private int updateMethod;

    public VersionInfo() {
    }

    /**
     * Reads fields in the written order. A byte of 0 becomes false, and 1 or any other nonzero
     * byte becomes true.
     */
    public VersionInfo(Parcel in) {
        versionName = in.readString();
        content = in.readString();
        updateMethod = in.readInt();
        url = in.readString();
        showPrompt = in.readByte() != 0;
    }


    public static final Creator<VersionInfo> CREATOR = new Creator<VersionInfo>() {
        @Override
        public VersionInfo createFromParcel(Parcel in) {
            return new VersionInfo(in);
        }

        @Override
        public VersionInfo[] newArray(int size) {
            return new VersionInfo[size];
        }
    };

    public String getContent() {
        return content;
    }

    public int getUpdateMethod() {
        return updateMethod;
    }

    public String getUrl() {
        return url;
    }

    public String getVersionName() {
        return versionName;
    }

    public boolean isShowPrompt() {
        return showPrompt;
    }

    /**
     * Refills an existing instance from a Parcel in the same sequence as the constructor,
     * overwriting every field.
     */
    public void readFromParcel(Parcel source) {
        this.versionName = source.readString();
        this.content = source.readString();
        this.updateMethod = source.readInt();
        this.url = source.readString();
        this.showPrompt = source.readByte() != 0;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setShowPrompt(boolean showPrompt) {
        this.showPrompt = showPrompt;
    }

    public void setUpdateMethod(int updateMethod) {
        this.updateMethod = updateMethod;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored. showPrompt true is written as byte 1 and false as byte 0, matching the
     * readers' nonzero test.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.versionName);
        dest.writeString(this.content);
        dest.writeInt(this.updateMethod);
        dest.writeString(this.url);
        dest.writeByte(this.showPrompt ? (byte) 1 : (byte) 0);
    }
}
