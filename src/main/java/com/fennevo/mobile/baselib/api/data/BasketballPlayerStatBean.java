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

    public void setHostScr(Integer hostScr) {
        this.hostScr = hostScr;
    }

    public int getHostScrId() {
        return hostScrId;
    }

    public void setHostScrId(int hostScrId) {
        this.hostScrId = hostScrId;
    }

    public String getHostScrName() {
        return hostScrName;
    }

    public void setHostScrName(String hostScrName) {
        this.hostScrName = hostScrName;
    }

    public String getHostScrPic() {
        return hostScrPic;
    }

    public void setHostScrPic(String hostScrPic) {
        this.hostScrPic = hostScrPic;
    }

    public Integer getHostRbnd() {
        return hostRbnd;
    }

    public void setHostRbnd(Integer hostRbnd) {
        this.hostRbnd = hostRbnd;
    }

    public int getHostRbndId() {
        return hostRbndId;
    }

    public void setHostRbndId(int hostRbndId) {
        this.hostRbndId = hostRbndId;
    }

    public String getHostRbndName() {
        return hostRbndName;
    }

    public void setHostRbndName(String hostRbndName) {
        this.hostRbndName = hostRbndName;
    }

    public String getHostRbndPic() {
        return hostRbndPic;
    }

    public void setHostRbndPic(String hostRbndPic) {
        this.hostRbndPic = hostRbndPic;
    }

    public Integer getHostAssist() {
        return hostAssist;
    }

    public void setHostAssist(Integer hostAssist) {
        this.hostAssist = hostAssist;
    }

    public int getHostAssistId() {
        return hostAssistId;
    }

    public void setHostAssistId(int hostAssistId) {
        this.hostAssistId = hostAssistId;
    }

    public String getHostAssistName() {
        return hostAssistName;
    }

    public void setHostAssistName(String hostAssistName) {
        this.hostAssistName = hostAssistName;
    }

    public String getHostAssistPic() {
        return hostAssistPic;
    }

    public void setHostAssistPic(String hostAssistPic) {
        this.hostAssistPic = hostAssistPic;
    }

    public Integer getGuestScr() {
        return guestScr;
    }

    public void setGuestScr(Integer guestScr) {
        this.guestScr = guestScr;
    }

    public int getGuestScrId() {
        return guestScrId;
    }

    public void setGuestScrId(int guestScrId) {
        this.guestScrId = guestScrId;
    }

    public String getGuestScrName() {
        return guestScrName;
    }

    public void setGuestScrName(String guestScrName) {
        this.guestScrName = guestScrName;
    }

    public String getGuestScrPic() {
        return guestScrPic;
    }

    public void setGuestScrPic(String guestScrPic) {
        this.guestScrPic = guestScrPic;
    }

    public Integer getGuestRbnd() {
        return guestRbnd;
    }

    public void setGuestRbnd(Integer guestRbnd) {
        this.guestRbnd = guestRbnd;
    }

    public int getGuestRbndId() {
        return guestRbndId;
    }

    public void setGuestRbndId(int guestRbndId) {
        this.guestRbndId = guestRbndId;
    }

    public String getGuestRbndName() {
        return guestRbndName;
    }

    public void setGuestRbndName(String guestRbndName) {
        this.guestRbndName = guestRbndName;
    }

    public String getGuestRbndPic() {
        return guestRbndPic;
    }

    public void setGuestRbndPic(String guestRbndPic) {
        this.guestRbndPic = guestRbndPic;
    }

    public Integer getGuestAssist() {
        return guestAssist;
    }

    public void setGuestAssist(Integer guestAssist) {
        this.guestAssist = guestAssist;
    }

    public int getGuestAssistId() {
        return guestAssistId;
    }

    public void setGuestAssistId(int guestAssistId) {
        this.guestAssistId = guestAssistId;
    }

    public String getGuestAssistName() {
        return guestAssistName;
    }

    public void setGuestAssistName(String guestAssistName) {
        this.guestAssistName = guestAssistName;
    }

    public String getGuestAssistPic() {
        return guestAssistPic;
    }

    public void setGuestAssistPic(String guestAssistPic) {
        this.guestAssistPic = guestAssistPic;
    }
}
