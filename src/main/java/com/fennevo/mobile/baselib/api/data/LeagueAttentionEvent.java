package com.fennevo.mobile.baselib.api.data;

/**
 * 关注或取消关注联赛后发出。
 */
public class LeagueAttentionEvent {
}
