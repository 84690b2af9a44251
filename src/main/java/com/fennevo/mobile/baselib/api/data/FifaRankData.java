package com.fennevo.mobile.baselib.api.data;

/**
 * FIFA 排名的一项。
 */
public class FifaRankData {
    public Integer rank;
    public Integer teamId;
    public String teamName;
    public String teamLogo;
    public Double point;
    public Double prePoint;
    public Integer rankChange;
}
