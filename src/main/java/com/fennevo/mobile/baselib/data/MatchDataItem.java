/*
 * Carries one match record across Android component boundaries through Parcelable. writeToParcel
 * flattens every field into a Parcel as strings and ints, and the Parcel constructor, reached
 * through CREATOR, reads them back in the identical sequence. The two methods share nothing but
 * the public fields, so correctness rests on both listing the same 35 fields in the same order
 * with the same read and write types.
 */
package com.fennevo.mobile.baselib.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 *bo: 赛制
 */
public  class MatchDataItem implements Parcelable {

    public String awayTeamId;
    public String awayTeamLogo;
    public String awayTeamName;
    public String awayTeamScore;
    public String bo;
    public String cityName;
    public String cityNameEn;
    public String cnAlias;
    public String cnName;
    public String color;
    public String description;

    public String enAlias;
    public String enName;
    public String endTime;
    public String homeTeamId;
    public String homeTeamLogo;
    public String homeTeamName;
    public String homeTeamScore;
    public String id;
    public int isFollow;
    public int isVisible;
    public String level;
    public String logoUrl;
    public String matchTime;
    public String pricePool;
    public String priorityLevel;
    public int sportId;
    public String stageId;
    public String startTime;
    public int status;
    public String statusCode;
    public int statusId;
    public int tournamentTeamCount;
    public int type;
    public int winner;

    /**
     * This is the only declared constructor, so Java supplies no no-arg one and every new instance
     * needs a Parcel. Reads must mirror writeToParcel exactly: isVisible comes right after id and
     * isFollow comes last, unlike the field declaration order. Moving either one in only one of
     * the two methods shifts every later value into the wrong field.
     */
    public MatchDataItem(Parcel in) {
        awayTeamId = in.readString();
        awayTeamLogo = in.readString();
        awayTeamName = in.readString();
        awayTeamScore = in.readString();
        bo = in.readString();
        cityName = in.readString();
        cityNameEn = in.readString();
        cnAlias = in.readString();
        cnName = in.readString();
        color = in.readString();
        description = in.readString();
        enAlias = in.readString();
        enName = in.readString();
        endTime = in.readString();
        homeTeamId = in.readString();
        homeTeamLogo = in.readString();
        homeTeamName = in.readString();
        homeTeamScore = in.readString();
        id = in.readString();
        isVisible = in.readInt();
        level = in.readString();
        logoUrl = in.readString();
        matchTime = in.readString();
        pricePool = in.readString();
        priorityLevel = in.readString();
        sportId = in.readInt();
        stageId = in.readString();
        startTime = in.readString();
        status = in.readInt();
        statusCode = in.readString();
        statusId = in.readInt();
        tournamentTeamCount = in.readInt();
        type = in.readInt();
        winner = in.readInt();
        isFollow = in.readInt();
    }


    /**
     * The Parcelable contract requires this public static field to be named CREATOR. Android looks
     * it up when unparcelling, and newArray lets it rebuild typed arrays of items.
     */
    public static final Creator<MatchDataItem> CREATOR = new Creator<MatchDataItem>() {
        @Override
        public MatchDataItem createFromParcel(Parcel in) {
            return new MatchDataItem(in);
        }

        @Override
        public MatchDataItem[] newArray(int size) {
            return new MatchDataItem[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero signals that the parcel carries no file descriptors; every field is a plain string
        // or int.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(awayTeamId);
        dest.writeString(awayTeamLogo);
        dest.writeString(awayTeamName);
        dest.writeString(awayTeamScore);
        dest.writeString(bo);
        dest.writeString(cityName);
        dest.writeString(cityNameEn);
        dest.writeString(cnAlias);
        dest.writeString(cnName);
        dest.writeString(color);
        dest.writeString(description);
        dest.writeString(enAlias);
        dest.writeString(enName);
        dest.writeString(endTime);
        dest.writeString(homeTeamId);
        dest.writeString(homeTeamLogo);
        dest.writeString(homeTeamName);
        dest.writeString(homeTeamScore);
        dest.writeString(id);
        dest.writeInt(isVisible);
        dest.writeString(level);
        dest.writeString(logoUrl);
        dest.writeString(matchTime);
        dest.writeString(pricePool);
        dest.writeString(priorityLevel);
        dest.writeInt(sportId);
        dest.writeString(stageId);
        dest.writeString(startTime);
        dest.writeInt(status);
        dest.writeString(statusCode);
        dest.writeInt(statusId);
        dest.writeInt(tournamentTeamCount);
        dest.writeInt(type);
        dest.writeInt(winner);
        // isFollow is written last, to match the final readInt in the constructor.
        dest.writeInt(isFollow);
    }
}
