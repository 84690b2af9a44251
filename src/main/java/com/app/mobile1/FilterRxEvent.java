package com.app.mobile1;

/**
 * Filter selection event posted on the "MatchEventFilterRxBusEvent" bus. The observers read the
 * same fields under their own names: the id (league, section or selection), the event type
 * (source, sub or filter type), the group (tab type, type id or group id), the count and the new
 * checked state.
 */
public class FilterRxEvent {
    private final String id;
    private final int type;
    private final int group;
    private final int count;
    private final boolean checked;

    public FilterRxEvent(String id, int type, int group, int count, boolean checked) {
        this.id = id;
        this.type = type;
        this.group = group;
        this.count = count;
        this.checked = checked;
    }

    public FilterRxEvent(String id, int type, int count, boolean checked) {
        this(id, type, 0, count, checked);
    }

    public String getLeagueId() {
        return id;
    }

    public String getSection() {
        return id;
    }

    public String getSelection() {
        return id;
    }

    public int getEventType() {
        return type;
    }

    public int getSourceType() {
        return type;
    }

    public int getSubType() {
        return type;
    }

    public int getFilterType() {
        return type;
    }

    public int getTabType() {
        return group;
    }

    public int getTypeId() {
        return group;
    }

    public int getGroupId() {
        return group;
    }

    public int getMatchCount() {
        return count;
    }

    public int getPosition() {
        return count;
    }

    public int getExtra() {
        return count;
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean isSelected() {
        return checked;
    }

    public boolean getChecked() {
        return checked;
    }

    public boolean getAction() {
        return checked;
    }
}
