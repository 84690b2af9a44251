/*
 * Bundles three odds statistics, host and guest average stats, and finished and total counts into
 * one Serializable value that is filled entirely through a single constructor.
 */
package com.fennevo.mobile.baselib.api.data;

import java.io.Serializable;

public class SoccerSurveyDigital implements Serializable {
    public CommonSurveyDigitalOdStat adAsiaOStat;
    public CommonSurveyDigitalOdStat adDxOStat;
    public CommonSurveyDigitalOdStat adEuroOStat;
    public SoccerSurveyDigitalAvgStat guestAvgStat;
    public SoccerSurveyDigitalAvgStat hostAvgStat;
    public int finishNum;
    /**
     * Nothing ties this count to finishNum; finishNum is not required to be less than or equal to
     * it.
     */
    public int totalNum;

    /**
     * The parameter order differs from the field order: finishNum comes before hostAvgStat, and
     * hostAvgStat comes before guestAvgStat. Swapping the host and guest arguments silently swaps
     * the two sides, because both have the same type.
     */
    public SoccerSurveyDigital(CommonSurveyDigitalOdStat  adAsiaOStat, CommonSurveyDigitalOdStat adDxOStat, CommonSurveyDigitalOdStat adEuroOStat, int finishNum, SoccerSurveyDigitalAvgStat hostAvgStat, SoccerSurveyDigitalAvgStat guestAvgStat, int totalNum) {
        this.adAsiaOStat = adAsiaOStat;
        this.adDxOStat = adDxOStat;
        this.adEuroOStat = adEuroOStat;
        this.finishNum = finishNum;
        this.hostAvgStat = hostAvgStat;
        this.guestAvgStat = guestAvgStat;
        this.totalNum = totalNum;
    }
}
