/*
 * Carries a balance and an integral as strings and moves them between Android components as a
 * Parcelable. writeToParcel writes balance then integral, and the Parcel constructor reads them
 * back in that same order, so the two must change together. The getters convert the stored strings
 * to long through ParseUtils, passing 0L as the default.
 */
package com.fennevo.mobile.common.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.app.mobile1.ParseUtils;

public class WInfo implements Parcelable {
    private String balance;
    private String integral;

    /**
     * Reads fields in exactly the order writeToParcel wrote them; swapping the two reads would
     * exchange balance and integral.
     */
    public WInfo(Parcel in) {
        balance = in.readString();
        integral = in.readString();
    }

    public static final Creator<WInfo> CREATOR = new Creator<WInfo>() {
        @Override
        public WInfo createFromParcel(Parcel in) {
            return new WInfo(in);
        }

        @Override
        public WInfo[] newArray(int size) {
            return new WInfo[size];
        }
    };

    public long getBalance() {
        return ParseUtils.parseLong(balance, 0L);
    }

    public long getIntegral() {
        return ParseUtils.parseLong(integral, 0L);
    }

    /**
     * Returns 0 because only plain strings are written, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(balance);
        dest.writeString(integral);
    }
}
