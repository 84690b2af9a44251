package com.fennevo.mobile.baselib.api.data;

/**
 * 积分榜的附加说明。
 */
public class IntegralAppendInfo {
    public String cnRankingRule;
    public String enRankingRule;
    public String gameMode;
}
