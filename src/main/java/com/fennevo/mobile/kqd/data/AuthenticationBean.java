/*
 * Holds one audit status integer that Gson fills from the auditStatus key, and that Android can
 * pass between components through a Parcel, where it travels as a single int.
 */
package com.fennevo.mobile.kqd.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AuthenticationBean implements Parcelable {

    /**
     * auditStatus : 认证状态
     */
    @SerializedName("auditStatus")
    public int auditStatus;

    public AuthenticationBean(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    /**
     * Reads the int in the same single-field order that writeToParcel writes it, so adding a field
     * means changing both methods together.
     */
    public AuthenticationBean(Parcel in) {
        auditStatus = in.readInt();
    }

    public static final Creator<AuthenticationBean> CREATOR = new Creator<AuthenticationBean>() {
        @Override
        public AuthenticationBean createFromParcel(Parcel in) {
            return new AuthenticationBean(in);
        }

        @Override
        public AuthenticationBean[] newArray(int size) {
            return new AuthenticationBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(auditStatus);
    }
}
