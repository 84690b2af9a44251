package com.app.mobile1;

import android.text.TextUtils;

import com.fennevo.mobile.baselib.api.data.WorldCupBean;

import java.util.List;

/**
 * The cup lists loaded at start: the primary ones become tabs of the score home page, the
 * secondary ones the league filter of the material page. Each is null or non-empty.
 */
public final class WorldCupStore {

    private static final WorldCupStore INSTANCE = new WorldCupStore();

    private volatile List<WorldCupBean> primaryCups;
    private volatile List<WorldCupBean> secondaryCups;

    private WorldCupStore() {
    }

    public static WorldCupStore getInstance() {
        return INSTANCE;
    }

    public void setPrimaryCups(List<WorldCupBean> cups) {
        primaryCups = cups;
    }

    public void setSecondaryCups(List<WorldCupBean> cups) {
        secondaryCups = cups;
    }

    public List<WorldCupBean> getWorldCups() {
        return primaryCups;
    }

    public List<WorldCupBean> getLeagues() {
        return secondaryCups;
    }

    /** The primary cup whose league name is the tab title, or null. */
    public WorldCupBean getWorldCupByName(String name) {
        List<WorldCupBean> cups = primaryCups;
        if (cups != null) {
            for (WorldCupBean cup : cups) {
                if (cup != null && TextUtils.equals(cup.getLeagueName(), name)) {
                    return cup;
                }
            }
        }
        return null;
    }
}
