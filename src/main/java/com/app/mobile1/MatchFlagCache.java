/*
 * Offers a thread-shared map of boolean flags keyed by integer, and a blocking lookup of today's
 * match ids for a sport. loadTodayMatchIds asks the repository for matches from local midnight. It
 * waits a fixed second for the callback to fill the list and then returns it.
 */
package com.app.mobile1;

import com.fennevo.mobile.baselib.entity.MatchListItemEntity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MatchFlagCache {
    public static Map<Integer,Boolean> flags = new ConcurrentHashMap<>();

    public static synchronized ArrayList<String> loadTodayMatchIds(int sportId) {
        ArrayList<String> ids = new ArrayList<>();
        try {
            // The pattern writes literal zeros for the time, so parsing the formatted text back
            // gives midnight today in the device time zone. For example, 14:35 becomes 00:00:00 of
            // the same date.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd 00:00:00");
            String dateString = formatter.format(new Date());
            Date date = formatter.parse(dateString);
            long ts = date.getTime();
            AppDataRepository.getInstance().getMatchListItems(sportId, ts, 3, new AppDataRepository.Callback2<List<MatchListItemEntity>>() {
                @Override
                public void onSuccess(List<MatchListItemEntity> data) {
                    if (null != data) {
                        for (MatchListItemEntity match : data) {
                            ids.add(String.valueOf(match.matchId));
                        }
                    }

                }
                @Override
                public void onError(Exception e) {
                    e.printStackTrace();
                }
            });
            // Blocks the calling thread for one second so the callback can add ids. The list is
            // returned after this wait whether or not onSuccess has run.
            Thread.sleep(1000);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return ids;
    }
    public static boolean getFlag(int key) {
        boolean res = false;
        try {
            // A key that was never set reads as false. The null check also avoids unboxing a null
            // Boolean.
            if(flags.get(key)==null)return false;
            res=flags.get(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }
    public static void setFlag(int key,boolean flag) {
        try {
            flags.put(key, flag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
