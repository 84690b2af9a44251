package com.fennevo.mobile.common.im.entity;

import com.fennevo.mobile.baselib.data.match.MatchStatus;
import java.util.List;

/**
 * 足球危险进攻等事件推送
 */
public class FootballEvent extends PsBean {

    public List<MatchStatus> eventMessageList;

    public List<MatchStatus> getEventMessageList() {
        return eventMessageList;
    }
}
