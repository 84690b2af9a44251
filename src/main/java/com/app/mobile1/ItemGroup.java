/*
 * Groups a list of CharMatchTarget items with a matcher policy and two state flags, forwarding
 * refresh and progress calls to every item in list order.
 */
package com.app.mobile1;

import java.util.ArrayList;
import java.util.List;

public class ItemGroup {
    public SortedCharMatcher policy = new CharArrayMatcher();
    public List<CharMatchTarget> items = new ArrayList<>();
    public boolean started = false;
    public boolean paused = false;

    public ItemGroup() {
    }

    public ItemGroup(List<CharMatchTarget> list) {
        setItems(list);
    }

    /**
     * Walks the current list, so an empty list makes this a no-op.
     */
    public void refresh() {
        for (CharMatchTarget item : items) {
            item.refresh();
        }
    }

    public SortedCharMatcher getPolicy() {
        return policy;
    }

    public List<CharMatchTarget> getItems() {
        return items;
    }

    public boolean isStarted() {
        return started;
    }

    public boolean isPaused() {
        return paused;
    }

    /**
     * A null list becomes a fresh empty list so the forwarding loops never meet null; a non-null
     * list is stored as given, and later changes to it show up here.
     */
    public ItemGroup setItems(List<CharMatchTarget> list) {
        this.items = list == null ? new ArrayList<>() : list;
        return this;
    }

    public void setProgress(float progress) {
        for (CharMatchTarget item : items) {
            item.setProgress(progress);
        }
    }
}
