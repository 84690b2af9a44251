package com.fennevo.mobile.user.ui.member.bean;

import java.util.List;

public class MemberQiupiaoChangeQiuzuanHistoryiBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String createTime;
        private int exchangeAmount;
        private double gainAmount;
        private int status;

        public String getCreateTime() {
            return createTime;
        }

        public int getExchangeAmount() {
            return exchangeAmount;
        }

        public double getGainAmount() {
            return gainAmount;
        }

        public int getStatus() {
            return status;
        }
    }
}
