package com.fennevo.mobile.anchor;

import com.app.mobile1.PagedResponse;

public class MyFocusBean {
    private PagedResponse<AnchorInfo> myFocus;
    private PagedResponse<AnchorInfo> recommend;

    public MyFocusBean(PagedResponse<AnchorInfo> myFocus, PagedResponse<AnchorInfo> recommend) {
        this.myFocus = myFocus;
        this.recommend = recommend;
    }

    public PagedResponse<AnchorInfo> getMyFocus() {
        return myFocus;
    }

    public PagedResponse<AnchorInfo> getRecommend() {
        return recommend;
    }
}
