package com.fennevo.mobile.kqd2.model.entity;

import com.fennevo.mobile.common.data.bean.ResponseListBean;

public class FocusListBean extends ResponseListBean<FocusListBean.FocusBean> {
    public static class FocusBean {
        public String nickname;
        public int continuousRed;
        public int newCount;
        public int weekNum;
        public int weekWin;
        public boolean isAttention;
        public String headImgUrl;
        public String platformLabel;
        public String levelLabel;
        public int userId;
    }
}
