/*
 * Holds the process-wide list of domain entities and the currently chosen one. Incoming entities
 * are merged by equality, so an existing entry keeps its object and only takes over the newcomer's
 * test data. Entities arrive from disk through loadFromDisk, and from ping results and server
 * lists through the upsert and merge methods. sortEntities then orders them and persistDomains
 * writes the live list back. The list is a CopyOnWriteArrayList, so readers can iterate while
 * writers change it; most writers synchronize on the instance.
 */
package com.app.mobile1;

import com.fennevo.mobile.kqd4.bean.DomainBean;
import com.fennevo.mobile.kqd4.entity.DomainEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class DomainEntityCache {
    /**
     * Created lazily by getInstance with double-checked locking; volatile so a thread that sees it
     * non-null also sees a finished object. The constructor is public, so separate instances can
     * still be built.
     */
    public static volatile DomainEntityCache instance;  //单例对象
    public volatile CopyOnWriteArrayList<DomainEntity> entities = null;
    public DomainEntity currentDomain = null;

    public DomainEntityCache() {
        entities = new CopyOnWriteArrayList<>();
    }

    public static DomainEntityCache getInstance() {
        if (instance == null) {
            synchronized (DomainEntityCache.class) {
                if (instance == null) {
                    instance = new DomainEntityCache();
                }
            }
        }
        return instance;
    }

    /**
     * Merges by DomainEntity equality: a match keeps its position and object and receives the
     * newcomer's state through copyStateFrom, and no match means the entity is appended.
     * Exceptions are printed and swallowed. upsertEntity below performs the same steps.
     */
    synchronized public void upsertDomain(DomainEntity domainEntity) {

        try {
            int index = entities.indexOf(domainEntity);
            if (index >= 0 && index < entities.size()) {
                DomainEntity existing = entities.get(index);
                copyStateFrom(existing, domainEntity);
            } else {
                entities.add(domainEntity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Null input is ignored. Each element goes through upsertDomain, so equal entries in the list
     * collapse into one: the last one's data wins, except that netState and state stay true once
     * any of them set them.
     */
    public void addAllDomains(List<DomainEntity> persistedDomains) {
        if (persistedDomains == null) {
            return;
        }

        for (DomainEntity domain : persistedDomains) {
            upsertDomain(domain);
        }
    }

    synchronized public void upsertEntity(DomainEntity domainEntity) {

        try {
            int index = entities.indexOf(domainEntity);
            if (index >= 0 && index < entities.size()) {
                DomainEntity existing = entities.get(index);
                copyStateFrom(existing, domainEntity);
            } else {
                entities.add(domainEntity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void persistDomains() {
        // Passes the live list itself, making no copy here.
        DomainFileStore.save(entities);
    }


    //清空list
    public synchronized void clearDomains() {
        if (entities != null) {
            entities.clear();
        }
    }

    /**
     * Tested flag, token, delay, weight, sign type, cdn and open flag are overwritten
     * unconditionally; netState and state only where the existing value is false. For example, an
     * entry with state true merged with a failed source keeps state true but takes the source's
     * delay.
     */
    public final void copyStateFrom(DomainEntity existing, DomainEntity source) {
        if (existing == null || source == null) {
            return;
        }

        existing.setTested(source.isTested());
        existing.setToken(source.getToken());
        existing.setDelayTime(source.getDelayTime());
        existing.setWeight(source.getWeight());
        existing.setSignType(source.getSignType());
        existing.setCdn(source.getCdn());
        existing.setOpenFlag(source.isOpenFlag());

        // 状态只会从 false 更新为 true
        if (!existing.isNetState()) {
            existing.setNetState(source.isNetState());
        }
        if (!existing.isState()) {
            existing.setState(source.isState());
        }
    }

    /**
     * 获取当前域名
     */
    public synchronized DomainEntity getCurrentDomain() {
        return currentDomain;
    }


    /**
     * When both entities are tested, those with state true come first, then larger delay values
     * before smaller ones. Otherwise tested entries precede untested ones. Example: tested A
     * (state true, delay 80) against tested B (state true, delay 200) puts B first. Nulls and
     * pairs that are both untested compare equal.
     */
    public final Comparator<DomainEntity> getSortComparator() {

        return new Comparator<DomainEntity>() {
               @Override
               public int compare(DomainEntity entity1, DomainEntity entity2) {
                   if (entity1 != null && entity2 != null) {

                       if (entity1.isTested() && entity2.isTested()) {
                           // 都测试过
                           if (entity1.isState() && (!entity2.isState())) {
                               return -1;
                           }
                           if ((!entity1.isState()) && entity2.isState()) {
                               return 1;
                           }

                           if (entity1.getDelayTime() - entity2.getDelayTime() > 0) {
                               return -1;
                           } else if (entity1.getDelayTime() - entity2.getDelayTime() < 0) {
                               return 1;
                           }
                       } else {
                           // 都没测试过或只有一个测试过
                           if (entity1.isTested() && (!entity2.isTested())) {
                               return -1;
                           }
                           if ((!entity1.isTested()) && entity2.isTested()) {
                               return 1;
                           }
                       }
                   }
                   return 0;
               }
           };
    }

    /** 通过索引获取实体 */
    public DomainEntity getEntity(int index) {

        try {
            // A negative index passes this check but makes get throw, which is caught, so any
            // index outside the list yields null.
            if (index < entities.size()) {
                return entities.get(index);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /** 返回数量 */
    public int size() {
        return entities.size();
    }

    public CopyOnWriteArrayList<DomainEntity> getEntities() {
        return entities;
    }


    /**
     * A null result from DomainFileStore.load leaves everything untouched. Otherwise the same
     * persisted list is merged here, then passed to DomainCache and DomainConfigManager.
     */
    public void loadFromDisk() {
        List<DomainEntity> persisted = DomainFileStore.load();
        if (persisted == null) {
            return;
        }

        addAllDomains(persisted);

        DomainCache.getInstance().upsertAll(persisted);

        DomainConfigManager.getInstance().updateDomains(persisted);
    }

    public synchronized void removeEntity(DomainEntity entity) {
        if (entities.contains(entity)) {
            entities.remove(entity);
        }
    }

    public synchronized void setCurrentDomain(DomainEntity current) {
        currentDomain = current;
    }


    /**
     * Sorts in place. If that throws, it sorts a copy and swaps the contents back under the
     * instance lock, so the synchronized writers cannot interleave with the clear and refill.
     */
    public void sortEntities() {
        try {
            Collections.sort(entities, getSortComparator());
        } catch (Exception e) {
            e.printStackTrace();
            synchronized (this) {
                ArrayList<DomainEntity> temp = new ArrayList<DomainEntity>(entities);
                Collections.sort(temp, getSortComparator());
                entities.clear();
                entities.addAll(temp);
            }
        }
    }

    /**
     * Works like upsertDomain but without catching exceptions: a match receives the entity's
     * state, and anything else is appended.
     */
    public synchronized void mergeEntity(DomainEntity entity) {
        int index = entities.indexOf(entity);
        if (index >= 0 && null != entities) {
            if (index < entities.size()) {
                DomainEntity existing = entities.get(index);
                copyStateFrom(existing, entity);
            } else {
                entities.add(entity);
            }
        } else {
            entities.add(entity);
        }
    }

    public synchronized DomainEntity findEntity(DomainBean config) {
        // Builds a temporary DomainEntity from the bean, so the match relies on DomainEntity
        // equality. It returns the stored object, not the temporary one.
        int index = entities.indexOf(new DomainEntity(config));
        if (index >= 0 && index < entities.size()) {
            return entities.get(index);
        }
        return null;
    }
}
