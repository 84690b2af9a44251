package com.app.mobile1;

import android.text.TextUtils;

import com.fennevo.mobile.kqd4.entity.DomainEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Stores the tested domain entities as JSON in KvStorage, so a restart keeps their state.
 */
public final class DomainFileStore {

    private static final String KEY_ENTITIES = "KEY_DOMAIN_ENTITIES";

    private DomainFileStore() {
    }

    public static void save(List<DomainEntity> entities) {
        KvStorage.putString(KEY_ENTITIES, new Gson().toJson(entities));
    }

    /** The stored entities, or null when none were stored. */
    public static List<DomainEntity> load() {
        String json = KvStorage.getString(KEY_ENTITIES);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return new Gson().fromJson(json, new TypeToken<List<DomainEntity>>() {
        }.getType());
    }
}
