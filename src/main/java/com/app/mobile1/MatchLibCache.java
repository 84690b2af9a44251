/*
 * Keeps the selected matches in a static in-memory list, mirrored as a JSON string in preferences
 * under one key. A read fills the memory list from preferences only while it is empty. A save
 * replaces the memory list and rewrites the stored JSON.
 */
package com.app.mobile1;

import android.text.TextUtils;

import com.fennevo.mobile.baselib.entity.MatchLib;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 比分——选择赛事——数据缓存
 */
public class MatchLibCache {

    public static List<MatchLib> matchLibs = new ArrayList<MatchLib>();

    public static List<MatchLib> getMatchLibs() {
        // Returns the shared list itself, so callers that modify it change the cache.
        if (matchLibs != null && matchLibs.size() > 0) {
            return matchLibs;
        }

        if (matchLibs == null) {
            matchLibs = new ArrayList<MatchLib>();
        }

        String cacheStr = PreferenceStore
                .getString("SCORE_HOT_SCHEDULE_SELECT");
        System.out.println("cacheStr--get:" + cacheStr);
        if (TextUtils.isEmpty(cacheStr)) {
            return matchLibs;
        }
        try {
            // A parse failure is only printed. The list then stays empty for this call, and the
            // next call tries the stored string again.
            matchLibs.addAll(GsonUtil2.jsonToList(cacheStr,MatchLib.class));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return matchLibs;
    }

    public synchronized static void saveMatchLibs(List<MatchLib> matchLibs2) {
        if (matchLibs2 == null) {
            return;
        }

        // An empty list is ignored as well, so this method cannot clear the cache.
        if (matchLibs2.isEmpty()) {
            return;
        }

        // The copy is taken before clear(), so passing the cached list itself does not wipe it out
        // before it is re-added and stored.
        List<MatchLib> list = new CopyOnWriteArrayList<MatchLib>(matchLibs2);

        matchLibs.clear();
        matchLibs.addAll(list);

        try {
            String cacheStr = GsonUtil2.toJson(list);
            PreferenceStore.putString("SCORE_HOT_SCHEDULE_SELECT", cacheStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
