/*
 * Maintains the domain entities the app connects through, held in the shared DomainEntityCache.
 * The constructor rejects a null config and starts refreshDomains on the ThreadPool, which
 * rebuilds the cache from the config's domains and, in most cases, from disk. loadDomains returns
 * up to the requested count from the cache, refreshing inline when the cache is empty, and pads
 * the result with shuffled backup domains. removeDomain sets a domain's state, net-state and
 * tested flags.
 */
package com.app.mobile1;

import com.google.gson.Gson;
import com.fennevo.mobile.kqd4.bean.DomainBean;
import com.fennevo.mobile.kqd4.entity.DomainEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class DomainProvider implements DomainPingManager {
    public DomainEntityCache cache;
    public Gson gson = new Gson();
    public String[] domains = AppInfo.getPingHosts("www.baidu.com", "www.sina.com", "www.163.com");
    public FollowRequestConfig config;
    public boolean ready = false;

    /**
     * Throws before any cache or thread work when c is null, so no background refresh is started
     * without a config.
     */
    public DomainProvider(FollowRequestConfig c) {
        this.config = c;
        if (c == null) {
            throw new RuntimeException();
        }

        cache = DomainEntityCache.getInstance();
        refreshAsync();
    }

    @Override
    public void removeDomain(DomainBean itemDomain) {
        if (itemDomain == null) {
            return;
        }
        DomainEntity domain = cache.findEntity(itemDomain);
        if (domain != null) {
            domain.setState(true);
            domain.setNetState(true);
            domain.setTested(true);
        } else {
            DomainBean entity = DomainRepository.findBean(itemDomain.getDomain());
            if (entity != null) {
                DomainEntity _entity = new DomainEntity(entity);
                _entity.setState(true);
                _entity.setNetState(true);
                _entity.setTested(true);
                cache.upsertDomain(_entity);
            }
        }
    }

    public String getDomain(int item) {
        try {
            // Negative items give a negative remainder and fall through to ""; for example, item 4
            // gives index 1, the second host, while item -1 gives "".
            int index = item % 3;
            if (index >= 0) {
                if (index < this.domains.length) {
                    return this.domains[index];
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public List<DomainEntity> getDomains(int index) {
        return loadDomains(index, false);
    }

    @Override
    public FollowRequestConfig getConfig() {
        return this.config;
    }

    public List<DomainEntity> loadDomains(int number, boolean locked) {
        List<DomainEntity> domains = new ArrayList<>();
        if (cache.size() > 0) {
            for (int index = 0; index < cache.size() && index < number; index++) {
                DomainEntity domain = cache.getEntity(index);
                if (domain != null) {
                    domains.add(domain);
                }
            }
        } else {
            // The inline refresh runs only when locked is false and the pool has no active task,
            // such as the constructor's refreshAsync. The rebuilt cache is then written back with
            // persistDomains. Otherwise only backups fill the result.
            if (!locked && ThreadPool.getInstance().getActiveCount() == 0) {
                refreshDomains();
                for (int index = 0; index < cache.size() && index < number; index++) {
                    DomainEntity domain = cache.getEntity(index);
                    if (domain != null) {
                        domains.add(domain);
                    }
                }
                cache.persistDomains();
            }
        }

        // Any shortfall is filled from backup beans. For example, asking for 5 with 3 cached
        // entries adds 2 from the shuffled backup list, or fewer if that list is shorter.
        if (domains.size() < number) {
            List<DomainBean> entities = DomainRepository.getBackupDomains();
            if (entities != null) {
                Collections.shuffle(entities);
                int val = number - domains.size();
                for (int index = 0; index < Math.min(entities.size(), val); index++) {
                    domains.add(new DomainEntity(entities.get(index)));
                }

            }
        }
        return domains;
    }

    public void refreshAsync() {
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                DomainProvider.this.refreshDomains();
            }
        });
    }

    public synchronized void refreshDomains() {
        cache.clearDomains();
        List<DomainBean> entities = this.config.getDomains();
        // For a secure config with exactly one domain, only that domain is cached. The disk list
        // is not loaded, nothing is sorted and ready is left as it was.
        if (config.isSecure() && entities != null && entities.size() == 1) {
            for (DomainBean entity : entities) {
                cache.upsertDomain(new DomainEntity(entity));
                DomainCache.getInstance().upsert(new DomainEntity(entity));

            }
        } else {
            cache.loadFromDisk();
            if (entities != null) {
                for (DomainBean entity : entities) {
                    cache.upsertDomain(new DomainEntity(entity));
                    DomainCache.getInstance().upsert(new DomainEntity(entity));
                }
            }
            cache.sortEntities();
            // ready is written inside this synchronized method and read through synchronized
            // isReady, so readers on other threads see the update.
            this.ready = true;
        }
    }

    public synchronized boolean isReady() {
        return this.ready;
    }

}
