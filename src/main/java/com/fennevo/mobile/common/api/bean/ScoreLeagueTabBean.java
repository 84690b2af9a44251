package com.fennevo.mobile.common.api.bean;

public class ScoreLeagueTabBean {
}
