/*
 * Holds one competition entry that Gson fills from JSON by the annotated names and that moves
 * between Android components as a Parcelable. The Parcel constructor and writeToParcel carry a
 * fixed subset of fields in one shared order, so the two must change together. Fields outside that
 * subset keep their defaults after a trip through a Parcel. getMatchLib builds a followed,
 * editable entry from a MatchDataItem, and most String getters pass their field through
 * StringUtils2.orEmpty before returning it.
 */
package com.fennevo.mobile.baselib.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.fennevo.mobile.baselib.data.MatchDataItem;
import com.app.mobile1.NumberUtils;
import com.app.mobile1.StringUtils2;

public class MatchLib implements Parcelable {
    @SerializedName("isFollow")
    public boolean isFollow;

    @SerializedName("seasonId")
    private long seasonId;

    @SerializedName("tournamentId")
    private long tournamentId;

    @SerializedName("logo")
    private String logo;

    @SerializedName("logoUrl")
    private String logoUrl;

    @SerializedName("cnAlias")
    private String cnAlias;

    @SerializedName("cnName")
    private String cnName;

    @SerializedName("userId")
    private String userId;

    /**
     * Has no SerializedName annotation, is not written to a Parcel, and starts as false.
     */
    public boolean isEmpty = false;

    @SerializedName("isEdit")
    private int isEdit;

    @SerializedName("sportType")
    private int sportType;

    @SerializedName("id")
    private long id;

    @SerializedName("type")
    private int type;

    @SerializedName("sportId")
    private int sportId;

    @SerializedName("sortNum")
    private int sortNum;

    @SerializedName("currentSeasonId")
    public long currentSeasonId;

    @SerializedName("matchNum")
    private String matchNum;

    public MatchLib() {
    }

    /**
     * Reads values in exactly the order writeToParcel writes them: one byte, two longs, four
     * strings, then four ints. A change on either side must be mirrored on the other, or later
     * values are read from the wrong positions.
     */
    public MatchLib(Parcel in) {
        // Any non-zero byte counts as followed; writeToParcel only ever writes 1 or 0.
        isFollow = in.readByte() != 0;
        seasonId = in.readLong();
        tournamentId = in.readLong();
        logo = in.readString();
        logoUrl = in.readString();
        cnAlias = in.readString();
        userId = in.readString();
        isEdit = in.readInt();
        sportType = in.readInt();
        type = in.readInt();
        sortNum = in.readInt();
    }

    /**
     * Parcelable requires this static field so that Android can rebuild single MatchLib objects
     * and arrays of them from a Parcel.
     */
    public static final Creator<MatchLib> CREATOR = new Creator<MatchLib>() {
        @Override
        public MatchLib createFromParcel(Parcel in) {
            return new MatchLib(in);
        }

        @Override
        public MatchLib[] newArray(int size) {
            return new MatchLib[size];
        }
    };

    public long getCurrentSeasonId() {
        return currentSeasonId;
    }

    public void setCurrentSeasonId(long currentSeasonId) {
        this.currentSeasonId = currentSeasonId;
    }

    /**
     * Copies display fields from the item and marks the result followed and editable. The item's
     * id goes through NumberUtils.toLong and is stored as tournamentId, not as id. The item's
     * logoUrl is stored in logo, and its sportId in sportType.
     */
    public static MatchLib getMatchLib(MatchDataItem matchDataItem) {
        MatchLib matchLib = new MatchLib();
        matchLib.setTournamentId(NumberUtils.toLong(matchDataItem.id));
        matchLib.setCnAlias(matchDataItem.cnAlias);
        matchLib.setCnAlias(matchDataItem.cnAlias);
        matchLib.setCnName(matchDataItem.cnName);
        matchLib.setLogo(matchDataItem.logoUrl);
        matchLib.setSportType(matchDataItem.sportId);
        matchLib.setType(matchDataItem.type);
        matchLib.setFollow(true);
        matchLib.setIsEdit(1);
        return matchLib;
    }


    public String getUserId() {
        return StringUtils2.orEmpty(userId);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * True only when isEdit is exactly 1, so 0 or any other value reads as false.
     */
    public boolean getIsEdit() {
        return isEdit == 1;
    }

    public void setIsEdit(int isEdit) {
        this.isEdit = isEdit;
    }

    public String getLogoUrl() {
        return StringUtils2.orEmpty(logoUrl);
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isFollow() {
        return isFollow;
    }

    public void setFollow(boolean follow) {
        isFollow = follow;
    }

    public long getTournamentId() {
        return tournamentId;
    }

    public void setTournamentId(long tournamentId) {
        this.tournamentId = tournamentId;
    }

    public String getLogo() {
        return StringUtils2.orEmpty(logo);
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getCnAlias() {
        return StringUtils2.orEmpty(cnAlias);
    }

    public void setCnAlias(String cnAlias) {
        this.cnAlias = cnAlias;
    }

    /**
     * Unlike the other String getters, this one returns the field without passing it through
     * StringUtils2, so it can return null.
     */
    public String getCnName() {
        return cnName;
    }

    public void setCnName(String cnName) {
        this.cnName = cnName;
    }

    public long getSeasonId() {
        return seasonId;
    }

    public void setSeasonId(long seasonId) {
        this.seasonId = seasonId;
    }

    public int getSportType() {
        return sportType;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }

    public String getMatchNum() {
        return matchNum;
    }

    public void setMatchNum(String matchNum) {
        this.matchNum = matchNum;
    }

    public int getSportId() {
        return sportId;
    }

    public void setSportId(int sportId) {
        this.sportId = sportId;
    }

    public int getSortNum() {
        return sortNum;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    /**
     * Covers the same fields that are written to a Parcel, plus nothing else.
     */
    @Override
    public String toString() {
        return "MatchLib{" +
                "isFollow=" + isFollow +
                ", seasonId=" + seasonId +
                ", tournamentId=" + tournamentId +
                ", logo='" + logo + '\'' +
                ", logoUrl='" + logoUrl + '\'' +
                ", cnAlias='" + cnAlias + '\'' +
                ", userId='" + userId + '\'' +
                ", isEdit=" + isEdit +
                ", sportType=" + sportType +
                ", type=" + type +
                ", sortNum=" + sortNum +
                '}';
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the boolean as a single byte, 1 or 0, then the remaining fields in the order the
     * Parcel constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isFollow ? 1 : 0));
        dest.writeLong(seasonId);
        dest.writeLong(tournamentId);
        dest.writeString(logo);
        dest.writeString(logoUrl);
        dest.writeString(cnAlias);
        dest.writeString(userId);
        dest.writeInt(isEdit);
        dest.writeInt(sportType);
        dest.writeInt(type);
        dest.writeInt(sortNum);
    }
}
