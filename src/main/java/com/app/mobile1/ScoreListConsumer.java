/*
 * Collects three responses that arrive through separate accept calls in any order, identified by
 * type and kept in latest-value fields. Once all three are present, a background task merges odds
 * and period stats into the relate response. It then builds score rows for going and upcoming
 * matches other than matchId, marks each row followed or not, and serializes the rows to JSON. The
 * JSON is posted to view.errorData, followed by an overRefresh event. The fields are never
 * cleared, so every accept after the third response starts another merge with the newest values.
 */
package com.app.mobile1;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.data.match.MatchScheduleListItemBean;
import com.fennevo.mobile.baselib.data.response.MatchRelateResponse;
import com.fennevo.mobile.kqd.data.MatchScheduleScoreBean;
import com.fennevo.mobile.kqd.ui.c.bean.MatchListOdsResponse;
import com.fennevo.mobile.kqd.ui.c.bean.MatchListPeriodAndStatsResponse;

import java.util.ArrayList;
import java.util.List;

public class ScoreListConsumer implements Consumer2<Object> {
  public MatchViewModel6 view;

  public int matchId;
  public int scheduleType;

  public MatchListPeriodAndStatsResponse periodStats = null;
  public MatchRelateResponse relateResponse = null;
  public MatchListOdsResponse oddsResponse = null;

  public ScoreListConsumer(MatchViewModel6 view, int matchId, int scheduleType) {
    this.view = view;
    this.matchId = matchId;
    this.scheduleType = scheduleType;
  }

  @Override
  public void accept(Object o) throws Exception {
    AppLogger.log("scorelist--> accept, object=" + o);

    // Null or unrecognized objects store nothing but still reach the readiness check below.
    if (null != o && o instanceof MatchListPeriodAndStatsResponse) {
      periodStats = (MatchListPeriodAndStatsResponse) o;
    } else if (null != o && o instanceof MatchRelateResponse) {
      relateResponse = (MatchRelateResponse) o;
    } else if (null != o && o instanceof MatchListOdsResponse) {
      oddsResponse = (MatchListOdsResponse) o;
    }

    if (null != periodStats && null != oddsResponse && null != relateResponse) {
      // relateResponse is handed to the task, which passes that same object to doInBackground as
      // its parameter and on to the merge helpers.
      AsyncExecutor.execute(new ApiTask<MatchRelateResponse, String>(relateResponse) {
        @Override
        public String doInBackground(MatchRelateResponse relateResponse) {
          List<MatchScheduleScoreBean> list = new ArrayList<>();
          List<MatchScheduleListItemBean> going;
          List<MatchScheduleListItemBean> uncoming;

          if (null != oddsResponse) {
            MatchExtendsMerger.mergeOdds(relateResponse, oddsResponse);
          }

          if (null == periodStats) {
            return GsonUtil2.toJson(list);
          }

          //合并
          MatchExtendsMerger.mergePeriodStats(relateResponse, periodStats);

          //然后将比赛信息添加到list中
          going = relateResponse.getGoing();
          uncoming = relateResponse.getUncoming();

          // getGoing and getUncoming must return non-null lists, since each is iterated directly;
          // the row for matchId itself is skipped.
          for (MatchScheduleListItemBean item : going) {
            if (item.getMatchId() != matchId) {
              MatchScheduleScoreBean scoreBean = new MatchScheduleScoreBean(item, 1, 2);

              //是否关注
              boolean isFollowed = FollowCache.isFollowedRemote(scoreBean.match.getMatchId(), scheduleType, String.valueOf(UserSession.getUserId()), ResourceUtils.getDeviceId());
              // Computed inside doInBackground, once per listed match, from the match id,
              // scheduleType, current user id and device id.
              int focus = isFollowed ? 1 : 0;
              scoreBean.match.setFocus(focus);
              list.add(scoreBean);
            }
          }

          for (MatchScheduleListItemBean item : uncoming) {
            if (item.getMatchId() != matchId) {
              MatchScheduleScoreBean scoreBean = new MatchScheduleScoreBean(item, 2, 1);

              //是否关注
              boolean isFollowed = FollowCache.isFollowedRemote(scoreBean.match.getMatchId(), scheduleType, String.valueOf(UserSession.getUserId()), ResourceUtils.getDeviceId());
              int focus = isFollowed ? 1 : 0;
              scoreBean.match.setFocus(focus);
              list.add(scoreBean);
            }
          }

          return GsonUtil2.toJson(list);
        }

        @Override
        public void onPostExecute(String result) {
          view.errorData.postItem(result);
          LiveEventBus.get("overRefresh", String.class).post("overRefresh");
        }
      });
    }
  }
}
