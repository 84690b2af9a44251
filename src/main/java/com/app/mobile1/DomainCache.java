/*
 * A process-wide, thread-safe list of DomainEntity records, shared through a lazily created
 * singleton. Entries are added or refreshed one at a time by upsert, or in bulk by upsertAll, and
 * looked up by a domain substring with findByDomain. upsert and findByDomain lock on the instance,
 * so a lookup never sees an entity while its fields are being copied. An entity already in the
 * list keeps its object identity, so any caller holding a reference to it sees the new values.
 */
package com.app.mobile1;

import com.fennevo.mobile.kqd4.entity.DomainEntity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class DomainCache {
    /**
     * Volatile, so the double-checked locking in getInstance never hands another thread a
     * half-built cache.
     */
    public static volatile DomainCache instance;

    public volatile CopyOnWriteArrayList<DomainEntity> entities = null;

    public DomainCache() {
        entities = new CopyOnWriteArrayList<>();
    }


    public static DomainCache getInstance() {
        if (instance == null) {
            synchronized (DomainCache.class) {
                if (instance == null) {
                    instance = new DomainCache();
                }
            }
        }
        return instance;
    }

    /**
     * A match is found through indexOf, which uses DomainEntity.equals. Only the seven fields
     * below are copied onto the stored object, so fields such as the domain keep their stored
     * values. A record with no match is appended.
     */
    public synchronized void upsert(DomainEntity entity) {
        try {
            int idx = entities.indexOf(entity);
            if (idx >= 0 && idx < entities.size()) {
                DomainEntity exist = entities.get(idx);
                if (exist != null) {
                    exist.setTested(entity.isTested());
                    exist.setToken(entity.getToken());
                    exist.setDelayTime(entity.getDelayTime());
                    exist.setWeight(entity.getWeight());
                    exist.setSignType(entity.getSignType());
                    exist.setCdn(entity.getCdn());
                    exist.setOpenFlag(entity.isOpenFlag());
                }
            } else {
                entities.add(entity);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Not synchronized itself: each element takes the lock separately, so other threads may read
     * or write between elements. A null list is ignored.
     */
    public void upsertAll(List<DomainEntity> list) {
        if (list == null) {
            return;
        }

        for (DomainEntity entity : list) {
            upsert(entity);
        }

    }


    /**
     * Returns the first entity in list order whose domain contains the argument as a substring.
     * For example, "api.x.com" would match a query of "x.com". A null argument makes
     * String.contains throw, which is printed for each entity, and the result is null.
     */
    public synchronized DomainEntity findByDomain(String domain) {

        if (entities != null) {
            for (DomainEntity entity : entities) {
                if (entity == null) {
                    continue;
                }
                try {
                    String d = entity.getDomain();
                    if (d != null && d.contains(domain)) {
                        return entity;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return null;
    }

}
