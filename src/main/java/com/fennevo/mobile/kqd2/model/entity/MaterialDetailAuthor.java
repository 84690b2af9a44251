package com.fennevo.mobile.kqd2.model.entity;

public class MaterialDetailAuthor {
    private String userId;
    private String nickname;
    private String headUrl;
    private String platformLabel;
    private String levelLabel;
    private int weekNum;
    private int weekWinCount;
    private int continuousRed;

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getPlatformLabel() {
        return platformLabel;
    }

    public String getLevelLabel() {
        return levelLabel;
    }

    public int getWeekNum() {
        return weekNum;
    }

    public int getWeekWinCount() {
        return weekWinCount;
    }

    public int getContinuousRed() {
        return continuousRed;
    }
}
