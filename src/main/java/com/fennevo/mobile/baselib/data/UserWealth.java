/*
 * Holds one user's wealth level, experience totals, next-level target and badge strings. Gson
 * fills it from JSON through the SerializedName keys, and Android passes it between components as
 * a Parcelable. The String getters go through getDeafult, so callers get "" instead of null, while
 * numeric fields keep Java's 0 when a key is absent. The Parcel constructor and writeToParcel must
 * stay in lockstep: both handle the ten fields in the same order with matching types, and a new
 * field has to be added at the same position in both.
 */
package com.fennevo.mobile.baselib.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UserWealth implements Parcelable {

    /**
     * 用户id
     */
    @SerializedName(value = "userId")
    private String userId;
    /**
     * 当前财富值对应的等级
     */
    @SerializedName(value = "wealthLevel")
    private int wealthLevel;
    /**
     * 当前用户拥有的经验值
     */
    @SerializedName(value = "wealthExperience")
    private long wealthExperience;
    /**
     * 下一等级的经验值
     */
    @SerializedName(value = "nextWealthExperience")
    private long nextWealthExperience;
    /**
     * 当前财富等级名称
     */
    @SerializedName(value = "wealthLevelName")
    private String wealthLevelName;
    /**
     * 当前财富等级图片地址
     */
    @SerializedName(value = "wealthLevelImg")
    private String wealthLevelImg;
    /**
     * 下一等级徽章
     */
    @SerializedName(value = "nextWealthLevelImg")
    private String nextWealthLevelImg;
    /**
     * 下一等级名称
     */
    @SerializedName(value = "nextWealthLevelName")
    private String nextWealthLevelName;
    /**
     * 距离下一等级的经验差
     */
    @SerializedName(value = "nextWealthLevelDifferExperience")
    private long nextWealthLevelDifferExperience;
    /**
     * 当前经验进度百分比
     */
    @SerializedName(value = "experiencePercentage")
    private float experiencePercentage;

    public String getUserId() {
        // Returns "" when userId was never set or was set to null, so the stored field can be null
        // even though this getter never returns null.
        return getDeafult(userId);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getWealthLevel() {
        return wealthLevel;
    }

    public void setWealthLevel(int wealthLevel) {
        this.wealthLevel = wealthLevel;
    }

    public long getWealthExperience() {
        return wealthExperience;
    }

    public void setWealthExperience(long wealthExperience) {
        this.wealthExperience = wealthExperience;
    }

    public long getNextWealthExperience() {
        return nextWealthExperience;
    }

    public void setNextWealthExperience(long nextWealthExperience) {
        this.nextWealthExperience = nextWealthExperience;
    }

    public String getWealthLevelName() {
        return getDeafult(wealthLevelName);
    }

    public void setWealthLevelName(String wealthLevelName) {
        this.wealthLevelName = wealthLevelName;
    }

    public String getWealthLevelImg() {
        return getDeafult(wealthLevelImg);
    }

    public void setWealthLevelImg(String wealthLevelImg) {
        this.wealthLevelImg = wealthLevelImg;
    }

    public String getNextWealthLevelImg() {
        return getDeafult(nextWealthLevelImg);
    }

    public void setNextWealthLevelImg(String nextWealthLevelImg) {
        this.nextWealthLevelImg = nextWealthLevelImg;
    }

    public String getNextWealthLevelName() {
        return getDeafult(nextWealthLevelName);
    }

    public void setNextWealthLevelName(String nextWealthLevelName) {
        this.nextWealthLevelName = nextWealthLevelName;
    }

    public long getNextWealthLevelDifferExperience() {
        return nextWealthLevelDifferExperience;
    }

    public void setNextWealthLevelDifferExperience(long nextWealthLevelDifferExperience) {
        this.nextWealthLevelDifferExperience = nextWealthLevelDifferExperience;
    }

    public float getExperiencePercentage() {
        return experiencePercentage;
    }

    public void setExperiencePercentage(float experiencePercentage) {
        this.experiencePercentage = experiencePercentage;
    }

    /**
     * Null-to-empty mapping shared by the five String getters; a non-null value is returned
     * unchanged.
     */
    private String getDeafult(String string) {

        return (string == null) ? "" : string;
    }

    /**
     * Android uses this factory to rebuild instances from a Parcel; newArray only allocates an
     * array of the given size with every slot null.
     */
    public static final Creator<UserWealth> CREATOR = new Creator<UserWealth>() {
        @Override
        public UserWealth createFromParcel(Parcel source) {
            return new UserWealth(source);
        }

        @Override
        public UserWealth[] newArray(int size) {
            return new UserWealth[size];
        }
    };

    /**
     * Leaves every String null and every number 0, so a JSON payload missing a key keeps these
     * defaults; Gson uses this no-arg constructor when one exists.
     */
    public UserWealth() {
    }

    /**
     * Reads values back in exactly the order writeToParcel wrote them. Parcel data carries no
     * field names, so swapping, for example, the readLong calls for wealthExperience and
     * nextWealthExperience would silently swap those two values instead of failing.
     */
    public UserWealth(Parcel source) {

        this.userId = source.readString();

        this.wealthLevel = source.readInt();

        this.wealthExperience = source.readLong();

        this.nextWealthExperience = source.readLong();

        this.wealthLevelName = source.readString();

        this.wealthLevelImg = source.readString();

        this.nextWealthLevelImg = source.readString();

        this.nextWealthLevelName = source.readString();

        this.nextWealthLevelDifferExperience = source.readLong();

        this.experiencePercentage = source.readFloat();
    }

    @Override
    public int describeContents() {
        // 0 tells Android the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and readString gives it back as null, so a missing userId
        // survives the round trip and only the getter turns it into "".
        dest.writeString(userId);

        dest.writeInt(wealthLevel);

        dest.writeLong(wealthExperience);

        dest.writeLong(nextWealthExperience);

        dest.writeString(wealthLevelName);

        dest.writeString(wealthLevelImg);

        dest.writeString(nextWealthLevelImg);

        dest.writeString(nextWealthLevelName);

        dest.writeLong(nextWealthLevelDifferExperience);

        dest.writeFloat(experiencePercentage);
    }
}
