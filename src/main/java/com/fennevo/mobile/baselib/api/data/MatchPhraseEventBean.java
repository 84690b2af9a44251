/*
 * Public-field holder for one in-match event, with its texts, player names, team, timing and type
 * codes.
 */
package com.fennevo.mobile.baselib.api.data;

public class MatchPhraseEventBean {

    public String content,content2,statusName,scores, playerName, playerName2, iconType;

    public long eventId;
    public int typeId,occurTime,team,overTime,goalType;
}
