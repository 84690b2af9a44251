/*
 * Immutable snapshot of a ranked item list with its page index and loading flag. Equality covers
 * the items and the loading flag only.
 */
package com.app.mobile1;

import java.util.ArrayList;
import java.util.List;

public final class ListState {

    public final List<RankItem> items;
    public final int pageIndex;
    public final boolean isLoading;


    public ListState(List<RankItem> items, int pageIndex, boolean isLoading) {
        // The list is copied, so later edits to the caller's list leave this state unchanged. A
        // null list throws NullPointerException here.
        this.items = new ArrayList<>(items);
        this.pageIndex = pageIndex;
        this.isLoading = isLoading;
    }

    public List<RankItem> getItems() {
        return items;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public boolean hasSameItems(List<RankItem> items) {
        return this.items.equals(items);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ListState)) {
            return false;
        }
        ListState newListState = (ListState) o;
        // pageIndex is not compared, so two states that differ only in page are equal. hashCode
        // below uses the same two fields to stay consistent.
        return this.items.equals(newListState.getItems()) && this.isLoading == newListState.isLoading;
    }

    @Override
    public int hashCode() {
        return this.items.hashCode() ^ Boolean.valueOf(isLoading).hashCode();
    }

    @Override
    public String toString() {
        // Only the items are printed; the page and loading flag are left out.
        return "{ " + items + " }";
    }

}
