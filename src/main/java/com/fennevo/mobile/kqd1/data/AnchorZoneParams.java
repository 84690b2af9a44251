package com.fennevo.mobile.kqd1.data;

/**
 * Arguments of the anchor zone tabs: the zone's arguments plus the anchor and where the page was
 * opened from.
 */
public class AnchorZoneParams extends ZoneParams {

    public String anchorId;
    public String from;

    public String getAnchorId() {
        return anchorId;
    }

    public AnchorZoneParams setAnchorId(String anchorId) {
        this.anchorId = anchorId;
        return this;
    }

    public String getFrom() {
        return from;
    }

    public AnchorZoneParams setFrom(String from) {
        this.from = from;
        return this;
    }
}
