package com.fennevo.mobile.common.data.bean;

/**
 * 足球球员详情：与基本信息同样的字段
 */
public class FootballPlayerInfoDetail extends FootballPlayerInfo {
}
