package com.fennevo.mobile.baselib.api.data;

/**
 * MatchLibInfoBarStat 各列表中的一项。
 */
public class MatchLibInfoBarStatItem {
}
