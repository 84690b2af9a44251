/*
 * Runs after login: if AppContext still holds a match, sends an add-follow request through the
 * owning fragment's follow view model, then clears the stored match so a later run does nothing.
 */
package com.app.mobile1;

import com.fennevo.mobile.baselib.data.match.MatchScheduleListItemBean;

// Follows the match that was remembered before the login screen was opened.
public class FollowPendingTask implements Runnable {
    public final MatchListFragment5 owner;

    public FollowPendingTask(MatchListFragment5 fragmentReference) {
        this.owner = fragmentReference;
    }

    @Override
    public void run() {
        MatchScheduleListItemBean items = AppContext.getCurrentMatch();
        if (items != null) {
            owner.followViewModel.addFollow(items.matchId, items.sportType, String.valueOf(items.leagueId), items.getMatchTime(), items.getStatus());
            AppContext.setCurrentMatch(null);
        }
    }
}
