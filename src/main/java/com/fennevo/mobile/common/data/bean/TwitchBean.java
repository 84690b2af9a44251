/*
 * Parcelable pair of resolution and url strings held in public fields. writeToParcel writes
 * resolution and then url, and the Parcel constructor reads them back in that same order, which
 * CREATOR relies on when Android rebuilds the object.
 */
package com.fennevo.mobile.common.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TwitchBean implements Parcelable {

    public String resolution;
    public String url;

    public TwitchBean() {
    }

    public TwitchBean(Parcel in) {
        resolution = in.readString();
        url = in.readString();
    }

    /**
     * Returns 0 because neither field carries a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(resolution);
        dest.writeString(url);
    }

    public static final Creator<TwitchBean> CREATOR = new Creator<TwitchBean>() {
        @Override
        public TwitchBean createFromParcel(Parcel in) {
            return new TwitchBean(in);
        }

        @Override
        public TwitchBean[] newArray(int size) {
            return new TwitchBean[size];
        }
    };
}
