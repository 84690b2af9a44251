package com.fennevo.mobile.baselib.api.data;

import java.io.Serializable;

/**
 * 赛季概况的赔率统计：胜、平、负的场数和比例。
 */
public class CommonSurveyDigitalOdStat implements Serializable {
    public int winNum;
    public int drawNum;
    public int loseNum;
    public float winPercent;
    public float drawPercent;
    public float losePercent;
}
