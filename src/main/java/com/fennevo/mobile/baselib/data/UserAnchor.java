package com.fennevo.mobile.baselib.data;

import com.google.gson.annotations.SerializedName;

/**
 * 用户的主播等级信息。
 */
public class UserAnchor {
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

}
