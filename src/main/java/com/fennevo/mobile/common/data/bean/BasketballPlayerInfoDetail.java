package com.fennevo.mobile.common.data.bean;

/**
 * 篮球球员单场数据及身体信息
 */
public class BasketballPlayerInfoDetail {

    public String name;
    public String urlPic;
    public String age;
    public String height;
    public String weight;
    public int point;
    public int playTime;
    public int freeThrowAttempted;
    public int freeThrowMade;
    public int twoPointAttempted;
    public int twoPointMade;
    public int threePointAttempted;
    public int threePointMade;
    public int fieldGoalAttempted;
    public int fieldGoalMade;
    public int defensiveRebound;
    public int offensiveRebound;
    public int assist;
    public int block;
    public int turnover;
    public int steal;
    public int foul;
    public int plusMinus;
}
