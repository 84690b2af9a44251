package com.fennevo.mobile.common.im.entity;

/**
 * 单节点（盘、节）结束推送
 */
public class SingleNodeBean extends PsBean {

    public SingleNodeStatusCode statusCode;

    public static class SingleNodeStatusCode {
        public int code;
        public String hostTeamName;
        public String guestTeamName;
        public String hostTeamLogo;
        public String guestTeamLogo;
        public int hostTeamScore;
        public int guestTeamScore;
    }
}
