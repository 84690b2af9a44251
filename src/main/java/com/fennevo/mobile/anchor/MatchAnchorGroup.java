package com.fennevo.mobile.anchor;

import java.util.List;

public class MatchAnchorGroup {
    private List<AnchorInfo> matchList;
    private List<AnchorInfo> otherMatchList;

    public List<AnchorInfo> getMatchList() {
        return matchList;
    }

    public void setMatchList(List<AnchorInfo> matchList) {
        this.matchList = matchList;
    }

    public List<AnchorInfo> getOtherMatchList() {
        return otherMatchList;
    }

    public void setOtherMatchList(List<AnchorInfo> otherMatchList) {
        this.otherMatchList = otherMatchList;
    }
}
