package com.fennevo.mobile.kqd1.ui.community.data;

import java.util.List;

/**
 * A page of blocked users, as the block list answers it.
 */
public class CommunityBlockData {

    public PageBean page;

    public PageBean getPage() {
        return page;
    }

    public static class PageBean {

        public int totalPage;
        public List<CommunityBlockBean> list;

        public int getTotalPage() {
            return totalPage;
        }

        public List<CommunityBlockBean> getList() {
            return list;
        }
    }
}
