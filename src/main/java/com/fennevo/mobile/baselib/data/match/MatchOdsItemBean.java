package com.fennevo.mobile.baselib.data.match;

import com.google.gson.annotations.SerializedName;

/**
 * One odds line of a match: typeId tells the market (1, 2, 3 the main ones), ovalue is the line and valueForType1/2/X the host, guest and draw prices, the 0 fields the opening ones.
 */
public class MatchOdsItemBean {
    @SerializedName("ovalue")
    public String ovalue;
    @SerializedName("ovalue0")
    public String ovalue0;
    @SerializedName("valueForType1")
    public String valueForType1;
    @SerializedName("value0ForType1")
    public String value0ForType1;
    @SerializedName("valueForType2")
    public String valueForType2;
    @SerializedName("value0ForType2")
    public String value0ForType2;
    @SerializedName("ovalueNum")
    public float ovalueNum;
    @SerializedName("typeId")
    public int typeId;
    @SerializedName("ovalue0Num")
    public float ovalue0Num;
    @SerializedName("valueForTypeX")
    public String valueForTypeX;
    @SerializedName("value0ForTypeX")
    public String value0ForTypeX;
    @SerializedName("ovalueSlash")
    public String ovalueSlash;
    @SerializedName("ovalue0Slash")
    public String ovalue0Slash;
    @SerializedName("active")
    public String active;

    public MatchOdsItemBean(String ovalue, String ovalue0, String valueForType1, String value0ForType1,
                            String valueForType2, String value0ForType2, float ovalueNum, int typeId,
                            float ovalue0Num) {
        this(ovalue, ovalue0, valueForType1, value0ForType1, valueForType2, value0ForType2, ovalueNum,
                typeId, ovalue0Num, null, null, null, null, "");
    }

    public MatchOdsItemBean(String ovalue, String ovalue0, String valueForType1, String value0ForType1,
                            String valueForType2, String value0ForType2, float ovalueNum, int typeId,
                            float ovalue0Num, String valueForTypeX, String value0ForTypeX,
                            String ovalueSlash, String ovalue0Slash, String active) {
        this.ovalue = ovalue;
        this.ovalue0 = ovalue0;
        this.valueForType1 = valueForType1;
        this.value0ForType1 = value0ForType1;
        this.valueForType2 = valueForType2;
        this.value0ForType2 = value0ForType2;
        this.ovalueNum = ovalueNum;
        this.typeId = typeId;
        this.ovalue0Num = ovalue0Num;
        this.valueForTypeX = valueForTypeX;
        this.value0ForTypeX = value0ForTypeX;
        this.ovalueSlash = ovalueSlash;
        this.ovalue0Slash = ovalue0Slash;
        this.active = active;
    }

    public String getOvalue() {
        return ovalue;
    }

    public String getOvalue0() {
        return ovalue0;
    }

    public String getValueForType1() {
        return valueForType1;
    }

    public String getValue0ForType1() {
        return value0ForType1;
    }

    public String getValueForType2() {
        return valueForType2;
    }

    public String getValue0ForType2() {
        return value0ForType2;
    }

    public int getTypeId() {
        return typeId;
    }

    public String getOvalueSlash() {
        return ovalueSlash;
    }

    public String getActive() {
        return active;
    }
}
