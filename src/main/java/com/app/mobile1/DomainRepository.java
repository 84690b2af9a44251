package com.app.mobile1;

import android.content.Context;
import android.text.TextUtils;

import com.fennevo.mobile.kqd4.bean.DomainBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The domains handed out by the server, kept in memory and stored as JSON in KvStorage.
 */
public final class DomainRepository {

    private static final String KEY_DOMAINS = "KEY_DOMAIN_REPOSITORY";

    private static final List<DomainBean> domains = new CopyOnWriteArrayList<>();
    private static boolean loaded = false;

    private DomainRepository() {
    }

    /** The repository's own list, read from storage on first use. */
    public static synchronized List<DomainBean> getDomains() {
        if (!loaded) {
            loaded = true;
            String json = KvStorage.getString(KEY_DOMAINS);
            if (!TextUtils.isEmpty(json)) {
                List<DomainBean> stored = new Gson().fromJson(json, new TypeToken<List<DomainBean>>() {
                }.getType());
                if (stored != null) {
                    domains.addAll(stored);
                }
            }
        }
        return domains;
    }

    /** Adds the domains not held yet, then stores the list. */
    public static synchronized void addDomains(List<DomainBean> beans) {
        List<DomainBean> held = getDomains();
        for (DomainBean bean : beans) {
            if (findBean(bean.getDomain()) == null) {
                held.add(bean);
            }
        }
        KvStorage.putString(KEY_DOMAINS, new Gson().toJson(held));
    }

    /** Stores the list as it is now. */
    public static synchronized void saveDomains(Context context) {
        KvStorage.putString(KEY_DOMAINS, new Gson().toJson(getDomains()));
    }

    public static synchronized void clear() {
        domains.clear();
        loaded = true;
        KvStorage.remove3(KEY_DOMAINS);
    }

    /** The held bean for the domain, or null. */
    public static DomainBean findBean(String domain) {
        for (DomainBean bean : getDomains()) {
            if (TextUtils.equals(bean.getDomain(), domain)) {
                return bean;
            }
        }
        return null;
    }

    /** A new list of the fallback domains, which the caller may reorder. */
    public static List<DomainBean> getBackupDomains() {
        return new ArrayList<>(DomainConfigs.getFallbackDomains());
    }
}
