/*
 * Groups constant codes for match-related screens into nested interfaces, each acting as a
 * namespace. Every constant is implicitly public static final, so callers compare against them
 * directly.
 */
package com.fennevo.mobile.common.data.bean;

import com.app.mobile1.StringConstants;

public interface MtlBallType {

    interface FootballGetScoreType {
        String Voice_Whistle = "Voice_Whistle";//开球哨声
        String Voice_Win = "Voice_Win";//胜利喇叭
        String Voice_Cancel = "Voice_Cancel";//取消
        String Voice_Default = "Voice_Default";//默认无效
        String Voice_Tum = "Voice_Tum";
        String Voice_Horn = "Voice_Horn";//双进球
        String Voice_Silence = "Voice_Silence";//静音
        String Voice_Broadcast = "Voice_Broadcast";//实况
    }

    /**
     * States are the digit strings 0 to 6. Compare them with equals; they only order as numbers
     * once the caller parses them.
     */
    interface MatchState {
        String NO_START = "0";
        String RED = "1";
        String RED_HALF = "2";
        String BLACK = "3";
        String BLACK_HALF = "4";
        String RUN = "5";
        String CANCEL = "6";
    }

    interface AnchorType {
        int DAY = 0;
        int WEEK = 1;
    }

    /**
     * Each label ends with a space so it can sit directly in front of other text. BIG and SMALL
     * take their text from StringConstants and add the same space.
     */
    interface HeadType {
        String HOST = "主 ";
        String WIN = "胜 ";
        String GEUST = "客 ";
        String DRAW = "平 ";
        String LOSE = "负 ";
        String BIG = StringConstants.BIG + " ";
        String SMALL = StringConstants.SMALL + " ";
    }

    interface PlayType {
        String YP = "1";
        String OP = "2";
        String DXQ = "3";
    }

    interface PreResultType {
        String WIN = "胜";
        String DRAW = "平";
        String LOSE = "负";
    }

    interface ResultType {
        String RUN = "走";
    }

    /**
     * Remind modes are int codes 0 to 4 rather than strings, unlike the match-state and play-type
     * groups.
     */
    interface FootballRemindType {
        int AllCompetitions = 0;//所有赛事
        int OnlyGZ = 1;//仅关注赛事
        int RemindNo = 2;//不提示赛事提醒
        int Default = 3;//默认
        int Hot = 4;//最热门模式
    }

}
