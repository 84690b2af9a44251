package com.fennevo.mobile.baselib.data.live.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A bet the user is placing: the match, the play and selection, the odds shown, the stake
 * (bttingType 1 in diamonds, 2 in tickets) and whether a change of odds is accepted.
 */
public class BtingRequest implements Parcelable {
    @SerializedName("matchId")
    private int matchId;
    @SerializedName("sportId")
    private int sportId;
    @SerializedName("anchorId")
    private String anchorId;
    @SerializedName("playType")
    private String playType;
    @SerializedName("typeId")
    private String typeId;
    @SerializedName("bttingItem")
    private String bttingItem;
    @SerializedName("od")
    private String od;
    @SerializedName("odIndex")
    private String odIndex;
    @SerializedName("bttingType")
    private int bttingType;
    @SerializedName("bttingAmount")
    private String bttingAmount;
    @SerializedName("acceptOdsChange")
    private int acceptOdsChange;
    @SerializedName("clientType")
    private String clientType;

    public BtingRequest() {
    }

    protected BtingRequest(Parcel in) {
        matchId = in.readInt();
        sportId = in.readInt();
        anchorId = in.readString();
        playType = in.readString();
        typeId = in.readString();
        bttingItem = in.readString();
        od = in.readString();
        odIndex = in.readString();
        bttingType = in.readInt();
        bttingAmount = in.readString();
        acceptOdsChange = in.readInt();
        clientType = in.readString();
    }

    public static final Creator<BtingRequest> CREATOR = new Creator<BtingRequest>() {
        @Override
        public BtingRequest createFromParcel(Parcel in) {
            return new BtingRequest(in);
        }

        @Override
        public BtingRequest[] newArray(int size) {
            return new BtingRequest[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(matchId);
        dest.writeInt(sportId);
        dest.writeString(anchorId);
        dest.writeString(playType);
        dest.writeString(typeId);
        dest.writeString(bttingItem);
        dest.writeString(od);
        dest.writeString(odIndex);
        dest.writeInt(bttingType);
        dest.writeString(bttingAmount);
        dest.writeInt(acceptOdsChange);
        dest.writeString(clientType);
    }

    public int getMatchId() {
        return matchId;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public void setSportId(int sportId) {
        this.sportId = sportId;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public String getPlayType() {
        return playType;
    }

    public void setPlayType(String playType) {
        this.playType = playType;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getBttingItem() {
        return bttingItem;
    }

    public void setBttingItem(String bttingItem) {
        this.bttingItem = bttingItem;
    }

    public String getOd() {
        return od;
    }

    public void setOd(String od) {
        this.od = od;
    }

    public void setOdIndex(String odIndex) {
        this.odIndex = odIndex;
    }

    public void setBttingType(int bttingType) {
        this.bttingType = bttingType;
    }

    public void setBttingAmount(String bttingAmount) {
        this.bttingAmount = bttingAmount;
    }

    public void setAcceptOdsChange(int acceptOdsChange) {
        this.acceptOdsChange = acceptOdsChange;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }
}
