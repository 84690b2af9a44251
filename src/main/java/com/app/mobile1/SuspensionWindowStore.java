/*
 * Keeps TradeRecord entries keyed by their id in one shared map and mirrors it to key-value
 * storage as a JSON list under SUSPENSION_DATA. load() rebuilds the map from storage; save() and
 * remove() change the map, rewrite the whole list and post true on the key_suspension_window_data
 * bus so observers can refresh. remove() also sends a FLOAT_WINDOW_CLOSE behavior record when a
 * user is logged in.
 */
package com.app.mobile1;

import android.text.TextUtils;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.entity.BaseBehavior;
import com.fennevo.mobile.baselib.entity.BehaviorEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SuspensionWindowStore {

    public static final SuspensionWindowStore INSTANCE = new SuspensionWindowStore();

    /**
     * A HashMap, so the stored list follows its iteration order, not insertion order; getEntries()
     * hands out this live map, and changes made through it are not stored until the next save or
     * remove.
     */
    public final Map<String, TradeRecord> entries = new HashMap<>();

    public static SuspensionWindowStore getInstance() {
        return INSTANCE;
    }

    public boolean containsEntry(String entryId) {
        return entries.containsKey(entryId);
    }

    public Map<String, TradeRecord> getEntries() {
        return entries;
    }

    public int size() {
        return entries.size();
    }

    public void load() {
        // Cleared first, so an empty or missing stored string leaves an empty map; when the stored
        // list has two records with the same id, the later one wins.
        entries.clear();
        String raw = KvStorage.getString("SUSPENSION_DATA");
        if (!TextUtils.isEmpty(raw)) {
            List<TradeRecord> parsed = GsonUtil2.jsonToList(raw, TradeRecord.class);
            if (entries != null && parsed != null) {
                for (TradeRecord record : parsed) {
                    entries.put(record.id, record);
                }
            }
        }
    }

    public void remove(String entryId) {
        // An id that is not present still triggers the behavior report, the rewrite and the bus
        // post.
        entries.remove(entryId);

        if (UserSession.isLogin()) {
            BehaviorEntity b = new BehaviorEntity();
            b.setUserId(UserSession.getUserId() + "");
            b.setReservedField1(entryId);
            b.setBehaviorType(BaseBehavior.BehaviorType.FLOAT_WINDOW_CLOSE.getType());
            BehaviorReporter.getInstance().report(b);
        }

        List<TradeRecord> remaining = new ArrayList<>();
        for (Map.Entry<String, TradeRecord> e : entries.entrySet()) {
            remaining.add(e.getValue());
        }
        KvStorage.putString("SUSPENSION_DATA", GsonUtil2.toJson(remaining));
        LiveEventBus.get("key_suspension_window_data", Boolean.class).post(true);
    }

    public void save(TradeRecord record) {
        // A record whose id is already present replaces the old one.
        entries.put(record.id, record);

        List<TradeRecord> all = new ArrayList<>();
        for (Map.Entry<String, TradeRecord> e : entries.entrySet()) {
            all.add(e.getValue());
        }
        KvStorage.putString("SUSPENSION_DATA", GsonUtil2.toJson(all));
        LiveEventBus.get("key_suspension_window_data", Boolean.class).post(true);
    }
}
