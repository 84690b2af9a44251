package com.fennevo.mobile.user.data;

import com.fennevo.mobile.common.data.bean.ResponseListBean;

public class WallSpendData extends ResponseListBean<WallSpendData.WallSpendListData> {

    public static class WallSpendListData {
        private String flowTypeName;
        private String flowTypeImg;
        private String createTime;
        private String amount;
        private String status;

        public String getFlowTypeName() {
            return flowTypeName;
        }

        public String getFlowTypeImg() {
            return flowTypeImg;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getAmount() {
            return amount;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
