/*
 * Bridges schedule push data to listeners. proxyDispatchPushEvent maps a MatchScheduleListItemBean
 * onto a new DispatchMatchBean and posts it on LiveEventBus, and isMatches checks a push against
 * the current server id.
 */
package com.fennevo.mobile.kqd.data;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.data.match.MatchScheduleListItemBean;
import com.fennevo.mobile.common.im.entity.ScoreBean;
import com.app.mobile1.LiveMessageRouter;

public class DispatchPushEvent {

    /**
     * Returns true only when both ids are positive and serve_id equals
     * LiveMessageRouter.getServerId(). For example, roomId 5 with serve_id 3 and server 3 gives
     * true, while roomId 0 gives false.
     */
    public static boolean isMatches(int roomId, int serve_id) {
        if (roomId > 0 && serve_id > 0 && serve_id == LiveMessageRouter.getServerId()) {
            return true;
        }
        return false;
    }

    public static void proxyDispatchPushEvent(MatchScheduleListItemBean body) {

        // Any exception thrown while copying or posting is printed and dropped, so the caller
        // never sees an error.
        try {
            DispatchMatchBean bean = new DispatchMatchBean();
            bean.setGameScore(body.getGameScore());
            bean.setGuestGameScore(body.getGuestGameScore());
            bean.setHostGameScore(body.getHostGameScore());
            bean.setGuestHalfScore(body.getGuestHalfScore());
            bean.setHostHalfScore(body.getHostHalfScore());
            // A NullPointerException in this inner try skips the rest of the four totals, while
            // the remaining fields are still copied and posted.
            try {
                bean.setGuestTeamScore(body.getGuestTeamScore());
                bean.setHostTeamScore(body.getHostTeamScore());
                bean.setGuestCurrentDisk(body.getGuestCurrentDisk());
                bean.setHostCurrentDisk(body.getHostCurrentDisk());
            } catch (NullPointerException e) {
            }

            bean.setSportId(body.getSportType());
            bean.setMatchId(body.getMatchId());
            bean.setMatchStatus(body.getStatus());
            bean.setMatchTime(body.getMatchTime());
            bean.setMatchStatusCode(body.getStatusCode());
            bean.setMatchStatusDesc(body.getStatusLable());
            bean.setSide(body.getSide());
            bean.setTimePlayed(body.getTimePlayed());
            bean.setUpdateTimestamp(body.updateTimestamp);
            bean.setTimeInjuryAdd(body.getTimeInjuryAdd());
            // Corner counts are built into a ScoreBean only when the penalty object is non-null.
            if (body.getPenalty() != null) {
                bean.setCornerKicks(new ScoreBean(body.getPenalty().getHostCorner(), body.getPenalty().getGuestCorner()));
            }
            LiveEventBus.get("KEY_DISPATCH_MATCH_PUSH_EVENT", DispatchMatchBean.class).post(bean);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
