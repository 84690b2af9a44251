package com.fennevo.mobile.baselib.data.live.data.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * The hot anchors of a sport's anchor page, with the title of their row.
 */
public class AnchorHotGroup {
    private List<AnchorHot> hots;
    private TitleInfo titleInfo;

    public List<AnchorHot> getHots() {
        return hots;
    }

    public void setHots(List<? extends AnchorHot> hots) {
        this.hots = new ArrayList<>(hots);
    }

    public TitleInfo getTitleInfo() {
        return titleInfo;
    }

    public void setTitleInfo(TitleInfo titleInfo) {
        this.titleInfo = titleInfo;
    }
}
