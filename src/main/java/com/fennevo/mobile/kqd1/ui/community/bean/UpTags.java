/*
 * Carries a part number with its etag as a Parcelable, so these pairs can travel in Intents or
 * Bundles; Gson maps the same two fields by the keys etag and partNumber.
 */
package com.fennevo.mobile.kqd1.ui.community.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UpTags implements Parcelable {
    @SerializedName("etag")
    private String etag;
    @SerializedName("partNumber")
    private int partNumber;

    /**
     * CREATOR rebuilds instances through the Parcel constructor, which must read the fields in the
     * order writeToParcel writes them: etag first, then partNumber.
     */
    public static final Creator<UpTags> CREATOR = new Creator<UpTags>() {
        @Override
        public UpTags createFromParcel(Parcel source) {
            return new UpTags(source);
        }

        @Override
        public UpTags[] newArray(int size) {
            return new UpTags[size];
        }
    };

    public UpTags(String etag, int partNumber) {
        this.etag = etag;
        this.partNumber = partNumber;
    }

    public UpTags(Parcel in) {
        this.etag = in.readString();
        this.partNumber = in.readInt();
    }

    public String getEtag() {
        return etag;
    }

    public int getPartNumber() {
        return partNumber;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written into the parcel, so no content flags are reported.
        return 0;
    }

    /**
     * Refills an existing instance from a parcel, using the same read order as the Parcel
     * constructor.
     */
    public void readFromParcel(Parcel in) {
        this.etag = in.readString();
        this.partNumber = in.readInt();
    }

    public void setEtag(String etag) {
        this.etag = etag;
    }

    public void setPartNumber(int partNumber) {
        this.partNumber = partNumber;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.etag);
        dest.writeInt(this.partNumber);
    }

}
