package com.fennevo.mobile.common.im.entity;

/**
 * 篮球技术统计；Integer 字段缺省为 null
 */
public class BasketballStatic {

    public int hostThrow;
    public int guestThrow;
    public int hostThrowPoint;
    public int guestThrowPoint;
    public int hostThrPntMade;
    public int guestThrPntMade;
    public int hostTwoPointMade;
    public int guestTwoPointMade;
    public int hostPnlty;
    public int guestPnlty;
    public int hostPnltyPoint;
    public int guestPnltyPoint;
    public int hostRbnd;
    public int guestRbnd;
    public int hostOffensiveRebound;
    public int guestOffensiveRebound;
    public int hostDefensiveRebound;
    public int guestDefensiveRebound;
    public int hostAssist;
    public int guestAssist;
    public int hostSteal;
    public int guestSteal;
    public int hostBlckSht;
    public int guestBlckSht;
    public int hostTurnover;
    public int guestTurnover;
    public int hostPossessionRate;
    public int guestPossessionRate;
    public Integer hostThrPnt;
    public Integer guestThrPnt;
    public Integer hostThisFoul;
    public Integer guestThisFoul;
    public Integer hostRemainingPause;
    public Integer guestRemainingPause;

    public int getHostThrPntMade() {
        return hostThrPntMade;
    }

    public int getGuestThrPntMade() {
        return guestThrPntMade;
    }

    public int getHostTwoPointMade() {
        return hostTwoPointMade;
    }

    public int getGuestTwoPointMade() {
        return guestTwoPointMade;
    }

    public int getHostPnlty() {
        return hostPnlty;
    }

    public int getGuestPnlty() {
        return guestPnlty;
    }

    public int getHostPnltyPoint() {
        return hostPnltyPoint;
    }

    public int getGuestPnltyPoint() {
        return guestPnltyPoint;
    }

    public Integer getHostThrPnt() {
        return hostThrPnt;
    }

    public Integer getGuestThrPnt() {
        return guestThrPnt;
    }

    public Integer getHostThisFoul() {
        return hostThisFoul;
    }

    public Integer getGuestThisFoul() {
        return guestThisFoul;
    }

    public Integer getHostRemainingPause() {
        return hostRemainingPause;
    }

    public Integer getGuestRemainingPause() {
        return guestRemainingPause;
    }
}
