package com.fennevo.mobile.kqd3.model.dota;

public class DotaRecentMatchRes {
    private DotaDataMatchRes hostMatchTotal;
    private String hostLogo;
    private String hostName;
    private DotaDataMatchRes awayMatchTotal;
    private String awayLogo;
    private String awayName;

    public DotaDataMatchRes getHostMatchTotal() {
        return hostMatchTotal;
    }

    public String getHostLogo() {
        return hostLogo;
    }

    public String getHostName() {
        return hostName;
    }

    public DotaDataMatchRes getAwayMatchTotal() {
        return awayMatchTotal;
    }

    public String getAwayLogo() {
        return awayLogo;
    }

    public String getAwayName() {
        return awayName;
    }
}
