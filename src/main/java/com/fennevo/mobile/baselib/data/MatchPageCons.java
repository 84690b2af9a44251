/*
 * String keys for match page variants. Each constant's value equals its own name, so a key seen in
 * logs maps straight back to its constant.
 */
package com.fennevo.mobile.baselib.data;

public class MatchPageCons {

    //LOL赛事列表
    public static final String LOL_OUTS = "LOL_OUTS";

    //LOL游戏列表
    public static final String LOL_BATTLE = "LOL_BATTLE";

    //CSGO赛事列表
    public static final String CS_OUTS = "CS_OUTS";

    //DOTA2赛事列表
    public static final String DOTA_OUTS = "DOTA_OUTS";

    //DOTA2游戏列表
    public static final String DOTA_BATTLE = "DOTA_BATTLE";

    //王者荣耀赛事列表
    public static final String KOG_OUTS = "KOG_OUTS";



}
