package com.fennevo.mobile.baselib.api.data;

/**
 * 篮球比赛双方的得分、篮板、助攻最佳球员。
 */
public class BasketballPlayerStatBean {
    private Integer hostScr;
    private int hostScrId;
    private String hostScrName;
    private String hostScrPic;
    private Integer hostRbnd;
    private int hostRbndId;
    private String hostRbndName;
    private String hostRbndPic;
    private Integer hostAssist;
    private int hostAssistId;
    private String hostAssistName;
    private String hostAssistPic;
    private Integer guestScr;
    private int guestScrId;
    private String guestScrName;
    private String guestScrPic;
    private Integer guestRbnd;
    private int guestRbndId;
    private String guestRbndName;
    private String guestRbndPic;
    private Integer guestAssist;
    private int guestAssistId;
    private String guestAssistName;
    private String guestAssistPic;

    public Integer getHostScr() {
        return hostScr;
    }

    public int getHostScrId() {
        return hostScrId;
    }

    public String getHostScrName() {
        return hostScrName;
    }

    public String getHostScrPic() {
        return hostScrPic;
    }

    public Integer getHostRbnd() {
        return hostRbnd;
    }

    public int getHostRbndId() {
        return hostRbndId;
    }

    public String getHostRbndName() {
        return hostRbndName;
    }

    public String getHostRbndPic() {
        return hostRbndPic;
    }

    public Integer getHostAssist() {
        return hostAssist;
    }

    public int getHostAssistId() {
        return hostAssistId;
    }

    public String getHostAssistName() {
        return hostAssistName;
    }

    public String getHostAssistPic() {
        return hostAssistPic;
    }

    public Integer getGuestScr() {
        return guestScr;
    }

    public int getGuestScrId() {
        return guestScrId;
    }

    public String getGuestScrName() {
        return guestScrName;
    }

    public String getGuestScrPic() {
        return guestScrPic;
    }

    public Integer getGuestRbnd() {
        return guestRbnd;
    }

    public int getGuestRbndId() {
        return guestRbndId;
    }

    public String getGuestRbndName() {
        return guestRbndName;
    }

    public String getGuestRbndPic() {
        return guestRbndPic;
    }

    public Integer getGuestAssist() {
        return guestAssist;
    }

    public int getGuestAssistId() {
        return guestAssistId;
    }

    public String getGuestAssistName() {
        return guestAssistName;
    }

    public String getGuestAssistPic() {
        return guestAssistPic;
    }

}
