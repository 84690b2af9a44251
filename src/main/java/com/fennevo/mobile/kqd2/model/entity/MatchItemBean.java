package com.fennevo.mobile.kqd2.model.entity;

public class MatchItemBean {
    private String leftTime;
    private String rightTime;
    private String matchName;
    private String hostTeamName;
    private String guestTeamName;
    private String hostTeamLogoUrl;
    private String guestTeamLogoUrl;
    private String hostScore;
    private String guestScore;
    private boolean finishMatch;
    private boolean showRightSmall;
    private boolean detail;
    private int state;

    public String getLeftTime() {
        return leftTime;
    }

    public String getRightTime() {
        return rightTime;
    }

    public String getMatchName() {
        return matchName;
    }

    public String getHostTeamName() {
        return hostTeamName;
    }

    public String getGuestTeamName() {
        return guestTeamName;
    }

    public String getHostTeamLogoUrl() {
        return hostTeamLogoUrl;
    }

    public String getGuestTeamLogoUrl() {
        return guestTeamLogoUrl;
    }

    public String getHostScore() {
        return hostScore;
    }

    public String getGuestScore() {
        return guestScore;
    }

    public boolean isFinishMatch() {
        return finishMatch;
    }

    public boolean isShowRightSmall() {
        return showRightSmall;
    }

    public boolean isDetail() {
        return detail;
    }

    public int getState() {
        return state;
    }
}
