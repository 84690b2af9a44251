/*
 * Runs as an ApiTask that parses a JSON string with an "events" array into MatchPhraseBean rows,
 * then hands the list to the callback in onPostExecute. doInBackground converts each event with
 * Gson, formats its occurTime, splits its score and maps its status name to a period number.
 * Events that fail to parse or have no status name are skipped. The type field selects both the
 * time format and whether compareByTime reorders the list.
 */
package com.app.mobile1;

import android.util.Log;

import com.google.gson.Gson;
import com.fennevo.mobile.baselib.api.data.MatchPhraseBean;
import com.fennevo.mobile.baselib.api.data.MatchPhraseEventBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

public class MatchEventParseTask extends ApiTask<String, List<MatchPhraseBean>> {
    public final IndexRepository indexRepository;
    public final ResultCallback5<List<MatchPhraseBean>> callback;
    public final int type;

    public MatchEventParseTask(IndexRepository indexRepository, String key, ResultCallback5<List<MatchPhraseBean>> callback, int type) {
        super(key);
        this.indexRepository = indexRepository;
        this.callback = callback;
        this.type = type;
    }

    @Override
    public void onPostExecute(List<MatchPhraseBean> result) {
        this.callback.onSuccess(result);
    }

    @Override
    public List<MatchPhraseBean> doInBackground(String dataJSON) {
        List<MatchPhraseBean> result = new ArrayList<>();
        try {
            JSONObject j = new JSONObject(dataJSON);

            // The events array is looked up again on every pass. If the array is missing, the
            // outer catch takes over and the list built so far, here empty, is returned.
            for (int i = 0; i < j.getJSONArray("events").length(); i++) {
                // The per-event try lets one bad entry be logged and skipped without losing the
                // others.
                try {
                    MatchPhraseEventBean bean = new Gson().fromJson(j.getJSONArray("events").get(i).toString(), MatchPhraseEventBean.class);
                    MatchPhraseBean mb = new MatchPhraseBean();
                    mb.setId((int) bean.eventId);
                    // occurTime is in seconds: 125 gives minute 2 and second 5, shown as "02:05"
                    // for type 2 or "2" otherwise.
                    int minute = bean.occurTime / 60;
                    int second = bean.occurTime - minute * 60;
                    if (this.type == 2) {
                        //时间 = #  分 # 秒
                        String miniteStr = minute < 10 ? "0" + minute : minute + "";
                        String secondStr = second < 10 ? "0" + second : second + "";
                        mb.setTime(miniteStr + ":" + secondStr);
                    } else {
                        //时间 = #分
                        mb.setTime(minute + "");
                    }

                    mb.setOccurTime(bean.occurTime);
                    mb.setCnText(bean.content);
                    mb.setSection(bean.statusName);
                    mb.setTeam(bean.team);
                    if (bean.scores != null) {
                        // A score such as "2-1" sets host 2 and guest 1. A string without a dash
                        // falls back to 0 and 0, while a null score leaves both unset.
                        String[] scores = bean.scores.split("-");
                        if (scores.length > 1) {
                            mb.setHostScore(scores[0]);
                            mb.setGuestScore(scores[1]);
                        } else {
                            mb.setHostScore("0");
                            mb.setGuestScore("0");
                        }
                    }


                    mb.setOverTime(bean.overTime);
                    mb.setGoalType(bean.goalType + "");
                    mb.setTypeId(bean.typeId + "");
                    // Events with no status name are dropped here, after the bean has been filled,
                    // so they never reach the result.
                    if (bean.statusName == null) {
                        continue;
                    }
                    // The order of the checks matters, because the first matching substring wins.
                    // The first four checks run before the half and extra-time labels. Numbered
                    // extra-time labels are tested before the bare label, which maps to 7 like the
                    // first one. Unmatched names get 0, and 101 is the final period value.
                    if (bean.statusName.contains("一")) {
                        mb.setPeriod(1);
                    } else if (bean.statusName.contains("二")) {
                        mb.setPeriod(2);
                    } else if (bean.statusName.contains("三")) {
                        mb.setPeriod(3);
                    } else if (bean.statusName.contains("四")) {
                        mb.setPeriod(4);
                    } else if (bean.statusName.contains("上半场")) {
                        mb.setPeriod(5);
                    } else if (bean.statusName.contains("下半场")) {
                        mb.setPeriod(6);
                    } else if (bean.statusName.contains("加时1")) {
                        mb.setPeriod(7);
                    } else if (bean.statusName.contains("加时2")) {
                        mb.setPeriod(8);
                    } else if (bean.statusName.contains("加时3")) {
                        mb.setPeriod(9);
                    } else if (bean.statusName.contains("加时4")) {
                        mb.setPeriod(10);
                    } else if (bean.statusName.contains("加时")) {
                        mb.setPeriod(7);
                    } else if (bean.statusName.contains("完场")) {
                        mb.setPeriod(101);
                    } else {
                        mb.setPeriod(0);
                    }
                    result.add(mb);
                } catch (Exception e) {
                    Log.d("MatchEventParse", e.getMessage());
                }
            }

            Collections.sort(result, (o1, o2) -> compareByTime(this.type, o1, o2));

            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Sort comparator. Type 1 treats all events as equal, so the stable sort keeps parse order.
     * Otherwise higher periods come first and, within a period, earlier occurTime comes first.
     * Example: period 2 at 30s precedes period 1 at 10s, and period 2 at 30s precedes period 2 at
     * 50s.
     */
    public static int compareByTime(int type, MatchPhraseBean o1, MatchPhraseBean o2) {
        if (type == 1) {
            return 0;
        } else {
            if (o1.getPeriod() > o2.getPeriod()) {
                return -1;
            } else if (o1.getPeriod() < o2.getPeriod()) {
                return 1;
            } else {
                if (o1.getOccurTime() > o2.getOccurTime()) {
                    return 1;
                } else if (o1.getOccurTime() < o2.getOccurTime()) {
                    return -1;
                } else {
                    return 0;
                }
            }
        }
    }
}
