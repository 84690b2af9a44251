package com.app.mobile1;

import com.fennevo.mobile.baselib.api.entity.AnalysisFbHistory;

/**
 * The head-to-head rows of a football match: MatchHistoryAdapter2's rows, from the matches of an
 * AnalysisFbHistory.
 */
public class HostHistoryAdapter extends MatchHistoryAdapter2 {
    public AnalysisFbHistory fbHistory;

    public HostHistoryAdapter(String teamId) {
        super(teamId);
    }

    /** A null history is replaced by an empty one, as in MatchHistoryAdapter2. */
    public void setHistory(AnalysisFbHistory history) {
        if (history == null) {
            history = new AnalysisFbHistory();
        }
        this.fbHistory = history;
        setData(history.getMatches());
    }
}
