package com.fennevo.mobile.baselib.data.match;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The events of one match (goals, cards...), host and guest, each list in time order.
 */
public class MatchEventBean {
    @SerializedName("matchId")
    public int matchId;
    @SerializedName("hostEvents")
    public List<EventBean> hostEvents;
    @SerializedName("guestEvents")
    public List<EventBean> guestEvents;

    public static class EventBean {
        @SerializedName("eventId")
        public int eventId;
        /** The minute of the match. */
        @SerializedName("time")
        public int time;
    }
}
