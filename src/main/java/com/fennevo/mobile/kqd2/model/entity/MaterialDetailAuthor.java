package com.fennevo.mobile.kqd2.model.entity;

import com.fennevo.mobile.kqd2.entity.MaterialLabel;

public class MaterialDetailAuthor {
    private String userId;
    private String nickname;
    private String headUrl;
    private MaterialLabel platformLabel;
    private MaterialLabel levelLabel;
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

    public MaterialLabel getPlatformLabel() {
        return platformLabel;
    }

    public MaterialLabel getLevelLabel() {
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
