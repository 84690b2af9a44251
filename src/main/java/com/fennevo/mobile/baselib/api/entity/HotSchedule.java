/*
 * Represents one entry with an id, name, sport id, two int flags and a hide flag. Gson can fill it
 * from JSON through the annotated names, and Android components can pass it as a Parcelable.
 * writeToParcel and the Parcel constructor must list the fields in the same order. CREATOR is what
 * Android calls to rebuild the object from a Parcel.
 */
package com.fennevo.mobile.baselib.api.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class HotSchedule implements Parcelable {
    @SerializedName(value = "id")
    private String id;
    /**
     * The JSON key cnAlias fills name, current fills defaultFlag and noEdit fills unEditableFlag;
     * renaming these Java fields does not change the keys.
     */
    @SerializedName(value = "cnAlias")
    private String name;
    @SerializedName(value = "sportId")
    private int sportId;
    @SerializedName(value = "current")
    private int defaultFlag;
    @SerializedName(value = "noEdit")
    private int unEditableFlag;
    /**
     * Defaults to false when a constructor leaves it unset. In a Parcel it travels as a single
     * byte.
     */
    @SerializedName(value = "hide")
    private boolean hide = false;

    /**
     * Reads in exactly the order writeToParcel writes: two strings, three ints, then a byte where
     * any non-zero value means hidden. A new field must take the same position in both methods, or
     * later fields are read from the wrong slots.
     */
    public HotSchedule(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.sportId = in.readInt();
        this.defaultFlag = in.readInt();
        this.unEditableFlag = in.readInt();
        this.hide = in.readByte() != 0;
    }
    public HotSchedule() {
    }

    /**
     * Leaves sportId and both flags at 0 and hide at false.
     */
    public HotSchedule(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public HotSchedule(String id, String name, int sportId, int defaultFlag, int unEditableFlag) {
        this.id = id;
        this.name = name;
        this.sportId = sportId;
        this.defaultFlag = defaultFlag;
        this.unEditableFlag = unEditableFlag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeInt(sportId);
        dest.writeInt(defaultFlag);
        dest.writeInt(unEditableFlag);
        dest.writeByte((byte) (hide ? 1 : 0));
    }

    public final static Creator<HotSchedule> CREATOR = new Creator<HotSchedule>() {

        @Override
        public HotSchedule createFromParcel(Parcel source) {
            return new HotSchedule(source);
        }

        @Override
        public HotSchedule[] newArray(int size) {
            return new HotSchedule[size];
        }
    };

    public int getDefaultFlag() {
        return defaultFlag;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getSportId() {
        return sportId;
    }

    public int getUnEditableFlag() {
        return unEditableFlag;
    }

    public boolean isHide() {
        return hide;
    }

    public void setDefaultFlag(int defaultFlag) {
        this.defaultFlag = defaultFlag;
    }

    public void setHide(boolean hide) {
        this.hide = hide;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSportId(int sportId) {
        this.sportId = sportId;
    }

    public void setUnEditableFlag(int unEditableFlag) {
        this.unEditableFlag = unEditableFlag;
    }

    @Override
    public String toString() {
        return "HotSchedule{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", sportId=" + sportId +
                ", defaultFlag=" + defaultFlag +
                ", unEditableFlag=" + unEditableFlag +
                ", hide=" + hide +
                '}';
    }
}
