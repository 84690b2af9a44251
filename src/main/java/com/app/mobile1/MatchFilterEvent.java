package com.app.mobile1;

/**
 * Posted on "KEY_MATCH_FILTER" with a filter page's selected and unselected counts. type is 0 for
 * the league filter and 1 for the odds filter; filterId and fragmentHash tell which tab and host
 * the counts belong to.
 */
public class MatchFilterEvent {
    private final int selectedCount;
    private final int unselectedCount;
    private final int type;
    private final int filterId;
    private final int fragmentHash;

    public MatchFilterEvent(int selectedCount, int unselectedCount, int type, int filterId, int fragmentHash) {
        this.selectedCount = selectedCount;
        this.unselectedCount = unselectedCount;
        this.type = type;
        this.filterId = filterId;
        this.fragmentHash = fragmentHash;
    }

    public int getSelectedCount() {
        return selectedCount;
    }

    public int getUnselectedCount() {
        return unselectedCount;
    }

    public int getFilterId() {
        return filterId;
    }

    public int getFragmentHash() {
        return fragmentHash;
    }
}
