package com.fennevo.mobile.baselib.data.event;

/**
 * 比赛页切换到后台或横屏时发出。
 */
public class MatchBGEvent1 {
}
