/*
 * Turns text lines of the form "matchId^team|eventId|time,team|eventId|time,…" into per-match
 * event records keyed by match id. parse wraps parseEvents and turns any exception into a null
 * result. Each record splits its events into host (team 1) and guest (team 2) lists, each sorted
 * by time. For example, "123^1|5|30,2|7|12" gives match 123 with host event 5 at time 30 and guest
 * event 7 at time 12.
 */
package com.app.mobile1;

import com.fennevo.mobile.baselib.data.match.MatchEventBean;
import com.fennevo.mobile.kqd.ui.c.bean.MatchEventListResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class MatchEventParser {
    public List<String> rawLines;

    public MatchEventParser(List<String> rawLines) {
        this.rawLines = rawLines;
    }

    /**
     * Callers must handle null, which is returned instead of a partial result when any line makes
     * parsing throw.
     */
    public MatchEventListResponse parse() {
        MatchEventListResponse result;
        try {
            result = parseEvents(rawLines);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    public final MatchEventListResponse parseEvents(List<String> rawLines) {
        // Keyed by match id, so a later line with the same id replaces the earlier record.
        HashMap<Integer, MatchEventBean> records = new HashMap<>();
        for (String line : rawLines) {
            MatchEventBean matchEventBean = new MatchEventBean();
            List<MatchEventBean.EventBean> homeEvents = new ArrayList<>();
            List<MatchEventBean.EventBean> guestEvents = new ArrayList<>();
            // The caret is escaped because the separator is used as a regular expression; the same
            // goes for the pipe below.
            String[] cols = StringParseUtils.splitString(line, "\\^");

            if (cols.length > 0) {
                matchEventBean.matchId = StringParseUtils.parseIntSafe(cols[0]);
            }

            if (cols.length > 1) {
                String data2 = cols[1];
                String[] eventEntries = StringParseUtils.splitString(data2, ",");
                if (eventEntries != null && eventEntries.length > 0) {
                    for (String data3 : eventEntries) {
                        String[] vs = StringParseUtils.splitString(data3, "\\|");
                        if (vs.length > 0) {

                            // Entries whose team is neither 1 nor 2 are parsed but dropped.
                            int team = StringParseUtils.parseIntSafe(vs[0]);

                            MatchEventBean.EventBean item = new MatchEventBean.EventBean();
                            // Missing fields are left at the bean's defaults, so "1|5" gives an
                            // event with id 5 and the default time.
                            if (vs.length > 1) {
                                item.eventId = StringParseUtils.parseIntSafe(vs[1]);
                            }

                            if (vs.length > 2) {
                                item.time = StringParseUtils.parseIntSafe(vs[2]);
                            }

                            if (team == 1) { // host
                                homeEvents.add(item);
                            } else if (team == 2) {// guest
                                guestEvents.add(item);
                            }
                        }
                    }
                }
            }
            // Both lists are attached even when empty, so each record has non-null host and guest
            // lists.
            matchEventBean.hostEvents = homeEvents;
            matchEventBean.guestEvents = guestEvents;
            sortByTime(homeEvents);
            sortByTime(matchEventBean.guestEvents);
            records.put(matchEventBean.matchId, matchEventBean);
        }

        return new MatchEventListResponse(records);
    }

    /**
     * Sorts in place into ascending time order. Collections.sort is stable, so events with equal
     * times keep their input order.
     */
    public final void sortByTime(List<MatchEventBean.EventBean> list) {
        if (list == null) return;
        Collections.sort(list, new Comparator<MatchEventBean.EventBean>() {
            @Override
            public int compare(MatchEventBean.EventBean o1, MatchEventBean.EventBean o2) {
                return o1.time - o2.time;
            }
        });
    }
}
