/*
 * Bundles an isShowTab flag with a list of title strings and a list of RecTabBean entries. Both
 * lists are stored and returned as the same references, with no copying and no null defaults, and
 * nothing here keeps their lengths in step.
 */
package com.fennevo.mobile.kqd2.model.entity;

import com.fennevo.mobile.kqd2.entity.RecTabBean;

import java.io.Serializable;
import java.util.List;

public class RecItemBean implements Serializable {
    private boolean isShowTab;
    private List<String> titleList;
    private List<RecTabBean> contentList;

    public List<RecTabBean> getContentList() {
        return contentList;
    }

    public List<String> getTitleList() {
        return titleList;
    }

    public boolean isShowTab() {
        return isShowTab;
    }

    public void setContentList(List<RecTabBean> contentList) {
        this.contentList = contentList;
    }

    public void setShowTab(boolean showTab) {
        isShowTab = showTab;
    }

    public void setTitleList(List<String> titleList) {
        this.titleList = titleList;
    }
}
