package com.fennevo.mobile.baselib.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 用户的主播等级信息。
 */
public class UserAnchor implements Parcelable {
    @SerializedName("anchorLevel")
    private int anchorLevel;
    @SerializedName("anchorLevelImg")
    private String anchorLevelImg;
    @SerializedName("nextAnchorLevelImg")
    private String nextAnchorLevelImg;
    @SerializedName("nextAnchorLevelDifferExperience")
    private long nextAnchorLevelDifferExperience;//距离下一等级的经验差
    @SerializedName("experiencePercentage")
    private float experiencePercentage;//当前经验进度百分比

    public int getAnchorLevel() {
        return anchorLevel;
    }

    public String getAnchorLevelImg() {
        return anchorLevelImg;
    }

    public String getNextAnchorLevelImg() {
        return nextAnchorLevelImg;
    }

    public long getNextAnchorLevelDifferExperience() {
        return nextAnchorLevelDifferExperience;
    }

    public float getExperiencePercentage() {
        return experiencePercentage;
    }

    public UserAnchor() {
    }

    protected UserAnchor(Parcel in) {
        anchorLevel = in.readInt();
        anchorLevelImg = in.readString();
        nextAnchorLevelImg = in.readString();
        nextAnchorLevelDifferExperience = in.readLong();
        experiencePercentage = in.readFloat();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(anchorLevel);
        dest.writeString(anchorLevelImg);
        dest.writeString(nextAnchorLevelImg);
        dest.writeLong(nextAnchorLevelDifferExperience);
        dest.writeFloat(experiencePercentage);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UserAnchor> CREATOR = new Creator<UserAnchor>() {
        @Override
        public UserAnchor createFromParcel(Parcel in) {
            return new UserAnchor(in);
        }

        @Override
        public UserAnchor[] newArray(int size) {
            return new UserAnchor[size];
        }
    };
}
