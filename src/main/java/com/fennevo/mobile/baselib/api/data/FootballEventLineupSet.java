package com.fennevo.mobile.baselib.api.data;

import java.util.List;

/**
 * 阵容页列表的分组数据。
 */
public class FootballEventLineupSet {
    public String hostName;
    public String guestName;
    public List<MatchLineupItemBean> hostMainList;
    public List<MatchLineupItemBean> guestMainList;
    public List<MatchLineupItemBean> hostBackupList;
    public List<MatchLineupItemBean> guestBackupList;
    public List<MatchLineupItemBean> hostHurtList;
    public List<MatchLineupItemBean> guestHurtList;
    public List<MatchLineupEventItem> hostEventList;
    public List<MatchLineupEventItem> guestEventList;
}
