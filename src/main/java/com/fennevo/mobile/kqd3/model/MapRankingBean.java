package com.fennevo.mobile.kqd3.model;

public class MapRankingBean {
    public String mapLogoUrl;
    public String adWRCt;
    public String mapName;
    public String matchCount;
    public String adWRT;
}
