package com.fennevo.mobile.anchor;

import java.util.ArrayList;
import java.util.List;

/**
 * One match of the hot-anchor list: its teams and league, the anchors covering it and whether the
 * user has booked it. countIndex and currentAnchor track which anchor the banner shows.
 */
public class AnchorHotInfoItem {
    private String hostTeamName;
    private String guestTeamName;
    private String leagueName;
    private List<AnchorInfo> anchorList;
    private Boolean userIsAppointment;
    private long countIndex;
    private AnchorInfo currentAnchor;
    private List<ChildAnchor> childAnchors = new ArrayList<>();

    public String getHostTeamName() {
        return hostTeamName;
    }

    public void setHostTeamName(String hostTeamName) {
        this.hostTeamName = hostTeamName;
    }

    public String getGuestTeamName() {
        return guestTeamName;
    }

    public void setGuestTeamName(String guestTeamName) {
        this.guestTeamName = guestTeamName;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public List<AnchorInfo> getAnchorList() {
        return anchorList;
    }

    public Boolean getUserIsAppointment() {
        return userIsAppointment;
    }

    public long getCountIndex() {
        return countIndex;
    }

    public void setCountIndex(long countIndex) {
        this.countIndex = countIndex;
    }

    public AnchorInfo getCurrentAnchor() {
        return currentAnchor;
    }

    public void setCurrentAnchor(AnchorInfo currentAnchor) {
        this.currentAnchor = currentAnchor;
    }

    public List<ChildAnchor> getChildAnchors() {
        return childAnchors;
    }
}
